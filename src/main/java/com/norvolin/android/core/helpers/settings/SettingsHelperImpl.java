/*
 * Reads the secure Android ID through a weakly held context and hands the reading and writing of
 * settings JSON to a SettingsDAO built from the same context.
 */
package com.norvolin.android.core.helpers.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.norvolin.android.core.utils.database.SettingsDAO;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

@SuppressWarnings("unused")
class SettingsHelperImpl implements SettingsHelper
{
    private final WeakReference<Context> contextWeakReference;
    private final SettingsDAO settingsDAO;

    SettingsHelperImpl(Context context)
    {
        this.settingsDAO = new SettingsDAO(context);
        // Held weakly so that this helper, which the factory keeps in a static field, does not
        // itself keep the context alive, and getDeviceId needs that context to still be reachable.
        this.contextWeakReference = new WeakReference<>(context);
    }

    @Override
    @SuppressLint("HardwareIds")
    public String getDeviceId()
    {
        return Settings.Secure.getString(this.contextWeakReference.get().getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    @Override
    public JSONObject getSettings()
    {
        JSONObject settings = this.settingsDAO.get();

        // A null result from the DAO becomes an empty object, so callers always receive a non-null
        // JSONObject.
        if(settings == null)
        {
            String tag = this.getClass().getSimpleName();
            settings = new JSONObject();
        }

        return settings;
    }

    @Override
    public void save(JSONObject keyValuePairs)
    {
        this.settingsDAO.saveOrUpdate(keyValuePairs);
    }

}
