/*
 * Reads default shared-preference values by string-resource key id, seeds booleans, and builds
 * connection settings as JSON.
 */
package com.norvolin.android.core.helpers.sharedpreference;

import org.json.JSONObject;

@SuppressWarnings("unused")
public interface SharedPrefSettingsHelper
{
    boolean getBoolean(int keyId);
    void initBoolean(int keyId, boolean initialValue);
    String getString(int keyId);
    JSONObject getConnectionSettings();
}
