package com.norvolin.android.core.devices;

import android.content.SharedPreferences;

/**
 * A source of probe readings (a kind of Bluetooth probe). It reports to its Listener; connection
 * states are the codes 0 unknown, 1 unavailable, 2 available, 3 disconnected, 4 disconnecting,
 * 5 connecting, 6 connected, 7 unsupported.
 */
abstract class BTProvider {

    interface Listener {
        void notifyUnsupportedProbe();

        void updateTemperature(float temperature);

        void notifyButtonEvent(float temperature);

        void updateBatteryLevel(int level);

        void updateStatus(int status);

        void notifyConnectionListeners(int connectionState);
    }

    protected Listener mListener;
    protected SharedPreferences mSharedPreferences;
    protected boolean mIsConnected = false;

    BTProvider() {
    }

    boolean isConnected() {
        return mIsConnected;
    }

    /**
     * The address out of a full device name "name (address)"; a name without parentheses is taken
     * as the address itself.
     */
    String getMac(String serialNumber) {
        if (serialNumber == null) {
            return "";
        }
        int open = serialNumber.lastIndexOf('(');
        int close = serialNumber.lastIndexOf(')');
        if (open >= 0 && close > open) {
            return serialNumber.substring(open + 1, close).trim();
        }
        return serialNumber.trim();
    }

    /**
     * Translates the provider's own connection state into the codes above.
     */
    protected abstract int fixConnectionST(int connState);

    protected abstract void start(int userId, String serialNumber);

    protected abstract void stop();

    abstract int getType();
}
