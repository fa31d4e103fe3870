/*
 * Checks the done tab of the task selection, which lists measurements the server returns together
 * with one that exists only in the local Room database. Each row shows task / target / action and
 * is coloured by deviation. The test logs in, waits for today's tasks, inserts the local row off
 * the main thread, switches the pager to the done page, forces a layout so the rows exist as child
 * views, and then indexes them by their value text.
 */
package com.norvolin.taskassistant.main.ui.donemeasurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.MeasurementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The done tab of Dan Cooling (PIN 4321): a measurement the server holds and one only on the device. */
@RunWith(RobolectricTestRunner.class)
public class DoneMeasurementsTest {

    @Test
    public void doneTabShowsServerAndLocalMeasurementsColouredByDeviation() throws Exception {
        MeasurementActivity activity = AppHost.logIn("4321").get();
        // the filter of the done query is built from today's tasks, synced at the start
        RecyclerView taskList = activity.findViewById(R.id.taskList);
        // An empty task list would leave the done filter with nothing to match, so the test waits
        // for the sync before inserting.
        AppHost.await(() -> taskList.getAdapter().getItemCount() > 0);

        // Fresh random ids give each run a new row; task 160, target 1601 and action 561 have to
        // be among the user's synced tasks to pass the done filter.
        Measurement local = new Measurement();
        local.setId(UUID.randomUUID().toString());
        local.setSeriesId(UUID.randomUUID().toString());
        local.setInputType(ActionType.ACKNOWLEDGEMENT);
        local.setValue("OK");
        local.setTimestamp("2026-01-01T08:00:00Z");
        local.setDoneStatus(DoneStatus.FINISHED);
        local.setTask(160);
        local.setTarget(1601);
        local.setAction(561);
        local.setUser(6);
        // Room rejects queries on the main thread by default, so the insert runs on its own
        // thread; join makes it finish before the tab is opened.
        Thread insert = new Thread(() -> AppDatabase.Companion.getInstance(activity).measurementDao().insert(local));
        insert.start();
        insert.join();

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        RecyclerView list = doneList(activity);
        // At least two rows are needed: one from the server and the local one.
        AppHost.await(() -> list.getAdapter().getItemCount() >= 2);
        // A RecyclerView creates no child views until it is measured and laid out; the fixed 1080
        // x 5000 size is tall enough to hold every row at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Rows are keyed by their exact value text, so two rows with equal text would leave only
        // the last one in the map.
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.value)).getText().toString(), row);
        }

        // The server's value is shown with two decimals and its unit; the fail colour marks it as
        // a deviation.
        View server = rows.get("12.50 °C");
        assertNotNull(server);
        assertEquals("Cooling log / Blast chiller / Core temperature", ((TextView) server.findViewById(R.id.additional_info)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.norvolin_fail), ((TextView) server.findViewById(R.id.value)).getCurrentTextColor());
        // The acknowledgement's value text ends in a space, and the key must match it exactly.
        View device = rows.get("OK ");
        assertNotNull(device);
        assertEquals("Cooling log / Cold room / Covered", ((TextView) device.findViewById(R.id.additional_info)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.norvolin_ok), ((TextView) device.findViewById(R.id.value)).getCurrentTextColor());
        assertNotNull(((ImageView) device.findViewById(R.id.input_type)).getDrawable());
    }

    /**
     * Walks fixed fragment positions: the activity's first fragment, its first child (the task
     * selection), then that fragment's pager pages, where it looks for the DoneMeasurements page.
     * Throws AssertionError if no such page is attached.
     */
    private static RecyclerView doneList(MeasurementActivity activity) {
        Fragment taskSelection = activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        for (Fragment page : taskSelection.getChildFragmentManager().getFragments()) {
            if (page instanceof DoneMeasurements) {
                return (RecyclerView) page.getView();
            }
        }
        throw new AssertionError("no done measurements page");
    }
}
