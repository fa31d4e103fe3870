/*
 * Converts DoneStatus values to integer codes for Room and back using each value's code.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.norvolin.taskassistant.data.entities.DoneStatus;

import kotlin.jvm.internal.Intrinsics;

public final class DoneStatusConverter {

    public static final DoneStatusConverter INSTANCE = new DoneStatusConverter();

    private DoneStatusConverter() {
    }

    @TypeConverter
    public static final DoneStatus toDoneStatus(int value) {
        // This is a linear search in declaration order, so a code that no DoneStatus carries
        // returns null, and if two values shared a code the first declared would win.
        for (DoneStatus type: DoneStatus.values()) {
            if (type.getCode() == value) {
                return type;
            }
        }
        return null;
    }

    @TypeConverter
    public static final int toInteger(DoneStatus type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getCode();
    }
}
