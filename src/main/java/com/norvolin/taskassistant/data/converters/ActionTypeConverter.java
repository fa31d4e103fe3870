/*
 * Maps ActionType values to their integer codes for Room and back; both methods are static, and
 * the private constructor leaves INSTANCE as the only instance.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.norvolin.taskassistant.data.entities.ActionType;

import kotlin.jvm.internal.Intrinsics;

public final class ActionTypeConverter {

    public static final ActionTypeConverter INSTANCE = new ActionTypeConverter();

    private ActionTypeConverter() {
    }

    @TypeConverter
    public static final ActionType toActionType(int value) {
        // Scans the values in declaration order and returns the first whose code matches, or null
        // when none does.
        for (ActionType type: ActionType.values()) {
            if (type.getCode() == value) {
                return type;
            }
        }
        return null;
    }

    @TypeConverter
    public static final int toInteger(ActionType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getCode();
    }
}
