package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.db.MeasurementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MeasurementDao by fetching the AppDatabase from databaseProvider on each get() and
 * passing it to AppModule.provideMeasurementDao. The constructor and create() only store the
 * provider.
 */
public final class AppModule_ProvideMeasurementDaoFactory implements Factory<MeasurementDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideMeasurementDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MeasurementDao get() {
    return provideInstance(databaseProvider);
  }

  public static MeasurementDao provideInstance(Provider<AppDatabase> databaseProvider) {
    return proxyProvideMeasurementDao(databaseProvider.get());
  }

  public static AppModule_ProvideMeasurementDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideMeasurementDaoFactory(databaseProvider);
  }

  /**
   * Unlike the repository factories, no checkNotNull wraps this call, so whatever the database
   * returns, null included, is passed back as is.
   */
  public static MeasurementDao proxyProvideMeasurementDao(AppDatabase database) {
    return AppModule.provideMeasurementDao(database);
  }
}
