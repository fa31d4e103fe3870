/*
 * Base screen for each measurement action in a measurement flow. A subclass reports its result
 * through finishWithValue, finishWithDeviation or finishWithoutValue, and the private finish step
 * asks MeasurementViewModel whether another action follows. If one does, finish opens the screen
 * for its ActionType; if not, it repeats the task, switches to a replacement task, measures
 * holding measurements or returns to the list. Both view models are scoped to the activity, so
 * every action fragment of that activity shares one measurement state. A cached live task list and
 * a background check in onResume compare the current task against stored tasks and show a dialog
 * when it has become obsolete or empty.
 */
package com.norvolin.taskassistant.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment.findNavController

import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.constants.TimeStampUtilKt.getUTCTimeStamp
import com.norvolin.taskassistant.data.entities.ActionType
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.utils.DialogManager
import com.norvolin.taskassistant.utils.LogTool
import com.norvolin.taskassistant.utils.SwipeListenerFragment
import com.norvolin.taskassistant.utils.TaskStateParser
import com.norvolin.taskassistant.utils.FragmentExtensionsKt.getColorFilteredIcon

import org.joda.time.LocalDateTime

import java.util.Locale
import java.util.concurrent.Executors

abstract class ActionFragment : Fragment() {

    /**
     * Set in onCreate and used by nearly every method, so onCreate must run before them; if
     * onCreate ran while detached, later access throws UninitializedPropertyAccessException.
     */
    protected lateinit var measurementViewModel: MeasurementViewModel
    private lateinit var taskViewModel: TaskViewModel

    /**
     * Starts empty, so until the first live emission hasReplacement and the replacement lookups
     * run against an empty list and find nothing.
     */
    private var tasksCache: List<Task> = ArrayList()

    interface ActionListener {
        fun onMeasurementCompleted()
    }

    /**
     * Keeps the newest task list for the replacement lookups and only logs the validation state;
     * null emissions leave the cache unchanged.
     */
    private val taskListObserver = Observer<List<Task>> {
        it?.let {
            tasksCache = it
            val state =
                TaskStateParser.INSTANCE.checkValidationState(measurementViewModel.currentTask, it)
            LogTool.dlog("taskState_ taskValidationState : $state")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            measurementViewModel = ViewModelProvider(it).get(MeasurementViewModel::class.java)
            taskViewModel = ViewModelProvider(it).get(TaskViewModel::class.java)
            // Observed with the fragment itself as lifecycle owner, so updates follow the
            // fragment's lifecycle rather than its view's.
            taskViewModel.getTasksLive().observe(this, taskListObserver)
        }
    }

    protected fun finishWithValue(
        value: String,
        supportsDeviation: Boolean,
        deviated: Boolean = false
    ) {
        // Stored before either branch so the deviation screen or addMeasurement can read the
        // value.
        measurementViewModel.currentValue = value
        // A deviation opens the deviation screen without recording anything here; for example
        // supportsDeviation = true and deviated = false records at once and advances.
        if (supportsDeviation && deviated)
            findNavController(this).navigate(R.id.deviation)
        else {
            measurementViewModel.addMeasurement(supportsDeviation)
            measurementViewModel.clearDeviationData()
            finish()
        }
    }

    protected fun finishWithDeviation(supportsDeviation: Boolean, dueDate: String) {
        // Records with the due date; when no holding measurements remain, one destination is
        // popped before finish, whose own navigation pops again.
        measurementViewModel.addMeasurement(true, supportsDeviation, dueDate)
        if (!measurementViewModel.hasHoldingMeasurements())
            findNavController(this).popBackStack()
        finish()
    }

    protected fun finishWithoutValue() {
        finish()
    }

    private fun finishWithSkip() {
        // The literal "SKIPPED" is the recorded value of a skipped action, stored like any
        // measured value.
        measurementViewModel.currentValue = "SKIPPED"
        measurementViewModel.addMeasurement(false)
        measurementViewModel.clearDeviationData()
        finish()
    }

