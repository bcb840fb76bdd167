/*
 * Runs each GuestGroupDao operation through Room's low-level API. The constructor prepares one
 * insertion adapter and two reusable delete statements. Each write acquires its statement, binds
 * the arguments and runs inside a transaction that is committed only if no exception is thrown.
 * getAll builds one GuestGroupInfo per cursor row, turning SQL NULL into null strings and the
 * guestMode integer into a boolean. Every method first asserts that it is not inside a suspending
 * transaction.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.doorlock.db.GuestGroupInfo;

/**
 * Implements GuestGroupDao over the GuestGroupInfo table, with groupUid as the row key. Each write
 * runs in its own transaction.
 */
public final class GuestGroupDaoImpl implements GuestGroupDao {
  /**
   * The database that every query, statement and transaction here runs on; the adapter and the
   * statements are built on it too.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<GuestGroupInfo> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteByGroupUidStatement;

  public GuestGroupDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Compiles the INSERT OR REPLACE once and binds each entity's fields in the order of its
    // column list.
    this.insertionAdapter = new EntityInsertionAdapter<GuestGroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GuestGroupInfo` (`groupUid`,`groupName`,`guestMode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestGroupInfo value) {
        // A null string is bound with bindNull because SQLite's bindString does not accept null.
        if (value.getGroupUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupUid());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        // SQLite has no boolean type, so guestMode is stored as 1 or 0, and getAll reads any
        // nonzero value back as true.
        stmt.bindLong(3, value.isGuestMode() ? 1 : 0);
      }
    };
    // A SharedSQLiteStatement reuses one compiled statement across calls, so every acquire must be
    // paired with a release.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM GuestGroupInfo";
      }
    };
    this.deleteByGroupUidStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM GuestGroupInfo WHERE groupUid = ?";
      }
    };
  }

  /**
   * No type converters are needed, because every column is a string or an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<GuestGroupInfo> getAll() {
    final String _sql = "SELECT * FROM GuestGroupInfo ORDER BY groupName";
    // The query takes zero bind arguments; it is handed back to Room's pool by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGuestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMode");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<GuestGroupInfo> _result = new ArrayList<GuestGroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuestGroupInfo _item = new GuestGroupInfo();
        _item.setGroupUid(_cursor.isNull(_cursorIndexOfGroupUid) ? null : _cursor.getString(_cursorIndexOfGroupUid));
        _item.setGroupName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
        _item.setGuestMode(_cursor.getInt(_cursorIndexOfGuestMode) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so neither is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    // The statement is acquired before the transaction and released in finally after it ends, so a
    // failed delete still gives it back.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If this is not reached, endTransaction rolls the delete back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupUid(final String groupUid) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByGroupUidStatement.acquire();
    // A null groupUid binds NULL, and since groupUid = NULL is never true, nothing is deleted.
    if (groupUid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, groupUid);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByGroupUidStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final GuestGroupInfo... guestGroupInfos) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All entities are inserted in one transaction, so if one insert throws, none of them are
      // kept.
      this.insertionAdapter.insert(guestGroupInfos);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
