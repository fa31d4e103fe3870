package com.norvolin.android.core.devices;

import android.content.Context;

/**
 * Gives the one ProbeManager of the process.
 */
public class ProbeManagerFactory {

    private static ProbeManager manager;

    private ProbeManagerFactory() {
    }

    public static synchronized ProbeManager getManager(Context context) {
        if (manager == null) {
            manager = new ProbeManager(context);
        }
        return manager;
    }
}
