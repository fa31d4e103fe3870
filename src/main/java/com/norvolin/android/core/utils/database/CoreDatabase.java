package com.norvolin.android.core.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite file behind the settings, response and request queue stores; one per process.
 */
class CoreDatabase extends SQLiteOpenHelper {

    static final String SETTINGS = "settings";
    static final String RESPONSES = "responses";
    static final String REQUEST_QUEUE = "request_queue";

    private static CoreDatabase instance;

    static synchronized CoreDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CoreDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private CoreDatabase(Context context) {
        super(context, "norvolin_core.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + SETTINGS + " (id INTEGER PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE " + RESPONSES + " (response_key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE " + REQUEST_QUEUE + " (id TEXT PRIMARY KEY, base_url TEXT, endpoint TEXT,"
                + " body TEXT, class_name TEXT, created TEXT, updated TEXT, send_counter INTEGER,"
                + " status INTEGER, type INTEGER, headers TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
