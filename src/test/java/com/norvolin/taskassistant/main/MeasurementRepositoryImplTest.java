package com.norvolin.taskassistant.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.room.Room;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Save and upload: every saved measurement goes to Room and is posted to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementRepositoryImplTest {

    /** The app's database, read as it is on the device. */
    private static AppDatabase database() {
        // Uses the same database name as the app, so this second Room instance reads the rows the
        // app wrote. Main-thread queries are allowed only so the test can poll from here.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "taskassistant-db")
                .allowMainThreadQueries().build();
    }

    /**
     * Returns the first row with this action and exactly this value, or null. It scans every row,
     * sent or not.
     */
    private static Measurement row(AppDatabase db, int action, String value) {
        for (Measurement m : db.measurementDao().getAll()) {
            if (m.getAction() == action && m.getValue().equals(value)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Types into the text screen's field and confirms with OK.
     */
    private static void saveText(MeasurementActivity activity, String text) {
        ((EditText) ActionPath.current(activity).requireView().findViewById(R.id.string_text)).setText(text);
        ActionPath.click(activity, R.id.input_ok);
    }

    @Test
    public void savedMeasurementIsPostedAndMarkedSent() throws Exception {
        MeasurementActivity activity = ActionPath.open(1);
        ActionPath.click(activity, R.id.pass_button);
        AppDatabase db = database();
        // Waits until the row exists and is marked sent.
        AppHost.await(() -> row(db, 521, "OK") != null && row(db, 521, "OK").getSent());
        String id = row(db, 521, "OK").getId();
        // The id the device gave the row must be the id the server stores.
        ActionPath.stored(m -> m.get("id").getAsString().equals(id));
    }

    /** The server leaves out the id of a measurement of an action it does not know: that row is deleted. */
    @Test
    public void rejectedIdsAreDeletedAcceptedOnesMarkedSent() throws Exception {
        MeasurementActivity activity = ActionPath.open(2);
        AppDatabase db = database();
        // A row for action 990, which the server does not know. It is inserted unsent before the
        // save, so it goes out with the next upload.
        Measurement stale = new Measurement();
        stale.setSeriesId("old-series");
        stale.setValue("12.00");
        stale.setInputType(ActionType.NUMBER);
        stale.setTask(99);
        stale.setTarget(9900);
        stale.setAction(990);
        db.measurementDao().insert(stale);
        saveText(activity, "LOT-9");
        AppHost.await(() -> row(db, 522, "LOT-9") != null && row(db, 522, "LOT-9").getSent());
        // The unknown action's row is deleted rather than left unsent.
        AppHost.await(() -> row(db, 990, "12.00") == null);
    }

    /** With the server down the measurement stays unsent; the next save sends it along. */
    @Test
    public void serverDownLeavesMeasurementUnsentForLater() throws Exception {
        MeasurementActivity activity = ActionPath.open(2);
        AppDatabase db = database();
        AppHost.whileServerDown(() -> {
            saveText(activity, "LOT-OFFLINE");
            AppHost.await(() -> row(db, 522, "LOT-OFFLINE") != null);
            Thread.sleep(1000); // the post after the insert fails at once: connection refused
            assertFalse(row(db, 522, "LOT-OFFLINE").getSent());
            return null;
        });
        ActionPath.menu(activity, R.id.action_ok); // the date screen that followed: its value saved, both posted
        // Once the server is back, the earlier row goes out with this later save.
        AppHost.await(() -> row(db, 522, "LOT-OFFLINE").getSent());
        assertTrue(ActionPath.stored(ActionPath.of(522, "LOT-OFFLINE")).get("sent").getAsBoolean());
    }
}
