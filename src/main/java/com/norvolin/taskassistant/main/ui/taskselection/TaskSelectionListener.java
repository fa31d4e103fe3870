package com.norvolin.taskassistant.main.ui.taskselection;

import com.norvolin.taskassistant.data.entities.Task;

/**
 * [INTERFACE] Callback for task selection.
 */
public interface TaskSelectionListener {

    /**
     * [Callback] Informs the listener about a task selection.
     *
     * @param task Task info
     */
    void onTaskSelected(final Task task);
}
