package com.norvolin.android.core.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server responses kept as JSON text, one per key.
 */
public class ResponseDAO {

    private final CoreDatabase database;

    public ResponseDAO(Context context) {
        database = CoreDatabase.getInstance(context);
    }

    /**
     * Removes every row stored under the key; an unknown key deletes nothing and raises no error.
     */
    public void deleteByKey(String key) {
        database.getWritableDatabase().delete(CoreDatabase.RESPONSES, "response_key = ?", new String[]{key});
    }

    /**
     * Returns the object stored under the key, or null when there is none or it is not an object.
     */
    public JSONObject getResponseMapByKey(String key) {
        try (Cursor cursor = database.getReadableDatabase().query(CoreDatabase.RESPONSES, new String[]{"value"},
                "response_key = ?", new String[]{key}, null, null, null)) {
            // A key written through saveOrUpdate holds array text, and parsing that as an object
            // throws, so such a key also reads back as null here.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return new JSONObject(cursor.getString(0));
            }
        } catch (JSONException e) {
            // not an object
        }
        return null;
    }

    public void saveOrUpdate(JSONArray response, String key) {
        save(response.toString(), key);
    }

    public void saveOrUpdateMap(JSONObject response, String key) {
        save(response.toString(), key);
    }

    /**
     * CONFLICT_REPLACE removes any row that clashes on a unique column before writing the new one,
     * so a constrained key keeps a single value.
     */
    private void save(String value, String key) {
        ContentValues values = new ContentValues();
        values.put("response_key", key);
        values.put("value", value);
        database.getWritableDatabase().insertWithOnConflict(CoreDatabase.RESPONSES, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
