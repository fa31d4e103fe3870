/*
 * Fills the application's injected fields from one provider per field. injectMembers takes a value
 * from each provider and writes it straight into the matching public field through the static
 * inject methods. Each get call happens at injection time, so each provider decides whether the
 * same object or a new one comes back. The static methods can also be called alone to set a single
 * field.
 */
package com.norvolin.taskassistant;

import android.app.Activity;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.norvolin.taskassistant.utils.AppLifecycleObserver;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaccpApplication_MembersInjector implements MembersInjector<HaccpApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorFragmentProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<HaccpApplication> instanceProvider;

  /**
   * Only stores the providers; no provider is asked for a value until injectMembers runs.
   */
  public HaccpApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorFragmentProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<HaccpApplication> instanceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingAndroidInjectorFragmentProvider = dispatchingAndroidInjectorFragmentProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.instanceProvider = instanceProvider;
  }

  /**
   * Factory that builds the same injector as the constructor and returns it as the MembersInjector
   * interface.
   */
  public static MembersInjector<HaccpApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorFragmentProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<HaccpApplication> instanceProvider) {
    return new HaccpApplication_MembersInjector(dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorFragmentProvider, broadcastReceiverInjectorProvider, appLifecycleObserverProvider, instanceProvider);
  }

  @Override
  public void injectMembers(HaccpApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingAndroidInjectorFragment(instance, dispatchingAndroidInjectorFragmentProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectInstance(instance, instanceProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      HaccpApplication instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingAndroidInjectorFragment(
      HaccpApplication instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorFragment) {
    instance.dispatchingAndroidInjectorFragment = dispatchingAndroidInjectorFragment;
  }

  public static void injectBroadcastReceiverInjector(
      HaccpApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectAppLifecycleObserver(
      HaccpApplication instance, AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  /**
   * The first parameter is the object being filled; the second is the value stored in its own
   * instance field.
   */
  public static void injectInstance(HaccpApplication instance, HaccpApplication instanceValue) {
    instance.instance = instanceValue;
  }
}
