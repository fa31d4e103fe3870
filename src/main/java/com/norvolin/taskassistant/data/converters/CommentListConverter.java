/*
 * Converts a list of Comment objects to a JSON array string and back with Gson so Room can keep it
 * in one text column; a null list or null string yields null.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvolin.taskassistant.data.entities.Comment;

import java.util.List;

public final class CommentListConverter {
    @TypeConverter
    public final String fromCommentList(List<Comment> list) {
        if (list != null) {
            String json = new Gson().toJson(list, new TypeToken<List<? extends Comment>>() {
            }.getType());

            return json;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final List<Comment> toCommentList(String json) {
        if (json != null) {
            // A new Gson is built on every call, and the TypeToken's captured type makes the
            // result hold Comment objects, not maps.
            List<Comment> dynamicFormFieldList = new Gson().fromJson(json, new TypeToken<List<? extends Comment>>() {
            }.getType());
            return dynamicFormFieldList;
        } else {
            return null;
        }
    }

}
