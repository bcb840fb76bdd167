/*
 * Implements the BridgeInfo queries over a RoomDatabase, using three prebuilt statement adapters
 * for insert, delete and update, and pooled one-off queries for reads. Each write method opens a
 * transaction, runs its adapter over the whole varargs array and commits only if no statement
 * threw, so a batch is applied all together or not at all. Read methods bind their arguments into
 * a pooled RoomSQLiteQuery, walk the cursor and copy the bridgeUid, serialNo and name columns into
 * new BridgeInfo objects, keeping SQL NULL as Java null. Cursors and pooled queries are released
 * in finally blocks, so they go back even when a call throws.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.doorlock.db.BridgeInfo;

public final class BridgeInfoDaoImpl implements BridgeInfoDao {
  /**
   * Shared by every method; all transactions and queries in this class run against this one
   * database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BridgeInfo> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<BridgeInfo> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<BridgeInfo> updateAdapter;

  /**
   * Builds the three write adapters once so the insert, delete and update methods can reuse them
   * on every call.
   */
  public BridgeInfoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BridgeInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert work as an upsert: a row that clashes on a unique or primary key
        // constraint is removed and the new values are written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `BridgeInfo` (`bridgeUid`,`serialNo`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BridgeInfo value) {
        // Placeholders are 1-based and follow the column order in the SQL above, so bridgeUid is
        // 1, serialNo 2 and name 3; a null getter result is bound as SQL NULL.
        if (value.getBridgeUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBridgeUid());
        }
        if (value.getSerialNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BridgeInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on bridgeUid alone, so the other fields of the passed object do not
        // affect which row goes; a null bridgeUid binds NULL, which equals nothing in SQL, so
        // nothing is deleted.
        return "DELETE FROM `BridgeInfo` WHERE `bridgeUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BridgeInfo value) {
        if (value.getBridgeUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBridgeUid());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BridgeInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; the exception
        // leaves the calling method before setTransactionSuccessful, so the whole batch rolls
        // back.
        return "UPDATE OR ABORT `BridgeInfo` SET `bridgeUid` = ?,`serialNo` = ?,`name` = ? WHERE `bridgeUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BridgeInfo value) {
        if (value.getBridgeUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBridgeUid());
        }
        if (value.getSerialNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSerialNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Slot 4 is the WHERE key and takes the same bridgeUid as slot 1, so an update finds its
        // row by the object's current bridgeUid and cannot move a row to a different key.
        if (value.getBridgeUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBridgeUid());
        }
      }
    };
  }

  /**
   * Empty because every column is bound and read as a plain string, which needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<BridgeInfo> getAll() {
    final String _sql = "SELECT * FROM BridgeInfo ORDER BY name";
    // No arguments to bind; the pooled query must be handed back with release, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfBridgeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeUid");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized to the row count; ORDER BY name gives an ascending list under SQLite's default
      // collation, with NULL names first.
      final List<BridgeInfo> _result = new ArrayList<BridgeInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BridgeInfo _item;
        _item = new BridgeInfo();
        final String _tmpBridgeUid;
        if (_cursor.isNull(_cursorIndexOfBridgeUid)) {
          _tmpBridgeUid = null;
        } else {
          _tmpBridgeUid = _cursor.getString(_cursorIndexOfBridgeUid);
        }
        _item.setBridgeUid(_tmpBridgeUid);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _item.setSerialNo(_tmpSerialNo);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final BridgeInfo... bridgeInfoDtos) {
    this.database.assertNotSuspendingTransaction();
    // The transaction wraps all elements: if the adapter throws on the third of five objects,
    // endTransaction runs without the success mark and the first two updates are rolled back as
    // well.
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(bridgeInfoDtos);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insert(final BridgeInfo... bridgeInfoDtos) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the insert statement once per element; an empty array runs nothing and commits an
      // empty transaction.
      this.insertionAdapter.insert(bridgeInfoDtos);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public BridgeInfo findByBridgeUid(final String bridgeUid) {
    final String _sql = "SELECT * FROM BridgeInfo WHERE bridgeUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and bridgeUid = NULL is never true, so the method then
    // returns null.
    if (bridgeUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bridgeUid);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfBridgeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeUid");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final BridgeInfo _result;
      // Only the first row is read; an empty result gives null instead of an exception.
      if(_cursor.moveToFirst()) {
        _result = new BridgeInfo();
        final String _tmpBridgeUid;
        if (_cursor.isNull(_cursorIndexOfBridgeUid)) {
          _tmpBridgeUid = null;
        } else {
          _tmpBridgeUid = _cursor.getString(_cursorIndexOfBridgeUid);
        }
        _result.setBridgeUid(_tmpBridgeUid);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _result.setSerialNo(_tmpSerialNo);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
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
  public void delete(final BridgeInfo... bridgeInfoDtos) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each element deletes the rows with its bridgeUid; an object with no matching row changes
      // nothing and raises no error.
      this.deletionAdapter.handleMultiple(bridgeInfoDtos);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
