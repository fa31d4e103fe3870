/*
 * Checks that a task refresh through the activity's sync worker also sends a measurement stored
 * locally as unsent. It polls the server until the server holds that measurement, using
 * PushWorkerTest's helpers to store the measurement and to look it up.
 */
package com.norvolin.taskassistant.services;

import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.workers.PushWorkerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.HaccpServer;

@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest {

    @Test
    public void refreshSendsMeasurementsLeftUnsent() throws Exception {
        HaccpServer server = AppHost.start();
        MeasurementActivity activity = AppHost.logIn("4321").get();
        Measurement unsent = PushWorkerTest.storeUnsent(activity);

        activity.getSyncWorker().refreshTasks();
        AppHost.await(() -> PushWorkerTest.onServer(server, unsent));
    }
}
