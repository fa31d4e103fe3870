/*
 * Serializes a list of Target objects into a JSON array string with Gson and parses it back,
 * letting Room keep the list in a single column; nulls map to nulls.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.Target;

import java.util.List;

public final class TargetListConverter {
    @TypeConverter
    public final String fromTargetList(List<Target> list) {
        if (list != null) {
            String json = new Gson().toJson(list, new TypeToken<List<? extends Target>>() {
            }.getType());

            return json;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final List<Target> toTargetList(String json) {
        if (json != null) {
            // Parsing with the captured List of Target type yields Target elements, and an empty
            // array string "[]" gives an empty list.
            List<Target> dynamicFormFieldList = new Gson().fromJson(json, new TypeToken<List<? extends Target>>() {
            }.getType());
            return dynamicFormFieldList;
        } else {
            return null;
        }
    }

}
