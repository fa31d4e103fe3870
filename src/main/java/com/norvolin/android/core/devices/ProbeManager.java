package com.norvolin.android.core.devices;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import com.norvolin.android.core.BaseApplication;
import com.norvolin.android.core.models.Probe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sensor.Device;
import app.sensor.DeviceManager;

/**
 * Holds the active probe provider (1 classic Bluetooth probe service, 2 Bluetooth LE probes), the
 * selected probe, and the listeners for connection changes, readings and LE scans. One per
 * process, from ProbeManagerFactory.
 */
public class ProbeManager implements BTProvider.Listener {

    private static final String KEY_SELECTED_BT_DEVICE = "SELECTED_BT_DEVICE";
    private static final String KEY_PROBE_TYPE = "PROBE_TYPE";
    private static final String NO_DEVICE = "None";
    /** Scan time for Bluetooth LE probes, in seconds. */
    private static final int SCAN_TIMEOUT = 10;

    private final Context context;
    private final SharedPreferences preferences;
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private BTProvider provider;
    private DataListener dataListener;
    private int lastConnectionState = 0;

    private ScanListener scanListener;
    private Object scanCallbackHandle;

    /**
     * Connection changes of the active provider.
     */
    public interface ConnectionListener {
        void onDeviceConnected();

        void onDeviceConnecting();

        void onDeviceConnectionFailed();

        void onDeviceDisconnected();

        void onDeviceDisconnecting();

        void onDeviceInitializing();
    }

    /**
     * Readings and events of the connected probe.
     */
    public interface DataListener {
        void onETILTDButtonPressed(double value);

        void onProbeChannelChanged(int channel);

        void onProbeMeasurementCompleted();

        void onProbeStatusChanged(int status);

        void onProbeTypeChanged(int type);

        void onBatteryLevelReceived(int batteryLevel);

        void onTemperatureMeasurementReceived(double temperature);

        void onContaminationMeasurementReceived(double value1, double value2, double value3, double value4, int probeUnit);

        void onUnsupportedProbe();
    }

    /**
     * Results of a Bluetooth LE probe scan.
     */
    public interface ScanListener {
        void onNewDeviceFound(Probe device);

        void onScanReady(int size, boolean success);
    }

    ProbeManager(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(BaseApplication.DEVICE_PREFERENCES, Context.MODE_PRIVATE);
    }

    /* ---------------- selection ---------------- */

    public void saveSelectedBTDevice(String fullName) {
        preferences.edit().putString(KEY_SELECTED_BT_DEVICE, fullName).apply();
    }

    /**
     * The full name "name (address)" of the selected probe, or "None".
     */
    public String getSelectedBTDevice() {
        return preferences.getString(KEY_SELECTED_BT_DEVICE, NO_DEVICE);
    }

    public boolean deviceNotSelected() {
        return NO_DEVICE.equals(getSelectedBTDevice());
    }

    public void saveProbetype(int probeType) {
        preferences.edit().putInt(KEY_PROBE_TYPE, probeType).apply();
    }

    public int getSelectedProbetype() {
        return preferences.getInt(KEY_PROBE_TYPE, 0);
    }

    public boolean isSelected(Device device) {
        return getSelectedBTDevice().contains(device.getAddress());
    }

    public boolean isSelected(BluetoothDevice device) {
        return getSelectedBTDevice().equals(device.getName() + " (" + device.getAddress() + ")");
    }

    /* ---------------- provider ---------------- */

    /**
     * Makes the provider for a probe type the active one: 2 Bluetooth LE, 1 or 3 (classic or dual
     * mode Bluetooth) the classic probe service. Any other type leaves no provider. A different
     * provider that was active is stopped.
     */
    public void setProvider(int type, Context context) {
        int providerType = type == 3 ? 1 : type;
        if (provider != null && provider.getType() == providerType) {
            return;
        }
        if (provider != null) {
            provider.stop();
        }
        if (providerType == 2) {
            provider = new ThermalibProvider(context, this);
        } else if (providerType == 1) {
            provider = new ProbeServiceProvider(context, this);
        } else {
            provider = null;
        }
    }

    public int getProviderType() {
        return provider == null ? 0 : provider.getType();
    }

    public boolean isProviderConnected() {
        return provider != null && provider.isConnected();
    }

    public boolean isConnected(int providerType) {
        return provider != null && provider.getType() == providerType && provider.isConnected();
    }

    public void startProvider(int probeType, String fullName) {
        if (provider != null) {
            provider.start(probeType, fullName);
        }
    }

    public void stopProvider() {
        if (provider != null) {
            provider.stop();
        }
    }

