/*
 * Stores a list of Limit objects as one JSON array string through Room and reads it back with
 * Gson; null passes through unchanged in both directions.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.Limit;

import java.util.List;

public final class LimitListConverter {


    @TypeConverter
    public final String fromLimitList(List<Limit> list) {
        if (list != null) {
            String json = new Gson().toJson(list, new TypeToken<List<? extends Limit>>() {
            }.getType());

            return json;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final List<Limit> toLimitList(String json) {
        if (json != null) {
            // Without the TypeToken, Gson would not know the element type and could not build
            // Limit objects.
            List<Limit> dynamicFormFieldList = new Gson().fromJson(json, new TypeToken<List<? extends Limit>>() {
            }.getType());
            return dynamicFormFieldList;
        } else {
            return null;
        }
    }

}
