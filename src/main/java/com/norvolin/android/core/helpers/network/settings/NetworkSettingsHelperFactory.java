package com.norvolin.android.core.helpers.network.settings;

public class NetworkSettingsHelperFactory {

    private static volatile NetworkSettingsHelperImpl instance;

    private NetworkSettingsHelperFactory() {}

    public static NetworkSettingsHelper getNetworkSettingsHelper() {
        //Thread safe Singleton with optimization for acquiring the lock only on first invocations.
        if (instance == null) {
            synchronized (NetworkSettingsHelperFactory.class) {
                if (instance == null) {
                    instance = new NetworkSettingsHelperImpl();
                }
            }
        }
        return instance;
    }

}
