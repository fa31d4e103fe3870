/*
 * Fills the two injected public fields of LoginActivity from providers. injectMembers asks each
 * provider once per call, the view-model factory first, and passes the values to the static
 * setters, which can also set a single field on their own. Both fields must be set before the
 * activity's onCreate builds its ViewModelProvider with the factory and reads the login
 * preferences.
 */
package com.norvolin.taskassistant.login;

import androidx.lifecycle.ViewModelProvider;

import com.norvolin.taskassistant.utils.LoginPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LoginPreferences> loginPreferencesProvider;

  public LoginActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginPreferences> loginPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LoginPreferences> loginPreferencesProvider) {
    return new LoginActivity_MembersInjector(viewModelFactoryProvider, loginPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Every call takes a new value from each provider, so whether activities share instances
    // depends only on how those providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginPreferences(instance, loginPreferencesProvider.get());
  }

  public static void injectViewModelFactory(LoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginPreferences(LoginActivity instance,
      LoginPreferences loginPreferences) {
    instance.loginPreferences = loginPreferences;
  }
}
