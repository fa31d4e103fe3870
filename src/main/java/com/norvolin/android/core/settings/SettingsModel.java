package com.norvolin.android.core.settings;

/**
 * Source of stored connection settings for the presenter.
 */
public interface SettingsModel {
    /**
     * Gets base url if any saved.
     *
     * @return Base URL if saved before or empty string
     */
    String getBaseUrl();

    /**
     * Gets device ID.
     *
     * @return ID of the current device.
     */
    String getDeviceId();

    /**
     * Imports settings from legacy settings storage.
     */
    void importLegacySettings();
}
