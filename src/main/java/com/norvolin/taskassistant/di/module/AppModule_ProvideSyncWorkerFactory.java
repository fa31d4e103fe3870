package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepository;
import com.norvolin.taskassistant.services.SyncWorker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a SyncWorker from the task, waiting-target and measurement repositories plus an executor.
 * Construction stores only the four providers. The dependencies are pulled when get() runs,
 * through provideInstance, and are then handed to AppModule.provideSyncWorker, which constructs a
 * new SyncWorker each time. The static provideInstance and proxyProvideSyncWorker can also be
 * called directly with providers or ready objects.
 */
public final class AppModule_ProvideSyncWorkerFactory implements Factory<SyncWorker> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<WaitingTargetRepository> waitingTargetRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideSyncWorkerFactory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<Executor> executorProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.waitingTargetRepositoryProvider = waitingTargetRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public SyncWorker get() {
    return provideInstance(taskRepositoryProvider, waitingTargetRepositoryProvider, measurementRepositoryProvider, executorProvider);
  }

  public static SyncWorker provideInstance(Provider<TaskRepository> taskRepositoryProvider,
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<Executor> executorProvider) {
    // Arguments are fetched in declaration order: tasks, waiting targets, measurements, then the
    // executor. A provider that throws stops the later ones from being called, so for instance a
    // failing measurement provider means no executor is ever requested.
    return proxyProvideSyncWorker(taskRepositoryProvider.get(), waitingTargetRepositoryProvider.get(), measurementRepositoryProvider.get(), executorProvider.get());
  }

  public static AppModule_ProvideSyncWorkerFactory create(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<Executor> executorProvider) {
    return new AppModule_ProvideSyncWorkerFactory(taskRepositoryProvider, waitingTargetRepositoryProvider, measurementRepositoryProvider, executorProvider);
  }

  public static SyncWorker proxyProvideSyncWorker(TaskRepository taskRepository,
      WaitingTargetRepository waitingTargetRepository, MeasurementRepository measurementRepository,
      Executor executor) {
    // For instance, if waitingTargetRepositoryProvider yields null, AppModule's requireNonNull
    // throws NullPointerException before SyncWorker is constructed. A null SyncWorker returned
    // from AppModule would instead fail checkNotNull with the stated message.
    return Preconditions.checkNotNull(AppModule.provideSyncWorker(taskRepository, waitingTargetRepository, measurementRepository, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
