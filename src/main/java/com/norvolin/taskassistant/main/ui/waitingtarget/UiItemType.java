/*
 * Integer view-type codes for the three kinds of list row: task, target and action.
 */
package com.norvolin.taskassistant.main.ui.waitingtarget;

public enum UiItemType {
    TASK(0), TARGET(1), ACTION(2);

    private final int code;

    UiItemType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
