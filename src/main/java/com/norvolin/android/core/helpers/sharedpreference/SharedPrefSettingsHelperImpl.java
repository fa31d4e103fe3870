/*
 * Resolves each integer key id to its string resource and reads or writes the app's default
 * SharedPreferences under that name. getConnectionSettings collects username, password and base
 * URL into one JSON object, and passes the stored name and password through
 * StringCipher.decryptString.
 */
package com.norvolin.android.core.helpers.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.norvolin.android.core.R;
import com.norvolin.android.core.utils.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
class SharedPrefSettingsHelperImpl implements SharedPrefSettingsHelper
{
    private final Context context;

    SharedPrefSettingsHelperImpl(Context context)
    {
        this.context = context;
    }

    @Override
    public boolean getBoolean(int keyId)
    {
        String key = context.getString(keyId);
        // A missing key reads as false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    @Override
    public JSONObject getConnectionSettings()
    {
        JSONObject jo = new JSONObject();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        String nameKey = context.getString(R.string.user_credentials_name_key);
        String pswdKey = context.getString(R.string.user_credentials_pswd_key);
        String urlKey = context.getString(R.string.user_credentials_base_url_key);
        String defaultUrl = context.getString(R.string.setting_base_url_default);

        String name = sharedPreferences.getString(nameKey, "");
        String pswd = sharedPreferences.getString(pswdKey, "");
        // An unset base URL falls back to the default string resource, while name and password
        // default to empty.
        String baseurl = sharedPreferences.getString(urlKey, defaultUrl);

        // Empty values skip the cipher and stay empty, so an unset password yields "password":""
        // in the result.
        name = name.isEmpty() ? "" : new StringCipher(context).decryptString(name);
        pswd = pswd.isEmpty() ? "" : new StringCipher(context).decryptString(pswd);

        try
        {
            jo.put("username", name);
            jo.put("password", pswd);
            jo.put("baseurl", baseurl);
        } catch (JSONException e)
        {
            String tag = this.getClass().getSimpleName();
            // On a JSON failure the partly filled object is dropped and an empty one is returned.
            jo = new JSONObject();
        }

        return jo;
    }

    @Override
    public String getString(int keyId)
    {
        String key = context.getString(keyId);
        // A missing key reads as an empty string.
        String search = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
        return search;
    }

    @Override
    public void initBoolean(int keyId, boolean initialValue)
    {
        String key = context.getString(keyId);
        SharedPreferences global = PreferenceManager.getDefaultSharedPreferences(context);
        // Writes only when the key is absent, so an existing value is never overwritten, and
        // apply() saves asynchronously.
        if (!global.contains(key))
        {
            global.edit().putBoolean(key, initialValue).apply();
        }
    }
}
