/*
 * Drives the Bluetooth probe-temperature action end to end: a LeProbeStandIn advertises a probe,
 * the app's scan dialog lists it, the test picks it, and readings sent from the probe update the
 * screen live. One test saves through the probe's own button and checks that a reading below the
 * 63..90 °C range is flagged. The other stops the probe answering and saves its last reading with
 * the screen's probe button. openAndConnect stores the activity in a field the tests read
 * afterwards, so each test calls it first.
 */
package com.norvolin.taskassistant.main.ui.probetemperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.LeProbeStandIn;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.utils.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.HaccpServer;

@RunWith(RobolectricTestRunner.class)
public class ProbeTemperatureTest {
    /** Finn Grill's task "Hot holding": target "Hot counter", action 580 probe temperature 63..90 °C. */
    private static final String PIN = "8642";

    @Test
    public void probeActionConnectsAFoundProbeShowsItLiveAndSavesOnTheProbesButton() throws Exception {
        LeProbeStandIn probe = openAndConnect();
        View root = activity.getWindow().getDecorView();
        TextView value = root.findViewById(R.id.measurement_temp_result_label);
        // 75.0 lies inside 63..90 °C, so the deviation marker stays invisible.
        probe.sendReading(75.0f);
        ShadowLooper.idleMainLooper();
        assertEquals("75.0", value.getText().toString());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.deviation).getVisibility());
        // The label rounds to one decimal (58.36 shows as 58.4); the value is below 63, so the
        // deviation marker appears.
        probe.sendReading(58.36f);
        ShadowLooper.idleMainLooper();
        assertEquals("58.4", value.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.deviation).getVisibility());

        probe.pressButton();
        ShadowLooper.idleMainLooper();
        // The saved value keeps two decimals of the raw reading, "58.36", not the rounded label.
        assertTrue(saved("58.36").get("deviation").getAsBoolean());
    }

    /**
     * Set by openAndConnect and read by the tests; JUnit creates a new instance for each test, so
     * nothing carries over between tests.
     */
    private MeasurementActivity activity;

    /** From the app's start to the probe action, picking the probe the scan found. */
    private LeProbeStandIn openAndConnect() throws Exception {
        LeProbeStandIn.newProcess();
        LeProbeStandIn.enableBluetooth();
        // The probe advertises before login, so it is already present when the app scans.
        LeProbeStandIn probe = new LeProbeStandIn("Thermapen Blue", "00:11:22:33:44:55", "B1234", "1.0").advertise();
        activity = AppHost.logIn(PIN).get();
        View root = activity.getWindow().getDecorView();
        tap(root, "Hot holding");
        tap(root, "Hot counter");
        // Either the task opens the probe screen directly or the action list shows a "Food
        // temperature" row; the if below taps that row only in the second case.
        AppHost.await(() -> current(activity) instanceof ProbeTemperature || find(root, "Food temperature") != null);
        if (!(current(activity) instanceof ProbeTemperature)) {
            tap(root, "Food temperature");
        }
        AppHost.await(() -> current(activity) instanceof ProbeTemperature);

        // Advances the looper's clock by ten seconds, so work posted for later runs and the dialog
        // of found devices is filled.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The dialog of found devices is read from the DialogManager singleton; its first entry
        // must be the advertised probe's name.
        ListView found = DialogManager.INSTANCE.getDialog().getListView();
        assertEquals("Thermapen Blue", found.getAdapter().getItem(0));
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        ShadowLooper.idleMainLooper();
        // Compares resource ids, taken through Robolectric's drawable shadow, because drawables
        // themselves cannot be compared by value.
        assertEquals(R.drawable.ic_bluetooth_connected_24dp, btIcon(activity));
        return probe;
    }

    @Test
    public void aProbeThatStopsAnsweringShowsDisconnectedAndOkSavesItsLastReading() throws Exception {
        LeProbeStandIn probe = openAndConnect();
        View root = activity.getWindow().getDecorView();
        probe.sendReading(70.0f);
        ShadowLooper.idleMainLooper();
        probe.stopAnswering();
        ShadowLooper.idleMainLooper();
        // Once the probe stops answering, the toolbar icon returns to the plain Bluetooth icon and
        // the live label shows "-".
        assertEquals(R.drawable.ic_bluetooth_24dp, btIcon(activity));
        assertEquals("-", ((TextView) root.findViewById(R.id.measurement_temp_result_label)).getText().toString());

        root.findViewById(R.id.measurement_probe_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The last reading, 70.0, is saved as "70.00"; it lies inside 63..90, so there is no
        // deviation.
        assertFalse(saved("70.00").get("deviation").getAsBoolean());
    }

    /** Waits for the server stand-in to hold the probe action's measurement with this value. */
    private static JsonObject saved(String value) throws Exception {
        // The same wait as ActionPath.stored, fixed to action 580; AppHost.start is used here to
        // obtain the HaccpServer.
        HaccpServer server = AppHost.start();
        JsonObject[] saved = new JsonObject[1];
        AppHost.await(() -> {
            // Scans every measurement on each poll and keeps the last match; the wait ends once
            // one is found.
            for (JsonObject m : server.measurements()) {
                if (m.get("action").getAsInt() == 580 && m.get("value").getAsString().equals(value)) {
                    saved[0] = m;
                }
            }
            return saved[0] != null;
        });
        return saved[0];
    }

    /**
     * Returns the resource id the toolbar's Bluetooth status icon was created from.
     */
    private static int btIcon(MeasurementActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_bt_status);
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    private static Fragment current(MeasurementActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Waits for the text to appear, then climbs to the nearest ancestor with a click listener,
     * since a list row rather than its label usually handles the click.
     */
    private static void tap(View root, String text) {
        AppHost.await(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; isShown skips hidden
     * views, such as those on pages not on screen.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
