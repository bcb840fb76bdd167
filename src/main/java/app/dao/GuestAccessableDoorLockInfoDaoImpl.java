/*
 * Stores GuestAccessableDoorLockInfo records in a single 37-column SQLite table through Room, and
 * reads them back field by field into objects. The constructor builds the write side once: three
 * entity adapters (insert-or-replace, delete by doorLockGuestUid, full-row update keyed on
 * doorLockGuestUid) and two shared statements that empty the table or delete one uid. Each write
 * method opens a transaction and ends it in a finally block, so a failure partway through a batch
 * rolls the whole call back. The two queries bind arguments to a pooled RoomSQLiteQuery and walk
 * the cursor. They always close the cursor and release the query, whether they return or throw.
 * The column order in the SQL text and the bind indexes must stay in step across insert, update
 * and both readers.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.doorlock.db.GuestAccessableDoorLockInfo;

/**
 * Implements the DAO over one RoomDatabase. All statement objects are final fields built once, so
 * every call reuses the same adapters and shared statements instead of rebuilding SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestAccessableDoorLockInfoDaoImpl implements GuestAccessableDoorLockInfoDao {
  // The database every adapter and query runs against, and the source of the transactions each
  // write method opens and closes.
  public final RoomDatabase __db;

  // Writes entities with INSERT OR REPLACE, binding all 37 columns in the order listed in its SQL
  // text.
  public final EntityInsertionAdapter<GuestAccessableDoorLockInfo> __insertionAdapterOfGuestAccessableDoorLockInfo;

  // Deletes entities matched only on doorLockGuestUid; every other field of the passed object is
  // ignored.
  public final EntityDeletionOrUpdateAdapter<GuestAccessableDoorLockInfo> __deletionAdapterOfGuestAccessableDoorLockInfo;

  // Rewrites all 37 columns of the row whose doorLockGuestUid equals the entity's own value.
  public final EntityDeletionOrUpdateAdapter<GuestAccessableDoorLockInfo> __updateAdapterOfGuestAccessableDoorLockInfo;

  // Shared statement that empties the table; deleteAll acquires and releases it around each call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement that deletes by a bare uid argument, for callers that have no entity object.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByGuestUid;

  // Builds the five write statements over the given database. It runs no SQL itself; it only
  // supplies the text and binding logic each adapter uses when a write method calls it.
  public GuestAccessableDoorLockInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that would break a unique or primary-key constraint makes SQLite
    // delete the conflicting row and insert the new one. Inserting an object whose key is already
    // stored therefore overwrites it instead of throwing.
    this.__insertionAdapterOfGuestAccessableDoorLockInfo = new EntityInsertionAdapter<GuestAccessableDoorLockInfo>(__db) {
      @Override
      public String createQuery() {
        // The 37 placeholders are numbered 1 to 37 in this column order, and bind below must use
        // the same numbers. A new column needs a name here, an extra placeholder and a matching
        // bind index.
        return "INSERT OR REPLACE INTO `GuestAccessableDoorLockInfo` (`doorLockGuestUid`,`tempDoorLockUid`,`doorLockVendor`,`doorLockModel`,`doorLockName`,`doorLockBleMac`,`doorLockFeatureFlag`,`featureAdvBleMac`,`featureGenerationNo`,`featureSlotCount`,`featureOtpType`,`featureSchedulePinType`,`featureRFCardType`,`featureFingerprintType`,`featureRemoconType`,`featureZwaveType`,`featureSupportMasterPin`,`featureConfigType`,`allowedTimeFrom`,`allowedTimeTo`,`allowedWeekSun`,`allowedWeekMon`,`allowedWeekTue`,`allowedWeekWed`,`allowedWeekThu`,`allowedWeekFri`,`allowedWeekSat`,`pinCode`,`name`,`picUrl`,`doorLockGroupUid`,`doorLockGroupName`,`allowed`,`pinCodeLink`,`invitationLink`,`invitationStatus`,`invitationCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills one placeholder per column for a single entity. Strings bind as NULL when the getter
      // returns null, numbers bind through bindLong, and booleans bind as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, GuestAccessableDoorLockInfo value) {
        // Index 1 is doorLockGuestUid, the same value the delete and update adapters use in their
        // WHERE clauses.
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockGuestUid());
        }
        if (value.getTempDoorLockUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTempDoorLockUid());
        }
        if (value.getDoorLockVendor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoorLockVendor());
        }
        if (value.getDoorLockModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoorLockModel());
        }
        if (value.getDoorLockName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoorLockName());
        }
        if (value.getDoorLockBleMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoorLockBleMac());
        }
        // Primitive getters cannot return null, so numeric columns skip the null check and always
        // bind a value.
        stmt.bindLong(7, value.getDoorLockFeatureFlag());
        if (value.getFeatureAdvBleMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeatureAdvBleMac());
        }
        stmt.bindLong(9, value.getFeatureGenerationNo());
        // Feature values are stored exactly as the getters return them; no range or consistency
        // check is applied before binding.
        stmt.bindLong(10, value.getFeatureSlotCount());
        stmt.bindLong(11, value.getFeatureOtpType());
        stmt.bindLong(12, value.getFeatureSchedulePinType());
        stmt.bindLong(13, value.getFeatureRFCardType());
        stmt.bindLong(14, value.getFeatureFingerprintType());
        stmt.bindLong(15, value.getFeatureRemoconType());
        stmt.bindLong(16, value.getFeatureZwaveType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. Both readers turn the
        // value back into a boolean with a non-zero test.
        final int _tmp;
        _tmp = value.isFeatureSupportMasterPin() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.getFeatureConfigType());
        // allowedTimeFrom and allowedTimeTo are bound as longs and read back with getLong in both
        // readers. Nothing here checks that the start comes before the end.
        stmt.bindLong(19, value.getAllowedTimeFrom());
        stmt.bindLong(20, value.getAllowedTimeTo());
        final int _tmp_1;
        // Seven separate weekday flags, Sunday at index 21 through Saturday at index 27. Each day
        // has its own column rather than a bit in a packed mask.
        _tmp_1 = value.isAllowedWeekSun() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAllowedWeekMon() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAllowedWeekTue() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowedWeekWed() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowedWeekThu() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isAllowedWeekFri() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAllowedWeekSat() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        // Indexes 28 to 32 are nullable text columns. A null field is stored as SQL NULL, not as
        // an empty string, and reads back as null.
        if (value.getPinCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPinCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPicUrl());
        }
        if (value.getDoorLockGroupUid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDoorLockGroupUid());
        }
        if (value.getDoorLockGroupName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDoorLockGroupName());
        }
        // The allowed flag sits among the text columns at index 33, so its position must be kept
        // when columns are added around it.
        final int _tmp_8;
        _tmp_8 = value.isAllowed() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        if (value.getPinCodeLink() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPinCodeLink());
        }
        if (value.getInvitationLink() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getInvitationLink());
        }
        if (value.getInvitationStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getInvitationStatus());
        }
        // Index 37 is the last placeholder; the insert statement has exactly 37.
        if (value.getInvitationCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getInvitationCode());
        }
      }
    };
    // Deletion uses only the key column, so an object with stale or default fields still deletes
    // the stored row as long as its doorLockGuestUid matches.
    this.__deletionAdapterOfGuestAccessableDoorLockInfo = new EntityDeletionOrUpdateAdapter<GuestAccessableDoorLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GuestAccessableDoorLockInfo` WHERE `doorLockGuestUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestAccessableDoorLockInfo value) {
        // A null doorLockGuestUid binds NULL. In SQL `doorLockGuestUid = NULL` is never true, so
        // such an entity deletes nothing rather than failing.
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockGuestUid());
        }
      }
    };
    // UPDATE OR ABORT fails the statement on a constraint violation and undoes that statement's
    // changes. The exception then reaches update, which rolls back the whole batch.
    this.__updateAdapterOfGuestAccessableDoorLockInfo = new EntityDeletionOrUpdateAdapter<GuestAccessableDoorLockInfo>(__db) {
      @Override
      public String createQuery() {
        // The statement has 38 placeholders: the 37 SET values in insert order, then the WHERE key
        // at index 38.
        return "UPDATE OR ABORT `GuestAccessableDoorLockInfo` SET `doorLockGuestUid` = ?,`tempDoorLockUid` = ?,`doorLockVendor` = ?,`doorLockModel` = ?,`doorLockName` = ?,`doorLockBleMac` = ?,`doorLockFeatureFlag` = ?,`featureAdvBleMac` = ?,`featureGenerationNo` = ?,`featureSlotCount` = ?,`featureOtpType` = ?,`featureSchedulePinType` = ?,`featureRFCardType` = ?,`featureFingerprintType` = ?,`featureRemoconType` = ?,`featureZwaveType` = ?,`featureSupportMasterPin` = ?,`featureConfigType` = ?,`allowedTimeFrom` = ?,`allowedTimeTo` = ?,`allowedWeekSun` = ?,`allowedWeekMon` = ?,`allowedWeekTue` = ?,`allowedWeekWed` = ?,`allowedWeekThu` = ?,`allowedWeekFri` = ?,`allowedWeekSat` = ?,`pinCode` = ?,`name` = ?,`picUrl` = ?,`doorLockGroupUid` = ?,`doorLockGroupName` = ?,`allowed` = ?,`pinCodeLink` = ?,`invitationLink` = ?,`invitationStatus` = ?,`invitationCode` = ? WHERE `doorLockGuestUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestAccessableDoorLockInfo value) {
        // Indexes 1 to 37 mirror the insertion adapter's bind exactly; only index 38 is added.
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockGuestUid());
        }
        if (value.getTempDoorLockUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTempDoorLockUid());
        }
        if (value.getDoorLockVendor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoorLockVendor());
        }
        if (value.getDoorLockModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoorLockModel());
        }
        if (value.getDoorLockName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoorLockName());
        }
        if (value.getDoorLockBleMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoorLockBleMac());
        }
        // Numeric columns and 0/1 flags follow the same binding rules as on insert, so a value
        // written by update reads back the same as one written by insert.
        stmt.bindLong(7, value.getDoorLockFeatureFlag());
        if (value.getFeatureAdvBleMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFeatureAdvBleMac());
        }
        stmt.bindLong(9, value.getFeatureGenerationNo());
        stmt.bindLong(10, value.getFeatureSlotCount());
        stmt.bindLong(11, value.getFeatureOtpType());
        stmt.bindLong(12, value.getFeatureSchedulePinType());
        stmt.bindLong(13, value.getFeatureRFCardType());
        stmt.bindLong(14, value.getFeatureFingerprintType());
        stmt.bindLong(15, value.getFeatureRemoconType());
        stmt.bindLong(16, value.getFeatureZwaveType());
        final int _tmp;
        _tmp = value.isFeatureSupportMasterPin() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.getFeatureConfigType());
        stmt.bindLong(19, value.getAllowedTimeFrom());
        stmt.bindLong(20, value.getAllowedTimeTo());
        final int _tmp_1;
        _tmp_1 = value.isAllowedWeekSun() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAllowedWeekMon() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isAllowedWeekTue() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAllowedWeekWed() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isAllowedWeekThu() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isAllowedWeekFri() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isAllowedWeekSat() ? 1 : 0;
        stmt.bindLong(27, _tmp_7);
        if (value.getPinCode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPinCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        if (value.getPicUrl() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPicUrl());
        }
        if (value.getDoorLockGroupUid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDoorLockGroupUid());
        }
        if (value.getDoorLockGroupName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDoorLockGroupName());
        }
        final int _tmp_8;
        _tmp_8 = value.isAllowed() ? 1 : 0;
        stmt.bindLong(33, _tmp_8);
        if (value.getPinCodeLink() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPinCodeLink());
        }
        if (value.getInvitationLink() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getInvitationLink());
        }
        if (value.getInvitationStatus() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getInvitationStatus());
        }
        if (value.getInvitationCode() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getInvitationCode());
        }
        // Index 38 binds the entity's own doorLockGuestUid as the match key, and index 1 writes
        // that same value back, so update cannot move a row to a new key. A null key matches no
        // row and updates nothing.
        if (value.getDoorLockGuestUid() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getDoorLockGuestUid());
        }
      }
    };
    // Has no WHERE clause, so it removes every row; it is reused across deleteAll calls through
    // acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GuestAccessableDoorLockInfo";
        return _query;
      }
    };
    // Holds a single placeholder for the uid, which each deleteByGuestUid call binds fresh.
    this.__preparedStmtOfDeleteByGuestUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GuestAccessableDoorLockInfo WHERE doorLockGuestUid = ?";
        return _query;
      }
    };
  }

  // Inserts all given entities in one transaction. If any insert throws, setTransactionSuccessful
  // is skipped and endTransaction rolls back the rows already written in this call, so the batch
  // is stored whole or not at all. An empty array runs an empty transaction and changes nothing.
  @Override
  public void insert(final GuestAccessableDoorLockInfo... guestAccessableDoorLockInfoDtos) {
    // Room's guard against running this blocking call inside a suspending transaction. It comes
    // before beginTransaction, so if it throws, no transaction has been opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per entity, in array order. When two
      // entities in one call collide on a unique constraint, the later one replaces the earlier.
      __insertionAdapterOfGuestAccessableDoorLockInfo.insert(guestAccessableDoorLockInfoDtos);
      __db.setTransactionSuccessful();
    } finally {
      // Ending in finally closes the transaction even on an exception; without a prior
      // setTransactionSuccessful, ending it is a rollback.
      __db.endTransaction();
    }
  }

  // Deletes each entity's row, matched by doorLockGuestUid, in one transaction. Entities with no
  // stored row are skipped silently, and a failure on any entity rolls back the deletions already
  // made in this call.
  @Override
  public void delete(final GuestAccessableDoorLockInfo... guestAccessableDoorLockInfoDtos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity and returns the total affected-row count,
      // which is discarded here.
      __deletionAdapterOfGuestAccessableDoorLockInfo.handleMultiple(guestAccessableDoorLockInfoDtos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row in one transaction. An entity whose key is not stored changes
  // nothing and raises no error, so update never inserts missing rows. The affected-row count from
  // handleMultiple is dropped.
  @Override
  public void update(final GuestAccessableDoorLockInfo... guestAccessableDoorLockInfoDtos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGuestAccessableDoorLockInfo.handleMultiple(guestAccessableDoorLockInfoDtos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction. The shared statement is acquired before the
  // transaction and released in finally after it ends, so it is handed back even when the delete
  // throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement, or a new one while another caller holds it.
    // Every acquire must be paired with the release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; it is ignored, so deleteAll on an
      // empty table succeeds silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction makes the statement available to the next caller only once
      // this transaction has finished.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first row whose doorLockGuestUid equals the argument, or null when none does. With
  // stored uids "g1" and "g2", the argument "g2" yields the second row's object and "g3" yields
  // null. A null argument binds NULL, which never compares equal, so it also yields null.
  @Override
  public GuestAccessableDoorLockInfo getByGuestUid(final String doorLockGuestUid) {
    final String _sql = "SELECT * FROM GuestAccessableDoorLockInfo WHERE doorLockGuestUid = ?";
    // Takes a query object from Room's pool with one bind slot. The finally block returns it to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, matching SQLite's parameter indexing.
    int _argIndex = 1;
    if (doorLockGuestUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doorLockGuestUid);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor as returned instead of copying it into memory, and null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read. A missing column throws
      // IllegalArgumentException, and the finally block still closes the cursor and releases the
      // statement.
      final int _cursorIndexOfDoorLockGuestUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGuestUid");
      final int _cursorIndexOfTempDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tempDoorLockUid");
      final int _cursorIndexOfDoorLockVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockVendor");
      final int _cursorIndexOfDoorLockModel = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockModel");
      final int _cursorIndexOfDoorLockName = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockName");
      final int _cursorIndexOfDoorLockBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockBleMac");
      final int _cursorIndexOfDoorLockFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockFeatureFlag");
      final int _cursorIndexOfFeatureAdvBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "featureAdvBleMac");
      final int _cursorIndexOfFeatureGenerationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "featureGenerationNo");
      final int _cursorIndexOfFeatureSlotCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSlotCount");
      final int _cursorIndexOfFeatureOtpType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureOtpType");
      final int _cursorIndexOfFeatureSchedulePinType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSchedulePinType");
      final int _cursorIndexOfFeatureRFCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureRFCardType");
      final int _cursorIndexOfFeatureFingerprintType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFingerprintType");
      final int _cursorIndexOfFeatureRemoconType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureRemoconType");
      final int _cursorIndexOfFeatureZwaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureZwaveType");
      final int _cursorIndexOfFeatureSupportMasterPin = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSupportMasterPin");
      final int _cursorIndexOfFeatureConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureConfigType");
      final int _cursorIndexOfAllowedTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedTimeFrom");
      final int _cursorIndexOfAllowedTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedTimeTo");
      final int _cursorIndexOfAllowedWeekSun = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekSun");
      final int _cursorIndexOfAllowedWeekMon = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekMon");
      final int _cursorIndexOfAllowedWeekTue = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekTue");
      final int _cursorIndexOfAllowedWeekWed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekWed");
      final int _cursorIndexOfAllowedWeekThu = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekThu");
      final int _cursorIndexOfAllowedWeekFri = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekFri");
      final int _cursorIndexOfAllowedWeekSat = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekSat");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfDoorLockGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGroupUid");
      final int _cursorIndexOfDoorLockGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGroupName");
      final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
      final int _cursorIndexOfPinCodeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeLink");
      final int _cursorIndexOfInvitationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationLink");
      final int _cursorIndexOfInvitationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationStatus");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      final GuestAccessableDoorLockInfo _result;
      // Only the first row is read, and any further rows are ignored. An empty result leaves
      // _result as null.
      if(_cursor.moveToFirst()) {
        _result = new GuestAccessableDoorLockInfo();
        final String _tmpDoorLockGuestUid;
        // Text columns are checked with isNull first, so a SQL NULL becomes a null field and
        // getString is never asked to read a NULL.
        if (_cursor.isNull(_cursorIndexOfDoorLockGuestUid)) {
          _tmpDoorLockGuestUid = null;
        } else {
          _tmpDoorLockGuestUid = _cursor.getString(_cursorIndexOfDoorLockGuestUid);
        }
        _result.setDoorLockGuestUid(_tmpDoorLockGuestUid);
        final String _tmpTempDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfTempDoorLockUid)) {
          _tmpTempDoorLockUid = null;
        } else {
          _tmpTempDoorLockUid = _cursor.getString(_cursorIndexOfTempDoorLockUid);
        }
        _result.setTempDoorLockUid(_tmpTempDoorLockUid);
        final String _tmpDoorLockVendor;
        if (_cursor.isNull(_cursorIndexOfDoorLockVendor)) {
          _tmpDoorLockVendor = null;
        } else {
          _tmpDoorLockVendor = _cursor.getString(_cursorIndexOfDoorLockVendor);
        }
        _result.setDoorLockVendor(_tmpDoorLockVendor);
        final String _tmpDoorLockModel;
        if (_cursor.isNull(_cursorIndexOfDoorLockModel)) {
          _tmpDoorLockModel = null;
        } else {
          _tmpDoorLockModel = _cursor.getString(_cursorIndexOfDoorLockModel);
        }
        _result.setDoorLockModel(_tmpDoorLockModel);
        final String _tmpDoorLockName;
        if (_cursor.isNull(_cursorIndexOfDoorLockName)) {
          _tmpDoorLockName = null;
        } else {
          _tmpDoorLockName = _cursor.getString(_cursorIndexOfDoorLockName);
        }
        _result.setDoorLockName(_tmpDoorLockName);
        final String _tmpDoorLockBleMac;
        if (_cursor.isNull(_cursorIndexOfDoorLockBleMac)) {
          _tmpDoorLockBleMac = null;
        } else {
          _tmpDoorLockBleMac = _cursor.getString(_cursorIndexOfDoorLockBleMac);
        }
        _result.setDoorLockBleMac(_tmpDoorLockBleMac);
        // doorLockFeatureFlag is read with getLong, in step with its bindLong on write; the
        // feature columns that follow are read with getInt.
        _result.setDoorLockFeatureFlag(_cursor.getLong(_cursorIndexOfDoorLockFeatureFlag));
        final String _tmpFeatureAdvBleMac;
        if (_cursor.isNull(_cursorIndexOfFeatureAdvBleMac)) {
          _tmpFeatureAdvBleMac = null;
        } else {
          _tmpFeatureAdvBleMac = _cursor.getString(_cursorIndexOfFeatureAdvBleMac);
        }
        _result.setFeatureAdvBleMac(_tmpFeatureAdvBleMac);
        _result.setFeatureGenerationNo(_cursor.getInt(_cursorIndexOfFeatureGenerationNo));
        _result.setFeatureSlotCount(_cursor.getInt(_cursorIndexOfFeatureSlotCount));
        _result.setFeatureOtpType(_cursor.getInt(_cursorIndexOfFeatureOtpType));
        _result.setFeatureSchedulePinType(_cursor.getInt(_cursorIndexOfFeatureSchedulePinType));
        _result.setFeatureRFCardType(_cursor.getInt(_cursorIndexOfFeatureRFCardType));
        _result.setFeatureFingerprintType(_cursor.getInt(_cursorIndexOfFeatureFingerprintType));
        _result.setFeatureRemoconType(_cursor.getInt(_cursorIndexOfFeatureRemoconType));
        _result.setFeatureZwaveType(_cursor.getInt(_cursorIndexOfFeatureZwaveType));
        final boolean _tmpFeatureSupportMasterPin;
        // Booleans are decoded by a non-zero test, so 1 reads as true and 0 as false. Any other
        // non-zero value in the column would also read as true.
        _tmpFeatureSupportMasterPin = _cursor.getInt(_cursorIndexOfFeatureSupportMasterPin) != 0;
        _result.setFeatureSupportMasterPin(_tmpFeatureSupportMasterPin);
        _result.setFeatureConfigType(_cursor.getInt(_cursorIndexOfFeatureConfigType));
        _result.setAllowedTimeFrom(_cursor.getLong(_cursorIndexOfAllowedTimeFrom));
        _result.setAllowedTimeTo(_cursor.getLong(_cursorIndexOfAllowedTimeTo));
        final boolean _tmpAllowedWeekSun;
        _tmpAllowedWeekSun = _cursor.getInt(_cursorIndexOfAllowedWeekSun) != 0;
        _result.setAllowedWeekSun(_tmpAllowedWeekSun);
        final boolean _tmpAllowedWeekMon;
        _tmpAllowedWeekMon = _cursor.getInt(_cursorIndexOfAllowedWeekMon) != 0;
        _result.setAllowedWeekMon(_tmpAllowedWeekMon);
        final boolean _tmpAllowedWeekTue;
        _tmpAllowedWeekTue = _cursor.getInt(_cursorIndexOfAllowedWeekTue) != 0;
        _result.setAllowedWeekTue(_tmpAllowedWeekTue);
        final boolean _tmpAllowedWeekWed;
        _tmpAllowedWeekWed = _cursor.getInt(_cursorIndexOfAllowedWeekWed) != 0;
        _result.setAllowedWeekWed(_tmpAllowedWeekWed);
        final boolean _tmpAllowedWeekThu;
        _tmpAllowedWeekThu = _cursor.getInt(_cursorIndexOfAllowedWeekThu) != 0;
        _result.setAllowedWeekThu(_tmpAllowedWeekThu);
        final boolean _tmpAllowedWeekFri;
        _tmpAllowedWeekFri = _cursor.getInt(_cursorIndexOfAllowedWeekFri) != 0;
        _result.setAllowedWeekFri(_tmpAllowedWeekFri);
        final boolean _tmpAllowedWeekSat;
        _tmpAllowedWeekSat = _cursor.getInt(_cursorIndexOfAllowedWeekSat) != 0;
        _result.setAllowedWeekSat(_tmpAllowedWeekSat);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        _result.setPinCode(_tmpPinCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpPicUrl;
        if (_cursor.isNull(_cursorIndexOfPicUrl)) {
          _tmpPicUrl = null;
        } else {
          _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        }
        _result.setPicUrl(_tmpPicUrl);
        final String _tmpDoorLockGroupUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockGroupUid)) {
          _tmpDoorLockGroupUid = null;
        } else {
          _tmpDoorLockGroupUid = _cursor.getString(_cursorIndexOfDoorLockGroupUid);
        }
        _result.setDoorLockGroupUid(_tmpDoorLockGroupUid);
        final String _tmpDoorLockGroupName;
        if (_cursor.isNull(_cursorIndexOfDoorLockGroupName)) {
          _tmpDoorLockGroupName = null;
        } else {
          _tmpDoorLockGroupName = _cursor.getString(_cursorIndexOfDoorLockGroupName);
        }
        _result.setDoorLockGroupName(_tmpDoorLockGroupName);
        final boolean _tmpAllowed;
        // The allowed flag uses the same non-zero decoding as the weekday and master-pin flags.
        _tmpAllowed = _cursor.getInt(_cursorIndexOfAllowed) != 0;
        _result.setAllowed(_tmpAllowed);
        final String _tmpPinCodeLink;
        if (_cursor.isNull(_cursorIndexOfPinCodeLink)) {
          _tmpPinCodeLink = null;
        } else {
          _tmpPinCodeLink = _cursor.getString(_cursorIndexOfPinCodeLink);
        }
        _result.setPinCodeLink(_tmpPinCodeLink);
        final String _tmpInvitationLink;
        if (_cursor.isNull(_cursorIndexOfInvitationLink)) {
          _tmpInvitationLink = null;
        } else {
          _tmpInvitationLink = _cursor.getString(_cursorIndexOfInvitationLink);
        }
        _result.setInvitationLink(_tmpInvitationLink);
        final String _tmpInvitationStatus;
        if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
          _tmpInvitationStatus = null;
        } else {
          _tmpInvitationStatus = _cursor.getString(_cursorIndexOfInvitationStatus);
        }
        _result.setInvitationStatus(_tmpInvitationStatus);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _result.setInvitationCode(_tmpInvitationCode);
      } else {
        _result = null;
      }
      // The returned object is filled from one row through its no-argument constructor and one
      // setter per column; the entity needs both for this method to compile.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on both the return path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as a new list, sorted by doorLockName ascending; an empty table yields an
  // empty list, never null. SQLite places NULL names first and compares text with binary collation
  // by default, so "Back" sorts before "annex".
  @Override
  public List<GuestAccessableDoorLockInfo> getAll() {
    final String _sql = "SELECT * FROM GuestAccessableDoorLockInfo ORDER BY doorLockName";
    // The query has no arguments, so the pooled object is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same name-based column lookup as getByGuestUid, done once per query rather than
      // once per row.
      final int _cursorIndexOfDoorLockGuestUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGuestUid");
      final int _cursorIndexOfTempDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "tempDoorLockUid");
      final int _cursorIndexOfDoorLockVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockVendor");
      final int _cursorIndexOfDoorLockModel = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockModel");
      final int _cursorIndexOfDoorLockName = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockName");
      final int _cursorIndexOfDoorLockBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockBleMac");
      final int _cursorIndexOfDoorLockFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockFeatureFlag");
      final int _cursorIndexOfFeatureAdvBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "featureAdvBleMac");
      final int _cursorIndexOfFeatureGenerationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "featureGenerationNo");
      final int _cursorIndexOfFeatureSlotCount = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSlotCount");
      final int _cursorIndexOfFeatureOtpType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureOtpType");
      final int _cursorIndexOfFeatureSchedulePinType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSchedulePinType");
      final int _cursorIndexOfFeatureRFCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureRFCardType");
      final int _cursorIndexOfFeatureFingerprintType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFingerprintType");
      final int _cursorIndexOfFeatureRemoconType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureRemoconType");
      final int _cursorIndexOfFeatureZwaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureZwaveType");
      final int _cursorIndexOfFeatureSupportMasterPin = CursorUtil.getColumnIndexOrThrow(_cursor, "featureSupportMasterPin");
      final int _cursorIndexOfFeatureConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "featureConfigType");
      final int _cursorIndexOfAllowedTimeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedTimeFrom");
      final int _cursorIndexOfAllowedTimeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedTimeTo");
      final int _cursorIndexOfAllowedWeekSun = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekSun");
      final int _cursorIndexOfAllowedWeekMon = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekMon");
      final int _cursorIndexOfAllowedWeekTue = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekTue");
      final int _cursorIndexOfAllowedWeekWed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekWed");
      final int _cursorIndexOfAllowedWeekThu = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekThu");
      final int _cursorIndexOfAllowedWeekFri = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekFri");
      final int _cursorIndexOfAllowedWeekSat = CursorUtil.getColumnIndexOrThrow(_cursor, "allowedWeekSat");
      final int _cursorIndexOfPinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfDoorLockGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGroupUid");
      final int _cursorIndexOfDoorLockGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockGroupName");
      final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
      final int _cursorIndexOfPinCodeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeLink");
      final int _cursorIndexOfInvitationLink = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationLink");
      final int _cursorIndexOfInvitationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationStatus");
      final int _cursorIndexOfInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invitationCode");
      // Presizing the list to the cursor's row count avoids regrowth while rows are appended in
      // cursor order.
      final List<GuestAccessableDoorLockInfo> _result = new ArrayList<GuestAccessableDoorLockInfo>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once. Every iteration builds a
      // fresh object, so no two list entries share state.
      while(_cursor.moveToNext()) {
        final GuestAccessableDoorLockInfo _item;
        _item = new GuestAccessableDoorLockInfo();
        final String _tmpDoorLockGuestUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockGuestUid)) {
          _tmpDoorLockGuestUid = null;
        } else {
          _tmpDoorLockGuestUid = _cursor.getString(_cursorIndexOfDoorLockGuestUid);
        }
        _item.setDoorLockGuestUid(_tmpDoorLockGuestUid);
        final String _tmpTempDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfTempDoorLockUid)) {
          _tmpTempDoorLockUid = null;
        } else {
          _tmpTempDoorLockUid = _cursor.getString(_cursorIndexOfTempDoorLockUid);
        }
        _item.setTempDoorLockUid(_tmpTempDoorLockUid);
        final String _tmpDoorLockVendor;
        if (_cursor.isNull(_cursorIndexOfDoorLockVendor)) {
          _tmpDoorLockVendor = null;
        } else {
          _tmpDoorLockVendor = _cursor.getString(_cursorIndexOfDoorLockVendor);
        }
        _item.setDoorLockVendor(_tmpDoorLockVendor);
        final String _tmpDoorLockModel;
        if (_cursor.isNull(_cursorIndexOfDoorLockModel)) {
          _tmpDoorLockModel = null;
        } else {
          _tmpDoorLockModel = _cursor.getString(_cursorIndexOfDoorLockModel);
        }
        _item.setDoorLockModel(_tmpDoorLockModel);
        final String _tmpDoorLockName;
        if (_cursor.isNull(_cursorIndexOfDoorLockName)) {
          _tmpDoorLockName = null;
        } else {
          _tmpDoorLockName = _cursor.getString(_cursorIndexOfDoorLockName);
        }
        _item.setDoorLockName(_tmpDoorLockName);
        final String _tmpDoorLockBleMac;
        if (_cursor.isNull(_cursorIndexOfDoorLockBleMac)) {
          _tmpDoorLockBleMac = null;
        } else {
          _tmpDoorLockBleMac = _cursor.getString(_cursorIndexOfDoorLockBleMac);
        }
        _item.setDoorLockBleMac(_tmpDoorLockBleMac);
        _item.setDoorLockFeatureFlag(_cursor.getLong(_cursorIndexOfDoorLockFeatureFlag));
        final String _tmpFeatureAdvBleMac;
        if (_cursor.isNull(_cursorIndexOfFeatureAdvBleMac)) {
          _tmpFeatureAdvBleMac = null;
        } else {
          _tmpFeatureAdvBleMac = _cursor.getString(_cursorIndexOfFeatureAdvBleMac);
        }
        _item.setFeatureAdvBleMac(_tmpFeatureAdvBleMac);
        _item.setFeatureGenerationNo(_cursor.getInt(_cursorIndexOfFeatureGenerationNo));
        _item.setFeatureSlotCount(_cursor.getInt(_cursorIndexOfFeatureSlotCount));
        _item.setFeatureOtpType(_cursor.getInt(_cursorIndexOfFeatureOtpType));
        _item.setFeatureSchedulePinType(_cursor.getInt(_cursorIndexOfFeatureSchedulePinType));
        _item.setFeatureRFCardType(_cursor.getInt(_cursorIndexOfFeatureRFCardType));
        _item.setFeatureFingerprintType(_cursor.getInt(_cursorIndexOfFeatureFingerprintType));
        _item.setFeatureRemoconType(_cursor.getInt(_cursorIndexOfFeatureRemoconType));
        _item.setFeatureZwaveType(_cursor.getInt(_cursorIndexOfFeatureZwaveType));
        final boolean _tmpFeatureSupportMasterPin;
        _tmpFeatureSupportMasterPin = _cursor.getInt(_cursorIndexOfFeatureSupportMasterPin) != 0;
        _item.setFeatureSupportMasterPin(_tmpFeatureSupportMasterPin);
        _item.setFeatureConfigType(_cursor.getInt(_cursorIndexOfFeatureConfigType));
        // Time bounds are read with getLong as they were written with bindLong, with no conversion
        // or ordering check.
        _item.setAllowedTimeFrom(_cursor.getLong(_cursorIndexOfAllowedTimeFrom));
        _item.setAllowedTimeTo(_cursor.getLong(_cursorIndexOfAllowedTimeTo));
        final boolean _tmpAllowedWeekSun;
        _tmpAllowedWeekSun = _cursor.getInt(_cursorIndexOfAllowedWeekSun) != 0;
        _item.setAllowedWeekSun(_tmpAllowedWeekSun);
        final boolean _tmpAllowedWeekMon;
        _tmpAllowedWeekMon = _cursor.getInt(_cursorIndexOfAllowedWeekMon) != 0;
        _item.setAllowedWeekMon(_tmpAllowedWeekMon);
        final boolean _tmpAllowedWeekTue;
        _tmpAllowedWeekTue = _cursor.getInt(_cursorIndexOfAllowedWeekTue) != 0;
        _item.setAllowedWeekTue(_tmpAllowedWeekTue);
        final boolean _tmpAllowedWeekWed;
        _tmpAllowedWeekWed = _cursor.getInt(_cursorIndexOfAllowedWeekWed) != 0;
        _item.setAllowedWeekWed(_tmpAllowedWeekWed);
        final boolean _tmpAllowedWeekThu;
        _tmpAllowedWeekThu = _cursor.getInt(_cursorIndexOfAllowedWeekThu) != 0;
        _item.setAllowedWeekThu(_tmpAllowedWeekThu);
        final boolean _tmpAllowedWeekFri;
        _tmpAllowedWeekFri = _cursor.getInt(_cursorIndexOfAllowedWeekFri) != 0;
        _item.setAllowedWeekFri(_tmpAllowedWeekFri);
        final boolean _tmpAllowedWeekSat;
        _tmpAllowedWeekSat = _cursor.getInt(_cursorIndexOfAllowedWeekSat) != 0;
        _item.setAllowedWeekSat(_tmpAllowedWeekSat);
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        _item.setPinCode(_tmpPinCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpPicUrl;
        if (_cursor.isNull(_cursorIndexOfPicUrl)) {
          _tmpPicUrl = null;
        } else {
          _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        }
        _item.setPicUrl(_tmpPicUrl);
        final String _tmpDoorLockGroupUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockGroupUid)) {
          _tmpDoorLockGroupUid = null;
        } else {
          _tmpDoorLockGroupUid = _cursor.getString(_cursorIndexOfDoorLockGroupUid);
        }
        _item.setDoorLockGroupUid(_tmpDoorLockGroupUid);
        final String _tmpDoorLockGroupName;
        if (_cursor.isNull(_cursorIndexOfDoorLockGroupName)) {
          _tmpDoorLockGroupName = null;
        } else {
          _tmpDoorLockGroupName = _cursor.getString(_cursorIndexOfDoorLockGroupName);
        }
        _item.setDoorLockGroupName(_tmpDoorLockGroupName);
        final boolean _tmpAllowed;
        _tmpAllowed = _cursor.getInt(_cursorIndexOfAllowed) != 0;
        _item.setAllowed(_tmpAllowed);
        final String _tmpPinCodeLink;
        if (_cursor.isNull(_cursorIndexOfPinCodeLink)) {
          _tmpPinCodeLink = null;
        } else {
          _tmpPinCodeLink = _cursor.getString(_cursorIndexOfPinCodeLink);
        }
        _item.setPinCodeLink(_tmpPinCodeLink);
        final String _tmpInvitationLink;
        if (_cursor.isNull(_cursorIndexOfInvitationLink)) {
          _tmpInvitationLink = null;
        } else {
          _tmpInvitationLink = _cursor.getString(_cursorIndexOfInvitationLink);
        }
        _item.setInvitationLink(_tmpInvitationLink);
        final String _tmpInvitationStatus;
        if (_cursor.isNull(_cursorIndexOfInvitationStatus)) {
          _tmpInvitationStatus = null;
        } else {
          _tmpInvitationStatus = _cursor.getString(_cursorIndexOfInvitationStatus);
        }
        _item.setInvitationStatus(_tmpInvitationStatus);
        final String _tmpInvitationCode;
        if (_cursor.isNull(_cursorIndexOfInvitationCode)) {
          _tmpInvitationCode = null;
        } else {
          _tmpInvitationCode = _cursor.getString(_cursorIndexOfInvitationCode);
        }
        _item.setInvitationCode(_tmpInvitationCode);
        // Each object is added only after all 37 columns are set, so a read failure partway
        // through a row never leaves a partial object in the list. The exception propagates
        // instead.
        _result.add(_item);
      }
      // The objects hold copied values, so they stay usable after the finally block closes the
      // cursor.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the row or rows whose doorLockGuestUid equals the argument, with no entity object
  // needed. A null argument binds NULL and deletes nothing.
  @Override
  public void deleteByGuestUid(final String doorLockGuestUid) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction opens; the new binding replaces whatever a previous call left
    // on the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGuestUid.acquire();
    int _argIndex = 1;
    if (doorLockGuestUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, doorLockGuestUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement returns for reuse even when the delete
      // threw.
      __preparedStmtOfDeleteByGuestUid.release(_stmt);
    }
  }

  // Lists the type converter classes this DAO depends on. It is empty because every column maps
  // directly to a string, an integer or a 0/1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
