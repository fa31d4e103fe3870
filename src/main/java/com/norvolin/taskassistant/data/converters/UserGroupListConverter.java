/*
 * Converts a list of UserGroup objects to a JSON array string and back with Gson so Room can store
 * it in one column; null in gives null out in both directions.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.UserGroup;

import java.util.List;

public final class UserGroupListConverter {
    @TypeConverter
    public final String fromUserGroupList(List<UserGroup> equipmentList) {
        if (equipmentList != null) {
            String json = new Gson().toJson(equipmentList, new TypeToken<List<? extends UserGroup>>() {
            }.getType());

            return json;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final List<UserGroup> toUserGroupList(String json) {
        if (json != null) {
            // Each call builds a fresh Gson, and the anonymous TypeToken keeps the UserGroup
            // element type for parsing.
            List<UserGroup> dynamicFormFieldList = new Gson().fromJson(json, new TypeToken<List<? extends UserGroup>>() {
            }.getType());
            return dynamicFormFieldList;
        } else {
            return null;
        }
    }

}
