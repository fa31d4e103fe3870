/*
 * Dagger factory that builds MeasurementViewModel instances from a MeasurementRepository and a
 * WaitingTargetRepository. get delegates to provideInstance, which resolves both providers at each
 * call and passes the results to the constructor in that order. create wraps a pair of providers
 * in a new factory, and newMeasurementViewModel builds directly from repositories the caller
 * already holds. Any sharing of repositories between view models comes from the providers'
 * scoping, not from this class.
 */
package com.norvolin.taskassistant.main;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementViewModel_Factory implements Factory<MeasurementViewModel> {
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<WaitingTargetRepository> waitingTargetRepositoryProvider;

  public MeasurementViewModel_Factory(Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.waitingTargetRepositoryProvider = waitingTargetRepositoryProvider;
  }

  @Override
  public MeasurementViewModel get() {
    // No caching: every get constructs another view model with freshly requested dependencies.
    return provideInstance(measurementRepositoryProvider, waitingTargetRepositoryProvider);
  }

  public static MeasurementViewModel_Factory create(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider) {
    return new MeasurementViewModel_Factory(measurementRepositoryProvider, waitingTargetRepositoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already have both repositories resolved.
   */
  public static MeasurementViewModel newMeasurementViewModel(
      MeasurementRepository measurementRepository,
      WaitingTargetRepository waitingTargetRepository) {
    return new MeasurementViewModel(measurementRepository, waitingTargetRepository);
  }

  public static MeasurementViewModel provideInstance(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider) {
    return new MeasurementViewModel(measurementRepositoryProvider.get(), waitingTargetRepositoryProvider.get());
  }
}
