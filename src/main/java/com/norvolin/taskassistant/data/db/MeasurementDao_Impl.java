/*
 * Maps Measurement objects to and from the measurements table through Room and serves as the app's
 * only path to those rows shown here. Writes use helpers set up in the constructor: an insertion
 * adapter that binds all sixteen columns, a deletion adapter keyed on id, and reusable statements
 * for the fixed delete and update queries, with each write wrapped in a database transaction.
 * Every list read turns each cursor row into a new Measurement with the same column-by-column
 * mapping. Results come back as a plain list on the calling thread, as LiveData that queries again
 * when the table changes, or through a coroutine continuation. The sent flag links the parts:
 * updateSentStatus sets it, the unsent reads and the waiting count select on it, and the obsolete
 * purge removes only rows that have it set.
 */
package com.norvolin.taskassistant.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvolin.taskassistant.data.converters.ActionTypeConverter;
import com.norvolin.taskassistant.data.converters.DoneStatusConverter;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the measurements table. "Recent" means measured today (local date), newest first;
 * "waiting" means not yet sent to the server.
 */
@SuppressWarnings("unchecked")
public final class MeasurementDao_Impl implements MeasurementDao {
  /**
   * Database that every statement, cursor and transaction here goes through. It also supplies the
   * invalidation tracker that tells the LiveData reads when the measurements table has changed.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for a whole Measurement. Both insert
   * overloads share it, so a single row and a list are written with exactly the same column
   * mapping.
   */
  private final EntityInsertionAdapter<Measurement> __insertionAdapterOfMeasurement;

  /**
   * Deletes by id alone; every other field of the Measurement passed in is ignored. A stale or
   * partly filled object therefore still removes the stored row that carries its id.
   */
  private final EntityDeletionOrUpdateAdapter<Measurement> __deletionAdapterOfMeasurement;

