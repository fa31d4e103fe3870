/*
 * Scans for Bluetooth LE devices and turns each scan result into a Device for the base
 * TransportAdapter, which keeps the lists and tells the listener. startPlatformScan sets the
 * scanning flag and registers scanCallback. Each result passes through onDeviceSeen to addDevice.
 * A scan ends through stopPlatformScan, called by the base timeout or a caller, or through
 * onScanFailed. Both clear the shared scanning flag before reporting through reportScanResult.
 */
package app.sensor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;

/**
 * The Bluetooth LE transport: scans for advertising devices and wraps each one in a
 * BluetoothDeviceWrapper.
 */
class BluetoothTransport extends TransportAdapter {

    private final BluetoothAdapter bluetoothAdapter;
    private final boolean verbose;
    private BluetoothLeScanner scanner;
    private boolean scanning = false;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
            onDeviceSeen(result.getDevice());
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clearing the flag first makes a later stopPlatformScan from the timeout return
            // false, so a failed scan is not reported a second time as SUCCESS.
            if (scanning) {
                scanning = false;
                reportScanResult(DeviceManager.ScanResult.FAILURE_UNSPECIFIED);
            }
        }
    };

    private BluetoothTransport(Context context, BluetoothAdapter adapter,
                               TransportAdapterListener listener, boolean verbose) {
        // Transport type 1 is the Bluetooth LE code that DeviceManager's scan call uses.
        super(context, 1, "BluetoothTransport", listener);
        this.bluetoothAdapter = adapter;
        this.verbose = verbose;
    }

    /**
     * @throws TransportException when the device has no Bluetooth.
     */
    static TransportAdapter create(Context context, TransportAdapterListener listener, boolean verbose)
            throws TransportException {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            throw new TransportException("Bluetooth is not supported");
        }
        return new BluetoothTransport(context, adapter, listener, verbose);
    }

    /**
     * A device seen again keeps its wrapper, so its connection state survives rescans.
     */
    private void onDeviceSeen(BluetoothDevice bluetoothDevice) {
        Device device = null;
        for (Device known : getDevicesOfType()) {
            if (known.getAddress().equals(bluetoothDevice.getAddress())) {
                device = known;
                break;
            }
        }
        if (device == null) {
            device = new BluetoothDeviceWrapper(getContext(), bluetoothDevice, null);
        }
        // Known devices are added again, so they join the current scan's list and the listener
        // hears of them on every result.
        addDevice(device);
    }

    @Override
    protected boolean isScanning() {
        return scanning;
    }

    @Override
    void startPlatformScan() {
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // The scanner is null while Bluetooth is off. Failure is then reported with scanning still
        // false, so the base timeout's stopPlatformScan returns false and does nothing.
        if (scanner == null) {
            reportScanResult(DeviceManager.ScanResult.FAILURE_UNSPECIFIED);
            return;
        }
        scanning = true;
        scanner.startScan(scanCallback);
    }

    @Override
    boolean stopPlatformScan() {
        if (!scanning) {
            return false;
        }
        scanning = false;
        // The platform scanner refuses stopScan while Bluetooth is off. The flag is still cleared
        // and SUCCESS reported with the devices found so far.
        if (scanner != null && bluetoothAdapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }
        reportScanResult(DeviceManager.ScanResult.SUCCESS);
        return true;
    }

    @Override
    boolean isAvailable() {
        return bluetoothAdapter.isEnabled();
    }
}
