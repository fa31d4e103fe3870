package com.norvolin.taskassistant.di.module;

import android.app.Activity;

import com.norvolin.taskassistant.main.MeasurementActivity;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for MeasurementActivity; the private constructor keeps this
 * class from being instantiated.
 */
public abstract class BuildersModule_BindMeasurementActivity {
  private BuildersModule_BindMeasurementActivity() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link MeasurementActivity}.
   */
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MeasurementActivitySubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link MeasurementActivity}, whose bindings are contributed by
   * {@link BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent}.
   */
  public interface MeasurementActivitySubcomponent extends AndroidInjector<MeasurementActivity> {
    /**
     * Receives the MeasurementActivity instance and builds the subcomponent that injects its
     * fields.
     */
    abstract class Builder extends AndroidInjector.Builder<MeasurementActivity> {}
  }
}
