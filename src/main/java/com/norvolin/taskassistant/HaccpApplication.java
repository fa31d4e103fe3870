/*
 * Sets up the process-wide application object. On creation it stores itself as the instance,
 * starts the Logger with the shared tag, loads Joda time zone data, has the Dagger component fill
 * its injected fields, and then registers the injected lifecycle observer with the process
 * lifecycle. The three dispatching injectors it receives are returned from the activity,
 * support-fragment and broadcast-receiver injector hooks, which Dagger's Android support calls
 * when those components ask to be injected. The injected fields stay null until the component has
 * injected them, so the observer registration has to come after the inject call.
 */
package com.norvolin.taskassistant;

import android.app.Activity;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.norvolin.android.core.BaseApplication;
import com.norvolin.taskassistant.di.component.DaggerAppComponent;
import com.norvolin.taskassistant.utils.AppLifecycleObserver;

import com.orhanobut.logger.Logger;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

public final class HaccpApplication extends BaseApplication implements HasActivityInjector, HasSupportFragmentInjector, HasBroadcastReceiverInjector {

    public static final String PREFERENCES = "Norvolin.HACCPv2";
    /**
     * Shared tag: Logger.init uses it here, and FetchType builds its key prefix from it.
     */
    public static final String TAG = "HACCPv2";
    public static final Companion Companion = new Companion();

    @Inject
    public DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorFragment;

    @Inject
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    @Inject
    public AppLifecycleObserver appLifecycleObserver;

    /**
     * Written twice during startup: setInstance(this) in onCreate sets it first, and the members
     * injector's injectInstance can then assign it again when the component injects.
     */
    @Inject
    public HaccpApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        initLogger();
        // Joda time zone data initialisation
        JodaTimeAndroid.init(this);
        // The component gets this application before it is built, then writes every @Inject field;
        // the getters below return null for any field read before this line.
        DaggerAppComponent.builder().application(this).build().inject(this);

        // Observe the process lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(getAppLifecycleObserver());
    }

    private void initLogger() {
        Logger.init(TAG);
    }

    @Override
    public dagger.android.AndroidInjector<Activity> activityInjector() {
        return getDispatchingAndroidInjector();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return getDispatchingAndroidInjectorFragment();
    }

    @Override
    public dagger.android.AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return getBroadcastReceiverInjector();
    }

    public final DispatchingAndroidInjector<Activity> getDispatchingAndroidInjector() {
        return dispatchingAndroidInjector;
    }

    public final void setDispatchingAndroidInjector(DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public final DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorFragment() {
        return dispatchingAndroidInjectorFragment;
    }

    public final void setDispatchingAndroidInjectorFragment(DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorFragment) {
        this.dispatchingAndroidInjectorFragment = dispatchingAndroidInjectorFragment;
    }

    public final DispatchingAndroidInjector<BroadcastReceiver> getBroadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    public final void setBroadcastReceiverInjector(DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
        this.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public final AppLifecycleObserver getAppLifecycleObserver() {
        return appLifecycleObserver;
    }

    public final void setAppLifecycleObserver(AppLifecycleObserver appLifecycleObserver) {
        this.appLifecycleObserver = appLifecycleObserver;
    }

    /**
     * Returns the instance field on this object, so it is only reachable through an existing
     * reference to the application.
     */
    public final HaccpApplication getInstance_2() {
        return instance;
    }

    public final void setInstance(HaccpApplication instance) {
        this.instance = instance;
    }

    /**
     * Has no members beyond a private constructor; only the static Companion field above holds an
     * instance.
     */
    public static final class Companion {
        private Companion() {}
    }
}
