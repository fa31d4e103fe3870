package com.norvolin.taskassistant.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.MeasurementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.UUID;

import stubs.server.HaccpServer;

@RunWith(RobolectricTestRunner.class)
public class PushWorkerTest {

    /** A measurement stored on the device that did not reach the server. */
    public static Measurement storeUnsent(MeasurementActivity activity) throws InterruptedException {
        Measurement m = new Measurement();
        m.setId(UUID.randomUUID().toString());
        m.setSeriesId(UUID.randomUUID().toString());
        m.setInputType(ActionType.NUMBER);
        m.setValue("4.00");
        m.setTimestamp("2026-01-01T08:00:00Z");
        m.setDoneStatus(DoneStatus.FINISHED);
        m.setTask(160);
        m.setTarget(1600);
        m.setAction(560);
        m.setUser(6);
        Thread insert = new Thread(() -> AppDatabase.Companion.getInstance(activity).measurementDao().insert(m));
        insert.start();
        insert.join();
        return m;
    }

    public static boolean onServer(HaccpServer server, Measurement m) {
        for (JsonObject posted : server.measurements()) {
            if (posted.get("id").getAsString().equals(m.getId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logoutEnqueuesPushThatPostsDeviceInfoAndUnsentMeasurements() throws Exception {
        HaccpServer server = AppHost.start();
        MeasurementActivity activity = AppHost.logIn("4321").get();
        Measurement unsent = storeUnsent(activity);

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(HaccpApplicationHandler.INSTANCE.noUserSet());
        List<WorkInfo> push = WorkManager.getInstance(activity).getWorkInfosByTag(PushWorker.PUSH_WORK_TAG).get();
        assertEquals(1, push.size());
        assertEquals(WorkInfo.State.ENQUEUED, push.get(0).getState());

        // fifteen minutes later, online: the scheduler hands the work to WorkManager's processor
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
        workManager.startWork(push.get(0).getId().toString());
        AppHost.await(() -> state(workManager, push.get(0).getId()).isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, state(workManager, push.get(0).getId()));

        assertTrue(onServer(server, unsent));
        assertEquals(6, server.devices.get(server.devices.size() - 1).get("userId").getAsInt());
    }

    private static WorkInfo.State state(WorkManager workManager, UUID id) {
        try {
            return workManager.getWorkInfoById(id).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
