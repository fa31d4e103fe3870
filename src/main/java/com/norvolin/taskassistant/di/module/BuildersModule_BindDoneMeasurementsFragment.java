package com.norvolin.taskassistant.di.module;

import androidx.fragment.app.Fragment;

import com.norvolin.taskassistant.main.ui.donemeasurements.DoneMeasurements;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for DoneMeasurements; the private constructor keeps this
 * class from being instantiated.
 */
public abstract class BuildersModule_BindDoneMeasurementsFragment {
  private BuildersModule_BindDoneMeasurementsFragment() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link DoneMeasurements}.
   */
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DoneMeasurementsSubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link DoneMeasurements}, whose bindings are contributed by
   * {@link BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent}.
   */
  public interface DoneMeasurementsSubcomponent extends AndroidInjector<DoneMeasurements> {
    /**
     * Receives the DoneMeasurements instance and builds the subcomponent that injects its fields.
     */
    abstract class Builder extends AndroidInjector.Builder<DoneMeasurements> {}
  }
}
