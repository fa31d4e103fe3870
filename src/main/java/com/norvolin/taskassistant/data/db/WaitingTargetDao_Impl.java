/*
 * Stores and loads WaitingTarget objects in the waitingtargets table of a Room database,
 * converting each object to a row and back. The constructor builds the insert and delete adapters
 * and two reusable delete statements once, and the write methods reuse them. Each write runs in
 * its own transaction, begun and ended around the statement, so a failure rolls back the whole
 * call. Each read runs a SELECT, looks up column indexes by name, and rebuilds every row through
 * the six-argument WaitingTarget constructor plus setters for id, created, sent and resolved. The
 * type is stored as an integer through WaitingTargetTypeConverter, booleans as 1 or 0, and
 * getAllLive gives a LiveData that re-runs its query when the table changes.
 */
package com.norvolin.taskassistant.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvolin.taskassistant.data.converters.WaitingTargetTypeConverter;
import com.norvolin.taskassistant.data.entities.WaitingTarget;
import com.norvolin.taskassistant.data.entities.WaitingTargetType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WaitingTargetDao_Impl implements WaitingTargetDao {
  /**
   * Database shared by every adapter and statement below; each public method first checks that it
   * is not called inside a suspending transaction, then opens its own transaction or query on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows; because the SQL is INSERT OR REPLACE, a row whose unique key clashes with
   * an existing row replaces it instead of failing.
   */
  private final EntityInsertionAdapter<WaitingTarget> __insertionAdapterOfWaitingTarget;

  /**
   * Deletes rows by id alone; all other fields of the passed objects are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<WaitingTarget> __deletionAdapterOfWaitingTarget;

  /**
   * Reusable statement with no parameters; acquired and released around each call to
   * deleteSentWaitingTargets.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSentWaitingTargets;

  /**
   * Reusable statement with four parameters; each call binds them anew after acquiring it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWaitingTargets;

  /**
   * Builds the adapters and statements once, each supplying its SQL through a createQuery
   * override, so later calls only bind values and execute.
   */
  public WaitingTargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaitingTarget = new EntityInsertionAdapter<WaitingTarget>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in this column order; the bind indexes 1 to 10 below must follow the
        // same order, so adding or moving a column means changing both places together.
        return "INSERT OR REPLACE INTO `waitingtargets` (`id`,`task`,`target`,`action`,`seriesId`,`dueDateTime`,`created`,`type`,`sent`,`resolved`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaitingTarget value) {
        // Nullable text fields are bound as SQL NULL when absent, since bindString is not handed a
        // null here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The int fields task, target and action are widened to long for binding.
        stmt.bindLong(2, value.getTask());
        stmt.bindLong(3, value.getTarget());
        stmt.bindLong(4, value.getAction());
        if (value.getSeriesId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeriesId());
        }
        if (value.getDueDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDueDateTime());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreated());
        }
        // The type goes through the same converter class whose toWaitingTargetType reads it back,
        // so the two conversions must stay inverses for a stored row to round-trip.
        stmt.bindLong(8, WaitingTargetTypeConverter.toInteger(value.getType()));
        // Booleans become 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp_1 = value.getSent() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getResolved() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfWaitingTarget = new EntityDeletionOrUpdateAdapter<WaitingTarget>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so an object whose other fields differ from the stored row still
        // removes that row.
        return "DELETE FROM `waitingtargets` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaitingTarget value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so such an object deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSentWaitingTargets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row flagged sent, whether or not it is resolved.
        final String _query = "DELETE FROM waitingtargets WHERE sent = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWaitingTargets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The action column is quoted with backticks because ACTION is an SQLite keyword; a NULL
        // bound for seriesId matches no row, since `= NULL` is never true.
        final String _query = "DELETE FROM waitingtargets WHERE seriesId = ? AND task = ? AND target = ? AND `action` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWaitingTarget(final WaitingTarget item) {
    // Fails early if the caller is inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction: setTransactionSuccessful marks it for commit, and if
    // insert throws first, endTransaction in the finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWaitingTarget.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWaitingTargets(final List<WaitingTarget> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so either every item is written or, on an
      // exception, none is.
      __insertionAdapterOfWaitingTarget.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<WaitingTarget> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the id-based delete once per item, all inside this one
      // transaction; an empty list runs nothing.
      __deletionAdapterOfWaitingTarget.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSentWaitingTargets() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally, so it
    // returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSentWaitingTargets.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded; a table with no sent rows simply
      // changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSentWaitingTargets.release(_stmt);
    }
  }

  /**
   * Removes the rows that match all four keys at once, the same filter getWaitingTargets reads
   * with.
   */
  @Override
  public void deleteWaitingTargets(final String seriesId, final int task, final int target,
      final int action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWaitingTargets.acquire();
    // A null seriesId binds NULL, which matches no row, so the call then deletes nothing.
    if (seriesId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, seriesId);
    }
    _stmt.bindLong(2, task);
    _stmt.bindLong(3, target);
    _stmt.bindLong(4, action);
    // Parameters are bound before the transaction begins; the statement is executed and released
    // inside the try and finally below.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWaitingTargets.release(_stmt);
    }
  }

  @Override
  public List<WaitingTarget> getAllUnsent() {
    // Selects rows whose sent flag is 0, resolved or not.
    final String _sql = "SELECT * FROM waitingtargets WHERE sent = 0";
    // No parameters, so the query is acquired with an argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database and returns a cursor that is closed in the finally
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by column name before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
      // The list is sized to the cursor's row count so it does not need to grow while rows are
      // added.
      final List<WaitingTarget> _result = new ArrayList<WaitingTarget>(_cursor.getCount());
      // Each pass of moveToNext reads one row; an empty result leaves the loop unrun and returns
      // an empty list, never null.
      while (_cursor.moveToNext()) {
        final WaitingTarget _item;
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpSeriesId;
        // A NULL seriesId is carried over as a Java null instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpDueDateTime;
        if (_cursor.isNull(_cursorIndexOfDueDateTime)) {
          _tmpDueDateTime = null;
        } else {
          _tmpDueDateTime = _cursor.getString(_cursorIndexOfDueDateTime);
        }
        final WaitingTargetType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // The stored integer is turned back into a WaitingTargetType by the converter used for
        // writing.
        _tmpType = WaitingTargetTypeConverter.toWaitingTargetType(_tmp);
        // Only six fields go through the constructor; id, created, sent and resolved are set
        // afterwards, so the stored row's values replace whatever the constructor assigned to
        // them.
        _item = new WaitingTarget(_tmpSeriesId,_tmpTask,_tmpTarget,_tmpAction,_tmpDueDateTime,_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final boolean _tmpSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpSent = _tmp_1 != 0;
        _item.setSent(_tmpSent);
        final boolean _tmpResolved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolved);
        _tmpResolved = _tmp_2 != 0;
        _item.setResolved(_tmpResolved);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WaitingTarget> getAll() {
    // Selects only rows whose resolved flag is 0, whether sent or not, despite the method's name.
    final String _sql = "SELECT * FROM waitingtargets WHERE resolved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same row-to-object mapping as getAllUnsent; only the WHERE clause differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
      final List<WaitingTarget> _result = new ArrayList<WaitingTarget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaitingTarget _item;
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpDueDateTime;
        if (_cursor.isNull(_cursorIndexOfDueDateTime)) {
          _tmpDueDateTime = null;
        } else {
          _tmpDueDateTime = _cursor.getString(_cursorIndexOfDueDateTime);
        }
        final WaitingTargetType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = WaitingTargetTypeConverter.toWaitingTargetType(_tmp);
        _item = new WaitingTarget(_tmpSeriesId,_tmpTask,_tmpTarget,_tmpAction,_tmpDueDateTime,_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final boolean _tmpSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_1 != 0;
        _item.setSent(_tmpSent);
        final boolean _tmpResolved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolved);
        _tmpResolved = _tmp_2 != 0;
        _item.setResolved(_tmpResolved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WaitingTarget>> getAllLive() {
    // Same filter as getAll: rows whose resolved flag is 0.
    final String _sql = "SELECT * FROM waitingtargets WHERE resolved = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-runs the callable whenever the waitingtargets table changes
    // while the LiveData is observed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"waitingtargets"}, false, new Callable<List<WaitingTarget>>() {
      @Override
      public List<WaitingTarget> call() throws Exception {
        // The statement is not released after each run, because the callable may run again on the
        // next change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
          final List<WaitingTarget> _result = new ArrayList<WaitingTarget>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WaitingTarget _item;
            final int _tmpTask;
            _tmpTask = _cursor.getInt(_cursorIndexOfTask);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpDueDateTime;
            if (_cursor.isNull(_cursorIndexOfDueDateTime)) {
              _tmpDueDateTime = null;
            } else {
              _tmpDueDateTime = _cursor.getString(_cursorIndexOfDueDateTime);
            }
            final WaitingTargetType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = WaitingTargetTypeConverter.toWaitingTargetType(_tmp);
            _item = new WaitingTarget(_tmpSeriesId,_tmpTask,_tmpTarget,_tmpAction,_tmpDueDateTime,_tmpType);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            _item.setCreated(_tmpCreated);
            final boolean _tmpSent;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
            _tmpSent = _tmp_1 != 0;
            _item.setSent(_tmpSent);
            final boolean _tmpResolved;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResolved);
            _tmpResolved = _tmp_2 != 0;
            _item.setResolved(_tmpResolved);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays held for later runs.
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized by the garbage collector,
      // since it is reused for every refresh until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WaitingTarget> getAllResolved() {
    // Selects rows whose resolved flag is 1, sent or not.
    final String _sql = "SELECT * FROM waitingtargets WHERE resolved = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same mapping as the other list queries; only the filter differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
      final List<WaitingTarget> _result = new ArrayList<WaitingTarget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaitingTarget _item;
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpDueDateTime;
        if (_cursor.isNull(_cursorIndexOfDueDateTime)) {
          _tmpDueDateTime = null;
        } else {
          _tmpDueDateTime = _cursor.getString(_cursorIndexOfDueDateTime);
        }
        final WaitingTargetType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = WaitingTargetTypeConverter.toWaitingTargetType(_tmp);
        _item = new WaitingTarget(_tmpSeriesId,_tmpTask,_tmpTarget,_tmpAction,_tmpDueDateTime,_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final boolean _tmpSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_1 != 0;
        _item.setSent(_tmpSent);
        final boolean _tmpResolved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolved);
        _tmpResolved = _tmp_2 != 0;
        _item.setResolved(_tmpResolved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by id and returns null when none is found.
   */
  @Override
  public WaitingTarget getWaitingTarget(final String targetId) {
    final String _sql = "SELECT * FROM waitingtargets WHERE id = ?";
    // One parameter, so the query is acquired with an argument count of one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null targetId binds NULL, which matches no row, so the method then returns null.
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
      final WaitingTarget _result;
      // Only the first row is read; if the cursor is empty the result is null, and any further
      // rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpDueDateTime;
        if (_cursor.isNull(_cursorIndexOfDueDateTime)) {
          _tmpDueDateTime = null;
        } else {
          _tmpDueDateTime = _cursor.getString(_cursorIndexOfDueDateTime);
        }
        final WaitingTargetType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = WaitingTargetTypeConverter.toWaitingTargetType(_tmp);
        // Built the same way as list items: constructor for six fields, setters for the rest.
        _result = new WaitingTarget(_tmpSeriesId,_tmpTask,_tmpTarget,_tmpAction,_tmpDueDateTime,_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _result.setCreated(_tmpCreated);
        final boolean _tmpSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_1 != 0;
        _result.setSent(_tmpSent);
        final boolean _tmpResolved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolved);
        _tmpResolved = _tmp_2 != 0;
        _result.setResolved(_tmpResolved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row matching all four keys, the same filter deleteWaitingTargets uses to remove
   * them.
   */
  @Override
  public List<WaitingTarget> getWaitingTargets(final String seriesId, final int task,
      final int target, final int action) {
    final String _sql = "SELECT * FROM waitingtargets WHERE seriesId = ? AND task = ? AND target = ? AND `action` = ?";
    // Four parameters, bound by index: seriesId at 1, then task, target and action at 2, 3 and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null seriesId binds NULL, which matches no row, giving an empty list.
    if (seriesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, seriesId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, task);
    _argIndex = 3;
    _statement.bindLong(_argIndex, target);
    _argIndex = 4;
    _statement.bindLong(_argIndex, action);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTask = CursorUtil.getColumnIndexOrThrow(_cursor, "task");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfResolved = CursorUtil.getColumnIndexOrThrow(_cursor, "resolved");
      // An empty match gives an empty list, not null.
      final List<WaitingTarget> _result = new ArrayList<WaitingTarget>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WaitingTarget _item;
        final int _tmpTask;
        _tmpTask = _cursor.getInt(_cursorIndexOfTask);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpDueDateTime;
        if (_cursor.isNull(_cursorIndexOfDueDateTime)) {
          _tmpDueDateTime = null;
        } else {
          _tmpDueDateTime = _cursor.getString(_cursorIndexOfDueDateTime);
        }
        final WaitingTargetType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = WaitingTargetTypeConverter.toWaitingTargetType(_tmp);
        _item = new WaitingTarget(_tmpSeriesId,_tmpTask,_tmpTarget,_tmpAction,_tmpDueDateTime,_tmpType);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final boolean _tmpSent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSent);
        _tmpSent = _tmp_1 != 0;
        _item.setSent(_tmpSent);
        final boolean _tmpResolved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfResolved);
        _tmpResolved = _tmp_2 != 0;
        _item.setResolved(_tmpResolved);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Marks every row whose id appears in the list as sent, in one UPDATE.
   */
  @Override
  public void updateSentStatus(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the IN list has one placeholder per id and so changes
    // with the list size.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE waitingtargets SET sent = 1 WHERE id in(");
    final int _inputSize = ids.size();
    // Writes one placeholder per id, separated by commas: for three ids the text becomes
    // "in(?,?,?)"; an empty list yields "in()" with no placeholders.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of held as a shared statement, since the SQL text
    // depends on the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order from index 1, matching the placeholders one for one; a null
    // entry binds NULL and matches no row.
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
      // A single UPDATE sets sent to 1 for all matching rows; an id listed twice matches the same
      // row, and ids with no row change nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converter classes to supply from outside; WaitingTargetTypeConverter is called here
   * through its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
