/*
 * Wraps one Android BluetoothDevice as a Device and drives its GATT connection. connect() opens a
 * GATT, and the inner callback class then runs the setup in order: on connect it resets state and
 * starts service discovery; on discovery the device-information protocol locates its
 * characteristics and every readable one is queued for reading. When a read yields a protocol
 * type, a matching channel handler is installed, its characteristics are read, and a queued
 * command finishes initialisation. The five characteristic sets are filled by findCharacteristic,
 * queried by the callbacks and emptied by closeGatt. Client-facing update broadcasts stay
 * suppressed until initialisation finds the required services.
 */
package app.sensor;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.sensor.queue.QueuedOperation;

import com.norvolin.android.core.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@SuppressLint("DefaultLocale")
class BluetoothDeviceWrapper extends BaseDevice {
    private final BluetoothDevice device;
    private Advertising.AdvertisementData listener;

    private final BluetoothGattCallback gattCallback;
    private BluetoothGatt gatt;

    /**
     * Raw BluetoothGatt state from the last onConnectionStateChange, separate from the
     * Device.ConnectionState kept by the base class; connect() checks it so it does not open a
     * second GATT while one is connecting or connected.
     */
    private int connectionState = BluetoothGatt.STATE_DISCONNECTED;

    private boolean notifying;
    /**
     * Set when a command notification yields result 2, and consumed once by resolveDisconnectState
     * so the next disconnect is reported as SHUTDOWN rather than as a communication issue.
     */
    private boolean shutdownRequested;
    /**
     * Gates broadcastUpdated and command notifications; it is switched off on every new connection
     * and switched on only by finishInitialisation once the required services are present.
     */
    private boolean clientNotificationsOn = false;

    /**
     * Retry budget for early disconnects; connect() sets it to 2 and records the start time
     * checked against the 5000 ms window in resolveDisconnectState.
     */
    private int retryCount = 0;
    private long connectStartTime = 0;
    /**
     * Compared against the descriptor UUID in onDescriptorWrite.
     */
    private static final UUID clientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Replaced on every connectToDevice. Reads and commands are enqueued here, and each GATT
     * completion callback calls complete() so the queue can move on.
     */
    private GattOperation connection;
    /**
     * Static, so one adapter lookup is shared by every wrapper instance.
     */
    private static BluetoothAdapter bluetoothAdapter;

    /**
     * The same NullSensorDevice serves as both label protocol and channel handler until
     * setProtocolType installs real ones.
     */
    private NullSensorDevice defaultProtocol = new NullSensorDevice();
    private BleDevice.DeviceLabel protocol = defaultProtocol;
    private BleDevice.SensorChannels characteristicHandler = defaultProtocol;
    /**
     * Filled by registerSpecs and used only to label characteristics and descriptors in
     * descriptions.
     */
    private Set<Binding> registeredSpecs = new HashSet<>();
    private HashMap<UUID, String> uuidNames = new HashMap<>();

    /**
     * Filled by findCharacteristic according to each Binding's flags; clearCharacteristicSets
     * empties all of them through characteristicCollections.
     */
    private Set<BluetoothGattCharacteristic> allCharacteristics = new HashSet<>();
    private Set<BluetoothGattCharacteristic> readCharacteristics = new HashSet<>();
    private Set<BluetoothGattCharacteristic> writeCharacteristics = new HashSet<>();
    private Set<BluetoothGattCharacteristic> notifyCharacteristics = new HashSet<>();
    private Set<BluetoothGattCharacteristic> indicateCharacteristics = new HashSet<>();

    /**
     * -1 until a type is chosen; resetState sets 0, so any non-zero type read afterwards counts as
     * a change in onProtocolRead.
     */
    private int protocolType = -1;
    private Collection<?>[] characteristicCollections = new Collection<?>[]{
            allCharacteristics,
            readCharacteristics,
            writeCharacteristics,
            notifyCharacteristics,
            indicateCharacteristics
    };

    private PendingTask pendingTask = null;

    /**
     * The initial state is UNAVAILABLE when no adapter is found or it is switched off, and
     * DISCONNECTED otherwise.
     */
    BluetoothDeviceWrapper(Context context, BluetoothDevice bluetoothDevice, Advertising.AdvertisementData noop) {
        super(context,
                bluetoothDevice.getAddress(),
                1,
                isAdapterEnabled(context)
                    ? Device.ConnectionState.DISCONNECTED
                    : Device.ConnectionState.UNAVAILABLE);
        device = bluetoothDevice;
        listener = noop;
        gattCallback = new DeviceGattCallback();
    }

