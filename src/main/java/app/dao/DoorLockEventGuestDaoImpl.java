/*
 * Persists guest door lock events in the DoorLockEventGuest table; every lookup, update and delete
 * matches on all six columns: tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode and
 * appUidBase64. Entity writes pass through insertion, deletion and update adapters built in the
 * constructor, and each call is wrapped in one transaction. deleteByKey instead reuses a shared
 * compiled statement filled from its arguments. Reads bind into a pooled RoomSQLiteQuery and copy
 * each cursor row into a DoorLockEventGuestDto. Unlike the string columns, slotId, eventTime and
 * eventCode are handled as primitives with no null check on either the write or the read path.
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

import app.doorlock.db.DoorLockEventGuestDto;

public final class DoorLockEventGuestDaoImpl implements DoorLockEventGuestDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<DoorLockEventGuestDto> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<DoorLockEventGuestDto> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<DoorLockEventGuestDto> updateAdapter;

  /**
   * Compiled SQL reused by deleteByKey; each acquire must be paired with a release after use.
   */
  public final SharedSQLiteStatement deleteStatement;

  public DoorLockEventGuestDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<DoorLockEventGuestDto>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order; OR REPLACE overwrites a row that clashes on a unique
        // or primary key constraint instead of failing.
        return "INSERT OR REPLACE INTO `DoorLockEventGuest` (`tmpDoorLockUid`,`doorLockGuestUid`,`slotId`,`eventTime`,`eventCode`,`appUidBase64`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockEventGuestDto value) {
        if (value.getTmpDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTmpDoorLockUid());
        }
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoorLockGuestUid());
        }
        // The three numeric fields are bound directly with bindLong and no null branch, so an
        // eventCode of 2 becomes 2L; only the string fields can be bound as NULL.
        stmt.bindLong(3, value.getSlotId());
        stmt.bindLong(4, value.getEventTime());
        stmt.bindLong(5, value.getEventCode());
        if (value.getAppUidBase64() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppUidBase64());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DoorLockEventGuestDto>(__db) {
      @Override
      public String createQuery() {
        // Every column, appUidBase64 included, must match; a null string field binds NULL, and
        // since NULL = NULL is not true in SQL, such an object deletes nothing.
        return "DELETE FROM `DoorLockEventGuest` WHERE `tmpDoorLockUid` = ? AND `doorLockGuestUid` = ? AND `slotId` = ? AND `eventTime` = ? AND `eventCode` = ? AND `appUidBase64` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockEventGuestDto value) {
        if (value.getTmpDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTmpDoorLockUid());
        }
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoorLockGuestUid());
        }
        stmt.bindLong(3, value.getSlotId());
        stmt.bindLong(4, value.getEventTime());
        stmt.bindLong(5, value.getEventCode());
        if (value.getAppUidBase64() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppUidBase64());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DoorLockEventGuestDto>(__db) {
      @Override
      public String createQuery() {
        // SET takes slots 1 to 6 and WHERE takes slots 7 to 12, all from the same object, so only
        // a row already equal in all six columns is matched, and it is rewritten with those same
        // values.
        return "UPDATE OR ABORT `DoorLockEventGuest` SET `tmpDoorLockUid` = ?,`doorLockGuestUid` = ?,`slotId` = ?,`eventTime` = ?,`eventCode` = ?,`appUidBase64` = ? WHERE `tmpDoorLockUid` = ? AND `doorLockGuestUid` = ? AND `slotId` = ? AND `eventTime` = ? AND `eventCode` = ? AND `appUidBase64` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockEventGuestDto value) {
        if (value.getTmpDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTmpDoorLockUid());
        }
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoorLockGuestUid());
        }
        stmt.bindLong(3, value.getSlotId());
        stmt.bindLong(4, value.getEventTime());
        stmt.bindLong(5, value.getEventCode());
        if (value.getAppUidBase64() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppUidBase64());
        }
        // The WHERE half starts here, repeating the six getters in the same order as the SET half.
        if (value.getTmpDoorLockUid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTmpDoorLockUid());
        }
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDoorLockGuestUid());
        }
        stmt.bindLong(9, value.getSlotId());
        stmt.bindLong(10, value.getEventTime());
        stmt.bindLong(11, value.getEventCode());
        if (value.getAppUidBase64() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAppUidBase64());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same predicate as deletionAdapter, filled from deleteByKey's arguments instead of an
        // entity.
        final String _query = "DELETE FROM DoorLockEventGuest WHERE tmpDoorLockUid = ? and doorLockGuestUid = ? and slotId = ? and eventTime = ? and eventCode = ? and appUidBase64 = ?";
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
  public List<DoorLockEventGuestDto> getAll() {
    // No ORDER BY, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM DoorLockEventGuest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfTmpDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpDoorLockUid");
      final int _cursorIndexOfDoorLockGuestUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGuestUid");
      final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
      final int _cursorIndexOfAppUidBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "appUidBase64");
      final List<DoorLockEventGuestDto> _result = new ArrayList<DoorLockEventGuestDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DoorLockEventGuestDto _item;
        _item = new DoorLockEventGuestDto();
        final String _tmpTmpDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfTmpDoorLockUid)) {
          _tmpTmpDoorLockUid = null;
        } else {
          _tmpTmpDoorLockUid = _cursor.getString(_cursorIndexOfTmpDoorLockUid);
        }
        _item.setTmpDoorLockUid(_tmpTmpDoorLockUid);
        final String _tmpDoorLockGuestUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockGuestUid)) {
          _tmpDoorLockGuestUid = null;
        } else {
          _tmpDoorLockGuestUid = _cursor.getString(_cursorIndexOfDoorLockGuestUid);
        }
        _item.setDoorLockGuestUid(_tmpDoorLockGuestUid);
        // Read with no isNull check, straight into a primitive setter, so a stored NULL does not
        // come back as null.
        final int _tmpSlotId;
        _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
        _item.setSlotId(_tmpSlotId);
        final long _tmpEventTime;
        _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
        _item.setEventTime(_tmpEventTime);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _item.setEventCode(_tmpEventCode);
        // appUidBase64 is a nullable string, so it uses the isNull pattern again.
        final String _tmpAppUidBase64;
        if (_cursor.isNull(_cursorIndexOfAppUidBase64)) {
          _tmpAppUidBase64 = null;
        } else {
          _tmpAppUidBase64 = _cursor.getString(_cursorIndexOfAppUidBase64);
        }
        _item.setAppUidBase64(_tmpAppUidBase64);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final DoorLockEventGuestDto... doorLockEventGuestDao) {
    this.database.assertNotSuspendingTransaction();
    // One transaction covers the whole array; if any element throws, endTransaction runs without
    // the success mark and the earlier updates roll back too.
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(doorLockEventGuestDao);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final DoorLockEventGuestDto... doorLockEventGuestDao) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the six-column DELETE once per element; objects with no matching row change nothing
      // and raise no error.
      this.deletionAdapter.handleMultiple(doorLockEventGuestDao);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public DoorLockEventGuestDto findByKey(final String tmpDoorLockUid, final String doorLockGuestUid,
      final int slotId, final long eventTime, final int eventCode, final String appUidBase64) {
    final String _sql = "SELECT * FROM DoorLockEventGuest WHERE tmpDoorLockUid = ? and doorLockGuestUid = ? and slotId = ? and eventTime = ? and eventCode = ? and appUidBase64 = ?";
    // Six placeholders bound in WHERE order; the three numbers go in through bindLong, and the
    // three strings get null checks.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (tmpDoorLockUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tmpDoorLockUid);
    }
    _argIndex = 2;
    if (doorLockGuestUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doorLockGuestUid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, slotId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, eventTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, eventCode);
    _argIndex = 6;
    if (appUidBase64 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appUidBase64);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfTmpDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpDoorLockUid");
      final int _cursorIndexOfDoorLockGuestUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGuestUid");
      final int _cursorIndexOfSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "slotId");
      final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
      final int _cursorIndexOfEventCode = CursorUtil.getColumnIndexOrThrow(_cursor, "eventCode");
      final int _cursorIndexOfAppUidBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "appUidBase64");
      final DoorLockEventGuestDto _result;
      // Returns the first matching row, or null when nothing matches; any further matches are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new DoorLockEventGuestDto();
        final String _tmpTmpDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfTmpDoorLockUid)) {
          _tmpTmpDoorLockUid = null;
        } else {
          _tmpTmpDoorLockUid = _cursor.getString(_cursorIndexOfTmpDoorLockUid);
        }
        _result.setTmpDoorLockUid(_tmpTmpDoorLockUid);
        final String _tmpDoorLockGuestUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockGuestUid)) {
          _tmpDoorLockGuestUid = null;
        } else {
          _tmpDoorLockGuestUid = _cursor.getString(_cursorIndexOfDoorLockGuestUid);
        }
        _result.setDoorLockGuestUid(_tmpDoorLockGuestUid);
        final int _tmpSlotId;
        _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId);
        _result.setSlotId(_tmpSlotId);
        final long _tmpEventTime;
        _tmpEventTime = _cursor.getLong(_cursorIndexOfEventTime);
        _result.setEventTime(_tmpEventTime);
        final int _tmpEventCode;
        _tmpEventCode = _cursor.getInt(_cursorIndexOfEventCode);
        _result.setEventCode(_tmpEventCode);
        final String _tmpAppUidBase64;
        if (_cursor.isNull(_cursorIndexOfAppUidBase64)) {
          _tmpAppUidBase64 = null;
        } else {
          _tmpAppUidBase64 = _cursor.getString(_cursorIndexOfAppUidBase64);
        }
        _result.setAppUidBase64(_tmpAppUidBase64);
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
  public void insert(final DoorLockEventGuestDto... doorLockEventGuestDto) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Executes the insert once per element; a failure on any element rolls back the whole array.
      this.insertionAdapter.insert(doorLockEventGuestDto);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Integer deleteByKey(final String tmpDoorLockUid, final String doorLockGuestUid,
      final int slotId, final long eventTime, final int eventCode, final String appUidBase64) {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and handed back after endTransaction in the
    // finally block, even if execution throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    int _argIndex = 1;
    if (tmpDoorLockUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tmpDoorLockUid);
    }
    _argIndex = 2;
    if (doorLockGuestUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doorLockGuestUid);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, slotId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, eventTime);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, eventCode);
    _argIndex = 6;
    if (appUidBase64 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appUidBase64);
    }
    // Only the execution runs inside the transaction; the binding above happens before it opens.
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows as an int, boxed into Integer here;
      // 0 means no row held all six values.
      final Integer _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }
}
