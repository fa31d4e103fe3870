package com.norvolin.taskassistant.di.module;

import android.content.Context;

import com.norvolin.taskassistant.HaccpApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a Context on demand: get() asks appProvider for the HaccpApplication at call time,
 * passes it to AppModule.provideContext and returns the result. Preconditions.checkNotNull turns a
 * null result into a NullPointerException with the stated message, so get() never returns null.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<HaccpApplication> appProvider;

  public AppModule_ProvideContextFactory(Provider<HaccpApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(appProvider);
  }

  public static Context provideInstance(Provider<HaccpApplication> appProvider) {
    return proxyProvideContext(appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<HaccpApplication> appProvider) {
    return new AppModule_ProvideContextFactory(appProvider);
  }

  public static Context proxyProvideContext(HaccpApplication app) {
    return Preconditions.checkNotNull(AppModule.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
