/*
 * Lists completion states from UNDONE to FINISHED, each paired with a fixed integer code.
 */
package com.norvolin.taskassistant.data.entities;

public enum DoneStatus {
    UNDONE(0),
    ABORTED(1),
    IN_PROGRESS(2),
    FINISHED(3);

    private final int code;

    DoneStatus(int code) {

        this.code = code;
    }

    public final int getCode() {

        return code;
    }
}
