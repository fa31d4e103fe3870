/*
 * Posts a reminder notification and sends an in-app local broadcast for one scheduled reminder,
 * built entirely from the worker's input data. Construction fetches the notification manager and
 * registers the channel, so both exist before doWork runs. doWork first calls setNotification,
 * which parses the times, builds a title and a tap intent, then posts the notification. It then
 * always calls setDialog, even when setNotification returned early. The input keys id, taskName,
 * targetName, actionName and actionType are copied into both the tap intent and the broadcast.
 */
package com.norvolin.taskassistant.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norvolin.taskassistant.HaccpApplicationHandler
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.login.LoginActivity
import com.norvolin.taskassistant.main.MeasurementActivity
import com.norvolin.taskassistant.utils.LogTool
import com.norvolin.taskassistant.utils.TimeHelper
import org.joda.time.DateTime

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Assigned in setNotification just before posting; each run overwrites it.
     */
    private var mNotification: Notification? = null
    private var mNotificationManager: NotificationManager? = null

    init {
        if (mNotificationManager == null) {
            mNotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        createChannel()
    }

    companion object {
        const val BROADCAST_TARGET_REMINDER_DIALOG =
            "com.norvolin.taskassistant.services.target_reminder_dialog"
        const val BROADCAST_TASK_REMINDER_DIALOG =
            "com.norvolin.taskassistant.services.task_reminder_dialog"
        const val NOTIF_CH_ID = "HACCP2_NOTIF_CHANNEL_ID"
        const val GROUP_KEY_NOTIF_CH = "HACCP2_NOTIF_CHANNEL_GROUP_ID"
    }

    /**
     * Channels exist only from Android O, so below it this does nothing and the pre-O builder's
     * own priority and sound settings apply instead.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    NOTIF_CH_ID,
                    applicationContext.getString(R.string.title_task_reminder),
                    NotificationManager.IMPORTANCE_LOW
                )
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.parseColor("#e8334a")
            notificationChannel.description =
                applicationContext.getString(R.string.title_task_reminder)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Joins the locale-formatted date, the locale-formatted time and the taskName input with
     * single spaces, so a task named Fridge gives "<date> <time> Fridge". Both parts come from the
     * same dateTime string passed through TimeHelper with a different format each time.
     */
    private fun getLocalizedTitle(dateTime: DateTime): String {
        val dateFormat = android.text.format.DateFormat.getDateFormat(applicationContext)
        val timeFormat = android.text.format.DateFormat.getTimeFormat(applicationContext)
        val text: String =
            String.format(
                "%s %s",
                TimeHelper.INSTANCE.getFormattedTimeString(dateTime.toString(), dateFormat),
                TimeHelper.INSTANCE.getFormattedTimeString(dateTime.toString(), timeFormat)
            )
        return text + " " + inputData.getString("taskName")
    }

    /**
     * Tapping opens the login screen while HaccpApplicationHandler reports no user, and the
     * measurement screen otherwise. Both targets receive the same extras so either can act on the
     * reminder.
     */
    private fun getNotificationIntent(title: String, message: String?): Intent {
        val intent: Intent = when {
            HaccpApplicationHandler.INSTANCE.noUserSet() -> Intent(applicationContext, LoginActivity::class.java)
            else -> {
                Intent(applicationContext, MeasurementActivity::class.java)
            }
        }
        intent.putExtra("title", title)
        intent.putExtra("message", message)
        intent.putExtra("notification", true)
        intent.putExtra("id", inputData.getString("id"))
        intent.putExtra("taskName", inputData.getString("taskName"))
        intent.putExtra("targetName", inputData.getString("targetName"))
        intent.putExtra("actionName", inputData.getString("actionName"))
        intent.putExtra(
            "actionType",
            inputData.getInt("actionType", 0)
        )
        // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP
        // delivers the intent to an instance already on top instead of stacking a new one.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        return intent
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this app process get
     * it. With no receiver registered, the broadcast reaches nobody.
     */
    private fun setDialog() {
        // Reminder type 1 is target based, everything else is task based
        val broadcast = when (inputData.getInt(
            "reminderType",
            0
        )) {
            1 -> BROADCAST_TARGET_REMINDER_DIALOG
            else -> BROADCAST_TASK_REMINDER_DIALOG
        }
        // The action string alone selects the receiver. The extras mirror the tap intent, without
        // title and message.
        val data = Intent(
            broadcast
        )
        data.putExtra("id", inputData.getString("id"))
        data.putExtra("taskName", inputData.getString("taskName"))
        data.putExtra("targetName", inputData.getString("targetName"))
        data.putExtra("actionName", inputData.getString("actionName"))
        data.putExtra(
            "actionType",
            inputData.getInt("actionType", 0)
        )

        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(data)
    }

    private fun setNotification() {
        val dueDateTime: DateTime
        val endTime: DateTime
        // Any exception while parsing either time, such as malformed text, is logged and skips the
        // notification. doWork still sends the dialog broadcast afterwards.
        try {
            dueDateTime = DateTime.parse(inputData.getString("dueDateTime"))
            endTime = DateTime.parse(inputData.getString("endTime"))
        } catch (e: Exception) {
            LogTool.elog("Notification_ exception ${e.message}")
            return
        }
        // A reminder whose endTime TimeHelper treats as older than today is not shown.
        if (TimeHelper.INSTANCE.isOlderThanToday(endTime)) return
        val title = getLocalizedTitle(dueDateTime)
        val message = inputData.getString("actionName")
        // notificationId serves as both the PendingIntent request code and the notify id. A
        // repeated id replaces the earlier notification and, with FLAG_UPDATE_CURRENT, refreshes
        // its intent extras, while distinct ids coexist. A missing key gives 0, so all such
        // reminders share one slot.
        val nId = inputData.getInt("notificationId", 0)
        val resultPendingIntent = PendingIntent.getActivity(
            applicationContext,
            nId,
            getNotificationIntent(title, message),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val resources = applicationContext.resources
        val notifSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        mNotification = when {
            // From Android O the channel governs sound and importance, so this branch only adds
            // expanded BigTextStyle text. The older branch sets priority and sound per
            // notification.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                Notification.Builder(applicationContext, NOTIF_CH_ID)
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(R.drawable.ic_target)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_target))
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setGroup(GROUP_KEY_NOTIF_CH)
                    .setStyle(Notification.BigTextStyle().bigText(message))
                    .setContentText(message)
                    .build()
            }
            else -> {
                NotificationCompat.Builder(applicationContext, NOTIF_CH_ID)
                    .setContentIntent(resultPendingIntent)
                    .setSmallIcon(R.drawable.ic_target)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_target))
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentTitle(title)
                    .setGroup(GROUP_KEY_NOTIF_CH)
                    .setSound(notifSound)
                    .setContentText(message)
                    .build()
            }
        }
        // FLAG_NO_CLEAR stops the notification from being swiped away or removed by clear-all.
        // setAutoCancel still removes it when it is tapped.
        mNotification!!.flags = mNotification!!.flags or Notification.FLAG_NO_CLEAR
        mNotificationManager?.notify(nId, mNotification!!)
    }

    /**
     * Returns success whether or not a notification was posted, so WorkManager never retries this
     * work.
     */
    override fun doWork(): Result {
        setNotification()
        setDialog()
        return Result.success()
    }
}