    /**
     * Decision tree after an action ends; moved marks the branches where waitingMeasurement is
     * cleared at the end, while the other branches clear it themselves or inside the replacement
     * helpers.
     */
    private fun finish() {
        val moved: Boolean
        // nextAction is true while the current target still has an action, so finish usually just
        // opens the next action screen.
        if (measurementViewModel.nextAction()) {
            navigate(measurementViewModel.getActionType())
            moved = true
        } else {
            if (measurementViewModel.isProductLineTask()) {
                // A product line task whose replacement exists switches to it; if the replacement
                // task or target is not in the cache, nothing happens and the screen stays.
                if (hasReplacement()) {
                    clearAndGoToReplacementTask()
                    moved = false
                } else {
                    measurementViewModel.waitingMeasurement = false
                    // Without a replacement the same task starts over: it is reset, advanced with
                    // nextAction and its first action reopened, with a toast saying the
                    // inspections are done.
                    measurementViewModel.redoSameTask()
                    measurementViewModel.nextAction()
                    moved = false
                    navigate(measurementViewModel.getActionType())

                    Toast.makeText(context, getString(R.string.inspections_done), Toast.LENGTH_SHORT).show()
                }
            } else {
                // For other tasks holding measurements take priority, then a replacement task's
                // target list, and otherwise the target selection is cleared and the flow pops
                // back.
                if (measurementViewModel.hasHoldingMeasurements()) {
                    moved = true
                    val parentActivity = activity as MeasurementActivity
                    parentActivity.measureHoldingMeasurement()
                } else if (hasReplacement()) {
                    clearAndGoToReplacementTaskTargetList()
                    moved = false
                } else {
                    moved = true
                    measurementViewModel.clearTargetSelection()
                    findNavController(this).popBackStack()
                }
            }
        }

        if (moved)
            measurementViewModel.waitingMeasurement = false
    }

    private fun navigate(actionType: ActionType?) {
        val controller = findNavController(this)
        // The current screen is popped before the next one opens, so action screens replace each
        // other instead of stacking. For NONE or null the pop still happens and no new screen
        // opens.
        controller.popBackStack()
        when (actionType) {
            ActionType.ACKNOWLEDGEMENT -> controller.navigate(R.id.passFail)
            ActionType.NUMBER -> controller.navigate(R.id.number)
            ActionType.PICTURE -> controller.navigate(R.id.picture)
            ActionType.PREDEFINED_VALUE -> controller.navigate(R.id.predefinedValue)
            ActionType.DATE -> controller.navigate(R.id.dateSelect)
            ActionType.TEXT -> controller.navigate(R.id.string)
            ActionType.PROBE_TEMPERATURE -> controller.navigate(R.id.probeTemperature)
            ActionType.NONE -> LogTool.dlog("Unknown ActionType at ActionFragment")
            null -> {}
        }
    }

    private fun hasReplacement(): Boolean{
        // Recomputed from the cache on each call, so it reflects the latest live emission.
        val state = TaskStateParser.INSTANCE.checkValidationState(measurementViewModel.currentTask, tasksCache)
        return state == TaskStateParser.TaskValidationState.OBSOLETE_WITH_REPLACEMENT
    }

    /**
     * Finds the cached task whose sourceTaskId matches the current one and, inside it, the target
     * with the current target id; if either is missing, nothing changes.
     */
    private fun clearAndGoToReplacementTask() {
        tasksCache
            .firstOrNull { it.sourceTaskId == measurementViewModel.getSourceTaskId() }?.also { task ->
                task.targets.firstOrNull { it.id == measurementViewModel.getTargetId() }?.also { target ->
                    measurementViewModel.clearTargetSelection()

                    // Targets are sorted by lower-cased name in a copy that replaces the task's
                    // list, e.g. ["b", "A"] becomes ["A", "b"]; lists of zero or one entries are
                    // kept as they are.
                    val list = ArrayList(task.targets)
                    if (list.size > 1)
                        list.sortBy { it.name.lowercase(Locale.getDefault()) }
                    task.targets = list

                    // The selection is cleared before the new task and target are set, so the
                    // replacement keeps the chosen target.
                    measurementViewModel.waitingMeasurement = false
                    measurementViewModel.currentTask = task
                    measurementViewModel.currentTarget = target

                    measurementViewModel.nextAction()
                    navigate(measurementViewModel.getActionType())
                }
            }
    }

    /**
     * Same lookup as clearAndGoToReplacementTask, but the found target only proves it exists; only
     * the task becomes current, and the pop returns to its target list.
     */
    private fun clearAndGoToReplacementTaskTargetList() {
        tasksCache
            .firstOrNull { it.sourceTaskId == measurementViewModel.getSourceTaskId() }?.also { task ->
                task.targets.firstOrNull() { it.id == measurementViewModel.getTargetId() }?.also {

                    measurementViewModel.clearTargetSelection()

                    val list = ArrayList(task.targets)
                    if (list.size > 1)
                        list.sortBy { it.name.lowercase(Locale.getDefault()) }
                    task.targets = list

                    measurementViewModel.waitingMeasurement = false
                    measurementViewModel.currentTask = task

                    findNavController(this).popBackStack()
                }
            }
    }

