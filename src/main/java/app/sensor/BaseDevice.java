package app.sensor;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base for devices: holds the address, transport type, connection state, readiness and sensor
 * list, and turns device events into local broadcasts carrying the device address. Equality is by
 * class, transport type and address.
 */
abstract class BaseDevice implements Device {

    /** The application context used in sending intents. */
    private final Context context;

    /**
     * Stays UNKNOWN until a subclass or setState assigns one, unless the four-argument constructor
     * sets a starting state.
     */
    private ConnectionState state = ConnectionState.UNKNOWN;

    private String address;

    private List<Sensor> sensors = new ArrayList<>();

    /**
     * Integer.MIN_VALUE means no signal strength has been recorded yet; the receiver uses the same
     * value as its default.
     */
    private int rssi = Integer.MIN_VALUE;
    private boolean ready = false;

    /**
     * Returns null here, so callers that pass the result on, as the cachefull dispatch does, must
     * allow for a null map.
     */
    protected HashMap<Sensor, ?> getSensorCache() {
        // No implementation, but useful in subclasses which have a cache.
        return null;
    }

    private int transportType = 0;

    void callUnimplemented(String method) {
        Utils.logUnimplemented(this, "Device." + method);
    }

    /**
     * Address may be null, as the simulated device passes it; equals and hashCode then throw
     * NullPointerException.
     */
    protected BaseDevice(Context context, String address, int transportType) {
        this.context = context;
        this.transportType = transportType;
        this.address = address;
    }

    /**
     * Setting the starting state directly sends no connection-change broadcast, unlike setState.
     */
    protected BaseDevice(Context context, String address, int transportType,
                         ConnectionState initialState) {
        this(context, address, transportType);
        this.state = initialState;
    }

    protected void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Base behaviour only logs the call; subclasses that really connect must override.
     */
    @Override
    public void connect() throws IllegalStateException, TransportException {
        callUnimplemented("requestConnection");
    }

    @Override
    public void disconnect() throws IllegalStateException {
        callUnimplemented("requestDisconnection");
    }

    public int getRssi() {
        return this.rssi;
    }

    protected Context getContext() {
        return this.context;
    }

