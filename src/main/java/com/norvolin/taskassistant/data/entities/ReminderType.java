/*
 * Gives the reminder kinds as enum constants whose codes equal Reminder's TYPE_ integer constants.
 */
package com.norvolin.taskassistant.data.entities;

public enum ReminderType {
    UNDEFINED(0),
    EVERYTHING_UNFINISHED(1),
    SOMETHING_UNFINISHED(2);

    private final int code;

    ReminderType(int code) {

        this.code = code;
    }

    public final int getCode() {

        return code;
    }
}
