/*
 * Implements DoorLockInfoDao on top of a RoomDatabase by turning each DoorLockInfo into bound
 * SQLite statement parameters and each result row back into a DoorLockInfo. The constructor builds
 * one reusable adapter per write kind (insert-or-replace, delete by doorLockUid, update by
 * doorLockUid) plus a shared statement for clearing the table, all tied to the same database.
 * Every write runs inside its own transaction that commits only if no exception escapes, so a
 * varargs call lands all-or-nothing. Reads acquire a pooled query, map columns by name, and close
 * the cursor and release the query even on failure.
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

import app.doorlock.db.DoorLockInfo;

/**
 * Built around a single RoomDatabase supplied at construction; the statement objects below belong
 * to that database and are reused across calls rather than rebuilt.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DoorLockInfoDao_Impl implements DoorLockInfoDao {
  // Database that every adapter, shared statement and query in this class runs against, and whose
  // transactions wrap each write.
  public final RoomDatabase __db;

  // Writes rows with INSERT OR REPLACE: when a row conflicts on a unique or primary key column,
  // SQLite removes the old row and inserts the new one instead of failing.
  public final EntityInsertionAdapter<DoorLockInfo> __insertionAdapterOfDoorLockInfo;

  // Deletes one row per entity, matched only on doorLockUid; the other fields of the passed entity
  // play no part.
  public final EntityDeletionOrUpdateAdapter<DoorLockInfo> __deletionAdapterOfDoorLockInfo;

  // Rewrites all 25 columns of the row whose doorLockUid equals the entity's; UPDATE OR ABORT
  // makes a constraint violation abort the statement and throw.
  public final EntityDeletionOrUpdateAdapter<DoorLockInfo> __updateAdapterOfDoorLockInfo;

  // One compiled DELETE statement shared by deleteAll calls; it is acquired before use and
  // released afterwards so it can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement templates; no SQL runs here until one of the DAO methods is called.
  public DoorLockInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDoorLockInfo = new EntityInsertionAdapter<DoorLockInfo>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the parameter positions used by bind below: position 1 is
        // doorLockUid, 13 is guestDoor, 25 is imagePath. Adding a column means changing this list
        // and the bind calls in step.
        return "INSERT OR REPLACE INTO `DoorLockInfo` (`doorLockUid`,`bridgeUid`,`bleMac`,`serialNo`,`groupUid`,`groupName`,`countryCode`,`name`,`vendor`,`model`,`featureFlag`,`guestInvitationCode`,`guestDoor`,`featureAdvBleMac`,`featureGenerationNo`,`featureSlotCount`,`featureOtpType`,`featureSchedulePinType`,`featureRFCardType`,`featureFingerprintType`,`featureRemoconType`,`featureZwaveType`,`featureSupportMasterPin`,`featureConfigType`,`imagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockInfo value) {
        // Nullable string fields go through bindNull because Android's bindString rejects a null
        // value; a null doorLockUid is therefore stored as SQL NULL, not as text.
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockUid());
        }
        if (value.getBridgeUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBridgeUid());
        }
        if (value.getBleMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBleMac());
        }
        if (value.getSerialNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNo());
        }
        if (value.getGroupUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupUid());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVendor());
        }
        if (value.getModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModel());
        }
        if (value.getFeatureFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFeatureFlag());
        }
        if (value.getGuestInvitationCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGuestInvitationCode());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false, which matches the != 0 test
        // used when rows are read back.
        _tmp = value.isGuestDoor() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getFeatureAdvBleMac() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFeatureAdvBleMac());
        }
        // Numeric feature fields are primitive ints, so they need no null check and are widened to
        // long for bindLong; a slot count of 20 is stored as the integer 20.
        stmt.bindLong(15, value.getFeatureGenerationNo());
        stmt.bindLong(16, value.getFeatureSlotCount());
        stmt.bindLong(17, value.getFeatureOtpType());
        stmt.bindLong(18, value.getFeatureSchedulePinType());
        stmt.bindLong(19, value.getFeatureRFCardType());
        stmt.bindLong(20, value.getFeatureFingerprintType());
        stmt.bindLong(21, value.getFeatureRemoconType());
        stmt.bindLong(22, value.getFeatureZwaveType());
        final int _tmp_1;
        _tmp_1 = value.isFeatureSupportMasterPin() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        stmt.bindLong(24, value.getFeatureConfigType());
        // imagePath fills the last of the 25 placeholders, so the bind positions end exactly where
        // the INSERT column list does.
        if (value.getImagePath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImagePath());
        }
      }
    };
    // Only the key is bound, so deleting an entity whose other fields are out of date still
    // removes the stored row, and one whose doorLockUid matches nothing removes nothing without
    // error.
    this.__deletionAdapterOfDoorLockInfo = new EntityDeletionOrUpdateAdapter<DoorLockInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DoorLockInfo` WHERE `doorLockUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockInfo value) {
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockUid());
        }
      }
    };
    this.__updateAdapterOfDoorLockInfo = new EntityDeletionOrUpdateAdapter<DoorLockInfo>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice, once in SET and once in WHERE, and both are filled from
        // getDoorLockUid, so this update can never change a row's doorLockUid; changing it would
        // take a delete followed by an insert.
        return "UPDATE OR ABORT `DoorLockInfo` SET `doorLockUid` = ?,`bridgeUid` = ?,`bleMac` = ?,`serialNo` = ?,`groupUid` = ?,`groupName` = ?,`countryCode` = ?,`name` = ?,`vendor` = ?,`model` = ?,`featureFlag` = ?,`guestInvitationCode` = ?,`guestDoor` = ?,`featureAdvBleMac` = ?,`featureGenerationNo` = ?,`featureSlotCount` = ?,`featureOtpType` = ?,`featureSchedulePinType` = ?,`featureRFCardType` = ?,`featureFingerprintType` = ?,`featureRemoconType` = ?,`featureZwaveType` = ?,`featureSupportMasterPin` = ?,`featureConfigType` = ?,`imagePath` = ? WHERE `doorLockUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DoorLockInfo value) {
        // Positions 1 to 25 are bound exactly as in the insert adapter; the two bind methods must
        // stay aligned whenever the entity gains or loses a field.
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDoorLockUid());
        }
        if (value.getBridgeUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBridgeUid());
        }
        if (value.getBleMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBleMac());
        }
        if (value.getSerialNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSerialNo());
        }
        if (value.getGroupUid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupUid());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getVendor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVendor());
        }
        if (value.getModel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getModel());
        }
        if (value.getFeatureFlag() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFeatureFlag());
        }
        if (value.getGuestInvitationCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGuestInvitationCode());
        }
        final int _tmp;
        _tmp = value.isGuestDoor() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getFeatureAdvBleMac() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFeatureAdvBleMac());
        }
        stmt.bindLong(15, value.getFeatureGenerationNo());
        stmt.bindLong(16, value.getFeatureSlotCount());
        stmt.bindLong(17, value.getFeatureOtpType());
        stmt.bindLong(18, value.getFeatureSchedulePinType());
        stmt.bindLong(19, value.getFeatureRFCardType());
        stmt.bindLong(20, value.getFeatureFingerprintType());
        stmt.bindLong(21, value.getFeatureRemoconType());
        stmt.bindLong(22, value.getFeatureZwaveType());
        final int _tmp_1;
        _tmp_1 = value.isFeatureSupportMasterPin() ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        stmt.bindLong(24, value.getFeatureConfigType());
        if (value.getImagePath() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getImagePath());
        }
        // Position 26 fills the WHERE clause; if doorLockUid is null it binds NULL, and since NULL
        // = NULL is not true in SQL the update then touches no row.
        if (value.getDoorLockUid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDoorLockUid());
        }
      }
    };
    // Clears every row in one statement; unlike delete, it needs no entities and removes rows
    // regardless of their keys.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DoorLockInfo";
        return _query;
      }
    };
  }

  // Empty because every column maps directly to a String, int or boolean, so no TypeConverter
  // classes are needed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes all given entities in one transaction. If two entries in the same call carry the same
  // key, the later one wins: insert(a, b) leaves b's values stored. An empty argument list commits
  // a transaction that changes nothing.
  @Override
  public void insert(final DoorLockInfo... doorLockInfos) {
    // Room's check that no suspending transaction is active on this thread; it is repeated at the
    // start of every DAO method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDoorLockInfo.insert(doorLockInfos);
      // Marks success only after all rows were written; if the insert throws, this is skipped and
      // endTransaction rolls back every row from the call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction never stays open past this call.
      __db.endTransaction();
    }
  }

  // Removes each entity's row by doorLockUid inside one transaction; entities with no stored row
  // change nothing, and a failure partway rolls back deletions already made in this call.
  @Override
  public void delete(final DoorLockInfo... doorLockInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the DELETE once per entity and returns the total of
      // affected rows, which this void method discards.
      __deletionAdapterOfDoorLockInfo.handleMultiple(doorLockInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row in one transaction; an entity whose doorLockUid matches no row
  // changes nothing and raises no error, so update never adds rows.
  @Override
  public void update(final DoorLockInfo... doorLockInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure on any entity aborts that statement and throws, which skips the
      // commit and rolls back earlier updates from the same call.
      __updateAdapterOfDoorLockInfo.handleMultiple(doorLockInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, using the shared prepared statement rather than a
  // newly compiled one.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and given back only after it
    // ends, in the finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but the count is not passed on to
      // callers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every row into a new list ordered by groupName then name; under SQLite's ascending
  // order, rows with a NULL groupName sort first. An empty table yields an empty list, not null.
  @Override
  public List<DoorLockInfo> getAll() {
    final String _sql = "SELECT * FROM DoorLockInfo ORDER BY groupName, name";
    // Pooled query object with zero bind arguments; release in the finally block returns it to the
    // pool, so it is not used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal; the cursor stays
    // open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order SELECT * returns; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockUid");
      final int _cursorIndexOfBridgeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeUid");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "bleMac");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlag");
      final int _cursorIndexOfGuestInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "guestInvitationCode");
      final int _cursorIndexOfGuestDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "guestDoor");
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
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      // Sized to the row count up front; for a table of 3 locks the list is created with capacity
      // 3 and filled in cursor order.
      final List<DoorLockInfo> _result = new ArrayList<DoorLockInfo>(_cursor.getCount());
      // The cursor starts before the first row, so the loop body runs once per row and not at all
      // for an empty result.
      while(_cursor.moveToNext()) {
        final DoorLockInfo _item;
        _item = new DoorLockInfo();
        final String _tmpDoorLockUid;
        // Each nullable text column is checked with isNull first so SQL NULL becomes a Java null
        // for the setter.
        if (_cursor.isNull(_cursorIndexOfDoorLockUid)) {
          _tmpDoorLockUid = null;
        } else {
          _tmpDoorLockUid = _cursor.getString(_cursorIndexOfDoorLockUid);
        }
        _item.setDoorLockUid(_tmpDoorLockUid);
        final String _tmpBridgeUid;
        if (_cursor.isNull(_cursorIndexOfBridgeUid)) {
          _tmpBridgeUid = null;
        } else {
          _tmpBridgeUid = _cursor.getString(_cursorIndexOfBridgeUid);
        }
        _item.setBridgeUid(_tmpBridgeUid);
        final String _tmpBleMac;
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _tmpBleMac = null;
        } else {
          _tmpBleMac = _cursor.getString(_cursorIndexOfBleMac);
        }
        _item.setBleMac(_tmpBleMac);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _item.setSerialNo(_tmpSerialNo);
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
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpVendor;
        if (_cursor.isNull(_cursorIndexOfVendor)) {
          _tmpVendor = null;
        } else {
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
        }
        _item.setVendor(_tmpVendor);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpFeatureFlag;
        if (_cursor.isNull(_cursorIndexOfFeatureFlag)) {
          _tmpFeatureFlag = null;
        } else {
          _tmpFeatureFlag = _cursor.getString(_cursorIndexOfFeatureFlag);
        }
        _item.setFeatureFlag(_tmpFeatureFlag);
        final String _tmpGuestInvitationCode;
        if (_cursor.isNull(_cursorIndexOfGuestInvitationCode)) {
          _tmpGuestInvitationCode = null;
        } else {
          _tmpGuestInvitationCode = _cursor.getString(_cursorIndexOfGuestInvitationCode);
        }
        _item.setGuestInvitationCode(_tmpGuestInvitationCode);
        final boolean _tmpGuestDoor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGuestDoor);
        // Any nonzero stored value reads as true, so a row holding 2 in guestDoor comes back as a
        // guest door; only 0 reads as false.
        _tmpGuestDoor = _tmp != 0;
        _item.setGuestDoor(_tmpGuestDoor);
        final String _tmpFeatureAdvBleMac;
        if (_cursor.isNull(_cursorIndexOfFeatureAdvBleMac)) {
          _tmpFeatureAdvBleMac = null;
        } else {
          _tmpFeatureAdvBleMac = _cursor.getString(_cursorIndexOfFeatureAdvBleMac);
        }
        _item.setFeatureAdvBleMac(_tmpFeatureAdvBleMac);
        // Integer feature columns are read with getInt and no isNull check, since the setters take
        // primitive ints that cannot hold null.
        _item.setFeatureGenerationNo(_cursor.getInt(_cursorIndexOfFeatureGenerationNo));
        _item.setFeatureSlotCount(_cursor.getInt(_cursorIndexOfFeatureSlotCount));
        _item.setFeatureOtpType(_cursor.getInt(_cursorIndexOfFeatureOtpType));
        _item.setFeatureSchedulePinType(_cursor.getInt(_cursorIndexOfFeatureSchedulePinType));
        _item.setFeatureRFCardType(_cursor.getInt(_cursorIndexOfFeatureRFCardType));
        _item.setFeatureFingerprintType(_cursor.getInt(_cursorIndexOfFeatureFingerprintType));
        _item.setFeatureRemoconType(_cursor.getInt(_cursorIndexOfFeatureRemoconType));
        _item.setFeatureZwaveType(_cursor.getInt(_cursorIndexOfFeatureZwaveType));
        final boolean _tmpFeatureSupportMasterPin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFeatureSupportMasterPin);
        _tmpFeatureSupportMasterPin = _tmp_1 != 0;
        _item.setFeatureSupportMasterPin(_tmpFeatureSupportMasterPin);
        _item.setFeatureConfigType(_cursor.getInt(_cursorIndexOfFeatureConfigType));
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _item.setImagePath(_tmpImagePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen here so both are freed whether
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the stored row whose doorLockUid equals the argument, or null when none does. A null
  // argument binds SQL NULL, and because = never matches NULL, such a call always returns null.
  @Override
  public DoorLockInfo getByUid(final String doorLockUid) {
    final String _sql = "SELECT * FROM DoorLockInfo WHERE doorLockUid = ?";
    // One bind argument, filling the single placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (doorLockUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, doorLockUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDoorLockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLockUid");
      final int _cursorIndexOfBridgeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "bridgeUid");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "bleMac");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfGroupUid = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfFeatureFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "featureFlag");
      final int _cursorIndexOfGuestInvitationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "guestInvitationCode");
      final int _cursorIndexOfGuestDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "guestDoor");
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
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final DoorLockInfo _result;
      // Only the first row is mapped; if several rows shared this doorLockUid, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new DoorLockInfo();
        final String _tmpDoorLockUid;
        if (_cursor.isNull(_cursorIndexOfDoorLockUid)) {
          _tmpDoorLockUid = null;
        } else {
          _tmpDoorLockUid = _cursor.getString(_cursorIndexOfDoorLockUid);
        }
        _result.setDoorLockUid(_tmpDoorLockUid);
        final String _tmpBridgeUid;
        if (_cursor.isNull(_cursorIndexOfBridgeUid)) {
          _tmpBridgeUid = null;
        } else {
          _tmpBridgeUid = _cursor.getString(_cursorIndexOfBridgeUid);
        }
        _result.setBridgeUid(_tmpBridgeUid);
        final String _tmpBleMac;
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _tmpBleMac = null;
        } else {
          _tmpBleMac = _cursor.getString(_cursorIndexOfBleMac);
        }
        _result.setBleMac(_tmpBleMac);
        final String _tmpSerialNo;
        if (_cursor.isNull(_cursorIndexOfSerialNo)) {
          _tmpSerialNo = null;
        } else {
          _tmpSerialNo = _cursor.getString(_cursorIndexOfSerialNo);
        }
        _result.setSerialNo(_tmpSerialNo);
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
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _result.setCountryCode(_tmpCountryCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpVendor;
        if (_cursor.isNull(_cursorIndexOfVendor)) {
          _tmpVendor = null;
        } else {
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
        }
        _result.setVendor(_tmpVendor);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpFeatureFlag;
        if (_cursor.isNull(_cursorIndexOfFeatureFlag)) {
          _tmpFeatureFlag = null;
        } else {
          _tmpFeatureFlag = _cursor.getString(_cursorIndexOfFeatureFlag);
        }
        _result.setFeatureFlag(_tmpFeatureFlag);
        final String _tmpGuestInvitationCode;
        if (_cursor.isNull(_cursorIndexOfGuestInvitationCode)) {
          _tmpGuestInvitationCode = null;
        } else {
          _tmpGuestInvitationCode = _cursor.getString(_cursorIndexOfGuestInvitationCode);
        }
        _result.setGuestInvitationCode(_tmpGuestInvitationCode);
        final boolean _tmpGuestDoor;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGuestDoor);
        _tmpGuestDoor = _tmp != 0;
        _result.setGuestDoor(_tmpGuestDoor);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFeatureSupportMasterPin);
        _tmpFeatureSupportMasterPin = _tmp_1 != 0;
        _result.setFeatureSupportMasterPin(_tmpFeatureSupportMasterPin);
        _result.setFeatureConfigType(_cursor.getInt(_cursorIndexOfFeatureConfigType));
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        _result.setImagePath(_tmpImagePath);
      } else {
        // No matching row gives null rather than an empty DoorLockInfo, so callers must check
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
