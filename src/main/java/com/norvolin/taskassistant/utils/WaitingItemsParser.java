/*
 * Matches waiting targets, delayed targets and measurements against task, action and target
 * identifiers to build display data. Each method takes plain lists, returns a new list and keeps
 * the order in which matching entries are found. Delayed targets are cut down to one per series.
 * Measurements become views only when their task, action and target all resolve.
 */
package com.norvolin.taskassistant.utils;

import com.norvolin.taskassistant.data.entities.Action;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.data.entities.MeasurementView;
import com.norvolin.taskassistant.data.entities.Target;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTarget;
import com.norvolin.taskassistant.data.entities.WaitingTargetType;

import java.util.ArrayList;
import java.util.List;

public final class WaitingItemsParser {
    public static final WaitingItemsParser INSTANCE = new WaitingItemsParser();

    private WaitingItemsParser() {}

    public final List<WaitingTarget> findWaitingTargets(List<WaitingTarget> waitingTargets, int task, int target, int action) {
        List<WaitingTarget> result = new ArrayList<>();
        for (WaitingTarget waiting : waitingTargets) {
            // Only entries of type WAITING whose task, target and action all match exactly are
            // kept; an empty input gives an empty list.
            if (waiting.getTask() == task && waiting.getTarget() == target && waiting.getAction() == action && waiting.getType() == WaitingTargetType.WAITING) {
                result.add(waiting);
            }
        }
        return result;
    }

    public final List<WaitingTarget> findDelayedWaitingTargets(List<WaitingTarget> waitingTargets, Task task, int target) {
        List<WaitingTarget> result = new ArrayList<>();
        // Actions are visited in the task's order, so the first matching delayed entry found for a
        // series is the one kept; actions or tasks without an id never match.
        for (Action action : task.getActions()) {
            for (WaitingTarget waiting : waitingTargets) {
                Integer actionId = action.getId();
                Integer taskId = task.getId();
                if (actionId != null && waiting.getAction() == actionId && taskId != null && waiting.getTask() == taskId && waiting.getTarget() == target && waiting.getType() == WaitingTargetType.DELAYED) {
                    // Keep only one delayed target per series
                    WaitingTarget first = null;
                    // Linear scan over the entries already kept; for example, of two delayed
                    // entries in the same series, only the first one reached survives.
                    for (WaitingTarget it : result) {
                        if (it.getSeriesId().equals(waiting.getSeriesId())) {
                            first = it;
                        }
                    }

                    if (first == null) {
                        result.add(waiting);
                    }
                }
            }
        }


        return result;
    }

    public final List<MeasurementView> getMeasurementViews(List<Task> tasks, List<Measurement> measurements) {
        List<MeasurementView> result = new ArrayList<>();
        for (Measurement me : measurements) {
            MeasurementView view = new MeasurementView(me);

            Task task = null;
            // The lookup stops at the first task whose non-null id equals the measurement's task
            // id; actions and targets are then searched only inside that task.
            for (Task it : tasks) {
                Integer id = it.getId();
                if (id != null && id == view.getTask()) {
                    task = it;
                    break;
                }
            }

            Action action = null;
            if (task != null && task.getActions() != null) {
                for (Action it : task.getActions()) {
                    Integer id = it.getId();
                    if (id != null && id == view.getAction()) {
                        action = it;
                        break;
                    }
                }
            }

            Target target = null;
            if (task != null && task.getTargets() != null) {
                for (Target it : task.getTargets()) {
                    Integer id = it.getId();
                    if (id != null && id == view.getTarget()) {
                        target = it;
                        break;
                    }
                }
            }

            // Missing names fall back to empty strings and a missing input type to NONE, so these
            // view fields hold no nulls.
            String taskName = task != null ? task.getName() : null;
            view.setTaskName(taskName != null ? taskName : "");
            String actionName = action != null ? action.getName() : null;
            view.setActionName(actionName != null ? actionName : "");
            ActionType actionType = action != null ? action.getInputType() : null;
            view.setActionType(actionType != null ? actionType : ActionType.NONE);
            String targetName = target != null ? target.getName() : null;
            view.setTargetName(targetName != null ? targetName : "");
            view.setTimestamp(me.getTimestamp());
            String unit = action != null ? action.getUnit() : null;
            // The value text is cut to 20 characters and followed by the unit, for example 36.6
            // with unit kg gives "36.6 kg"; with no unit a trailing space remains.
            view.setValue(String.format("%.20s %s", me.getValue(), unit != null ? unit : ""));
            view.setDeviation(me.getDeviation());
            // Views whose task, target or action did not resolve are built and then discarded.
            if (task != null && target != null && action != null) result.add(view);
        }

        return result;
    }

}