    /**
     * Every device broadcast goes through here so that each one carries the event time. Delivery
     * is local to the process through LocalBroadcastManager.
     */
    private void broadcast(Intent intent, long msec) {
        intent.putExtra("uk.co.etiltd.thermalib.tmstmp", msec);
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    /**
     * Broadcast an RSSI value for this device.
     *
     * @param rssi Signal strength, or {@link Integer#MIN_VALUE}.
     * @param msec   Milliseconds when the value was received.
     */
    protected void broadcastRssi(int rssi, long msec) {
        Intent intent = new Intent("uk.co.etiltd.thermalib.drssi");
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        intent.putExtra("uk.co.etiltd.thermalib.drssival", rssi);
        broadcast(intent, msec);
    }

    /**
     * Broadcast a notification received from a device.
     *
     * @param notificationId A code which identifies the kind of notification.
     * @param payload        A byte-array which contains the notification data.
     * @param msec           Milliseconds when the notification was received
     */
    protected void broadcastNotification(int notificationId, byte[] payload, long msec) {
        Intent intent = new Intent("uk.co.etiltd.thermalib.dnot");
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        intent.putExtra("uk.co.etiltd.thermalib.dnotid", notificationId);
        intent.putExtra("uk.co.etiltd.thermalib.dnotpyld", payload);
        broadcast(intent, msec);
    }

    /**
     * Broadcast that the device has been updated
     *
     * @param msec Milliseconds when the device update event occurred.
     */
    protected void broadcastUpdated(long msec) {
        this.broadcastWithDeviceAddress("uk.co.etiltd.thermalib.dupd", msec);
    }

    /**
     * The state is set first, so a connection-change broadcast, if the state changed, goes out
     * before the message broadcast.
     */
    protected void broadcastUnsupported(String message, long msec) {
        this.setState(ConnectionState.UNSUPPORTED, msec);
        this.broadcastWithExtra("uk.co.etiltd.thermalib.dmsg",
                "uk.co.etiltd.thermalib.dmsgcontent", message, msec);
    }

    /**
     * Broadcasts an unexpected disconnection of the device, with the reason
     * and an optional system message.
     */
    protected void broadcastUnexpectedDisconnect(String message, DeviceManager.DeviceEventListener.DisconnectReason reason) {
        // The reason is put as a Serializable extra, and the receiver reads it back with
        // getSerializableExtra.
        Intent intent = new Intent("uk.co.etiltd.thermalib.unxdscn");
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        intent.putExtra("uk.co.etiltd.thermalib.ddr", reason);
        // The system message extra is left out when null; the receiver then reads null.
        if (message != null) {
            intent.putExtra("uk.co.etiltd.thermalib.sysmsg", message);
        }
        // Stamped with the current time, since callers give no event time.
        broadcast(intent, System.currentTimeMillis());
    }

    /**
     * Broadcast the refresh complete event.
     *
     * @param userInitiated Is true if the user initiated the refresh request.
     */
    protected void broadcastRefreshComplete(boolean userInitiated) {
        Intent intent = new Intent("uk.co.etiltd.thermalib.drfrcmplt");
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        intent.putExtra("uk.co.etiltd.thermalib.usrref", userInitiated);
        broadcast(intent, System.currentTimeMillis());
    }

    /**
     * Broadcast that the device is ready.
     */
    protected void broadcastReady() {
        this.broadcastWithDeviceAddress("uk.co.etiltd.thermalib.drdy", System.currentTimeMillis());
    }

    /**
     * Broadcast the battery level.
     *
     * @param level The battery level.
     */
    protected void broadcastBatteryLevel(int level, long msec) {
        Intent intent = new Intent("uk.co.etiltd.thermalib.dbat");
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        intent.putExtra("uk.co.etiltd.thermalib.dbatlev", level);
        broadcast(intent, msec);
    }

    private void broadcastWithExtra(String event, String extra, String extraValue, long msec) {
        Intent intent = new Intent(event);
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        intent.putExtra(extra, extraValue);
        broadcast(intent, msec);
    }

    /**
     * Broadcast a device related event.
     *
     * @param event   The intent action of the event.
     * @param msec      Time in milliseconds when the event occurred.
     */
    private void broadcastWithDeviceAddress(String event, long msec) {
        Intent intent = new Intent(event);
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        this.broadcast(intent, msec);
    }

    /**
     * True if the device is connected.
     *
     * @return True if the connection state is of this device is {@link ConnectionState#CONNECTED}.
     */
    @Override
    public boolean isConnected() {
        return this.state == ConnectionState.CONNECTED;
    }

    /*
    Set the connection state, broadcasting a change if the state changes.
     */
    void setState(ConnectionState state, long msec) {
        // A broadcast only goes out when the state really changes, so setting the same state twice
        // sends one event at most.
        ConnectionState prevState = this.state;
        this.state = state;
        if (prevState != this.state) {
            this.broadcastWithDeviceAddress("uk.co.etiltd.thermalib.dcnxchng", msec);
        }
    }

    /**
     * Get the unique address or device identifier.
     *
     * @return A String uniquely identifying this device.
     */
    @Override
    public  String getAddress() {
        return address;
    }

    /**
     * Get the transport type that provides the connection to the device.
     *
     * @return the transport type.
     *
     */
    @Override
    public int getTransportType() { return this.transportType; }

    /**
     * The device is ready when the application framework considers that the device
     * is ready for data requests.
     *
     * @return True if the device is ready, false if it is not connected.
     */
    public boolean isReady() {
        // Readiness is cleared lazily whenever the device is found not connected, so it never
        // reports ready while disconnected.
        if (this.state != ConnectionState.CONNECTED) {
            this.ready = false;
        }
        return this.ready;
    }

    void setReady(boolean ready) {
        if (ready) {
            // Ready can only be raised while connected, and the ready broadcast goes out once per
            // false-to-true change. Asking for ready when not connected is ignored.
            if (!this.ready && this.state == ConnectionState.CONNECTED) {
                this.ready = true;
                this.broadcastReady();
            }
        }
        else {
            this.ready = false;
        }
    }

    @Override
    public boolean equals(Object b) {
        boolean result = false;
        if (this == b) {
            result = true;
        }
        else if (b != null && b.getClass() == this.getClass()) {
            Device aDevice = (Device)b;
            result = this.getTransportType() == aDevice.getTransportType() &&
                    this.getAddress().equals(aDevice.getAddress());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses only the address, which fits equals since equal devices share an address.
        return this.getAddress().hashCode();
    }

    /**
     * Grows or shrinks the sensor list to getSensorCount(). Example: 2 held and a count of 4
     * creates sensors 2 and 3; 5 held and a count of 3 removes indexes 4 then 3.
     */
    protected final void syncSensors() {
        List<Sensor> sensors = this.getSensors();
        int sCount = this.getSensorCount();

        for (int i = 0; i < sCount; i++) {
            if (i >= sensors.size()) {
                addSensor(this.createSensor(i));
            }
        }
        // Removes from the end so the remaining indexes keep their meaning.
        for (int i = sensors.size(); i > sCount; i--) {
            sensors.remove(i -1);
        }
    }

    @Override
    public ConnectionState getState() {
        return this.state;
    }

    public abstract int getSensorCount();

    /**
     * Returns the live list, not a copy; syncSensors changes it in place.
     */
    @Override
    public final List<Sensor> getSensors() {
        return this.sensors;
    }

    protected abstract Sensor createSensor(int index);

    @Override
    public final Sensor getSensor(int index) {
        // Returns null, not an exception, for an index outside both the held list and the current
        // sensor count.
        if (index < 0 || index >= sensors.size()) return null;
        if (index < this.getSensorCount()) {
            return sensors.get(index);
        }
        return null;
    }

    protected final void addSensor(Sensor sensor) {
        this.sensors.add(sensor);
    }

    /**
     * Broadcast that the values of a sensor in the device have been updated.
     *
     * @param msec Milliseconds when the update occurred.
     * @param sensor The sensor
     * @param reason  The reason code
     * @param count The number of samples affected by the event.
     */
    protected void broadcastCacheUpdate(Sensor sensor, byte reason, int count, long msec) {
        Intent intent = new Intent("uk.co.etiltd.thermalib.cacheup");
        intent.putExtra("uk.co.etiltd.thermalib.daddr", this.getAddress());
        // The index extra is filled from getIndex(), which in AbstractSensor returns the
        // sensor's index. The receiver uses this value as an index for getSensor.
        intent.putExtra("uk.co.etiltd.thermalib.sensindex", sensor.getIndex());
        intent.putExtra("uk.co.etiltd.thermalib.uptype", reason);
        intent.putExtra("uk.co.etiltd.thermalib.upcount", count);
        broadcast(intent, msec);
    }
}