    /**
     * Only enqueues the read; the result arrives in onCharacteristicRead, which completes the
     * queued operation.
     */
    private void readCharacteristic(BluetoothGattCharacteristic c) {
        connection.enqueueRead(c);
    }

    private void clearCharacteristicSets() {
        for (Collection<?> collection : characteristicCollections) {
            collection.clear();
        }
    }

    /**
     * Decides the reported state after a disconnect. Example: connect() at t=0 sets retryCount to
     * 2; a drop at 1200 ms while CONNECTING reconnects with count 1, and a drop at 3000 ms
     * reconnects with count 0; a third drop falls through to be reported. A drop at 6000 ms never
     * retries. The retry path returns early because connectToDevice has already closed the old
     * GATT. A requested shutdown is checked before adapter state, so it wins even when Bluetooth
     * is also off.
     */
    private Device.ConnectionState resolveDisconnectState() {
        Device.ConnectionState result;
        if (getState() == Device.ConnectionState.CONNECTING && retryCount > 0
                && System.currentTimeMillis() - connectStartTime < 5000L) {
            retryCount--;
            connectToDevice();
            result = Device.ConnectionState.CONNECTING;
            String.format("Retrying connection to device: %s", this.getName());
            return result;
        }
        if (shutdownRequested) {
            result = Device.ConnectionState.DISCONNECTED;
            broadcastUnexpectedDisconnect("Device Shutdown", DeviceManager.DeviceEventListener.DisconnectReason.SHUTDOWN);
            shutdownRequested = false;
            String.format("Device Shutdown: %s", this.getName());
        } else if (isBluetoothEnabled()) {
            result = Device.ConnectionState.DISCONNECTED;
            broadcastUnexpectedDisconnect("Communication issue", DeviceManager.DeviceEventListener.DisconnectReason.UNKNOWN);
            String.format("Communication issue: %s", this.getName());
        } else {
            result = Device.ConnectionState.UNAVAILABLE;
            broadcastUnexpectedDisconnect("Bluetooth disabled.", DeviceManager.DeviceEventListener.DisconnectReason.NO_BLUETOOTH);
            String.format("Bluetooth disabled: %s", this.getName());
        }
        // Every non-retry outcome releases the GATT and empties the characteristic sets.
        closeGatt();
        return result;
    }

    /**
     * Reached when the protocol read reports -2; the connection is dropped and the device is
     * marked UNSUPPORTED.
     */
    private void handleUnsupported() {
        closeGatt();
        setState(Device.ConnectionState.UNSUPPORTED, System.currentTimeMillis());
    }

    /**
     * setProtocolType(0) installs a fresh DeviceInfoProtocol and sets protocolType to 0, while the
     * channel handler from any earlier session stays in place until a new type is read.
     */
    private void resetState() {
        clearCharacteristicSets();
        setProtocolType(0);
    }

    private void cancelPending() {
        QueuedOperation queuedOperation = this.connection;
        if (queuedOperation != null) {
            queuedOperation.cancel();
        }
    }

    /**
     * Any earlier GATT is closed first, so at most one is open per wrapper. autoConnect is false,
     * so Android makes a direct connection attempt. Each new GATT gets its own operation queue.
     */
    private void connectToDevice() {
        closeGatt();
        if (isBluetoothEnabled()) {
            Utils.logTiming(this, "New Gatt");
            gatt = this.device.connectGatt(getContext(), false, gattCallback);
            connection = new GattOperation(this.gatt, this);
            setState(Device.ConnectionState.CONNECTING, System.currentTimeMillis());
            return;
        }
        String str = "Bluetooth not enabled so NOT connecting " + getName();
        setState(Device.ConnectionState.UNAVAILABLE, System.currentTimeMillis());
    }

    /**
     * Also drops the advertisement listener, so it stays null after the first close.
     */
    private void closeGatt() {
        clearCharacteristicSets();
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        this.gatt = null;
        listener = null;
    }

