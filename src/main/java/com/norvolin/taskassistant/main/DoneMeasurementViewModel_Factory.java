/*
 * Dagger factory that builds DoneMeasurementViewModel instances. get delegates to provideInstance,
 * which pulls a TaskRepository and a MeasurementRepository from the providers at each call and
 * passes them to the constructor. create wraps a pair of providers in a new factory, while
 * newDoneMeasurementViewModel builds directly from repositories the caller already holds. Whether
 * repositories are shared between view models depends on how the providers are scoped, not on this
 * class.
 */
package com.norvolin.taskassistant.main;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.TaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoneMeasurementViewModel_Factory implements Factory<DoneMeasurementViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  public DoneMeasurementViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  @Override
  public DoneMeasurementViewModel get() {
    // Providers are read on every call, so each get returns a new view model rather than a cached
    // one.
    return provideInstance(taskRepositoryProvider, measurementRepositoryProvider);
  }

  public static DoneMeasurementViewModel_Factory create(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new DoneMeasurementViewModel_Factory(taskRepositoryProvider, measurementRepositoryProvider);
  }

  public static DoneMeasurementViewModel newDoneMeasurementViewModel(TaskRepository taskRepository,
      MeasurementRepository measurementRepository) {
    return new DoneMeasurementViewModel(taskRepository, measurementRepository);
  }

  public static DoneMeasurementViewModel provideInstance(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<MeasurementRepository> measurementRepositoryProvider) {
    return new DoneMeasurementViewModel(taskRepositoryProvider.get(), measurementRepositoryProvider.get());
  }
}
