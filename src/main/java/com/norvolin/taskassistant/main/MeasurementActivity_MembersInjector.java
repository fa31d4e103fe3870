package com.norvolin.taskassistant.main;

import androidx.lifecycle.a0;

import com.norvolin.taskassistant.services.SyncWorker;
import com.norvolin.taskassistant.utils.LoginPreferences;
import com.norvolin.taskassistant.utils.NotificationUtils;

import e.a;

import javax.inject.Provider;

/**
 * Fills the injected fields of MeasurementActivity; those fields must stay non-private so these
 * static setters can assign them.
 */
public final class MeasurementActivity_MembersInjector implements a<MeasurementActivity> {
  private final Provider<a0.b_2> viewModelFactoryProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<SyncWorker> syncWorkerProvider;

  private final Provider<LoginPreferences> loginPreferencesProvider;

  public MeasurementActivity_MembersInjector(Provider<a0.b_2> viewModelFactoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<SyncWorker> syncWorkerProvider,
      Provider<LoginPreferences> loginPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.syncWorkerProvider = syncWorkerProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
  }

  public static a<MeasurementActivity> create(
      Provider<a0.b_2> viewModelFactoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<SyncWorker> syncWorkerProvider,
      Provider<LoginPreferences> loginPreferencesProvider) {
    return new MeasurementActivity_MembersInjector(viewModelFactoryProvider, notificationUtilsProvider, syncWorkerProvider, loginPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasurementActivity instance) {
    // Each provider is resolved once per injection, in this fixed order; a provider that fails
    // stops the fields after it from being set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectSyncWorker(instance, syncWorkerProvider.get());
    injectLoginPreferences(instance, loginPreferencesProvider.get());
  }

  public static void injectViewModelFactory(MeasurementActivity instance,
      a0.b_2 viewModelFactory) {
    // Overwrites any value already present, so injecting twice replaces the earlier instances.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNotificationUtils(MeasurementActivity instance,
      NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  public static void injectSyncWorker(MeasurementActivity instance, SyncWorker syncWorker) {
    instance.syncWorker = syncWorker;
  }

  public static void injectLoginPreferences(MeasurementActivity instance,
      LoginPreferences loginPreferences) {
    instance.loginPreferences = loginPreferences;
  }
}
