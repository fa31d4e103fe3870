/*
 * Contract for network connection settings: a base URL, username and password kept as keys of one
 * replaceable JSON object.
 */
package com.norvolin.android.core.helpers.network.settings;

import org.json.JSONObject;

public interface NetworkSettingsHelper {

    String getBaseUrl();
    String getPassword();
    JSONObject getSettings();
    String getUsername();
    boolean isEmpty();
    void setBaseUrl(String baseUrl);
    void setPassword(String password);
    void setSettings(JSONObject settings);
    void setUsername(String username);
}
