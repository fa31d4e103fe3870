/*
 * Dagger factory that creates LoginPreferences from a Context supplied by a provider.
 */
package com.norvolin.taskassistant.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPreferences_Factory implements Factory<LoginPreferences> {
  private final Provider<Context> contextProvider;

  public LoginPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPreferences get() {
    // The factory holds no instance, so each get() call builds a new object from the current
    // provider value.
    return provideInstance(contextProvider);
  }

  public static LoginPreferences_Factory create(Provider<Context> contextProvider) {
    return new LoginPreferences_Factory(contextProvider);
  }

  public static LoginPreferences provideInstance(Provider<Context> contextProvider) {
    return new LoginPreferences(contextProvider.get());
  }

  /**
   * Builds from an already resolved Context and skips the provider.
   */
  public static LoginPreferences newLoginPreferences(Context context) {
    return new LoginPreferences(context);
  }
}
