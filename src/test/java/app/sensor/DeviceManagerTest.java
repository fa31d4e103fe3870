/*
 * Robolectric tests that drive the probe stack end to end through LeProbeStandIn. setUp starts a
 * new LeProbeStandIn process with Bluetooth on. Each test advertises a probe, scans for it or
 * connects to it, then pushes readings, battery levels, button presses and silence from the probe
 * side. Every such step is followed by idling the main looper, because callbacks are posted there
 * and the assertions would otherwise run before them. The connect helpers go below ProbeManager to
 * DeviceManager and BluetoothDeviceWrapper, to check each device's protocol, state and sensor
 * values.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvolin.android.core.devices.ProbeManager;
import com.norvolin.android.core.devices.ProbeManagerFactory;
import com.norvolin.android.core.models.Probe;
import com.norvolin.taskassistant.host.LeProbeStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Bluetooth LE probe engine on a stand-in probe: scan, GATT, protocol, readings, events. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        LeProbeStandIn.newProcess();
        LeProbeStandIn.enableBluetooth();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void scannedProbeConnectsAndItsEventsReachProbeManagerListeners() {
        // advertise returns the probe itself, so it can be built and made visible to the scan in
        // one expression.
        LeProbeStandIn probe = new LeProbeStandIn("Thermapen Blue", "00:11:22:33:44:55", "B1234", "1.0").advertise();
        ProbeManager manager = ProbeManagerFactory.getManager(app);
        Events events = new Events();
        manager.scanBtLEProbes(events, app);
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.found.size());
        // getFullName is the advertised name followed by the Bluetooth address in parentheses.
        assertEquals("Thermapen Blue (00:11:22:33:44:55)", events.found.get(0).getFullName());

        // Listeners are registered around the connect call, so connection events and all data
        // events from the first reading on land in events.log.
        manager.addConnectionListener(events);
        manager.autoConnectThermapen(events.found.get(0), app);
        manager.registerDataListener(events);
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isProviderConnected());
        // Drops the connection events collected so far, so the expected list below starts with the
        // first reading.
        events.log.clear();

        probe.sendReading(4.5f);
        ShadowLooper.idleMainLooper();
        probe.sendBattery(55);
        ShadowLooper.idleMainLooper();
        // A press is expected to give a temperature event and then a button event, both carrying
        // the last reading, 4.5.
        probe.pressButton();
        ShadowLooper.idleMainLooper();
        // Once the probe stops answering, the manager reports a disconnect and isProviderConnected
        // turns false.
        probe.stopAnswering();
        ShadowLooper.idleMainLooper();
        // Only the first five entries are compared, so events logged after the disconnect do not
        // fail the test.
        assertEquals(Arrays.asList("temperature 4.5", "battery 55", "temperature 4.5", "button 4.5", "disconnected"),
                events.log.subList(0, 5));
        assertFalse(manager.isProviderConnected());
    }

    @Test
    public void protocolFollowsTheHardwareRevision() {
        // Each call uses a new address, so each device is its own connection. The expected
        // protocol comes from the hardware revision alone: "1.0" gives 3, "1.1" gives 4, "Dev9"
        // gives 1 and "Dev10" gives 2.
        assertEquals(3, connect("1.0", "00:11:22:33:44:01").getProtocolType());
        assertEquals(4, connect("1.1", "00:11:22:33:44:02").getProtocolType());
        assertEquals(1, connect("Dev9", "00:11:22:33:44:03").getProtocolType());
        assertEquals(2, connect("Dev10", "00:11:22:33:44:04").getProtocolType());
        // An unlisted revision such as "2.0" gets no protocol; the device ends in the UNSUPPORTED
        // state instead.
        assertEquals(Device.ConnectionState.UNSUPPORTED, connect("2.0", "00:11:22:33:44:05").getState());
    }

    @Test
    public void readingsDecodeAndUnusableOnesReadAsNoReading() {
        LeProbeStandIn probe = new LeProbeStandIn("Thermapen Blue", "00:11:22:33:44:06", "B6", "1.0").advertise();
        // The first sensor of the connected device holds the latest decoded value.
        Sensor sensor = connect(probe).getSensors().get(0);
        probe.sendReading(-18.25f);
        ShadowLooper.idleMainLooper();
        // A delta of 0 demands the exact float, so the decode must keep the quarter degree.
        assertEquals(-18.25f, sensor.getCurrentValue(), 0f);
        probe.sendNoReading();
        ShadowLooper.idleMainLooper();
        // -9999 is the value the sensor reports after the probe says it has no reading.
        assertEquals(-9999f, sensor.getCurrentValue(), 0f);
        probe.sendReading(1500f); // beyond a type-K thermocouple's range
        ShadowLooper.idleMainLooper();
        // An out-of-range value is not passed through; it reads as the same -9999 as an explicit
        // no-reading frame.
        assertEquals(-9999f, sensor.getCurrentValue(), 0f);
    }

    private BluetoothDeviceWrapper connect(String hardwareRevision, String address) {
        // Only the revision and the address vary between calls; for example, revision "1.1" gives
        // the name "Probe 1.1" with serial "S".
        return connect(new LeProbeStandIn("Probe " + hardwareRevision, address, "S", hardwareRevision).advertise());
    }

    private BluetoothDeviceWrapper connect(LeProbeStandIn probe) {
        // Goes straight to DeviceManager.getInstance rather than through ProbeManagerFactory, so
        // the test sees the BluetoothDeviceWrapper objects beneath the probe API.
        DeviceManager manager = DeviceManager.getInstance(app);
        manager.isReady();
        assertTrue(manager.isFilterMatch(1, 10));
        ShadowLooper.idleMainLooper();
        // The look-up uses the address of the probe's device, so the probe must have been
        // advertised before this point.
        BluetoothDeviceWrapper device = (BluetoothDeviceWrapper) manager.getDeviceByAddress(probe.device.getAddress());
        try {
            device.connect();
        } catch (TransportException e) {
            // A transport failure becomes a test failure, with the original exception as its
            // cause.
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return device;
    }

    /**
     * One object serves as the scan, data and connection listener. The callbacks the tests check
     * append short strings to log so their order can be asserted; the others do nothing.
     */
    private static final class Events implements ProbeManager.ScanListener, ProbeManager.DataListener, ProbeManager.ConnectionListener {
        final List<Probe> found = new ArrayList<>();
        final List<String> log = new ArrayList<>();

        /**
         * Found probes go to their own list, not to log.
         */
        @Override public void onNewDeviceFound(Probe device) { found.add(device); }
        @Override public void onScanReady(int size, boolean success) { log.add("scan ready " + size); }
        @Override public void onETILTDButtonPressed(double value) { log.add("button " + value); }
        @Override public void onProbeChannelChanged(int channel) { }
        @Override public void onProbeMeasurementCompleted() { }
        @Override public void onProbeStatusChanged(int status) { }
        @Override public void onProbeTypeChanged(int type) { }
        @Override public void onBatteryLevelReceived(int batteryLevel) { log.add("battery " + batteryLevel); }
        @Override public void onTemperatureMeasurementReceived(double temperature) { log.add("temperature " + temperature); }
        @Override public void onContaminationMeasurementReceived(double v1, double v2, double v3, double v4, int unit) { }
        @Override public void onUnsupportedProbe() { log.add("unsupported"); }
        @Override public void onDeviceConnected() { log.add("connected"); }
        @Override public void onDeviceConnecting() { log.add("connecting"); }
        @Override public void onDeviceConnectionFailed() { log.add("failed"); }
        @Override public void onDeviceDisconnected() { log.add("disconnected"); }
        @Override public void onDeviceDisconnecting() { log.add("disconnecting"); }
        @Override public void onDeviceInitializing() { log.add("initializing"); }
    }
}
