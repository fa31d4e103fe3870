/*
 * Converts ReminderType values to integer codes for Room and back; both methods are instance
 * methods, and the only instance is the static INSTANCE.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.norvolin.taskassistant.data.entities.ReminderType;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderTypeConverter {

    public static final ReminderTypeConverter INSTANCE = new ReminderTypeConverter();

    private ReminderTypeConverter() {
    }

    @TypeConverter
    public final int toInteger(ReminderType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getCode();
    }

    @TypeConverter
    public final ReminderType toReminderType(int value) {
        // Returns the first declared type with a matching code; a code that none carries returns
        // null.
        for (ReminderType type: ReminderType.values()) {
            if (type.getCode() == value) {
                return type;
            }
        }
        return null;
    }
}
