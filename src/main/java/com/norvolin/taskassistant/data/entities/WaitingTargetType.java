/*
 * Lists the kinds of waiting entry, each with a numeric code equal to its ordinal.
 */
package com.norvolin.taskassistant.data.entities;

public enum WaitingTargetType {
    WAITING(0),
    DELAYED(1);
    
    private final int code;

    private WaitingTargetType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
