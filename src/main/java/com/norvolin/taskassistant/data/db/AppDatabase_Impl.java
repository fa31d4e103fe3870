/*
 * Implements the database declared in AppDatabase. It creates, validates and tracks the four
 * tables tasks, measurements, waitingtargets and users, and builds each DAO on demand.
 * createOpenHelper wires a RoomOpenHelper delegate into the SQLite helper. The delegate creates
 * the tables on a fresh file and drops them on destructive migration. On open, it stores the
 * database and starts invalidation tracking before user callbacks run. clearAllTables empties
 * every table in one transaction, and the DAO getters share a lock on this instance so each DAO is
 * built once.
 */
package com.norvolin.taskassistant.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile and filled lazily by its getter, so a read outside the lock sees
     * either null or a completely built object.
     */
    private volatile MeasurementDao _measurementDao;
    private volatile TaskDao _taskDao;
    private volatile UserDao _userDao;
    private volatile WaitingTargetDao _waitingTargetDao;

    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views are tracked; only these four table
        // names can invalidate observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tasks", "measurements", "waitingtargets", "users");
    }

    public void clearAllTables() {
        // Room rejects this call on the main thread.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction, so a failure part way rolls back and no
            // table is left half cleared.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `tasks`");
            writableDatabase.execSQL("DELETE FROM `measurements`");
            writableDatabase.execSQL("DELETE FROM `waitingtargets`");
            writableDatabase.execSQL("DELETE FROM `users`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a FULL checkpoint copies the write-ahead log back into
            // the main file, and the returned cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when this call is
            // nested in a transaction the caller already opened.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 12 is the schema version. The two strings after the delegate are the identity hash
        // written to room_master_table and the legacy hash, which Room compares on open to tell
        // whether the file matches this schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
                // Columns marked NOT NULL here must agree with the notNull flags in
                // onValidateSchema; changing one without the other makes schema validation fail.
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER, `code` TEXT, `instruction` TEXT, `startTime` TEXT, `endTime` TEXT, `userGroups` TEXT NOT NULL, `targets` TEXT NOT NULL, `actions` TEXT NOT NULL, `reminder` TEXT, `doneStatus` INTEGER NOT NULL, `deviationStatus` INTEGER, `allDay` INTEGER NOT NULL, `productLine` INTEGER NOT NULL, `sourceTaskId` INTEGER, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `measurements` (`id` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `value` TEXT NOT NULL, `deviation` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `inputType` INTEGER NOT NULL, `user` INTEGER NOT NULL, `comment` TEXT, `task` INTEGER NOT NULL, `target` INTEGER NOT NULL, `action` INTEGER NOT NULL, `base64Image` TEXT, `doneStatus` INTEGER NOT NULL, `lowerLimit` REAL, `upperLimit` REAL, `sent` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `waitingtargets` (`id` TEXT NOT NULL, `task` INTEGER NOT NULL, `target` INTEGER NOT NULL, `action` INTEGER NOT NULL, `seriesId` TEXT NOT NULL, `dueDateTime` TEXT, `created` TEXT NOT NULL, `type` INTEGER, `sent` INTEGER NOT NULL, `resolved` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER, `userGroups` TEXT NOT NULL, `pin` INTEGER NOT NULL, `locationId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps one row holding the identity hash, the same value passed
                // to RoomOpenHelper below, so a later open can recognise this schema.
                writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                writableDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3496b9b9156fde1dd03b3b75155edf0')");
            }

            // Runs during destructive migration: all four tables are dropped, then each registered
            // callback is told through onDestructiveMigration. mCallbacks is null when no callback
            // was added.
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
                writableDatabase.execSQL("DROP TABLE IF EXISTS `tasks`");
                writableDatabase.execSQL("DROP TABLE IF EXISTS `measurements`");
                writableDatabase.execSQL("DROP TABLE IF EXISTS `waitingtargets`");
                writableDatabase.execSQL("DROP TABLE IF EXISTS `users`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(writableDatabase);
                    }
                }
            }

            // Runs once when the database file is first created; it only forwards to registered
            // callbacks, because the tables are made in createAllTables.
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(writableDatabase);
                    }
                }
            }

            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
                // The open database is stored and invalidation tracking is set up before the user
                // callbacks run, so they are handed a database Room already tracks.
                AppDatabase_Impl.this.mDatabase = writableDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(writableDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(writableDatabase);
                    }
                }
            }

            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
                // This library step runs before any migration and drops the full-text-search sync
                // triggers that Room maintains; onPostMigrate below adds nothing afterwards.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(writableDatabase);
            }

            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
            }

            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase writableDatabase) {
                // Each TableInfo.Column gives the name, the SQL type, whether it is NOT NULL, and
                // its position in the primary key, which is 0 when the column is not part of the
                // key. For example, id is INTEGER, nullable and the first key column, while
                // userGroups is TEXT and NOT NULL.
                HashMap tasksColumns = new HashMap(15);
                tasksColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                tasksColumns.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
                tasksColumns.put("instruction", new TableInfo.Column("instruction", "TEXT", false, 0, null, 1));
                tasksColumns.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                tasksColumns.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                tasksColumns.put("userGroups", new TableInfo.Column("userGroups", "TEXT", true, 0, null, 1));
                tasksColumns.put("targets", new TableInfo.Column("targets", "TEXT", true, 0, null, 1));
                tasksColumns.put("actions", new TableInfo.Column("actions", "TEXT", true, 0, null, 1));
                tasksColumns.put("reminder", new TableInfo.Column("reminder", "TEXT", false, 0, null, 1));
                tasksColumns.put("doneStatus", new TableInfo.Column("doneStatus", "INTEGER", true, 0, null, 1));
                tasksColumns.put("deviationStatus", new TableInfo.Column("deviationStatus", "INTEGER", false, 0, null, 1));
                tasksColumns.put("allDay", new TableInfo.Column("allDay", "INTEGER", true, 0, null, 1));
                tasksColumns.put("productLine", new TableInfo.Column("productLine", "INTEGER", true, 0, null, 1));
                tasksColumns.put("sourceTaskId", new TableInfo.Column("sourceTaskId", "INTEGER", false, 0, null, 1));
                tasksColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // The empty sets mean the table is expected to have no foreign keys and no
                // indices. TableInfo.read loads what the file actually holds, and equals compares
                // the two.
                TableInfo tasksExpected = new TableInfo("tasks", tasksColumns, new HashSet(0), new HashSet(0));
                TableInfo tasksFound = TableInfo.read(writableDatabase, "tasks");
                // Tables are checked in the order tasks, measurements, waitingtargets, users. The
                // first mismatch stops validation with a message naming the table, its entity
                // class and both descriptions.
                if (!tasksExpected.equals(tasksFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "tasks(com.norvolin.taskassistant.data.entities.Task).\n Expected:\n" + tasksExpected + "\n Found:\n" + tasksFound);
                }
                HashMap measurementsColumns = new HashMap(16);
                // measurements is keyed by a TEXT id that must not be null, unlike tasks and
                // users, whose INTEGER id is nullable.
                measurementsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                measurementsColumns.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, 1));
                measurementsColumns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                measurementsColumns.put("deviation", new TableInfo.Column("deviation", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
                measurementsColumns.put("inputType", new TableInfo.Column("inputType", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("user", new TableInfo.Column("user", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, 1));
                measurementsColumns.put("task", new TableInfo.Column("task", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("target", new TableInfo.Column("target", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("base64Image", new TableInfo.Column("base64Image", "TEXT", false, 0, null, 1));
                measurementsColumns.put("doneStatus", new TableInfo.Column("doneStatus", "INTEGER", true, 0, null, 1));
                measurementsColumns.put("lowerLimit", new TableInfo.Column("lowerLimit", "REAL", false, 0, null, 1));
                measurementsColumns.put("upperLimit", new TableInfo.Column("upperLimit", "REAL", false, 0, null, 1));
                measurementsColumns.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
                TableInfo measurementsExpected = new TableInfo("measurements", measurementsColumns, new HashSet(0), new HashSet(0));
                TableInfo measurementsFound = TableInfo.read(writableDatabase, "measurements");
                if (!measurementsExpected.equals(measurementsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "measurements(com.norvolin.taskassistant.data.entities.Measurement).\n Expected:\n" + measurementsExpected + "\n Found:\n" + measurementsFound);
                }
                HashMap waitingTargetsColumns = new HashMap(10);
                // waitingtargets also uses a TEXT primary key; dueDateTime and type are its only
                // columns allowed to be null.
                waitingTargetsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                waitingTargetsColumns.put("task", new TableInfo.Column("task", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("target", new TableInfo.Column("target", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, 1));
                waitingTargetsColumns.put("dueDateTime", new TableInfo.Column("dueDateTime", "TEXT", false, 0, null, 1));
                waitingTargetsColumns.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, 1));
                waitingTargetsColumns.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                waitingTargetsColumns.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
                waitingTargetsColumns.put("resolved", new TableInfo.Column("resolved", "INTEGER", true, 0, null, 1));
                TableInfo waitingTargetsExpected = new TableInfo("waitingtargets", waitingTargetsColumns, new HashSet(0), new HashSet(0));
                TableInfo waitingTargetsFound = TableInfo.read(writableDatabase, "waitingtargets");
                if (!waitingTargetsExpected.equals(waitingTargetsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "waitingtargets(com.norvolin.taskassistant.data.entities.WaitingTarget).\n Expected:\n" + waitingTargetsExpected + "\n Found:\n" + waitingTargetsFound);
                }
                HashMap usersColumns = new HashMap(6);
                usersColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                usersColumns.put("userGroups", new TableInfo.Column("userGroups", "TEXT", true, 0, null, 1));
                usersColumns.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, 1));
                usersColumns.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, 1));
                usersColumns.put("customerId", new TableInfo.Column("customerId", "INTEGER", true, 0, null, 1));
                usersColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                TableInfo usersExpected = new TableInfo("users", usersColumns, new HashSet(0), new HashSet(0));
                TableInfo usersFound = TableInfo.read(writableDatabase, "users");
                // Unlike the earlier checks, a match here is the success path: the three other
                // tables have already passed, so validation reports true with no message.
                if (usersExpected.equals(usersFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "users(com.norvolin.taskassistant.data.entities.HaccpMobileUser).\n Expected:\n" + usersExpected + "\n Found:\n" + usersFound);
            }
        }, "e3496b9b9156fde1dd03b3b75155edf0", "e21f05422b553504b6049e3b0ed12e3c");
        // The helper configuration takes the context and file name from Room's configuration and
        // installs roomOpenHelper as its callback, so the delegate above runs on create, upgrade
        // and open. The configured factory then builds the actual helper.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    public TaskDao taskDao() {
        // Double-checked locking on this instance: the unlocked read returns an existing DAO
        // without blocking, and the locked re-check keeps two threads from each building one. The
        // other three getters follow the same pattern.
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

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation expects from the
        // builder; UserDao_Impl lists none.
        HashMap hashMap = new HashMap();
        hashMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
        hashMap.put(MeasurementDao.class, MeasurementDao_Impl.getRequiredConverters());
        hashMap.put(WaitingTargetDao.class, WaitingTargetDao_Impl.getRequiredConverters());
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
