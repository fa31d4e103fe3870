/*
 * Dagger factory that builds NotificationUtils from four providers: context, database, login
 * preferences and executor. The constructor only stores the providers, and get() resolves them at
 * call time before passing the values to the NotificationUtils constructor.
 */
package com.norvolin.taskassistant.utils;

import android.content.Context;

import com.norvolin.taskassistant.data.db.AppDatabase;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<LoginPreferences> loginPreferencesProvider;

  private final Provider<Executor> executorProvider;

  /**
   * No provider is called here, so dependencies are not resolved until get() runs.
   */
  public NotificationUtils_Factory(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<LoginPreferences> loginPreferencesProvider,
      Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public NotificationUtils get() {
    return provideInstance(contextProvider, databaseProvider, loginPreferencesProvider, executorProvider);
  }

  public static NotificationUtils_Factory create(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<LoginPreferences> loginPreferencesProvider,
      Provider<Executor> executorProvider) {
    return new NotificationUtils_Factory(contextProvider, databaseProvider, loginPreferencesProvider, executorProvider);
  }

  public static NotificationUtils provideInstance(Provider<Context> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<LoginPreferences> loginPreferencesProvider,
      Provider<Executor> executorProvider) {
    // Providers are queried in argument order: context, database, login preferences, executor.
    // This factory caches nothing, so every call constructs a new NotificationUtils from freshly
    // requested values.
    return new NotificationUtils(contextProvider.get(), databaseProvider.get(), loginPreferencesProvider.get(), executorProvider.get());
  }

  /**
   * Builds directly from values the caller has already resolved, with no providers involved.
   */
  public static NotificationUtils newNotificationUtils(Context context, AppDatabase db,
      LoginPreferences loginPreferences, Executor executor) {
    return new NotificationUtils(context, db, loginPreferences, executor);
  }
}