  /**
   * Each SharedSQLiteStatement field keeps one compiled statement for reuse. acquire hands out the
   * cached statement while no other caller holds it and otherwise compiles a new one. Every
   * acquire must be matched by a release: without it the cached statement stays marked as taken,
   * and each later call compiles a fresh statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteObsoleteMeasurements;

  /**
   * The doneStatus parameter of this statement is a raw integer rather than a DoneStatus, so it
   * skips the converter that insert and every read apply to the same column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDoneStatus;

  /**
   * Only stores the query text in each helper. A statement is compiled when a helper first
   * acquires it, so constructing the DAO runs no SQL and opens no transaction.
   */
  public MeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasurement = new EntityInsertionAdapter<Measurement>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind: the 16 placeholders map
        // one to one, in order, to the bind calls below, so adding or moving a column means
        // renumbering both. With OR REPLACE, a row that clashes with an existing row on a primary
        // or unique key replaces that row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `measurements` (`id`,`seriesId`,`value`,`deviation`,`timestamp`,`inputType`,`user`,`comment`,`task`,`target`,`action`,`base64Image`,`doneStatus`,`lowerLimit`,`upperLimit`,`sent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Measurement value) {
        // Nullable text fields bind SQL NULL explicitly, because Android's bindString rejects a
        // null argument. The read paths turn NULL back into null by checking isNull first.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeriesId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // Booleans are stored as integers, 1 for true and 0 for false. The reads treat any
        // non-zero value as true, so a value such as 2 written by other code would also read back
        // as true.
        final int _tmp = value.getDeviation() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
        // The input type is stored as the integer ActionTypeConverter.toInteger gives it and
        // rebuilt on read with ActionTypeConverter.toActionType. The two methods must stay inverse
        // to each other, or a stored row reads back as a different type.
        stmt.bindLong(6, ActionTypeConverter.toInteger(value.getInputType()));
        // user, task, target and action are bound as plain integers with no null branch. task and
        // target are the columns the recent-measurement queries filter on, and task is the column
        // deleteByTaskId matches.
        stmt.bindLong(7, value.getUser());
        if (value.getComment() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getComment());
        }
        stmt.bindLong(9, value.getTask());
        stmt.bindLong(10, value.getTarget());
        stmt.bindLong(11, value.getAction());
        if (value.getBase64Image() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBase64Image());
        }
        stmt.bindLong(13, DoneStatusConverter.toInteger(value.getDoneStatus()));
        // Limits are optional. A null limit becomes SQL NULL and reads back as a null Double
        // rather than 0.0, which keeps "no limit" distinct from a limit of zero.
        if (value.getLowerLimit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLowerLimit());
        }
        if (value.getUpperLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getUpperLimit());
        }
        // The row takes the sent flag from the object as it is at insert time. If updateSentStatus
        // has set a row to 1 and a Measurement object still holding false is inserted again under
        // OR REPLACE, the row returns to 0 and counts as waiting once more.
        final int _tmp_1 = value.getSent() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
      }
    };
    this.__deletionAdapterOfMeasurement = new EntityDeletionOrUpdateAdapter<Measurement>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so an object without an id
        // deletes nothing.
        return "DELETE FROM `measurements` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Measurement value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Has no WHERE clause, so it removes sent and unsent rows alike.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM measurements";
        return _query;
      }
    };
    // Matches on the task column only. Rows for every target, series and day of that task are
    // removed, whatever their sent flag.
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM measurements WHERE task = ?";
        return _query;
      }
    };
    // Single-row delete by id, used by deleteById. It has the same effect as the deletion adapter
    // but takes the id directly instead of a Measurement.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM measurements WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteObsoleteMeasurements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows already sent and measured before today (local date) are obsolete; unsent
        // rows stay until they are pushed.
        final String _query = "DELETE FROM measurements WHERE sent = 1 AND DATE(timestamp, 'localtime') < DATE('now', 'localtime')";
        return _query;
      }
    };
    // Matches every row that shares both the series and the action, so a single call can change
    // the status of several measurements at once.
    this.__preparedStmtOfUpdateDoneStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE measurements SET doneStatus = ? WHERE seriesId = ? AND action = ?";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert returned. If binding or executing
   * throws, endTransaction in finally rolls the transaction back instead of committing.
   */
  @Override
  public void insert(final Measurement measurement) {
    // Room rejects this blocking call when the current thread is inside a transaction begun by a
    // suspending Room call. Each blocking method below starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurement.insert(measurement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so if any row fails, none of the rows are kept.
   * An empty list inserts nothing and commits an empty transaction.
   */
  @Override
  public void insert(final List<Measurement> measurements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasurement.insert(measurements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals measurement's id. The row count that handle returns is
   * dropped, so the caller cannot tell whether a matching row existed.
   */
  @Override
  public void delete(final Measurement measurement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeasurement.handle(measurement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed measurement by its id inside one transaction, so a failure part way
   * through leaves every row in place. Ids that match no row are passed over without error.
   */
  @Override
  public void deleteAll(final List<Measurement> measurements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMeasurement.handleMultiple(measurements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table. The release in finally runs after endTransaction, so the shared statement
   * is freed whether or not the delete threw.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The task id is bound before the transaction begins. This is safe to reorder only within the
   * try block, because release in finally must run for every acquire.
   */
  @Override
  public void deleteByTaskId(final int taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTaskId.release(_stmt);
    }
  }

  /**
   * A null id binds NULL and, because id = NULL never matches, deletes nothing rather than
   * failing.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Timestamps are read as UTC and shifted by 'localtime' before the dates are compared. In a
   * UTC+2 zone, a sent row stamped 22:30 UTC on yesterday's date falls at 00:30 local today and is
   * kept. A row whose timestamp is null or in a form SQLite's DATE cannot parse gets NULL from
   * DATE, the comparison is not true, and the row is kept as well.
   */
  @Override
  public void deleteObsoleteMeasurements() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteObsoleteMeasurements.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteObsoleteMeasurements.release(_stmt);
    }
  }

  /**
   * Parameters bind in query order: status, then series, then action. A null seriesId binds NULL
   * and matches no row, since seriesId = NULL is never true. The status is written exactly as
   * passed, so it must be the integer DoneStatusConverter.toInteger produces for the status
   * wanted.
   */
  @Override
  public void updateDoneStatus(final int doneStatus, final String seriesId, final int action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDoneStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, doneStatus);
    _argIndex = 2;
    if (seriesId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, seriesId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, action);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDoneStatus.release(_stmt);
    }
  }

  /**
   * The statement is built and compiled on each call because the number of placeholders depends on
   * the list. For the ids a, b and c the SQL is UPDATE measurements SET sent = 1 WHERE id
   * in(?,?,?), and a, b and c bind to parameters 1, 2 and 3 in list order.
   */
  @Override
  public void updateSentStatus(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE measurements SET sent = 1 WHERE id in(");
    // ids must not be null, because size() is called on it before anything else.
    final int _inputSize = ids.size();
    // An empty list appends no placeholders, which gives in(). SQLite accepts an empty IN list and
    // matches no row with it, so the call changes nothing.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element binds NULL and matches nothing. A duplicate id is harmless, since the row
    // gets the same update either way.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the whole table on the calling thread and returns a new list, which is empty when the
   * table is empty. The pooled query object and the cursor are both given back in finally, even if
   * mapping a row throws.
   */
  @Override
  public List<Measurement> getAll() {
    final String _sql = "SELECT * FROM measurements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, and getColumnIndexOrThrow throws if
      // any is missing. Because the query selects every column, column order in the table does not
      // matter, but all sixteen names must exist.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
      final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
      final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
      final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      // Sized to the row count up front, so the list does not grow while it is filled.
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      // Each row becomes a fresh Measurement filled through its setters. Text and Double columns
      // check isNull first so that NULL stays null, booleans are rebuilt from their integers with
      // != 0, and the two enums come back through their converters.
      while (_cursor.moveToNext()) {
        final Measurement _item;
        _item = new Measurement();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final boolean _tmpDeviation;
        _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
        _item.setDeviation(_tmpDeviation);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final ActionType _tmpInputType;
        _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
        _item.setInputType(_tmpInputType);
        final int _tmpUser;
        _tmpUser = _cursor.getInt(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        _item.setTask(_tmpTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        _item.setTarget(_tmpTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        _item.setAction(_tmpAction);
        final String _tmpBase64Image;
        if (_cursor.isNull(_cursorIndexOfBase64Image)) {
          _tmpBase64Image = null;
        } else {
          _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
        }
        _item.setBase64Image(_tmpBase64Image);
        final DoneStatus _tmpDoneStatus;
        _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
        _item.setDoneStatus(_tmpDoneStatus);
        final Double _tmpLowerLimit;
        if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
          _tmpLowerLimit = null;
        } else {
          _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
        }
        _item.setLowerLimit(_tmpLowerLimit);
        final Double _tmpUpperLimit;
        if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
          _tmpUpperLimit = null;
        } else {
          _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
        }
        _item.setUpperLimit(_tmpUpperLimit);
        final boolean _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
        _item.setSent(_tmpSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The LiveData queries the table on Room's background executor when it becomes active and again
   * after each change to the measurements table. Each run delivers a completely new list.
   */
  @Override
  public LiveData<List<Measurement>> getAllLive() {
    final String _sql = "SELECT * FROM measurements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which writes cause a new query. false means
    // the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"measurements"}, false, new Callable<List<Measurement>>() {
      @Override
      public List<Measurement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
          final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
          final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
          final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Measurement _item;
            _item = new Measurement();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            _item.setSeriesId(_tmpSeriesId);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final boolean _tmpDeviation;
            _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
            _item.setDeviation(_tmpDeviation);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final ActionType _tmpInputType;
            _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
            _item.setInputType(_tmpInputType);
            final int _tmpUser;
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            _item.setUser(_tmpUser);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final int _tmpTask;
            _tmpTask = _cursor.getInt(_cursorIndexOfTask);
            _item.setTask(_tmpTask);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            _item.setAction(_tmpAction);
            final String _tmpBase64Image;
            if (_cursor.isNull(_cursorIndexOfBase64Image)) {
              _tmpBase64Image = null;
            } else {
              _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
            }
            _item.setBase64Image(_tmpBase64Image);
            final DoneStatus _tmpDoneStatus;
            _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
            _item.setDoneStatus(_tmpDoneStatus);
            final Double _tmpLowerLimit;
            if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
              _tmpLowerLimit = null;
            } else {
              _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
            }
            _item.setLowerLimit(_tmpLowerLimit);
            final Double _tmpUpperLimit;
            if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
              _tmpUpperLimit = null;
            } else {
              _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
            }
            _item.setUpperLimit(_tmpUpperLimit);
            final boolean _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
            _item.setSent(_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is kept for the whole life of the LiveData, because the callable runs it
      // again on every change. It goes back to the pool only when this callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same mapping as getAll, limited to rows whose sent column is 0. These are the rows
   * updateSentStatus has not yet marked, and deleteObsoleteMeasurements never removes them.
   */
  @Override
  public List<Measurement> getAllUnsent() {
    final String _sql = "SELECT * FROM measurements WHERE sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
      final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
      final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
      final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Measurement _item;
        _item = new Measurement();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final boolean _tmpDeviation;
        _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
        _item.setDeviation(_tmpDeviation);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final ActionType _tmpInputType;
        _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
        _item.setInputType(_tmpInputType);
        final int _tmpUser;
        _tmpUser = _cursor.getInt(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        _item.setTask(_tmpTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        _item.setTarget(_tmpTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        _item.setAction(_tmpAction);
        final String _tmpBase64Image;
        if (_cursor.isNull(_cursorIndexOfBase64Image)) {
          _tmpBase64Image = null;
        } else {
          _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
        }
        _item.setBase64Image(_tmpBase64Image);
        final DoneStatus _tmpDoneStatus;
        _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
        _item.setDoneStatus(_tmpDoneStatus);
        final Double _tmpLowerLimit;
        if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
          _tmpLowerLimit = null;
        } else {
          _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
        }
        _item.setLowerLimit(_tmpLowerLimit);
        final Double _tmpUpperLimit;
        if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
          _tmpUpperLimit = null;
        } else {
          _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
        }
        _item.setUpperLimit(_tmpUpperLimit);
        final boolean _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
        _item.setSent(_tmpSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query as getAllUnsent, so the two return the same rows. Changing what counts as
   * waiting means changing both queries and the count in getWaitingCountLive together.
   */
  @Override
  public List<Measurement> getAllWaiting() {
    // Waiting rows are those still waiting to be sent.
    final String _sql = "SELECT * FROM measurements WHERE sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
      final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
      final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
      final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Measurement _item;
        _item = new Measurement();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeriesId(_tmpSeriesId);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final boolean _tmpDeviation;
        _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
        _item.setDeviation(_tmpDeviation);
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final ActionType _tmpInputType;
        _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
        _item.setInputType(_tmpInputType);
        final int _tmpUser;
        _tmpUser = _cursor.getInt(_cursorIndexOfUser);
        _item.setUser(_tmpUser);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        _item.setTask(_tmpTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        _item.setTarget(_tmpTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        _item.setAction(_tmpAction);
        final String _tmpBase64Image;
        if (_cursor.isNull(_cursorIndexOfBase64Image)) {
          _tmpBase64Image = null;
        } else {
          _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
        }
        _item.setBase64Image(_tmpBase64Image);
        final DoneStatus _tmpDoneStatus;
        _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
        _item.setDoneStatus(_tmpDoneStatus);
        final Double _tmpLowerLimit;
        if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
          _tmpLowerLimit = null;
        } else {
          _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
        }
        _item.setLowerLimit(_tmpLowerLimit);
        final Double _tmpUpperLimit;
        if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
          _tmpUpperLimit = null;
        } else {
          _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
        }
        _item.setUpperLimit(_tmpUpperLimit);
        final boolean _tmpSent;
        _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
        _item.setSent(_tmpSent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Task, target and series are bound once, when the LiveData is created. Every later run of this
   * LiveData uses those same filters, and different arguments need a new call. A null seriesId
   * matches no row, so the LiveData delivers an empty list.
   */
  @Override
  public LiveData<List<Measurement>> getRecentMeasurementsBySeriesIdLive(final int taskId, final int targetId, final String seriesId) {
    // DATE(timestamp, 'localtime') reads the stored text as UTC and shifts it to local time before
    // taking the date. In a UTC-5 zone, a row stamped 03:00 UTC belongs to the previous local day
    // (22:00) and is left out. ORDER BY sorts the stored text, so it follows time order only while
    // every timestamp uses the same zero-padded format and zone.
    final String _sql = "SELECT * FROM measurements WHERE task = ? AND target = ? AND seriesId = ? AND DATE(timestamp, 'localtime') = DATE('now', 'localtime') ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetId);
    _argIndex = 3;
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    // 'now' is evaluated on each run rather than when the LiveData is created, but nothing runs
    // the query at local midnight. A list computed late in the day keeps showing yesterday's rows
    // until the table next changes or the LiveData becomes active again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"measurements"}, false, new Callable<List<Measurement>>() {
      @Override
      public List<Measurement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
          final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
          final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
          final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Measurement _item;
            _item = new Measurement();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            _item.setSeriesId(_tmpSeriesId);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final boolean _tmpDeviation;
            _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
            _item.setDeviation(_tmpDeviation);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final ActionType _tmpInputType;
            _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
            _item.setInputType(_tmpInputType);
            final int _tmpUser;
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            _item.setUser(_tmpUser);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final int _tmpTask;
            _tmpTask = _cursor.getInt(_cursorIndexOfTask);
            _item.setTask(_tmpTask);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            _item.setAction(_tmpAction);
            final String _tmpBase64Image;
            if (_cursor.isNull(_cursorIndexOfBase64Image)) {
              _tmpBase64Image = null;
            } else {
              _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
            }
            _item.setBase64Image(_tmpBase64Image);
            final DoneStatus _tmpDoneStatus;
            _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
            _item.setDoneStatus(_tmpDoneStatus);
            final Double _tmpLowerLimit;
            if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
              _tmpLowerLimit = null;
            } else {
              _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
            }
            _item.setLowerLimit(_tmpLowerLimit);
            final Double _tmpUpperLimit;
            if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
              _tmpUpperLimit = null;
            } else {
              _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
            }
            _item.setUpperLimit(_tmpUpperLimit);
            final boolean _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
            _item.setSent(_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at garbage collection for the same reason as in getAllLive: the bound query
      // must survive every run of the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The same read as the series variant without the series filter: today's rows for one task and
   * target, taken across every series.
   */
  @Override
  public LiveData<List<Measurement>> getRecentMeasurementsLive(final int taskId, final int targetId) {
    // The filter text matches getRecentMeasurementsSuspending exactly, so at the same moment the
    // live read and the one-shot read select the same rows.
    final String _sql = "SELECT * FROM measurements WHERE task = ? AND target = ? AND DATE(timestamp, 'localtime') = DATE('now', 'localtime') ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"measurements"}, false, new Callable<List<Measurement>>() {
      @Override
      public List<Measurement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
          final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
          final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
          final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Measurement _item;
            _item = new Measurement();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            _item.setSeriesId(_tmpSeriesId);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final boolean _tmpDeviation;
            _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
            _item.setDeviation(_tmpDeviation);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final ActionType _tmpInputType;
            _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
            _item.setInputType(_tmpInputType);
            final int _tmpUser;
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            _item.setUser(_tmpUser);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final int _tmpTask;
            _tmpTask = _cursor.getInt(_cursorIndexOfTask);
            _item.setTask(_tmpTask);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            _item.setAction(_tmpAction);
            final String _tmpBase64Image;
            if (_cursor.isNull(_cursorIndexOfBase64Image)) {
              _tmpBase64Image = null;
            } else {
              _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
            }
            _item.setBase64Image(_tmpBase64Image);
            final DoneStatus _tmpDoneStatus;
            _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
            _item.setDoneStatus(_tmpDoneStatus);
            final Double _tmpLowerLimit;
            if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
              _tmpLowerLimit = null;
            } else {
              _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
            }
            _item.setLowerLimit(_tmpLowerLimit);
            final Double _tmpUpperLimit;
            if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
              _tmpUpperLimit = null;
            } else {
              _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
            }
            _item.setUpperLimit(_tmpUpperLimit);
            final boolean _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
            _item.setSent(_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A suspend function as called from Java. It returns either the finished list or the coroutine
   * suspension marker, and in the second case the continuation receives the list once the query
   * completes on Room's executor.
   */
  @Override
  public Object getRecentMeasurementsSuspending(final int taskId, final int targetId,
      final Continuation<? super List<Measurement>> continuation) {
    final String _sql = "SELECT * FROM measurements WHERE task = ? AND target = ? AND DATE(timestamp, 'localtime') = DATE('now', 'localtime') ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetId);
    // Cancelling the calling coroutine triggers this signal, which aborts the running query
    // instead of letting it finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the query outside a transaction, so Room uses its query executor rather than the
    // transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Measurement>>() {
      @Override
      public List<Measurement> call() throws Exception {
        // Receives the same signal, so a cancellation reaches the cursor query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfDeviation = CursorUtil.getColumnIndexOrThrow(_cursor, "deviation");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "inputType");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfBase64Image = CursorUtil.getColumnIndexOrThrow(_cursor, "base64Image");
          final int _cursorIndexOfDoneStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "doneStatus");
          final int _cursorIndexOfLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "lowerLimit");
          final int _cursorIndexOfUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "upperLimit");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final List<Measurement> _result = new ArrayList<Measurement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Measurement _item;
            _item = new Measurement();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            _item.setSeriesId(_tmpSeriesId);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final boolean _tmpDeviation;
            _tmpDeviation = _cursor.getInt(_cursorIndexOfDeviation) != 0;
            _item.setDeviation(_tmpDeviation);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final ActionType _tmpInputType;
            _tmpInputType = ActionTypeConverter.toActionType(_cursor.getInt(_cursorIndexOfInputType));
            _item.setInputType(_tmpInputType);
            final int _tmpUser;
            _tmpUser = _cursor.getInt(_cursorIndexOfUser);
            _item.setUser(_tmpUser);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _item.setComment(_tmpComment);
            final int _tmpTask;
            _tmpTask = _cursor.getInt(_cursorIndexOfTask);
            _item.setTask(_tmpTask);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            _item.setAction(_tmpAction);
            final String _tmpBase64Image;
            if (_cursor.isNull(_cursorIndexOfBase64Image)) {
              _tmpBase64Image = null;
            } else {
              _tmpBase64Image = _cursor.getString(_cursorIndexOfBase64Image);
            }
            _item.setBase64Image(_tmpBase64Image);
            final DoneStatus _tmpDoneStatus;
            _tmpDoneStatus = DoneStatusConverter.toDoneStatus(_cursor.getInt(_cursorIndexOfDoneStatus));
            _item.setDoneStatus(_tmpDoneStatus);
            final Double _tmpLowerLimit;
            if (_cursor.isNull(_cursorIndexOfLowerLimit)) {
              _tmpLowerLimit = null;
            } else {
              _tmpLowerLimit = _cursor.getDouble(_cursorIndexOfLowerLimit);
            }
            _item.setLowerLimit(_tmpLowerLimit);
            final Double _tmpUpperLimit;
            if (_cursor.isNull(_cursorIndexOfUpperLimit)) {
              _tmpUpperLimit = null;
            } else {
              _tmpUpperLimit = _cursor.getDouble(_cursorIndexOfUpperLimit);
            }
            _item.setUpperLimit(_tmpUpperLimit);
            final boolean _tmpSent;
            _tmpSent = _cursor.getInt(_cursorIndexOfSent) != 0;
            _item.setSent(_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call because this query runs only once. Unlike the LiveData reads,
          // there is no later run that needs the bound statement.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts the same unsent rows that getAllUnsent and getAllWaiting return, and counts them again
   * after each change to the measurements table.
   */
  @Override
  public LiveData<Integer> getWaitingCountLive() {
    final String _sql = "SELECT COUNT(*) FROM measurements WHERE sent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"measurements"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so observers receive the count itself, 0 when
          // nothing is waiting. A null result could come only from a cursor with no row or a NULL
          // in column 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The count query stays bound for the life of the LiveData and returns to the pool only when
      // the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The converters used here are static, so none has to be supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
