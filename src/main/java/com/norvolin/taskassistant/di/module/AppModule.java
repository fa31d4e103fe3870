/*
 * Supplies the app's shared objects through static provider methods: an application Context, a
 * single-thread Executor, the web service, the Room database with its four DAOs, three data
 * repositories plus a user-list repository, NotificationUtils, SyncWorker and an observable filter
 * string. The objects feed one another. The database yields each DAO, and each repository combines
 * the web service, its own DAO and the executor. SyncWorker combines three of those repositories
 * with an executor. Every method is static and reads no field, so INSTANCE and the private
 * constructor carry no state.
 */
package com.norvolin.taskassistant.di.module;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.room.Room;

import com.norvolin.taskassistant.HaccpApplication;
import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.MeasurementRepositoryImpl;
import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.TaskRepositoryImpl;
import com.norvolin.taskassistant.data.WaitingTargetRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepositoryImpl;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.db.MeasurementDao;
import com.norvolin.taskassistant.data.db.TaskDao;
import com.norvolin.taskassistant.data.db.UserDao;
import com.norvolin.taskassistant.data.db.WaitingTargetDao;
import com.norvolin.taskassistant.data.network.HaccpHttpClient;
import com.norvolin.taskassistant.data.network.HaccpWebService;
import com.norvolin.taskassistant.login.UserListRepository;
import com.norvolin.taskassistant.login.UserListRepositoryImpl;
import com.norvolin.taskassistant.services.SyncWorker;
import com.norvolin.taskassistant.utils.LoginPreferences;
import com.norvolin.taskassistant.utils.NotificationUtils;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

public final class AppModule {
	
	/**
	 * Only instance that can exist, since the constructor is private; none of the providers below
	 * needs it.
	 */
	public static final AppModule INSTANCE = new AppModule();
	
    private AppModule() { }
	
	@Singleton
	public static final Context provideContext(HaccpApplication app) {
		// Returns the application-wide context rather than the HaccpApplication object itself, so
		// holders of it are not bound to any activity's lifetime.
		return app.getApplicationContext();
	}
	
	@Singleton
	public static final Executor provideExecutor() {
		// Each call makes a new executor with one worker thread, so tasks given to that executor
		// run one at a time in submission order; objects handed the same instance never run their
		// background work at the same time.
		return Executors.newSingleThreadExecutor();
	}

	@Singleton
	public static final HaccpWebService provideWebService() {
		// Hands out the existing HaccpHttpClient.INSTANCE, so every call returns the same object.
		return HaccpHttpClient.INSTANCE;
	}

	@Singleton
	public static final NotificationUtils provideNotificationUtils(
			HaccpApplication context,
			AppDatabase database,
			LoginPreferences preferences,
			Executor executor) {
		// A null database, preferences or executor throws NullPointerException here, before
		// NotificationUtils is constructed.
		Objects.requireNonNull(database);
		Objects.requireNonNull(preferences);
		Objects.requireNonNull(executor);
		return new NotificationUtils(context, database, preferences, executor);
	}
	
	@Singleton
	public static final SyncWorker provideSyncWorker(
			TaskRepository taskRepository,
			WaitingTargetRepository waitingTargetRepository,
			MeasurementRepository measurementRepository,
			Executor executor) {
		Objects.requireNonNull(taskRepository);
		Objects.requireNonNull(waitingTargetRepository);
		Objects.requireNonNull(measurementRepository);
		Objects.requireNonNull(executor);
		return new SyncWorker(taskRepository, waitingTargetRepository, measurementRepository, executor);
	}
	
	@Singleton
	public static final AppDatabase providesDatabase(HaccpApplication context) {
		// The database file is named taskassistant-db; with fallbackToDestructiveMigration, a
		// schema version change that has no migration makes Room drop and recreate the tables,
		// deleting stored rows instead of failing. Each call builds a new database object.
		return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "taskassistant-db")
				.fallbackToDestructiveMigration()
				.build();
	}
	
	@Singleton
	public static final UserDao provideUserDao(AppDatabase database) {
		// Each DAO provider asks the passed-in database for its DAO, so DAOs from the same
		// AppDatabase work on the same database file.
		return database.userDao();
	}

	@Singleton
	public static final UserListRepository provideUserListRepository(HaccpWebService api, UserDao dao, Executor executor) {
		Objects.requireNonNull(api);
		Objects.requireNonNull(dao);
		Objects.requireNonNull(executor);
		return new UserListRepositoryImpl(api, dao, executor);
	}

	@Singleton
	public static final TaskDao provideTaskDao(AppDatabase database) {
		return database.taskDao();
	}

	@Singleton
	public static final WaitingTargetDao provideWaitingTargetDao(AppDatabase database) {
		return database.waitingTargetDao();
	}
	
	@Singleton
	public static final MeasurementDao provideMeasurementDao(AppDatabase database) {
		return database.measurementDao();
	}

	@Singleton
	public static final TaskRepository provideTaskRepository(HaccpWebService api, TaskDao dao, Executor executor) {
		// For example, a null dao stops here with NullPointerException, so TaskRepositoryImpl is
		// never built with a missing dependency; the other repository providers follow the same
		// check order of api, dao, executor.
		Objects.requireNonNull(api);
		Objects.requireNonNull(dao);
		Objects.requireNonNull(executor);
		return new TaskRepositoryImpl(api, dao, executor);
	}

	@Singleton
	public static final WaitingTargetRepository provideWaitingTargetRepository(HaccpWebService api, WaitingTargetDao dao, Executor executor) {
		Objects.requireNonNull(api);
		Objects.requireNonNull(dao);
		Objects.requireNonNull(executor);
		return new WaitingTargetRepositoryImpl(api, dao, executor);
	}

	@Singleton
	public static final MeasurementRepository provideMeasurementRepository(HaccpWebService api, MeasurementDao dao, Executor executor) {
		Objects.requireNonNull(api);
		Objects.requireNonNull(dao);
		Objects.requireNonNull(executor);
		return new MeasurementRepositoryImpl(api, dao, executor);
	}
	
	@Singleton
	public static final ObservableField<String> provideObservableFilterText(){
		// Starts empty, so get() on it returns null until a value is set; each call makes a new
		// field, so a reader sees a writer's text only when both hold the same instance.
		return new ObservableField<>();
	}
	
}
