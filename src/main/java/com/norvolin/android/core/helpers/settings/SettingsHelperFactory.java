/*
 * Lazily creates one shared SettingsHelperImpl with double-checked locking, and the volatile field
 * makes the fully built instance visible to other threads.
 */
package com.norvolin.android.core.helpers.settings;

import android.content.Context;

@SuppressWarnings("unused")
public class SettingsHelperFactory
{
    private static volatile SettingsHelperImpl instance;

    private SettingsHelperFactory()
    {

    }

    public static SettingsHelper getSettingsHelper(Context context)
    {
        if (instance == null)
        {
            synchronized (SettingsHelperFactory.class)
            {
                if (instance == null)
                {
                    // Only the context from the first call is kept, and later calls reuse it
                    // whatever context they pass.
                    instance = new SettingsHelperImpl(context);
                }
            }
        }

        return instance;
    }
}
