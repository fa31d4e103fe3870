package com.norvolin.taskassistant.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;

/**
 * Saves the login of the current user when the app goes to the background, so it can be found
 * again within LoginPreferences.LOGIN_TIMEOUT.
 */
public class AppLifecycleObserver implements DefaultLifecycleObserver {

    private final Context context;
    private final LoginPreferences loginPreferences;

    @Inject
    public AppLifecycleObserver(Context context, LoginPreferences loginPreferences) {
        this.context = context;
        this.loginPreferences = loginPreferences;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Runs each time the observed owner stops, so the login is saved again on every such stop.
        loginPreferences.saveLogin();
    }
}
