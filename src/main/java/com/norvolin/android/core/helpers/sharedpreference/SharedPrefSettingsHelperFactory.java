/*
 * Returns a new SharedPrefSettingsHelperImpl on every call, and no instance is cached.
 */
package com.norvolin.android.core.helpers.sharedpreference;

import android.content.Context;

@SuppressWarnings("unused")
public class SharedPrefSettingsHelperFactory
{
    public static SharedPrefSettingsHelper getSharedPrefSettingsHelper(Context context)
    {
        return new SharedPrefSettingsHelperImpl(context);
    }
}
