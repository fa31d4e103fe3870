package com.norvolin.taskassistant.di.module;

import android.app.Activity;

import com.norvolin.taskassistant.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for LoginActivity; the private constructor keeps this class
 * from being instantiated.
 */
public abstract class BuildersModule_BindLoginActivity {
  private BuildersModule_BindLoginActivity() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindLoginActivity.LoginActivitySubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link LoginActivity}.
   */
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link LoginActivity}, whose bindings are contributed by
   * {@link BuildersModule_BindLoginActivity.LoginActivitySubcomponent}.
   */
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * Receives the LoginActivity instance and builds the subcomponent that injects it.
     */
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