    private fun clearAndGoToTaskList() {
        hideKeyboard()
        if (measurementViewModel.hasHoldingMeasurements()) {
            val parentActivity = activity as MeasurementActivity
            parentActivity.measureHoldingMeasurement()
        } else {
            measurementViewModel.clearTargetSelection()
            // Pops to the task selection screen and keeps it (inclusive false), removing every
            // screen above it.
            findNavController(this).popBackStack(R.id.taskSelection, false)
        }
    }

    /**
     * Returns while detached. OK and any other unlisted state get a dialog with only a title. Open
     * so subclasses can change the reaction.
     */
    protected open fun showDialogForInvalidTask(state: TaskStateParser.TaskValidationState) {
        if (context == null) {
            return
        }
        val context = context as Context

        val builder = when (state) {
            TaskStateParser.TaskValidationState.OBSOLETE -> {
                obsoleteTaskDialog(context)
            }
            TaskStateParser.TaskValidationState.OBSOLETE_WITH_REPLACEMENT -> {
                obsoleteTaskWithReplacementDialog(context)
            }
            TaskStateParser.TaskValidationState.EMPTY_TARGET_ACTION_LIST -> {
                taskWithEmptyTargetActionListDialog(context)
            }
            else -> {
                emptyDialog(context)
            }
        }
        DialogManager.showNonStackableDialog(builder)
    }

