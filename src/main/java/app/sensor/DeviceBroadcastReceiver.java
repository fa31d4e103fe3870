/*
 * Turns local broadcasts about devices, scans and service requests back into calls on one
 * DeviceEventListener. onReceive routes on the action: deletions go straight to the listener,
 * intents carrying a device address are resolved to a Device and passed to dispatchDeviceEvent,
 * and scan completion and service-request completion without an address are decoded in onReceive.
 * Extra keys must match what the senders write, since a missing key quietly yields the getter's
 * default.
 */
package app.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DeviceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Receives every decoded event; it is also tested at runtime for DeviceEventListener2, the
     * only listener type that gets the cache events.
     */
    private DeviceManager.DeviceEventListener callback;
    private final String address;

    DeviceBroadcastReceiver(DeviceManager.DeviceEventListener callback, String address) {
        this.callback = callback;
        this.address = address;
    }

    /**
     * The transport type defaults to -100 when absent. DeviceManagerImpl sends this action after
     * removing the device from its registry, so only the address and type are passed on, not a
     * Device.
     */
    private void handleDeviceDeleted(Intent intent) {
        this.callback.onDeviceDeleted(
                intent.getStringExtra("uk.co.etiltd.thermalib.daddr"),
                intent.getIntExtra("uk.co.etiltd.thermalib.dtrntyp", -100));
    }

    private void handleScanComplete(Intent intent) {
        // The result travels as a Serializable enum; if the extra is missing it is null and the
        // short callback below reports -1.
        DeviceManager.ScanResult scanResult = (DeviceManager.ScanResult)intent.getSerializableExtra("uk.co.etiltd.thermalib.dscnerrnum");
        // Both overloads fire for one scan, the short form first: any result other than SUCCESS
        // collapses to -1, so a failed scan with 3 devices gives onScanComplete(-1, 3), then the
        // full form with transport type, result, count and message.
        this.callback.onScanComplete(
                scanResult == DeviceManager.ScanResult.SUCCESS? 0: -1,
                intent.getIntExtra("uk.co.etiltd.thermalib.dcount", 0));
        this.callback.onScanComplete(
                intent.getIntExtra("uk.co.etiltd.thermalib.dtrntyp", 0),
                scanResult,
                intent.getIntExtra("uk.co.etiltd.thermalib.dcount", 0),
                intent.getStringExtra("uk.co.etiltd.thermalib.dmsg"));
    }

    private void dispatchDeviceEvent(Device device, Intent intent) {
        if (device != null) {
            String action = intent.getAction();
            // BaseDevice.broadcast always stamps this extra; the manager's own broadcasts, such as
            // the new-device one, do not, so those use the time of receipt.
            long msec = intent.getLongExtra("uk.co.etiltd.thermalib.tmstmp", System.currentTimeMillis());

            if (action.equals("uk.co.etiltd.thermalib.dnew")) {
                this.callback.onNewDevice(device, msec);
            } else if (action.equals("uk.co.etiltd.thermalib.dcnxchng")) {
                // The state is read from the device when the broadcast is handled, not carried in
                // the intent, so two quick changes can both report the later state.
                this.callback.onDeviceConnectionStateChanged(device, device.getState(), msec);
            } else if (action.equals("uk.co.etiltd.thermalib.dmsg")) {
                String message = intent.getStringExtra("uk.co.etiltd.thermalib.dmsgcontent");
                this.callback.onMessage(device, message, msec);
            } else if (action.equals("uk.co.etiltd.thermalib.dupd")) {
                this.callback.onDeviceUpdated(device, msec);
            } else if (action.equals("uk.co.etiltd.thermalib.drfrcmplt")) {
                boolean userRequested = intent.getBooleanExtra("uk.co.etiltd.thermalib.usrref", false);
                this.callback.onRefreshComplete(device, userRequested, msec);
            } else if (action.equals("uk.co.etiltd.thermalib.drdy")) {
                this.callback.onDeviceReady(device, msec);
            } else if (action.equals("uk.co.etiltd.thermalib.dscncmplt")) {
                // Reached only for a scan-complete intent that carries an address; the manager's
                // scan broadcast has none and goes to handleScanComplete.
                this.callback.onScanComplete(
                        intent.getIntExtra("uk.co.etiltd.thermalib.dscnerrnum", 0),
                        intent.getIntExtra("uk.co.etiltd.thermalib.dcount", 0));
            } else if (action.equals("uk.co.etiltd.thermalib.dnot")) {
                this.callback.onDeviceNotificationReceived(device,
                        intent.getIntExtra("uk.co.etiltd.thermalib.dnotid", 0),
                        intent.getByteArrayExtra("uk.co.etiltd.thermalib.dnotpyld"),
                        msec);
            } else if (action.equals("uk.co.etiltd.thermalib.drssi")) {
                // No timestamp is passed; the default Integer.MIN_VALUE is the value BaseDevice
                // holds before any signal strength is known.
                this.callback.onRssiUpdated(device,
                        intent.getIntExtra("uk.co.etiltd.thermalib.drssival", Integer.MIN_VALUE));
            } else if (action.equals("uk.co.etiltd.thermalib.dbat")) {
                this.callback.onBatteryLevelReceived(device,
                        intent.getIntExtra("uk.co.etiltd.thermalib.dbatlev", 0),
                        msec);
            } else if (action.equals("uk.co.etiltd.thermalib.unxdscn")) {
                String message = intent.getStringExtra("uk.co.etiltd.thermalib.sysmsg");
                DeviceManager.DeviceEventListener.DisconnectReason reason =
                        (DeviceManager.DeviceEventListener.DisconnectReason)intent.getSerializableExtra("uk.co.etiltd.thermalib.ddr");
                // Both overloads run in order; the second adds the system message, null when none
                // was sent, and the Serializable reason.
                this.callback.onUnexpectedDeviceDisconnection(device, msec);
                this.callback.onUnexpectedDeviceDisconnection(device, message, reason, msec);
            } else if (action.equals("uk.co.etiltd.thermalib.dvrqaccmpl")) {
                boolean ok = intent.getBooleanExtra("uk.co.etiltd.thermalib.rqok", false);
                String message = intent.getStringExtra("uk.co.etiltd.thermalib.rqfailmsg");
                this.callback.onDeviceAccessRequestComplete(device, ok, message);
            } else if (action.equals("uk.co.etiltd.thermalib.dvrvaccmpl")) {
                boolean ok = intent.getBooleanExtra("uk.co.etiltd.thermalib.rqok", false);
                String message = intent.getStringExtra("uk.co.etiltd.thermalib.rqfailmsg");
                this.callback.onDeviceRevokeRequestComplete(device, ok, message);
            } else if (action.equals("uk.co.etiltd.thermalib.remotesc")) {
                this.callback.onRemoteSettingsReceived(device);
            } else if (action.equals("uk.co.etiltd.thermalib.cacheup")) {
                // The index defaults to 0; getSensor returns null for an index outside the sensor
                // list or at or beyond the sensor count, so onValueChanged may receive null.
                Sensor sensor = device.getSensor(intent.getIntExtra("uk.co.etiltd.thermalib.sensindex", 0));
                byte reason = intent.getByteExtra("uk.co.etiltd.thermalib.uptype", (byte)0);
                int count = intent.getIntExtra("uk.co.etiltd.thermalib.upcount", 0);
                if (this.callback instanceof DeviceManager.DeviceEventListener2) {
                    ((DeviceManager.DeviceEventListener2)this.callback).onValueChanged(sensor, reason, count);
                }
            }
            else if (action.equals("uk.co.etiltd.thermalib.cachefull")) {
                // The cast requires the device to be a BaseDevice; its getSensorCache returns null
                // unless a subclass overrides it.
                if (this.callback instanceof DeviceManager.DeviceEventListener2) {
                    ((DeviceManager.DeviceEventListener2)this.callback).onDataChanged(device, ((BaseDevice) device).getSensorCache());
                }
            }
            else {
                String message = "Unrecognised broadcast ignored: action=" + action;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Get the device address from the intent.
        String address = intent.getStringExtra("uk.co.etiltd.thermalib.daddr");
        // Deletion is checked before the address because its intent does carry an address, yet the
        // device has already left the manager's map, so the lookup path would find nothing.
        if (action.equals("uk.co.etiltd.thermalib.ddel")) {
            this.handleDeviceDeleted(intent);
        } else {
            if (address != null) {
                // Device event.
                Device device = DeviceManager.getInstance(context).getDeviceByAddress(address);
                // An unknown address still reaches dispatchDeviceEvent, which does nothing for a
                // null device.
                if (device == null) {
                    String.format("Received broadcast for unknown device: %s", address);
                }
                this.dispatchDeviceEvent(device, intent);
            } else if (action.equals("uk.co.etiltd.thermalib.dscncmplt")) {
                this.handleScanComplete(intent);
            } else if (action.equals("uk.co.etiltd.thermalib.svrqcmpl")) {
                // Service event broadcast
                int type = intent.getIntExtra("uk.co.etiltd.thermalib.dtrntyp", -1);
                // Defaults are type -1 and ok false; the message and API key are null when absent
                // and are passed through unchanged.
                boolean ok = intent.getBooleanExtra("uk.co.etiltd.thermalib.rqok", false);
                String message = intent.getStringExtra("uk.co.etiltd.thermalib.rqfailmsg");
                String apiKey = intent.getStringExtra("uk.co.etiltd.thermalib.apky");
                if (!ok) {
                    String.format("Service request failed, service %d, error: %s", type, message);
                }
                this.callback.onRequestServiceComplete(type, ok, message, apiKey);
            }
        }
    }
}
