/*
 * Exercises the waiting-targets tab for a login whose task has waiting targets. The tab's rows are
 * grouped as task, target and action rows, with due texts, an overdue colour and a badge count on
 * the tab. A pull-to-refresh picks up waiting targets that were posted straight to the server over
 * HTTP. Rows are read only after a forced layout of the RecyclerView, and the refresh is started
 * through the listener that SwipeRefreshLayout keeps in a private field.
 */
package com.norvolin.taskassistant.main.ui.waitingtarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.MeasurementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/** The waiting tab of Dan Cooling (PIN 4321), whose task has waiting targets in the server's data file. */
@RunWith(RobolectricTestRunner.class)
public class WaitingTargetsTest {

    /**
     * Moves the pager to its second page, index 1, and drains the main looper so the fragment
     * holding the waiting list exists before the lookup.
     */
    private static RecyclerView waitingTab(MeasurementActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.waitingTargetList);
    }

    /**
     * A RecyclerView creates its child views only during layout, so the list is measured and laid
     * out at exactly 1080 by 5000, tall enough to hold all the rows at once. Only the rows that
     * fit within that height are returned, in the order they are laid out.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void waitingTabGroupsTaskTargetAndActionRowsWithDueTextsAndBadge() throws Exception {
        MeasurementActivity activity = AppHost.logIn("4321").get();
        RecyclerView list = waitingTab(activity);
        // Waits for at least the three rows checked below: the task row, the target row and one
        // action row.
        AppHost.await(() -> list.getAdapter().getItemCount() >= 3);
        List<View> rows = rows(list);

        // task row, then per target: its delayed row, then the waiting rows of its actions
        assertEquals("Cooling log", text(rows.get(0), R.id.waiting_task_name_text_view));
        assertEquals("Blast chiller", text(rows.get(1), R.id.target_name_text_view));
        assertEquals("Core temperature", text(rows.get(2), R.id.action_name_text_view));
        assertEquals("Blast chiller", text(rows.get(2), R.id.action_target_name_text_view));
        // An action due later today reads as in 0 d followed by its hours.
        assertTrue(text(rows.get(2), R.id.action_duedate_text_view).startsWith("in 0 d "));
        TextView overdue = rows.get(1).findViewById(R.id.target_duedate_text_view);
        assertTrue(overdue.getText().toString().startsWith("overdue 0 d "));
        // An overdue target's due text takes the fail colour.
        assertEquals(ContextCompat.getColor(activity, R.color.norvolin_fail), overdue.getCurrentTextColor());

        TextView badge = ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).getCustomView().findViewById(R.id.cart_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge counts every row except the task row; with exactly the three rows above, it
        // would read 2.
        assertEquals(String.valueOf(rows.size() - 1), badge.getText().toString());
    }

    @Test
    public void pullToRefreshFetchesWaitingTargetSavedElsewhere() throws Exception {
        MeasurementActivity activity = AppHost.logIn("4321").get();
        RecyclerView list = waitingTab(activity);
        AppHost.await(() -> list.getAdapter().getItemCount() >= 3);
        // The count taken before the post lets the wait below detect that the refresh added rows.
        int before = list.getAdapter().getItemCount();

        // another device saves a waiting target due in 50 hours and 10 minutes, and one on the
        // target that has no delayed row
        DateTimeFormatter utc = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // Both items are WAITING entries for task 160, created now and due 50 h 10 min later. post
        // asserts that the endpoint answers 200.
        post("rest/v1/mobile/haccp2/targets/waiting/save", "[{\"id\":\"" + UUID.randomUUID() + "\",\"task\":160,"
                + "\"target\":1600,\"action\":561,\"seriesId\":\"" + UUID.randomUUID() + "\",\"type\":\"WAITING\","
                + "\"created\":\"" + now.format(utc) + "\",\"dueDateTime\":\"" + now.plusHours(50).plusMinutes(10).format(utc) + "\"},"
                + "{\"id\":\"" + UUID.randomUUID() + "\",\"task\":160,"
                + "\"target\":1601,\"action\":560,\"seriesId\":\"" + UUID.randomUUID() + "\",\"type\":\"WAITING\","
                + "\"created\":\"" + now.format(utc) + "\",\"dueDateTime\":\"" + now.plusHours(50).plusMinutes(10).format(utc) + "\"}]");

        // The list's direct parent is the SwipeRefreshLayout, and its private listener is called
        // just as a swipe would call it.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppHost.await(() -> list.getAdapter().getItemCount() > before);

        boolean found = false;
        boolean foundWithoutDelayedRow = false;
        for (View row : rows(list)) {
            // The null check comes first, so rows without a due-date view, such as task and target
            // rows, are skipped before text() reads that view. A due time 50 h 10 min ahead is 2 d
            // 2 h 10 min, and the text shows only days and hours, so it reads in 2 d 2 h.
            found |= row.findViewById(R.id.action_duedate_text_view) != null
                    && text(row, R.id.action_name_text_view).equals("Covered")
                    && text(row, R.id.action_duedate_text_view).equals("in 2 d 2 h");
            // Matches an action row that names Cold room as its target, the target that was posted
            // without a delayed row.
            foundWithoutDelayedRow |= row.findViewById(R.id.action_duedate_text_view) != null
                    && text(row, R.id.action_target_name_text_view).equals("Cold room");
        }
        assertTrue("row of the fetched waiting target, due in 2 d 2 h", found);
        assertTrue("row of the waiting target whose target has no delayed row", foundWithoutDelayedRow);
    }

    private static void post(String path, String json) throws Exception {
        // Sends the request straight to the server's base URL with Basic credentials, so the app
        // only learns of these entries through its own refresh.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                .encodeToString((AppHost.USER + ":" + AppHost.PASSWORD).getBytes(StandardCharsets.UTF_8)));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
