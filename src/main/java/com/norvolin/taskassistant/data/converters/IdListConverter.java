/*
 * Serializes integer id lists to JSON and back with Gson; the two public Room converters only
 * delegate to private helpers, which share one method that builds the List<Integer> type token.
 */
package com.norvolin.taskassistant.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class IdListConverter {

    private final String fromIdList(List<Integer> idList) {
        if (idList != null) {
            String json = new Gson().toJson(idList, getIdListTypeToken());

            return json;
        } else {
            return null;
        }
    }

    /**
     * Builds the type on each call, and the Kotlin check throws if getType() ever returned null.
     */
    private final Type getIdListTypeToken() {
        Type type = new TypeToken<List<? extends Integer>>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<Int>>(){}.type");
        return type;
    }

    private final List<Integer> toIdList(String json) {
        if (json != null) {
            // For example, the string "[4,7]" becomes the list [4, 7], and the list [4, 7] is
            // written back as "[4,7]".
            List<Integer> dynamicFormFieldList = new Gson().fromJson(json, getIdListTypeToken());
            return dynamicFormFieldList;
        } else {
            return null;
        }
    }

    @TypeConverter
    public final String fromUserGroupIdList(List<Integer> idList) {
        return fromIdList(idList);
    }

    @TypeConverter
    public final List<Integer> toUserGroupList(String json) {
        return toIdList(json);
    }
}
