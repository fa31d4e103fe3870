/*
 * Converts a list of PredefinedValue objects to JSON and back for Room, reusing one static Gson
 * instance and one static list type instead of creating them per call. The nested Companion
 * exposes both; the converters read Gson through it and the type field directly.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.PredefinedValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.reflect.Type;
import java.util.List;

public final class PredefinedValuesConverter {
    public static final Companion Companion = new Companion(null);
    private final static Gson gson = new Gson();
    private final static Type type = new TypeToken<List<? extends PredefinedValue>>() {}.getType();

    /**
     * Holder with accessors for the shared Gson and type; its public constructor ignores its
     * marker argument and delegates to the private one.
     */
    public static final class Companion {

        public final Gson getGson() {
            return PredefinedValuesConverter.gson;
        }

        public final Type getType() {
            return type;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @TypeConverter
    public final String fromPredefinedValues(List<PredefinedValue> predefinedValues) {

        return predefinedValues == null ? null : PredefinedValuesConverter.Companion.getGson().toJson(predefinedValues, type);
    }

    @TypeConverter
    public final List<PredefinedValue> toPredefinedValues(String predefinedValuesString) {

        return predefinedValuesString == null ? null : PredefinedValuesConverter.Companion.getGson().fromJson(predefinedValuesString, type);
    }
}
