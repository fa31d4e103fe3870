/*
 * Supplies TaskRepositoryImpl instances from providers for the web service, the dao and the
 * executor. Each get resolves the three providers again and constructs a new repository, so a
 * shared repository depends on the caller keeping one instance.
 */
package com.norvolin.taskassistant.data;

import com.norvolin.taskassistant.data.db.TaskDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<TaskDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public TaskRepositoryImpl_Factory(Provider<HaccpWebService> apiProvider,
      Provider<TaskDao> daoProvider, Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // Goes through provideInstance, so the instance path and the static path build repositories
    // the same way.
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static TaskRepositoryImpl_Factory create(Provider<HaccpWebService> apiProvider,
      Provider<TaskDao> daoProvider, Provider<Executor> executorProvider) {
    // Stores the providers only; they are first read on get.
    return new TaskRepositoryImpl_Factory(apiProvider, daoProvider, executorProvider);
  }

  public static TaskRepositoryImpl newTaskRepositoryImpl(HaccpWebService api, TaskDao dao,
      Executor executor) {
    // For callers that already hold the dependencies, so no provider is involved.
    return new TaskRepositoryImpl(api, dao, executor);
  }

  public static TaskRepositoryImpl provideInstance(Provider<HaccpWebService> apiProvider,
      Provider<TaskDao> daoProvider, Provider<Executor> executorProvider) {
    // Providers are read in constructor order: web service, dao, executor.
    return new TaskRepositoryImpl(apiProvider.get(), daoProvider.get(), executorProvider.get());
  }
}
