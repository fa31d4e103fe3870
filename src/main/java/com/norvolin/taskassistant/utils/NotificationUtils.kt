/*
 * Schedules reminder alarms for the current user's tasks of today. It builds one broadcast intent
 * per pending waiting target and per due task reminder, then compares their notification ids with
 * the intents it scheduled last time. Only when they differ does it cancel every cached alarm,
 * shown notification and tagged work, and set fresh RTC_WAKEUP alarms. The public setNotifications
 * resolves the user on the calling thread and does the database work on the injected executor.
 * cachedNotificationIntents is the state shared by the delayed-series filter, the outdated check
 * and the reset; only resetNotifications clears and refills it.
 */
package com.norvolin.taskassistant.utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.work.WorkManager

import com.norvolin.android.core.helpers.response.ResponseHelper
import com.norvolin.android.core.helpers.response.ResponseHelperFactory
import com.norvolin.taskassistant.HaccpApplicationHandler
import com.norvolin.taskassistant.data.db.AppDatabase
import com.norvolin.taskassistant.data.entities.Action
import com.norvolin.taskassistant.data.entities.DoneStatus
import com.norvolin.taskassistant.data.entities.HaccpMobileUser
import com.norvolin.taskassistant.data.entities.Target
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.data.entities.WaitingTarget
import com.norvolin.taskassistant.services.receivers.ReminderBroadcastReceiver

import org.joda.time.DateTime
import org.joda.time.base.BaseDateTime

