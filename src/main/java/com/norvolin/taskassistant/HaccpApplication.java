package com.norvolin.taskassistant;

import android.app.Activity;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.t;

import com.norvolin.android.core.BaseApplication;
import com.norvolin.taskassistant.di.component.DaggerAppComponent;
import com.norvolin.taskassistant.utils.AppLifecycleObserver;

import d.b.a.d_2;

import dagger.android.c_2;
import dagger.android.e_2;
import dagger.android.f_2;
import dagger.android.support.b_2;

import javax.inject.Inject;

import net.danlew.android.joda.a;

public final class HaccpApplication extends BaseApplication implements e_2, b_2, f_2 {

    public static final String PREFERENCES = "Norvolin.HACCPv2";
    public static final String TAG = "HACCPv2";
    public static final Companion Companion = new Companion();

    @Inject
    public c_2<Activity> dispatchingAndroidInjector;

    @Inject
    public c_2<Fragment> dispatchingAndroidInjectorFragment;

    @Inject
    public c_2<BroadcastReceiver> broadcastReceiverInjector;

    @Inject
    public AppLifecycleObserver appLifecycleObserver;

    @Inject
    public HaccpApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before injection so it is available during startup; the injection
        // step below then overwrites it with the value provided by the component.
        setInstance(this);
        initLogger();
        // Joda time zone data initialisation
        a.a(this);
        // This must run before the observer is registered below, because the lifecycle observer
        // field stays null until injection fills it.
        DaggerAppComponent.builder().application(this).build().inject(this);

        // Observe the process lifecycle
        t.h().getLifecycle().a(getAppLifecycleObserver());
    }

    /**
     * Every log line from the app is tagged with TAG.
     */
    private void initLogger() {
        d_2.c(TAG);
    }

    /**
     * This returns the injector that Dagger filled in during onCreate, so it is null if called
     * before injection.
     */
    @Override
    public dagger.android.b_2<Activity> activityInjector() {
        return getDispatchingAndroidInjector();
    }

    @Override
    public dagger.android.b_2<Fragment> supportFragmentInjector() {
        return getDispatchingAndroidInjectorFragment();
    }

    @Override
    public dagger.android.b_2<BroadcastReceiver> broadcastReceiverInjector() {
        return getBroadcastReceiverInjector();
    }

    public final c_2<Activity> getDispatchingAndroidInjector() {
        return dispatchingAndroidInjector;
    }

    public final void setDispatchingAndroidInjector(c_2<Activity> dispatchingAndroidInjector) {
        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public final c_2<Fragment> getDispatchingAndroidInjectorFragment() {
        return dispatchingAndroidInjectorFragment;
    }

    public final void setDispatchingAndroidInjectorFragment(c_2<Fragment> dispatchingAndroidInjectorFragment) {
        this.dispatchingAndroidInjectorFragment = dispatchingAndroidInjectorFragment;
    }

    public final c_2<BroadcastReceiver> getBroadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    public final void setBroadcastReceiverInjector(c_2<BroadcastReceiver> broadcastReceiverInjector) {
        this.broadcastReceiverInjector = broadcastReceiverInjector;
    }

    public final AppLifecycleObserver getAppLifecycleObserver() {
        return appLifecycleObserver;
    }

    public final void setAppLifecycleObserver(AppLifecycleObserver appLifecycleObserver) {
        this.appLifecycleObserver = appLifecycleObserver;
    }

    /**
     * This returns the instance field, which holds this application after onCreate, first from
     * setInstance and then from injection.
     */
    public final HaccpApplication getInstance_2() {
        return instance;
    }

    public final void setInstance(HaccpApplication instance) {
        this.instance = instance;
    }

    public static final class Companion {
        private Companion() {}
    }
}
