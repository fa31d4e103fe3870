/*
 * Builds a WaitingTargetRepository for injection from three inputs: a HaccpWebService, a
 * WaitingTargetDao and an Executor, each taken from its own provider. A call runs get, then
 * provideInstance, then the proxy, which hands the inputs to
 * AppModule.provideWaitingTargetRepository. The factory keeps no instance, so every get resolves
 * the providers and calls the module method again.
 */
package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.WaitingTargetRepository;
import com.norvolin.taskassistant.data.db.WaitingTargetDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideWaitingTargetRepositoryFactory
    implements Factory<WaitingTargetRepository> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<WaitingTargetDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideWaitingTargetRepositoryFactory(
      Provider<HaccpWebService> apiProvider,
      Provider<WaitingTargetDao> daoProvider,
      Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public WaitingTargetRepository get() {
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static WaitingTargetRepository provideInstance(
      Provider<HaccpWebService> apiProvider,
      Provider<WaitingTargetDao> daoProvider,
      Provider<Executor> executorProvider) {
    // The providers are resolved in argument order (api, then dao, then executor), and if one of
    // them throws, AppModule is never called.
    return proxyProvideWaitingTargetRepository(
        apiProvider.get(), daoProvider.get(), executorProvider.get());
  }

  public static AppModule_ProvideWaitingTargetRepositoryFactory create(
      Provider<HaccpWebService> apiProvider,
      Provider<WaitingTargetDao> daoProvider,
      Provider<Executor> executorProvider) {
    return new AppModule_ProvideWaitingTargetRepositoryFactory(
        apiProvider, daoProvider, executorProvider);
  }

  public static WaitingTargetRepository proxyProvideWaitingTargetRepository(
      HaccpWebService api, WaitingTargetDao dao, Executor executor) {
    // Throws a NullPointerException with this message when the module method returns null, so null
    // is never injected as a repository.
    return Preconditions.checkNotNull(
        AppModule.provideWaitingTargetRepository(api, dao, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
