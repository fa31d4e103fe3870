/*
 * Application base that, on creation, sets up date-time support and logging, stores itself in a
 * static field, picks the network connection parameters and registers icon fonts. The connection
 * parameters come from one of three sources, taken in order: values stored in shared preferences,
 * then the app settings, then string resource defaults. The chosen set is handed to the shared
 * network settings helper. The static instance stays null until onCreate has run.
 */
package com.norvolin.android.core;

import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelper;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelperFactory;
import com.norvolin.android.core.helpers.settings.SettingsHelper;
import com.norvolin.android.core.helpers.settings.SettingsHelperFactory;
import com.norvolin.android.core.helpers.sharedpreference.SharedPrefSettingsHelper;
import com.norvolin.android.core.helpers.sharedpreference.SharedPrefSettingsHelperFactory;

import com.orhanobut.logger.Logger;

import net.danlew.android.joda.JodaTimeAndroid;

import org.json.JSONObject;

public class BaseApplication extends MultiDexApplication {

    //"Device preferences" (Settings)
    public static String DEVICE_PREFERENCES = "NORVOLIN_DEVICE_PREFERENCES";

    /**
     * Assigned in onCreate, so getInstance returns null if it is read before that.
     */
    private static BaseApplication instance;

    private void initIconify () {
        // Registers the FontAwesome and Material Community icon fonts so that icon drawables can
        // resolve their glyphs.
        Iconify.with(new FontAwesomeModule()).with(new MaterialCommunityModule());
    }

    private void setDataConnectionParameters () {
        //Get data connection parameters from app settings
        SettingsHelper s_h = SettingsHelperFactory.getSettingsHelper(this);
        JSONObject settings_connection_parameters = s_h.getSettings();

        //Get data connection parameters from shared preferences
        SharedPrefSettingsHelper shSet = SharedPrefSettingsHelperFactory.getSharedPrefSettingsHelper(this);
        JSONObject sharedpref_connection_parameters = shSet.getConnectionSettings();

        NetworkSettingsHelper nsh = NetworkSettingsHelperFactory.getNetworkSettingsHelper();

        //If shared preferences are valid, they are used. Otherwise, if app settings are valid, they are used, too.
        //Otherwise, default data connection parameters are used.

        boolean sharedpref_valid = true;
        // A source counts as valid only when username, password and baseurl are all present and
        // non-empty; a missing key, a null object or any other exception from these lookups marks
        // it invalid.
        try {
            String username = sharedpref_connection_parameters.getString("username");
            String password = sharedpref_connection_parameters.getString("password");
            String baseurl = sharedpref_connection_parameters.getString("baseurl");
            if (username.isEmpty() || password.isEmpty() || baseurl.isEmpty()) sharedpref_valid = false;
        } catch (Exception e) {
            sharedpref_valid = false;
        }

        boolean settings_valid = true;
        try {
            String username = settings_connection_parameters.getString("username");
            String password = settings_connection_parameters.getString("password");
            String baseurl = settings_connection_parameters.getString("baseurl");
            if (username.isEmpty() || password.isEmpty() || baseurl.isEmpty()) settings_valid = false;
        } catch (Exception e) {
            settings_valid = false;
        }

        // Example: shared preferences with an empty password fail, and app settings with all three
        // values filled pass, so the whole app settings object is handed over; if both fail, the
        // three resource defaults are set one by one.
        if (sharedpref_valid) {
            nsh.setSettings (sharedpref_connection_parameters);
        } else if (settings_valid) {
            nsh.setSettings (settings_connection_parameters);
        } else {
            nsh.setUsername(this.getString(R.string.setting_username_default));
            nsh.setPassword(this.getString(R.string.setting_password_default));
            nsh.setBaseUrl(this.getString(R.string.setting_base_url_default));
        }
    }

    public BaseApplication() {

    }

    public BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        JodaTimeAndroid.init(this);

        // The log tag is the runtime class's simple name, so a subclass logs under its own name.
        Logger.init(this.getClass().getSimpleName());

        instance = this;

        setDataConnectionParameters();
        initIconify();
    }
}
