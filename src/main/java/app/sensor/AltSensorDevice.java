/*
 * Presents a two-channel BLE sensor through the SensorChannels interface. Field initializers
 * register a record for each characteristic, and the constructor applies them.
 * onServicesDiscovered then resolves the live characteristics into fields and index-aligned
 * per-channel lists before enabling notifications. The accessors decode the values those
 * characteristics currently hold: instrument settings give channel 1's enable flag and both input
 * types, and readings are floats replaced by -9999 when unset or out of range.
 */
package app.sensor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.sensor.Sensor.InputType;
import app.sensor.Sensor.Range;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class AltSensorDevice extends BleDevice implements BleDevice.SensorChannels {
    final Binding sensor1Reading = addRecord("Sensor 1 Reading", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad701",
        Binding.FLAG_READ  | Binding.FLAG_NOTIFY);
    final Binding sensor2Reading = addRecord("Sensor 2 Reading", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad703",
        Binding.FLAG_READ  | Binding.FLAG_NOTIFY);
    final Binding commandsAndNotifications = addRecord("Commands+Notifications", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad705",
        Binding.FLAG_READ  | Binding.FLAG_WRITE  | Binding.FLAG_NOTIFY);
    final Binding sensor1UserSettings = addRecord("Sensor 1 User Settings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad707",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    final Binding sensor2UserSettings = addRecord("Sensor 2 User Settings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad708",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    final Binding instrumentSettings = addRecord("Instrument Settings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad709",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    final Binding trimSettings = addRecord("TrimSettings", SERVICE_UUID, "45544942-4c55-4554-4845-524db87ad70a",
        Binding.FLAG_READ  | Binding.FLAG_WRITE);
    /**
     * Entry i of either list belongs to channel i; both lists are filled only by
     * findCharacteristics, one entry each per settings characteristic found.
     */
    private List<BluetoothGattCharacteristic> readingCharacteristics = new ArrayList<>();
    private List<BluetoothGattCharacteristic> settingsCharacteristics = new ArrayList<>();
    private BluetoothGattCharacteristic instrumentSettingsCharacteristic;
    private BluetoothGattCharacteristic trimSettingsCharacteristic;
    private BluetoothGattCharacteristic commandCharacteristic;

    final Binding[] userSettingsSpecs = new Binding[]{sensor1UserSettings, sensor2UserSettings};
    final Binding[] readingSpecs = new Binding[]{sensor1Reading, sensor2Reading};

    private static final Charset utf8 = StandardCharsets.UTF_8;

    /**
     * Four bytes of 0xFF; a reading whose value starts with these bytes is treated as not set.
     */
    private final static byte[] unsetBytes = new byte[] {-1, -1, -1, -1};
    private static final byte[] unsetMarker = unsetBytes;

    AltSensorDevice(BluetoothDeviceWrapper device) {
        super(device);

        // Field initializers run after super(device) and before this line, so every addRecord
        // above is registered when applyRecords runs.
        applyRecords();
    }

    /**
     * Replaces a reading outside the range of the channel's current input type with -9999 and lets
     * -9999 itself through. With a range of 0 to 100, 150 becomes -9999 and 42 stays 42.
     */
    private float clampToInputRange(float reading, @SuppressWarnings("SameParameterValue") String characteristicName, int channel) {
        Range range = getType(channel).getRange();

        return (reading < range.low || reading > range.high) && reading != -9999 ? -9999 : reading;
    }

    public void findCharacteristics(BluetoothGatt gatt) {
        instrumentSettingsCharacteristic = findCharacteristic(gatt, instrumentSettings);
        trimSettingsCharacteristic = findCharacteristic(gatt, trimSettings);
        commandCharacteristic = findCharacteristic(gatt, commandsAndNotifications);

        // A reading is added only when its sensor's settings exist, so channels follow list
        // position: if only sensor 2's settings are found, its reading becomes channel 0.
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
        // Channel 0 is always enabled; channel 1 needs instrument settings that pass isValid with
        // 6 and hold 1 in byte 5, which the && order reads only after isValid succeeds.
        return channel == 0 ||
            channel <= 1 && isValid(instrumentSettingsCharacteristic, 6) && instrumentSettingsCharacteristic.getValue()[5] == 1;
    }

    @Override
    public boolean isCommandCharacteristic(BluetoothGattCharacteristic characteristic) {
        return characteristic == commandCharacteristic;
    }

    @Override
    public int getChannelCount() {
        // 0 before discovery, at most 2 after one discovery.
        return settingsCharacteristics.size();
    }

    @Override
    public boolean isReadingForChannel(BluetoothGattCharacteristic characteristic, int channel) {
        // indexOf gives -1 for a characteristic not in the list, which matches neither channel 0
        // nor 1.
        return readingCharacteristics.indexOf(characteristic) == channel;
    }

    @Override
    public InputType getType(int channel) {
        InputType type = InputType.INPUT_TYPE_UNKNOWN;
        if (isValidChannel(channel) && isValid(instrumentSettingsCharacteristic, 7)) {
            // Byte 6 holds one input type per channel: low nibble for channel 0, high nibble for channel 1
            int value = instrumentSettingsCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 6);
            if (channel == 1) {
                value >>= 4;
            }
            // Example: a byte 6 of 0x21 gives 0x21 & 0xF = 1 for channel 0 and 0x21 >> 4 = 2 for
            // channel 1.
            value &= 0xF;
            switch (value) {
                case 1: type = InputType.INPUT_TYPE_K_THERMOCOUPLE; break;
                case 2: type = InputType.INPUT_TYPE_K_THERMOCOUPLE_FIXED; break;
                case 3: type = InputType.INPUT_TYPE_INFRARED_TYPE_1; break;
            }
        }
        return type;
    }

    private boolean isValidChannel(int channel) {
        return channel >= 0 && channel < 2;
    }

    @Override
    public int getCommandResult(BluetoothGattCharacteristic characteristic) {
        int result = 0;
        if (characteristic == commandCharacteristic) {
            // The first two bytes are read as an unsigned 16-bit code: 0 to 4 map to themselves, 5
            // maps to 8 after notifying Diagnostics, any other code maps to 6. Other
            // characteristics give 0.
            switch (characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, 0)) {
                case 0: result = 0; break;
                case 1: result = 1; break;
                case 2: result = 2; break;
                case 3: result = 3; break;
                case 4: result = 4; break;
                case 5: Diagnostics.onConfirmationCommand(); result = 8; break;
                default: result = 6; break;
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
        // Stays -9999 when the channel is out of range, disabled or undiscovered, the value fails
        // isValid with 4, or the value is unset.
        float reading = -9999;

        // Validity and discovery of the channel are checked before the list lookup.
        if (isValidChannel(channel) && isChannelEnabled(channel) && channel < readingCharacteristics.size()) {
            BluetoothGattCharacteristic characteristic = readingCharacteristics.get(channel);
            if (isValid(characteristic, 4)) {
                byte[] value = characteristic.getValue();
                if (!Utils.regionMatches(value, 0, unsetMarker, 0, unsetMarker.length)) {
                    // The float at offset 0 is then checked against the range that getType selects
                    // for this channel.
                    reading = clampToInputRange(readFloat(characteristic, 0), "Reading", channel);
                }
            }
        }
        return reading;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt) {
        // Fills the fields and lists the accessors read before notifications are enabled.
        findCharacteristics(gatt);
        enableNotifications();
    }

    private final UUID[] serviceUuids = {SERVICE_UUID};
    @Override
    public UUID[] getServiceUuids() {
        return serviceUuids;
    }
}
