package com.norvolin.android.core.helpers.settings;

import android.annotation.SuppressLint;

import org.json.JSONObject;

/**
 * Settings access backed by the device's secure settings and a local SQLite store.
 */
@SuppressWarnings("unused")
public interface SettingsHelper
{
    /**
     * Gets device id from secure settings
     */
    @SuppressLint("HardwareIds")
    String getDeviceId();

    /**
     * Get application settings from SQLITE database
     */
    JSONObject getSettings();

    /**
     * Save settings' key=value pairs to SQLITE db
     */
    void save(JSONObject keyValuePairs);
}
