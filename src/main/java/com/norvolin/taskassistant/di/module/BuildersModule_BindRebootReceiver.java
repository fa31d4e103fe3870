package com.norvolin.taskassistant.di.module;

import android.content.BroadcastReceiver;

import com.norvolin.taskassistant.services.receivers.RebootReceiver;

import dagger.android.AndroidInjector;

/**
 * Holds only the subcomponent binding for RebootReceiver; the private constructor keeps this class
 * from being instantiated.
 */
public abstract class BuildersModule_BindRebootReceiver {
  private BuildersModule_BindRebootReceiver() {}

  /**
   * Exposes the builder of
   * {@link BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent} as the
   * {@link AndroidInjector.Factory} for {@link RebootReceiver}.
   */
  abstract AndroidInjector.Factory<? extends BroadcastReceiver> bindAndroidInjectorFactory(RebootReceiverSubcomponent.Builder builder);

  /**
   * A {@link dagger.android.AndroidInjector} for {@link RebootReceiver}, whose bindings are contributed by
   * {@link BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent}.
   */
  public interface RebootReceiverSubcomponent extends AndroidInjector<RebootReceiver> {
    /**
     * Receives the RebootReceiver instance and builds the subcomponent that injects its fields.
     */
    abstract class Builder extends AndroidInjector.Builder<RebootReceiver> {}
  }
}
