/*
 * Maps WaitingTargetType values to integer codes for Room and back; both methods are static, and
 * the private constructor leaves INSTANCE as the only instance.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.norvolin.taskassistant.data.entities.WaitingTargetType;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingTargetTypeConverter {

    public static final WaitingTargetTypeConverter INSTANCE = new WaitingTargetTypeConverter();

    private WaitingTargetTypeConverter() {
    }

    @TypeConverter
    public static final int toInteger(WaitingTargetType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getCode();
    }

    @TypeConverter
    public static final WaitingTargetType toWaitingTargetType(int value) {
        // Returns the first value in declaration order whose code equals the stored integer, and
        // null for a code none carries.
        for (WaitingTargetType type: WaitingTargetType.values()) {
            if (type.getCode() == value) {
                return type;
            }
        }
        return null;
    }
}
