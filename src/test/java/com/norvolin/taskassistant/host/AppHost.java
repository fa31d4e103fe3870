package com.norvolin.taskassistant.host;

import android.app.Activity;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import com.norvolin.android.core.settings.SettingsActivity;
import com.norvolin.taskassistant.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.server.HaccpServer;

/**
 * The host side of a run: the HACCP server stand-in on a loopback port, the key store stand-in,
 * and what a person does on the settings screen. Shared by the tests and the start harness.
 */
public final class AppHost {
    public static final String USER = "haccp";
    public static final String PASSWORD = "haccp-demo";
    private static HaccpServer server;

    private AppHost() {
    }

    /** Starts the server stand-in once per run and installs the key store stand-in. */
    public static synchronized HaccpServer start() throws Exception {
        AndroidKeyStoreStandIn.install();
        if (server == null) {
            server = new HaccpServer(0, Paths.get("stubs/server/haccp-data.json")).start();
        }
        return server;
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + server.port() + "/";
    }

    /**
     * Fills the connection settings as a person does: user name and password, seven taps on the
     * device id to unlock the server address, the address, then leaves the screen.
     */
    public static void enterSettings(Intent settingsIntent, String user, String password, String url) {
        Intent intent = new Intent(settingsIntent)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.ConnectionPreferencesFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        try (ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup()) {
            PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().getFragments().get(0);
            ((EditTextPreference) fragment.findPreference(string(settings.get(), R.string.user_credentials_name_key))).setText(user);
            ((EditTextPreference) fragment.findPreference(string(settings.get(), R.string.user_credentials_pswd_key))).setText(password);
            Preference deviceId = fragment.findPreference(string(settings.get(), R.string.device_id_key));
            for (int i = 0; i < 7; i++) {
                deviceId.getOnPreferenceClickListener().onPreferenceClick(deviceId);
            }
            EditTextPreference address = (EditTextPreference) fragment.findPreference(string(settings.get(), R.string.user_credentials_base_url_key));
            if (!address.isEnabled()) {
                throw new AssertionError("server address still locked after seven taps");
            }
            address.setText(url);
            settings.pause().stop();
        }
    }

    private static String string(Activity activity, int id) {
        return activity.getString(id);
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
