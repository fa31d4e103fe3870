/*
 * Stores a single Reminder as a JSON object string in Room and reads it back with Gson; a null
 * reminder or null string gives null.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.Reminder;

public final class ReminderConverter {
    @TypeConverter
    public final String fromReminder(Reminder reminder) {
        if (reminder != null) {
            String json = new Gson().toJson(reminder, new TypeToken<Reminder>() {
            }.getType());

            return json;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final Reminder toReminder(String json) {
        if (json != null) {
            // The TypeToken here wraps the plain Reminder type, so Gson builds one Reminder object
            // rather than a list.
            Reminder reminder = new Gson().fromJson(json, new TypeToken<Reminder>() {
            }.getType());
            return reminder;
        } else {
            return null;
        }
    }

}
