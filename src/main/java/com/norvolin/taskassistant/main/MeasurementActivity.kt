/*
 * Hosts the navigation fragments for task measurement and ties them to barcode input, back
 * handling, reminders and notifications. Hardware key events go to a barcode scanner first, and
 * each scanned code is forwarded to the single callback a fragment has registered. Live lists of
 * waiting targets and today's tasks refresh the notifications whenever they change. Notification
 * intents and local broadcasts carry an id, which is looked up on a database worker thread; the
 * result is posted back to the UI thread, where it drives navigation or a reminder dialog.
 * onCreate must start the worker thread and build the view models before any lookup. onResume
 * registers the broadcast receiver and onPause unregisters it.
 */
package com.norvolin.taskassistant.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norvolin.android.core.activities.AbstractActivity
import com.norvolin.android.core.barcodescanner.BarcodeScanner
import com.norvolin.android.core.barcodescanner.BarcodeScannerFactory
import com.norvolin.android.core.barcodescanner.BarcodeScannerListener
import com.norvolin.taskassistant.HaccpApplicationHandler
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.constants.TimeStampUtilKt.getUTCTimeStamp
import com.norvolin.taskassistant.data.converters.ActionTypeConverter
import com.norvolin.taskassistant.data.entities.ActionType
import com.norvolin.taskassistant.data.entities.MeasurementHolding
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.data.entities.WaitingTarget
import com.norvolin.taskassistant.data.entities.WaitingTargetType
import com.norvolin.taskassistant.databinding.MeasurementActivityBinding
import com.norvolin.taskassistant.login.LoginActivity
import com.norvolin.taskassistant.main.backhandling.BackEventCallback
import com.norvolin.taskassistant.main.backhandling.BackEventProvider
import com.norvolin.taskassistant.main.barcode.BarcodeCallback
import com.norvolin.taskassistant.main.barcode.BarcodeProvider
import com.norvolin.taskassistant.services.SyncWorker
import com.norvolin.taskassistant.utils.DbWorkerThread
import com.norvolin.taskassistant.utils.DialogManager
import com.norvolin.taskassistant.utils.LogTool
import com.norvolin.taskassistant.utils.LoginPreferences
import com.norvolin.taskassistant.utils.NotificationUtils
import com.norvolin.taskassistant.utils.TimeHelper
import com.norvolin.taskassistant.workers.PushWorker
import dagger.android.AndroidInjection
import org.joda.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as barcode and back-event provider, holding at most one callback of each kind; a later set
 * call replaces the earlier callback.
 */
