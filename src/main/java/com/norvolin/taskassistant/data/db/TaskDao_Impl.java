/*
 * Maps Task objects to rows of the SQLite table tasks and back, implementing TaskDao on top of a
 * Room database. Inserts go through two writers that share one column binding and differ only in
 * conflict handling: replaceTasks overwrites clashing rows, insertNewTasks keeps them.
 * deleteObsoleteTasks and the two "today" queries compare stored time strings against the device's
 * local clock inside SQL. Every read resolves column positions by name, builds each Task from its
 * id and name, then fills the other fields through setters, using the converter fields to turn
 * stored strings back into lists and objects. The two live methods re-run their query whenever the
 * tasks table is written.
 */
package com.norvolin.taskassistant.data.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvolin.taskassistant.data.converters.ActionListConverter;
import com.norvolin.taskassistant.data.converters.DeviationStatusConverter;
import com.norvolin.taskassistant.data.converters.DoneStatusConverter;
import com.norvolin.taskassistant.data.converters.ReminderConverter;
import com.norvolin.taskassistant.data.converters.TargetListConverter;
import com.norvolin.taskassistant.data.converters.UserGroupListConverter;
import com.norvolin.taskassistant.data.entities.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Warnings from the unchecked and deprecated calls below are silenced for the whole class, so code
 * added here will not show them either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  // Single database handle used by every method: writes open and end transactions on it, reads run
  // their queries through it, and the live methods register with its invalidation tracker.
  private final RoomDatabase __db;

  // Writer with REPLACE conflict handling, used only by replaceTasks; its binding must stay in
  // step with __insertionAdapterOfTask_1.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  // Writer with IGNORE conflict handling, used only by insertNewTasks; rows that clash with a
  // stored one are dropped without raising an error.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask_1;

  // Converter instances are created once with the DAO and shared by both writers and every reader;
  // the done and deviation status columns use static converter methods instead and need no field.
  private final UserGroupListConverter __userGroupListConverter = new UserGroupListConverter();

  private final TargetListConverter __targetListConverter = new TargetListConverter();

  private final ActionListConverter __actionListConverter = new ActionListConverter();

  // On read, a NULL reminder column is still passed to toReminder, so that method decides what a
  // missing reminder becomes.
  private final ReminderConverter __reminderConverter = new ReminderConverter();

  // Reusable DELETE statement; each use must acquire it and release it afterwards, as
  // deleteObsoleteTasks does, so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteObsoleteTasks;

  // Builds the three reusable statement holders once; each returns its SQL from createQuery, which
  // the library calls when it needs the compiled statement.
  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes the placeholder numbers used by bind: position 1 is id, 15 is
        // name. With OR REPLACE, a row that breaks a uniqueness rule against a stored row makes
        // SQLite delete the stored row and insert the new one, so every column, status flags
        // included, takes the incoming values.
        return "INSERT OR REPLACE INTO `tasks` (`id`,`code`,`instruction`,`startTime`,`endTime`,`userGroups`,`targets`,`actions`,`reminder`,`doneStatus`,`deviationStatus`,`allDay`,`productLine`,`sourceTaskId`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all fifteen placeholders for one entity; nullable reference fields are checked first
      // and given NULL through bindNull, since bindString and bindLong take no null.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Task entity) {
        // A null id is bound as NULL rather than a number; what the row then stores depends on the
        // tasks table's column definition.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getInstruction() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInstruction());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          // Times are stored as the entity's own strings, unchanged; the SQL filters later parse
          // them with DATE and DATETIME, so a format those functions cannot read leaves the row
          // out of the time-based queries and out of deletion.
          statement.bindString(4, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndTime());
        }
        // Each list goes through its converter to one string; when the converter returns null the
        // column gets NULL, and on read that NULL is handed back to the matching to... method.
        final String _tmp = __userGroupListConverter.fromUserGroupList(entity.getUserGroups());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = __targetListConverter.fromTargetList(entity.getTargets());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __actionListConverter.fromActionList(entity.getActions());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __reminderConverter.fromReminder(entity.getReminder());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // Both status values are stored as integers and bound with no null check, unlike the other
        // columns; reads map the integer back with the paired static method.
        statement.bindLong(10, DoneStatusConverter.toInteger(entity.getDoneStatus()));
        statement.bindLong(11, DeviationStatusConverter.toInteger(entity.getDeviationStatus()));
        // Booleans become 1 or 0; readers treat any nonzero value as true, so a stored 2, for
        // example, reads back as true.
        final int _tmp_4 = entity.getAllDay() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        final int _tmp_5 = entity.getProductLine() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        // sourceTaskId may be absent and then stays NULL; reads restore it as a null Integer.
        if (entity.getSourceTaskId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSourceTaskId());
        }
        if (entity.getName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getName());
        }
      }
    };
    this.__insertionAdapterOfTask_1 = new EntityInsertionAdapter<Task>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and order as the REPLACE writer; with OR IGNORE, a row that clashes with a
        // stored one is skipped and the stored row keeps all its values, while the other rows of
        // the batch are still inserted.
        return "INSERT OR IGNORE INTO `tasks` (`id`,`code`,`instruction`,`startTime`,`endTime`,`userGroups`,`targets`,`actions`,`reminder`,`doneStatus`,`deviationStatus`,`allDay`,`productLine`,`sourceTaskId`,`name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Task entity) {
        // This binding repeats the REPLACE writer field by field; any column added or reordered
        // must change both bind methods and both column lists together, or values land in the
        // wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getInstruction() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getInstruction());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEndTime());
        }
        final String _tmp = __userGroupListConverter.fromUserGroupList(entity.getUserGroups());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = __targetListConverter.fromTargetList(entity.getTargets());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __actionListConverter.fromActionList(entity.getActions());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __reminderConverter.fromReminder(entity.getReminder());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        statement.bindLong(10, DoneStatusConverter.toInteger(entity.getDoneStatus()));
        statement.bindLong(11, DeviationStatusConverter.toInteger(entity.getDeviationStatus()));
        final int _tmp_4 = entity.getAllDay() ? 1 : 0;
        statement.bindLong(12, _tmp_4);
        final int _tmp_5 = entity.getProductLine() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        if (entity.getSourceTaskId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getSourceTaskId());
        }
        if (entity.getName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteObsoleteTasks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes rows whose end date, shifted by 'localtime', is before the local date of now.
        // The modifier treats the stored time as UTC, so an end of 23:30 UTC already falls on the
        // next local day in a zone two hours east and keeps the row a day longer. A NULL or
        // unparseable endTime makes the comparison NULL, so such rows are never deleted.
        final String _query = "DELETE FROM tasks WHERE id IN (SELECT id FROM tasks WHERE DATE(endTime, 'localtime') < DATE('now', 'localtime')) ";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction, so either all rows are stored or none; an empty list
  // just commits an empty transaction.
  @Override
  public void replaceTasks(final List<Task> tasks) {
    // Room guard that rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask.insert(tasks);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and the finally block rolls back every row written so far.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transactional pattern as replaceTasks, but through the IGNORE writer, so rows already
  // stored are never altered by this call.
  @Override
  public void insertNewTasks(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Duplicates inside the list itself follow the same rule: the first row with a given key is
      // kept and later ones are skipped.
      __insertionAdapterOfTask_1.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteObsoleteTasks() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in finally after
    // it ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObsoleteTasks.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but the value is discarded, so
      // callers cannot tell whether anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteObsoleteTasks.release(_stmt);
    }
  }

  // Looks up one task by id and returns null when no row matches.
  @Override
  public Task loadTask(final int taskId) {
    // Takes a pooled query object sized for one argument; it must be released in finally so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tasks WHERE id = ?", 1);
    int _argIndex = 1;
    // The int id is widened to long for binding to the single placeholder.
    _statement.bindLong(_argIndex, taskId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws at once, so renaming a column in the table breaks every read method here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
      final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
      final int _cursorIndexOfDeviationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationStatus");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productLine");
      final int _cursorIndexOfSourceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTaskId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Task _result;
      // Only the first row is read; with no row the result is null rather than an empty Task.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Task is built from id and name through its constructor; every other field is filled by a
        // setter below, so a field with no setter call here keeps whatever the constructor gives
        // it.
        _result = new Task(_tmpId,_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        _result.setInstruction(_tmpInstruction);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserGroups);
        }
        // A NULL column is still passed to the converter, so toUserGroupList decides whether the
        // task gets null or an empty list.
        _result.setUserGroups(__userGroupListConverter.toUserGroupList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTargets)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTargets);
        }
        _result.setTargets(__targetListConverter.toTargetList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfActions);
        }
        _result.setActions(__actionListConverter.toActionList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
        }
        _result.setReminder(__reminderConverter.toReminder(_tmp_3));
        // Status columns are read with getInt without an isNull check and mapped back through the
        // static converters.
        _result.setDoneStatus(DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus)));
        _result.setDeviationStatus(DeviationStatusConverter.toDeviationStatusConverter(_cursor.getInt(_cursorIndexOfDeviationStatus)));
        final boolean _tmpAllDay;
        // Any nonzero integer counts as true, matching the 1 or 0 written by the adapters.
        _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay) != 0;
        _result.setAllDay(_tmpAllDay);
        final boolean _tmpProductLine;
        _tmpProductLine = _cursor.getInt(_cursorIndexOfProductLine) != 0;
        _result.setProductLine(_tmpProductLine);
        final Integer _tmpSourceTaskId;
        if (_cursor.isNull(_cursorIndexOfSourceTaskId)) {
          _tmpSourceTaskId = null;
        } else {
          _tmpSourceTaskId = _cursor.getInt(_cursorIndexOfSourceTaskId);
        }
        // sourceTaskId is the last field set; name was already given to the constructor, so it has
        // no setter call here.
        _result.setSourceTaskId(_tmpSourceTaskId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row, in no order the SQL guarantees, since the query has no ORDER BY.
  @Override
  public List<Task> loadTasks() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tasks", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
      final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
      final int _cursorIndexOfDeviationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationStatus");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productLine");
      final int _cursorIndexOfSourceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTaskId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Pre-sizes the list from the row count; an empty table gives an empty list, never null.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      // moveToNext from the start position visits each row once, beginning with the first.
      while (_cursor.moveToNext()) {
        final Task _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Row mapping here matches loadTask field for field; a change to one read method must be
        // repeated in all five.
        _item = new Task(_tmpId,_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        _item.setInstruction(_tmpInstruction);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserGroups);
        }
        _item.setUserGroups(__userGroupListConverter.toUserGroupList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTargets)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTargets);
        }
        _item.setTargets(__targetListConverter.toTargetList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.setActions(__actionListConverter.toActionList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
        }
        _item.setReminder(__reminderConverter.toReminder(_tmp_3));
        _item.setDoneStatus(DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus)));
        _item.setDeviationStatus(DeviationStatusConverter.toDeviationStatusConverter(_cursor.getInt(_cursorIndexOfDeviationStatus)));
        final boolean _tmpAllDay;
        _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay) != 0;
        _item.setAllDay(_tmpAllDay);
        final boolean _tmpProductLine;
        _tmpProductLine = _cursor.getInt(_cursorIndexOfProductLine) != 0;
        _item.setProductLine(_tmpProductLine);
        final Integer _tmpSourceTaskId;
        if (_cursor.isNull(_cursorIndexOfSourceTaskId)) {
          _tmpSourceTaskId = null;
        } else {
          _tmpSourceTaskId = _cursor.getInt(_cursorIndexOfSourceTaskId);
        }
        _item.setSourceTaskId(_tmpSourceTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live version of loadTasks: the returned LiveData runs the callable to fill itself and runs it
  // again after writes to the tasks table while it is observed.
  @Override
  public LiveData<List<Task>> loadTasksLive() {
    // The query object is acquired once here and shared by every run of the callable, so it cannot
    // be released when a single run finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tasks", 0);
    // Watching the table named tasks means any insert, replace or delete through this DAO,
    // deleteObsoleteTasks included, schedules a fresh query; false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tasks"}, false,new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        // Runs on the thread the LiveData uses for refreshes, not the caller's thread, so no
        // assertNotSuspendingTransaction check is made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
          final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
          final int _cursorIndexOfDeviationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationStatus");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
          final int _cursorIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productLine");
          final int _cursorIndexOfSourceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTaskId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new Task(_tmpId,_tmpName);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpInstruction;
            if (_cursor.isNull(_cursorIndexOfInstruction)) {
              _tmpInstruction = null;
            } else {
              _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            }
            _item.setInstruction(_tmpInstruction);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserGroups);
            }
            _item.setUserGroups(__userGroupListConverter.toUserGroupList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTargets);
            }
            _item.setTargets(__targetListConverter.toTargetList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActions);
            }
            _item.setActions(__actionListConverter.toActionList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
            }
            _item.setReminder(__reminderConverter.toReminder(_tmp_3));
            _item.setDoneStatus(DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus)));
            _item.setDeviationStatus(DeviationStatusConverter.toDeviationStatusConverter(_cursor.getInt(_cursorIndexOfDeviationStatus)));
            final boolean _tmpAllDay;
            _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay) != 0;
            _item.setAllDay(_tmpAllDay);
            final boolean _tmpProductLine;
            _tmpProductLine = _cursor.getInt(_cursorIndexOfProductLine) != 0;
            _item.setProductLine(_tmpProductLine);
            final Integer _tmpSourceTaskId;
            if (_cursor.isNull(_cursorIndexOfSourceTaskId)) {
              _tmpSourceTaskId = null;
            } else {
              _tmpSourceTaskId = _cursor.getInt(_cursorIndexOfSourceTaskId);
            }
            _item.setSourceTaskId(_tmpSourceTaskId);
            _result.add(_item);
          }
          // Each run returns a new list, which observers receive as a whole replacement of the
          // previous one.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage collected, so when it is
        // released cannot be predicted.
        _statement.release();
      }
    });
  }

  // Returns tasks that have started and whose end date has not yet passed, sorted by start then
  // name.
  @Override
  public List<Task> loadTodayTasks() {
    // A row matches when its start, as local date and time, is at or before now, and its end date
    // in local time is today or later. Start compares to the second, end by date only: at 14:00, a
    // task starting at 15:00 today is left out, while one that started yesterday and ended at
    // 10:00 today still matches. Sorting uses the raw startTime text, so the order is
    // chronological only if the strings sort that way.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tasks WHERE DATETIME(startTime, 'localtime') <= DATETIME('now', 'localtime') AND DATE(endTime, 'localtime') >= DATE('now', 'localtime') ORDER BY startTime, name", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
      final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
      final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
      final int _cursorIndexOfDeviationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationStatus");
      final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
      final int _cursorIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productLine");
      final int _cursorIndexOfSourceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTaskId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Rows arrive already ordered by the SQL, and the loop keeps that order.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Task(_tmpId,_tmpName);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpInstruction;
        if (_cursor.isNull(_cursorIndexOfInstruction)) {
          _tmpInstruction = null;
        } else {
          _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
        }
        _item.setInstruction(_tmpInstruction);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserGroups)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserGroups);
        }
        _item.setUserGroups(__userGroupListConverter.toUserGroupList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTargets)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTargets);
        }
        _item.setTargets(__targetListConverter.toTargetList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.setActions(__actionListConverter.toActionList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReminder)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
        }
        _item.setReminder(__reminderConverter.toReminder(_tmp_3));
        _item.setDoneStatus(DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus)));
        _item.setDeviationStatus(DeviationStatusConverter.toDeviationStatusConverter(_cursor.getInt(_cursorIndexOfDeviationStatus)));
        final boolean _tmpAllDay;
        _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay) != 0;
        _item.setAllDay(_tmpAllDay);
        final boolean _tmpProductLine;
        _tmpProductLine = _cursor.getInt(_cursorIndexOfProductLine) != 0;
        _item.setProductLine(_tmpProductLine);
        final Integer _tmpSourceTaskId;
        if (_cursor.isNull(_cursorIndexOfSourceTaskId)) {
          _tmpSourceTaskId = null;
        } else {
          _tmpSourceTaskId = _cursor.getInt(_cursorIndexOfSourceTaskId);
        }
        _item.setSourceTaskId(_tmpSourceTaskId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live form of loadTodayTasks with the same filter and order.
  @Override
  public LiveData<List<Task>> loadTodayTasksLive() {
    // 'now' is evaluated on each run, but runs follow table changes, so while the data is observed
    // and nothing is written, the list is not refreshed when the clock passes a task's start time
    // or a day boundary.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tasks WHERE DATETIME(startTime, 'localtime') <= DATETIME('now', 'localtime') AND DATE(endTime, 'localtime') >= DATE('now', 'localtime') ORDER BY startTime, name", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tasks"}, false,new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        // Each refresh reads the whole filtered set again and rebuilds every Task.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfUserGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "userGroups");
          final int _cursorIndexOfTargets = CursorUtil.getColumnIndexOrThrow(_cursor, "targets");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder");
          final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
          final int _cursorIndexOfDeviationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviationStatus");
          final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
          final int _cursorIndexOfProductLine = CursorUtil.getColumnIndexOrThrow(_cursor, "productLine");
          final int _cursorIndexOfSourceTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTaskId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Capacity comes from the filtered row count, so a day with no matching tasks yields an
          // empty list.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // Same constructor-then-setters mapping as the other readers.
            _item = new Task(_tmpId,_tmpName);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpInstruction;
            if (_cursor.isNull(_cursorIndexOfInstruction)) {
              _tmpInstruction = null;
            } else {
              _tmpInstruction = _cursor.getString(_cursorIndexOfInstruction);
            }
            _item.setInstruction(_tmpInstruction);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUserGroups)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUserGroups);
            }
            _item.setUserGroups(__userGroupListConverter.toUserGroupList(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTargets)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTargets);
            }
            _item.setTargets(__targetListConverter.toTargetList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfActions);
            }
            _item.setActions(__actionListConverter.toActionList(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReminder)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReminder);
            }
            _item.setReminder(__reminderConverter.toReminder(_tmp_3));
            _item.setDoneStatus(DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus)));
            _item.setDeviationStatus(DeviationStatusConverter.toDeviationStatusConverter(_cursor.getInt(_cursorIndexOfDeviationStatus)));
            final boolean _tmpAllDay;
            _tmpAllDay = _cursor.getInt(_cursorIndexOfAllDay) != 0;
            _item.setAllDay(_tmpAllDay);
            final boolean _tmpProductLine;
            _tmpProductLine = _cursor.getInt(_cursorIndexOfProductLine) != 0;
            _item.setProductLine(_tmpProductLine);
            final Integer _tmpSourceTaskId;
            if (_cursor.isNull(_cursorIndexOfSourceTaskId)) {
              _tmpSourceTaskId = null;
            } else {
              _tmpSourceTaskId = _cursor.getInt(_cursorIndexOfSourceTaskId);
            }
            _item.setSourceTaskId(_tmpSourceTaskId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in loadTasksLive, only the cursor is closed here; the shared statement outlives
          // each run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on finalize, like the statement of loadTasksLive.
        _statement.release();
      }
    });
  }

  // Returns no converter classes, so Room supplies no converter instances to this DAO; the
  // converters used here come from the field initialisers or are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
