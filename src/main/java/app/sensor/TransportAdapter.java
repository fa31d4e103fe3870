package app.sensor;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * One way of reaching devices (Bluetooth LE, cloud, simulation). Subclasses run the platform scan
 * and add what they find; this base keeps the devices, ends a scan after its timeout and reports
 * results to the listener.
 */
abstract class TransportAdapter {

    interface TransportAdapterListener {
        void onDeviceFound(TransportAdapter reporter, Device device);

        void onScanFinished(TransportAdapter reporter, DeviceManager.ScanResult scanResult, List<Device> deviceList);

        void onDeviceUpdated2(TransportAdapter reporter, Device device);
    }

    private final Context context;
    private final int transportType;
    private final String name;
    private final TransportAdapterListener listener;
    private final Handler handler;

    /** Every device this adapter has added. */
    private final List<Device> devices = new ArrayList<>();
    /** The devices added during the current scan. */
    private final List<Device> scanDevices = new ArrayList<>();

    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            // Stopping through the subclass makes it report the result, and reportScanResult also
            // removes this pending callback.
            stopPlatformScan();
        }
    };

    TransportAdapter(Context context, int transportType, String name, TransportAdapterListener listener) {
        this.context = context;
        this.transportType = transportType;
        this.name = name;
        this.listener = listener;
        // Bound to the main looper, so the scan timeout runs stopPlatformScan on the main thread.
        this.handler = new Handler(context.getMainLooper());
    }

    Context getContext() {
        return context;
    }

    TransportAdapterListener getListener() {
        return listener;
    }

    int getTransportType() {
        return transportType;
    }

    String getName() {
        return name;
    }

    /**
     * The devices this adapter has added, in any scan.
     */
    synchronized Iterable<Device> getDevicesOfType() {
        // A copy taken under the lock, so callers can iterate it while devices are added.
        return new ArrayList<>(devices);
    }

    /**
     * Records a device found by the platform scan and hands it to the listener, which registers
     * it.
     */
    void addDevice(Device device) {
        // Lists are changed under the lock, but the listener is called after it is released, so a
        // listener that calls back into this adapter does not run holding its lock.
        synchronized (this) {
            if (!devices.contains(device)) {
                devices.add(device);
            }
            if (!scanDevices.contains(device)) {
                scanDevices.add(device);
            }
        }
        listener.onDeviceUpdated2(this, device);
    }

    /**
     * Ends the current scan with the given result.
     */
    void reportScanResult(DeviceManager.ScanResult result) {
        // The pending timeout is cancelled so it cannot stop a later scan.
        handler.removeCallbacks(scanTimeout);
        List<Device> found;
        synchronized (this) {
            found = new ArrayList<>(scanDevices);
        }
        // Subclasses work on this copy; scanDevices itself is left untouched.
        adjustScanResults(result, found);
        listener.onScanFinished(this, result, found);
    }

    /**
     * Starts a platform scan that is stopped after timeout seconds (0: runs until stopped).
     *
     * @return false if the transport is not available.
     */
    boolean startScan(int timeout) {
        if (!isAvailable()) {
            return false;
        }
        // A scan already running is left alone, and its timer is not restarted.
        if (isScanning()) {
            return true;
        }
        synchronized (this) {
            // Only the per-scan list is reset; devices keeps everything seen earlier.
            scanDevices.clear();
        }
        handler.removeCallbacks(scanTimeout);
        startPlatformScan();
        if (timeout > 0) {
            // Converted in long arithmetic, so 30 becomes 30 000 ms and large values cannot
            // overflow int.
            handler.postDelayed(scanTimeout, timeout * 1000L);
        }
        return true;
    }

    /**
     * Last step of a scan, before the listener hears of it.
     */
    protected void adjustScanResults(DeviceManager.ScanResult result, List<Device> foundDevices) {
    }

    protected abstract boolean isScanning();

    abstract void startPlatformScan();

    /**
     * Stops the platform scan, reporting its result; false if none was running.
     */
    abstract boolean stopPlatformScan();

    abstract boolean isAvailable();
}
