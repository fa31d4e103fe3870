/*
 * Feeds a RecyclerView from two parallel lists: mHaccpItems holds the entity shown at each
 * position (Task, Target or Action), and mWaitingTargets holds the waiting entry for the same
 * position, so both lists must have equal length. getItemViewType picks the row kind from the
 * entity's class, and onCreateViewHolder inflates the matching binding. onBindViewHolder resolves
 * ids from the waiting entry back to Task and Target objects before binding. Clicks arrive through
 * onListItemClicked, which finds the first waiting entry with the same task, target and type and
 * passes it, with its Task, to the selection listener.
 */
package com.norvolin.taskassistant.main.ui.waitingtarget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvolin.taskassistant.data.entities.Action;
import com.norvolin.taskassistant.data.entities.HaccpEntity;
import com.norvolin.taskassistant.data.entities.Target;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTarget;
import com.norvolin.taskassistant.data.entities.WaitingTargetType;
import com.norvolin.taskassistant.databinding.WaitingActionListItemBinding;
import com.norvolin.taskassistant.databinding.WaitingTargetListItemBinding;
import com.norvolin.taskassistant.databinding.WaitingTaskListItemBinding;
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargetsRecyclerViewHolder.ActionViewHolder;
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargetsRecyclerViewHolder.TargetViewHolder;
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargetsRecyclerViewHolder.TaskViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * [RecyclerView.Adapter] that displays tasks, waiting targets and waiting actions.
 */
