/*
 * Describes a scheduled reminder by id, time string and an int type, with constants naming the
 * type values 0 to 2 that ReminderType's codes mirror.
 */
package com.norvolin.taskassistant.data.entities;

import java.util.UUID;

public final class Reminder {
    public static final int TYPE_UNDEFINED = 0;
    public static final int TYPE_EVERYTHING_UNFINISHED = 1;
    public static final int TYPE_SOMETHING_UNFINISHED = 2;
    private int id;
    private String time;
    private int type;

    public static final Companion Companion = new Companion();

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getTime() {
        return this.time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    // Returns a new random id on every call.
    public final int notificationId() {
        // Hashing a UUID string can give any int, negative included, and calls for the same
        // reminder differ, so a caller must keep the value to refer to that notification later.
        return UUID.randomUUID().toString().hashCode();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
