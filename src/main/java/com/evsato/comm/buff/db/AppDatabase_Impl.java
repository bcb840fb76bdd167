/*
 * Defines the Room database that stores door-lock, event, group, guest and user records across
 * eight SQLite tables at schema version 5. createOpenHelper packages the schema logic into a
 * RoomOpenHelper delegate: it creates and drops tables, checks an existing file's tables column by
 * column, and relays lifecycle events to the registered callbacks. The open helper factory from
 * the configuration then builds the actual SQLite helper around that delegate. Other code reaches
 * the tables only through the DAO getters, and each getter builds its implementation once and
 * keeps it in a volatile field.
 */
package com.evsato.comm.buff.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BridgeInfoDao;
import app.dao.BridgeInfoDaoImpl;
import app.dao.DoorLockEventDao;
import app.dao.DoorLockEventDaoImpl;
import app.dao.DoorLockEventGuestDao;
import app.dao.DoorLockEventGuestDaoImpl;
import app.dao.DoorLockInfoDao;
import app.dao.DoorLockInfoDao_Impl;
import app.dao.GroupInfoDao;
import app.dao.GroupInfoDao_Impl;
import app.dao.GuestAccessableDoorLockInfoDao;
import app.dao.GuestAccessableDoorLockInfoDaoImpl;
import app.dao.GuestGroupDao;
import app.dao.GuestGroupDaoImpl;
import app.dao.UserInfoDao;
import app.dao.UserInfoDaoImpl;

