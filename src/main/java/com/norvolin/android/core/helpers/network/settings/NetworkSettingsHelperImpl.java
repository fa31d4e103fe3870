/*
 * Keeps network settings in one in-memory JSONObject, reading and writing the username, password
 * and base URL as string keys. A missing key reads back as an empty string. Reading the base URL
 * upgrades a non-private http address to https and writes the result back, so later reads return
 * the stored https value directly.
 */
package com.norvolin.android.core.helpers.network.settings;

import com.norvolin.android.core.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NetworkSettingsHelperImpl implements NetworkSettingsHelper {

    /*______________ Private gadgets ______________*/
    private final String USERNAME = "username";
    private final String PASSWORD = "password";
    private final String BASE_URL = "baseurl";

    /**
     * Starts empty, so isEmpty() is true until a setter or setSettings adds data; setSettings
     * stores the caller's object itself, and getSettings hands out this same live object.
     */
    private JSONObject settings = new JSONObject();

    /*_______________ Private method ______________*/
    private String getSettingWithKey(String key) {
        String value;
        try {
            // getString throws JSONException for a missing key, which is turned into an empty
            // string.
            value = settings.getString(key);
        } catch (JSONException exception) {
            getClass().getSimpleName();
            exception.toString();
            value = "";
        }
        return value;
    }

    private void putSettingWithKeyValue(String key,  String value) {
        try {
            settings.put(key, value);
        } catch (JSONException exception) {
            getClass().getSimpleName();
            exception.toString();
        }
    }

    /*_____________ Interface methods _____________*/
    @Override
    public String getBaseUrl() {
        String baseUrl = getSettingWithKey(BASE_URL);
        if (NetworkUtils.isNotPrivate(baseUrl) && baseUrl.startsWith("http:")) {
            baseUrl = baseUrl.replaceFirst("http", "https");
            this.setBaseUrl(baseUrl);
        }
        return baseUrl;
    }

    @Override
    public JSONObject getSettings() {
        return settings;
    }


    @Override
    public String getPassword() {
        return getSettingWithKey(PASSWORD);
    }

    @Override
    public String getUsername() {
        return getSettingWithKey(USERNAME);
    }

    @Override
    public boolean isEmpty() {
        // Counts keys, not non-empty values, so a key set to an empty string still makes this
        // false.
        return settings.length() == 0;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        putSettingWithKeyValue(BASE_URL, baseUrl);
    }

    @Override
    public void setSettings(JSONObject settings) {
        this.settings = settings;
    }

    @Override
    public void setUsername(String username) {
        putSettingWithKeyValue(USERNAME, username);
    }

    @Override
    public void setPassword(String password) {
        putSettingWithKeyValue(PASSWORD, password);
    }
}
