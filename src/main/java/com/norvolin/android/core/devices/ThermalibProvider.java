/*
 * Connects a Bluetooth thermometer library to the app's provider listener. start() resets state,
 * finds the known device whose address matches the serial number's MAC, registers the event
 * callbacks and connects. Library events become integer status codes (0–7) through
 * fixConnectionST. handleConnectionStateEvent filters those codes, keeps mIsConnected and notifies
 * the listener. Ready and update events resolve the temperature sensor and push readings. stop()
 * disconnects and sets a flag, so the next state-change event releases the callbacks and clears
 * the device.
 */
package com.norvolin.android.core.devices;

import android.content.Context;

import com.norvolin.android.core.BaseApplication;

import app.sensor.Device;
import app.sensor.Device.ConnectionState;
import app.sensor.DeviceManager;
import app.sensor.DeviceManager.DeviceEventListener;
import app.sensor.DeviceManager.EmptyDeviceEventListener;
import app.sensor.Sensor;
import app.sensor.TransportException;

import java.util.List;

class ThermalibProvider extends BTProvider {

    /*________________ Private gadget ________________*/
    private final String TAG = getClass().getSimpleName();

    /**
     * Sentinel for a temperature sensor index that is unresolved or absent; getTemperature also
     * checks it to start a lazy lookup.
     */
    private final int TEMPERATURE_SENSOR_UNAVAILABLE = -1;

    private DeviceManager mThermaLib;
    private Device mDevice;
    /**
     * Last status code sent to the listener, in the 0–7 codes from fixConnectionST; 0 means no
     * state yet.
     */
    private int mCurrentConnState = 0;
    //-1 indicates temperatureSensorIndex is not initialized yet
    private int temperatureSensorIndex = TEMPERATURE_SENSOR_UNAVAILABLE;
    /**
     * Handle returned by invokeService; it is non-null only between startDevice and
     * removeCallback.
     */
    private Object mThermaLibCallbackHandle;
    /**
     * Set by stop() after disconnect(), so the next connection-state event tears down the session
     * instead of being translated.
     */
    private boolean deviceDisconnecting = false;

    private ConnectionState[] mConnStates = ConnectionState.values();

    /*________________ Callbacks ________________*/
    private DeviceEventListener mThermalibCallbacks = new EmptyDeviceEventListener() {

        @Override
        public void onDeviceConnectionStateChanged(Device device, ConnectionState connectionState, long l) {
            if (deviceDisconnecting) {//This will happen only if client request for disconnection
                removeCallback();
                mDevice = null;
                handleConnectionStateEvent(1);
            } else {
                // The ordinal round trip lands on the same constant, so CONNECTED is reported as
                // 6.
                handleConnectionStateEvent(fixConnectionST(connectionState.ordinal()));
            }
        }

        @Override
        public void onUnexpectedDeviceDisconnection(Device device, long l) {
            mThermaLib.forgetDevice(device);
            handleConnectionStateEvent(1);
        }

        @Override
        public void onDeviceReady(Device device, long l) {
            // Resolves and caches the sensor index once the device is ready, so getTemperature
            // usually skips the search.
            temperatureSensorIndex = getTemperatureSensorIndex(device);
            if (TEMPERATURE_SENSOR_UNAVAILABLE == temperatureSensorIndex) {
                mListener.notifyUnsupportedProbe();
            }
        }

        @Override
        public void onDeviceUpdated(Device device, long l) {
            try {
                // getTemperature throws when there is no temperature sensor; any RuntimeException,
                // including a bad list index, is reported as an unsupported probe.
                mListener.updateTemperature(getTemperature(device));
            } catch (RuntimeException exception) {
                mListener.notifyUnsupportedProbe();
            }
        }

        @Override
        public void onDeviceNotificationReceived(Device device, int i, byte[] bytes, long l) {
            // Code 1 forwards the current reading as a button event; codes 2 and 5 both forget the
            // device and report status 1; any other code is ignored.
            if(1 == i) {
                try{
                    mListener.notifyButtonEvent(getTemperature(device));
                }catch (RuntimeException exception) {
                    mListener.notifyUnsupportedProbe();
                }
            } else if(2 == i) {
                mThermaLib.forgetDevice(device);
                handleConnectionStateEvent(1);
            } else if(5 == i) {
                mThermaLib.forgetDevice(device);
                handleConnectionStateEvent(1);
            }
        }

        @Override
        public void onBatteryLevelReceived(Device device, int i, long l) {
            mListener.updateBatteryLevel(i);
        }

        @Override
        public void onDeviceDeleted(String s, int i) {
            handleConnectionStateEvent(1);
        }
    };


    /*________________ Constructor ________________*/
    ThermalibProvider(Context context, Listener listener) {
        super();
        mListener = listener;
        mSharedPreferences = context.getSharedPreferences(BaseApplication.DEVICE_PREFERENCES, Context.MODE_PRIVATE);

        mThermaLib = DeviceManager.getInstance(context);
    }

