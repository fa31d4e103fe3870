/*
 * Supplies the settings model from SharedPreferences and a SettingsHelper. It migrates credentials
 * and the base URL from the helper's legacy JSON settings into the preferences. The caller
 * supplies the keys. The username and password are kept encrypted with the given StringCipher, and
 * the base URL is kept as plain text.
 */
package com.norvolin.android.core.settings;

import android.content.SharedPreferences;

import com.norvolin.android.core.helpers.settings.SettingsHelper;
import com.norvolin.android.core.utils.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsModelImpl implements SettingsModel {
    @SuppressWarnings("unused")
    private static final String TAG = SettingsModelImpl.class.getSimpleName();

    private SettingsHelper settingsHelper;
    private StringCipher stringCipher;

    private SharedPreferences sharedPreferences;
    private String userNameKey;
    private String userPswdKey;
    private String baseUrlKey;
    private String deviceIdKey;

    public SettingsModelImpl(SharedPreferences sharedPreferences, SettingsHelper settingsHelper,
                             String userNameKey, String userPswdKey, String baseUrlKey, String deviceIdKey,
                             StringCipher stringCipher) {
        this.sharedPreferences = sharedPreferences;
        this.settingsHelper = settingsHelper;

        this.userNameKey = userNameKey;
        this.userPswdKey = userPswdKey;
        this.baseUrlKey = baseUrlKey;
        this.deviceIdKey = deviceIdKey;

        this.stringCipher = stringCipher;
    }

    @Override
    public String getDeviceId() {
        return this.settingsHelper.getDeviceId();
    }

    @Override
    public String getBaseUrl() {
        return this.sharedPreferences.getString(baseUrlKey, "");
    }

    @Override
    public void importLegacySettings() {
        String userName = this.sharedPreferences.getString(userNameKey, "");
        String userPass = this.sharedPreferences.getString(userPswdKey, "");
        // Empty stored values skip decryption. A failed decryption returns null, which the checks
        // below turn into an empty string, so an undecryptable credential also triggers the
        // import.
        userName = userName.isEmpty() ? "" : stringCipher.decryptString(userName);
        userPass = userPass.isEmpty() ? "" : stringCipher.decryptString(userPass);

        if (userName == null) {
            userName = "";
        }

        if (userPass == null) {
            userPass = "";
        }

        // The import runs only when either credential is missing. JSONObject.getString throws when
        // a key is absent, so if any of the three legacy keys is missing, the catch is reached and
        // nothing is written.
        if (userName.isEmpty() || userPass.isEmpty()) {
            // trying to import values from legacy settings
            JSONObject oldSettings = settingsHelper.getSettings();

            try {
                String legacyUserName = oldSettings.getString("username");
                if (legacyUserName == null) {
                    legacyUserName = "";
                }

                String legacyUserPass = oldSettings.getString("password");
                if (legacyUserPass == null) {
                    legacyUserPass = "";
                }

                String base_Url = oldSettings.getString("baseurl");

                // An empty legacy value is not encrypted; it stays empty and is stored as an empty
                // string.
                if (legacyUserName != null && !legacyUserName.isEmpty()) {
                    legacyUserName = stringCipher.encryptString(legacyUserName);
                }

                if (legacyUserPass != null && !legacyUserPass.isEmpty()) {
                    legacyUserPass = stringCipher.encryptString(legacyUserPass);
                }

                if (legacyUserName == null || legacyUserPass == null) {
                    // encryption failed; keep the legacy store so the import can run again
                    return;
                }

                this.sharedPreferences.edit().putString(userNameKey, legacyUserName).apply();
                this.sharedPreferences.edit().putString(userPswdKey, legacyUserPass).apply();

                // check if is unsecure and change http to https
                if (base_Url.startsWith("http:")) {
                    base_Url = base_Url.replace("http", "https");
                }

                this.sharedPreferences.edit().putString(baseUrlKey, base_Url).apply();
                // After the legacy store is cleared, a later call finds no legacy keys, getString
                // throws, and nothing is imported again.
                settingsHelper.save(new JSONObject());

            } catch (JSONException e) {
                // legacy settings are incomplete, nothing to import
            }
        }
    }
}
