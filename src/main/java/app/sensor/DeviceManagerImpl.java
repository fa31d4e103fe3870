/*
 * Keeps one process-wide registry of devices and of the transport adapters that find them, and
 * reports changes as local broadcasts. createInstance builds the single instance from the
 * application context, and the constructor creates an adapter for each supported transport,
 * dropping any that fail. Adapters call back through onDeviceFound, onScanFinished and
 * onDeviceUpdated2; the last registers new devices in the list and address map together.
 * invokeService registers a DeviceBroadcastReceiver that turns the broadcasts back into listener
 * calls, and dispatchEvent unregisters it.
 */
package app.sensor;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class DeviceManagerImpl extends DeviceManager implements TransportAdapter.TransportAdapterListener {
    /**
     * Set once inside the synchronized createInstance; later calls return it whatever context or
     * flag they pass.
     */
    private static DeviceManagerImpl instance = null;

    private Context context;
    /**
     * Concurrent collections, so reads can overlap registration and removal; iterating the
     * copy-on-write list sees a snapshot and never throws ConcurrentModificationException.
     */
    private final Map<String, Device> devicesByAddress = new ConcurrentHashMap<>();
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private boolean verbose2;

    // Bluetooth LE only.
    private List<Integer> supportedTransports = Arrays.asList(1);
    /**
     * One adapter per transport type, filled lazily by createAdapter; a plain HashMap, unlike the
     * device collections.
     */
    private final Map<Integer, TransportAdapter> adapters = new HashMap<>();

    private DeviceManagerImpl(Context context, boolean verbose) {
        this.context = context;
        this.verbose2 = verbose;
        this.initTransports();
    }

    static DeviceManager getInstance2(Context context) {
        return createInstance(context, false);
    }

    /**
     * The null check applies only on first creation; once the instance exists, a null context is
     * accepted and the existing instance returned. Only the application context is stored, never
     * the one passed in.
     */
    private static synchronized DeviceManager createInstance(Context context, boolean verbose) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context is null");
            }
            instance = new DeviceManagerImpl(context.getApplicationContext(), verbose);
            String message = "Version " + instance.getVersion();
        }
        return instance;
    }

    /**
     * Create one of each transport adapter as required.
     *
     * @param transportType The required transport type.
     * @return Either a new transport for the required transport type, or an existing
     * transport if one has been created, or null if none can be created.
     */
    private TransportAdapter createAdapter(int transportType) {
        // Returns the cached adapter if present; otherwise builds one only for a type that is in
        // supportedTransports and covered by the switch. With supportedTransports [1],
        // createAdapter(128) returns null before the switch, so the simulation adapter is not
        // built. A TransportException also yields null and nothing is cached, so a later call for
        // a still-supported type tries again.
        TransportAdapter adapter = adapters.get(transportType);
        // If no existing adapter, create one.
        if (adapter == null) {
            // Make sure the requested transport adapter type is supported
            // in the configuration.
            if (this.supportedTransports.contains(transportType)) {
                try {
                    switch (transportType) {
                        case 1: // Bluetooth LE
                            adapter = BluetoothTransport.create(this.context, this, this.verbose2);
                            break;

                        case 2: // Cloud service
                            adapter = CloudTransport.getInstance(this.context, this);
                            break;

                        case 128: // Simulated
                            adapter = new SimulationAdapter(this.context, "SimulationAdapter", this);
                            break;

                        default:
                            break;
                    }
                } catch (TransportException e) {
                    String message = "COULD NOT CREATE TRANSPORT ADAPTER FOR: " +
                            Utils.transportName(transportType) + ": " +
                            e.getMessage();
                    adapter = null;
                }
            }
        }
        if (adapter != null) {
            this.adapters.put(transportType, adapter);
        }
        return adapter;
    }

    /**
     * Broadcast an event when a scan completes.
     *
     * @param transportType The transport type from which the scan results were received.
     * @param scanResult    The result of the scan.
     * @param deviceCount   The number of devices reported by the scan.
     * @param message       A message for a failed scan, otherwise null.
     */
    private void broadcastScanComplete(int transportType,
                                       ScanResult scanResult,
                                       int deviceCount,
                                       String message) {
        // No address extra is added, so receivers route this action to handleScanComplete; the
        // message may be null.
        this.sendBroadcast(new Intent("uk.co.etiltd.thermalib.dscncmplt")
                .putExtra("uk.co.etiltd.thermalib.dtrntyp", transportType)
                .putExtra("uk.co.etiltd.thermalib.dcount", deviceCount)
                .putExtra("uk.co.etiltd.thermalib.dscnerrnum", scanResult)
                .putExtra("uk.co.etiltd.thermalib.dmsg", message));
    }

    /**
     * Carries only the address; without a timestamp extra the receiver uses its time of receipt.
     */
    private void broadcastDeviceNew(Device device) {
        this.sendBroadcast(new Intent("uk.co.etiltd.thermalib.dnew")
            .putExtra("uk.co.etiltd.thermalib.daddr", device.getAddress()));
    }

    /**
     * LocalBroadcastManager returns true only if at least one registered receiver matched the
     * intent.
     */
    private boolean sendBroadcast(Intent intent) {
        return LocalBroadcastManager.getInstance(this.getContext()).sendBroadcast(intent);
    }

    /**
     * The transport type travels in the intent because forgetDevice sends this after removing the
     * device, so receivers cannot look it up.
     */
    private void broadcastDeviceDeleted(Device device) {
        this.sendBroadcast(new Intent("uk.co.etiltd.thermalib.ddel")
                .putExtra("uk.co.etiltd.thermalib.daddr", device.getAddress())
                .putExtra("uk.co.etiltd.thermalib.dtrntyp", device.getTransportType()));
    }

    private boolean ensureTransport(int transportType) {
        // The contains check comes first, so an unsupported type never reaches createAdapter.
        boolean result = this.supportedTransports.contains(transportType) &&
                this.createAdapter(transportType) != null;
        if (!result) {
            String message = "Couldn't get transport adapter for " + Utils.transportName(transportType);
        }
        return result;
    }

    private void broadcastRemoteSettings(Device device) {
        this.sendBroadcast(new Intent("uk.co.etiltd.thermalib.remotesc")
                .putExtra("uk.co.etiltd.thermalib.daddr", device.getAddress())
                .putExtra("uk.co.etiltd.thermalib.dtrntyp", device.getTransportType()));
    }

    /**
     * Initialise the communication transport(s).
     *
     * Creates an adapter for each supported transport; if any cannot be created,
     * the supported transports are reduced to those that could.
     */
    private void initTransports() {
        // A new list is built rather than removing from the old one, which Arrays.asList made
        // fixed-size. If the Bluetooth LE adapter throws, temp stays empty, sizes 1 and 0 differ,
        // and supportedTransports becomes empty, so later ensureTransport(1) fails without
        // retrying.
        List<Integer> temp = new ArrayList<>();
        for (Integer transportId: this.getSupportedTransports()) {
            if (this.ensureTransport(transportId)) {
                String message = "Transport added: " + Utils.transportName(transportId);
                temp.add(transportId);
            }
        }
        // If any requested adapters were not installed, keep only those which were.
        if (temp.size() != this.getSupportedTransports().size()) {
            String.format("%d requested transports cannot be supported", this.getSupportedTransports().size() - temp.size());
            this.supportedTransports = temp;
        }
    }

    private void registerDevice(Device device) {
        // contains uses BaseDevice.equals, which matches class, transport type and address, so a
        // second object for the same device is neither added nor announced again.
        if (!this.devices.contains(device)) {
            this.devices.add(device);
            this.devicesByAddress.put(device.getAddress(), device);
            this.broadcastDeviceNew(device);
        }
    }

    /**
     * Only announces remote settings; the device is not added to the registry here.
     */
    @Override
    public void onDeviceFound(TransportAdapter reporter, Device device) {
        // Let the application know that remote settings were received.
        this.broadcastRemoteSettings(device);
    }

    @Override
    public void onScanFinished(TransportAdapter reporter, ScanResult scanResult, List<Device> deviceList) {
        // A null list counts as zero devices, and a message is built only for a non-success
        // result.
        int devCount = deviceList == null? 0: deviceList.size();
        int errCode = scanResult == ScanResult.SUCCESS? 0: -1;
        this.broadcastScanComplete(reporter.getTransportType(),
                scanResult,
                devCount,
                errCode == 0? null: String.format("Scan failed: %s", scanResult.getDescription()));
    }

    @Override
    public void onDeviceUpdated2(TransportAdapter reporter, Device device) {
        // Only unregistered devices trigger anything: registerDevice announces the new device
        // first, then the update broadcast follows. Known devices produce no broadcast here.
        if (device != null && !this.devices.contains(device)) {
            this.registerDevice(device);
            // Let the application know that the device has been
            // updated.
            ((BaseDevice) device).broadcastUpdated(System.currentTimeMillis());
        }
    }

    @Override
    public boolean forgetDevice(Device device) {
        boolean result;
        // Disconnects a connected device first, then removes it from list and map before
        // broadcasting, so when the deletion arrives the address no longer resolves. An unknown
        // device returns false with no broadcast.
        if (devices.contains(device)) {
            if (device.isConnected()) {
                device.disconnect();
            }
            devices.remove(device);
            this.devicesByAddress.remove(device.getAddress());
            this.broadcastDeviceDeleted(device);
            result = true;
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public void dispatchEvent(Object arg) {
        // Pairs with invokeService: pass the receiver it returned to stop its callbacks.
        BroadcastRegistry.unregister(this.getContext(), arg);
    }

    protected Context getContext() {
        return this.context;
    }

    /* -------------------------------------------------------------
     * Public interface methods.
     * ------------------------------------------------------------- */

    @Override
    public List<Device> getDevices() {
        // Returns the live list, not a copy; iterating it gives a snapshot.
        return devices;
    }

    @Override
    public Device getDeviceByAddress(String address) {
        return this.getDeviceByAddress2(address);
    }

    public Device getDeviceByAddress2(String address) {
        // Null or empty addresses return null before the lookup, which matters because
        // ConcurrentHashMap.get throws on a null key.
        return (address == null || address.equals(""))? null: this.devicesByAddress.get(address);
    }

    @Override
    public Device getDeviceByAddressAndType(String address, int transportType) {
        Device result = null;
        // Both address and type must match: a device registered under "A" with type 1 is found for
        // ("A", 1) but not for ("A", 2).
        if (address != null && address.length() != 0) {
            Device temp = this.getDeviceByAddress2(address);
            if (temp != null && temp.getTransportType() == transportType) {
                result = temp;
            }
        }
        return result;
    }

    public List<Integer> getSupportedTransports() {
        return this.supportedTransports;
    }

    @Override
    public boolean isFilterMatch(int pattern, int sleepMsec) {
        // The pattern is used as a transport type: the adapter is created on demand, false is
        // returned if none can be made, and otherwise the result of its startScan with sleepMsec.
        TransportAdapter adapter = this.createAdapter(pattern);
        boolean result;
        if (adapter == null) {
            result = false;
        } else {
            result = adapter.startScan(sleepMsec);
            String message = "Scan started with response = " + result;
        }
        return result;
    }

    @Override
    public Object invokeService(DeviceEventListener callback, String address) {
        // Rejected before any receiver is built or registered.
        if (callback == null) {
            throw new IllegalArgumentException("Can not register null callback");
        }

        DeviceBroadcastReceiver listener = new DeviceBroadcastReceiver(callback, address);

        BroadcastRegistry.register(this.getContext(), listener);
        return listener;
    }

    @Override
    public boolean isReady() {
        int count = 0;
        // Calls stopPlatformScan on every adapter created so far and returns true if at least one
        // reports stopping; an idle SimulationAdapter gives false, a running one gives true and
        // reports SUCCESS.
        for (TransportAdapter adapter: this.adapters.values()) {
            if (adapter.stopPlatformScan()) {
                count++;
            }
        }
        return count > 0;
    }

    public String getVersion() {
        return "2.0.1";
    }
}
