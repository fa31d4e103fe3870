/*
 * Builds UserListViewModel instances for dependency injection. get and provideInstance ask the
 * stored Provider for a UserListRepository on each call and pass it to the constructor. create
 * wraps a Provider in a new factory, and newUserListViewModel builds a view model from a
 * repository the caller already holds.
 */
package com.norvolin.taskassistant.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserListViewModel_Factory implements Factory<UserListViewModel> {
  private final Provider<UserListRepository> userListRepositoryProvider;

  public UserListViewModel_Factory(Provider<UserListRepository> userListRepositoryProvider) {
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  @Override
  public UserListViewModel get() {
    return provideInstance(userListRepositoryProvider);
  }

  public static UserListViewModel_Factory create(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new UserListViewModel_Factory(userListRepositoryProvider);
  }

  public static UserListViewModel newUserListViewModel(UserListRepository userListRepository) {
    return new UserListViewModel(userListRepository);
  }

  public static UserListViewModel provideInstance(
      Provider<UserListRepository> userListRepositoryProvider) {
    return new UserListViewModel(userListRepositoryProvider.get());
  }
}
