/*
 * Converts a list of Action objects to a JSON array string and back with Gson, so Room can store
 * the list in one text column; null maps to null in both directions.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.Action;

import java.util.List;

public final class ActionListConverter {
    @TypeConverter
    public final String fromActionList(List<Action> list) {
        if (list != null) {
            String json = new Gson().toJson(list, new TypeToken<List<? extends Action>>() {
            }.getType());

            return json;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final List<Action> toActionList(String json) {
        if (json != null) {
            // The anonymous TypeToken subclass carries the element type, which lets Gson build
            // Action objects rather than generic maps.
            List<Action> dynamicFormFieldList = new Gson().fromJson(json, new TypeToken<List<? extends Action>>() {
            }.getType());
            return dynamicFormFieldList;
        } else {
            return null;
        }
    }

}
