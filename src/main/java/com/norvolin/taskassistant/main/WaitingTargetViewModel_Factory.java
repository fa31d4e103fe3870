/*
 * Dagger factory that builds WaitingTargetViewModel instances from a WaitingTargetRepository and a
 * TaskRepository. get delegates to provideInstance, which resolves both providers at each call and
 * passes them to the constructor in that order. create wraps providers in a new factory, and
 * newWaitingTargetViewModel builds directly from repositories already resolved. Because the view
 * model's constructor sets up its live sources at once, each instance registers with the
 * repositories as soon as it is built.
 */
package com.norvolin.taskassistant.main;

import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingTargetViewModel_Factory implements Factory<WaitingTargetViewModel> {
  private final Provider<WaitingTargetRepository> waitingTargetRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  public WaitingTargetViewModel_Factory(
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    this.waitingTargetRepositoryProvider = waitingTargetRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public WaitingTargetViewModel get() {
    // Every get builds a new view model, and with it a new set of observed sources.
    return provideInstance(waitingTargetRepositoryProvider, taskRepositoryProvider);
  }

  public static WaitingTargetViewModel_Factory create(
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new WaitingTargetViewModel_Factory(waitingTargetRepositoryProvider, taskRepositoryProvider);
  }

  /**
   * For callers that already hold both repositories and need no provider lookup.
   */
  public static WaitingTargetViewModel newWaitingTargetViewModel(
      WaitingTargetRepository waitingTargetRepository, TaskRepository taskRepository) {
    return new WaitingTargetViewModel(waitingTargetRepository, taskRepository);
  }

  public static WaitingTargetViewModel provideInstance(
      Provider<WaitingTargetRepository> waitingTargetRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider) {
    return new WaitingTargetViewModel(waitingTargetRepositoryProvider.get(), taskRepositoryProvider.get());
  }
}
