/*
 * Robolectric tests of NorvolinProbeIF reading a SerialProbeStandIn through ProbeManager's
 * provider path. setUp resets LeProbeStandIn state, turns Bluetooth on, creates the service and
 * registers its binder so that binding the service returns it. start registers the shared Events
 * object, selects provider type 1 and starts it for the probe's full name. Events is written from
 * threads other than the test's, so the tests poll with AppHost.await instead of idling the
 * looper.
 */
package com.norvolin.android.probeif;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.norvolin.android.core.devices.ProbeManager;
import com.norvolin.android.core.devices.ProbeManagerFactory;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.LeProbeStandIn;
import com.norvolin.taskassistant.host.SerialProbeStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The classic probe service (provider type 1) reading a stand-in serial temperature probe. */
@RunWith(RobolectricTestRunner.class)
public class NorvolinProbeIFTest {
    private Application app;
    private ServiceController<NorvolinProbeIF> service;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        LeProbeStandIn.newProcess();
        LeProbeStandIn.enableBluetooth();
        app = RuntimeEnvironment.getApplication();
        // the system's part: binding the app's service hands out its binder
        service = Robolectric.buildService(NorvolinProbeIF.class).create();
        // Robolectric connects a bindService call only to a component registered here; the binder
        // comes from the created service's own onBind.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NorvolinProbeIF.class),
                service.get().onBind(new Intent(app, NorvolinProbeIF.class)));
    }

    @After
    public void tearDown() {
        // Ends the service built in setUp, so each test starts with a new one.
        service.destroy();
    }

    @Test
    public void serialProbeFramesArriveAsTemperaturesUntilTheProbeStopsAnswering() throws Exception {
        // The probe answers with 4.5 until told otherwise.
        SerialProbeStandIn probe = new SerialProbeStandIn("Serial Probe", "00:AA:BB:CC:DD:01", 4.5f);
        ProbeManager manager = start();
        // Both conditions are awaited, because a connected provider alone does not mean a frame
        // was decoded.
        AppHost.await(() -> manager.isProviderConnected() && events.temperatures.contains(4.5));
        // A changed temperature must arrive too, which shows that frames keep being read after the
        // first.
        probe.setTemperature(5.25f);
        AppHost.await(() -> events.temperatures.contains(5.25));

        probe.stopAnswering();
        // The flag is also set by onDeviceConnectionFailed, so either callback ends the wait.
        AppHost.await(() -> !manager.isProviderConnected() && events.disconnected);
    }

    @Test
    public void framesWithABadChecksumAreDropped() throws Exception {
        // The corrupt frames carry 99, so seeing 99 later would mean a bad frame got through.
        SerialProbeStandIn probe = new SerialProbeStandIn("Serial Probe", "00:AA:BB:CC:DD:01", 99f);
        probe.corruptAnswers(true);
        ProbeManager manager = start();
        // Waits for at least three answers, so the service has had several chances to accept a bad
        // frame before the empty check.
        AppHost.await(() -> probe.answered() >= 3);
        assertTrue(events.temperatures.isEmpty());
        // The temperature changes before checksums are made good, so no valid frame ever carries
        // 99.
        probe.setTemperature(4.5f);
        probe.corruptAnswers(false);
        AppHost.await(() -> events.temperatures.contains(4.5));
        assertFalse(events.temperatures.contains(99.0));
        // The bad frames did not cost the connection: the provider counts as connected once good
        // frames flow.
        AppHost.await(manager::isProviderConnected);
    }

    private ProbeManager start() {
        ProbeManager manager = ProbeManagerFactory.getManager(app);
        manager.addConnectionListener(events);
        manager.registerDataListener(events);
        manager.setProvider(1, app);
        // The name is the probe's name followed by its address in parentheses.
        manager.startProvider(3, "Serial Probe (00:AA:BB:CC:DD:01)");
        return manager;
    }

    private static final class Events implements ProbeManager.DataListener, ProbeManager.ConnectionListener {
        /**
         * A copy-on-write list, so the test thread can read it while callbacks add to it.
         */
        final List<Double> temperatures = new CopyOnWriteArrayList<>();
        /**
         * Volatile, so a write from a callback thread is seen by the polling condition.
         */
        volatile boolean disconnected;

        @Override public void onTemperatureMeasurementReceived(double temperature) { temperatures.add(temperature); }
        @Override public void onDeviceDisconnected() { disconnected = true; }
        @Override public void onDeviceConnectionFailed() { disconnected = true; }
        @Override public void onETILTDButtonPressed(double value) { }
        @Override public void onProbeChannelChanged(int channel) { }
        @Override public void onProbeMeasurementCompleted() { }
        @Override public void onProbeStatusChanged(int status) { }
        @Override public void onProbeTypeChanged(int type) { }
        @Override public void onBatteryLevelReceived(int batteryLevel) { }
        @Override public void onContaminationMeasurementReceived(double v1, double v2, double v3, double v4, int unit) { }
        @Override public void onUnsupportedProbe() { }
        @Override public void onDeviceConnected() { }
        @Override public void onDeviceConnecting() { }
        @Override public void onDeviceDisconnecting() { }
        @Override public void onDeviceInitializing() { }
    }
}
