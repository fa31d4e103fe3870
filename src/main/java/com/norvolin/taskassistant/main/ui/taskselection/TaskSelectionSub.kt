/*
 * Shows today's tasks in a swipe-to-refresh list and hands the chosen task to the screen that
 * picks a target. Task lists from TaskViewModel's live data pass through tasksChanged, which keeps
 * the raw list in todayTasks and fills the adapter sorted by done status. Changes to the injected
 * filterText re-run filter, which rebuilds the list from todayTasks and then narrows it. Tapping a
 * task sorts its targets, stores it in the activity-scoped MeasurementViewModel and navigates on.
 * onCreate must run before onCreateView, because the adapter that the view binds is created there.
 */
package com.norvolin.taskassistant.main.ui.taskselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvolin.android.core.views.recycler.SimpleDividerItemDecoration
import com.norvolin.taskassistant.R
import com.norvolin.taskassistant.data.entities.DoneStatus
import com.norvolin.taskassistant.data.entities.Target
import com.norvolin.taskassistant.data.entities.Task
import com.norvolin.taskassistant.main.MeasurementViewModel
import com.norvolin.taskassistant.main.TaskViewModel
import com.norvolin.taskassistant.utils.DialogManager
import com.norvolin.taskassistant.utils.LogTool
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject

class TaskSelectionSub : Fragment(), TaskSelectionListener {

    private var position: Int = 0
    private lateinit var measurementViewModel: MeasurementViewModel
    private lateinit var taskViewModel: TaskViewModel
    private var selectedTask: Task? = null
    private var todayTasks = listOf<Task>()
    private lateinit var taskAdapter: TaskRecyclerViewAdapter

    @Inject
    lateinit var filterText: ObservableField<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // filterText has to be injected before the callback below is registered on it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // requireArguments throws when no Bundle was set, so create instances through newInstance.
        position = requireArguments().getInt(POSITION_KEY)
        activity?.let {
            taskAdapter = TaskRecyclerViewAdapter(this)
            measurementViewModel =
                ViewModelProvider(it).get(MeasurementViewModel::class.java)
            taskViewModel = ViewModelProvider(it).get(TaskViewModel::class.java)

            // The observer is tied to the fragment's lifecycle rather than the view's, so the
            // adapter keeps updating while no view exists.
            taskViewModel.getTodayTasksLive().observe(this, taskListObserver)

            filterText.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (sender != null) {
                        // A null filter text counts as empty, which restores the full list.
                        filter(filterText.get() ?: "")
                    }

                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.task_list_fragment, container, false) as SwipeRefreshLayout
        // Set the adapter
        val recyclerView = view.findViewById<RecyclerView>(R.id.taskList)
        // If the layout has no taskList view, the list is left unbound but the refresh listener is
        // still set.
        if (recyclerView != null) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = taskAdapter
                addItemDecoration(SimpleDividerItemDecoration(context))
            }
        }
        view.setOnRefreshListener {
            LogTool.dlog("Swipe setOnRefreshListener")

            // Each non-null list that arrives is sorted into the adapter and stops the refresh
            // spinner; syncTasks is then triggered.
            taskViewModel.getTodayTasksLive().observe(viewLifecycleOwner, {it ->
                if (it != null) {
                    tasksChanged(it)
                    view.isRefreshing = false
                }
            })
            taskViewModel.syncTasks()
        }
        return view
    }

    override fun onTaskSelected(task: Task) {
        selectedTask = task
        taskSelectionFinished(task)
    }

    /**
     * Case-insensitive substring match on the task name against today's full sorted task list,
     * e.g. "ab" matches "Lab check".
     */
    fun filter(newText:String) {
        if (newText.isNotEmpty()) {
            // The adapter is first reset to the full sorted list so that shortening or changing
            // the text can widen the result again. For example, with tasks "Lab check" and "Pump",
            // the text "AB" leaves only "Lab check".
            tasksChanged(todayTasks)
            val filteredList = mutableListOf<Task>()
            taskAdapter.mValues.forEach { task ->
                if (task.name.contains(newText, true)) {
                    filteredList.add(task)
                }
            }
            taskAdapter.mValues.clear()
            taskAdapter.mValues.addAll(filteredList)
            taskAdapter.notifyDataSetChanged()
        } else {
            // With empty text, the live data's current value is reloaded, and if no list has
            // arrived yet the adapter is emptied.
            taskViewModel.getTodayTasksLive().value?.let {
                tasksChanged(it)
            } ?: kotlin.run {
                taskAdapter.mValues.clear()
                taskAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showDialogForObsoleteTask() {
        context?.let {
            val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(it)
                .setTitle(getString(R.string.obsolete_task_title))
                .setMessage(getString(R.string.empty_targets_actions_tasklist_text))
                .setPositiveButton(android.R.string.yes) { dialog, _ -> dialog.dismiss() }
            DialogManager.showNonStackableDialog(dialogBuilder)
        }
    }

    private fun taskSelectionFinished(task: Task) {
        task.let {localTask ->
            if (localTask.targets.isNotEmpty() && localTask.actions.isNotEmpty()) {
                val sorted = localTask.targets.toMutableList()
                if (sorted.size > 1) {
                    // The sort ignores case under the default locale, so "beta" and "Alpha" become
                    // "Alpha", "beta".
                    sorted.sortBy { selector(it) }
                }
                // This replaces the targets on the same Task object that the adapter holds.
                localTask.targets = sorted
                // waitingMeasurement is cleared before currentTask is set for the next screen.
                measurementViewModel.waitingMeasurement = false
                measurementViewModel.currentTask = localTask
                NavHostFragment.findNavController(this)
                    .navigate(R.id.taskSelectionToTargetSelection)
            } else {
                showDialogForObsoleteTask()
            }
        }
    }

    private fun selector(p: Target): String = p.name.lowercase(Locale.getDefault())

    private val taskListObserver: Observer<List<Task>> = Observer { newTaskList ->
        if (newTaskList != null) {
            tasksChanged(newTaskList)
        }
    }

    private fun tasksChanged(newTaskList: List<Task>) {
        // todayTasks keeps the unsorted, unfiltered input as the base that filter starts from.
        todayTasks = newTaskList
        val sortedTaskList = newTaskList.toMutableList()
        // The order is UNDONE, IN_PROGRESS, FINISHED, ABORTED, and a status outside this list gets
        // index -1 and sorts first. sortWith is stable, so [FINISHED A, UNDONE B, FINISHED C]
        // becomes [B, A, C].
        sortedTaskList.sortWith { task1, task2 ->
            val keys = listOf(DoneStatus.UNDONE, DoneStatus.IN_PROGRESS, DoneStatus.FINISHED, DoneStatus.ABORTED)
            val indexTask1 = keys.indexOf(task1.doneStatus)
            val indexTask2 = keys.indexOf(task2.doneStatus)
            when {
                indexTask1 < indexTask2 -> -1
                indexTask1 > indexTask2 -> 1
                else -> 0
            }
        }
        taskAdapter.mValues.clear()
        taskAdapter.mValues.addAll(sortedTaskList)
        taskAdapter.notifyDataSetChanged()
    }

    companion object {

        const val POSITION_KEY = "FragmentPositionKey"

        /**
         * If the Bundle lacks POSITION_KEY, getInt returns 0 for position.
         */
        fun newInstance(args: Bundle): TaskSelectionSub {
            val fragment = TaskSelectionSub()
            fragment.arguments = args
            return fragment
        }

    }
}
