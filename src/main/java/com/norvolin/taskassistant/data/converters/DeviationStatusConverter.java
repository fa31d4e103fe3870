/*
 * Stores DeviationStatus values as their integer codes in Room and rebuilds them from those codes;
 * both methods are static and the class cannot be instantiated from outside.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.norvolin.taskassistant.data.entities.DeviationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class DeviationStatusConverter {

    public static final DeviationStatusConverter INSTANCE = new DeviationStatusConverter();

    private DeviationStatusConverter() {
    }

    @TypeConverter
    public static final DeviationStatus toDeviationStatusConverter(int value) {
        for (DeviationStatus type: DeviationStatus.values()) {
            if (type.getCode() == value) {
                return type;
            }
        }
        return null;
    }

    @TypeConverter
    public static final int toInteger(DeviationStatus type) {
        // A null status is rejected here with an exception instead of being written.
        Intrinsics.checkNotNullParameter(type, "type");
        return type.getCode();
    }
}
