package com.norvolin.android.core.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app settings, kept as one JSON object in one row.
 */
public class SettingsDAO {

    /**
     * Every read and write uses this id, so with CONFLICT_REPLACE the table holds at most this one
     * settings row.
     */
    private static final long ROW_ID = 1;

    private final CoreDatabase database;

    public SettingsDAO(Context context) {
        database = CoreDatabase.getInstance(context);
    }

    /**
     * Returns the stored settings, or null when none are stored.
     */
    public JSONObject get() {
        try (Cursor cursor = database.getReadableDatabase().query(CoreDatabase.SETTINGS, new String[]{"value"},
                "id = ?", new String[]{String.valueOf(ROW_ID)}, null, null, null)) {
            // A NULL value and text that is not a JSON object both end as null, so callers cannot
            // tell missing settings from damaged ones.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return new JSONObject(cursor.getString(0));
            }
        } catch (JSONException e) {
            // unreadable settings count as none
        }
        return null;
    }

    public void saveOrUpdate(JSONObject settings) {
        ContentValues values = new ContentValues();
        values.put("id", ROW_ID);
        values.put("value", settings.toString());
        database.getWritableDatabase().insertWithOnConflict(CoreDatabase.SETTINGS, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
