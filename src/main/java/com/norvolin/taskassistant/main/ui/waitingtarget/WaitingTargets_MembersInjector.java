/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of a WaitingTargets
 * instance, calling the stored provider's get once for each injectMembers call.
 */
package com.norvolin.taskassistant.main.ui.waitingtarget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WaitingTargets_MembersInjector implements MembersInjector<WaitingTargets> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WaitingTargets_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<WaitingTargets> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WaitingTargets_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WaitingTargets instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so the field can be set from a given factory without an injector instance; the field
  // must be visible from this package for the assignment to compile.
  public static void injectViewModelFactory(WaitingTargets instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
