package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.db.TaskDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a TaskRepository on each get() from a web service, a TaskDao and an executor, all fetched
 * from their providers at call time. create() and the constructor just keep the providers, so
 * wiring this factory touches no database or network object.
 */
public final class AppModule_ProvideTaskRepositoryFactory implements Factory<TaskRepository> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<TaskDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideTaskRepositoryFactory(Provider<HaccpWebService> apiProvider,
      Provider<TaskDao> daoProvider, Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TaskRepository get() {
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static TaskRepository provideInstance(Provider<HaccpWebService> apiProvider,
      Provider<TaskDao> daoProvider, Provider<Executor> executorProvider) {
    // Providers are called left to right: api, then dao, then executor; an exception in one skips
    // the rest.
    return proxyProvideTaskRepository(apiProvider.get(), daoProvider.get(), executorProvider.get());
  }

  public static AppModule_ProvideTaskRepositoryFactory create(
      Provider<HaccpWebService> apiProvider, Provider<TaskDao> daoProvider,
      Provider<Executor> executorProvider) {
    return new AppModule_ProvideTaskRepositoryFactory(apiProvider, daoProvider, executorProvider);
  }

  public static TaskRepository proxyProvideTaskRepository(HaccpWebService api, TaskDao dao,
      Executor executor) {
    // A null input is rejected by AppModule's requireNonNull before TaskRepositoryImpl exists, and
    // a null result is rejected by checkNotNull with the stated message.
    return Preconditions.checkNotNull(AppModule.provideTaskRepository(api, dao, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
