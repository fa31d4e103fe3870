/*
 * Callback for a tapped action row: index in actions, already-measured flag.
 */
package com.norvolin.taskassistant.main.ui.actions;

public interface ActionSelectionListener {
    void onActionSelected(int actionPosition, boolean isMeasured);
}
