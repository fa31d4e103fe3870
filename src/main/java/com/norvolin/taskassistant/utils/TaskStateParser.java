package com.norvolin.taskassistant.utils;

import com.norvolin.taskassistant.data.entities.Task;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

import java.util.Iterator;
import java.util.List;

public final class TaskStateParser {
    public static final TaskStateParser INSTANCE = new TaskStateParser();

    private TaskStateParser() {
    }

    public enum TaskValidationState {
        OK,
        OBSOLETE,
        OBSOLETE_WITH_REPLACEMENT,
        EMPTY_TARGET_ACTION_LIST,
        DIFFERENT_TARGET_ACTION_LIST
    }

    /**
     * Order matters here. An end time before today is checked first, so a stale task is reported
     * obsolete even if its targets are empty.
     */
    public final TaskValidationState checkValidationState(Task currentTask, List<Task> newTasks) {
        Intrinsics.checkNotNullParameter(currentTask, "currentTask");
        Intrinsics.checkNotNullParameter(newTasks, "newTasks");
        LogTool.dlog("taskState_ checking " + currentTask.getId() + " with list size " + newTasks.size());

        /**
         * the task ended before today
         */
        DateTime endDateTime = DateTime.parse(currentTask.getEndTime());

        if (TimeHelper.INSTANCE.isOlderThanToday(endDateTime)) {

            /**
             * check for other replacement task
             */
            if (hasReplacementTask(currentTask, newTasks)) {
                return TaskValidationState.OBSOLETE_WITH_REPLACEMENT;
            } else {
                return TaskValidationState.OBSOLETE;
            }
        }

        /**
         * the task has now empty actions or targets!?
         */
        if (!taskHasTargetsAndActions(currentTask, newTasks)) {
            return TaskValidationState.EMPTY_TARGET_ACTION_LIST;
        }

        return TaskValidationState.OK;
    }

    /**
     * Only the first task with a matching source id is checked. A missing match counts as having
     * no targets or actions.
     */
    private final boolean taskHasTargetsAndActions(Task currentTask, List<Task> newTasks) {
        /**
         * find the task with the same source id in the new list and check that it has targets and actions
         */
        Integer taskId = currentTask.getSourceTaskId();
        Object obj = null;
        Iterator it = newTasks.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // A null sourceTaskId also matches new tasks whose sourceTaskId is null.
            if (Intrinsics.areEqual(((Task) next).getSourceTaskId(), taskId)) {
                obj = next;
                break;
            }
        }

        Task task = (Task) obj;
        return task != null && (!task.getTargets().isEmpty()) && (!task.getActions().isEmpty());
    }

    private final boolean hasReplacementTask(Task currentTask, List<Task> newTasks) {
        /**
         * find a started, not outdated task which has the same source id as the currentTask
         */
        Integer id = currentTask.getSourceTaskId();
        Object obj = null;
        Iterator it = newTasks.iterator();

        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Task) next).getSourceTaskId(), id)) {
                Task t = (Task)next;
                // A candidate qualifies only if its start time is before now and its end is not
                // before today. Earlier non-qualifying matches are skipped.
                if (DateTime.parse(t.getStartTime()).isBeforeNow() && !TimeHelper.INSTANCE.isOlderThanToday(DateTime.parse(t.getEndTime()))) {
                    obj = next;
                    break;
                }
            }
        }

        Task task = (Task)obj;
        LogTool.dlog(Intrinsics.stringPlus("taskState_ replacementTask for:", (task == null) ? null : task.getSourceTaskId()));
        return task != null;
    }
}
