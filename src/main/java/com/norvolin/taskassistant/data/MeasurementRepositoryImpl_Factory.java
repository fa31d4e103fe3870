/*
 * Supplies MeasurementRepositoryImpl instances from providers for the web service, the dao and the
 * executor. Each get resolves all three providers again and builds a new repository. Because of
 * that, any single-instance guarantee has to come from whatever holds this factory, not from this
 * class.
 */
package com.norvolin.taskassistant.data;

import com.norvolin.taskassistant.data.db.MeasurementDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MeasurementRepositoryImpl_Factory implements Factory<MeasurementRepositoryImpl> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<MeasurementDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public MeasurementRepositoryImpl_Factory(Provider<HaccpWebService> apiProvider,
      Provider<MeasurementDao> daoProvider, Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MeasurementRepositoryImpl get() {
    // Hands the stored providers to provideInstance, so behaviour matches a direct static call.
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static MeasurementRepositoryImpl_Factory create(Provider<HaccpWebService> apiProvider,
      Provider<MeasurementDao> daoProvider, Provider<Executor> executorProvider) {
    // Only stores the providers; nothing is resolved until get.
    return new MeasurementRepositoryImpl_Factory(apiProvider, daoProvider, executorProvider);
  }

  /**
   * Builds from dependencies that are already resolved, bypassing the providers.
   */
  public static MeasurementRepositoryImpl newMeasurementRepositoryImpl(HaccpWebService api,
      MeasurementDao dao, Executor executor) {
    return new MeasurementRepositoryImpl(api, dao, executor);
  }

  public static MeasurementRepositoryImpl provideInstance(Provider<HaccpWebService> apiProvider,
      Provider<MeasurementDao> daoProvider, Provider<Executor> executorProvider) {
    // Providers are read in constructor order: web service, dao, executor.
    return new MeasurementRepositoryImpl(apiProvider.get(), daoProvider.get(), executorProvider.get());
  }
}
