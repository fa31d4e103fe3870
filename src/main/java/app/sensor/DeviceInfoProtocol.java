/*
 * Locates the standard GATT Device Information and Battery characteristics for a
 * BluetoothDeviceWrapper and reports values read from them. The constructor registers the four
 * standard service UUIDs and seven FLAG_READ records, with battery level also flagged for notify.
 * onServicesDiscovered resolves each record to a characteristic of the connected GATT and then
 * enables notifications. As reads complete, getCharacteristicIndex caches the hardware and
 * software revision strings and, once both are present, derives the protocol type from the
 * hardware revision.
 */
package app.sensor;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Collection;
import java.util.UUID;

class DeviceInfoProtocol extends BleDevice implements BleDevice.DeviceLabel, BleDevice.GattCallbacks {
	/**
	 * Registered with names for the wrapper's descriptions; getServiceUuids lists all four, so
	 * hasRequiredServices expects each of them on the device.
	 */
	private final UUID genericAccessService;
	private final UUID genericAttributeService;
	private final UUID batteryService;
	private final UUID deviceInfoService;
	private final UUID[] serviceUuids;
	private BluetoothGattCharacteristic serialNumberCharacteristic;
	private BluetoothGattCharacteristic modelNumberCharacteristic;
	private BluetoothGattCharacteristic manufacturerCharacteristic;
	private BluetoothGattCharacteristic hardwareRevisionCharacteristic;
	private BluetoothGattCharacteristic firmwareRevisionCharacteristic;
	private BluetoothGattCharacteristic softwareRevisionCharacteristic;

	public String getHardwareRevision() {
		return readString(this.hardwareRevisionCharacteristic);
	}

	public String getSoftwareRevision() {
		return readString(this.softwareRevisionCharacteristic);
	}

	/**
	 * Null until the matching characteristic read has been seen; both must be set before a
	 * protocol type is reported.
	 */
	private String softwareRevision = null;
	private String hardwareRevision = null;
	private BluetoothGattCharacteristic batteryLevelCharacteristic;
	private final Binding serialNumberSpec;
	private final Binding modelNumberSpec;
	private final Binding manufacturerSpec;
	private final Binding hardwareRevisionSpec;
	private final Binding firmwareRevisionSpec;
	private final Binding softwareRevisionSpec;
	private final Binding batteryLevelSpec;

	DeviceInfoProtocol(BluetoothDeviceWrapper gateway) {
		super(gateway);
		genericAccessService = registerUuid("Generic Access Service", "00001800-0000-1000-8000-00805f9b34fb");
		genericAttributeService = registerUuid("Generic Attribute Service", "00001801-0000-1000-8000-00805f9b34fb");
		batteryService = registerUuid("Battery Service", "0000180f-0000-1000-8000-00805f9b34fb");
		deviceInfoService = registerUuid("Device Information Service", "0000180a-0000-1000-8000-00805f9b34fb");
		// Each record binds a label, service and characteristic UUID with flags. FLAG_READ marks it
		// for the initial read.
		serialNumberSpec = addRecord("Serial Number",
                this.deviceInfoService, "00002a25-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ);
		modelNumberSpec = addRecord("Model Number",
                this.deviceInfoService, "00002a24-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ);
		manufacturerSpec = addRecord("Manufacturer name",
                this.deviceInfoService, "00002a29-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ);
		hardwareRevisionSpec = addRecord("Hardware Revision",
                this.deviceInfoService, "00002a27-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ);
		firmwareRevisionSpec = addRecord("Firmware Revision",
                this.deviceInfoService, "00002a26-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ);
		softwareRevisionSpec = addRecord("Software Revision",
                this.deviceInfoService, "00002a28-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ);
		batteryLevelSpec = addRecord("Battery Level",
                this.batteryService, "00002a19-0000-1000-8000-00805f9b34fb", Binding.FLAG_READ |  Binding.FLAG_NOTIFY);
		serviceUuids = new UUID[]{genericAccessService, genericAttributeService, batteryService, deviceInfoService};
		applyRecords();
	}

	/**
	 * Called for each completed characteristic read and compared by identity with the references
	 * from loadCharacteristics. Example: a hardware-revision read alone returns -1; once the
	 * software revision has also arrived, the result is protocolTypeOf(hardwareRevision). The
	 * software revision only gates the result and never selects it.
	 */
	@Override
	public int getCharacteristicIndex(BluetoothGattCharacteristic characteristic) {
		if (characteristic == this.hardwareRevisionCharacteristic) {
			this.hardwareRevision = getHardwareRevision();
		} else if (characteristic == this.softwareRevisionCharacteristic) {
			this.softwareRevision = getSoftwareRevision();
		}
		if (this.hardwareRevision == null || this.softwareRevision == null) {
			return -1;
		}
		return BleDevice.protocolTypeOf(this.hardwareRevision);
	}

	@Override
	public String getSerialNumber() {
		return readString(this.serialNumberCharacteristic);
	}

	/**
	 * Returns 0 when the characteristic is missing or its value is shorter than one byte;
	 * otherwise the first byte is read unsigned, so 0xFF gives 255.
	 */
	@Override
	public int getBatteryLevel() {
		if (this.batteryLevelCharacteristic == null || !isValid(this.batteryLevelCharacteristic, 1)) {
			return 0;
		}
        	return this.batteryLevelCharacteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
	}

	/**
	 * Characteristics are located before notifications are enabled.
	 */
	@Override
	public void onServicesDiscovered(BluetoothGatt gatt) {
		loadCharacteristics(gatt);
		enableNotifications();
	}

	@Override
	public boolean isBatteryCharacteristic(BluetoothGattCharacteristic characteristic) {
		return characteristic == this.batteryLevelCharacteristic;
	}

	@Override
	public UUID[] getServiceUuids() {
		return this.serviceUuids;
    }

	@Override
	public Collection<BluetoothGattCharacteristic> getCharacteristics() {
			final Collection<BluetoothGattCharacteristic> characteristics = super.getCharacteristics();
			return characteristics;
	}

	/**
	 * Runs again on every discovery, replacing the references kept from any earlier connection.
	 */
	public void loadCharacteristics(BluetoothGatt gatt) {
		this.serialNumberCharacteristic = findCharacteristic(gatt, this.serialNumberSpec);
		this.modelNumberCharacteristic = findCharacteristic(gatt, this.modelNumberSpec);
		this.manufacturerCharacteristic = findCharacteristic(gatt, this.manufacturerSpec);
		this.hardwareRevisionCharacteristic = findCharacteristic(gatt, this.hardwareRevisionSpec);
		this.firmwareRevisionCharacteristic = findCharacteristic(gatt, this.firmwareRevisionSpec);
		this.softwareRevisionCharacteristic = findCharacteristic(gatt, this.softwareRevisionSpec);
		this.batteryLevelCharacteristic = findCharacteristic(gatt, this.batteryLevelSpec);
	}
}
