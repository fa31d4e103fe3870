/*
 * Fires reminder alarms the app has scheduled for a logged-in user and follows each one through:
 * the posted notification, its tap intent, and the screen or dialog that comes next. The helpers
 * find a scheduled alarm by testing the intent saved in its PendingIntent, and wait for a
 * notification by its id; both poll because scheduling and posting finish asynchronously. The
 * tests cover a task reminder opening the target list, rescheduling that leaves existing reminders
 * in place, a waiting-target tap, the login path when nobody is logged in, and snoozing a waiting
 * target by about five minutes on the server.
 */
package com.norvolin.taskassistant.services.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.host.AppHost;
import com.norvolin.taskassistant.login.LoginActivity;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.utils.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.function.Predicate;

import stubs.server.HaccpServer;

/**
 * Reminders of Dan Cooling (PIN 4321): his task has a reminder and waiting targets in the server's
 * data file. An alarm set by NotificationUtils goes off, the receiver hands it to NotificationWorker.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderBroadcastReceiverTest {

    /** The scheduled alarm whose reminder intent matches, once the app has set it. */
    static ScheduledAlarm alarm(AlarmManager alarms, Predicate<Intent> reminder) {
        // A one-element array carries the match out of the lambda, which cannot assign a local
        // variable. When several alarms match, the last one scanned wins.
        ScheduledAlarm[] found = new ScheduledAlarm[1];
        AppHost.await(() -> {
            for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
                // Alarms without a PendingIntent have no saved intent to test, so they are
                // skipped.
                if (a.operation != null && reminder.test(shadowOf(a.operation).getSavedIntent())) {
                    found[0] = a;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The notification NotificationWorker posts, on WorkManager's background thread. */
    static Notification notification(Context context, int id) {
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // Polls until a notification with this id is posted, then reads it again to return it.
        AppHost.await(() -> shadowOf(notifications).getNotification(id) != null);
        return shadowOf(notifications).getNotification(id);
    }

    static Predicate<Intent> taskReminder(String taskId) {
        // The -1 default means an intent without a reminderType never matches. Type 0 is the task
        // reminder, and its id extra holds the task id as a string, which is why callers pass
        // "160".
        return i -> i.getIntExtra("reminderType", -1) == 0 && taskId.equals(i.getStringExtra("id"));
    }

    @Test
    public void taskReminderPostsNotificationWhoseTapOpensTheTaskTargets() throws Exception {
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        AppHost.settle(tasks.get());
        AlarmManager alarms = tasks.get().getSystemService(AlarmManager.class);
        // fireAlarm runs the alarm's PendingIntent as the system would when the alarm goes off.
        shadowOf(alarms).fireAlarm(alarm(alarms, taskReminder("160")));

        // The notification id equals the task id, 160.
        Notification notification = notification(tasks.get(), 160);
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE).endsWith(" Cooling log"));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MeasurementActivity.class.getName(), tap.getComponent().getClassName());
        // newIntent delivers the tap to the running activity, which then navigates to the target
        // list asynchronously.
        tasks.newIntent(tap);
        NavController nav = NavHostFragment.findNavController(tasks.get().getSupportFragmentManager().getFragments().get(0));
        AppHost.await(() -> nav.getCurrentDestination().getId() == R.id.targetSelection);
    }

    /** Reminders set again with unchanged data: the shown one stays, the delayed target's alarm too. */
    @Test
    public void remindersSetAgainWithUnchangedDataStayAsTheyAre() throws Exception {
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        AppHost.settle(tasks.get());
        AlarmManager alarms = tasks.get().getSystemService(AlarmManager.class);
        shadowOf(alarms).fireAlarm(alarm(alarms, taskReminder("160")));
        notification(tasks.get(), 160);
        // The delayed target's alarm is recognised by its seriesId extra.
        Predicate<Intent> delayed = i -> "series-2".equals(i.getStringExtra("seriesId"));
        alarm(alarms, delayed);

        // Reschedules with the same data; afterwards notification 160 must still be posted and the
        // delayed alarm still scheduled.
        tasks.get().getNotificationUtils().setNotifications();
        AppHost.settle(tasks.get());
        assertNotNull(shadowOf(tasks.get().getSystemService(NotificationManager.class)).getNotification(160));
        assertTrue(shadowOf(alarms).getScheduledAlarms().stream()
                .anyMatch(a -> a.operation != null && delayed.test(shadowOf(a.operation).getSavedIntent())));
    }

    /** A waiting target's id is a UUID: its tap reaches the waiting measurement, which the code leaves unsupported. */
    @Test
    public void waitingTargetNotificationTapReachesItsWaitingMeasurement() throws Exception {
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        AppHost.settle(tasks.get());
        AlarmManager alarms = tasks.get().getSystemService(AlarmManager.class);
        // reminderType 1 selects a waiting-target reminder.
        ScheduledAlarm waiting = alarm(alarms, i -> i.getIntExtra("reminderType", -1) == 1);
        shadowOf(alarms).fireAlarm(waiting);
        // The notification id is read from the alarm's intent because a waiting target's id is not
        // numeric; 0 is only the fallback when the extra is missing.
        Notification notification = notification(tasks.get(), shadowOf(waiting.operation).getSavedIntent().getIntExtra("notificationId", 0));

        tasks.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
        AppHost.await(() -> "Not supported yet!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withNobodyLoggedInTheNotificationOpensTheLogin() throws Exception {
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        AppHost.settle(tasks.get());
        AlarmManager alarms = tasks.get().getSystemService(AlarmManager.class);
        ScheduledAlarm reminder = alarm(alarms, taskReminder("160"));
        // Clearing the user before the alarm fires makes the notification's tap lead to the login
        // screen.
        HaccpApplicationHandler.INSTANCE.setCurrentUser(null);
        shadowOf(alarms).fireAlarm(reminder);

        Notification notification = notification(tasks.get(), 160);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());

        // the PIN login goes on to the reminded task's targets
        ActivityController<MeasurementActivity> afterLogin = AppHost.logIn(tap, "4321");
        NavController nav = NavHostFragment.findNavController(afterLogin.get().getSupportFragmentManager().getFragments().get(0));
        AppHost.await(() -> nav.getCurrentDestination().getId() == R.id.targetSelection);
    }

    @Test
    public void waitingTargetReminderShowsDialogWhoseSnoozeMovesItFiveMinutes() throws Exception {
        // DialogManager.INSTANCE is static, so a dialog left over from an earlier test is
        // dismissed first; otherwise the isShowingDialog wait below could pass on the old dialog.
        AlertDialog leftOver = DialogManager.INSTANCE.getDialog();
        if (leftOver != null) {
            leftOver.dismiss();
        }
        ActivityController<MeasurementActivity> tasks = AppHost.logIn("4321");
        AppHost.settle(tasks.get());
        AlarmManager alarms = tasks.get().getSystemService(AlarmManager.class);
        // Picks the waiting reminder for the Core temperature action; the server search below
        // expects action 560 for it.
        ScheduledAlarm waiting = alarm(alarms, i -> i.getIntExtra("reminderType", -1) == 1
                && "Core temperature".equals(i.getStringExtra("actionName")));
        // The id is read before firing, so the replaced reminder can be told apart from the new
        // one.
        String id = shadowOf(waiting.operation).getSavedIntent().getStringExtra("id");
        shadowOf(alarms).fireAlarm(waiting);
        AppHost.await(() -> DialogManager.INSTANCE.isShowingDialog());
        TextView heading = DialogManager.INSTANCE.getDialog().findViewById(R.id.text_reminder);
        assertEquals(tasks.get().getString(R.string.reminder_heading), heading.getText().toString());

        // Taken before the click, so the new due time falls about five minutes after it. For
        // example, a click at 10:00:00 gives a due time near 10:05:00, inside the 4 to 6 minute
        // window checked below.
        Instant snoozedAt = Instant.now();
        // The negative button snoozes the reminder.
        DialogManager.INSTANCE.getDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Provides the server handle whose stored waiting targets are inspected below.
        HaccpServer server = AppHost.start();
        JsonObject[] snoozed = new JsonObject[1];
        AppHost.await(() -> {
            for (JsonObject w : server.waitingTargets()) {
                boolean resolved = w.has("resolved") && w.get("resolved").getAsBoolean();
                // A snoozed entry is an unresolved waiting target for action 560 with a new id,
                // due no earlier than four minutes after the click, which rules out the original
                // reminder.
                if (!resolved && w.get("action").getAsInt() == 560 && !w.get("id").getAsString().equals(id)
                        && !Instant.parse(w.get("dueDateTime").getAsString()).isBefore(snoozedAt.plus(Duration.ofMinutes(4)))) {
                    snoozed[0] = w;
                }
            }
            return snoozed[0] != null;
        });
        assertTrue(Instant.parse(snoozed[0].get("dueDateTime").getAsString()).isBefore(snoozedAt.plus(Duration.ofMinutes(6))));
        assertEquals("WAITING", snoozed[0].get("type").getAsString());
        // the reminder it replaces is resolved on the server
        AppHost.await(() -> server.waitingTargets().stream().anyMatch(w -> w.get("id").getAsString().equals(id)
                && w.has("resolved") && w.get("resolved").getAsBoolean()));
    }
}
