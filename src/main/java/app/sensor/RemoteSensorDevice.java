/*
 * Adapts a two-channel BLE sensor to the SensorChannels interface. Field initializers register the
 * characteristic records, the constructor applies them, and onServicesDiscovered resolves the
 * characteristics into fields and index-aligned lists before enabling notifications. Unlike the
 * other device classes, the input type comes from each channel's own settings value, and readings
 * are returned without a range check.
 */
package app.sensor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.sensor.Sensor.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class RemoteSensorDevice extends BleDevice implements BleDevice.SensorChannels {
    private final Binding sensor1Reading = addRecord("Sensor 1 Reading", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad701",
        Binding.FLAG_READ  | Binding.FLAG_NOTIFY);
    private final Binding sensor2Reading = addRecord("Sensor 2 Reading", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad703",
        Binding.FLAG_READ  | Binding.FLAG_NOTIFY);
    private final Binding commandsAndNotifications = addRecord("Commands+Notifications", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad705",
        Binding.FLAG_READ  | Binding.FLAG_WRITE  | Binding.FLAG_NOTIFY);
    private final Binding sensor1UserSettings = addRecord("Sensor 1 User RemoteSettings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad707",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    private final Binding sensor2UserSettings = addRecord("Sensor 2 User RemoteSettings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad708",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    private final Binding instrumentSettings = addRecord("Instrument RemoteSettings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad709",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    /**
     * Index i of both lists is channel i; findCharacteristics adds one entry to each per settings
     * characteristic it finds.
     */
    private List<BluetoothGattCharacteristic> readingCharacteristics = new ArrayList<>();
    private List<BluetoothGattCharacteristic> settingsCharacteristics = new ArrayList<>();
    private BluetoothGattCharacteristic instrumentSettingsCharacteristic;
    private BluetoothGattCharacteristic commandCharacteristic;

    private final Binding[] userSettingsSpecs = new Binding[]{sensor1UserSettings, sensor2UserSettings};
    private final Binding[] readingSpecs = new Binding[]{sensor1Reading, sensor2Reading};

    /**
     * Four 0xFF bytes; a reading value beginning with them counts as not set.
     */
    private final static byte[] unsetBytes = new byte[] {-1, -1, -1, -1};
    private static final byte[] unsetMarker = unsetBytes;

    RemoteSensorDevice(BluetoothDeviceWrapper device) {
        super(device);

        // Field initializers have run by this point, so all six addRecord registrations exist when
        // applyRecords runs.
        applyRecords();
    }

    public void findCharacteristics(BluetoothGatt gatt) {
        instrumentSettingsCharacteristic = findCharacteristic(gatt, instrumentSettings);
        commandCharacteristic = findCharacteristic(gatt, commandsAndNotifications);

        // The reading is added only alongside its settings, so a missing sensor 1 settings
        // characteristic shifts sensor 2 to channel 0.
        for (int i = 0; i < userSettingsSpecs.length; i++) {
            BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, userSettingsSpecs[i]);
            if (characteristic != null) {
                settingsCharacteristics.add(characteristic);
                readingCharacteristics.add(findCharacteristic(gatt, readingSpecs[i]));
            }
        }
    }

    @Override
    public boolean isChannelEnabled(int channel) {
        // Channel 0 is always on; channel 1 also needs instrument settings passing isValid with 6
        // and byte 5 equal to 1, read only after that check.
        return channel == 0 ||
            channel <= 1 && isValid(instrumentSettingsCharacteristic, 6) && instrumentSettingsCharacteristic.getValue()[5] == 1;
    }

    @Override
    public boolean isCommandCharacteristic(BluetoothGattCharacteristic characteristic) {
        return characteristic == commandCharacteristic;
    }

    @Override
    public int getChannelCount() {
        // Number of settings characteristics found: 0 before discovery.
        return settingsCharacteristics.size();
    }

    @Override
    public boolean isReadingForChannel(BluetoothGattCharacteristic characteristic, int channel) {
        // A characteristic absent from the list gives -1, so it matches no valid channel.
        return readingCharacteristics.indexOf(characteristic) == channel;
    }

    @Override
    public InputType getType(int channel) {
        InputType inputType = InputType.INPUT_TYPE_UNKNOWN;
        // Reads the channel's own settings characteristic, so a channel beyond the discovered list
        // stays unknown.
        if (isValidChannel(channel) && settingsCharacteristics.size() > channel) {
            BluetoothGattCharacteristic characteristic = settingsCharacteristics.get(channel);
            // Only a byte 15 equal to 1 selects a K thermocouple; any other value, or a value
            // failing isValid with 16, keeps the type unknown.
            if (isValid(characteristic, 16) && characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 15) == 1) {
                inputType = InputType.INPUT_TYPE_K_THERMOCOUPLE;
            }
        }
        return inputType;
    }

    @Override
    public int getCommandResult(BluetoothGattCharacteristic characteristic) {
        int result = 0;
        if (characteristic == commandCharacteristic) {
            // Codes 1 to 3 pass through; 0 and every other code, and any other characteristic,
            // give 0.
            switch (characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)) {
                case 1: result = 1; break;
                case 2: result = 2; break;
                case 3: result = 3; break;
            }
        }
        return result;
    }

    @Override
    public byte[] getCommandPayload(BluetoothGattCharacteristic characteristic) {
        return EmptyBytes.EMPTY;
    }

    @Override
    public float getReading(int channel) {
        // A channel that was never discovered gives -9999 instead of throwing.
        if (channel >= readingCharacteristics.size()) {
            return -9999;
        }
        // Unlike the other device classes, the enable flag is not consulted and the float is
        // returned without a range check.
        BluetoothGattCharacteristic characteristic = readingCharacteristics.get(channel);
        if (isValid(characteristic, 4)) {
            byte[] value = characteristic.getValue();
            if (!Utils.regionMatches(value, 0, unsetMarker, 0, unsetMarker.length)) {
                return readFloat(characteristic, 0);
            }
        }
        return -9999;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt) {
        // Resolves the characteristics the accessors read, then enables notifications.
        findCharacteristics(gatt);
        enableNotifications();
    }

    private final UUID[] serviceUuids = {SERVICE_UUID};
    @Override
    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    private boolean isValidChannel(int channel) {
        return channel >= 0 && channel < 2;
    }
}
