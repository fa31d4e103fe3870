package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.db.MeasurementDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a MeasurementRepository each time get() is called, resolving the web service, DAO and
 * executor from their providers at that moment. The constructor and create() only store the three
 * providers, so wiring this factory fetches nothing.
 */
public final class AppModule_ProvideMeasurementRepositoryFactory implements Factory<MeasurementRepository> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<MeasurementDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideMeasurementRepositoryFactory(Provider<HaccpWebService> apiProvider,
      Provider<MeasurementDao> daoProvider, Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public MeasurementRepository get() {
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static MeasurementRepository provideInstance(Provider<HaccpWebService> apiProvider,
      Provider<MeasurementDao> daoProvider, Provider<Executor> executorProvider) {
    // Java evaluates the arguments left to right, so the web service is fetched first, then the
    // DAO, then the executor; if an earlier provider throws, the later ones are never called.
    return proxyProvideMeasurementRepository(apiProvider.get(), daoProvider.get(), executorProvider.get());
  }

  public static AppModule_ProvideMeasurementRepositoryFactory create(
      Provider<HaccpWebService> apiProvider, Provider<MeasurementDao> daoProvider,
      Provider<Executor> executorProvider) {
    return new AppModule_ProvideMeasurementRepositoryFactory(apiProvider, daoProvider, executorProvider);
  }

  public static MeasurementRepository proxyProvideMeasurementRepository(HaccpWebService api,
      MeasurementDao dao, Executor executor) {
    // Two null checks guard this path. AppModule rejects a null argument, for example a null dao
    // throws NullPointerException before MeasurementRepositoryImpl is built, and checkNotNull
    // rejects a null result with the given message.
    return Preconditions.checkNotNull(AppModule.provideMeasurementRepository(api, dao, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
