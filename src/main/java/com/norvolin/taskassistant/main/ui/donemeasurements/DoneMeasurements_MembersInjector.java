/*
 * Fills the viewModelFactory field of DoneMeasurements from a Dagger Provider. injectMembers asks
 * the provider for a factory on each call and passes it to the static helper, which writes the
 * public field directly.
 */
package com.norvolin.taskassistant.main.ui.donemeasurements;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoneMeasurements_MembersInjector implements MembersInjector<DoneMeasurements> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DoneMeasurements_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DoneMeasurements> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DoneMeasurements_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(DoneMeasurements doneMeasurements, ViewModelProvider.Factory viewModelFactory) {
        doneMeasurements.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(DoneMeasurements doneMeasurements) {
        // The provider is asked on every injection, so each fragment gets whatever the provider
        // returns at that moment.
        injectViewModelFactory(doneMeasurements, viewModelFactoryProvider.get());
    }
}
