/*
 * Works out and publishes completion statuses for today's tasks from recorded measurements.
 * getTodayTasksLive merges two repository streams into one MediatorLiveData. A changed task list
 * replaces tasksCache and may start a measurement fetch, and each new measurement list replaces
 * measurementsCache. Both paths then rerun updateStatuses, which rewrites target and task statuses
 * in place on the cached tasks and saves them through the task repository. No fetch happens until
 * the first measurement list has arrived, and a fetch caused by a task change is skipped while the
 * filter built from the tasks equals the previous one.
 */
package com.norvolin.taskassistant.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.norvolin.taskassistant.data.MeasurementRepository
import com.norvolin.taskassistant.data.TaskRepository
import com.norvolin.taskassistant.data.entities.DoneStatus
import com.norvolin.taskassistant.data.entities.Measurement
import com.norvolin.taskassistant.data.entities.MeasurementFilter
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.utils.LogTool
import javax.inject.Inject

/**
 * Both repositories are injected; the caches below last as long as the ViewModel and are shared by
 * every call to getTodayTasksLive.
 */
class TaskViewModel @Inject constructor(private val taskRepository: TaskRepository,
                                        private val measurementRepository: MeasurementRepository) : ViewModel() {

    /**
     * Output of getTodayTasksLive; it gets only lists that updateStatuses has processed.
     */
    private val observableTasksToday = MediatorLiveData<List<Task>>()
    /**
     * Output of getTasksLive; it passes on non-null repository lists unchanged.
     */
    private val observableTasksAll = MediatorLiveData<List<Task>>()

    /**
     * The Task objects here are the ones updateStatuses changes, so statuses set in one pass carry
     * over into the next.
     */
    private var tasksCache = listOf<Task>()
    private var measurementsCache = listOf<Measurement>()
    /**
     * The filter behind the last fetch; stays null until getMeasurements first gets past its
     * initialization check.
     */
    private var filterCache: MeasurementFilter? = null

    /**
     * Set by the first non-null measurement list, and never reset; until then getMeasurements does
     * nothing.
     */
    private var measurementsInitialized = false

    fun getTask(id: Int) = taskRepository.getTask(id)

    fun getTasks() = taskRepository.getTasks()

    fun getTasksLive(): LiveData<List<Task>> {

        val tasksLive = taskRepository.getTasksLive()

        // Removing before adding keeps a repeat call with the same LiveData instance from
        // throwing, since addSource rejects the same source with a different observer.
        observableTasksAll.removeSource(tasksLive)
        observableTasksAll.addSource(tasksLive) {
            it?.let {
                observableTasksAll.value = it
            }
        }

        return observableTasksAll
    }

    fun getTodayTasksLive(): LiveData<List<Task>> {

        val tasksLive = taskRepository.getTodayTasksLive()
        val measurementsLive = measurementRepository.getAllLive().distinctUntilChanged()

        observableTasksToday.removeSource(tasksLive)
        observableTasksToday.addSource(tasksLive) {
            it?.let {

                // The list counts as changed when sameContentWith returns false; because
                // tasksCache is never null, the call never returns null here.
                tasksLive.value?.let { it2 ->
                    sameContentWith(it2, tasksCache)?.let { sameContent ->
                        if (!sameContent) {
                            tasksCache = it2
                            // Runs before the statuses are recalculated, so the fetch request uses
                            // the new task list; the fetched measurements arrive later through
                            // measurementsLive.
                            getMeasurements(true)
                            observableTasksToday.value = updateStatuses()
                        }
                    }
                }
            }
        }

        observableTasksToday.removeSource(measurementsLive)
        observableTasksToday.addSource(measurementsLive) {
            it?.let {

                measurementsLive.value?.let {

                    measurementsCache = it
                    measurementsInitialized = true

                    observableTasksToday.value = updateStatuses()
                }
            }
        }

        return observableTasksToday
    }

    fun syncTasks() {
        taskRepository.runSync()
        getMeasurements()
    }

    private fun getMeasurements(fromTaskChange: Boolean = false) {

        if (!measurementsInitialized) {
            return
        }

        val filter = MeasurementFilter(tasksCache)

        // After a task change, skip fetching when the filter is unchanged
        if (fromTaskChange && (filterCache != null && filter == filterCache)) {
            LogTool.dlog("status_check_ task change ignored")
            return
        }

        filterCache = filter
        filter?.let {
            measurementRepository.fetch(filter)
        }
    }

    private fun updateStatuses(): List<Task> {

        val tasksLocal = tasksCache

        // With no measurements, statuses keep their previous values, but the list is still saved
        // and returned.
        if (measurementsCache.isNotEmpty()) {

            for (task in tasksLocal) {

                val targets = task.targets
                // Measurements are matched to a task by task id and then to a target by target id.
                val targetsMeasurements = measurementsCache.filter { it.task == task.id }

                for (target in targets) {

                    val targetsMeasurements = targetsMeasurements.filter { it.target == target.id }

                    val undoneActions = targetsMeasurements.filter { it.doneStatus == DoneStatus.UNDONE }
                    val inProgressActions = targetsMeasurements.filter { it.doneStatus == DoneStatus.IN_PROGRESS }
                    val finishedActions = targetsMeasurements.filter { it.doneStatus == DoneStatus.FINISHED }
                    val abortedActions = targetsMeasurements.filter { it.doneStatus == DoneStatus.ABORTED }

                    LogTool.dlog("status_check_ undoneActions.size ${undoneActions.size} targetsMeasurements.size ${targetsMeasurements.size}")
                    LogTool.dlog("status_check_ inProgressActions.size ${inProgressActions.size} targetsMeasurements.size ${targetsMeasurements.size}")
                    LogTool.dlog("status_check_ finishedActions.size ${finishedActions.size} targetsMeasurements.size ${targetsMeasurements.size}")
                    LogTool.dlog("status_check_ abortedActions.size ${abortedActions.size} targetsMeasurements.size ${targetsMeasurements.size}")

                    // All actions undone for the current target
                    if (undoneActions.size == targetsMeasurements.size) {
                        target.doneStatus = DoneStatus.UNDONE
                    }

                    var allActionsDone = true
                    // An action counts as done only if it has a FINISHED measurement for this
                    // target. For example, with actions 1, 2 and 3 and finished measurements for 1
                    // and 2, allActionsDone is false and the target becomes IN_PROGRESS.
                    for (action in task.actions) {

                        finishedActions.firstOrNull { it.action == action.id}?.apply {

                        } ?: run {
                            allActionsDone = false
                        }
                    }

                    // All actions not done but some done or in progress for the current target
                    if (!allActionsDone && (finishedActions.isNotEmpty() || inProgressActions.isNotEmpty())) {
                        target.doneStatus = DoneStatus.IN_PROGRESS
                    }

                    // All actions done for the current target
                    if (allActionsDone) {
                        target.doneStatus = DoneStatus.FINISHED
                    }

                    // Some actions aborted for the current target
                    if (abortedActions.isNotEmpty()) {
                        target.doneStatus = DoneStatus.ABORTED
                    }

                    // An empty action list leaves allActionsDone true and so sets FINISHED above;
                    // this check turns it back to UNDONE.
                    if(task.actions.isEmpty()) {
                        target.doneStatus = DoneStatus.UNDONE
                    }

                    LogTool.dlog("status_check_ SETTING target ${target.id} ${target.name} ${target.doneStatus}")
                }

                val undoneTargets = targets.filter { it.doneStatus == DoneStatus.UNDONE }
                val inProgressTargets = targets.filter { it.doneStatus == DoneStatus.IN_PROGRESS }
                val finishedTargets = targets.filter { it.doneStatus == DoneStatus.FINISHED }
                val abortedTargets = targets.filter { it.doneStatus == DoneStatus.ABORTED }

                LogTool.dlog("status_check_ undoneTargets.size ${undoneTargets.size} targets.size ${targets.size}")
                LogTool.dlog("status_check_ inProgressTargets.size ${inProgressTargets.size} targets.size ${targets.size}")
                LogTool.dlog("status_check_ finishedTargets.size ${finishedTargets.size} targets.size ${targets.size}")
                LogTool.dlog("status_check_ abortedTargets.size ${abortedTargets.size} targets.size ${targets.size}")

                // All targets not done for the current task
                if (undoneTargets.size == targets.size) {
                    task.doneStatus = DoneStatus.UNDONE
                }

                // All targets not done but some are done or in progress for the current task
                if (inProgressTargets.isNotEmpty() || (undoneTargets.isNotEmpty() && (finishedTargets.isNotEmpty() || inProgressTargets.isNotEmpty() || abortedTargets.isNotEmpty()))) {
                    task.doneStatus = DoneStatus.IN_PROGRESS
                }

                // One single target.
                if (targets.size == 1) {

                    // Targets is in progress and there is only one target, this is the same status as the task.
                    if (targets[0].doneStatus == DoneStatus.IN_PROGRESS) {
                        task.doneStatus = DoneStatus.IN_PROGRESS
                    }

                }

                // All targets done for the current task
                if (targets.isNotEmpty() && finishedTargets.size == targets.size) {
                    task.doneStatus = DoneStatus.FINISHED
                }

                // Some targets aborted for the current task
                if (abortedTargets.isNotEmpty()) {
                    task.doneStatus = DoneStatus.ABORTED
                }

                LogTool.dlog("status_check_ SETTING task ${task.id} ${task.name} ${task.doneStatus}")
            }
        }

        LogTool.dlog("status_check_ -------------------------------------------------------------------")
        tasksLocal.forEach { it.printJson() }
        LogTool.dlog("status_check_ -------------------------------------------------------------------")
        // Persists the statuses that were changed in place, so the repository holds the same
        // values that are published.
        taskRepository.updateTasks(tasksLocal)

        return tasksLocal
    }

    private fun <T> sameContentWith(data: Collection<T>, dataCompare: Collection<T>?): Boolean? {
        // Compares size and membership, not order or counts. For example, [a, a, b] and [a, b, b]
        // count as the same content.
        return dataCompare?.let { data.size == it.size && data.containsAll(it) } ?: null
    }

    /**
     * Forwards a value only when it differs from the last forwarded one. The first value always
     * passes, even null. postValue delivers on the main thread later, and several posts made
     * before delivery arrive as the last value only.
     */
    private fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {

        val mediatorLiveData = MediatorLiveData<T>()

        mediatorLiveData.addSource(this, object : Observer<T> {
            private var previousValue: T? = null
            private var isInitialized: Boolean = false
            override fun onChanged(newValue: T) {
                val wasInitialized = isInitialized
                if (!isInitialized) {
                    isInitialized = true
                }
                if (!wasInitialized || newValue != previousValue) {
                    previousValue = newValue
                    mediatorLiveData.postValue(newValue)
                }
            }
        })

        return mediatorLiveData
    }
}
