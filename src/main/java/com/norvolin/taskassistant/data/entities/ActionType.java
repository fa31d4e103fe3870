/*
 * Enumerates the input kinds an Action can take, each with a fixed integer code equal to its
 * declaration position.
 */
package com.norvolin.taskassistant.data.entities;

public enum ActionType {
    NONE(0),
    TEXT(1),
    NUMBER(2),
    ACKNOWLEDGEMENT(3),
    DATE(4),
    PICTURE(5),
    PROBE_TEMPERATURE(6),
    PREDEFINED_VALUE(7);

    private final int code;

    ActionType(int code) {

        this.code = code;
    }

    public final int getCode() {

        return code;
    }
}
