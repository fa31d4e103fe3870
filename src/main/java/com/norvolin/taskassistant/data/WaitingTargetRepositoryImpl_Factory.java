/*
 * Dagger factory that builds WaitingTargetRepositoryImpl from providers of the web service, the
 * DAO and the executor. get and provideInstance take a value from each provider and call the
 * constructor. create only wraps the providers, and newWaitingTargetRepositoryImpl takes ready
 * instances. The factory caches nothing itself, so reuse of one instance is left to whatever
 * component holds it.
 */
package com.norvolin.taskassistant.data;

import com.norvolin.taskassistant.data.db.WaitingTargetDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WaitingTargetRepositoryImpl_Factory implements Factory<WaitingTargetRepositoryImpl> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<WaitingTargetDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public WaitingTargetRepositoryImpl_Factory(Provider<HaccpWebService> apiProvider,
      Provider<WaitingTargetDao> daoProvider, Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WaitingTargetRepositoryImpl get() {
    // Each call asks all three providers again and returns a newly constructed repository.
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static WaitingTargetRepositoryImpl_Factory create(Provider<HaccpWebService> apiProvider,
      Provider<WaitingTargetDao> daoProvider, Provider<Executor> executorProvider) {
    return new WaitingTargetRepositoryImpl_Factory(apiProvider, daoProvider, executorProvider);
  }

  public static WaitingTargetRepositoryImpl newWaitingTargetRepositoryImpl(
      HaccpWebService api, WaitingTargetDao dao, Executor executor) {
    return new WaitingTargetRepositoryImpl(api, dao, executor);
  }

  public static WaitingTargetRepositoryImpl provideInstance(
      Provider<HaccpWebService> apiProvider, Provider<WaitingTargetDao> daoProvider,
      Provider<Executor> executorProvider) {
    // The providers are read in constructor order: service, DAO, then executor.
    return new WaitingTargetRepositoryImpl(apiProvider.get(), daoProvider.get(), executorProvider.get());
  }
}