public final class WaitingTargetsRecyclerViewAdapter
        extends RecyclerView.Adapter<WaitingTargetsRecyclerViewHolder>
        implements WaitingTargetListViewClickListener {

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for the locale time
     * format, so it stays null until the first holder is created.
     */
    private Context context;
    /**
     * Entities in display order; each index lines up with the same index in mWaitingTargets.
     */
    private ArrayList<HaccpEntity> mHaccpItems;
    private ArrayList<WaitingTarget> mWaitingTargets;
    /**
     * May be null, in which case clicks are dropped.
     */
    private final WaitingTargetSelectionListener listener;

    public WaitingTargetsRecyclerViewAdapter(WaitingTargetSelectionListener listener) {
        this.listener = listener;
        this.mHaccpItems = new ArrayList<>();
        this.mWaitingTargets = new ArrayList<>();
    }

    /**
     * Each branch returns without binding when any lookup or field it needs is null. Task rows
     * bind straight from the item. Target rows find their Target among the list items by the
     * entry's target id. Action rows find the Task by the entry's task id, then the Target inside
     * that task's own target list, and take the Action from mHaccpItems at the same position.
     */
    @Override
    public void onBindViewHolder(WaitingTargetsRecyclerViewHolder holder, int position) {
        if (holder instanceof TaskViewHolder) {
            Task task = (Task) mHaccpItems.get(position);
                ((TaskViewHolder) holder).bind(task, hasTaskMeasurements(task));
            }
        if (holder instanceof TargetViewHolder) {
            WaitingTarget waitingTarget = getWaitingTarget(position);
            if(waitingTarget == null) return;
            // Looks up the same id a second time, because getWaitingTarget keeps only the entry
            // and discards the Target it found.
            Target target = getTarget(waitingTarget.getTarget());
            if(target == null) return;
            String setToWaitAt = waitingTarget.getCreated();
            if(setToWaitAt == null) return;
            String waitingDueAt = waitingTarget.getDueDateTime();
            if(waitingDueAt == null) return;
            ((TargetViewHolder) holder).bind(target, setToWaitAt, waitingDueAt,
                    android.text.format.DateFormat.getTimeFormat(this.context));
        } else if (holder instanceof ActionViewHolder) {
            // Example: items [Task 1, Target 5, Action 9] with entries whose task is 1 and target
            // 5; at position 2, Task 1 is found among the items, and Target 5 must also be in Task
            // 1's getTargets.
            WaitingTarget waitingTarget = mWaitingTargets.get(position);
            if(waitingTarget == null) return;
            Task task = getTask(waitingTarget.getTask());
            if(task == null) return;
            Target target = getTarget(task,waitingTarget.getTarget());
            if(target == null) return;
            String setToWaitAt = waitingTarget.getCreated();
            if(setToWaitAt == null) return;
            String waitingDueAt = waitingTarget.getDueDateTime();
            if(waitingDueAt == null) return;
            WaitingTargetType type = waitingTarget.getType();
            if(type == null) return;
            ((ActionViewHolder) holder).bind((Action) mHaccpItems.get(position), target, setToWaitAt, waitingDueAt, type,
                    android.text.format.DateFormat.getTimeFormat(this.context));

        }
    }

    @Override
    public WaitingTargetsRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        if (viewType == UiItemType.TASK.getCode()) {
            WaitingTaskListItemBinding binding = WaitingTaskListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TaskViewHolder(binding);
        }
        if (viewType == UiItemType.TARGET.getCode()) {
            WaitingTargetListItemBinding binding = WaitingTargetListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TargetViewHolder(binding, this);
        }
        if (viewType == UiItemType.ACTION.getCode()) {
            WaitingActionListItemBinding binding = WaitingActionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ActionViewHolder(binding, this);
        }
        // Reached only for a code outside 0 to 2, and getItemViewType never returns one.
        throw new IllegalArgumentException("Invalid ViewType: " + viewType);
    }

    /***********************************************************************************************
     * List Items
     **********************************************************************************************/

    @Override
    public int getItemCount() {
        // A size mismatch shows an empty list instead of letting a position run past the end of
        // the shorter list. Example: 3 items and 2 entries gives 0.
        if(this.mHaccpItems.size() != this.mWaitingTargets.size()) return 0;
        return mHaccpItems.size();
    }

    /***********************************************************************************************
     * Click Listener
     **********************************************************************************************/

    @Override
    public void onListItemClicked(View view, int position) {

        // The entry at the clicked row supplies the task id; if no Task item in mHaccpItems has
        // that id, the click is dropped.
        WaitingTarget waitingTarget = mWaitingTargets.get(position);
        Task task = getTask(waitingTarget.getTask());
        if(task == null) return;
        // Replaces the clicked entry with the earliest entry in mWaitingTargets that has the same
        // task, target and type, so rows sharing those report the same entry. Example: entries A
        // and B are both for task 1, target 5, WAITING; clicking B's row passes A.
        waitingTarget = getFirstWaiting(waitingTarget);
        if(waitingTarget == null) return;

        if(this.listener != null) {
            listener.onSelected(task, waitingTarget);
        }
    }

    /**
     * Anything that is neither a Task nor a Target becomes an action row, where onBindViewHolder
     * casts it to Action.
     */
    @Override
    public int getItemViewType(int position) {
        HaccpEntity item = mHaccpItems.get(position);
        if (item instanceof Task) {
            return UiItemType.TASK.getCode();
        }
        if (item instanceof Target) {
            return UiItemType.TARGET.getCode();
        }
        return UiItemType.ACTION.getCode();
    }

    /***********************************************************************************************
     * Model Helpers
     **********************************************************************************************/

    /**
     * Get target
     * @param target Target id
     * @return Target null if not found
     */
    @Nullable
    private Target getTarget(int target) {
        // Linear scan that returns the first match. An item with a matching id but another class,
        // such as a Task with the same id, is skipped and the scan goes on. Items with a null id
        // never match.
        Iterator<HaccpEntity> it = mHaccpItems.iterator();
        while (it.hasNext()) {
            HaccpEntity haccpEntity = it.next();
            Integer haccpEntityId = haccpEntity.getId();
            if (haccpEntityId != null && haccpEntityId == target) {
                if(haccpEntity instanceof Target) {
                    return (Target) haccpEntity;
                }
            }
        }
        return null;
    }

    @Nullable
    private Task getTask(int task) {
        // Same scan as getTarget, but it accepts only Task items.
        Iterator<HaccpEntity> it = mHaccpItems.iterator();
        while (it.hasNext()) {
            HaccpEntity haccpEntity = it.next();
            Integer haccpEntityId = haccpEntity.getId();
            if (haccpEntityId != null && haccpEntityId == task) {
                if(haccpEntity instanceof Task) {
                    return (Task) haccpEntity;
                }
            }
        }
        return null;
    }

    /**
     * Get first entry of waiting
     * @param target WaitingTarget whose task, target and type are matched
     * @return WaitingTarget first matching entry, null if not found
     */
    @Nullable
    private WaitingTarget getFirstWaiting(WaitingTarget target) {
        Iterator<WaitingTarget> it = mWaitingTargets.iterator();
        while (it.hasNext()) {
            WaitingTarget waiting = it.next();
            // Types are compared by their codes, and two null types count as equal.
            if (    (waiting.getTask() == target.getTask())
                    && (waiting.getTarget() == target.getTarget())
                    && (Objects.equals(waiting.getType() != null ? waiting.getType().getCode() : null,
                    target.getType() != null ? target.getType().getCode() : null))) {
                return waiting;
            }
        }
        return null;
    }

    /**
     * True when at least one waiting entry carries this task's id, and false for a task with a
     * null id; TaskViewHolder uses the result to hide the name of tasks with no entries.
     */
    private boolean hasTaskMeasurements(Task task) {
        Iterator<WaitingTarget> it = mWaitingTargets.iterator();
        while (it.hasNext()) {
            WaitingTarget waitingTarget = it.next();
            Integer taskId = task.getId();
            if (taskId != null && waitingTarget.getTask() == taskId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the entry's target is not among the list items.
     */
    private WaitingTarget getWaitingTarget(int position) {
        WaitingTarget waitingTarget = mWaitingTargets.get(position);
        Target target = getTarget(waitingTarget.getTarget());
        if(target == null) return null;
        return waitingTarget;
    }

    @Nullable
    private Target getTarget(Task task, int waitingTarget) {
        // Searches the task's own targets, not mHaccpItems, so this Target need not be a list
        // item.
        Iterator<Target> it = task.getTargets().iterator();
        while (it.hasNext()) {
            Target t = it.next();
            Integer targetId = t.getId();
            if (targetId != null && targetId == waitingTarget) {
                return t;
            }
        }
        return null;
    }

    /**
     * Returns the live list, so changes made through it are seen by the adapter.
     */
    public final ArrayList<HaccpEntity> getMHaccpItems() {
        return this.mHaccpItems;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView; both lists must end up the
     * same size, or getItemCount reports 0.
     */
    public final void setMHaccpItems(ArrayList<HaccpEntity> arrayList) {
        this.mHaccpItems = arrayList;
    }

    public final ArrayList<WaitingTarget> getMWaitingTargets() {
        return this.mWaitingTargets;
    }

    public final void setMWaitingTargets(ArrayList<WaitingTarget> arrayList) {
        this.mWaitingTargets = arrayList;
    }
}