    /**
     * Falls back to "unknown" for UUIDs never passed to registerSpecs.
     */
    private String lookupName(UUID uuid) {
        String name = uuidNames.get(uuid);
        return name == null ? "unknown" : name;
    }

    /**
     * Runs as a queued command placed after the handler's reads, so it executes once they have
     * been processed. If a required service is missing, the device is reported unsupported and
     * client notifications stay off.
     */
    private void finishInitialisation() {
        Utils.logTiming(this, "Start final initialisation");
        if (hasRequiredServices()) {
            setNotificationsEnabled(true);
            syncSensors();
            setReady(true);
            Utils.logTiming(this, "Ready");
            broadcastUpdated(System.currentTimeMillis());
        } else {
            broadcastUnsupported(getContext().getString(R.string.device_not_compatible), System.currentTimeMillis());
        }
    }

    /**
     * Both the label protocol and the channel handler must find every UUID they require; with no
     * open GATT the answer is false.
     */
    private boolean hasRequiredServices() {
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            List<BluetoothGattService> services = bluetoothGatt.getServices();
            return containsServices(services, protocol.getServiceUuids())
                    && containsServices(services, characteristicHandler.getServiceUuids());
        }
        return false;
    }

    private boolean isBluetoothEnabled() {
        return isAdapterEnabled(getContext());
    }

    private void inspectServices(List<BluetoothGattService> services) {
        for (BluetoothGattService service : services) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
                }
            }
        }
    }

    // True when the descriptor's bit for the mask agrees with whether the characteristic is in the set.
    private boolean matchesDescriptorState(BluetoothGattDescriptor descriptor, int mask, Set<BluetoothGattCharacteristic> handled) {
        byte[] value = descriptor != null ? descriptor.getValue() : null;
        byte state = value != null ? value[0] : 0;
        return ((state & mask) == mask) == handled.contains(descriptor.getCharacteristic());
    }

    /**
     * A missing BluetoothManager leaves the cache null, so the lookup is retried on the next call.
     */
    private static boolean isAdapterEnabled(Context context) {
        if (bluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        }
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    private void setNotificationsEnabled(boolean on) {
        clientNotificationsOn = on;
        Utils.logTiming(this, on ? "Client Notifications ON" : "Client Notifications OFF");
    }

    /**
     * Only registers local delivery on the Android side; it is called from onDescriptorWrite after
     * the remote configuration descriptor has been written.
     */
    private void enableNotification(BluetoothGattCharacteristic c) {
        gatt.setCharacteristicNotification(c, true);
    }

    /**
     * A linear scan matching both service and characteristic UUID; it returns the first match, or
     * null when no registered Binding matches.
     */
    private Binding findSpec(BluetoothGattCharacteristic c) {
        for (Binding r : registeredSpecs) {
            if (r.getServiceUuid().equals(c.getService().getUuid())
                    && r.getCharacteristicUuid().equals(c.getUuid())) {
                return r;
            }
        }
        return null;
    }

    @Override
    public int getSensorCount() {
        return characteristicHandler.getChannelCount();
    }

    /**
     * Besides locating the characteristic, sorts it into the operation sets by the flag bits in
     * spec.getFlags(). Example: FLAG_READ|FLAG_NOTIFY puts it in the all, read and notify sets.
     * When the service or characteristic is absent, it returns null and no set changes.
     */
    protected BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, Binding spec) {
        BluetoothGattCharacteristic found = null;
        if (gatt != null) {
            BluetoothGattService service = gatt.getService(spec.getServiceUuid());
            if (service != null) {
                List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : characteristics) {
                    if (spec.getCharacteristicUuid().equals(characteristic.getUuid())) {
                        found = characteristic;
                        break;
                    }
                }
            }
        }
        if (found != null) {
            allCharacteristics.add(found);
            int flags = spec.getFlags();
            if ((Binding.FLAG_READ & flags) != 0) {
                readCharacteristics.add(found);
            }
            if ((Binding.FLAG_WRITE & flags) != 0) {
                writeCharacteristics.add(found);
            }
            if ((Binding.FLAG_NOTIFY & flags) != 0) {
                notifyCharacteristics.add(found);
            }
            if ((flags & Binding.FLAG_INDICATE) != 0) {
                indicateCharacteristics.add(found);
            }
        }
        return found;
    }

    /**
     * Queues reads of every readable characteristic and then a command that broadcasts completion;
     * because the queue keeps order, the broadcast runs after those reads. Triggered by command
     * result 3.
     */
    public void toggleNotifications() {
        readAllCharacteristics();
        this.connection.enqueue(new QueuedOperation.Command() {
            @Override
            public boolean execute() {
                broadcastRefreshComplete(!notifying);
                return true;
            }

            @Override
            public void onResult(QueuedOperation.ResultStatus status) {
            }
        });
    }

    /**
     * Example output for value {49, 50}: "serviceUuid:charUuid (Battery Service:Battery Level)
     * value [49, 50]/12". The text part decodes the bytes with the platform default charset.
     */
    String describeCharacteristic(BluetoothGattCharacteristic characteristic) {
        String str;
        UUID uuid = characteristic.getUuid();
        UUID suid = characteristic.getService().getUuid();
        String sname = lookupName(suid);
        byte[] value = characteristic.getValue();
        String hval = "-";
        String cval = "-";
        if (value != null) {
            hval = Arrays.toString(value);
            cval = new String(value);
        }
        Binding spec = findSpec(characteristic);
        if (spec == null) {
            str = "unknown";
        } else {
            str = spec.getLabel();
        }
        return String.format("%s:%s (%s:%s) value %s/%s", suid.toString(), uuid.toString(), sname, str, hval, cval);
    }

    Set<BluetoothGattCharacteristic> getNotifyCharacteristics() {
        return notifyCharacteristics;
    }

    /**
     * Type 0 replaces only the label protocol. Type 1 installs RemoteSensorDevice, 2 or 3 install
     * SensorDevice, and 4 installs AltSensorDevice. Any other value, for example 7 when
     * protocolType is 2, keeps both the previous type and the previous handler.
     */
    void setProtocolType(int type) {
        if (type != 0) {
            if (type == 1) {
                this.characteristicHandler = new RemoteSensorDevice(this);
            } else if (type == 2 || type == 3) {
                this.characteristicHandler = new SensorDevice(this);
            } else if (type != 4) {
                type = protocolType;
            } else {
                this.characteristicHandler = new AltSensorDevice(this);
            }
        } else {
            this.protocol = new DeviceInfoProtocol(this);
        }
        protocolType = type;
    }

    void applyGattToProtocol(BluetoothGatt gatt) {
        protocol.onServicesDiscovered(gatt);
    }

    /**
     * Queues only the handler characteristics that findCharacteristic also placed in the read set,
     * meaning those whose Binding carries FLAG_READ.
     */
    void readProtocolCharacteristics(Collection<BluetoothGattCharacteristic> characteristics) {
        Set<BluetoothGattCharacteristic> readable = getReadCharacteristics();
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            if (readable.contains(characteristic)) {
                readCharacteristic(characteristic);
            }
        }
    }

    /**
     * The Set collapses duplicate specs, and a repeated UUID takes the name given by the later
     * entry.
     */
    void registerSpecs(List<Binding> specs, Map<UUID, String> uuids) {
        for (Binding spec : specs) {
            registeredSpecs.add(spec);
        }
        for (Map.Entry<UUID, String> entry : uuids.entrySet()) {
            uuidNames.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * A null characteristic prints a stack trace and yields false instead of throwing. A null
     * value, or one shorter than minLength (for example 3 bytes against a minimum of 4), also
     * yields false.
     */
    protected boolean hasMinLength(BluetoothGattCharacteristic characteristic, int minLength) {
        boolean valid = false;
        if (characteristic != null) {
            byte[] bytes = characteristic.getValue();
            if (bytes != null && bytes.length >= minLength) {
                valid = true;
            }
        } else {
            new IllegalArgumentException("checkMinLength called for null characteristic").printStackTrace();
        }
        return valid;
    }

    /**
     * Descriptor bit 1 must agree with notify membership and bit 2 with indicate
     * membership. Example: value 0x03 requires the characteristic to be in both sets.
     */
    boolean isNotifyDescriptorValid(BluetoothGattDescriptor d) {
        return matchesDescriptorState(d, 1, notifyCharacteristics)
                && matchesDescriptorState(d, 2, indicateCharacteristics);
    }

    @Override
    public String getSerial() {
        return protocol.getSerialNumber();
    }

    @Override
    public final String getName() {
        return device.getName();
    }

    /**
     * Compares UUIDs by their string form and returns false at the first required UUID that is
     * missing; an empty required array yields true.
     */
    boolean containsServices(List<BluetoothGattService> serviceList, UUID[] required) {
        for (UUID uuid : required) {
            boolean found = false;
            for (BluetoothGattService service : serviceList) {
                if (service.getUuid().toString().equals(uuid.toString())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example shape: "svc:char:desc (Battery Service:Battery Level[0]:unknown)"; the bracketed
     * number is the characteristic's instance id.
     */
    String describeDescriptor(BluetoothGattDescriptor descriptor) {
        UUID uuid = descriptor.getUuid();
        BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        UUID cuuid = characteristic.getUuid();
        UUID suuid = characteristic.getService().getUuid();
        String uname = lookupName(uuid);
        String sname = lookupName(suuid);
        Binding spec = findSpec(characteristic);
        String str = spec == null ? "unknown" : spec.getLabel();
        int instanceId = characteristic.getInstanceId();
        return String.format("%s:%s:%s (%s:%s[%d]:%s)", suuid.toString(), cuuid.toString(), uuid.toString(), sname, str, Integer.valueOf(instanceId), uname);
    }

    Set<BluetoothGattCharacteristic> getIndicateCharacteristics() {
        return indicateCharacteristics;
    }

    void applyProtocolGatt(BluetoothGatt gatt) {
        characteristicHandler.onServicesDiscovered(gatt);
    }

    boolean isProtocolEvent(BluetoothGattCharacteristic c) {
        return characteristicHandler.isCommandCharacteristic(c);
    }

    /**
     * A new attempt starts only when there is no GATT or the raw state is neither connecting nor
     * connected; each attempt refills the retry budget to 2 and restarts the 5 s window.
     */
    @Override
    public void connect() throws IllegalStateException, TransportException {
        if (device == null) {
            throw new IllegalStateException("BLEDevice: bad call to requestConnection");
        }
        Utils.logTiming(this, "Connection requested");
        if (gatt == null || !(connectionState == BluetoothGatt.STATE_CONNECTING || connectionState == BluetoothGatt.STATE_CONNECTED)) {
            retryCount = 2;
            connectStartTime = System.currentTimeMillis();
            connectToDevice();
        }
    }

    int getSensorTypeOf(BluetoothGattCharacteristic characteristic) {
        return characteristicHandler.getCommandResult(characteristic);
    }

    Set<BluetoothGattCharacteristic> getReadCharacteristics() {
        return readCharacteristics;
    }

    /**
     * Reports DISCONNECTED even when nothing was open. Any open GATT is closed, even mid-connection.
     */
    @Override
    public void disconnect() throws IllegalStateException {
        if (this.gatt != null) {
            Utils.logTiming(this, "Disconnection requested");
            closeGatt();
        }
        setState(Device.ConnectionState.DISCONNECTED, System.currentTimeMillis());
    }

    int getProtocolType() {
        return protocolType;
    }

    /**
     * Suppresses updates until finishInitialisation enables client notifications, so reads during
     * setup reach no listener.
     */
    @Override
    protected void broadcastUpdated(long updateTime) {
        if (clientNotificationsOn) {
            super.broadcastUpdated(updateTime);
        }
    }

    byte[] readValue(BluetoothGattCharacteristic characteristic) {
        return characteristicHandler.getCommandPayload(characteristic);
    }

    /**
     * Returns -1 while no type is known yet and -2 for an unsupported device; any other value is a
     * protocol type (see onCharacteristicRead).
     */
    int parseProtocolRead(BluetoothGattCharacteristic characteristic) {
        return protocol.getCharacteristicIndex(characteristic);
    }

    void readAllCharacteristics() {
        for (BluetoothGattCharacteristic characteristic : getReadCharacteristics()) {
            readCharacteristic(characteristic);
        }
    }

    void startInitialRead() {
        Utils.logTiming(this, "Start initial characteristic read");
        readAllCharacteristics();
    }

    @Override
    public String toString() {
        return "BLEDevice{mName='" + getName() + "', mAddress='" + getAddress()
                + "', mConnectionState=" + Utils.describe(getState())
                + ", mBatteryLevel=" + getBatteryLevel()
                + ", mRSSI=" + getRssi()
                + ", mSensorList=" + getSensors().toString()
                + ", mBluetoothDevice=" + Utils.describe(this.device)
                + ", mGattCallback=" + Utils.describe(this.gattCallback)
                + ", mGatt=" + Utils.describe(this.gatt) + '}';
    }

    OperationListener getConnection() {
        return connection;
    }

    @Override
    protected Sensor createSensor(int channel) {
        return new DeviceSensor(channel);
    }

    public int getBatteryLevel() {
        return protocol.getBatteryLevel();
    }

    /**
     * Every value is taken from whichever channel handler is current, looked up by channel index,
     * so sensors follow a protocol change without being rebuilt.
     */
    private class DeviceSensor extends AbstractSensor {
        private long lastUpdateTime = 0;

        private void setLastUpdate(long t) {
            this.lastUpdateTime = t;
        }

        @Override
        public float getCurrentValue() {
            // -9999 marks a disabled channel.
            return hasValue() ? characteristicHandler.getReading(getIndex()) : -9999.0f;
        }

        @Override
        public Device getInputType() {
            return BluetoothDeviceWrapper.this;
        }

        @Override
        public Sensor.InputType getModel() {
            return characteristicHandler.getType(getIndex());
        }

        public boolean hasValue() {
            return characteristicHandler.isChannelEnabled(getIndex());
        }

        private DeviceSensor(int channelCount) {
            super(channelCount);
        }
    }

    private class DeviceGattCallback extends BluetoothGattCallback {

        /**
         * Acts only when the type differs from the current one. The order matters: install the
         * handler, let it locate its characteristics in this GATT (filling the sets), queue their
         * reads, and then queue finishInitialisation so that it runs last.
         */
        private void onProtocolRead(BluetoothGatt gatt, int type) {
            if (type != getProtocolType()) {
                setProtocolType(type);
                applyProtocolGatt(gatt);
                Collection<BluetoothGattCharacteristic> characteristics =
                        ((BleDevice) characteristicHandler).getCharacteristics();
                Utils.logTiming(BluetoothDeviceWrapper.this, "Read protocol characteristics");
                readProtocolCharacteristics(characteristics);
                connection.enqueue(new QueuedOperation.Command() {
                    @Override
                    public boolean execute() {
                        finishInitialisation();
                        return true;
                    }

                    @Override
                    public void onResult(QueuedOperation.ResultStatus status) {
                    }
                });
            }
        }

        private void logChanged(BluetoothGattCharacteristic characteristic) {
            if (DeviceManager.verbose) {
                String.format("Characteristic changed for %s", describeCharacteristic(characteristic));
            }
        }

        private void logCharacteristicResult(String operation, BluetoothGattCharacteristic characteristic, int status) {
            if (DeviceManager.verbose) {
                if (status != 0) {
                    String.format("Characteristic %s failed for %s: code %d",
                            operation, describeCharacteristic(characteristic), status);
                } else {
                    String.format("Characteristic %s succeeded for %s",
                            operation, describeCharacteristic(characteristic));
                }
            }
        }

        private void logDescriptorResult(String operation, BluetoothGattDescriptor descriptor, int status) {
            if (DeviceManager.verbose) {
                if (status != 0) {
                    String.format("Descriptor %s failed for %s: code %d",
                            operation, describeDescriptor(descriptor), status);
                } else {
                    String.format("Descriptor %s succeeded for %s",
                            operation, describeDescriptor(descriptor));
                }
            }
        }

        /**
         * Command characteristics are dropped entirely while client notifications are off.
         * Otherwise, result 3 triggers a full refresh and result 2 marks a shutdown so the
         * following disconnect is reported as one. Other changes either update the battery level
         * or stamp the affected sensors' update time before the gated update broadcast.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            logChanged(characteristic);
            if (isProtocolEvent(characteristic)) {
                if (clientNotificationsOn) {
                    int commandResult = getSensorTypeOf(characteristic);
                    broadcastNotification(commandResult, BluetoothDeviceWrapper.this.readValue(characteristic), System.currentTimeMillis());
                    if (commandResult == 3) {
                        BluetoothDeviceWrapper.this.toggleNotifications();
                    }
                    if (commandResult == 2) {
                        BluetoothDeviceWrapper.this.shutdownRequested = true;
                    }
                }
                return;
            }
            long timestamp = System.currentTimeMillis();
            if (protocol.isBatteryCharacteristic(characteristic)) {
                broadcastBatteryLevel(getBatteryLevel(), timestamp);
            } else {
                for (Sensor s : BluetoothDeviceWrapper.this.getSensors()) {
                    if (characteristicHandler.isReadingForChannel(characteristic, s.getIndex())) {
                        ((DeviceSensor) s).setLastUpdate(timestamp);
                    }
                }
            }
            broadcastUpdated(timestamp);
        }

        /**
         * The queued operation is completed before parsing, so the next read can start whatever
         * the result. Type -2 marks the device unsupported, -1 is ignored, and any other value
         * goes to onProtocolRead.
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            logCharacteristicResult("read", characteristic, status);
            connection.complete();
            int type = parseProtocolRead(characteristic);
            if (type == -2) {
                BluetoothDeviceWrapper.this.handleUnsupported();
            } else if (type != -1) {
                onProtocolRead(gatt, type);
                broadcastUpdated(System.currentTimeMillis());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            logCharacteristicResult("write", characteristic, status);
            connection.complete();
        }

        /**
         * The raw state is recorded first so connect() sees it, and pending queue operations are
         * cancelled on every transition. On CONNECTED the sets and protocol are reset, client
         * notifications are switched off and discovery starts. Readiness is cleared for every
         * resulting state except CONNECTED.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Device.ConnectionState newState2;
            connectionState = newState;
            if (status != 0) {
                String.format("Connection to device '%s' (Address: %s) failed", getName(), getAddress());
            }
            cancelPending();
            String str2 = "BLE STATE : " + newState;
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                Utils.logTiming(BluetoothDeviceWrapper.this, "BLE State -> disconnected");
                newState2 = resolveDisconnectState();
            } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                Utils.logTiming(BluetoothDeviceWrapper.this, "BLE State -> connected - reset and start service discovery");
                resetState();
                newState2 = Device.ConnectionState.CONNECTED;
                setNotificationsEnabled(false);
                gatt.discoverServices();
            } else if (newState == BluetoothGatt.STATE_CONNECTING) {
                Utils.logTiming(BluetoothDeviceWrapper.this, "BLE State -> connecting");
                newState2 = Device.ConnectionState.CONNECTING;
            } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {
                Utils.logTiming(BluetoothDeviceWrapper.this, "BLE State -> disconnecting");
                newState2 = Device.ConnectionState.DISCONNECTING;
            } else {
                Utils.logTiming(BluetoothDeviceWrapper.this, "BLE State -> unknown");
                newState2 = Device.ConnectionState.UNKNOWN;
            }
            if (newState2 != Device.ConnectionState.CONNECTED) {
                setReady(false);
            }
            setState(newState2, System.currentTimeMillis());
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            logDescriptorResult("read", descriptor, status);
            connection.complete();
        }

        /**
         * Acts only on a successful write to the Client Characteristic Configuration descriptor
         * (0x2902). Local notification is enabled only when its bits agree with the notify and
         * indicate sets.
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            logDescriptorResult("write", descriptor, status);
            connection.complete();
            if (status == 0 && descriptor.getUuid().equals(clientConfigUuid)) {
                if (BluetoothDeviceWrapper.this.isNotifyDescriptorValid(descriptor)) {
                    BluetoothDeviceWrapper.this.enableNotification(descriptor.getCharacteristic());
                }
            }
        }

        /**
         * A failed read is recorded and broadcast as Integer.MIN_VALUE.
         */
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status != 0) {
                rssi = Integer.MIN_VALUE;
            }
            setRssi(rssi);
            broadcastRssi(rssi, System.currentTimeMillis());
        }

        /**
         * The status argument is not checked. At this point the protocol is the DeviceInfoProtocol
         * installed by resetState, so only its characteristics are located and read here; the
         * handler's characteristics follow in onProtocolRead.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Utils.logTiming(BluetoothDeviceWrapper.this, "Service discovery complete");
            List<BluetoothGattService> serviceList = gatt.getServices();
            inspectServices(serviceList);
            applyGattToProtocol(gatt);
            setState(Device.ConnectionState.CONNECTED, System.currentTimeMillis());
            startInitialRead();
        }
    }
}
