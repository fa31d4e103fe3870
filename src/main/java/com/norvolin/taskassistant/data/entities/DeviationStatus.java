/*
 * Lists the deviation states a result can be in, each tied to a fixed integer code.
 */
package com.norvolin.taskassistant.data.entities;

public enum DeviationStatus {
    OK(0),
    NO_MEASUREMENTS(1),
    DEVIATION(2),
    FIXED(3);

    private final int code;

    DeviationStatus(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
