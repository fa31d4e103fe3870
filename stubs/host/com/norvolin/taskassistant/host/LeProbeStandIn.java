package com.norvolin.taskassistant.host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.shadow.api.Shadow;

/**
 * STAND-IN for a Bluetooth LE temperature probe (the hardware), built on Robolectric's Bluetooth
 * shadows: it advertises to the LE scanner, serves the Device Information, Battery and vendor
 * services over GATT, answers reads and notifies readings (little-endian float, four 0xFF bytes =
 * no reading), button presses and battery levels. Its answers arrive on the main looper, later
 * than the request, as a real radio's do. The app's own scanning, protocol and parsing code runs
 * on it unchanged.
 */
public final class LeProbeStandIn {
    private static final String SIG = "-0000-1000-8000-00805f9b34fb";
    private static final String VENDOR = "45544942-4c55-4554-4845-524db87ad7";
    private static final UUID CCCD = UUID.fromString("00002902" + SIG);

    public final BluetoothDevice device;
    private final String serial;
    private final String hardwareRevision;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic reading;
    private BluetoothGattCharacteristic command;
    private BluetoothGattCharacteristic battery;
    private float celsius = 21.5f;

    /**
     * @param hardwareRevision what the probe reports as hardware revision ("1.0", "1.1", "Dev9", ...)
     */
    public LeProbeStandIn(String name, String address, String serial, String hardwareRevision) {
        this.serial = serial;
        this.hardwareRevision = hardwareRevision;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadow.setGattConnectionInterceptor(this::onNewGatt);
    }

    /**
     * Robolectric keeps static fields between tests: drops the process-wide probe singletons
     * (device manager with its LE transport, cached adapter, probe manager), as a new process has
     * none.
     */
    public static void newProcess() throws Exception {
        clear("app.sensor.DeviceManagerImpl", "instance");
        clear("app.sensor.BluetoothDeviceWrapper", "bluetoothAdapter");
        clear("com.norvolin.android.core.devices.ProbeManagerFactory", "manager");
    }

    private static void clear(String className, String field) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Switches the phone's Bluetooth on. */
    public static void enableBluetooth() {
        ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        adapter.setState(BluetoothAdapter.STATE_ON);
    }

    /** Starts advertising: scans started from now on see the probe. */
    public LeProbeStandIn advertise() {
        ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, null, -60, 0L));
        return this;
    }

    public boolean isConnected() {
        return gatt != null && gattShadow().isConnected();
    }

    /** Measures a temperature and notifies it. */
    public void sendReading(float value) {
        celsius = value;
        notify(reading, floatBytes(value));
    }

    /** Notifies that the probe has no reading (sensor unplugged). */
    public void sendNoReading() {
        notify(reading, new byte[]{-1, -1, -1, -1});
    }

    /** The probe's own button. */
    public void pressButton() {
        notify(command, new byte[]{1, 0});
    }

    public void sendBattery(int level) {
        notify(battery, new byte[]{(byte) level});
    }

    /** The probe goes out of range or flat: the link drops without a request. */
    public void stopAnswering() {
        main.post(() -> gattShadow().notifyDisconnection(device.getAddress()));
    }

    private void notify(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        gattShadow().getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }

    private ShadowBluetoothGatt gattShadow() {
        return Shadow.extract(gatt);
    }

    private void onNewGatt(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        shadow.setGattCallback(new Answers(shadow.getGattCallback()));
        shadow.addDiscoverableService(new BluetoothGattService(UUID.fromString("00001800" + SIG), 0));
        shadow.addDiscoverableService(new BluetoothGattService(UUID.fromString("00001801" + SIG), 0));
        BluetoothGattService batteryService = new BluetoothGattService(UUID.fromString("0000180f" + SIG), 0);
        battery = characteristic(batteryService, "00002a19" + SIG, new byte[]{87}, true);
        shadow.addDiscoverableService(batteryService);
        BluetoothGattService info = new BluetoothGattService(UUID.fromString("0000180a" + SIG), 0);
        characteristic(info, "00002a25" + SIG, text(serial), false);
        characteristic(info, "00002a24" + SIG, text("Stand-in"), false);
        characteristic(info, "00002a29" + SIG, text("Stand-in"), false);
        characteristic(info, "00002a27" + SIG, text(hardwareRevision), false);
        characteristic(info, "00002a26" + SIG, text("1.0"), false);
        characteristic(info, "00002a28" + SIG, text("1.0"), false);
        shadow.addDiscoverableService(info);
        BluetoothGattService vendor = new BluetoothGattService(UUID.fromString(VENDOR + "00"), 0);
        reading = characteristic(vendor, VENDOR + "01", floatBytes(celsius), true);
        characteristic(vendor, VENDOR + "03", new byte[]{-1, -1, -1, -1}, true);
        command = characteristic(vendor, VENDOR + "05", new byte[]{0, 0}, true);
        characteristic(vendor, VENDOR + "07", new byte[8], false);
        characteristic(vendor, VENDOR + "08", new byte[8], false);
        // byte 5: second channel off; byte 6: first channel a type-K thermocouple
        characteristic(vendor, VENDOR + "09", new byte[]{0, 0, 0, 0, 0, 0, 1, 0}, false);
        characteristic(vendor, VENDOR + "0a", new byte[8], false);
        shadow.addDiscoverableService(vendor);
        // the radio answers the connection request a moment later
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, byte[] value, boolean notifies) {
        int properties = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                | (notifies ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : 0);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.setValue(value);
        if (notifies) {
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(c);
        return c;
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] floatBytes(float value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
    }

    /** Hands each GATT answer to the app on the main looper, after the request returned. */
    private final class Answers extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Answers(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            main.post(() -> app.onCharacteristicRead(g, c, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            main.post(() -> app.onCharacteristicWrite(g, c, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            main.post(() -> app.onCharacteristicChanged(g, c));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            main.post(() -> app.onDescriptorRead(g, d, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            main.post(() -> app.onDescriptorWrite(g, d, status));
        }
    }
}
