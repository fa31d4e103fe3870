package com.norvolin.taskassistant;

import android.app.Activity;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.norvolin.taskassistant.utils.AppLifecycleObserver;

import dagger.android.c_2;

import e.a;

import javax.inject.Provider;

public final class HaccpApplication_MembersInjector implements a<HaccpApplication> {
  private final Provider<c_2<Activity>> dispatchingAndroidInjectorProvider;

  private final Provider<c_2<Fragment>> dispatchingAndroidInjectorFragmentProvider;

  private final Provider<c_2<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<HaccpApplication> instanceProvider;

  public HaccpApplication_MembersInjector(
      Provider<c_2<Activity>> dispatchingAndroidInjectorProvider,
      Provider<c_2<Fragment>> dispatchingAndroidInjectorFragmentProvider,
      Provider<c_2<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<HaccpApplication> instanceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingAndroidInjectorFragmentProvider = dispatchingAndroidInjectorFragmentProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.instanceProvider = instanceProvider;
  }

  public static a<HaccpApplication> create(
      Provider<c_2<Activity>> dispatchingAndroidInjectorProvider,
      Provider<c_2<Fragment>> dispatchingAndroidInjectorFragmentProvider,
      Provider<c_2<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<HaccpApplication> instanceProvider) {
    return new HaccpApplication_MembersInjector(dispatchingAndroidInjectorProvider, dispatchingAndroidInjectorFragmentProvider, broadcastReceiverInjectorProvider, appLifecycleObserverProvider, instanceProvider);
  }

  /**
   * The fields are assigned in declaration order. The observer must be in place before onCreate
   * registers it with the process lifecycle.
   */
  @Override
  public void injectMembers(HaccpApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingAndroidInjectorFragment(instance, dispatchingAndroidInjectorFragmentProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    // This replaces whatever setInstance stored earlier with the provider's value.
    injectInstance(instance, instanceProvider.get());
  }

  /**
   * The static setters let a single field be assigned without supplying every provider. They write
   * the public fields directly, with no null check.
   */
  public static void injectDispatchingAndroidInjector(
      HaccpApplication instance, c_2<Activity> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingAndroidInjectorFragment(
      HaccpApplication instance, c_2<Fragment> dispatchingAndroidInjectorFragment) {
    instance.dispatchingAndroidInjectorFragment = dispatchingAndroidInjectorFragment;
  }

  public static void injectBroadcastReceiverInjector(
      HaccpApplication instance, c_2<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectAppLifecycleObserver(
      HaccpApplication instance, AppLifecycleObserver appLifecycleObserver) {
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  public static void injectInstance(HaccpApplication instance, HaccpApplication instanceValue) {
    instance.instance = instanceValue;
  }
}