    private fun obsoleteTaskDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.obsolete_task_title))
            .setMessage(getString(R.string.obsolete_task_action_text))
            .setPositiveButton(android.R.string.yes) { dialog, _ ->
                measurementViewModel.setAsObsoleteTaskMeasuring()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                clearAndGoToTaskList()
                dialog.dismiss()
            }
    }

    private fun obsoleteTaskWithReplacementDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.obsolete_task_title))
            .setMessage(getString(R.string.obsolete_task_with_replacement_action_text))
            .setPositiveButton(getString(R.string.change_to_replacement_task)) { dialog, _ ->
                clearAndGoToReplacementTask()
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.continue_with_old_task)) { dialog, _ ->
                measurementViewModel.setAsObsoleteTaskMeasuring()
                dialog.dismiss()
            }
    }

    private fun taskWithEmptyTargetActionListDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.obsolete_task_title))
            .setMessage(getString(R.string.empty_targets_actions_action_text))
            .setPositiveButton(android.R.string.yes) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.no) { dialog, _ ->
                clearAndGoToTaskList()
                dialog.dismiss()
            }
    }

    private fun emptyDialog(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
            .setTitle(getString(R.string.obsolete_task_title))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The result of super is returned for every item, including the ones handled here.
            R.id.action_skip -> showConfirmationDialogForSkippingMeasurement()
            android.R.id.home -> handleBackButtonPress()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (measurementViewModel.isSkippable()) {
            // Posted so the lookup through rootView runs after the view is attached; if no
            // swipe_container is found, no swipe listener is registered.
            view.post {
                // A left swipe opens the same skip confirmation as the menu button.
                view.rootView?.findViewById<SwipeListenerFragment>(R.id.swipe_container)?.registerToSwipeEvents(object : SwipeListenerFragment.OnSwipeEventDetected{
                    override fun swipeLeftDetected() {
                        showConfirmationDialogForSkippingMeasurement()
                    }
                    override fun swipeRightDetected() {
                        //yet unused
                    }
                })
            }
        }
    }

    internal fun showConfirmationDialogForSkippingMeasurement() {
        val skipConfirmationDialog =
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.skip_confirmation_title))
                .setMessage(getString(R.string.skip_confirmation_text))
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    hideKeyboard()
                    skipMeasurement()
                }
                .setNegativeButton(android.R.string.no, null)

        DialogManager.showNonStackableDialog(skipConfirmationDialog, true)
    }

    @SuppressLint("InflateParams")
    private fun showTimePickerDialogForWaitingTarget() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.remaining_time_picker, null)
        builder.setTitle(getString(R.string.set_reminder))
        builder.setView(view)
        val hourPicker = view.findViewById<NumberPicker>(R.id.custom_picker_hour)
        val minutePicker = view.findViewById<NumberPicker>(R.id.custom_picker_min)
        // Hours range 0 to 24 and minutes 0 to 59. Set at 14:00 with 1 hour and 30 minutes, the
        // reminder becomes 15:30 local time, then is converted to a UTC timestamp.
        hourPicker.maxValue = 24
        hourPicker.minValue = 0

        minutePicker.maxValue = 59
        minutePicker.minValue = 0

        builder.setPositiveButton(getString(R.string.set)) { dialog, _ ->
            val nowDateTime = LocalDateTime.now()
            val targetDateTime = nowDateTime.plusMinutes(minutePicker.value).plusHours(hourPicker.value)

            val utcTime = getUTCTimeStamp(targetDateTime)
            measurementViewModel.postponeCurrentTarget(utcTime)
            dialog.dismiss()

            val parentActivity = activity as MeasurementActivity
            // After postponing, the activity leaves through its back route without a confirmation
            // dialog.
            parentActivity.backPressedNoDialog()

        }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        DialogManager.showNonStackableDialog(builder)
    }

    private fun skipMeasurement() {
        Toast.makeText(context, getString(R.string.inspection_skipped), Toast.LENGTH_SHORT).show()
        finishWithSkip()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the view exists and reads measurementViewModel for the title, so it relies
        // on onCreate having attached the view model.
        setNavigationItems()
        setHasOptionsMenu(true)
        activity?.title = measurementViewModel.getTargetName()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.action_menu, menu)

        val btStatusIcon = menu.findItem(R.id.action_bt_status)
        // Every menu icon is tinted white through getColorFilteredIcon.
        btStatusIcon.icon =
            getColorFilteredIcon(this, R.drawable.ic_bluetooth_24dp, R.color.white)
        menu.findItem(R.id.action_skip).icon =
            getColorFilteredIcon(
                this,
                R.drawable.ic_skip,
                R.color.white
            )
        menu.findItem(R.id.action_ok).icon =
            getColorFilteredIcon(this, R.drawable.ic_done, R.color.white)

        //hide bt item if not probe temperature measurement.
        if (measurementViewModel.isNotProbeTemperatureMeasurement()) {
            btStatusIcon.isVisible = false
        }

        //hide skip item if supposed
        if (!measurementViewModel.isSkippable()) {
            menu.findItem(R.id.action_skip).isVisible = false
        }
    }

    private fun handleBackButtonPress() {
        val parentActivity = activity as MeasurementActivity
        // Holding measurements take priority over leaving, as in finish and clearAndGoToTaskList.
        if (measurementViewModel.hasHoldingMeasurements()) {
            parentActivity.measureHoldingMeasurement()
        } else {
            activity?.onBackPressed()
        }
    }

    private fun setNavigationItems() {
        val parentActivity = activity as MeasurementActivity
        parentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        parentActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        parentActivity.findViewById<Toolbar>(R.id.toolbar).navigationIcon =
            getColorFilteredIcon(
                this,
                R.drawable.ic_close,
                R.color.white
            )
    }

    override fun onResume() {
        super.onResume()
        // A fresh single-thread executor runs the blocking getTasks call away from the main thread
        // on each resume.
        Executors.newSingleThreadExecutor().execute {
            val tasks = taskViewModel.getTasks()

            val state =
                TaskStateParser.INSTANCE.checkValidationState(
                    measurementViewModel.currentTask,
                    tasks
                )
            if (state != TaskStateParser.TaskValidationState.OK) {
                var taskVal = state
                // While a measurement is waiting or delayed, a replacement is offered as plain
                // OBSOLETE, so only the continue or leave choice appears.
                if (measurementViewModel.waitingMeasurement && state == TaskStateParser.TaskValidationState.OBSOLETE_WITH_REPLACEMENT)
                    taskVal =
                        TaskStateParser.TaskValidationState.OBSOLETE

                if(measurementViewModel.isDelayedMeasurement() && state == TaskStateParser.TaskValidationState.OBSOLETE_WITH_REPLACEMENT)
                    taskVal =
                        TaskStateParser.TaskValidationState.OBSOLETE

                // Once the user chose to keep measuring the obsolete task, no dialog is shown;
                // otherwise it is posted to the UI thread, and a detached fragment skips it.
                if (!measurementViewModel.isObsoleteTaskMeasuring()) {
                    activity?.runOnUiThread {
                        showDialogForInvalidTask(taskVal)
                    }
                }
            }
        }
    }

    /**
     * Returns the Boolean from hideSoftInputFromWindow, or the Int from Log.d when an Error is
     * caught; callers in this class ignore it.
     */
    @Suppress("ControlFlowWithEmptyBody")
    protected fun hideKeyboard(): Any? {
        try {
            return (activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        } catch (e: Error) {

        }
        return Log.d( this::class.java.simpleName, "Could not get InputMethodManager")
    }
}