class MeasurementActivity : AbstractActivity(), BarcodeScannerListener,
        BarcodeProvider, BackEventProvider,
        ActionFragment.ActionListener {
    private lateinit var viewBinding: MeasurementActivityBinding
    private lateinit var barcodeScanner: BarcodeScanner
    /**
     * Injected fields are filled by AndroidInjection.inject in onCreate, which runs before
     * super.onCreate, so they are set before any fragment or lifecycle callback can use them.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var syncWorker: SyncWorker
    @Inject
    lateinit var loginPreferences: LoginPreferences
    @Inject
    lateinit var notificationUtils: NotificationUtils
    /**
     * All three view models come from the injected factory and are scoped to this activity, so
     * they keep their state across configuration changes.
     */
    private lateinit var taskViewModel: TaskViewModel
    private lateinit var measurementViewModel: MeasurementViewModel
    private lateinit var waitingTargetViewModel: WaitingTargetViewModel

    private var barcodeCallback: BarcodeCallback? = null
    private var backEventCallback: BackEventCallback? = null
    /**
     * Background thread for the view model lookups that read stored data; started in onCreate and
     * quit in onDestroy. Every runnable posted to it hands its result back through mUiHandler.
     */
    private lateinit var mDbWorkerThread: DbWorkerThread
    /**
     * A Handler built without a looper binds to the creating thread's looper, and the activity is
     * constructed on the main thread, so its posts run on the UI thread.
     */
    private val mUiHandler = Handler()

    /**
     * Last non-null list emitted by the waiting-target live data; snoozing a delayed target reads
     * it. It stays empty until the first emission, and a delayed snooze before then saves an empty
     * list.
     */
    private var waitingTargetsCache: List<WaitingTarget> = mutableListOf()

    /**
     * Null emissions are ignored; otherwise the cache is replaced and the notifications are
     * rebuilt from the current data.
     */
    private val waitingTargetListObserver = Observer { waitingTargets: List<WaitingTarget>? ->
        if (waitingTargets != null) {
            LogTool.dlog("getWaitingTargetsLive $waitingTargets")
            waitingTargetsCache = waitingTargets
            notificationUtils.setNotifications()
        }
    }


    /**
     * Each task is only logged as JSON; the list is not kept, and the notifications are rebuilt on
     * every non-null emission.
     */
    private val taskListObserver = Observer { todayTasks: List<Task>? ->
        if (todayTasks != null) {
            LogTool.dlog("getTodayTasksLive $todayTasks")
            for (task in todayTasks)
                task.printJson()
            notificationUtils.setNotifications()
        }
    }

    /**
     * onNewIntent calls this with fromResume false and the new intent; onResume calls it with true
     * and the activity's own intent.
     */
    private fun checkIntentForNotification(fromResume: Boolean, intent: Intent? = null) {
        // A missing "id" extra returns before touching the database. A waiting target's id is a
        // UUID, a task's id a number.
        val intentId: String = intent?.getStringExtra("id") ?: return

        // Intents without the notification extra set to true are ignored, even when they carry an
        // id.
        if (intent?.getBooleanExtra("notification", false) == true) {
            if (fromResume) {
                // if triggering by onResume we only interpret if this following tag is set
                if (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != Intent.FLAG_ACTIVITY_NEW_TASK) {
                    return
                } else {
                    // remove notification flag from intent
                    intent.putExtra("notification", false)
                }
            }

            // The id is tried both ways: as a waiting-target id and, if it parses as an Int, as a
            // task id. Example: "42" also looks up task 42, while a UUID skips the task lookup
            // because toIntOrNull gives null. The two results are posted separately, so the
            // waiting-target handling runs first.
            val runnable = Runnable {
                val waitingTarget = waitingTargetViewModel.getWaitingTarget(intentId)
                mUiHandler.post {
                    if (waitingTarget != null) {
                        handleNotificationForWaitingTarget(waitingTarget)
                    }
                }
                val task = intentId.toIntOrNull()?.let { taskViewModel.getTask(it) }
                mUiHandler.post {
                    if (task != null) {
                        measurementViewModel.currentTask = task

                        // Pops back to task selection, keeping it on the stack because inclusive
                        // is false, then opens target selection. The user ends up at task
                        // selection → target selection for the notified task, whatever screen was
                        // shown before.
                        val navController = NavHostFragment.findNavController(supportFragmentManager.fragments[0])
                        navController.popBackStack(R.id.taskSelection, false)
                        navController.navigate(R.id.targetSelection)
                    }
                }
            }
            mDbWorkerThread.postTask(runnable)
        }
    }

    /**
     * Clears unconditionally, unlike clearBarcodeCallback, which checks identity.
     */
    override fun clearBackEventCallback() {
        backEventCallback = null
    }

    /**
     * Clears only when the caller is still the registered instance, so a fragment clearing late
     * cannot remove a newer fragment's callback.
     */
    override fun clearBarcodeCallback(barcodeCallback: BarcodeCallback) {
        if (barcodeCallback === this.barcodeCallback) {
            this.barcodeCallback = null
        }
    }

    /**
     * Notifications are rebuilt first, then the user and stored login are cleared and the activity
     * finishes. The data push is scheduled last and outlives the activity.
     */
    private fun doLogout() {
        notificationUtils.setNotifications()
        // remove current User from static Application handler
        HaccpApplicationHandler.INSTANCE.setCurrentUser(null)

        // clear stored logged in prefs
        loginPreferences.saveLogout()
        finish()

        // start delayed logout data push
        val pushRequest = OneTimeWorkRequest.Builder(PushWorker::class.java)
                .setInitialDelay(
                        15L,
                        TimeUnit.MINUTES)
                .addTag("com.norvolin.taskassistant.services.push")
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build()
        WorkManager
                .getInstance(applicationContext)
                .enqueue(pushRequest)
    }

    /**
     * Matches cached targets on task, target and seriesId together. The given target is included
     * too when it is in the cache; when the cache is empty, the result is an empty list.
     */
    private fun getOthersFromSameTarget(target: WaitingTarget): List<WaitingTarget> {
        val list = mutableListOf<WaitingTarget>()
        for (otherTarget in waitingTargetsCache) {
            if (otherTarget.task == target.task
                    && otherTarget.target == target.target
                    && otherTarget.seriesId == target.seriesId) {
                list.add(otherTarget)
            }
        }
        return list
    }

    /**
     * A notification for the task and target already being measured is ignored.
     */
    private fun handleNotificationForWaitingTarget(waitingTarget: WaitingTarget) {
            if(isMeasuringSameAsNotification(waitingTarget)) return

            measureWaitingMeasurement(waitingTarget)
    }

    private fun hideKeyboard() {
        val inputManager = applicationContext.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            var view: View? = currentFocus
            if (view == null) {
                view = View(this)
            }
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Compares only task and target ids; a different series of the same target still counts as the
     * same.
     */
    private fun isMeasuringSameAsNotification(waitingTarget: WaitingTarget): Boolean {
        if (measurementViewModel.getTaskId() == waitingTarget.task
                && measurementViewModel.getTargetId() == waitingTarget.target) return true

        return false
    }

    /**
     * resetTarget clears the target selection before leaving. navigateUp chooses between going up
     * one destination (true) and logging out (false). The dialog cannot be dismissed outside its
     * buttons, and Cancel only closes it.
     */
    private fun showBackDialog(title: String, message: String, resetTarget: Boolean,
                               navigateUp: Boolean) {
        val navController = NavHostFragment.findNavController(supportFragmentManager.fragments[0])
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                        getString(R.string.ok)) { dialog, _ ->
                    if (resetTarget) {
                        measurementViewModel.clearTargetSelection()
                    }
                    dialog.cancel()
                    if (navigateUp) {
                        navController.navigateUp()
                    } else {
                        doLogout()
                    }
                }
                .setNegativeButton(
                        getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        val backDialog = builder.create()
        backDialog.show()
    }

    /**
     * The lookup runs on the worker thread, and the dialog is built on the UI thread only when a
     * waiting target with this id exists.
     */
    private fun showWaitingTargetReminder(intent: Intent?) {
        if (intent == null) return

        val intentId = intent.getStringExtra("id") ?: return
        val runnable = Runnable {
            val waitingTarget = waitingTargetViewModel.getWaitingTarget(intentId)
            mUiHandler.post {
                if (waitingTarget != null) {
                    showWaitingTargetReminder(waitingTarget, intent)
                }
            }
        }
        mDbWorkerThread.postTask(runnable)
    }

    /**
     * No dialog appears when the target is already being measured, has no due time, or is neither
     * DELAYED nor WAITING. Names and the action type come from the intent extras, not from the
     * stored target.
     */
    private fun showWaitingTargetReminder(waitingTarget: WaitingTarget, intent: Intent) {
        val reminderDialogView: View = layoutInflater.inflate(R.layout.reminder_dialog, null)

        if(isMeasuringSameAsNotification(waitingTarget)) return

        if (waitingTarget.dueDateTime != null) {
            val taskName = intent.getStringExtra("taskName")
            val targetName = intent.getStringExtra("targetName")
            val actionName = intent.getStringExtra("actionName")
            // A missing actionType extra reads as 0, which is then converted like any other stored
            // value.
            val actionType = intent.getIntExtra("actionType", 0)

            try {
                val reminderTextView =
                        reminderDialogView.findViewById<View>(R.id.text_reminder) as TextView
                val reminderNameTextView =
                        reminderDialogView.findViewById<View>(R.id.text_reminder_name) as TextView
                val reminderActionTextView =
                        reminderDialogView.findViewById<View>(R.id.text_action_name) as TextView
                val reminderIconImageView =
                        reminderDialogView.findViewById<View>(R.id.icon_action_type) as ImageView
                // When created is null the time stays empty, so the labels end with a trailing
                // space, e.g. "Check " from actionName "Check".
                var timeString = ""
                val created = waitingTarget.created
                if (created != null) {
                    val timeFormat = android.text.format.DateFormat.getTimeFormat(applicationContext)
                    timeString = TimeHelper.INSTANCE.getFormattedTimeString(created, timeFormat)
                    reminderActionTextView.text = String.format("%s %s", actionName, timeString)
                }
                // DELAYED shows the target icon in green, with green reminder text and the target
                // name plus time. WAITING picks an icon by action type, tints it yellow, and shows
                // the action name plus time.
                when (waitingTarget.type) {
                    WaitingTargetType.DELAYED -> {
                        reminderIconImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_target))
                        reminderIconImageView.setColorFilter(ContextCompat.getColor(this, R.color.norvolin_ok_green))
                        reminderTextView.setTextColor(ContextCompat.getColor(this, R.color.norvolin_ok_green))
                        reminderNameTextView.text = taskName
                        reminderActionTextView.text = String.format("%s %s", targetName, timeString)
                    }
                    WaitingTargetType.WAITING -> {
                        var drawableId = R.drawable.ic_target
                        // Action types not listed here keep the generic target icon.
                        when (ActionTypeConverter.toActionType(actionType)) {
                            ActionType.ACKNOWLEDGEMENT -> drawableId = R.drawable.ic_thumb_up
                            ActionType.PROBE_TEMPERATURE -> drawableId = R.drawable.fontawesome_thermometer_half
                            ActionType.PICTURE -> drawableId = R.drawable.ic_camera
                            ActionType.DATE -> drawableId = R.drawable.ic_time
                            ActionType.NUMBER -> drawableId = R.drawable.ic_123
                            ActionType.TEXT -> drawableId = R.drawable.ic_string
                            ActionType.PREDEFINED_VALUE -> drawableId = R.drawable.ic_baseline_list_24
                            else -> {}
                        }
                        reminderIconImageView.setImageDrawable(ContextCompat.getDrawable(this, drawableId))
                        reminderIconImageView.setColorFilter(ContextCompat.getColor(this, R.color.norvolin_waiting_yellow))
                        reminderNameTextView.text = taskName
                        reminderActionTextView.text = String.format("%s %s", actionName, timeString)
                    }
                    else -> {
                        return
                    }
                }
            } catch (e: Exception) {
            }

            // Execute starts the waiting measurement, and Snooze pushes the due time back; both
            // close the dialog first.
            val dialogBuilder = AlertDialog.Builder(this)
                    .setView(reminderDialogView)
                    .setPositiveButton(
                            getString(R.string.execute)) { dialog, _ ->
                        dialog.dismiss()
                        measureWaitingMeasurement(waitingTarget)
                    }
                    .setNegativeButton(
                            getString(R.string.snooze)) { dialog, _ ->
                        dialog.dismiss()
                        snoozeWaitingMeasurement(waitingTarget)
                    }
            DialogManager.showNonStackableDialog(dialogBuilder)
        }
    }

    /**
     * The new due time is five minutes from the local now, converted to a UTC timestamp; 10:00
     * local becomes the UTC form of 10:05. A WAITING target is saved again as one copy with that
     * due time. A DELAYED target moves every cached target sharing its task, target and series.
     */
    private fun snoozeWaitingMeasurement(waitingTarget: WaitingTarget) {
        val newDueDateTime = LocalDateTime.now().plusMinutes(5)
        val utcDateStringFormatterISO = getUTCTimeStamp(newDueDateTime)
        when (waitingTarget.type) {
            WaitingTargetType.WAITING -> {
                val newWaitingTarget = WaitingTarget(waitingTarget, utcDateStringFormatterISO)
                waitingTargetViewModel.saveWaitingTargets(listOf(newWaitingTarget))
            }
            WaitingTargetType.DELAYED -> {
                val waitingTargets = getOthersFromSameTarget(waitingTarget)

                val newWaitingTargets = mutableListOf<WaitingTarget>()
                waitingTargets.forEach{
                    newWaitingTargets.add(WaitingTarget(it, utcDateStringFormatterISO))
                }
                waitingTargetViewModel.saveWaitingTargets(newWaitingTargets)
            }
            else -> return
        }
    }

    /**
     * Registered in onResume and unregistered in onPause, so reminder broadcasts only open dialogs
     * while the activity is in the foreground. The task reminder action is only logged.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.norvolin.taskassistant.services.target_reminder_dialog" -> showWaitingTargetReminder(intent)
                "com.norvolin.taskassistant.services.task_reminder_dialog" -> {
                    LogTool.dlog(" broadcastReceiver -- NotificationWorker.BROADCAST_TASK_REMINDER_DIALOG ")
                }
            }
        }
    }

    /**
     * Follows the same routing as onBackPressed but skips the confirmation dialogs. On the task
     * screen the system back runs; on the measurement screen the target selection is cleared
     * before going up.
     */
    fun backPressedNoDialog() {
        hideKeyboard()
        val navController = NavHostFragment.findNavController(supportFragmentManager.fragments[0])
        // A destination without a label becomes "", which matches neither screen and falls through
        // to navigateUp.
        val destinationLabel = navController.currentDestination?.label ?: ""

        when (destinationLabel) {
            getString(R.string.label_task_fragment) -> {
                super.onBackPressed()
            }
            getString(R.string.label_measurement_fragment) -> {
                measurementViewModel.clearTargetSelection()
                navController.navigateUp()
            }
            else -> {
                navController.navigateUp()
            }
        }
    }

    fun measureHoldingMeasurement() {
            //TODO implement
        Toast.makeText(this, "Not supported yet!", Toast.LENGTH_LONG).show()
    }

    /**
     * With no user logged in, only the login screen is opened. If a target is selected, the
     * current series, task, target, action and waiting measurement are saved as a holding entry
     * before the waiting target's task is loaded on the worker thread.
     */
    fun measureWaitingMeasurement(waitingTarget: WaitingTarget) {
        if (HaccpApplicationHandler.INSTANCE.noUserSet()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        if(measurementViewModel.targetSelected.get()) {
            val currentSeries = measurementViewModel.currentSeries
            val currentTaskId = measurementViewModel.getTaskId()
            val currentTargetId = measurementViewModel.getTargetId()
            val currentActionId = measurementViewModel.getActionId()
            val waitingMeasurement = measurementViewModel.waitingMeasurement
            val holding = MeasurementHolding(currentSeries, currentTaskId, currentTargetId, currentActionId, waitingMeasurement)
            measurementViewModel.addHoldingMeasurement(holding)
        }

        val runnable = Runnable {
            val task = taskViewModel.getTask(waitingTarget.task)
            mUiHandler.post {
                if (task != null) {
                    measureWaitingMeasurement(task, waitingTarget)
                }
            }
        }
        mDbWorkerThread.postTask(runnable)
    }

    private fun measureWaitingMeasurement(task: Task, waitingTarget: WaitingTarget) {
        //TODO implement
        Toast.makeText(this, "Not supported yet!", Toast.LENGTH_LONG).show()
    }

    /**
     * On the task screen, back asks to confirm logout. On the measurement screen it asks to cancel
     * the inspection and then clears the target and goes up; product-line tasks get extra warning
     * text. Everywhere else it goes up without asking.
     */
    override fun onBackPressed() {
        hideKeyboard()
        val navController = NavHostFragment.findNavController(supportFragmentManager.fragments[0])
        val destinationLabel = navController.currentDestination?.label ?: ""

        when (destinationLabel) {
            getString(R.string.label_task_fragment) -> {
                val title = getString(R.string.log_out_confirmation)
                val message = getString(R.string.log_out_confirmation_warning)
                showBackDialog(title, message, false, false)
            }
            getString(R.string.label_measurement_fragment) -> {
                val message = if (measurementViewModel.isProductLineTask())
                    getString(R.string.cancel_inspection) + getString(R.string.cancel_inspection_cont)
                else
                    getString(R.string.cancel_inspection)
                val title = getString(R.string.inspection_cancellation)
                showBackDialog(title, message, true, true)
            }
            else -> {
                navController.navigateUp()
            }
        }
    }

    /**
     * Null or blank scans are dropped. The callback is read once into a local, so a concurrent
     * clear cannot null it between the check and the call.
     */
    override fun onBarcodeScanResult(barcode: String?) {
        if (barcode != null && !barcode.isBlank()) {
            val bCallback = barcodeCallback
            bCallback?.onBarcodeResult(barcode)
        }
    }

    /**
     * Injection must come before super.onCreate so the injected fields exist when fragments are
     * restored during super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewBinding = MeasurementActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Started before the view models and observers, because any notification or reminder
        // lookup posts to this thread.
        mDbWorkerThread = DbWorkerThread("dbWorkerThread")
        mDbWorkerThread.start()


        taskViewModel = ViewModelProvider(this, viewModelFactory).get(TaskViewModel::class.java)
        measurementViewModel = ViewModelProvider(this, viewModelFactory).get(MeasurementViewModel::class.java)
        waitingTargetViewModel = ViewModelProvider(this, viewModelFactory).get(WaitingTargetViewModel::class.java)

        viewBinding.viewModel = measurementViewModel

        // initialize the BarcodeScanner and add to lifecycle
        barcodeScanner = BarcodeScannerFactory.getBarcodeScanner(this)
        lifecycle.addObserver(barcodeScanner)

        setSupportActionBar(viewBinding.toolbar)

        // Both observers are bound to this activity's lifecycle. refreshTasks is requested after
        // they are attached, so updated data reaches them.
        waitingTargetViewModel.getWaitingTargetsLive().observe(this, waitingTargetListObserver)
        taskViewModel.getTodayTasksLive().observe(this, taskListObserver)
        syncWorker.refreshTasks()
    }

    override fun onDestroy() {
        mDbWorkerThread.quit()
        super.onDestroy()
    }

    // delegate keyEvents to barcodeScanner

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner sees each key first; when it consumes the key, the activity's default
        // handling is skipped.
        return (barcodeScanner.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event))
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return (barcodeScanner.onKeyUp(keyCode, event)
                || super.onKeyUp(keyCode, event))
    }

    override fun onMeasurementCompleted() {
        LogTool.dlog("onMeasurementCompleted()")
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        checkIntentForNotification(false, newIntent)
    }

    override fun onPause() {
        LogTool.dlog(" ----------------- onPause ")
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        LogTool.dlog(" ----------------- onResume ")
        LogTool.dlog(" ----------------- no user set " + HaccpApplicationHandler.INSTANCE.noUserSet())
        // With no user logged in, the login screen is scheduled through the alarm manager and this
        // activity finishes at once. FLAG_CANCEL_CURRENT replaces any earlier pending intent with
        // the same request code.
        if (HaccpApplicationHandler.INSTANCE.noUserSet()) {
            // restart with the login screen
            val intent = Intent(applicationContext, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val restartIntent = PendingIntent.getActivity(applicationContext, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 100] = restartIntent // 100ms in the future
            finish()
            return
        }

        // The barcode listener is registered again on every resume, after the login check has
        // passed.
        barcodeScanner.registerListener(this)

        val broadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.norvolin.taskassistant.services.target_reminder_dialog")
        intentFilter.addAction("com.norvolin.taskassistant.services.task_reminder_dialog") // not used at the moment
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter)

        // Uses the activity's launching intent; see checkIntentForNotification for why it needs
        // the new-task flag.
        checkIntentForNotification(true, intent)
    }

    override fun setBackEventCallback(callback: BackEventCallback) {
        this.backEventCallback = callback
    }

    override fun setBarcodeCallback(barcodeCallback: BarcodeCallback) {
        this.barcodeCallback = barcodeCallback
    }
}
