package com.norvolin.taskassistant.di.module;

import androidx.fragment.app.Fragment;

import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargets;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for WaitingTargets; the private constructor keeps this class
 * from being instantiated.
 */
public abstract class BuildersModule_BindWaitingTargetsFragment {
  private BuildersModule_BindWaitingTargetsFragment() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link WaitingTargets}.
   */
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WaitingTargetsSubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link WaitingTargets}, whose bindings are contributed by
   * {@link BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent}.
   */
  public interface WaitingTargetsSubcomponent extends AndroidInjector<WaitingTargets> {
    /**
     * Receives the WaitingTargets instance and builds the subcomponent that injects its fields.
     */
    abstract class Builder extends AndroidInjector.Builder<WaitingTargets> {}
  }
}
