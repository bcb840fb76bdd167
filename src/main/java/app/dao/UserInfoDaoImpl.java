/*
 * Implements UserInfoDao through Room's low-level API. The constructor prepares an INSERT OR
 * REPLACE adapter and a reusable DELETE statement. insert and deleteAll each run inside their own
 * transaction, committed only if nothing throws. getAll maps every cursor row to a new UserInfo,
 * reading NULL columns back as null, except userUid, which it reads without a null check.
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

import app.doorlock.db.UserInfo;

/**
 * Implements UserInfoDao over the UserInfo table, with userUid as the row key. Each write runs in
 * its own transaction.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserInfo> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public UserInfoDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Binds the five columns in the order of the INSERT column list, so changing the list means
    // changing these indexes too.
    this.insertionAdapter = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfo` (`userUid`,`account`,`name`,`lang`,`imagePath`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        bindText(stmt, 1, value.getUserUid());
        bindText(stmt, 2, value.getAccount());
        bindText(stmt, 3, value.getName());
        bindText(stmt, 4, value.getLang());
        bindText(stmt, 5, value.getImagePath());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM UserInfo";
      }
    };
  }

  /**
   * No type converters are needed, because every column is a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * bindString does not accept null, so a null value is bound as SQL NULL instead; the adapter's
   * bind uses this for every column.
   */
  static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<UserInfo> getAll() {
    final String _sql = "SELECT * FROM UserInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      // The list is sized to the row count, and an empty table gives an empty list, never null.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfo _item = new UserInfo();
        // Unlike the other four columns, userUid is read without an isNull check.
        _item.setUserUid(_cursor.getString(_cursorIndexOfUserUid));
        _item.setAccount(_cursor.isNull(_cursorIndexOfAccount) ? null : _cursor.getString(_cursorIndexOfAccount));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setLang(_cursor.isNull(_cursorIndexOfLang) ? null : _cursor.getString(_cursorIndexOfLang));
        _item.setImagePath(_cursor.isNull(_cursorIndexOfImagePath) ? null : _cursor.getString(_cursorIndexOfImagePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so a failed delete
    // still gives it back.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final UserInfo... userInfos) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Every user is written in one transaction, so if one insert throws, none of them are kept.
      this.insertionAdapter.insert(userInfos);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
