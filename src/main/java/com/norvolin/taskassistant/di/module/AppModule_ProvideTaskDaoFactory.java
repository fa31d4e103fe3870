package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.db.TaskDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a TaskDao by resolving the AppDatabase through databaseProvider on every get() and
 * passing it to AppModule.provideTaskDao, which returns database.taskDao().
 */
public final class AppModule_ProvideTaskDaoFactory implements Factory<TaskDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideTaskDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TaskDao get() {
    return provideInstance(databaseProvider);
  }

  public static TaskDao provideInstance(Provider<AppDatabase> databaseProvider) {
    return proxyProvideTaskDao(databaseProvider.get());
  }

  public static AppModule_ProvideTaskDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideTaskDaoFactory(databaseProvider);
  }

  /**
   * No null check is applied here, so whatever the database returns, null included, reaches the
   * caller.
   */
  public static TaskDao proxyProvideTaskDao(AppDatabase database) {
    return AppModule.provideTaskDao(database);
  }
}
