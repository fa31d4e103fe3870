/*
 * Base for Bluetooth LE device profiles. Subclasses declare bindings with addRecord and UUID
 * labels with registerUuid, then hand both to the gateway through applyRecords. findCharacteristic
 * looks characteristics up through the gateway and keeps each one found for getCharacteristics.
 * enableNotifications writes the client configuration descriptor of the gateway's notify and
 * indicate characteristics, and passes each written descriptor to the gateway's connection. The
 * nested interfaces describe sensor-channel and label or battery profiles that share the
 * service-discovery callbacks.
 */
package app.sensor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

abstract class BleDevice {

  private static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
  protected final UUID SERVICE_UUID;

  /**
   * UUID of the standard client characteristic configuration descriptor, registered under its
   * label in the constructor.
   */
  private final UUID CCCD_UUID;

  /**
   * Bindings added by addRecord, in order; applyRecords passes the whole list to the gateway.
   */
  private List<Binding> records;
  private List<BluetoothGattCharacteristic> characteristics;
  BluetoothDeviceWrapper gateway;
  private HashMap<UUID, String> uuidNames;

  BleDevice(BluetoothDeviceWrapper gateway) {
    this.gateway = gateway;
    records = new ArrayList<>();
    characteristics = new ArrayList<>();
    CCCD_UUID = registerUuid("CCCD", "00002902-0000-1000-8000-00805f9b34fb");
    SERVICE_UUID = registerUuid("Vendor Private Service", "45544942-4c55-4554-4845-524db87ad700");

  }

  private void dispatchDescriptor(BluetoothGattDescriptor desc) {
    gateway.getConnection().onDescriptor(desc);
  }

  /**
   * For each characteristic that has a configuration descriptor, ORs the flags into the first byte
   * and keeps the second. Example: a current value of {0x01, 0x00} with flags 0x02 becomes {0x03,
   * 0x00}, and no current value gives {flags, 0}. Characteristics without the descriptor are
   * skipped.
   */
  private void setNotification(Set<BluetoothGattCharacteristic> set, int flags) {
    Iterator<BluetoothGattCharacteristic> iterator = set.iterator();
    while (iterator.hasNext()) {
      BluetoothGattCharacteristic characteristic = iterator.next();
      BluetoothGattDescriptor desc = characteristic.getDescriptor(CCCD_UUID);
      if (desc != null) {
        byte[] currentValue = desc.getValue();
        if (currentValue != null) {
          currentValue = new byte[] {(byte) (currentValue[0] | flags), currentValue[1]};
        } else {
          currentValue = new byte[] {(byte) flags, 0};
        }

        desc.setValue(currentValue);
        dispatchDescriptor(desc);
      }
    }
  }

  /**
   * Only characteristics the gateway actually finds are remembered, so getCharacteristics never
   * holds nulls from failed lookups.
   */
  protected BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, Binding item) {
    BluetoothGattCharacteristic chan = gateway.findCharacteristic(gatt, item);
    if (chan != null) {
      characteristics.add(chan);
    }

    return chan;
  }

  /**
   * Returns an empty string, never null, when the characteristic is absent or fails the gateway's
   * length check; the size of -1 is passed through to that check.
   */
  protected String readString(BluetoothGattCharacteristic characteristic) {
    if (characteristic != null && isValid(characteristic, -1)) {
      return characteristic.getStringValue(0);
    } else {
      return "";
    }
  }

  /**
   * Creates the label map on first use, because the constructor registers UUIDs before any other
   * field would create it; a repeated UUID keeps the latest label.
   */
  protected UUID registerUuid(String label, String uuid) {
    UUID item = UUID.fromString(uuid);
    if (uuidNames == null) {
      uuidNames = new HashMap<>();
    }
    uuidNames.put(item, label);

    return item;
  }

  protected Binding addRecord(String title, UUID uuid1, String uuid2, int flags) {
    Binding binding = new Binding(title, uuid1, UUID.fromString(uuid2), flags);
    records.add(binding);
    return binding;
  }

  protected void applyRecords() {
    gateway.registerSpecs(records, uuidNames);
  }

  protected boolean isValid(BluetoothGattCharacteristic characteristic, int size) {
    return gateway.hasMinLength(characteristic, size);
  }

  /**
   * Reads four bytes as an unsigned 32-bit integer and reinterprets those bits as a float, so the
   * raw IEEE bit pattern is preserved.
   */
  protected float readFloat(BluetoothGattCharacteristic characteristic, int offset) {
    return Float.intBitsToFloat(characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, offset));
  }

  /**
   * Notify characteristics get bit 0 and indicate characteristics get bit 1 of the descriptor's
   * first byte.
   */
  void enableNotifications() {
    setNotification(gateway.getNotifyCharacteristics(), 0x01);
    setNotification(gateway.getIndicateCharacteristics(), 0x02);
  }

  Collection<BluetoothGattCharacteristic> getCharacteristics() {
    return characteristics;
  }

  /**
   * Maps a fixed set of labels to type codes, for example "1.1" gives 4; any other label, case or
   * spacing included, gives -2.
   */
  static int protocolTypeOf(String label) {
    if (label.equals("1.0")) {
      return 3;
    } else if (label.equals("1.1")) {
      return 4;
    } else if (label.equals("Dev9")) {
      return 1;
    } else if (label.equals("Dev10")) {
      return 2;
    } else {
      return -2;
    }
  }

  interface SensorChannels extends GattCallbacks {
    boolean isChannelEnabled(int channelNumber);

    boolean isCommandCharacteristic(BluetoothGattCharacteristic item);

    int getChannelCount();

    boolean isReadingForChannel(BluetoothGattCharacteristic characteristic, int channel);

    Sensor.InputType getType(int channel);
    int getCommandResult(BluetoothGattCharacteristic item);

    byte[] getCommandPayload(BluetoothGattCharacteristic item);

    float getReading(int channel);
  }

  interface DeviceLabel extends GattCallbacks {

    String getSerialNumber();

    int getCharacteristicIndex(BluetoothGattCharacteristic characteristic);

    int getBatteryLevel();

    boolean isBatteryCharacteristic(BluetoothGattCharacteristic characteristic);
  }

  interface GattCallbacks {
    void onServicesDiscovered(BluetoothGatt gatt);

    UUID[] getServiceUuids();
  }
}
