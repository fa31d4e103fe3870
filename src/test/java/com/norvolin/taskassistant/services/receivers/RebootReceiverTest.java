/*
 * Checks that a boot-completed broadcast schedules the task reminder again for a saved login,
 * after every in-memory and scheduled reminder is gone. The test waits for the task 160 reminder
 * alarm and settles the app, tears everything down, then sends the broadcast and waits for the
 * same alarm again.
 */
package com.norvolin.taskassistant.services.receivers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;

import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.main.MeasurementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RebootReceiverTest {

    @Test
    public void bootCompletedSetsTheRemindersOfTheSavedLoginAgain() throws Exception {
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        AlarmManager alarms = tasks.get().getSystemService(AlarmManager.class);
        ReminderBroadcastReceiverTest.alarm(alarms, ReminderBroadcastReceiverTest.taskReminder("160"));
        AppHost.settle(tasks.get());

        // the device restarts: no screen, no user in memory, no alarms, no cached reminders; the
        // saved login remains
        ReflectionHelpers.setField(tasks.get().getNotificationUtils(), "cachedNotificationIntents", new ArrayList<Intent>());
        tasks.pause().stop().destroy();
        HaccpApplicationHandler.INSTANCE.setCurrentUser(null);
        for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(a.operation);
        }
        // Confirms that no alarm survives the teardown, so the alarm found after the broadcast was
        // set by the boot handling.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Draining the main looper delivers the broadcast; the alarm lookup still polls in case
        // scheduling finishes later.
        ShadowLooper.idleMainLooper();
        ReminderBroadcastReceiverTest.alarm(alarms, ReminderBroadcastReceiverTest.taskReminder("160"));
    }
}
