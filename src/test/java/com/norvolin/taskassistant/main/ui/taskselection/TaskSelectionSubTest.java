/*
 * Checks the task list against the server's data: what it holds and in what order, search
 * narrowing and widening from the toolbar, pull-to-refresh picking up a task written into the data
 * file, the dialog for a task without targets, and sync deleting a past task from the local
 * database. Refresh is started through the SwipeRefreshLayout listener instead of a gesture. The
 * data file is replaced in a single move and is restored in a finally block, so later tests see
 * the original tasks.
 */
package com.norvolin.taskassistant.main.ui.taskselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.entities.DeviationStatus;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.TaskFlow;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.utils.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Today's tasks: synced from the server, searched, refreshed, and the task without targets. */
@RunWith(RobolectricTestRunner.class)
public class TaskSelectionSubTest {
    /**
     * Today's tasks for this login, in alphabetical order; the search test expects this full list
     * back when the query widens or is cleared.
     */
    private static final List<String> TASKS = Arrays.asList("Hand washing", "Oven cleaning", "Pest control");

    @Test
    public void listsTodaysTasksOfUserFromServer() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        RecyclerView list = activity.findViewById(R.id.taskList);
        assertEquals(TASKS, TaskFlow.texts(list, R.id.task_name_text_view));
        // The first row shows the whole-day label in its time column instead of a time range.
        assertEquals("Whole day", TaskFlow.texts(list, R.id.task_time_text_view).get(0));
    }

    @Test
    public void searchNarrowsAndClearingWidens() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        RecyclerView list = activity.findViewById(R.id.taskList);
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_main_search).getActionView();

        // Matching ignores case, so the upper-case query still finds Oven cleaning. Passing false
        // for submit means only the text change filters the list.
        search.setQuery("OVEN", false);
        assertEquals(Collections.singletonList("Oven cleaning"), TaskFlow.texts(list, R.id.task_name_text_view));
        // a shorter text searches all of today's tasks again, not just the narrowed list
        search.setQuery("N", false);
        assertEquals(TASKS, TaskFlow.texts(list, R.id.task_name_text_view));
        // An empty query restores all of today's tasks.
        search.setQuery("", false);
        assertEquals(TASKS, TaskFlow.texts(list, R.id.task_name_text_view));
    }

    @Test
    public void refreshPicksUpTaskAddedToDataFile() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        RecyclerView list = activity.findViewById(R.id.taskList);
        // The path is relative to the working directory of the test run, the same file the server
        // reads its data from.
        Path file = Paths.get("stubs/server/haccp-data.json");
        String original = Files.readString(file);
        try {
            JsonObject data = JsonParser.parseString(original).getAsJsonObject();
            // A whole-day task with id 149 and no targets or actions; its name is not in TASKS
            // before the edit.
            JsonObject task = JsonParser.parseString("{\"id\": 149, \"name\": \"Waste removal\", \"code\": \"WASTE\","
                    + " \"userGroups\": [{\"id\": 40}], \"startTime\": \"00:00\", \"endTime\": \"23:59\", \"allDay\": true,"
                    + " \"productLine\": false, \"deviationStatus\": \"NO_MEASUREMENTS\", \"doneStatus\": \"UNDONE\","
                    + " \"targets\": [], \"actions\": []}").getAsJsonObject();
            data.getAsJsonArray("tasks").add(task);
            write(file, data.toString());

            pullToRefresh(activity);
            // The refresh completes asynchronously, so the test polls until the new name appears.
            AppHost.await(() -> TaskFlow.texts(list, R.id.task_name_text_view).contains("Waste removal"));
        } finally {
            // Restoring in finally keeps the added task out of every later test, even when the
            // wait above fails.
            write(file, original);
        }
        // The list is not refreshed after the restore, so it still holds the three original tasks
        // plus Waste removal, 3 + 1 = 4.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void taskWithoutTargetsShowsDialogAndStays() throws Exception {
        // DialogManager.INSTANCE is static and outlives a single test, so a dialog left over from
        // an earlier test is dismissed before this one starts.
        AlertDialog leftOver = DialogManager.INSTANCE.getDialog();
        if (leftOver != null) {
            leftOver.dismiss();
        }
        MeasurementActivity activity = TaskFlow.tasks("4040", "Pest control");
        TaskFlow.tap(activity.findViewById(R.id.taskList), R.id.task_name_text_view, "Pest control");

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Task changed", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.empty_targets_actions_tasklist_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A task without targets keeps navigation on the task list.
        assertEquals(R.id.taskSelection, TaskFlow.at(activity));
    }

    @Test
    public void syncDeletesTasksEndedBeforeToday() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "taskassistant-db")
                .allowMainThreadQueries().build();
        Task old = new Task(148, "Old task");
        // Start and end fall three and two days before today, so the task ended before today and
        // the sync has to remove it.
        old.setStartTime(LocalDate.now().minusDays(3) + "T08:00:00Z");
        old.setEndTime(LocalDate.now().minusDays(2) + "T08:00:00Z");
        old.setDeviationStatus(DeviationStatus.NO_MEASUREMENTS);
        // Inserting directly and checking that the row exists shows the later null comes from the
        // sync, not from a failed insert.
        db.taskDao().insertNewTasks(Collections.singletonList(old));
        assertNotNull(db.taskDao().loadTask(148));

        pullToRefresh(activity);
        // Polls through the test's own handle until task 148 is gone. Task 140 must remain, so the
        // sync removes only the old task instead of clearing the table.
        AppHost.await(() -> db.taskDao().loadTask(148) == null);
        assertNotNull(db.taskDao().loadTask(140));
        db.close();
    }

    /** What the list's swipe-down gesture does: the refresh layout calls its listener. */
    private static void pullToRefresh(MeasurementActivity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no public
        // getter for it, so reflection reads the field; calling onRefresh directly skips the touch
        // gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** Replaces the data file in one step, so the server never reads half of it. */
    private static void write(Path file, String text) throws Exception {
        // The temporary file is created in the same directory so the move stays on one file
        // system, which ATOMIC_MOVE needs. REPLACE_EXISTING lets the move overwrite the data file.
        Path temp = Files.createTempFile(file.getParent(), "haccp-data", ".tmp");
        Files.writeString(temp, text);
        Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
