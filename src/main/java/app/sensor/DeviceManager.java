package app.sensor;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Entry point of the device layer: the known devices, scans per transport and event callbacks.
 * DeviceManagerImpl is the one implementation.
 */
public abstract class DeviceManager {

    /** Turns on the detailed GATT logging. */
    static boolean verbose = false;

    /**
     * The process-wide manager.
     */
    public static DeviceManager getInstance(Context context) {
        // Every caller shares the one instance, whatever context it passes after the first call.
        return DeviceManagerImpl.getInstance2(context);
    }

    /**
     * The implementation returns its live list, not a copy, so callers see later changes.
     */
    public abstract List<Device> getDevices();

    public abstract Device getDeviceByAddress(String address);

    /**
     * Gives null when the address is unknown, or when it is known under a different transport
     * type.
     */
    public abstract Device getDeviceByAddressAndType(String address, int transportType);

    /**
     * Disconnects and removes a known device; false if it was not known.
     */
    public abstract boolean forgetDevice(Device device);

    /**
     * Releases callbacks registered with invokeService, given the handle it returned.
     */
    public abstract void dispatchEvent(Object handle);

    /**
     * Registers callbacks for device events and returns the handle for dispatchEvent.
     */
    public abstract Object invokeService(DeviceEventListener callback, String tag);

    /**
     * Starts a scan for devices on a transport (1 Bluetooth LE, 2 cloud, 128 simulated) that ends
     * after the timeout in seconds; false if it could not start.
     */
    public abstract boolean isFilterMatch(int transportType, int timeout);

    /**
     * Stops every running scan; true if one was running.
     */
    public abstract boolean isReady();

    /**
     * Put into scan-complete broadcasts as a Serializable extra. Enums serialize by constant name,
     * so renaming a constant changes what receivers read.
     */
    public enum ScanResult implements Serializable {
        SUCCESS("Success"),
        FAILURE_UNSPECIFIED("Unspecified failure");

        private final String description;

        ScanResult(String description) {
            this.description = description;
        }

        /**
         * The text of a failed-scan message, as in "Scan failed: Unspecified failure".
         */
        public String getDescription() {
            return description;
        }
    }

    /**
     * Device events, delivered on the main thread.
     */
    public interface DeviceEventListener {

        enum DisconnectReason implements Serializable {
            SHUTDOWN,
            UNKNOWN,
            NO_BLUETOOTH,
            NO_INTERNET,
            UNEXPECTED
        }

        void onDeviceDeleted(String address, int transportType);

        void onScanComplete(int errorCode, int deviceCount);

        /**
         * In the broadcast behind this event the message is null for SUCCESS and set for any other
         * result.
         */
        void onScanComplete(int transportType, ScanResult result, int deviceCount, String message);

        void onNewDevice(Device device, long timestamp);

        void onDeviceConnectionStateChanged(Device device, Device.ConnectionState state, long timestamp);

        void onMessage(Device device, String message, long timestamp);

        void onDeviceUpdated(Device device, long timestamp);

        void onRefreshComplete(Device device, boolean userRequested, long timestamp);

        void onDeviceReady(Device device, long timestamp);

        void onDeviceNotificationReceived(Device device, int notificationId, byte[] payload, long timestamp);

        void onRssiUpdated(Device device, int rssi);

        void onBatteryLevelReceived(Device device, int level, long timestamp);

        void onUnexpectedDeviceDisconnection(Device device, long timestamp);

        void onUnexpectedDeviceDisconnection(Device device, String message, DisconnectReason reason, long timestamp);

        void onDeviceAccessRequestComplete(Device device, boolean ok, String message);

        void onDeviceRevokeRequestComplete(Device device, boolean ok, String message);

        void onRemoteSettingsReceived(Device device);

        void onRequestServiceComplete(int transportType, boolean ok, String message, String apiKey);
    }

    /**
     * Adds the sensor cache events.
     */
    public interface DeviceEventListener2 extends DeviceEventListener {

        void onValueChanged(Sensor sensor, byte reason, int count);

        void onDataChanged(Device device, HashMap<Sensor, ?> cache);
    }

    /**
     * Listener that ignores every event; override the ones needed.
     */
    public static class EmptyDeviceEventListener implements DeviceEventListener {

        /**
         * Public no-argument constructor so an anonymous subclass can override only the events it
         * needs.
         */
        public EmptyDeviceEventListener() {
        }

        @Override
        public void onDeviceDeleted(String address, int transportType) {
        }

        @Override
        public void onScanComplete(int errorCode, int deviceCount) {
        }

        @Override
        public void onScanComplete(int transportType, ScanResult result, int deviceCount, String message) {
        }

        @Override
        public void onNewDevice(Device device, long timestamp) {
        }

        @Override
        public void onDeviceConnectionStateChanged(Device device, Device.ConnectionState state, long timestamp) {
        }

        @Override
        public void onMessage(Device device, String message, long timestamp) {
        }

        @Override
        public void onDeviceUpdated(Device device, long timestamp) {
        }

        @Override
        public void onRefreshComplete(Device device, boolean userRequested, long timestamp) {
        }

        @Override
        public void onDeviceReady(Device device, long timestamp) {
        }

        @Override
        public void onDeviceNotificationReceived(Device device, int notificationId, byte[] payload, long timestamp) {
        }

        @Override
        public void onRssiUpdated(Device device, int rssi) {
        }

        @Override
        public void onBatteryLevelReceived(Device device, int level, long timestamp) {
        }

        @Override
        public void onUnexpectedDeviceDisconnection(Device device, long timestamp) {
        }

        @Override
        public void onUnexpectedDeviceDisconnection(Device device, String message, DisconnectReason reason, long timestamp) {
        }

        @Override
        public void onDeviceAccessRequestComplete(Device device, boolean ok, String message) {
        }

        @Override
        public void onDeviceRevokeRequestComplete(Device device, boolean ok, String message) {
        }

        @Override
        public void onRemoteSettingsReceived(Device device) {
        }

        @Override
        public void onRequestServiceComplete(int transportType, boolean ok, String message, String apiKey) {
        }
    }
}
