/*
 * Holds the state of one measuring pass, made of a task, a selected target and a cursor over the
 * task's actions, and turns the current input into saved measurements and waiting-target records.
 * Callers set currentTask and then currentTarget, and step through the actions with nextAction(),
 * which loads an action and advances actionIndex. addMeasurement builds a Measurement from the
 * current fields, clears the input and hands the measurement to the measurement repository. It
 * also saves or deletes the matching waiting target. postponeCurrentTarget records the remaining
 * actions as DELAYED, and currentSeries ties the measurements and waiting targets of one pass
 * together until it is renewed.
 */
package com.norvolin.taskassistant.main

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.norvolin.taskassistant.HaccpApplicationHandler
import com.norvolin.taskassistant.data.MeasurementRepository
import com.norvolin.taskassistant.data.WaitingTargetRepository
import com.norvolin.taskassistant.data.entities.Action
import com.norvolin.taskassistant.data.entities.ActionType
import com.norvolin.taskassistant.data.entities.Comment
import com.norvolin.taskassistant.data.entities.DoneStatus
import com.norvolin.taskassistant.data.entities.Limit
import com.norvolin.taskassistant.data.entities.Measurement
import com.norvolin.taskassistant.data.entities.MeasurementHolding
import com.norvolin.taskassistant.data.entities.Target
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.data.entities.WaitingTarget
import com.norvolin.taskassistant.data.entities.WaitingTargetType
import com.norvolin.taskassistant.utils.ImageHandler
import com.norvolin.taskassistant.utils.LogTool

import java.io.File
import java.util.UUID

import javax.inject.Inject

