/*
 * Stands in where no real sensor device is available: each method ignores its arguments and
 * returns a fixed value, which is 0, false, an empty array or string, or the unknown input type.
 * Service discovery does nothing, so the values never change.
 */
package app.sensor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.sensor.Sensor.InputType;

import java.util.UUID;

// Null object implementation of the device interfaces that returns empty defaults.
class NullSensorDevice implements BleDevice.DeviceLabel, BleDevice.SensorChannels {

    @Override
    public int getCharacteristicIndex(BluetoothGattCharacteristic characteristic) {
        return 0;
    }

    @Override
    public boolean isBatteryCharacteristic(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public UUID[] getServiceUuids() {
        // A new empty array on each call, so no service UUID is ever matched.
        return new UUID[0];
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt) {
        // Intentional no-op
    }

    @Override
    public String getSerialNumber() {
        return "";
    }

    @Override
    public boolean isChannelEnabled(int channel) {
        return false;
    }

    @Override
    public boolean isCommandCharacteristic(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public int getChannelCount() {
        return 0;
    }

    @Override
    public boolean isReadingForChannel(BluetoothGattCharacteristic characteristic, int channel) {
        return false;
    }

    @Override
    public InputType getType(int channel) {
        return InputType.INPUT_TYPE_UNKNOWN;
    }

    @Override
    public int getBatteryLevel() {
        return 0;
    }

    @Override
    public int getCommandResult(BluetoothGattCharacteristic characteristic) {
        return 0;
    }

    @Override
    public byte[] getCommandPayload(BluetoothGattCharacteristic characteristic) {
        return new byte[0];
    }

    /**
     * Gives 0, not the -9999 that the sensor device classes return when they have no reading.
     */
    @Override
    public float getReading(int channel) {
        return 0f;
    }

}
