/*
 * Drives the connection settings screen. It shows the device ID and counts taps on it to unlock
 * the base URL field, binds preference summaries, and pushes credentials and a changed base URL to
 * the network settings helper. The view, tap counter and starting URL are static fields, so every
 * instance and both static listeners share them. Constructing a new presenter replaces the view
 * that the tap listener calls. initialize must run before activateChangedUrl, which compares
 * against the URL that initialize captures.
 */
package com.norvolin.android.core.settings;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.Preference;

import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelper;
import com.norvolin.android.core.helpers.network.settings.NetworkSettingsHelperFactory;
import com.norvolin.android.core.utils.NetworkUtils;
import com.norvolin.android.core.utils.StringCipher;

public class ConnectionPreferencesPresenter implements ConnectionPreferencesContract.Presenter {

    private static ConnectionPreferencesContract.View settingsView;
    private static int clickCounter;
    private SettingsModel settingsModel;

    ConnectionPreferencesPresenter(ConnectionPreferencesContract.View settingsView, SettingsModel settingsModel) {
        ConnectionPreferencesPresenter.settingsView = settingsView;
        this.settingsModel = settingsModel;
    }

    /*
    A listener for device ID preference clicks; enables the base url preference after enough clicks
     */
    private static Preference.OnPreferenceClickListener baseUrlClickWatch = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            // The pre-increment compared with == fires once: with the limit of 7, the seventh tap
            // enables the field, and taps eight onward do nothing until initialize resets the
            // counter. Returning false leaves the click unhandled, so the preference's own click
            // handling still runs.
            if (++clickCounter == BASE_URL_ENABLING_CLICKS) {
                settingsView.enableBaseUrl();
            }
            return false;
        }
    };

    /**
     * Returning true lets the new value be stored. The summary is set first, so it shows the value
     * about to be saved.
     */
    private static Preference.OnPreferenceChangeListener preferenceValueBindListener = (preference, value) -> {
        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue gives -1 for a value not among the entry values, and the summary is
            // then cleared to null instead of showing the raw value.
            int index = listPreference.findIndexOfValue(value.toString());

            // Set the summary to reflect the new value.
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);

        } else {
            // For all other preferences, set the summary to the value's
            // simple string representation.
            preference.setSummary(value.toString());
        }
        return true;
    };

    private static String originalURL = "";
    static int BASE_URL_ENABLING_CLICKS = 7;

    @Override
    public void activateCredentials(String userName, String userPswd) {
        NetworkSettingsHelper networkSettingsHelper = NetworkSettingsHelperFactory.getNetworkSettingsHelper();
        // Both values must be non-empty. If either is empty nothing is changed, and the helper
        // keeps its previous username and password.
        if (!userName.isEmpty() && !userPswd.isEmpty()) {
            networkSettingsHelper.setUsername(userName);
            networkSettingsHelper.setPassword(userPswd);
        }
    }

    @Override
    public void activateChangedUrl(String urlValueNew) {
        if (!originalURL.equals(urlValueNew)) {
            if (!urlValueNew.startsWith("https") && !NetworkUtils.isPrivate(urlValueNew)) {
                settingsView.notifyUnsecureUrl(originalURL, urlValueNew);
            } else {
                NetworkSettingsHelperFactory.getNetworkSettingsHelper().setBaseUrl(urlValueNew);
            }
        }
    }

    @Override
    public void initDeviceIdPref(Preference btn) {
        btn.setSummary(settingsModel.getDeviceId());
        btn.setOnPreferenceClickListener(baseUrlClickWatch);
    }

    @Override
    public void initialize() {
        // This is read before the legacy import below, so it holds the stored URL as it was before
        // any import overwrites it.
        originalURL = settingsModel.getBaseUrl();
        clickCounter = 0;

        settingsModel.importLegacySettings();
    }

    @Override
    public void setPreferenceValueBindListener(String settingsPreferenceName, Preference pref, boolean isEncrypted, StringCipher stringCipher) {
        pref.setOnPreferenceChangeListener(preferenceValueBindListener);

        // Reads the raw stored string for this preference's key from the named preferences file,
        // or an empty string when the key is absent.
        String old_val = pref.getContext().getSharedPreferences(settingsPreferenceName, Context.MODE_PRIVATE).getString(pref.getKey(), "");

        if (old_val != null && old_val.length() > 0) {

            if (isEncrypted && stringCipher != null) {
                old_val = stringCipher.decryptString(old_val);
            }

            // Calling the listener directly only sets the summary and writes nothing back, so the
            // decrypted text never replaces the stored encrypted value.
            preferenceValueBindListener.onPreferenceChange(pref, old_val);
        }
    }
}
