package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.db.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserDao by resolving the AppDatabase through databaseProvider on every get() and
 * passing it to AppModule.provideUserDao, which returns database.userDao().
 */
public final class AppModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideUserDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return provideInstance(databaseProvider);
  }

  public static UserDao provideInstance(Provider<AppDatabase> databaseProvider) {
    return proxyProvideUserDao(databaseProvider.get());
  }

  public static AppModule_ProvideUserDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideUserDaoFactory(databaseProvider);
  }

  /**
   * No null check wraps this call, so a null DAO from the database is passed straight back to the
   * caller.
   */
  public static UserDao proxyProvideUserDao(AppDatabase database) {
    return AppModule.provideUserDao(database);
  }
}
