/*
 * Turns each reminder broadcast into a one-time WorkManager job. The extras are copied under the
 * same keys into the worker's input Data. The job is enqueued without constraints, so
 * NotificationWorker does the real work outside the receiver's short onReceive call.
 */
package com.norvolin.taskassistant.services.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.norvolin.taskassistant.workers.NotificationWorker;

/**
 * Receives a reminder alarm set by NotificationUtils and hands it to NotificationWorker, tagged
 * with the notification id so that NotificationUtils can cancel it.
 */
public class ReminderBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Absent int extras default to 0, here and for reminderType and actionType below, so the
        // worker cannot tell an absent value from a real 0.
        int notificationId = intent.getIntExtra("notificationId", 0);
        Data data = new Data.Builder()
                .putInt("reminderType", intent.getIntExtra("reminderType", 0))
                .putString("id", intent.getStringExtra("id"))
                .putString("taskName", intent.getStringExtra("taskName"))
                .putString("targetName", intent.getStringExtra("targetName"))
                .putString("actionName", intent.getStringExtra("actionName"))
                .putInt("actionType", intent.getIntExtra("actionType", 0))
                .putString("dueDateTime", intent.getStringExtra("dueDateTime"))
                .putString("endTime", intent.getStringExtra("endTime"))
                .putInt("notificationId", notificationId)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInputData(data)
                .addTag(String.valueOf(notificationId))
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }
}
