/*
 * Dagger members injector that fills four fields of a MeasurementActivity: the view model factory,
 * notification utils, sync worker and login preferences. injectMembers reads each provider once
 * per call and hands the value to a static inject method, which assigns the activity's field
 * directly. Because of that direct assignment, those fields cannot be private and must be visible
 * from this package. The static inject methods can also fill an activity from values already at
 * hand, without providers.
 */
package com.norvolin.taskassistant.main;

import androidx.lifecycle.ViewModelProvider;

import com.norvolin.taskassistant.services.SyncWorker;
import com.norvolin.taskassistant.utils.LoginPreferences;
import com.norvolin.taskassistant.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementActivity_MembersInjector implements MembersInjector<MeasurementActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<SyncWorker> syncWorkerProvider;

  private final Provider<LoginPreferences> loginPreferencesProvider;

  public MeasurementActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<SyncWorker> syncWorkerProvider,
      Provider<LoginPreferences> loginPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.syncWorkerProvider = syncWorkerProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
  }

  public static MembersInjector<MeasurementActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<SyncWorker> syncWorkerProvider,
      Provider<LoginPreferences> loginPreferencesProvider) {
    // Builds a new injector per call and keeps the four providers for later injectMembers calls.
    return new MeasurementActivity_MembersInjector(viewModelFactoryProvider, notificationUtilsProvider, syncWorkerProvider, loginPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasurementActivity instance) {
    // The assignments are independent of each other, and this class caches nothing: a provider
    // decides whether each get yields a fresh or a shared object.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectSyncWorker(instance, syncWorkerProvider.get());
    injectLoginPreferences(instance, loginPreferencesProvider.get());
  }

  public static void injectViewModelFactory(MeasurementActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check, so a null from the provider is stored as is.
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
