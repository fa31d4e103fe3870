package com.norvolin.taskassistant.data.db;

import androidx.room.d0;
import androidx.room.d1.g_2;
import androidx.room.k0;
import androidx.room.s0;
import androidx.room.u0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room implementation of AppDatabase; every SQL string and the column maps in onValidateSchema
 * must stay in step with the entity classes, or schema validation fails on open.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile MeasurementDao _measurementDao;
    private volatile TaskDao _taskDao;
    private volatile UserDao _userDao;
    private volatile WaitingTargetDao _waitingTargetDao;

    protected k0 createInvalidationTracker() {
        // All four table names are registered so LiveData queries over any of them are re-run
        // after writes.
        return new k0(this, new HashMap(0), new HashMap(0), "tasks", "measurements", "waitingtargets", "users");
    }

    public void clearAllTables() {
        // Deleting and vacuuming block, so calling this on the main thread is rejected before any
        // work starts.
        super.assertNotMainThread();
        c.r.a.b_2 writableDatabase = super.getOpenHelper().e0();
        try {
            super.beginTransaction();
            // All four deletes share one transaction, so a failure partway leaves every table
            // unchanged.
            writableDatabase.m("DELETE FROM `tasks`");
            writableDatabase.m("DELETE FROM `measurements`");
            writableDatabase.m("DELETE FROM `waitingtargets`");
            writableDatabase.m("DELETE FROM `users`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction because VACUUM cannot run inside
            // an open transaction; the checkpoint first moves the write-ahead log into the main
            // file so VACUUM can reclaim the freed pages.
            writableDatabase.h0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while another transaction is still open on this connection.
            if (!writableDatabase.H()) {
                writableDatabase.m("VACUUM");
            }
        }
    }

    protected c.r.a.c_2 createOpenHelper(d0 configuration) {
        // Schema version 12; the two hashes identify this schema and the legacy one, and a stored
        // hash matching neither makes Room treat the file as an unknown schema.
        u0 roomOpenHelper = new u0(configuration, new u0.a(12) {
            public void createAllTables(c.r.a.b_2 writableDatabase) {
                writableDatabase.m("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER, `code` TEXT, `instruction` TEXT, `startTime` TEXT, `endTime` TEXT, `userGroups` TEXT NOT NULL, `targets` TEXT NOT NULL, `actions` TEXT NOT NULL, `reminder` TEXT, `doneStatus` INTEGER NOT NULL, `deviationStatus` INTEGER, `allDay` INTEGER NOT NULL, `productLine` INTEGER NOT NULL, `sourceTaskId` INTEGER, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                writableDatabase.m("CREATE TABLE IF NOT EXISTS `measurements` (`id` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `value` TEXT NOT NULL, `deviation` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `inputType` INTEGER NOT NULL, `user` INTEGER NOT NULL, `comment` TEXT, `task` INTEGER NOT NULL, `target` INTEGER NOT NULL, `action` INTEGER NOT NULL, `base64Image` TEXT, `doneStatus` INTEGER NOT NULL, `lowerLimit` REAL, `upperLimit` REAL, `sent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                writableDatabase.m("CREATE TABLE IF NOT EXISTS `waitingtargets` (`id` TEXT NOT NULL, `task` INTEGER NOT NULL, `target` INTEGER NOT NULL, `action` INTEGER NOT NULL, `seriesId` TEXT NOT NULL, `dueDateTime` TEXT, `created` TEXT NOT NULL, `type` INTEGER, `sent` INTEGER NOT NULL, `resolved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                writableDatabase.m("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `userGroups` TEXT NOT NULL, `pin` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table stores the identity hash, which Room checks on every later
                // open to detect schema drift.
                writableDatabase.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the first hash passed to the open helper.
                writableDatabase.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3496b9b9156fde1dd03b3b75155edf0')");
            }

            public void dropAllTables(c.r.a.b_2 writableDatabase) {
                writableDatabase.m("DROP TABLE IF EXISTS `tasks`");
                writableDatabase.m("DROP TABLE IF EXISTS `measurements`");
                writableDatabase.m("DROP TABLE IF EXISTS `waitingtargets`");
                writableDatabase.m("DROP TABLE IF EXISTS `users`");
                // User callbacks are told about the drop only after all four tables are gone.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((s0.b_2) AppDatabase_Impl.this.mCallbacks.get(i)).b(writableDatabase);
                    }
                }
            }

            protected void onCreate(c.r.a.b_2 writableDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((s0.b_2) AppDatabase_Impl.this.mCallbacks.get(i)).a(writableDatabase);
                    }
                }
            }

            public void onOpen(c.r.a.b_2 writableDatabase) {
                // mDatabase must be set before the invalidation tracker is initialised, because
                // the tracker reads from it.
                AppDatabase_Impl.this.mDatabase = writableDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(writableDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((s0.b_2) AppDatabase_Impl.this.mCallbacks.get(i)).c(writableDatabase);
                    }
                }
            }

            public void onPreMigrate(c.r.a.b_2 writableDatabase) {
                // Foreign key checks are handled around migrations here, although no table in this
                // schema declares foreign keys.
                androidx.room.d1.c_2.b(writableDatabase);
            }

            public void onPostMigrate(c.r.a.b_2 writableDatabase) {
            }

            // Checks each table in turn and returns at the first mismatch, so the failure message
            // names only the first table that differs.
            protected u0.b_2 onValidateSchema(c.r.a.b_2 writableDatabase) {
                HashMap tasksColumns = new HashMap(15);
                // The fourth argument is the primary key position: 1 marks the sole key column, 0
                // marks a non-key column.
                tasksColumns.put("id", new g_2.a("id", "INTEGER", false, 1, null, 1));
                tasksColumns.put("code", new g_2.a("code", "TEXT", false, 0, null, 1));
                tasksColumns.put("instruction", new g_2.a("instruction", "TEXT", false, 0, null, 1));
                tasksColumns.put("startTime", new g_2.a("startTime", "TEXT", false, 0, null, 1));
                tasksColumns.put("endTime", new g_2.a("endTime", "TEXT", false, 0, null, 1));
                // The third argument is NOT NULL and must match the CREATE TABLE text exactly, so
                // a nullability change needs a migration.
                tasksColumns.put("userGroups", new g_2.a("userGroups", "TEXT", true, 0, null, 1));
                tasksColumns.put("targets", new g_2.a("targets", "TEXT", true, 0, null, 1));
                tasksColumns.put("actions", new g_2.a("actions", "TEXT", true, 0, null, 1));
                tasksColumns.put("reminder", new g_2.a("reminder", "TEXT", false, 0, null, 1));
                tasksColumns.put("doneStatus", new g_2.a("doneStatus", "INTEGER", true, 0, null, 1));
                tasksColumns.put("deviationStatus", new g_2.a("deviationStatus", "INTEGER", false, 0, null, 1));
                tasksColumns.put("allDay", new g_2.a("allDay", "INTEGER", true, 0, null, 1));
                tasksColumns.put("productLine", new g_2.a("productLine", "INTEGER", true, 0, null, 1));
                tasksColumns.put("sourceTaskId", new g_2.a("sourceTaskId", "INTEGER", false, 0, null, 1));
                tasksColumns.put("name", new g_2.a("name", "TEXT", true, 0, null, 1));
                // Both empty sets mean no foreign keys and no indices are expected; adding either
                // to an entity has to be mirrored here.
                g_2 tasksExpected = new g_2("tasks", tasksColumns, new HashSet(0), new HashSet(0));
                g_2 tasksFound = g_2.a(writableDatabase, "tasks");
                if (!tasksExpected.equals(tasksFound)) {
                    return new u0.b_2(false, "tasks(com.norvolin.taskassistant.data.entities.Task).\n Expected:\n" + tasksExpected + "\n Found:\n" + tasksFound);
                }
                HashMap measurementsColumns = new HashMap(16);
                measurementsColumns.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
                measurementsColumns.put("seriesId", new g_2.a("seriesId", "TEXT", true, 0, null, 1));
                measurementsColumns.put("value", new g_2.a("value", "TEXT", true, 0, null, 1));
                measurementsColumns.put("deviation", new g_2.a("deviation", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("timestamp", new g_2.a("timestamp", "TEXT", true, 0, null, 1));
                measurementsColumns.put("inputType", new g_2.a("inputType", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("user", new g_2.a("user", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("comment", new g_2.a("comment", "TEXT", false, 0, null, 1));
                measurementsColumns.put("task", new g_2.a("task", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("target", new g_2.a("target", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("action", new g_2.a("action", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("base64Image", new g_2.a("base64Image", "TEXT", false, 0, null, 1));
                measurementsColumns.put("doneStatus", new g_2.a("doneStatus", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("lowerLimit", new g_2.a("lowerLimit", "REAL", false, 0, null, 1));
                measurementsColumns.put("upperLimit", new g_2.a("upperLimit", "REAL", false, 0, null, 1));
                measurementsColumns.put("sent", new g_2.a("sent", "INTEGER", true, 0, null, 1));
                g_2 measurementsExpected = new g_2("measurements", measurementsColumns, new HashSet(0), new HashSet(0));
                g_2 measurementsFound = g_2.a(writableDatabase, "measurements");
                if (!measurementsExpected.equals(measurementsFound)) {
                    return new u0.b_2(false, "measurements(com.norvolin.taskassistant.data.entities.Measurement).\n Expected:\n" + measurementsExpected + "\n Found:\n" + measurementsFound);
                }
                HashMap waitingTargetsColumns = new HashMap(10);
                waitingTargetsColumns.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
                waitingTargetsColumns.put("task", new g_2.a("task", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("target", new g_2.a("target", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("action", new g_2.a("action", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("seriesId", new g_2.a("seriesId", "TEXT", true, 0, null, 1));
                waitingTargetsColumns.put("dueDateTime", new g_2.a("dueDateTime", "TEXT", false, 0, null, 1));
                waitingTargetsColumns.put("created", new g_2.a("created", "TEXT", true, 0, null, 1));
                waitingTargetsColumns.put("type", new g_2.a("type", "INTEGER", false, 0, null, 1));
                waitingTargetsColumns.put("sent", new g_2.a("sent", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("resolved", new g_2.a("resolved", "INTEGER", true, 0, null, 1));
                g_2 waitingTargetsExpected = new g_2("waitingtargets", waitingTargetsColumns, new HashSet(0), new HashSet(0));
                g_2 waitingTargetsFound = g_2.a(writableDatabase, "waitingtargets");
                if (!waitingTargetsExpected.equals(waitingTargetsFound)) {
                    return new u0.b_2(false, "waitingtargets(com.norvolin.taskassistant.data.entities.WaitingTarget).\n Expected:\n" + waitingTargetsExpected + "\n Found:\n" + waitingTargetsFound);
                }
                HashMap usersColumns = new HashMap(6);
                usersColumns.put("id", new g_2.a("id", "INTEGER", false, 1, null, 1));
                usersColumns.put("userGroups", new g_2.a("userGroups", "TEXT", true, 0, null, 1));
                usersColumns.put("pin", new g_2.a("pin", "INTEGER", true, 0, null, 1));
                usersColumns.put("locationId", new g_2.a("locationId", "INTEGER", true, 0, null, 1));
                usersColumns.put("customerId", new g_2.a("customerId", "INTEGER", true, 0, null, 1));
                usersColumns.put("name", new g_2.a("name", "TEXT", true, 0, null, 1));
                g_2 usersExpected = new g_2("users", usersColumns, new HashSet(0), new HashSet(0));
                g_2 usersFound = g_2.a(writableDatabase, "users");
                // Users is the last table checked, so a match here means the whole schema is
                // valid.
                if (usersExpected.equals(usersFound)) {
                    return new u0.b_2(true, null);
                }
                return new u0.b_2(false, "users(com.norvolin.taskassistant.data.entities.HaccpMobileUser).\n Expected:\n" + usersExpected + "\n Found:\n" + usersFound);
            }
        }, "e3496b9b9156fde1dd03b3b75155edf0", "e21f05422b553504b6049e3b0ed12e3c");
        // Name and callback come from the configuration and the open helper supplies the SQL
        // above; the configured factory builds the actual SQLite helper.
        c.r.a.c_2.b_2 helperConfiguration = c.r.a.c_2.b_2.a(configuration.b).c(configuration.c).b(roomOpenHelper).a();
        return configuration.a.a(helperConfiguration);
    }

    /**
     * Each DAO is created lazily with double-checked locking on this instance, so every caller
     * gets the same DAO object.
     */
    public TaskDao taskDao() {
        TaskDao taskDao;
        if (this._taskDao != null) {
            return this._taskDao;
        }
        synchronized (this) {
            if (this._taskDao == null) {
                this._taskDao = new TaskDao_Impl(this);
            }
            taskDao = this._taskDao;
        }
        return taskDao;
    }

    public MeasurementDao measurementDao() {
        MeasurementDao measurementDao;
        if (this._measurementDao != null) {
            return this._measurementDao;
        }
        synchronized (this) {
            if (this._measurementDao == null) {
                this._measurementDao = new MeasurementDao_Impl(this);
            }
            measurementDao = this._measurementDao;
        }
        return measurementDao;
    }

    public WaitingTargetDao waitingTargetDao() {
        WaitingTargetDao waitingTargetDao;
        if (this._waitingTargetDao != null) {
            return this._waitingTargetDao;
        }
        synchronized (this) {
            if (this._waitingTargetDao == null) {
                this._waitingTargetDao = new WaitingTargetDao_Impl(this);
            }
            waitingTargetDao = this._waitingTargetDao;
        }
        return waitingTargetDao;
    }

    public UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    /**
     * None of the DAOs needs a type converter from the builder, so every list here is empty.
     */
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
        hashMap.put(MeasurementDao.class, MeasurementDao_Impl.getRequiredConverters());
        hashMap.put(WaitingTargetDao.class, WaitingTargetDao_Impl.getRequiredConverters());
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
