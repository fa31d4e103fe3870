package com.norvolin.taskassistant.main.ui.targetselection;

import com.norvolin.taskassistant.data.entities.Target;

/**
 * [INTERFACE] Callback for target selection.
 */
public interface TargetSelectionListener {

    /**
     * [Callback] Informs the listener about a target selection.
     *
     * @param target Target info
     */
    void onTargetSelected(final Target target);
}