    /* ---------------- listeners ---------------- */

    /**
     * A listener added twice is kept once.
     */
    public void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerDataListener(DataListener listener) {
        this.dataListener = listener;
    }

    public void unRegisterDataListener() {
        this.dataListener = null;
    }

    /**
     * Tells the connection listeners of a connection state (codes as in BTProvider). Unavailable
     * (1) straight after connecting (5), or unsupported (7), is a failed connection.
     */
    @Override
    public void notifyConnectionListeners(int connectionState) {
        int previous = lastConnectionState;
        lastConnectionState = connectionState;
        for (ConnectionListener listener : connectionListeners) {
            switch (connectionState) {
                case 1:
                    if (previous == 5) {
                        listener.onDeviceConnectionFailed();
                    } else {
                        listener.onDeviceDisconnected();
                    }
                    break;
                case 2:
                    listener.onDeviceInitializing();
                    break;
                case 3:
                    listener.onDeviceDisconnected();
                    break;
                case 4:
                    listener.onDeviceDisconnecting();
                    break;
                case 5:
                    listener.onDeviceConnecting();
                    break;
                case 6:
                    listener.onDeviceConnected();
                    break;
                case 7:
                    listener.onDeviceConnectionFailed();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyUnsupportedProbe() {
        if (dataListener != null) {
            dataListener.onUnsupportedProbe();
        }
    }

    @Override
    public void updateTemperature(float temperature) {
        if (dataListener != null) {
            dataListener.onTemperatureMeasurementReceived(temperature);
        }
    }

    @Override
    public void notifyButtonEvent(float temperature) {
        if (dataListener != null) {
            dataListener.onETILTDButtonPressed(temperature);
        }
    }

    @Override
    public void updateBatteryLevel(int level) {
        if (dataListener != null) {
            dataListener.onBatteryLevelReceived(level);
        }
    }

    @Override
    public void updateStatus(int status) {
        if (dataListener != null) {
            dataListener.onProbeStatusChanged(status);
        }
    }

    /**
     * Readings of a contamination probe, from the classic probe service.
     */
    void updateContamination(double value1, double value2, double value3, double value4, int probeUnit) {
        if (dataListener != null) {
            dataListener.onContaminationMeasurementReceived(value1, value2, value3, value4, probeUnit);
        }
    }

    /* ---------------- Bluetooth LE scan ---------------- */

    /**
     * Scans for Bluetooth LE probes. Probes already known are reported at once, new ones as they
     * are found; onScanReady follows when the scan ends (success: a probe is connected).
     */
    public void scanBtLEProbes(ScanListener listener, Context context) {
        stopBtLEScan();
        final DeviceManager deviceManager = DeviceManager.getInstance(context);
        scanListener = listener;
        scanCallbackHandle = deviceManager.invokeService(new DeviceManager.EmptyDeviceEventListener() {
            @Override
            public void onNewDevice(Device device, long timestamp) {
                if (scanListener != null) {
                    scanListener.onNewDeviceFound(Probe.Factory.fromThermalibDevice(device));
                }
            }

            @Override
            public void onScanComplete(int errorCode, int deviceCount) {
                ScanListener done = scanListener;
                releaseScanCallback();
                if (done != null) {
                    done.onScanReady(deviceManager.getDevices().size(), isProviderConnected());
                }
            }
        }, "ProbeManager");
        for (Device device : deviceManager.getDevices()) {
            listener.onNewDeviceFound(Probe.Factory.fromThermalibDevice(device));
        }
        if (!deviceManager.isFilterMatch(1, SCAN_TIMEOUT)) {
            releaseScanCallback();
            listener.onScanReady(deviceManager.getDevices().size(), false);
        }
    }

    /**
     * Stops a running Bluetooth LE scan; its listener hears nothing more.
     */
    public void stopBtLEScan() {
        if (scanCallbackHandle != null) {
            releaseScanCallback();
            DeviceManager.getInstance(context).isReady();
        }
    }

    private void releaseScanCallback() {
        if (scanCallbackHandle != null) {
            DeviceManager.getInstance(context).dispatchEvent(scanCallbackHandle);
            scanCallbackHandle = null;
        }
        scanListener = null;
    }

    /**
     * Connects a Bluetooth LE probe found by a scan and makes it the selected one.
     */
    public void autoConnectThermapen(Probe probe, Context context) {
        setProvider(2, context);
        saveSelectedBTDevice(probe.getFullName());
        notifyConnectionListeners(5);
        startProvider(probe.getType(), probe.getFullName());
    }
}
