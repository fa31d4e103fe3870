package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.db.UserDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;
import com.norvolin.taskassistant.login.UserListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a UserListRepository on each get() from a web service, a UserDao and an executor. The
 * three providers are stored at construction and queried only when an instance is requested, so
 * the database behind the DAO is not touched until then.
 */
public final class AppModule_ProvideUserListRepositoryFactory implements Factory<UserListRepository> {
  private final Provider<HaccpWebService> apiProvider;

  private final Provider<UserDao> daoProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideUserListRepositoryFactory(Provider<HaccpWebService> apiProvider,
      Provider<UserDao> daoProvider, Provider<Executor> executorProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public UserListRepository get() {
    return provideInstance(apiProvider, daoProvider, executorProvider);
  }

  public static UserListRepository provideInstance(Provider<HaccpWebService> apiProvider,
      Provider<UserDao> daoProvider, Provider<Executor> executorProvider) {
    // Arguments resolve left to right: api, then dao, then executor; if one provider throws, the
    // remaining ones are not called.
    return proxyProvideUserListRepository(apiProvider.get(), daoProvider.get(), executorProvider.get());
  }

  public static AppModule_ProvideUserListRepositoryFactory create(
      Provider<HaccpWebService> apiProvider, Provider<UserDao> daoProvider,
      Provider<Executor> executorProvider) {
    return new AppModule_ProvideUserListRepositoryFactory(apiProvider, daoProvider, executorProvider);
  }

  public static UserListRepository proxyProvideUserListRepository(HaccpWebService api, UserDao dao,
      Executor executor) {
    // For example, a null executor makes AppModule's requireNonNull throw NullPointerException
    // before UserListRepositoryImpl is constructed, while a null repository from AppModule would
    // fail checkNotNull with the stated message.
    return Preconditions.checkNotNull(AppModule.provideUserListRepository(api, dao, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
