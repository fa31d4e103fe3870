package com.norvolin.taskassistant.main.ui.waitingtarget;

import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.WaitingTarget;

/**
 *  Listener notified when a waiting target is selected
 */
public interface WaitingTargetSelectionListener {

    /**
     *
     * @param task associated Task
     * @param waitingTarget Selected waitingTarget
     */
    void onSelected(Task task, WaitingTarget waitingTarget);
}
