package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.db.WaitingTargetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a WaitingTargetDao by fetching the AppDatabase from databaseProvider on each get() and
 * asking AppModule.provideWaitingTargetDao for its DAO. The constructor and create() only store
 * the provider.
 */
public final class AppModule_ProvideWaitingTargetDaoFactory implements Factory<WaitingTargetDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideWaitingTargetDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WaitingTargetDao get() {
    return provideInstance(databaseProvider);
  }

  public static WaitingTargetDao provideInstance(Provider<AppDatabase> databaseProvider) {
    return proxyProvideWaitingTargetDao(databaseProvider.get());
  }

  public static AppModule_ProvideWaitingTargetDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideWaitingTargetDaoFactory(databaseProvider);
  }

  public static WaitingTargetDao proxyProvideWaitingTargetDao(AppDatabase database) {
    // Unlike the repository factories, this path has no checkNotNull, so a null DAO from the
    // database is returned to the caller unchanged.
    return AppModule.provideWaitingTargetDao(database);
  }
}
