/*
 * Stores and reads door lock events in the DoorLockEvent table, matching events on all five
 * columns together: doorLockUid, userUid, slotId, eventTime and eventCode. Entity writes go
 * through prebuilt insertion, deletion and update adapters, each call inside one transaction.
 * deleteByKey instead fills one shared compiled statement from plain arguments and returns how
 * many rows it removed. Reads bind their arguments into a pooled RoomSQLiteQuery and map each
 * cursor row to a DoorLockEvent2, turning SQL NULL into null for the boxed Integer and Long
 * fields. Every cursor, pooled query and shared statement is released in a finally block, so the
 * pools get them back even when a call throws.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.doorlock.db.DoorLockEvent2;

public final class DoorLockEventDaoImpl implements DoorLockEventDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<DoorLockEvent2> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<DoorLockEvent2> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<DoorLockEvent2> updateAdapter;

  /**
   * Compiled SQL reused by deleteByKey; each acquire must be paired with a release after use.
   */
  public final SharedSQLiteStatement deleteStatement;

  public DoorLockEventDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Each adapter is built once here and reused by every call of its write method.
    this.insertionAdapter = new EntityInsertionAdapter<DoorLockEvent2>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a unique or primary key constraint into an overwrite instead
        // of an error; the column order here fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `DoorLockEvent` (`doorLockUid`,`userUid`,`slotId`,`eventTime`,`eventCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockEvent2 value) {
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        // slotId, eventTime and eventCode come from boxed getters: a null is bound as NULL,
        // otherwise bindLong widens the value, so a slotId of 3 binds as 3L.
        if (value.getSlotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSlotId());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEventTime());
        }
        if (value.getEventCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEventCode());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DoorLockEvent2>(__db) {
      @Override
      public String createQuery() {
        // All five columns must match, so a delete needs the exact event; a null in any field
        // binds NULL, which equals nothing in SQL, so such an object deletes no row.
        return "DELETE FROM `DoorLockEvent` WHERE `doorLockUid` = ? AND `userUid` = ? AND `slotId` = ? AND `eventTime` = ? AND `eventCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockEvent2 value) {
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        if (value.getSlotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSlotId());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEventTime());
        }
        if (value.getEventCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEventCode());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DoorLockEvent2>(__db) {
      @Override
      public String createQuery() {
        // Slots 1 to 5 are the SET values and slots 6 to 10 the WHERE values, all read from the
        // same object, so a row matches only when it already holds all five values, and it is
        // written back with those values.
        return "UPDATE OR ABORT `DoorLockEvent` SET `doorLockUid` = ?,`userUid` = ?,`slotId` = ?,`eventTime` = ?,`eventCode` = ? WHERE `doorLockUid` = ? AND `userUid` = ? AND `slotId` = ? AND `eventTime` = ? AND `eventCode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockEvent2 value) {
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        if (value.getSlotId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSlotId());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getEventTime());
        }
        if (value.getEventCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEventCode());
        }
        // From here the same five getters fill the WHERE half in the same order; both halves must
        // stay in step with the SQL string if a column changes.
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoorLockUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserUid());
        }
        if (value.getSlotId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSlotId());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEventTime());
        }
        if (value.getEventCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEventCode());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same predicate as deletionAdapter, but filled from method arguments rather than from an
        // entity.
        final String _query = "DELETE FROM DoorLockEvent WHERE doorLockUid = ? and userUid = ? and slotId = ? and eventTime = ? and eventCode = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because strings, ints and longs map to SQLite types without converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<DoorLockEvent2> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM DoorLockEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockUid");
      final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
      final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
      final List<DoorLockEvent2> _result = new ArrayList<DoorLockEvent2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DoorLockEvent2 _item;
        _item = new DoorLockEvent2();
        final String _tmpDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockUid)) {
          _tmpDoorLockUid = null;
        } else {
          _tmpDoorLockUid = _cursor.getString(_cursorIndexOfDoorLockUid);
        }
        _item.setDoorLockUid(_tmpDoorLockUid);
        final String _tmpUserUid;
        if (_cursor.isNull(_cursorIndexOfUserUid)) {
          _tmpUserUid = null;
        } else {
          _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
        }
        _item.setUserUid(_tmpUserUid);
        // Boxed types keep a stored NULL as null; getInt feeds slotId and eventCode and getLong
        // feeds eventTime, matching the entity's Integer and Long setters.
        final Integer _tmpSlotId;
        if (_cursor.isNull(_cursorIndexOfSlotId)) {
          _tmpSlotId = null;
        } else {
          _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
        }
        _item.setSlotId(_tmpSlotId);
        final Long _tmpEventTime;
        if (_cursor.isNull(_cursorIndexOfEventTime)) {
          _tmpEventTime = null;
        } else {
          _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
        }
        _item.setEventTime(_tmpEventTime);
        final Integer _tmpEventCode;
        if (_cursor.isNull(_cursorIndexOfEventCode)) {
          _tmpEventCode = null;
        } else {
          _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        }
        _item.setEventCode(_tmpEventCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByKey(final String doorLockUid, final String userUid, final int slotId,
      final long eventTime, final int eventCode) {
    // Only the two string arguments can be null and need a check; the int and long arguments go
    // straight in through bindLong.
    this.database.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement is released after
    // endTransaction in the finally block, even if execution throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    if (doorLockUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doorLockUid);
    }
    _argIndex = 2;
    if (userUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userUid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, slotId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, eventTime);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, eventCode);
    this.database.beginTransaction();
    try {
      // The result is the number of rows removed, so 0 means no row held all five given values.
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void update(final DoorLockEvent2... doorLockEventDao) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One transaction covers the whole array; a failing element also rolls back the earlier
      // ones, because endTransaction then runs without the success mark.
      this.updateAdapter.handleMultiple(doorLockEventDao);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final DoorLockEvent2... doorLockEventDao) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the five-column DELETE once per element inside one transaction; elements with no
      // matching row change nothing and raise no error.
      this.deletionAdapter.handleMultiple(doorLockEventDao);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public DoorLockEvent2 findByKey(final String doorLockUid, final String userUid, final int slotId,
      final long eventTime, final int eventCode) {
    final String _sql = "SELECT * FROM DoorLockEvent WHERE doorLockUid = ? and userUid = ? and slotId = ? and eventTime = ? and eventCode = ?";
    // Five placeholders, bound in the order of the WHERE clause: doorLockUid 1, userUid 2, slotId
    // 3, eventTime 4, eventCode 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (doorLockUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doorLockUid);
    }
    _argIndex = 2;
    if (userUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, slotId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, eventTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, eventCode);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockUid");
      final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
      final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
      final DoorLockEvent2 _result;
      // Returns the first matching row, or null when nothing matches.
      if(_cursor.moveToFirst()) {
        _result = new DoorLockEvent2();
        final String _tmpDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockUid)) {
          _tmpDoorLockUid = null;
        } else {
          _tmpDoorLockUid = _cursor.getString(_cursorIndexOfDoorLockUid);
        }
        _result.setDoorLockUid(_tmpDoorLockUid);
        final String _tmpUserUid;
        if (_cursor.isNull(_cursorIndexOfUserUid)) {
          _tmpUserUid = null;
        } else {
          _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
        }
        _result.setUserUid(_tmpUserUid);
        final Integer _tmpSlotId;
        if (_cursor.isNull(_cursorIndexOfSlotId)) {
          _tmpSlotId = null;
        } else {
          _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
        }
        _result.setSlotId(_tmpSlotId);
        final Long _tmpEventTime;
        if (_cursor.isNull(_cursorIndexOfEventTime)) {
          _tmpEventTime = null;
        } else {
          _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
        }
        _result.setEventTime(_tmpEventTime);
        final Integer _tmpEventCode;
        if (_cursor.isNull(_cursorIndexOfEventCode)) {
          _tmpEventCode = null;
        } else {
          _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        }
        _result.setEventCode(_tmpEventCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final DoorLockEvent2... doorLockEventDao) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Executes the insert once per element; with OR REPLACE a clashing row is overwritten, and
      // any other failure rolls back the whole array.
      this.insertionAdapter.insert(doorLockEventDao);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
