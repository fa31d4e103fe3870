package com.norvolin.taskassistant.services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvolin.taskassistant.utils.NotificationUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Alarms are lost on reboot; this sets the reminders again.
 */
public class RebootReceiver extends BroadcastReceiver {

    @Inject
    public NotificationUtils notificationUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // notificationUtils is filled only by this call, as the system creates the receiver.
        AndroidInjection.inject(this, context);
        // Other actions are ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // The user behind the saved PIN is read from the database, which is not allowed on
            // the main thread.
            PendingResult result = goAsync();
            // goAsync keeps the broadcast open until finish() below, so the work may outlive
            // onReceive.
            new Thread(() -> {
                notificationUtils.setNotifications();
                result.finish();
            }).start();
        }
    }
}
