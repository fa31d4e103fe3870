/*
 * Produces the AppDatabase by getting the HaccpApplication from its provider and passing it to
 * AppModule.providesDatabase. A call runs get, then provideInstance, then proxyProvidesDatabase,
 * which throws if the module returns null. The factory keeps no database, so each get repeats the
 * whole chain.
 */
package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.HaccpApplication;
import com.norvolin.taskassistant.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<HaccpApplication> contextProvider;

  public AppModule_ProvidesDatabaseFactory(Provider<HaccpApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(contextProvider);
  }

  public static AppDatabase provideInstance(Provider<HaccpApplication> contextProvider) {
    // The context is fetched on each call rather than stored when the factory is built.
    return proxyProvidesDatabase(contextProvider.get());
  }

  public static AppModule_ProvidesDatabaseFactory create(
      Provider<HaccpApplication> contextProvider) {
    return new AppModule_ProvidesDatabaseFactory(contextProvider);
  }

  public static AppDatabase proxyProvidesDatabase(HaccpApplication context) {
    return Preconditions.checkNotNull(
        AppModule.providesDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
