package com.norvolin.taskassistant.di.module;

import com.norvolin.taskassistant.HaccpApplication;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.utils.LoginPreferences;
import com.norvolin.taskassistant.utils.NotificationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Creates NotificationUtils from four dependencies: the application, the database, login
 * preferences and the executor. The constructor and create() keep only the providers. Each get()
 * resolves all four in that order and passes them to AppModule.provideNotificationUtils. That
 * method constructs a new object every time, so a single shared NotificationUtils exists only if
 * the caller keeps the result.
 */
public final class AppModule_ProvideNotificationUtilsFactory implements Factory<NotificationUtils> {
  /**
   * The application object serves as the context argument that NotificationUtils receives.
   */
  private final Provider<HaccpApplication> contextProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<LoginPreferences> loginPreferencesProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideNotificationUtilsFactory(Provider<HaccpApplication> contextProvider,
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

  public static NotificationUtils provideInstance(Provider<HaccpApplication> contextProvider,
      Provider<AppDatabase> databaseProvider, Provider<LoginPreferences> loginPreferencesProvider,
      Provider<Executor> executorProvider) {
    // Arguments are evaluated left to right, so the application is fetched before the database,
    // preferences and executor; a provider that throws stops the ones after it.
    return proxyProvideNotificationUtils(contextProvider.get(), databaseProvider.get(), loginPreferencesProvider.get(), executorProvider.get());
  }

  public static AppModule_ProvideNotificationUtilsFactory create(
      Provider<HaccpApplication> contextProvider, Provider<AppDatabase> databaseProvider,
      Provider<LoginPreferences> loginPreferencesProvider, Provider<Executor> executorProvider) {
    return new AppModule_ProvideNotificationUtilsFactory(contextProvider, databaseProvider, loginPreferencesProvider, executorProvider);
  }

  public static NotificationUtils proxyProvideNotificationUtils(HaccpApplication context,
      AppDatabase database, LoginPreferences loginPreferences, Executor executor) {
    // A null database, preferences or executor fails inside AppModule with NullPointerException,
    // and a null return fails in checkNotNull with the stated message, so this method either
    // throws or yields a non-null object.
    return Preconditions.checkNotNull(AppModule.provideNotificationUtils(context, database, loginPreferences, executor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
