/*
 * Drives the target screen from the task list of the activity that TaskFlow.tasks returns. One
 * test taps a task and then a target, and checks the order of the target list, the screen title
 * and the view model's selected target. The other stores a finished measurement in the app's
 * database before opening a target's actions, and checks that its value shows on the action row.
 * Both rely on the names and ids the test data provides.
 */
package com.norvolin.taskassistant.main.ui.targetselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.host.TaskFlow;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.main.MeasurementViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.UUID;

/** Target selection: a task's targets, and picking one to measure. */
@RunWith(RobolectricTestRunner.class)
public class TargetSelectionTest {

    @Test
    public void taskShowsItsTargetsAndTargetOpensItsActions() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Oven cleaning");
        TaskFlow.tap(activity.findViewById(R.id.taskList), R.id.task_name_text_view, "Oven cleaning");
        // Tapping a task that has targets must move navigation to the target list instead of
        // leaving it on the task list.
        assertEquals(R.id.targetSelection, TaskFlow.at(activity));
        RecyclerView targets = activity.findViewById(R.id.targetList);
        // sorted by name regardless of case
        assertEquals(Arrays.asList("Oven A", "oven B"), TaskFlow.texts(targets, R.id.target_name_text_view));
        // The activity title becomes the chosen task's name.
        assertEquals("Oven cleaning", activity.getTitle().toString());

        TaskFlow.tap(targets, R.id.target_name_text_view, "oven B");
        // Navigation to the action list finishes asynchronously, so the test polls for it before
        // it reads the view model.
        AppHost.await(() -> TaskFlow.at(activity) == R.id.actionList);
        // ViewModelProvider on the activity gives the activity-scoped instance, so the tap's
        // selection shows here as target id 1401 with the selected flag set.
        MeasurementViewModel measurement = new ViewModelProvider(activity).get(MeasurementViewModel.class);
        assertEquals(1401, measurement.getTargetId());
        assertTrue(measurement.getTargetSelected().get());
    }

    @Test
    public void targetMeasuredEarlierTodayShowsItsValues() throws Exception {
        MeasurementActivity activity = TaskFlow.tasks("4040", "Hand washing");
        Measurement earlier = new Measurement();
        earlier.setId(UUID.randomUUID().toString());
        earlier.setSeriesId(UUID.randomUUID().toString());
        earlier.setInputType(ActionType.ACKNOWLEDGEMENT);
        earlier.setValue("OK");
        // The timestamp is the current instant in UTC, in ISO form with a trailing Z, so the
        // stored measurement falls on today.
        earlier.setTimestamp(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
        earlier.setDoneStatus(DoneStatus.FINISHED);
        // Task, target and action ids must be the ones the test data gives Hand washing, Sink and
        // Soap refilled, or the asserts below find no value on that row.
        earlier.setTask(141);
        earlier.setTarget(1410);
        earlier.setAction(542);
        earlier.setUser(4);
        // Opening the database under the app's own name writes into the store the app reads.
        // Main-thread queries are allowed because the test runs on the main thread. Closing the
        // database before the screen opens releases this second handle.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "taskassistant-db")
                .allowMainThreadQueries().build();
        db.measurementDao().insert(earlier);
        db.close();

        TaskFlow.openActions(activity, "Hand washing", "Sink");
        RecyclerView actions = activity.findViewById(R.id.list);
        View row = TaskFlow.row(actions, R.id.actionName, "Soap refilled");
        // The expected text has a trailing space after the value, and the edit control is visible
        // on this already-measured row.
        assertEquals("OK ", ((TextView) row.findViewById(R.id.measuredValue)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.editMeasuredValue).getVisibility());
    }
}
