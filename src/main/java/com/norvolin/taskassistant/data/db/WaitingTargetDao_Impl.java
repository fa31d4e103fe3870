package com.norvolin.taskassistant.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.d1.b_2;
import androidx.room.d1.c_2;
import androidx.room.f0;
import androidx.room.g0;
import androidx.room.s0;
import androidx.room.v0;
import androidx.room.z0;

import c.r.a.f_2;

import com.norvolin.taskassistant.data.converters.WaitingTargetTypeConverter;
import com.norvolin.taskassistant.data.entities.WaitingTarget;
import com.norvolin.taskassistant.data.entities.WaitingTargetType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class WaitingTargetDao_Impl implements WaitingTargetDao {
  private final s0 __db;

  private final g0<WaitingTarget> __insertionAdapterOfWaitingTarget;

  private final f0<WaitingTarget> __deletionAdapterOfWaitingTarget;

  private final z0 __preparedStmtOfDeleteSentWaitingTargets;

  private final z0 __preparedStmtOfDeleteWaitingTargets;

  public WaitingTargetDao_Impl(s0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaitingTarget = new g0<WaitingTarget>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique key before
        // inserting, so re-inserting a target overwrites it instead of failing. The column order
        // here must match the bind indexes 1 to 10 below.
        return "INSERT OR REPLACE INTO `waitingtargets` (`id`,`task`,`target`,`action`,`seriesId`,`dueDateTime`,`created`,`type`,`sent`,`resolved`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, WaitingTarget value) {
        // A null id takes its own branch rather than being passed as a value, since the id column
        // is optional at bind time.
        if (value.getId() == null) {
          stmt.y(1);
        } else {
          stmt.n(1, value.getId());
        }
        stmt.R(2, value.getTask());
        stmt.R(3, value.getTarget());
        stmt.R(4, value.getAction());
        if (value.getSeriesId() == null) {
          stmt.y(5);
        } else {
          stmt.n(5, value.getSeriesId());
        }
        if (value.getDueDateTime() == null) {
          stmt.y(6);
        } else {
          stmt.n(6, value.getDueDateTime());
        }
        if (value.getCreated() == null) {
          stmt.y(7);
        } else {
          stmt.n(7, value.getCreated());
        }
        // The type is stored through the converter as an integer. The read path decodes it with
        // toWaitingTargetType, so both directions must stay in step.
        stmt.R(8, WaitingTargetTypeConverter.toInteger(value.getType()));
        // Booleans are stored as 1 or 0. The queries filter on `sent = 1`, `sent = 0` and
        // `resolved = 0/1`, so any other encoding would hide rows from them.
        final int _tmp_1 = value.getSent() ? 1 : 0;
        stmt.R(9, _tmp_1);
        final int _tmp_2 = value.getResolved() ? 1 : 0;
        stmt.R(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfWaitingTarget = new f0<WaitingTarget>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so other fields of the passed objects play no part in what
        // is deleted.
        return "DELETE FROM `waitingtargets` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, WaitingTarget value) {
        if (value.getId() == null) {
          stmt.y(1);
        } else {
          stmt.n(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSentWaitingTargets = new z0(__db) {
      @Override
      public String createQuery() {
        // Removes every row marked sent, resolved or not.
        final String _query = "DELETE FROM waitingtargets WHERE sent = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWaitingTargets = new z0(__db) {
      @Override
      public String createQuery() {
        // A null seriesId never matches here, because SQL's `seriesId = NULL` is never true, so
        // series-less rows cannot be deleted through this method.
        final String _query = "DELETE FROM waitingtargets WHERE seriesId = ? AND task = ? AND target = ? AND `action` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertWaitingTarget(final WaitingTarget item) {
    // Each write runs in its own transaction. endTransaction in finally rolls back unless
    // setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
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
      // The whole list is inserted in one transaction, so a failure on any item leaves none of
      // them stored.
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
      // All deletions share one transaction and commit together or not at all.
      __deletionAdapterOfWaitingTarget.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSentWaitingTargets() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even when execution throws.
    final f_2 _stmt = __preparedStmtOfDeleteSentWaitingTargets.acquire();
    __db.beginTransaction();
    try {
      _stmt.t();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSentWaitingTargets.release(_stmt);
    }
  }

  @Override
  public void deleteWaitingTargets(final String seriesId, final int task, final int target,
      final int action) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteWaitingTargets.acquire();
    if (seriesId == null) {
      _stmt.y(1);
    } else {
      _stmt.n(1, seriesId);
    }
    _stmt.R(2, task);
    _stmt.R(3, target);
    _stmt.R(4, action);
    __db.beginTransaction();
    try {
      _stmt.t();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWaitingTargets.release(_stmt);
    }
  }

  @Override
  public List<WaitingTarget> getAllUnsent() {
    // Returns targets not yet marked sent, whether resolved or not.
    final String _sql = "SELECT * FROM waitingtargets WHERE sent = 0";
    final v0 _statement = v0.l(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTask = b_2.e(_cursor, "task");
      final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
      final int _cursorIndexOfAction = b_2.e(_cursor, "action");
      final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = b_2.e(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfSent = b_2.e(_cursor, "sent");
      final int _cursorIndexOfResolved = b_2.e(_cursor, "resolved");
      // Sized from the row count so that the list does not grow while filling.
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
        // The constructor takes only series, task, target, action, due time and type. Id, created,
        // sent and resolved are set afterwards through setters, so their constructor defaults get
        // overwritten.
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
        // Any non-zero value reads as true, matching the 1/0 written on insert.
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
      // Closed in finally so that a conversion failure in the loop does not leak the cursor.
      _cursor.close();
      _statement.z();
    }
  }

  @Override
  public List<WaitingTarget> getAll() {
    // Despite the name, only unresolved rows are returned. Sent ones are included.
    final String _sql = "SELECT * FROM waitingtargets WHERE resolved = 0";
    final v0 _statement = v0.l(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTask = b_2.e(_cursor, "task");
      final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
      final int _cursorIndexOfAction = b_2.e(_cursor, "action");
      final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = b_2.e(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfSent = b_2.e(_cursor, "sent");
      final int _cursorIndexOfResolved = b_2.e(_cursor, "resolved");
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
      _statement.z();
    }
  }

  @Override
  public LiveData<List<WaitingTarget>> getAllLive() {
    final String _sql = "SELECT * FROM waitingtargets WHERE resolved = 0";
    final v0 _statement = v0.l(_sql, 0);
    // The query is tied to the "waitingtargets" table, so any insert, delete or update through
    // this DAO leads to a fresh result for observers.
    return __db.getInvalidationTracker().e(new String[]{"waitingtargets"}, false, new Callable<List<WaitingTarget>>() {
      @Override
      public List<WaitingTarget> call() throws Exception {
        // No transaction assertion here, because the callable runs later and not on the caller's
        // thread.
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfTask = b_2.e(_cursor, "task");
          final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
          final int _cursorIndexOfAction = b_2.e(_cursor, "action");
          final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
          final int _cursorIndexOfDueDateTime = b_2.e(_cursor, "dueDateTime");
          final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfSent = b_2.e(_cursor, "sent");
          final int _cursorIndexOfResolved = b_2.e(_cursor, "resolved");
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
          // Only the cursor is closed per run. The statement must outlive it for later re-runs.
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of the callable. It is released only when the
      // callable itself is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.z();
      }
    });
  }

  @Override
  public List<WaitingTarget> getAllResolved() {
    // Returns only rows flagged resolved, regardless of sent.
    final String _sql = "SELECT * FROM waitingtargets WHERE resolved = 1";
    final v0 _statement = v0.l(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTask = b_2.e(_cursor, "task");
      final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
      final int _cursorIndexOfAction = b_2.e(_cursor, "action");
      final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = b_2.e(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfSent = b_2.e(_cursor, "sent");
      final int _cursorIndexOfResolved = b_2.e(_cursor, "resolved");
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
      _statement.z();
    }
  }

  @Override
  public WaitingTarget getWaitingTarget(final String targetId) {
    final String _sql = "SELECT * FROM waitingtargets WHERE id = ?";
    // A null targetId matches no row, because `id = NULL` is never true in SQL, so the method then
    // returns null.
    final v0 _statement = v0.l(_sql, 1);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.y(_argIndex);
    } else {
      _statement.n(_argIndex, targetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTask = b_2.e(_cursor, "task");
      final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
      final int _cursorIndexOfAction = b_2.e(_cursor, "action");
      final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = b_2.e(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfSent = b_2.e(_cursor, "sent");
      final int _cursorIndexOfResolved = b_2.e(_cursor, "resolved");
      final WaitingTarget _result;
      // Only the first row is read. When no row has this id, the result is null rather than an
      // exception.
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
      _statement.z();
    }
  }

  @Override
  public List<WaitingTarget> getWaitingTargets(final String seriesId, final int task,
      final int target, final int action) {
    // As with the delete, a null seriesId makes the `seriesId = ?` test never true, so the result
    // is empty rather than the rows that have no series.
    final String _sql = "SELECT * FROM waitingtargets WHERE seriesId = ? AND task = ? AND target = ? AND `action` = ?";
    final v0 _statement = v0.l(_sql, 4);
    int _argIndex = 1;
    if (seriesId == null) {
      _statement.y(_argIndex);
    } else {
      _statement.n(_argIndex, seriesId);
    }
    _argIndex = 2;
    _statement.R(_argIndex, task);
    _argIndex = 3;
    _statement.R(_argIndex, target);
    _argIndex = 4;
    _statement.R(_argIndex, action);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.e(_cursor, "id");
      final int _cursorIndexOfTask = b_2.e(_cursor, "task");
      final int _cursorIndexOfTarget = b_2.e(_cursor, "target");
      final int _cursorIndexOfAction = b_2.e(_cursor, "action");
      final int _cursorIndexOfSeriesId = b_2.e(_cursor, "seriesId");
      final int _cursorIndexOfDueDateTime = b_2.e(_cursor, "dueDateTime");
      final int _cursorIndexOfCreated = b_2.e(_cursor, "created");
      final int _cursorIndexOfType = b_2.e(_cursor, "type");
      final int _cursorIndexOfSent = b_2.e(_cursor, "sent");
      final int _cursorIndexOfResolved = b_2.e(_cursor, "resolved");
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
      _statement.z();
    }
  }

  @Override
  public void updateSentStatus(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list is built per call with one placeholder per id. For example, three ids give
    // "in(?,?,?)" and bind indexes 1 to 3.
    final StringBuilder _stringBuilder = androidx.room.d1.f_2.b();
    _stringBuilder.append("UPDATE waitingtargets SET sent = 1 WHERE id in(");
    // An empty list yields "in()" with no arguments.
    final int _inputSize = ids.size();
    androidx.room.d1.f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call because the placeholder count depends on the list size. It is
    // not taken from a shared prepared statement.
    final f_2 _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1. A null element matches nothing in the IN
    // list.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.y(_argIndex);
      } else {
        _stmt.n(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.t();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converter classes are required from outside. The type conversion uses static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
