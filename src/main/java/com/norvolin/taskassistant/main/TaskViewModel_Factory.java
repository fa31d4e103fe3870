/*
 * Dagger factory that builds TaskViewModel instances from a TaskRepository and a
 * MeasurementRepository. get delegates to provideInstance, which resolves both providers at each
 * call and passes the results to the constructor. create wraps providers in a new factory, and
 * newTaskViewModel builds directly from repositories already in hand.
 */
package com.norvolin.taskassistant.main;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.TaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskViewModel_Factory implements Factory<TaskViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public TaskViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public TaskViewModel get() {
    // Each get returns a new view model, because the providers are consulted on every call.
    return provideInstance(taskRepositoryProvider, measurementRepositoryProvider);
  }

  public static TaskViewModel_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new TaskViewModel_Factory(taskRepositoryProvider, measurementRepositoryProvider);
  }

  public static TaskViewModel newTaskViewModel(TaskRepository taskRepository,
      MeasurementRepository measurementRepository) {
    return new TaskViewModel(taskRepository, measurementRepository);
  }

  public static TaskViewModel provideInstance(Provider<TaskRepository> taskRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new TaskViewModel(taskRepositoryProvider.get(), measurementRepositoryProvider.get());
  }
}
