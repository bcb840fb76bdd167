/*
 * Implements GroupInfoDao against a RoomDatabase, converting GroupInfo objects to and from rows of
 * the three-column GroupInfo table (groupUid, groupName, guestMode). The constructor prepares
 * insert-or-replace, delete-by-groupUid and update-by-groupUid adapters plus a shared delete-all
 * statement, all reused across calls. Each write runs in its own transaction that commits only
 * when no exception escapes, and each read closes its cursor and releases its pooled query in a
 * finally block.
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

import app.doorlock.db.GroupInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupInfoDao_Impl implements GroupInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<GroupInfo> __insertionAdapterOfGroupInfo;

  public final EntityDeletionOrUpdateAdapter<GroupInfo> __deletionAdapterOfGroupInfo;

  public final EntityDeletionOrUpdateAdapter<GroupInfo> __updateAdapterOfGroupInfo;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions follow this column list: 1 groupUid, 2 groupName, 3 guestMode; an
        // insert that conflicts on a unique or primary key replaces the existing row.
        return "INSERT OR REPLACE INTO `GroupInfo` (`groupUid`,`groupName`,`guestMode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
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
        final int _tmp;
        // guestMode is stored as 1 or 0; reads treat any nonzero value as true.
        _tmp = value.isGuestMode() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches only on groupUid, so an out-of-date entity still removes its row and an unknown
        // groupUid removes nothing.
        return "DELETE FROM `GroupInfo` WHERE `groupUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        if (value.getGroupUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupUid());
        }
      }
    };
    this.__updateAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GroupInfo` SET `groupUid` = ?,`groupName` = ?,`guestMode` = ? WHERE `groupUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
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
        final int _tmp;
        _tmp = value.isGuestMode() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Position 4 feeds the WHERE clause from the same getter as position 1, so an update never
        // changes a group's groupUid; a null groupUid matches no row because NULL never compares
        // equal.
        if (value.getGroupUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupUid());
        }
      }
    };
    // Compiled once and handed out through acquire and release in deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupInfo";
        return _query;
      }
    };
  }

  // Empty because the entity uses only String and boolean columns, which need no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final GroupInfo... groupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All groups in one call commit or roll back together; two entries with the same key leave
      // the later one stored.
      __insertionAdapterOfGroupInfo.insert(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GroupInfo... groupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGroupInfo.handleMultiple(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GroupInfo... groupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupInfo.handleMultiple(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction, inside finally, so the
    // statement returns to its shared slot even if the delete throws.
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

  @Override
  public List<GroupInfo> getAll() {
    // Rows come back sorted by groupName, with NULL names first under SQLite's ascending order; an
    // empty table gives an empty list.
    final String _sql = "SELECT * FROM GroupInfo ORDER BY groupName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGuestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMode");
      // Capacity equals the cursor row count, so a table of 4 groups fills a list created for 4.
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfo _item;
        _item = new GroupInfo();
        final String _tmpGroupUid;
        if (_cursor.isNull(_cursorIndexOfGroupUid)) {
          _tmpGroupUid = null;
        } else {
          _tmpGroupUid = _cursor.getString(_cursorIndexOfGroupUid);
        }
        _item.setGroupUid(_tmpGroupUid);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        final boolean _tmpGuestMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGuestMode);
        _tmpGuestMode = _tmp != 0;
        _item.setGuestMode(_tmpGuestMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupInfo getByGroupUid(final String groupUid) {
    final String _sql = "SELECT * FROM GroupInfo WHERE groupUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null groupUid binds NULL, which = never matches, so such a lookup returns null.
    if (groupUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, groupUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGuestMode = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMode");
      final GroupInfo _result;
      // Only the first matching row is mapped; with no match the method returns null rather than
      // an empty GroupInfo.
      if(_cursor.moveToFirst()) {
        _result = new GroupInfo();
        final String _tmpGroupUid;
        if (_cursor.isNull(_cursorIndexOfGroupUid)) {
          _tmpGroupUid = null;
        } else {
          _tmpGroupUid = _cursor.getString(_cursorIndexOfGroupUid);
        }
        _result.setGroupUid(_tmpGroupUid);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        final boolean _tmpGuestMode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGuestMode);
        _tmpGuestMode = _tmp != 0;
        _result.setGuestMode(_tmpGuestMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both success and failure so the cursor is closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }
}