/**
 * Concrete subclass of AppDatabase. The table names, column definitions and DAO getters here must
 * stay in step with one another: the CREATE statements, the expected TableInfo in
 * onValidateSchema, the invalidation tracker's table list and clearAllTables each name the same
 * eight tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Lazily built DAO cache. The fields start null, and each getter below fills its own field
     * under synchronized(this). Declaring them volatile lets a thread that reads a non-null value
     * on the unsynchronized fast path also see the fully constructed object.
     */
    public volatile BridgeInfoDao bridgeInfoDao;

    public volatile DoorLockEventDao doorLockEventDao;

    public volatile DoorLockEventGuestDao doorLockEventGuestDao;

    public volatile DoorLockInfoDao doorLockInfoDao;

    public volatile GroupInfoDao groupInfoDao;

    public volatile GuestAccessableDoorLockInfoDao guestAccessableDoorLockInfoDao;

    public volatile GuestGroupDao guestGroupDao;

    public volatile UserInfoDao userInfoDao;

    /**
     * Builds the SQLite open helper. The anonymous delegate holds all schema knowledge,
     * RoomOpenHelper decides which delegate method to call for a new, same-version or older file,
     * and the configured factory creates the helper that actually opens the file.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 5 passed to the delegate is the schema version this code expects. The first string
        // after the delegate is the same identity value that createAllTables writes into
        // room_master_table, so changing one without the other makes them disagree.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // BridgeInfo is keyed by bridgeUid alone. serialNo and name may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BridgeInfo` (`bridgeUid` TEXT NOT NULL, `serialNo` TEXT, `name` TEXT, PRIMARY KEY(`bridgeUid`))");
                // The primary key spans all five columns. Two events for the same lock, user,
                // slot, time and code therefore cannot be kept as separate rows, while an event
                // that differs in any one column, for example a different eventCode at the same
                // eventTime, can.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DoorLockEvent` (`doorLockUid` TEXT NOT NULL, `userUid` TEXT NOT NULL, `slotId` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `eventCode` INTEGER NOT NULL, PRIMARY KEY(`doorLockUid`, `userUid`, `slotId`, `eventTime`, `eventCode`))");
                // Same shape as DoorLockEvent plus appUidBase64, with all six columns in the key.
                // Every column here is NOT NULL, so a row needs a value for each.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DoorLockEventGuest` (`tmpDoorLockUid` TEXT NOT NULL, `doorLockGuestUid` TEXT NOT NULL, `slotId` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `eventCode` INTEGER NOT NULL, `appUidBase64` TEXT NOT NULL, PRIMARY KEY(`tmpDoorLockUid`, `doorLockGuestUid`, `slotId`, `eventTime`, `eventCode`, `appUidBase64`))");
                // guestDoor has DEFAULT 0, but the other INTEGER feature columns are NOT NULL with
                // no default, so an insert must supply them. featureFlag is TEXT in this table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DoorLockInfo` (`doorLockUid` TEXT NOT NULL, `bridgeUid` TEXT, `bleMac` TEXT, `serialNo` TEXT, `groupUid` TEXT, `groupName` TEXT, `countryCode` TEXT, `name` TEXT, `vendor` TEXT, `model` TEXT, `featureFlag` TEXT, `guestInvitationCode` TEXT, `guestDoor` INTEGER NOT NULL DEFAULT 0, `featureAdvBleMac` TEXT, `featureGenerationNo` INTEGER NOT NULL, `featureSlotCount` INTEGER NOT NULL, `featureOtpType` INTEGER NOT NULL, `featureSchedulePinType` INTEGER NOT NULL, `featureRFCardType` INTEGER NOT NULL, `featureFingerprintType` INTEGER NOT NULL, `featureRemoconType` INTEGER NOT NULL, `featureZwaveType` INTEGER NOT NULL, `featureSupportMasterPin` INTEGER NOT NULL, `featureConfigType` INTEGER NOT NULL, `imagePath` TEXT, PRIMARY KEY(`doorLockUid`))");
                // GroupInfo and GuestGroupInfo have identical columns. They differ only in
                // guestMode's default, 0 here and 1 in GuestGroupInfo.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupInfo` (`groupUid` TEXT NOT NULL, `groupName` TEXT, `guestMode` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`groupUid`))");
                // In this table the lock's feature flag is stored as INTEGER doorLockFeatureFlag,
                // while DoorLockInfo keeps featureFlag as TEXT. The seven allowedWeek columns,
                // allowed and featureSupportMasterPin all default to 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GuestAccessableDoorLockInfo` (`doorLockGuestUid` TEXT NOT NULL, `tempDoorLockUid` TEXT, `doorLockVendor` TEXT, `doorLockModel` TEXT, `doorLockName` TEXT, `doorLockBleMac` TEXT, `doorLockFeatureFlag` INTEGER NOT NULL, `featureAdvBleMac` TEXT, `featureGenerationNo` INTEGER NOT NULL, `featureSlotCount` INTEGER NOT NULL, `featureOtpType` INTEGER NOT NULL, `featureSchedulePinType` INTEGER NOT NULL, `featureRFCardType` INTEGER NOT NULL, `featureFingerprintType` INTEGER NOT NULL, `featureRemoconType` INTEGER NOT NULL, `featureZwaveType` INTEGER NOT NULL, `featureSupportMasterPin` INTEGER NOT NULL DEFAULT 0, `featureConfigType` INTEGER NOT NULL, `allowedTimeFrom` INTEGER NOT NULL, `allowedTimeTo` INTEGER NOT NULL, `allowedWeekSun` INTEGER NOT NULL DEFAULT 0, `allowedWeekMon` INTEGER NOT NULL DEFAULT 0, `allowedWeekTue` INTEGER NOT NULL DEFAULT 0, `allowedWeekWed` INTEGER NOT NULL DEFAULT 0, `allowedWeekThu` INTEGER NOT NULL DEFAULT 0, `allowedWeekFri` INTEGER NOT NULL DEFAULT 0, `allowedWeekSat` INTEGER NOT NULL DEFAULT 0, `pinCode` TEXT, `name` TEXT, `picUrl` TEXT, `doorLockGroupUid` TEXT, `doorLockGroupName` TEXT, `allowed` INTEGER NOT NULL DEFAULT 0, `pinCodeLink` TEXT, `invitationLink` TEXT, `invitationStatus` TEXT, `invitationCode` TEXT, PRIMARY KEY(`doorLockGuestUid`))");
                // guestMode defaults to 1 here, so a row inserted without that column reads back
                // as 1. In GroupInfo the same omission gives 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GuestGroupInfo` (`groupUid` TEXT NOT NULL, `groupName` TEXT, `guestMode` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`groupUid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userUid` TEXT NOT NULL, `account` TEXT, `name` TEXT, `lang` TEXT, `imagePath` TEXT, PRIMARY KEY(`userUid`))");
                // Room's bookkeeping table. It is created alongside the data tables and is not
                // listed in dropAllTables, the invalidation tracker or clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single row, so re-running table
                // creation overwrites the stored identity instead of adding a second one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16d360ca21bdd8c0f70ac25313a704b6')");
            }

            // Drops all eight data tables and then notifies the callbacks. RoomOpenHelper reaches
            // this path when it rebuilds the file instead of migrating it. Every row in those
            // tables is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `BridgeInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `DoorLockEvent`");
                _db.execSQL("DROP TABLE IF EXISTS `DoorLockEventGuest`");
                _db.execSQL("DROP TABLE IF EXISTS `DoorLockInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `GroupInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `GuestAccessableDoorLockInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `GuestGroupInfo`");
                _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
                // mCallbacks may be null when no callbacks were registered on the builder, so each
                // relay loop checks before iterating. The callbacks run after the tables are gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after a brand-new file has had its tables created. Here it only forwards the
            // event, in list order, to each registered callback.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation or migration.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the tracker is initialized and before the callbacks
                // run, so both already see the open connection.
                mDatabase = _db;
                // Sets up change tracking on this connection for the tables listed in
                // createInvalidationTracker. Without it, observers of those tables would not hear
                // about writes.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing needs preparing before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs after migrations. It removes any FTS content-sync triggers Room left in the
            // file. None of the eight tables here is declared as FTS.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's expected definition with what the file actually contains,
            // table by table in a fixed order. It returns at the first mismatch with a message
            // showing both definitions. It returns a valid result only when all eight match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity equals the table's column count: 3 here, then 5, 6, 25, 37, 3,
                // 3 and 5 for the tables that follow.
                final HashMap<String, TableInfo.Column> _columnsBridgeInfo = new HashMap<String, TableInfo.Column>(3);
                // The Column arguments are name, SQL type, NOT NULL flag, position in the primary
                // key (0 means the column is not in the key), default-value text and origin.
                // bridgeUid is the only key column, at position 1.
                _columnsBridgeInfo.put("bridgeUid", new TableInfo.Column("bridgeUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBridgeInfo.put("serialNo", new TableInfo.Column("serialNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBridgeInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are declared, so both sets stay empty. The actual
                // table must also have none for equals to succeed. This holds for every table
                // below.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBridgeInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBridgeInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBridgeInfo = new TableInfo("BridgeInfo", _columnsBridgeInfo, _foreignKeysBridgeInfo, _indicesBridgeInfo);
                // Reads the live definition of the table from the opened file, so the comparison
                // is against real on-disk state.
                final TableInfo _existingBridgeInfo = TableInfo.read(_db, "BridgeInfo");
                // Because each block returns early, a mismatch in BridgeInfo means the later
                // tables are never checked, and the message reports only that one table.
                if (!_infoBridgeInfo.equals(_existingBridgeInfo)) {
                    // The message names the table, the mapping class, and the expected and found
                    // definitions, which lets a reader spot which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "BridgeInfo(com.evsato.comm.buff.db.dto.BridgeInfoDto).\n"
                            + " Expected:\n" + _infoBridgeInfo + "\n"
                            + " Found:\n" + _existingBridgeInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsDoorLockEvent = new HashMap<String, TableInfo.Column>(5);
                // Key positions 1 through 5 must follow the column order of the PRIMARY KEY clause
                // in createAllTables. Reordering that clause would change positions and fail
                // validation.
                _columnsDoorLockEvent.put("doorLockUid", new TableInfo.Column("doorLockUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEvent.put("userUid", new TableInfo.Column("userUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEvent.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEvent.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEvent.put("eventCode", new TableInfo.Column("eventCode", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoorLockEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoorLockEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoorLockEvent = new TableInfo("DoorLockEvent", _columnsDoorLockEvent, _foreignKeysDoorLockEvent, _indicesDoorLockEvent);
                final TableInfo _existingDoorLockEvent = TableInfo.read(_db, "DoorLockEvent");
                if (!_infoDoorLockEvent.equals(_existingDoorLockEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoorLockEvent(com.evsato.comm.buff.db.dto.DoorLockEventDto).\n"
                            + " Expected:\n" + _infoDoorLockEvent + "\n"
                            + " Found:\n" + _existingDoorLockEvent);
                }
                final HashMap<String, TableInfo.Column> _columnsDoorLockEventGuest = new HashMap<String, TableInfo.Column>(6);
                // Six key positions, 1 to 6, matching the six-column PRIMARY KEY of
                // DoorLockEventGuest.
                _columnsDoorLockEventGuest.put("tmpDoorLockUid", new TableInfo.Column("tmpDoorLockUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEventGuest.put("doorLockGuestUid", new TableInfo.Column("doorLockGuestUid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEventGuest.put("slotId", new TableInfo.Column("slotId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEventGuest.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEventGuest.put("eventCode", new TableInfo.Column("eventCode", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockEventGuest.put("appUidBase64", new TableInfo.Column("appUidBase64", "TEXT", true, 6, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoorLockEventGuest = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoorLockEventGuest = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoorLockEventGuest = new TableInfo("DoorLockEventGuest", _columnsDoorLockEventGuest, _foreignKeysDoorLockEventGuest, _indicesDoorLockEventGuest);
                final TableInfo _existingDoorLockEventGuest = TableInfo.read(_db, "DoorLockEventGuest");
                if (!_infoDoorLockEventGuest.equals(_existingDoorLockEventGuest)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoorLockEventGuest(com.evsato.comm.buff.db.dto.DoorLockEventGuestDto).\n"
                            + " Expected:\n" + _infoDoorLockEventGuest + "\n"
                            + " Found:\n" + _existingDoorLockEventGuest);
                }
                // Capacity 25: doorLockUid, the eleven TEXT columns up to guestInvitationCode,
                // guestDoor, featureAdvBleMac, the ten INTEGER feature columns and imagePath.
                final HashMap<String, TableInfo.Column> _columnsDoorLockInfo = new HashMap<String, TableInfo.Column>(25);
                _columnsDoorLockInfo.put("doorLockUid", new TableInfo.Column("doorLockUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("bridgeUid", new TableInfo.Column("bridgeUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("bleMac", new TableInfo.Column("bleMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("serialNo", new TableInfo.Column("serialNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("groupUid", new TableInfo.Column("groupUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("vendor", new TableInfo.Column("vendor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Declared TEXT, matching the CREATE statement. Changing the type in only one of
                // the two places fails validation.
                _columnsDoorLockInfo.put("featureFlag", new TableInfo.Column("featureFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("guestInvitationCode", new TableInfo.Column("guestInvitationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default text "0" mirrors DEFAULT 0 in createAllTables. Columns without a
                // DEFAULT clause carry null here.
                _columnsDoorLockInfo.put("guestDoor", new TableInfo.Column("guestDoor", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureAdvBleMac", new TableInfo.Column("featureAdvBleMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureGenerationNo", new TableInfo.Column("featureGenerationNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureSlotCount", new TableInfo.Column("featureSlotCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureOtpType", new TableInfo.Column("featureOtpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureSchedulePinType", new TableInfo.Column("featureSchedulePinType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureRFCardType", new TableInfo.Column("featureRFCardType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureFingerprintType", new TableInfo.Column("featureFingerprintType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureRemoconType", new TableInfo.Column("featureRemoconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureZwaveType", new TableInfo.Column("featureZwaveType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // In DoorLockInfo this column has no default, unlike featureSupportMasterPin in
                // GuestAccessableDoorLockInfo.
                _columnsDoorLockInfo.put("featureSupportMasterPin", new TableInfo.Column("featureSupportMasterPin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("featureConfigType", new TableInfo.Column("featureConfigType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoorLockInfo.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoorLockInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoorLockInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoorLockInfo = new TableInfo("DoorLockInfo", _columnsDoorLockInfo, _foreignKeysDoorLockInfo, _indicesDoorLockInfo);
                final TableInfo _existingDoorLockInfo = TableInfo.read(_db, "DoorLockInfo");
                if (!_infoDoorLockInfo.equals(_existingDoorLockInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoorLockInfo(com.evsato.comm.buff.db.dto.DoorLockInfoDto).\n"
                            + " Expected:\n" + _infoDoorLockInfo + "\n"
                            + " Found:\n" + _existingDoorLockInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsGroupInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsGroupInfo.put("groupUid", new TableInfo.Column("groupUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Default "0", matching GroupInfo's CREATE statement. Compare "1" for
                // GuestGroupInfo.
                _columnsGroupInfo.put("guestMode", new TableInfo.Column("guestMode", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupInfo = new TableInfo("GroupInfo", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo);
                final TableInfo _existingGroupInfo = TableInfo.read(_db, "GroupInfo");
                if (!_infoGroupInfo.equals(_existingGroupInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "GroupInfo(com.evsato.comm.buff.db.dto.GroupInfoDto).\n"
                            + " Expected:\n" + _infoGroupInfo + "\n"
                            + " Found:\n" + _existingGroupInfo);
                }
                // Capacity 37: doorLockGuestUid plus the 36 other columns listed for this table in
                // createAllTables.
                final HashMap<String, TableInfo.Column> _columnsGuestAccessableDoorLockInfo = new HashMap<String, TableInfo.Column>(37);
                _columnsGuestAccessableDoorLockInfo.put("doorLockGuestUid", new TableInfo.Column("doorLockGuestUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("tempDoorLockUid", new TableInfo.Column("tempDoorLockUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("doorLockVendor", new TableInfo.Column("doorLockVendor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("doorLockModel", new TableInfo.Column("doorLockModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("doorLockName", new TableInfo.Column("doorLockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("doorLockBleMac", new TableInfo.Column("doorLockBleMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // INTEGER here, while the DoorLockInfo counterpart featureFlag is TEXT.
                _columnsGuestAccessableDoorLockInfo.put("doorLockFeatureFlag", new TableInfo.Column("doorLockFeatureFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureAdvBleMac", new TableInfo.Column("featureAdvBleMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureGenerationNo", new TableInfo.Column("featureGenerationNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureSlotCount", new TableInfo.Column("featureSlotCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureOtpType", new TableInfo.Column("featureOtpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureSchedulePinType", new TableInfo.Column("featureSchedulePinType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureRFCardType", new TableInfo.Column("featureRFCardType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureFingerprintType", new TableInfo.Column("featureFingerprintType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureRemoconType", new TableInfo.Column("featureRemoconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureZwaveType", new TableInfo.Column("featureZwaveType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The only feature column in this table with a default, "0".
                _columnsGuestAccessableDoorLockInfo.put("featureSupportMasterPin", new TableInfo.Column("featureSupportMasterPin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("featureConfigType", new TableInfo.Column("featureConfigType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // allowedTimeFrom and allowedTimeTo are NOT NULL with no default, so every row
                // must supply both.
                _columnsGuestAccessableDoorLockInfo.put("allowedTimeFrom", new TableInfo.Column("allowedTimeFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedTimeTo", new TableInfo.Column("allowedTimeTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Each weekday flag from Sunday to Saturday is NOT NULL with default "0".
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekSun", new TableInfo.Column("allowedWeekSun", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekMon", new TableInfo.Column("allowedWeekMon", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekTue", new TableInfo.Column("allowedWeekTue", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekWed", new TableInfo.Column("allowedWeekWed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekThu", new TableInfo.Column("allowedWeekThu", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekFri", new TableInfo.Column("allowedWeekFri", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("allowedWeekSat", new TableInfo.Column("allowedWeekSat", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("pinCode", new TableInfo.Column("pinCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("picUrl", new TableInfo.Column("picUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("doorLockGroupUid", new TableInfo.Column("doorLockGroupUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("doorLockGroupName", new TableInfo.Column("doorLockGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // allowed defaults to "0", like the weekday flags.
                _columnsGuestAccessableDoorLockInfo.put("allowed", new TableInfo.Column("allowed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("pinCodeLink", new TableInfo.Column("pinCodeLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("invitationLink", new TableInfo.Column("invitationLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("invitationStatus", new TableInfo.Column("invitationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestAccessableDoorLockInfo.put("invitationCode", new TableInfo.Column("invitationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestAccessableDoorLockInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGuestAccessableDoorLockInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGuestAccessableDoorLockInfo = new TableInfo("GuestAccessableDoorLockInfo", _columnsGuestAccessableDoorLockInfo, _foreignKeysGuestAccessableDoorLockInfo, _indicesGuestAccessableDoorLockInfo);
                final TableInfo _existingGuestAccessableDoorLockInfo = TableInfo.read(_db, "GuestAccessableDoorLockInfo");
                if (!_infoGuestAccessableDoorLockInfo.equals(_existingGuestAccessableDoorLockInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "GuestAccessableDoorLockInfo(com.evsato.comm.buff.db.dto.GuestAccessableDoorLockInfoDto).\n"
                            + " Expected:\n" + _infoGuestAccessableDoorLockInfo + "\n"
                            + " Found:\n" + _existingGuestAccessableDoorLockInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsGuestGroupInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsGuestGroupInfo.put("groupUid", new TableInfo.Column("groupUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGuestGroupInfo.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Default "1", the one column where this table's definition differs from
                // GroupInfo's.
                _columnsGuestGroupInfo.put("guestMode", new TableInfo.Column("guestMode", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGuestGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGuestGroupInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGuestGroupInfo = new TableInfo("GuestGroupInfo", _columnsGuestGroupInfo, _foreignKeysGuestGroupInfo, _indicesGuestGroupInfo);
                final TableInfo _existingGuestGroupInfo = TableInfo.read(_db, "GuestGroupInfo");
                if (!_infoGuestGroupInfo.equals(_existingGuestGroupInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "GuestGroupInfo(com.evsato.comm.buff.db.dto.GuestGroupInfoDto).\n"
                            + " Expected:\n" + _infoGuestGroupInfo + "\n"
                            + " Found:\n" + _existingGuestGroupInfo);
                }
                final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(5);
                // userUid is the sole key. The other four UserInfo columns are nullable TEXT.
                _columnsUserInfo.put("userUid", new TableInfo.Column("userUid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
                final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.evsato.comm.buff.db.dto.UserInfoDto).\n"
                            + " Expected:\n" + _infoUserInfo + "\n"
                            + " Found:\n" + _existingUserInfo);
                }
                // Reached only when all eight tables matched their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "16d360ca21bdd8c0f70ac25313a704b6", "101e72dabb238847c17d5185b748bea0");
        // Binds the database name from the builder configuration and the RoomOpenHelper as the
        // callback, so open, create and upgrade events from SQLite reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        // The factory comes from the configuration, so the SQLite implementation can be swapped
        // without touching this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Builds the tracker that reports writes to the eight listed tables. The shadow-table and view
     * maps are empty because no FTS tables or views are declared.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Table names must match the CREATE statements exactly. A table missing from this list
        // would produce no change notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BridgeInfo","DoorLockEvent","DoorLockEventGuest","DoorLockInfo","GroupInfo","GuestAccessableDoorLockInfo","GuestGroupInfo","UserInfo");
    }

    /**
     * Deletes every row from all eight tables in one transaction, then checkpoints and compacts
     * the file. room_master_table is left untouched.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM block
        // on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Inside one transaction, a failure in any DELETE rolls back all of them, so the
            // tables are never left partly cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `BridgeInfo`");
            _db.execSQL("DELETE FROM `DoorLockEvent`");
            _db.execSQL("DELETE FROM `DoorLockEventGuest`");
            _db.execSQL("DELETE FROM `DoorLockInfo`");
            _db.execSQL("DELETE FROM `GroupInfo`");
            _db.execSQL("DELETE FROM `GuestAccessableDoorLockInfo`");
            _db.execSQL("DELETE FROM `GuestGroupInfo`");
            _db.execSQL("DELETE FROM `UserInfo`");
            // Without this mark, endTransaction in the finally block would roll back the deletes.
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction this method began is always
            // closed.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies logged changes into the main file. The
            // returned cursor is closed right away, because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If the caller still holds an outer
            // transaction on this connection, the step is skipped and only the deletes and
            // checkpoint take effect.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing. The
     * base class can then match that list against the converters supplied through the builder.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Holds one entry per DAO, eight in all, keyed by the interface, not the implementation
        // class.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BridgeInfoDao.class, BridgeInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DoorLockEventDao.class, DoorLockEventDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DoorLockEventGuestDao.class, DoorLockEventGuestDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DoorLockInfoDao.class, DoorLockInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GroupInfoDao.class, GroupInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GuestAccessableDoorLockInfoDao.class, GuestAccessableDoorLockInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GuestGroupDao.class, GuestGroupDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserInfoDao.class, UserInfoDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. The first null check avoids locking once the DAO exists, and
     * the second, inside the lock, stops two racing threads from each building an instance. Every
     * getter below follows this pattern.
     */
    @Override
    public BridgeInfoDao getBridgeInfoDao() {
        if (bridgeInfoDao != null) {
            return bridgeInfoDao;
        } else {
            synchronized(this) {
                // Another thread may have filled the field while this one waited for the lock, so
                // the check is repeated here.
                if(bridgeInfoDao == null) {
                    bridgeInfoDao = new BridgeInfoDaoImpl(this);
                }
                // Returning from inside the block hands back whichever instance won, never null.
                return bridgeInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern, backed by doorLockEventDao.
     */
    @Override
    public DoorLockEventDao getDoorLockEventDao() {
        if (doorLockEventDao != null) {
            return doorLockEventDao;
        } else {
            synchronized(this) {
                if(doorLockEventDao == null) {
                    doorLockEventDao = new DoorLockEventDaoImpl(this);
                }
                return doorLockEventDao;
            }
        }
    }

    /**
     * Same lazy pattern, backed by doorLockEventGuestDao.
     */
    @Override
    public DoorLockEventGuestDao getDoorLockEventGuestDao() {
        if (doorLockEventGuestDao != null) {
            return doorLockEventGuestDao;
        } else {
            synchronized(this) {
                if(doorLockEventGuestDao == null) {
                    doorLockEventGuestDao = new DoorLockEventGuestDaoImpl(this);
                }
                return doorLockEventGuestDao;
            }
        }
    }

    /**
     * Same lazy pattern. All getters lock on this database object, so creating one DAO briefly
     * blocks creation of the others.
     */
    @Override
    public DoorLockInfoDao getDoorLockInfoDao() {
        if (doorLockInfoDao != null) {
            return doorLockInfoDao;
        } else {
            synchronized(this) {
                if(doorLockInfoDao == null) {
                    doorLockInfoDao = new DoorLockInfoDao_Impl(this);
                }
                return doorLockInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern, backed by groupInfoDao.
     */
    @Override
    public GroupInfoDao getGroupInfoDao() {
        if (groupInfoDao != null) {
            return groupInfoDao;
        } else {
            synchronized(this) {
                if(groupInfoDao == null) {
                    groupInfoDao = new GroupInfoDao_Impl(this);
                }
                return groupInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern, backed by guestAccessableDoorLockInfoDao.
     */
    @Override
    public GuestAccessableDoorLockInfoDao getGuestAccessableDoorLockInfoDao() {
        if (guestAccessableDoorLockInfoDao != null) {
            return guestAccessableDoorLockInfoDao;
        } else {
            synchronized(this) {
                if(guestAccessableDoorLockInfoDao == null) {
                    guestAccessableDoorLockInfoDao = new GuestAccessableDoorLockInfoDaoImpl(this);
                }
                return guestAccessableDoorLockInfoDao;
            }
        }
    }

    /**
     * Same lazy pattern. The DAO is built over this database and is cached in guestGroupDao.
     */
    @Override
    public GuestGroupDao getGuestGroupDao() {
        if (guestGroupDao != null) {
            return guestGroupDao;
        } else {
            synchronized(this) {
                if(guestGroupDao == null) {
                    guestGroupDao = new GuestGroupDaoImpl(this);
                }
                return guestGroupDao;
            }
        }
    }

    /**
     * Same lazy pattern, backed by userInfoDao.
     */
    @Override
    public UserInfoDao getUserInfoDao() {
        if (userInfoDao != null) {
            return userInfoDao;
        } else {
            synchronized(this) {
                if(userInfoDao == null) {
                    // Each implementation receives this database, so every DAO shares the one open
                    // helper and invalidation tracker created above.
                    userInfoDao = new UserInfoDaoImpl(this);
                }
                return userInfoDao;
            }
        }
    }
}
