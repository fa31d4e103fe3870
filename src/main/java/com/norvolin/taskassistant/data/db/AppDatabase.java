/*
 * Holds the app's single Room database, opened under the file name kept in DATABASE_NAME, and
 * exposes one DAO for each of its four tables. getInstance builds it at most once per process and
 * hands every later caller the same object.
 */
package com.norvolin.taskassistant.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    private static final String DATABASE_NAME = "taskassistant-db";
    /**
     * Volatile so a thread that skips the lock still sees a fully built instance once another
     * thread has stored it.
     */
    private static volatile AppDatabase INSTANCE;

    public abstract MeasurementDao measurementDao();
    public abstract TaskDao taskDao();
    public abstract UserDao userDao();
    public abstract WaitingTargetDao waitingTargetDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static void getDATABASE_NAME$annotations() {
        }

        private Companion() {
        }

        public final String getDATABASE_NAME() {
            return AppDatabase.DATABASE_NAME;
        }

        // Lazily builds the shared database instance; returns null when no context is given.
        public final AppDatabase getInstance(Context context) {
            if (context == null) {
                return null;
            }
            if (AppDatabase.INSTANCE == null) {
                synchronized (AppDatabase.class) {
                    // Checked again inside the lock because another thread may have built the
                    // instance while this one waited. fallbackToDestructiveMigration drops and
                    // recreates the tables when the stored schema version has no migration path.
                    if (AppDatabase.INSTANCE == null) {
                        AppDatabase.INSTANCE = Room.databaseBuilder(context, AppDatabase.class, AppDatabase.Companion.getDATABASE_NAME()).fallbackToDestructiveMigration().build();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return AppDatabase.INSTANCE;
        }
    }
}
