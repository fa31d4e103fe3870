/*
 * Robolectric tests that drive the probe list screen through its menu and rows and check what a
 * user would see: row texts, toasts, a snackbar and the activities it starts. Bluetooth begins off
 * in each test, and the second test relies on this to see the enable request. The helpers at the
 * bottom measure and lay out the RecyclerView by hand before reading it, because only laid-out
 * children can be read. rows() joins each row's two text lines with " | ", so a whole row compares
 * as one string.
 */
package com.norvolin.android.core.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.android.core.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.LeProbeStandIn;
import com.norvolin.taskassistant.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProbeListActivityTest {

    /**
     * Both calls run before every test, so no adapter state, bonded device or advertising probe
     * from one test reaches the next.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
        LeProbeStandIn.newProcess();
    }

    @Test
    public void loginIconOpensListWhereAScannedProbeConnectsAndDisconnects() {
        LeProbeStandIn.enableBluetooth();
        // The bonded device is given a name through its shadow, so the list has a known row before
        // any scan.
        BluetoothDevice paired = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:AA:BB:CC:DD:01");
        ((ShadowBluetoothDevice) Shadow.extract(paired)).setName("Serial Probe");
        ((ShadowBluetoothAdapter) Shadow.extract(BluetoothAdapter.getDefaultAdapter())).setBondedDevices(Collections.singleton(paired));
        // The probe only advertises, so it can appear only through a scan; its advertised name and
        // address are what its row shows.
        LeProbeStandIn probe = new LeProbeStandIn("Thermapen Blue", "00:11:22:33:44:55", "B1234", "1.0").advertise();

        ActivityController<ProbeListActivity> list = openFromLogin();
        // Before scanning, only the bonded device is listed, as name then address.
        assertEquals(Collections.singletonList("Serial Probe | 00:AA:BB:CC:DD:01"), rows(list.get()));

        shadowOf(list.get()).clickMenuItem(R.id.action_scan_devices);
        // The first idle runs the work the menu click posted; the second also moves the clock ten
        // seconds ahead, so tasks delayed by up to that much run before the rows are read.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The scanned probe is the top row, ahead of the bonded one.
        assertEquals("Thermapen Blue | 00:11:22:33:44:55", rows(list.get()).get(0));

        row(list.get(), 0).performClick();
        // The toast appears at once on the tap, while the connection itself completes only after
        // the looper runs.
        assertEquals("Connecting to Thermapen Blue", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(probe.isConnected());
        // A connected device's second line gains the " - Connected" suffix.
        assertEquals("Thermapen Blue | 00:11:22:33:44:55 - Connected", rows(list.get()).get(0));
        shadowOf(list.get()).clickMenuItem(R.id.action_scan_devices);
        // While a device is connected, scanning is refused with a toast and the connection is left
        // up.
        assertEquals(list.get().getString(R.string.not_allowed_due_to_connected_device), ShadowToast.getTextOfLatestToast());
        assertTrue(probe.isConnected());

        // Tapping the connected row again disconnects it, and the suffix disappears once the
        // looper has run.
        row(list.get(), 0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(probe.isConnected());
        assertEquals("Thermapen Blue | 00:11:22:33:44:55", rows(list.get()).get(0));
    }

    @Test
    public void bluetoothOffIsAskedForOnceThenASnackbarOffersItUntilItIsOnAndPairOpensSettings() {
        ActivityController<ProbeListActivity> first = Robolectric.buildActivity(ProbeListActivity.class).setup();
        // With Bluetooth off, the first screen starts the system enable request and shows no
        // snackbar.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(first.get()).getNextStartedActivity().getAction());
        assertNull(first.get().findViewById(com.google.android.material.R.id.snackbar_text));

        // A second screen built in the same test shows the bluetooth_disabled snackbar once its
        // posted work has run.
        ActivityController<ProbeListActivity> again = Robolectric.buildActivity(ProbeListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        TextView snackbar = again.get().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        assertEquals(again.get().getString(R.string.bluetooth_disabled), snackbar.getText().toString());
        shadowOf(again.get()).clickMenuItem(R.id.action_scan_devices);
        // Scanning with Bluetooth off opens no dialog: either none was ever made or the latest one
        // is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The adapter is switched on and the screen is also sent the STATE_ON broadcast by hand;
        // two seconds of clock then let the snackbar's delayed dismissal complete.
        LeProbeStandIn.enableBluetooth();
        again.get().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(again.get().findViewById(com.google.android.material.R.id.snackbar_text));

        shadowOf(again.get()).clickMenuItem(R.id.action_add_device_pair);
        // Pairing opens the system Bluetooth settings screen, checked by its component class name.
        assertEquals("com.android.settings.bluetooth.BluetoothSettings",
                shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks the Bluetooth status icon on the login screen, then drains the queue of started
     * activities and skips any that are not the probe list. The list is built from that same
     * intent so its extras reach it, and the test fails if the intent never shows up.
     */
    private static ActivityController<ProbeListActivity> openFromLogin() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(login.get()).clickMenuItem(R.id.action_bt_status);
        Intent next;
        while ((next = shadowOf(login.get()).getNextStartedActivity()) != null) {
            if (ProbeListActivity.class.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(ProbeListActivity.class, next).setup();
            }
        }
        throw new AssertionError("the probe list was not started");
    }

    private static RecyclerView list(ProbeListActivity activity) {
        RecyclerView view = activity.findViewById(R.id.btDevicesRecyclerView);
        // Measuring at exactly 1080x1920 and laying out makes the RecyclerView bind its rows, so
        // children exist and reflect the latest adapter data; each call does this again.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static View row(ProbeListActivity activity, int position) {
        // The position counts laid-out children, which matches the list position only while the
        // list sits unscrolled at its top.
        return list(activity).getChildAt(position);
    }

    private static List<String> rows(ProbeListActivity activity) {
        RecyclerView view = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            // Every row must have text1 and text2 TextViews, or this line throws.
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " | "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }
}
