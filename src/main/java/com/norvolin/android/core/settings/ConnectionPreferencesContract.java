/*
 * Declares the two roles of the connection settings screen. The presenter binds preferences and
 * applies credential and base URL changes. The view enables the base URL field or reports a
 * rejected insecure URL.
 */
package com.norvolin.android.core.settings;

import android.preference.Preference;

import com.norvolin.android.core.utils.StringCipher;

public interface ConnectionPreferencesContract {
    interface Presenter {
        void activateChangedUrl(String base_url_save_value);

        void activateCredentials(String userName, String userPswd);

        void initDeviceIdPref(Preference preference);

        void initialize();

        void setPreferenceValueBindListener(String userPrefs, Preference preference, boolean isEncrypted, StringCipher stringCipher);
    }

    interface View {
        void enableBaseUrl();

        void notifyUnsecureUrl(String base_url_orig_value, String base_url_save_value);
    }
}