import java.util.Arrays
import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationUtils @Inject constructor(
    private val context: Context,
    private val database: AppDatabase,
    private val loginPreferences: LoginPreferences,
    private val executor: Executor
) {
    private val alarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val sqlDatabaseHelper: ResponseHelper = ResponseHelperFactory.getResponseHelper(context)
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Holds the intents set by the last reset, in scheduling order, including any whose alarm
     * could not be set because their due time did not parse.
     */
    @Volatile
    private var cachedNotificationIntents: ArrayList<Intent> = ArrayList()

    /**
     * Rebuilds a PendingIntent with the same request code and an intent equal to the scheduled
     * one, so AlarmManager.cancel matches the pending alarm. It also removes the shown
     * notification and any work tagged with the same id; a missing id falls back to 0.
     */
    private fun cancelNotification(intent: Intent) {
        val notificationId: Int = intent.getIntExtra("notificationId", 0)

        (PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )).let {
            alarmManager.cancel(it)
            it.cancel()
        }

        notificationManager.cancel(notificationId)
        WorkManager.getInstance(context).cancelAllWorkByTag(notificationId.toString())
    }

    /**
     * Prefers the user held by the application handler and otherwise looks the user up by the
     * saved PIN. requireNotNull throws when neither is found, and a non-numeric PIN throws from
     * toInt; setNotifications catches both.
     */
    private fun getCurrentUser(): HaccpMobileUser {
        val currentUser: HaccpMobileUser? = HaccpApplicationHandler.INSTANCE.getCurrentUser()
            ?: loginPreferences.userPin?.let { userPin ->
                database.userDao()?.getUserByPin(userPin.toInt())
            }
        return requireNotNull(currentUser)
    }

    private fun getNewWaitingTargets(
        allWaitingTargets: List<WaitingTarget>,
        tasks: List<Task>
    ): List<WaitingTarget> {
        if (allWaitingTargets.isEmpty() or tasks.isEmpty()) {
            return ArrayList()
        }

        val result = ArrayList<WaitingTarget>()

        tasks.forEach { task ->
            task.targets.forEach { target ->

                val targetId = target.id
                // Delayed waiting targets for this task and target, filtered below against the
                // cached series.
                val waitingTargetsItems = WaitingItemsParser.INSTANCE.findDelayedWaitingTargets(
                    allWaitingTargets,
                    task,
                    targetId.toInt()
                )

                val notificationsNotFiredYet = ArrayList<WaitingTarget>()

                // Skip delayed targets whose series already has a scheduled notification
                waitingTargetsItems.forEach {
                    var containsInList = false

                    // Series that already have an intent in the cache are skipped to avoid a
                    // second alarm for the same series, unless this item is itself the cached one.
                    // Regular waiting targets below are added without this check.
                    if (cachedNotificationIntents.isNotEmpty()) {
                        cachedNotificationIntents.forEach { cachedIntent ->
                            if (cachedIntent.getStringExtra("seriesId") == it.seriesId) {
                                containsInList = true
                            }
                        }
                    }

                    // Example: the cache holds series "s" with id 7, and the items of "s" have ids
                    // 7 and 8; only 7 is kept.
                    if (!containsInList || cachedNotificationIntents.any { cachedIntent ->
                            cachedIntent.getIntExtra("notificationId", 0) == it.notificationId()
                        }) {
                        notificationsNotFiredYet.add(it)
                    }
                }

                result.addAll(notificationsNotFiredYet)

                // Adds regular waiting targets matched by task, target and each action id.
                task.actions.forEach { action ->
                    result.addAll(
                        WaitingItemsParser.INSTANCE.findWaitingTargets(
                            allWaitingTargets,
                            task.id.toInt(),
                            targetId.toInt(),
                            action.id.toInt()
                        )
                    )
                }
            }
        }

        // Sorted ascending by due time, so the intents are built and scheduled in that order.
        result.sortBy { f -> f.dueDateTime }
        return result
    }

    /**
     * Reminder type 1 fires only while the task is UNDONE, and type 2 while it is anything but
     * FINISHED; a null reminder or any other type drops the task.
     */
    private fun getReminderTasks(tasks: List<Task>): List<Task> {
        return tasks.filter {
            when (it.reminder?.type) {
                1 -> it.doneStatus == DoneStatus.UNDONE
                2 -> it.doneStatus != DoneStatus.FINISHED
                else -> false
            }
        }
    }

    private fun getRequiredNotificationIntents(
        allWaitingTargets: List<WaitingTarget>,
        tasks: List<Task>
    ): List<Intent> {
        val notificationIntents = ArrayList<Intent>()

        try {
            val requiredNotificationIntents: List<Intent> =
                getNewWaitingTargets(allWaitingTargets, tasks).map {
                    getWaitingTargetIntent(tasks, it)
                }

            notificationIntents.addAll(requiredNotificationIntents)

            val taskReminderIntents = getReminderTasks(tasks).map {
                getTaskReminderIntent(it)
            }

            notificationIntents.addAll(taskReminderIntents)
        } catch (exception: Exception) {
            exception.message
            return ArrayList()
        }

        return notificationIntents
    }

    /**
     * Uses reminderType 0 and the task id as notificationId. If the reminder time is absent,
     * setNotification cannot parse dueDateTime and sets no alarm for this intent.
     */
    private fun getTaskReminderIntent(task: Task): Intent {
        val intent = Intent(context.applicationContext, ReminderBroadcastReceiver::class.java)
        intent.putExtra("reminderType", 0)
        intent.putExtra("id", task.id.toString())
        intent.putExtra("taskName", task.name)
        intent.putExtra("endTime", task.endTime)
        intent.putExtra("dueDateTime", task.reminder?.time)
        intent.putExtra("notificationId", task.id.toInt())
        intent.action = ACTION_ID
        LogTool.dlog("Task reminder Notification_ SET ${task.id}")
        LogTool.dlog("Task reminder Notification_ SET ${task.reminder?.time}")
        return intent
    }

    /**
     * Keeps today's tasks that share at least one group id with the user; a null task DAO yields
     * no tasks.
     */
    private fun getUserTasks(user: HaccpMobileUser): List<Task> {
        val todayTasks: List<Task> =
            database.taskDao()?.loadTodayTasks() ?: return emptyList()
        val userGroups: List<Int> = user.userGroups

        return todayTasks.filter { task ->
            (task.userGroups.any { userGroups.contains(it.id) })
        }
    }

    private fun getWaitingTargetIntent(tasks: List<Task>, waitingItem: WaitingTarget): Intent {
        // Each first throws NoSuchElementException when the task, target or action id has no
        // match; getRequiredNotificationIntents catches it.
        val singleTask: Task = tasks.first { it.id == waitingItem.task }
        val singleTarget: Target = singleTask.targets.first { it.id == waitingItem.target }
        val singleAction: Action = singleTask.actions.first { it.id == waitingItem.action }

        val intent = Intent(context.applicationContext, ReminderBroadcastReceiver::class.java)
        intent.action = ACTION_ID
        intent.putExtra("reminderType", 1)
        // The whole waiting target travels to the receiver as marshalled bytes.
        intent.putExtra("waitingTarget", ParcelableUtil.marshall(waitingItem))
        intent.putExtra("id", waitingItem.id)
        intent.putExtra("taskName", singleTask.name)
        intent.putExtra("targetName", singleTarget.name)
        intent.putExtra("actionName", singleAction.name)
        intent.putExtra("actionType", singleAction.inputType.code)
        intent.putExtra("dueDateTime", waitingItem.dueDateTime)
        intent.putExtra("endTime", singleTask.endTime)
        intent.putExtra("seriesId", waitingItem.seriesId)
        intent.putExtra(
            "notificationId",
            waitingItem.notificationId()
        )

        LogTool.dlog("WaitingTarget Notification_ SET ${waitingItem.notificationId()}")
        LogTool.dlog("WaitingTarget Notification_ SET ${waitingItem.dueDateTime}")
        return intent
    }

    // Compares the required notification ids with the cached ones and, where available,
    // with the notifications currently shown
    private fun notificationsOutdated(notificationIntents: List<Intent>): Boolean {

        // Example: required [3, 7] and cache [7, 3] sort to equal arrays. Shown ids [3, 9]
        // filtered to the cache give [3], which [3, 7] contains, so the result is false. With
        // cache [3, 9], both checks fire.
        val requestCodes: IntArray = notificationIntents.map {
            it.getIntExtra(
                "notificationId",
                0
            )
        }.sorted().toIntArray()

        val cachedCodes: IntArray =
            cachedNotificationIntents.map { it.getIntExtra("notificationId", 0) }
                .sorted().toIntArray()

        var currentCodes: IntArray = requestCodes

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cached reminders already on screen count as current. If one of them is no longer
            // required, everything is rescheduled.
            currentCodes = notificationManager.activeNotifications.map { f -> f.id }
                .filter { f -> cachedCodes.contains(f) }.sorted().toIntArray()
        }

        // Outdated when the sorted ids differ from the cache or a shown reminder is not required.
        // Below API 23 the second check compares the list with itself and never fires. Duplicate
        // ids count, so [5, 5] differs from [5].
        return (!Arrays.equals(requestCodes, cachedCodes)) or (!requestCodes.toList().containsAll(
            currentCodes.toList()
        ))
    }

    /**
     * Cancels the old alarms before scheduling the new ones, so an id present in both ends up
     * scheduled with the new intent's extras.
     */
    private fun resetNotifications(notificationIntents: List<Intent>) {
        cachedNotificationIntents.forEach { cachedIntent ->
            cancelNotification(cachedIntent)
        }

        cachedNotificationIntents.clear()

        notificationIntents.forEach { notificationIntent ->
            setNotification(notificationIntent)
            cachedNotificationIntents.add(notificationIntent)
        }
    }

    /**
     * Parses dueDateTime with Joda's ISO parser; a missing or unparsable value returns without
     * setting an alarm. FLAG_UPDATE_CURRENT lets an existing PendingIntent with this request code
     * take the new extras.
     */
    private fun setNotification(notificationIntent: Intent) {
        val due: BaseDateTime =
            try {
                DateTime.parse(notificationIntent.getStringExtra("dueDateTime"))
            } catch (e: Exception) {
                e.message
                return
            }


        val notificationId: Int = notificationIntent.getIntExtra("notificationId", 0)
        val pendingIntent = try {
            PendingIntent.getBroadcast(
                context,
                notificationId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } catch (e: Exception) {
            e.message
            return
        }

        // RTC_WAKEUP is wall-clock time and wakes the device; a due time already in the past fires
        // right away.
        alarmManager.set(AlarmManager.RTC_WAKEUP, due.millis, pendingIntent)
    }

    /**
     * If no user can be resolved, it returns quietly and nothing is scheduled or cancelled. A null
     * waiting target DAO skips the whole run.
     */
    fun setNotifications() {
        val currentUser = try {
            getCurrentUser()
        } catch (e: Exception) {
            e.message
            return
        }

        executor.execute {
            database.waitingTargetDao()?.apply {
                setNotifications(this.all, getUserTasks(currentUser))
            }
        }
    }

    /**
     * Reschedules only when the id sets differ, so repeated calls with unchanged ids leave the
     * alarms alone. A changed due time under the same id does not trigger a reset.
     */
    private fun setNotifications(
        allWaitingTargets: List<WaitingTarget>,
        tasks: List<Task>
    ) {
        val notificationIntents: List<Intent> =
            getRequiredNotificationIntents(allWaitingTargets, tasks)

        if (notificationsOutdated(notificationIntents)) {
            resetNotifications(notificationIntents)
        }
    }

    companion object {
        /**
         * Set as the action of every reminder intent, so the intents rebuilt in cancelNotification
         * match the scheduled ones.
         */
        const val ACTION_ID: String = "haccp2_notification"
        const val TAG = "NotificationUtils"
    }
}