    /*________________ BTProvider Methods ________________*/

    @Override
    protected int fixConnectionST(int connState) {

        // An out-of-range ordinal maps to 0 instead of throwing ArrayIndexOutOfBoundsException.
        if(0 > connState || connState >= mConnStates.length) {
            return 0;
        }

        // Switching on the constant rather than the raw ordinal keeps the codes fixed if the
        // enum's order changes; any constant not listed maps to 0.
        switch (mConnStates[connState]) {
            case UNAVAILABLE:
                connState = 1;
                break;
            case AVAILABLE:
                connState = 2;
                break;
            case DISCONNECTED:
                connState = 3;
                break;
            case DISCONNECTING:
                connState = 4;
                break;
            case CONNECTING:
                connState = 5;
                break;
            case CONNECTED:
                connState = 6;
                break;
            case UNSUPPORTED:
                connState = 7;
                break;
            default:
                connState = 0;
                break;
        }

        return connState;
    }

    @Override
    protected void start(int userId, String serialNumber) {
        // init must run before the lookup, because it clears mDevice and releases an earlier
        // callback handle.
        if (isConnected()) return;
        init();
        setDevice(serialNumber);
        startDevice();
    }

    @Override
    protected void stop() {
        // With no device there is nothing to disconnect, so only the handle is released; a device
        // that is present but not connected is left untouched.
        if (mDevice == null) {
            removeCallback();
        } else if (mDevice.isConnected()) {
            mDevice.disconnect();
            deviceDisconnecting = true;
        }
    }

    @Override
    int getType() {
        return 2;
    }


    /*________________ Private Methods ________________*/

    private void init() {
        mDevice = null;
        mCurrentConnState = 0;
        temperatureSensorIndex = TEMPERATURE_SENSOR_UNAVAILABLE;
        deviceDisconnecting = false;
        removeCallback();
    }

    private void setDevice(String serialNumber) {
        for (Device device : mThermaLib.getDevices()) {
            // If no address matches, mDevice stays null and startDevice emits no status at all.
            if (getMac(serialNumber).equals(device.getAddress())) {
                String message = "start(), device name:" + device.getName() + ", address:" + device.getAddress();
                mDevice = device;
                break;
            }
        }
    }

    private void startDevice() {
        if (mDevice == null) {
            //return if mDevice is null.
        } else if (mDevice.isConnected()) {
            //mDevice is already connected.
        } else {
            // Callbacks are registered before connect(), so the events that connect triggers reach
            // the listener.
            mThermaLibCallbackHandle = mThermaLib.invokeService(mThermalibCallbacks, TAG);
            try {
                mDevice.connect();
            } catch (TransportException e) {
                e.getMessage();
                // A failed connect is reported as status 1; the callback handle stays registered
                // until removeCallback runs.
                handleConnectionStateEvent(1);
            }
        }
    }

    private void removeCallback() {
        if (mThermaLibCallbackHandle != null) {
            mThermaLib.dispatchEvent(mThermaLibCallbackHandle);
            mThermaLibCallbackHandle = null;
        }
    }

    /**
     * The value returned is the sensor's index, which is its position in the device's list.
     * getTemperature() then uses it as a list index.
     */
    private int getTemperatureSensorIndex(Device device) {
        List<Sensor> sensors = device.getSensors();
        for (Sensor sensor : sensors) {
            if (sensor.getQuantity() == Sensor.Quantity.TEMPERATURE) {
                return sensor.getIndex();
            }
        }
        return TEMPERATURE_SENSOR_UNAVAILABLE;
    }

    private float getTemperature(Device device) throws RuntimeException {
        if (TEMPERATURE_SENSOR_UNAVAILABLE == temperatureSensorIndex) {
            temperatureSensorIndex = getTemperatureSensorIndex(device);
            if (TEMPERATURE_SENSOR_UNAVAILABLE == temperatureSensorIndex) {
                throw new RuntimeException("Unsupported probe");
            }
        }

        // An index past the end of the list throws IndexOutOfBoundsException, a RuntimeException
        // that the callers turn into an unsupported-probe notice.
        return device.getSensors().get(temperatureSensorIndex).getCurrentValue();
    }

    private void handleConnectionStateEvent(int connState) {
        // While connecting (5), any event other than 6 collapses to 1, so 5 followed by 3 reports
        // 1, not 3.
        if (mCurrentConnState == 5
                && connState != 6) {
            mCurrentConnState = 1;
        } else if (mCurrentConnState == 1
                && connState == 3) {
            // a DISCONNECTED right after UNAVAILABLE is ignored to reduce duplicate events
            mCurrentConnState = 1;
        } else {
            mCurrentConnState = connState;
        }

        // Both listener calls fire on every event, even when the stored code is unchanged.
        mIsConnected = mCurrentConnState == 6;
        mListener.updateStatus(mCurrentConnState);
        mListener.notifyConnectionListeners(mCurrentConnState);
    }

}