class MeasurementViewModel @Inject constructor(
    private val measurementRepository    : MeasurementRepository,
    private val waitingTargetRepository  : WaitingTargetRepository
) : ViewModel() {

    /**
     * Remembers the series marked by setAsObsoleteTaskMeasuring; isObsoleteTaskMeasuring compares
     * it with currentSeries, so renewing the series ends that state.
     */
    private var obsoleteTaskMeasuringSeries         = ""
    /**
     * Queue read from the front by getNextHoldingMeasurement and emptied by postponeCurrentTarget.
     */
    private val holdingMeasurements : MutableList<MeasurementHolding> = mutableListOf()

    /**
     * Observable for data binding, set to true by the currentTarget setter and to false by
     * clearTargetSelection.
     */
    val targetSelected : ObservableBoolean = ObservableBoolean(false)

    /**
     * Index of the action that nextAction will load next. After action i is loaded it holds i+1,
     * so a value equal to actions.size means every action has been handed out.
     */
    var actionIndex          = 0
        private set
    var currentAction        = (Action.Companion as Action.Companion).emptyAction()
    var currentComment       = ""
    var currentImage         = ""
    /**
     * Random id grouping the measurements and waiting targets of one pass over a target; only
     * renewCurrentSeriesId replaces it.
     */
    var currentSeries        = UUID.randomUUID().toString()
    var currentValue         = ""
    /**
     * Assigning a task restarts the action cursor but leaves currentAction and targetSelected
     * unchanged.
     */
    var currentTask          = (Task.Companion as Task.Companion).emptyTask()
        set(task) {
            actionIndex = 0
            field = task

        }
    /**
     * Selecting a target marks it selected and restarts the actions; the series id is kept.
     */
    var currentTarget        = (Target.Companion as Target.Companion).emptyTarget()
        set(target) {
            field      = target
            targetSelected.set(true)
            actionIndex = 0
        }

    var recentMeasurements    : List<Measurement> = emptyList()
    /**
     * While true, nextAction does not advance, and postponeCurrentTarget saves only the current
     * action as WAITING.
     */
    var waitingMeasurement    = false

    /**
     * Also true when setAllTargetActionsDone forced the index to the end. For a task with no
     * actions it is true at index 0.
     */
    private fun allTargetActionsDone() : Boolean {
        return actionIndex == currentTask.actions.size
    }

    fun addHoldingMeasurement(holdingMeasurement : MeasurementHolding) {
        holdingMeasurements.add(holdingMeasurement)
    }

    /**
     * Reads every current field, so it must run before the input is cleared. currentUser!! throws
     * when no user is set, which addMeasurement guards against. The image file is deleted as a
     * side effect, so call this only once per measurement.
     */
    private fun buildMeasurement(deviation : Boolean ) : Measurement{
        val measurement = Measurement()
        measurement.seriesId    = currentSeries
        measurement.value       = currentValue
        measurement.inputType   = currentAction.inputType
        measurement.deviation   = deviation
        measurement.user        = HaccpApplicationHandler.INSTANCE.currentUser!!.id.toInt()
        measurement.comment     = currentComment
        measurement.task        = currentTask.id.toInt()
        measurement.target      = currentTarget.id.toInt()
        measurement.action      = currentAction.id.toInt()
        measurement.base64Image = currentImageAsBase64String()
        measurement.lowerLimit  = getLimit().lowerLimit
        measurement.upperLimit  = getLimit().upperLimit
        measurement.doneStatus  = DoneStatus.FINISHED
        return measurement
    }

    private fun buildWaitingTarget(  dueDate          : String,
                                     type             : WaitingTargetType) : WaitingTarget {
        return buildWaitingTarget(dueDate, type, currentAction.id.toInt())
    }

    private fun buildWaitingTarget(  dueDate          : String,
                                     type             : WaitingTargetType,
                                     actionId         : Int) : WaitingTarget {

        return WaitingTarget(
            currentSeries,
            currentTask.id.toInt(),
            currentTarget.id.toInt(),
            actionId,
            dueDate,
            type
        )
    }

    /**
     * The image is encoded before the file is deleted, because reversing the order would leave
     * nothing to read. A null result from ImageHandler becomes an empty string.
     */
    private fun currentImageAsBase64String() : String {
        val base64Image = ImageHandler.getBase64Image(currentImage)
        if (!currentImage.isBlank()) {
            ImageHandler.deleteFile(File(currentImage))
        }
        return base64Image ?: ""
    }

    /**
     * An out-of-range index yields an empty action instead of throwing; for example, index 3 on a
     * task with 3 actions.
     */
    private fun getAction(actionIndex : Int) : Action {
        return if (actionIndex >= 0 && actionIndex <= currentTask.actions.size-1)
            currentTask.actions[actionIndex]
        else
            (Action.Companion as Action.Companion).emptyAction()
    }

    /**
     * A limit that the target defines for the current action wins. Otherwise a fallback is built
     * from the action's own lower and upper limits.
     */
    private fun getLimit() : Limit {
        val newLimit = Limit()
        newLimit.lowerLimit = currentAction.lowerLimit
        newLimit.upperLimit = currentAction.upperLimit

        return currentTarget.limits.firstOrNull { limit->
            limit.action?.id == currentAction.id
        } ?: newLimit
    }

    /**
     * Setting the index to the size makes the next nextAction() return false, so
     * startForSingleAction runs just one action.
     */
    private fun setAllTargetActionsDone() {
        actionIndex = currentTask.actions.size
    }

    /**
     * Returns without saving anything when no user is set.
     */
    fun addMeasurement(   deviation        : Boolean,
                          postponed        : Boolean = false,
                          dueDate          : String = "") {


        if (HaccpApplicationHandler.INSTANCE.noUserSet()) return
        // A postponed deviation is stored as WAITING with the due date. Any other measurement,
        // including a postponed one without deviation, deletes the waiting record for this series,
        // task, target and action.
        if (deviation && postponed) {
            val waitingTarget =  buildWaitingTarget(dueDate, WaitingTargetType.WAITING)
            waitingTargetRepository.save(listOf(waitingTarget))
        } else {
            waitingTargetRepository.delete(
                currentSeries,
                currentTask.id.toInt(),
                currentTarget.id.toInt(),
                currentAction.id.toInt()
            )
        }
        // Built before currentValue and the deviation data are cleared, since buildMeasurement
        // reads them.
        val measurement = buildMeasurement(deviation)
        currentValue = ""
        clearDeviationData()

        LogTool.dlog("Measurement: ${measurement.toJsonString()}")
        measurementRepository.runSaveSteps(measurement)
    }

    /**
     * Only the fields are reset; the image file itself is removed only when a measurement is
     * built.
     */
    fun clearDeviationData() {
        currentComment = ""
        currentImage = ""
    }

    /**
     * Also renews the series, so measurements taken later do not join the previous series.
     */
    fun clearTargetSelection() {
        actionIndex = 0
        targetSelected.set(false)
        currentValue = ""
        clearDeviationData()
        renewCurrentSeriesId()
    }

    /**
     * True when the action accepts a comment and none has been entered yet.
     */
    fun commentRequired() : Boolean {
        return currentAction.commentable && currentComment.isEmpty()
    }

    fun getActionId() : Int {
        return currentAction.id.toInt()
    }

    fun getActionName() : String {
        return currentAction.name
    }

    fun getActionType() : ActionType {
        return currentAction.inputType
    }

    fun getAvailableActions() : List<Action> {
        return currentTask.actions
    }

    fun getAvailableTargets() : List<Target> {
        return currentTask.targets
    }

    fun getDefaultComments() : List<Comment> {
        return currentAction.defaultComments
    }

    fun getInstruction() : String {
        return currentTask.instruction ?: ""
    }

    fun getLowerLimit() : Double? {
        return getLimit().lowerLimit
    }

    /**
     * Removes and returns the oldest queued entry, or null when the queue is empty.
     */
    fun getNextHoldingMeasurement() : MeasurementHolding? {
        return if (holdingMeasurements.isNotEmpty()) {
            val measurementHolding = holdingMeasurements[0]
            holdingMeasurements.removeAt(0)
            measurementHolding
        } else null
    }

    /**
     * Null names become empty strings, so the list stays index-aligned with predefinedValues.
     */
    fun getPredefinedValuesNames() : List<String> {
        return currentAction.predefinedValues.map{ predefinedValue ->
            predefinedValue.name ?: ""
        }
    }

    /**
     * Unlike getRecentMeasurementsLive, this also filters by the current series.
     */
    fun getRecentMeasurementsBySeriesIdLive() : LiveData<List<Measurement>> {
        return measurementRepository.getRecentMeasurementsBySeriesIdLive(currentTask.id.toInt(), currentTarget.id.toInt(), currentSeries)
    }

    fun getRecentMeasurementsLive() : LiveData<List<Measurement>> {
        return measurementRepository.getRecentMeasurementsLive(currentTask.id.toInt(), currentTarget.id.toInt())
    }

    suspend fun getRecentMeasurementsSuspending() : List<Measurement> {
        return (measurementRepository.getRecentMeasurementsSuspending(currentTask.id.toInt(), currentTarget.id.toInt()))
    }

    fun getSourceTaskId() : Int? {
        return currentTask.sourceTaskId
    }

    fun getTargetId() : Int {
        return currentTarget.id.toInt()
    }

    fun getTargetName() : String {
        return currentTarget.name
    }

    fun getTaskId() : Int {
        return currentTask.id.toInt()
    }

    fun getTaskName() : String {
        return currentTask.name
    }

    fun getUnit() : String {
        return currentAction.unit
    }

    fun getUpperLimit() : Double? {
        return getLimit().upperLimit
    }

    fun hasComment() : Boolean {
        return currentComment.isNotEmpty()
    }

    fun hasDefaultComments() : Boolean {
        return currentAction.defaultComments.isNotEmpty()
    }

    fun hasHoldingMeasurements() : Boolean {
        return holdingMeasurements.size != 0
    }

    fun hasInstruction() : Boolean {
        return !getInstruction().isBlank()
    }

    fun isCommentable() : Boolean {
        return currentAction.commentable
    }

    /**
     * True only when an unresolved DELAYED entry exists for this series, task, target and action.
     * WAITING entries do not count.
     */
    fun isDelayedMeasurement() : Boolean {
        return waitingTargetRepository.getWaitingTargets(
                currentSeries,
                currentTask.id.toInt(),
                currentTarget.id.toInt(),
                currentAction.id.toInt()
            )
            .filter { waitingTarget ->
                !(waitingTarget.resolved)
            }
            .firstOrNull { waitingTarget ->
                waitingTarget.type == WaitingTargetType.DELAYED
            } != null
    }

    fun isNotProbeTemperatureMeasurement() : Boolean {
        return currentAction.inputType != ActionType.PROBE_TEMPERATURE
    }

    fun isObsoleteTaskMeasuring() = obsoleteTaskMeasuringSeries == currentSeries

    fun isPhotographable() : Boolean {
        return currentAction.photographable
    }

    fun isProductLineTask() : Boolean {
        return currentTask.productLine
    }

    fun isRedoable() : Boolean {
        return currentAction.redoable
    }

    fun isSkippable() : Boolean {
        return currentAction.skippable
    }

    /**
     * With waitingMeasurement set, it rewinds and returns false without clearing the input.
     * Otherwise it clears the input and either loads the next action or, when all are done,
     * rewinds and returns false. With 2 actions, successive calls return true (index 1), true
     * (index 2), then false (index 0).
     */
    fun nextAction() : Boolean {

        if (waitingMeasurement) {
            actionIndex = 0
            return false
        }
        currentValue = ""
        clearDeviationData()
        if (allTargetActionsDone()) {
            actionIndex = 0
            return false
        }
        // The post-increment leaves actionIndex one past the action just loaded.
        currentAction = getAction(actionIndex++)
        return true
    }

    fun photoExpected() : Boolean {
        return currentAction.photographable && currentImage.isBlank()
    }

    fun photoTaken() : Boolean {
        return currentImage.isNotBlank()
    }

    /**
     * Queued holding measurements are dropped whichever branch runs.
     */
    fun postponeCurrentTarget( dueDate : String ) {
        holdingMeasurements.clear()
        if (waitingMeasurement) {
            val waitingTarget = buildWaitingTarget(dueDate, WaitingTargetType.WAITING,currentAction.id.toInt())
            waitingTargetRepository.save(listOf(waitingTarget))
            //
            //  If waiting on actual action, the other actions of the target are not postponed
            //

        } else {

            var notYetExecutedAction : Action
            var waitingTarget        : WaitingTarget

            LogTool.dlog("currentTask.id   " + currentTask.id)
            LogTool.dlog("currentTarget.id " + currentTarget.id)
            LogTool.dlog("currentAction.id " + currentAction.id)
            LogTool.dlog("dueDate          " + dueDate)

            // Nothing is postponed before the first action has been started
            if (actionIndex - 1 >= 0) {
                val waitingTargets       = mutableListOf<WaitingTarget>()
                // actionIndex already points one past the current action after nextAction(), so
                // actionIndex-1 is the action in progress; e.g. with 4 actions and actionIndex 2,
                // actions 1..3 are saved as DELAYED.
                // When all actions are marked done, only the current action is saved as DELAYED.
                if (allTargetActionsDone()) {
                    waitingTargets.add(buildWaitingTarget(dueDate, WaitingTargetType.DELAYED, currentAction.id.toInt()))
                } else {
                    for (i in (actionIndex-1)..currentTask.actions.size-1) {
                        notYetExecutedAction = currentTask.actions[i]
                        waitingTarget = buildWaitingTarget(dueDate, WaitingTargetType.DELAYED, notYetExecutedAction.id.toInt())
                        waitingTargets.add(waitingTarget)
                        LogTool.dlog("i " + i)
                        LogTool.dlog("action.id " + notYetExecutedAction.id)
                        LogTool.dlog("action.name " + notYetExecutedAction.name)
                    }
                }
                // Saved in one call, so all DELAYED entries for the target go to the repository
                // together.
                waitingTargetRepository.save(waitingTargets)
            }
        }
    }

    /**
     * Same reset as clearTargetSelection, but the target stays selected.
     */
    fun redoSameTask() {
        actionIndex = 0
        currentValue = ""
        clearDeviationData()
        renewCurrentSeriesId()
    }

    fun renewCurrentSeriesId() {
        currentSeries = UUID.randomUUID().toString()
    }

    /**
     * The mark holds until renewCurrentSeriesId gives the pass a new series.
     */
    fun setAsObsoleteTaskMeasuring() {
        obsoleteTaskMeasuringSeries = currentSeries
    }

    /**
     * Out-of-range indexes are ignored. An in-range index loads that action through nextAction,
     * leaving actionIndex one past it. If waitingMeasurement is set, nextAction rewinds to 0 and
     * loads nothing.
     */
    fun startActionsFrom(actionIndex : Int) {
        if (actionIndex >= 0 && actionIndex <= currentTask.actions.size-1) {
            this.actionIndex = actionIndex
            nextAction()
        }
    }

    /**
     * An invalid index gives the empty action. Marking all actions done makes the next
     * nextAction() rewind and return false, and a postponement then saves only this action as
     * DELAYED.
     */
    fun startForSingleAction(actionIndex : Int) {
        currentAction = getAction(actionIndex)
        setAllTargetActionsDone()
    }

}
