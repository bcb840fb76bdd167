/*
 * Keeps static in-memory caches of door locks, groups, guest doors, guest groups, Wi-Fi bridges
 * and users, mirrors them into local database tables through DAOs, and runs a repeating Bluetooth
 * LE scan that records which known doors are nearby. Each of the six cache lists starts null, and
 * most getters fill one lazily through a reload method: that method clears the list, runs a load
 * method on a worker thread and joins it, so the caller blocks until the rows are in. Most write
 * methods wrap one DAO call in the same start-and-join pattern. The event save, delete and restore
 * methods instead start a thread and return at once. initDatabase must run before any direct DAO
 * helper. Scanning alternates: startBleScan scans for 10 seconds, stopScanAndScheduleRescan stops
 * and posts rescanBle 20 seconds later, and stopBleScan ends the cycle by setting isScanStopped.
 */
package app.doorlock;

import device.model.DeviceInfo;
import device.model.GroupInfo;
import device.model.BridgeInfo;

import app.model.DoorLockAccess;
import app.model.GuestInvitation;
import app.model.UserProfile;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.doorlock.event.DoorActionNotifier;

import com.evsato.comm.buff.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.location.LocationManagerCompat;

import app.doorlock2.BridgeDevice;

import app.doorlock.api.DoorLockInfo;

import app.doorlock.db.DoorLockEvent2;
import app.doorlock.db.DoorLockEventGuestDto;
import app.doorlock.db.GuestAccessableDoorLockInfo;
import app.doorlock.db.GuestGroupInfo;
import app.doorlock.db.UserInfo;

import guest.GuestDoor;

public class DoorLockManager {

    /**
     * Scan hits for cached doors, filled by handleScanResult. An older hit for the same address is
     * replaced in place and other hits are appended. isDoorInScan and isDoorRecentlyScanned read
     * it.
     */
    public static ArrayList<ScanResult> scanResultList = new ArrayList<>();
    /**
     * True from a successful startScan until a stop. startBleScan returns early while it is set,
     * so a second call does not start a parallel scan.
     */
    public static boolean isScanning = false;
    /**
     * Set by stopBleScan and cleared by each successful startBleScan. While it is true,
     * stopScanAndScheduleRescan posts no rescan and rescanBle does nothing, which ends the scan
     * cycle.
     */
    public static boolean isScanStopped = false;
    /**
     * Null until initDatabase runs. Many wrappers skip their work when it is null, but the direct
     * DAO helpers dereference it unconditionally.
     */
    public static AppDatabase database;

    /**
     * Null means the doors are not loaded yet, and accessors then call reloadDoorLocks.
     * resetDoorLockData sets it back to null to force a reload from the tables. An empty list is
     * not reloaded.
     */
    public static ArrayList<DeviceInfo> doorLockList;
    /**
     * Same lazy rule as doorLockList, filled by reloadGroups and kept sorted by group name after
     * each load.
     */
    public static ArrayList<GroupInfo> groupList;
    /**
     * Guest doors, filled lazily by reloadGuestDoors or replaced wholesale by setGuestDoorList.
     */
    public static ArrayList<GuestDoor> guestDoorList;
    /**
     * Guest groups, filled lazily by reloadGuestGroups and grown by addGuestGroupForDoor.
     */
    public static ArrayList<GroupInfo> guestGroupList;
    /**
     * Bridges, filled by loadWifiBridgeList or replaced by setWifiBridgeList.
     */
    public static ArrayList<BridgeInfo> wifiBridgeList;
    /**
     * Users, filled by reloadUsers. setUserList writes rows but does not touch this list.
     */
    public static ArrayList<UserProfile> userList;

    /**
     * Created on the main looper by each startBleScan, so the stop and rescan runnables run on the
     * main thread. stopBleScan uses it to cancel a pending rescan.
     */
    public static Handler handler;
    /**
     * Application context kept between scans so rescanBle can call startBleScan again without a
     * caller. stopBleScan sets it to null.
     */
    public static Context appContext;

    /**
     * One shared callback instance, because stopScan only stops the scan that was started with
     * that same callback object.
     */
    public static ScanCallback scanCallback = new ScanCallback() {

        // Drops results whose advertised name is null or empty, and hands name-matched ones to
        // handleScanResult, which further restricts them to cached door addresses.
        private void filterEvsaToResult(ScanResult result) {
            String deviceName = result.getDevice().getName();
            if (!TextUtils.isEmpty(deviceName)) {
                // "EvsaTo_" already begins with "EvsaTo", so the second test never changes the
                // result; all three prefixes are case-sensitive.
                if (deviceName.startsWith("KW_") || deviceName.startsWith("EvsaTo_") || deviceName.startsWith("EvsaTo")) {
                    handleScanResult(result);
                }
            }
        }

        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                filterEvsaToResult(result);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            filterEvsaToResult(result);
        }
    };

    /**
     * Kept as a field so stopBleScan can pass this exact instance to removeCallbacks. A newly
     * created lambda would not match the posted one.
     */
    public static Runnable rescanRunnable = DoorLockManager::rescanBle;

    /**
     * Posted 10 seconds after each successful start to end that scan window.
     */
    public static Runnable stopScanRunnable = DoorLockManager::stopScanAndScheduleRescan;

    /**
     * Must run before any load, insert or delete helper, since those call database directly.
     */
    public static void initDatabase(Context context) {
        database = AppDatabase.getInstance(context);
    }

    /**
     * Appends to doorLockList without clearing it; reloadDoorLocks clears it first. The result is
     * sorted by door name.
     */
    public static void loadDoorLockRecords() {
        // Runs on the worker thread that reloadDoorLocks starts and joins. If the DAO gives null,
        // nothing is added and no sort happens.
        List<app.doorlock.db.DoorLockInfo> results = database.getDoorLockInfoDao().getAll();
        if (results != null) {
            for (app.doorlock.db.DoorLockInfo data : results) {
                DeviceInfo doorLockInfo = toDeviceInfoFromDb(data);
                doorLockList.add(doorLockInfo);
            }
            // Sorting runs after every append, so the cache is in name order after a load. Each
            // door must have a non-null name, because the comparator calls compareTo on it.
            DoorNameComparator dataComparator = new DoorNameComparator();
            Collections.sort(doorLockList, dataComparator);
        }
    }

    /**
     * Runs on reloadGroups' worker thread and appends to groupList, which reloadGroups cleared.
     * Each row's uid, name and guest flag are copied, then the list is sorted by group name. The
     * DAO result is iterated without a null check.
     */
    public static void loadGroupRecords() {
        List<app.doorlock.db.GroupInfo> results = database.getGroupInfoDao().getAll();
        for (app.doorlock.db.GroupInfo data : results) {
            GroupInfo info = new GroupInfo();
            info.setGroupUid(data.getGroupUid());
            info.setGroupName(data.getGroupName());
            info.setGuestMode(data.isGuestMode());
            groupList.add(info);
            new StringBuilder().append("groupInfoData: ").append(info.getGroupName());
        }
        GroupNameComparator groupComparator = new GroupNameComparator();
        Collections.sort(groupList, groupComparator);
    }

    /**
     * Converts each guest access row with toGuestDoor and appends it. No sort is done, so the list
     * keeps the order the DAO returns.
     */
    public static void loadGuestDoorRecords() {
        List<GuestAccessableDoorLockInfo> results = database.getGuestAccessableDoorLockInfoDao().getAll();
        for (GuestAccessableDoorLockInfo data : results) {
            GuestDoor info = toGuestDoor(data);
            guestDoorList.add(info);
        }
    }

    /**
     * Appends a GroupInfo per guest group row, unsorted. A null DAO result leaves the list as it
     * was.
     */
    public static void loadGuestGroupRecords() {
        List<GuestGroupInfo> results = database.getGuestGroupDao().getAll();
        if (results != null) {
            for (GuestGroupInfo data : results) {
                GroupInfo info = new GroupInfo();
                info.setGroupUid(data.getGroupUid());
                info.setGroupName(data.getGroupName());
                info.setGuestMode(data.isGuestMode());
                guestGroupList.add(info);
            }
        }
    }

    /**
     * Appends a BridgeInfo per bridge row without clearing the list first. Callers in this class
     * invoke it only when the list was just created.
     */
    public static void loadWifiBridgeRecords() {
        List<app.doorlock.db.BridgeInfo> results = database.getBridgeInfoDao().getAll();
        if (results != null) {
            for (app.doorlock.db.BridgeInfo data : results) {
                BridgeInfo info = new BridgeInfo();
                info.setBridgeUid(data.getBridgeUid());
                info.setName(data.getName());
                info.setSerialNo(data.getSerialNo());
                wifiBridgeList.add(info);
            }
        }
    }

    /**
     * Appends one UserProfile per user row. reloadUsers clears the list beforehand, so repeated
     * loads do not duplicate.
     */
    public static void loadUserRecords() {
        List<UserInfo> results = database.getUserInfoDao().getAll();
        for (UserInfo data : results) {
            UserProfile info = new UserProfile();
            info.setImagePath(data.getImagePath());
            info.setAccount(data.getAccount());
            info.setUserUid(data.getUserUid());
            info.setLang(data.getLang());
            info.setName(data.getName());

            userList.add(info);
            new StringBuilder().append("userInfoData: ").append(info.getUserUid());
        }
    }

    /**
     * Empties the group and door tables on a worker thread. Nothing happens when database is null.
     */
    public static void resetDoorAndGroupRecords() {

        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::clearDoorAndGroupTables);
                thread.start();
                // join blocks the caller until the worker finishes, so a following insert sees
                // empty tables. If the wait is interrupted, the stack trace is printed and the
                // clear may still be running.
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite the name, the caller waits through join until the row is inserted. When database is
     * null nothing is written, and the cache is not touched here.
     */
    public static void insertDoorLockRecordAsync(DeviceInfo doorLockInfo) {
        if (database != null) {
            try {
                Thread thread = new Thread(() -> insertDoorLockRecord(doorLockInfo));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void updateDoorLockAsync(DeviceInfo doorLockInfo) {
        if (database != null) {
            try {
                Thread thread = new Thread(() -> updateDoorLockFields(doorLockInfo));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts a group row built from the door's group uid, name and guest flag. Several doors in
     * one group give several inserts of the same uid, so the stored result depends on the DAO's
     * conflict rule.
     */
    public static void saveDoorGroupAsync(DeviceInfo doorLockInfo) {
        if (database != null) {
            try {
                Thread thread = new Thread(() -> insertDeviceDoorGroup(doorLockInfo));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inserts the guest door row and waits. There is no database null check here, unlike the door
     * wrappers.
     */
    public static void saveGuestDoorAsync(GuestDoor doorLockInfo) {
        try {
            Thread thread = new Thread(() -> insertGuestDoorRecord(doorLockInfo));
            thread.start();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or updates the guest door's group in guestGroupList. An entry with the same uid only
     * gets its name refreshed in memory, with no row written. Otherwise a new guest-mode entry is
     * appended and a guest group row is inserted. If the lazy load throws, the method returns
     * without doing anything.
     */
    public static void addGuestGroupForDoor(GuestDoor guestDoorLockInfo) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            return;
        }
        for (GroupInfo info : guestGroupList) {
            // Every cached guest group needs a non-null uid, because equals is called on it.
            if (info.getGroupUid().equals(guestDoorLockInfo.getDoorLockGroupUid())) {
                info.setGroupName(guestDoorLockInfo.getDoorLockGroupName());
                return;
            }
        }
        GroupInfo info = new GroupInfo();
        info.setGroupUid(guestDoorLockInfo.getDoorLockGroupUid());
        info.setGroupName(guestDoorLockInfo.getDoorLockGroupName());
        info.setGuestMode(true);
        new StringBuilder().append("addGroup: ").append(info.getGroupUid());
        guestGroupList.add(info);
        try {
            Thread thread = new Thread(() -> insertGuestGroupRecord(guestDoorLockInfo));
            thread.start();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts one worker per user and joins it before starting the next, so rows are written in
     * list order. An interrupt aborts the remaining users, because the catch is outside the loop.
     */
    public static void saveUsers(List<UserProfile> userInfoDataList) {
        if (userInfoDataList == null) {
            return;
        }
        try {
            for (UserProfile userInfoData : userInfoDataList) {
                Thread thread = new Thread(() -> updateUserRecord(userInfoData));
                thread.start();
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the calling thread. The wrappers above call it from a worker thread, and database
     * must be set.
     */
    public static void insertDoorLockRecord(DeviceInfo doorLockInfo) {
        app.doorlock.db.DoorLockInfo dbRecord = toDoorLockRecord(doorLockInfo);
        database.getDoorLockInfoDao().insert(dbRecord);
    }

    /**
     * Deletes through a record built by the same mapper used for inserts, so the fields the DAO
     * matches on come from the cached DeviceInfo.
     */
    public static void removeDoorLockRecord(DeviceInfo doorLockInfo) {
        app.doorlock.db.DoorLockInfo dbRecord = toDoorLockRecord(doorLockInfo);
        database.getDoorLockInfoDao().delete(dbRecord);
    }

    /**
     * The group row takes the door's guest-door flag as its guest mode.
     */
    public static void insertDeviceDoorGroup(DeviceInfo doorLockInfo) {
        app.doorlock.db.GroupInfo dbRecord = new app.doorlock.db.GroupInfo();
        dbRecord.setGroupUid(doorLockInfo.getGroupUid());
        dbRecord.setGroupName(doorLockInfo.getGroupName());
        dbRecord.setGuestMode(doorLockInfo.isGuestDoor());
        database.getGroupInfoDao().insert(dbRecord);
    }

    /**
     * Deletes the door row on a worker and waits. Nothing happens when database is null.
     */
    public static void deleteDoorLockRecord(DeviceInfo doorLockInfo) {
        if (database != null) {
            try {
                Thread thread = new Thread(() -> removeDoorLockRecord(doorLockInfo));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps the guest door with toGuestAccessRecord and inserts it on the calling thread.
     */
    public static void insertGuestDoorRecord(GuestDoor guestDoorInfo) {
        GuestAccessableDoorLockInfo dbRecord = toGuestAccessRecord(guestDoorInfo);
        database.getGuestAccessableDoorLockInfoDao().insert(dbRecord);
    }

    /**
     * Guest group rows are always stored with guest mode true, taking uid and name from the guest
     * door.
     */
    public static void insertGuestGroupRecord(GuestDoor guestDoorInfo) {
        GuestGroupInfo dbRecord = new GuestGroupInfo();
        dbRecord.setGroupUid(guestDoorInfo.getDoorLockGroupUid());
        dbRecord.setGroupName(guestDoorInfo.getDoorLockGroupName());
        dbRecord.setGuestMode(true);
        database.getGuestGroupDao().insert(dbRecord);
    }

    public static void updateDoorLockFields(DeviceInfo doorLockInfo) {
        app.doorlock.db.DoorLockInfo dbRecord = toDoorLockRecord(doorLockInfo);
        database.getDoorLockInfoDao().update(dbRecord);
    }

    public static void insertDoorLockFromApi(DoorLockInfo doorLockInfo) {
        app.doorlock.db.DoorLockInfo dbRecord = toDoorLockRecordFromApi(doorLockInfo);
        database.getDoorLockInfoDao().insert(dbRecord);
    }

    /**
     * Rebuilds the bridge row from the cached uid, name and serial number and updates it.
     */
    public static void updateBridgeRecord(BridgeInfo bridgeInfo) {
        app.doorlock.db.BridgeInfo dbRecord = new app.doorlock.db.BridgeInfo();
        dbRecord.setBridgeUid(bridgeInfo.getBridgeUid());
        dbRecord.setName(bridgeInfo.getName());
        dbRecord.setSerialNo(bridgeInfo.getSerialNo());
        database.getBridgeInfoDao().update(dbRecord);
    }

    /**
     * Only the uid and the new name are set on the record handed to the DAO update.
     */
    public static void updateGroupRecord(String groupUid, String groupName) {
        app.doorlock.db.GroupInfo dbRecord = new app.doorlock.db.GroupInfo();
        dbRecord.setGroupUid(groupUid);
        dbRecord.setGroupName(groupName);
        database.getGroupInfoDao().update(dbRecord);
    }

    /**
     * Same mapping and update as updateDoorLockFields. renameGroup calls it after changing the
     * cached door's group name.
     */
    public static void updateDoorLockGroupFields(DeviceInfo doorLockInfo) {
        app.doorlock.db.DoorLockInfo dbRecord = toDoorLockRecord(doorLockInfo);
        database.getDoorLockInfoDao().update(dbRecord);
    }

    /**
     * Deletes through a record that carries the cached bridge's uid, name and serial number.
     */
    public static void deleteBridgeRecord(BridgeInfo bridgeInfo) {
        app.doorlock.db.BridgeInfo dbRecord = new app.doorlock.db.BridgeInfo();
        dbRecord.setBridgeUid(bridgeInfo.getBridgeUid());
        dbRecord.setName(bridgeInfo.getName());
        dbRecord.setSerialNo(bridgeInfo.getSerialNo());
        database.getBridgeInfoDao().delete(dbRecord);
    }

    /**
     * Removes guest access rows by doorLockGuestUid alone.
     */
    public static void deleteGuestDoorRecord(GuestDoor doorLockInfo) {
        String doorLockGuestUid = doorLockInfo.getDoorLockGuestUid();
        database.getGuestAccessableDoorLockInfoDao().deleteByGuestUid(doorLockGuestUid);
    }

    /**
     * Removes guest group rows by group uid on the calling thread.
     */
    public static void deleteGuestGroupRecord(String groupUid) {
        database.getGuestGroupDao().deleteByGroupUid(groupUid);
    }

    /**
     * Deletes the door table and then the group table, on the calling thread. clearAllLocalData
     * runs it on a worker.
     */
    public static void clearDoorLockTables() {
        database.getDoorLockInfoDao().deleteAll();
        database.getGroupInfoDao().deleteAll();
    }

    /**
     * reloadAllDoorsAndGroups uses it before rebuilding groups from the doors.
     */
    public static void clearGroupTable() {
        database.getGroupInfoDao().deleteAll();
    }

    public static void clearGuestDoorTable() {
        database.getGuestAccessableDoorLockInfoDao().deleteAll();
    }

    public static void clearGuestGroupTable() {
        database.getGuestGroupDao().deleteAll();
    }

    public static void clearUserTable() {
        database.getUserInfoDao().deleteAll();
    }

    /**
     * Empties the door, group, guest door and guest group caches, then waits while the door and
     * group tables are cleared. The guest, user and bridge tables are left as they are. The lists
     * stay non-null and empty, so lazy accessors will not reload them afterwards.
     */
    public static void clearAllLocalData() {
        try {
            if (doorLockList != null) {
                doorLockList.clear();
            }
            if (groupList != null) {
                groupList.clear();
            }
            if (guestDoorList != null) {
                guestDoorList.clear();
            }
            if (guestGroupList != null) {
                guestGroupList.clear();
            }

            try {
                Thread thread = new Thread(DoorLockManager::clearDoorLockTables);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the guest door cache and then its table. The table step is skipped when database is
     * null.
     */
    public static void clearGuestDoorList() {
        if (guestDoorList != null) {
            guestDoorList.clear();
        }
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::clearGuestDoorTable);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the guest group cache and table. The table clear runs without a database null check.
     */
    public static void clearGuestGroupList() {
        if (guestGroupList != null) {
            guestGroupList.clear();
        }
        try {
            Thread thread = new Thread(DoorLockManager::clearGuestGroupTable);
            thread.start();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the user cache and waits for the user table to be emptied.
     */
    public static void clearUserList() {
        try {
            if (userList != null) {
                userList.clear();
            }
            try {
                Thread thread = new Thread(DoorLockManager::clearUserTable);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes groups before doors, which is the opposite order from clearDoorLockTables. Runs on
     * resetDoorAndGroupRecords' worker thread.
     */
    public static void clearDoorAndGroupTables() {
        database.getGroupInfoDao().deleteAll();
        database.getDoorLockInfoDao().deleteAll();
        database.getGroupInfoDao().getAll();
        database.getDoorLockInfoDao().getAll();
    }

    /**
     * Each server door yields a non-guest group row from its group uid and name.
     */
    public static void insertApiDoorGroup(DoorLockInfo doorLockInfo) {
        app.doorlock.db.GroupInfo dbRecord = toGroupRecord(doorLockInfo, false);
        database.getGroupInfoDao().insert(dbRecord);
    }

    /**
     * Fire-and-forget: the thread is not joined, so the row may not exist yet when this returns.
     * Note the argument order: saveDoorLockEvent takes the slot before the user uid.
     */
    public static void saveDoorEvent(String doorLockUid, String userUid, Integer slotId, Long eventTime, Integer eventCode) {
        if (database != null) {
            new Thread(() -> {
                saveDoorLockEvent(doorLockUid, slotId, userUid, eventTime, eventCode);
            }).start();
        }
    }

    /**
     * Keeps a door event row that restoreDoorLockEvents later replays. A null door uid is ignored,
     * a null slot is stored as -1, and a row matching all five key values is not inserted twice.
     * For example, slot null and event 3 looks up (uid, user, -1, date, 3), and if found, nothing
     * is written.
     */
    public static void saveDoorLockEvent(String doorLockUid, Integer slot, String userUid, Long date, Integer event) {
        if (doorLockUid == null) {
            return;
        }
        int slotId = -1;
        if (slot != null) {
            slotId = slot;
        }
        if (database.getDoorLockEventDao().findByKey(doorLockUid, userUid, slotId, date, event) == null) {
            DoorLockEvent2 doorLockEvent = new DoorLockEvent2();
            doorLockEvent.setDoorLockUid(doorLockUid);
            doorLockEvent.setUserUid(userUid);
            doorLockEvent.setSlotId(slotId);
            doorLockEvent.setEventTime(date);
            doorLockEvent.setEventCode(event);
            database.getDoorLockEventDao().insert(doorLockEvent);
        }
    }

    /**
     * Called once the server has the event: removes its kept row, if any (a null slot is kept as
     * -1).
     */
    public static void insertDoorLockEvent(String doorLockUid, Integer slot, String userUid, Long date, Integer event) {
        if (doorLockUid == null) {
            return;
        }
        // Uses the same -1 mapping as saveDoorLockEvent, so the delete key matches the key of the
        // row that was saved.
        int slotId = slot != null ? slot : -1;
        database.getDoorLockEventDao().deleteByKey(doorLockUid, userUid, slotId, date, event);
    }

    /**
     * Runs the keyed delete on a new thread without waiting. Nothing happens when database is
     * null.
     */
    public static void recordDoorLockEvent(String doorLockUid, String userUid, Integer slotId, Long eventTime, Integer eventCode) {
        if (database != null) {
            new Thread(() -> {
                insertDoorLockEvent(doorLockUid, slotId, userUid, eventTime, eventCode);
            }).start();
        }
    }

    /**
     * Guest counterpart of saveDoorEvent: not joined, and skipped when database is null.
     */
    public static void saveGuestDoorEvent(String tmpDoorLockUid, String doorLockGuestUid, Integer slotId, Long eventTime, Integer eventCode, String appUidBase64) {
        if (database != null) {
            new Thread(() -> {
                saveGuestEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
            }).start();
        }
    }

    /**
     * Guest counterpart of recordDoorLockEvent: starts the keyed guest delete and returns.
     */
    public static void recordTmpGuestEvent(String tmpDoorLockUid, String doorLockGuestUid, Integer slotId, Long eventTime, Integer eventCode, String appUidBase64) {
        if (database != null) {
            new Thread(() -> {
                insertTmpGuestEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
            }).start();
        }
    }

    /**
     * Keeps a guest event row. Both uids are required and a null slot becomes -1. The duplicate
     * key includes the guest device uid, so the same event reported with two different device uids
     * is stored as two rows.
     */
    public static void saveGuestEvent(String tempDoorLockUid, String doorLockGuestUid, Integer slot, Long date, Integer event, String guestDeviceUid) {
        if (tempDoorLockUid == null || doorLockGuestUid == null) {
            return;
        }
        int slotId = -1;
        if (slot != null) {
            slotId = slot;
        }
        if (database.getDoorLockEventGuestDao().findByKey(tempDoorLockUid, doorLockGuestUid, slotId, date, event, guestDeviceUid) == null) {
            DoorLockEventGuestDto guestEvent = new DoorLockEventGuestDto();
            guestEvent.setTmpDoorLockUid(tempDoorLockUid);
            guestEvent.setDoorLockGuestUid(doorLockGuestUid);
            guestEvent.setSlotId(slotId);
            guestEvent.setEventTime(date);
            guestEvent.setEventCode(event);
            guestEvent.setAppUidBase64(guestDeviceUid);
            database.getDoorLockEventGuestDao().insert(guestEvent);
        }
    }

    /**
     * Deletes the guest event with the same six-part key used by saveGuestEvent, with a null slot
     * mapped to -1.
     */
    public static void insertTmpGuestEvent(String tempDoorLockUid, String doorLockGuestUid, Integer slot, Long date, Integer event, String guestDeviceUid) {
        if (tempDoorLockUid == null || doorLockGuestUid == null) {
            return;
        }
        int slotId = slot != null ? slot : -1;
        database.getDoorLockEventGuestDao().deleteByKey(tempDoorLockUid, doorLockGuestUid, slotId, date, event, guestDeviceUid);
    }

    /**
     * Hands every kept door event to DoorActionNotifier.saveLockEvent in DAO order. Rows are not
     * deleted here, and a null result list is skipped.
     */
    public static void restoreDoorLockEvents(Context context) {
        List<DoorLockEvent2> events = database.getDoorLockEventDao().getAll();
        if (events != null) {
            for (DoorLockEvent2 event : events) {
                DoorActionNotifier.saveLockEvent(context, event.getDoorLockUid(), event.getUserUid(), event.getSlotId(), event.getEventTime(), event.getEventCode());
            }
        }
    }

    /**
     * Replays kept guest events through DoorActionNotifier, passing the stored device uid as well.
     */
    public static void restoreGuestEvents(Context context) {
        List<DoorLockEventGuestDto> events = database.getDoorLockEventGuestDao().getAll();
        if (events != null) {
            for (DoorLockEventGuestDto event : events) {
                DoorActionNotifier.saveLockEventWithAppUid(context, event.getTmpDoorLockUid(), event.getDoorLockGuestUid(), event.getSlotId(), event.getEventTime(), event.getEventCode(), event.getAppUidBase64());
            }
        }
    }

    /**
     * Starts the replay on a new thread and returns at once. It is skipped when database is null.
     */
    public static void restoreDoorLockEventsAsync(Context context) {
        if (database != null) {
            new Thread(() -> restoreDoorLockEvents(context)).start();
        }
    }

    /**
     * Same as restoreDoorLockEventsAsync, but for guest events.
     */
    public static void restoreGuestEventsAsync(Context context) {
        if (database != null) {
            new Thread(() -> restoreGuestEvents(context)).start();
        }
    }

    /**
     * Writes the user through the DAO insert on the calling thread. A null profile is ignored.
     */
    public static void updateUserRecord(UserProfile userInfoDto) {
        if (userInfoDto == null) {
            return;
        }
        UserInfo dbRecord = toUserInfo(userInfoDto);
        database.getUserInfoDao().insert(dbRecord);
    }

    /**
     * Renames a group in groupList and its row, then updates every cached door in that group and
     * rewrites each door row, waiting for each write. If the group uid is not cached, no group row
     * is touched, but matching doors are still renamed.
     */
    public static void renameGroup(String groupUid, String groupName) {
        if (doorLockList == null) {
            doorLockList = reloadDoorLocks();
        }
        if (groupList == null) {
            groupList = reloadGroups();
        }
        // Only the first group with the uid is handled, because of the break.
        for (GroupInfo data : groupList) {
            if (data.getGroupUid().equals(groupUid)) {
                data.setGroupName(groupName);
                try {
                    Thread thread = new Thread(() -> updateGroupRecord(groupUid, groupName));
                    thread.start();
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Every cached door needs a non-null group uid here, because equals is called on it.
        for (DeviceInfo data : doorLockList) {
            if (data.getGroupUid().equals(groupUid)) {
                data.setGroupName(groupName);
                try {
                    Thread thread = new Thread(() -> updateDoorLockGroupFields(data));
                    thread.start();
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets the name on the first cached door with the uid and waits for its row update. An unknown
     * uid changes nothing, and the list is not re-sorted.
     */
    public static void renameDoorLock(String doorUid, String name) {
        if (doorLockList == null) {
            doorLockList = reloadDoorLocks();
        }
        for (DeviceInfo data : doorLockList) {
            if (data.getDoorLockUid().equals(doorUid)) {
                data.setName(name);
                updateDoorLockAsync(data);
                break;
            }
        }
    }

    /**
     * The cached door is updated and its record rewritten. reloadAllDoorsAndGroups then rebuilds
     * the group table from all cached doors.
     */
    public static void assignDoorToGroup(String doorUid, String groupUid, String groupName) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            // Any exception from the lazy load ends the call quietly, with nothing changed.
            return;
        }
        for (DeviceInfo data : doorLockList) {
            if (data.getDoorLockUid().equals(doorUid)) {
                data.setGroupUid(groupUid);
                data.setGroupName(groupName);
                updateDoorLockAsync(data);
                break;
            }
        }
        // Runs even when no door matched, so the group table is rebuilt from the current doors
        // either way.
        reloadAllDoorsAndGroups();
    }

    /**
     * Replaces any cached door that has the same uid: its row and list entry go first, then the
     * new door is appended and its group and door rows are written, each waited for.
     */
    public static void addDoorLock(DeviceInfo doorLockInfo) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return;
        }
        for (DeviceInfo data : doorLockList) {
            if (data.getDoorLockUid().equals(doorLockInfo.getDoorLockUid())) {
                deleteDoorLockRecord(data);
                // Breaking right after remove keeps the for-each from calling next on a changed
                // ArrayList, which could throw ConcurrentModificationException.
                doorLockList.remove(data);
                break;
            }
        }
        // The door is appended at the end, so the cache is not in name order until the next
        // reload.
        doorLockList.add(doorLockInfo);
        saveDoorGroupAsync(doorLockInfo);
        insertDoorLockRecordAsync(doorLockInfo);
    }

    /**
     * Removes the cached door and its row, then rebuilds the group table from the remaining doors,
     * so a group with no doors left drops out. An unknown uid changes nothing.
     */
    public static void removeDoorLock(String doorUid) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return;
        }
        for (DeviceInfo data : doorLockList) {
            if (data.getDoorLockUid().equals(doorUid)) {
                doorLockList.remove(data);
                deleteDoorLockRecord(data);
                reloadAllDoorsAndGroups();
                break;
            }
        }
    }

    /**
     * Replaces the bridge cache with converted bridges and inserts a row for each one, waiting for
     * each insert. Existing bridge rows are not cleared first. The list is created if null, so
     * later lazy loads will not reread the table. A null argument leaves everything untouched.
     */
    public static void setWifiBridgeList(ArrayList<BridgeDevice> wifiBridgeInfoList) {
        if (wifiBridgeInfoList == null) {
            return;
        }
        if (wifiBridgeList == null) {
            wifiBridgeList = new ArrayList<>();
        }
        wifiBridgeList.clear();
        for (BridgeDevice data : wifiBridgeInfoList) {
            BridgeInfo bridgeInfo = toBridgeInfo(data);
            wifiBridgeList.add(bridgeInfo);
            if (database != null) {
                try {
                    Thread thread = new Thread(() -> insertBridgeRecord(data));
                    thread.start();
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the bridge with toBridgeRecord and inserts it on the calling thread. setWifiBridgeList
     * uses it.
     */
    public static void insertBridgeRecord(BridgeDevice wiFiBridgeInfo) {
        app.doorlock.db.BridgeInfo dbRecord = toBridgeRecord(wiFiBridgeInfo);
        database.getBridgeInfoDao().insert(dbRecord);
    }

    /**
     * Same body as insertBridgeRecord. addWifiBridge uses it.
     */
    public static void insertNewBridgeRecord(BridgeDevice wiFiBridgeInfo) {
        app.doorlock.db.BridgeInfo dbRecord = toBridgeRecord(wiFiBridgeInfo);
        database.getBridgeInfoDao().insert(dbRecord);
    }

    /**
     * Appends the converted bridge to the cache and inserts its row, waiting for the insert. There
     * is no check for an existing uid. A null bridge or a failed lazy load returns with nothing
     * changed.
     */
    public static void addWifiBridge(BridgeDevice wifiBridgeInfo) {
        if (wifiBridgeInfo == null) {
            return;
        }
        try {
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return;
        }

        BridgeInfo bridgeInfo = toBridgeInfo(wifiBridgeInfo);
        wifiBridgeList.add(bridgeInfo);
        if (database != null) {
            try {
                Thread thread = new Thread(() -> insertNewBridgeRecord(wifiBridgeInfo));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the first bridge with the uid from the cache and its row, then detaches it from
     * cached doors. Door rows are not rewritten here.
     */
    public static void removeWifiBridge(String bridgeUid) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return;
        }
        for (BridgeInfo data : wifiBridgeList) {
            if (data.getBridgeUid().equals(bridgeUid)) {
                wifiBridgeList.remove(data);
                try {
                    Thread thread = new Thread(() -> deleteBridgeRecord(data));
                    thread.start();
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // Detach the removed bridge from the doors that used it
        for (DeviceInfo data : doorLockList) {
            if (data.getBridgeUid() != null && data.getBridgeUid().equals(bridgeUid)) {
                data.setBridgeUid("");
            }
        }
    }

    /**
     * Changes the cache only, with no table write. A null cache becomes an empty list, so later
     * lookups find no groups instead of reloading.
     */
    public static void removeGroup(String groupUid) {
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        for (GroupInfo data : groupList) {
            if (data.getGroupUid().equals(groupUid)) {
                groupList.remove(data);
                break;
            }
        }
    }

    /**
     * Replaces the door and group tables with the server list: it clears both, inserts each door,
     * then each door's non-guest group, and finally drops all four caches so the next access
     * reloads from the tables. A null list or null database does nothing. The guest tables are not
     * cleared, so guest caches reload their stored rows.
     */
    public static void resetDoorLockData(List<DoorLockInfo> doorInfoList) {
        if (doorInfoList == null) {
            return;
        }
        if (database != null) {
            resetDoorAndGroupRecords();
            updateDoorLockEntries(doorInfoList);
            insertDoorGroups(doorInfoList);

            doorLockList = null;
            groupList = null;
            guestDoorList = null;
            guestGroupList = null;
        }
    }

    /**
     * The parameter shadows the static userList field. Only rows are written here, and the cache
     * stays as it was.
     */
    public static void setUserList(List<UserProfile> userList) {
        if (userList == null) {
            return;
        }
        if (database != null) {
            saveUsers(userList);
        }
    }

    /**
     * Linear search by uid after a lazy load. Returns null when no group matches.
     */
    public static GroupInfo findGroup(String groupUid) {
        new StringBuilder().append("GuestDoorControlFragment groupList : ").append(groupList);
        if (groupList == null) {
            groupList = reloadGroups();
        }
        for (GroupInfo data : groupList) {
            new StringBuilder().append("GuestDoorControlFragment group : ").append(data.getGroupUid()).append(" ")
                    .append(data.getGroupName()).append(" ").append(data.isGuestMode());
            if (data.getGroupUid().equals(groupUid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * An index at or past the end gives null. A negative index reaches get and throws
     * IndexOutOfBoundsException. A failed lazy load is only printed.
     */
    public static GroupInfo getGuestGroupAt(int idx) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (idx >= guestGroupList.size()) {
            return null;
        }
        return guestGroupList.get(idx);
    }

    /**
     * Returns the first guest group with the uid, or null if none matches or the lazy load throws.
     */
    public static GroupInfo findGuestGroup(String groupUid) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            return null;
        }
        for (GroupInfo data : guestGroupList) {
            if (data.getGroupUid().equals(groupUid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns the first bridge with the uid, or null if none matches or the lazy load throws.
     */
    public static BridgeInfo findWifiBridge(String bridgeUid) {
        try {
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return null;
        }
        for (BridgeInfo data : wifiBridgeList) {
            if (data.getBridgeUid().equals(bridgeUid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Colons are stripped from the argument only, and the comparison with the stored guest MAC is
     * exact and case-sensitive. For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" and
     * matches only a stored value of exactly that. Returns "" when nothing matches, not null.
     */
    public static String getDoorLockGuestUid(String bleMac) {
        if (guestDoorList == null) {
            guestDoorList = reloadGuestDoors();
        }
        bleMac = bleMac.replace(":", "");
        for (GuestDoor data : guestDoorList) {
            if (data.getDoorLockBleMac().equals(bleMac)) {
                return data.getDoorLockGuestUid();
            }
        }
        return "";
    }

    /**
     * Same lookup as getDoorLockGuestUid, but returns the temporary door uid, or "" when nothing
     * matches.
     */
    public static String getTmpDoorLockUid(String bleMac) {
        if (guestDoorList == null) {
            guestDoorList = reloadGuestDoors();
        }
        bleMac = bleMac.replace(":", "");
        for (GuestDoor data : guestDoorList) {
            if (data.getDoorLockBleMac().equals(bleMac)) {
                return data.getTempDoorLockUid();
            }
        }
        return "";
    }

    /**
     * No lazy load: a null cache counts as having no doors.
     */
    public static boolean hasDoorLocks() {
        if (doorLockList != null && doorLockList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Loads the cache if needed. Returns 0 if that load throws, otherwise the current size.
     */
    public static int getDoorLockCount() {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return 0;
        }
        return doorLockList.size();
    }

    /**
     * Same bounds rule as getGuestGroupAt, over the sorted group cache.
     */
    public static GroupInfo getGroupAt(int idx) {
        if (groupList == null) {
            groupList = reloadGroups();
        }
        if (idx >= groupList.size()) {
            return null;
        }
        return groupList.get(idx);
    }

    /**
     * A bridge is added when any door in the group has a bridge uid equal to that bridge's uid.
     */
    public static ArrayList<BridgeInfo> getBridgesByGroup(String groupUid) {
        ArrayList<BridgeInfo> bridgeList = new ArrayList<>();
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return bridgeList;
        }
        // Each bridge is tested against every door, so the cost is bridges times doors. The result
        // keeps wifiBridgeList order and lists each bridge at most once, because the inner loop
        // breaks on the first match.
        for (BridgeInfo bridge : wifiBridgeList) {
            boolean matched = false;
            for (DeviceInfo data : doorLockList) {
                // Every cached door needs a non-null group uid for this equals call.
                if (data.getGroupUid().equals(groupUid)) {
                    if (!TextUtils.isEmpty(data.getBridgeUid()) && data.getBridgeUid().equals(bridge.getBridgeUid())) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                bridgeList.add(bridge);
            }
        }

        return bridgeList;
    }

    /**
     * Clears the cache and refills it on a joined worker thread. It returns the same list
     * instance, so any earlier reference sees the new contents. With no database, the list is left
     * empty.
     */
    public static ArrayList<DeviceInfo> reloadDoorLocks() {
        if (doorLockList == null) {
            doorLockList = new ArrayList<>();
        }
        doorLockList.clear();
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::loadDoorLockRecords);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return doorLockList;
    }

    /**
     * Returns the first cached door with the uid, or null when none matches or loading throws.
     */
    public static DeviceInfo findDoorLock(String doorLockUid) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return null;
        }

        for (DeviceInfo data : doorLockList) {
            if (data.getDoorLockUid().equals(doorLockUid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Colons are removed on both sides, but the comparison is case-sensitive. For example,
     * "aa:bb:cc:dd:ee:ff" does not match a stored "AABBCCDDEEFF".
     */
    public static DeviceInfo findDoorLockByMac(String bleMac) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return null;
        }

        for (DeviceInfo data : doorLockList) {
            if (data.getBleMac().replace(":", "").equals(bleMac.replace(":", ""))) {
                return data;
            }
        }
        return null;
    }

    /**
     * There is no lazy load. The first cached door with the model decides: the result is true only
     * when its schedule-pin type is 1.
     */
    public static boolean supportsDoorModel(String doorModel) {
        if (doorLockList == null) {
            return false;
        }
        for (DeviceInfo data : doorLockList) {
            if (data.getModel().equals(doorModel)) {
                return data.getFeatureSchedulePinType() == 1;
            }
        }
        return false;
    }

    /**
     * Removes the first guest group with the uid from the cache and deletes its row, waiting for
     * the delete. A failed lazy load returns quietly.
     */
    public static void removeGuestGroup(String groupUid) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            return;
        }
        new StringBuilder().append("removeGuestGroup groupUid : ").append(groupUid);
        for (GroupInfo data : guestGroupList) {
            if (data.getGroupUid().equals(groupUid)) {
                new StringBuilder().append("removeGuestGroup groupName : ").append(data.getGroupName());
                guestGroupList.remove(data);
                try {
                    Thread thread = new Thread(() -> deleteGuestGroupRecord(groupUid));
                    thread.start();
                    thread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Removes the guest door with the temporary uid and its row. If no other guest door still uses
     * its group, the guest group goes too. For example, doors X and Y in group G: removing X keeps
     * G, and removing Y afterwards removes G.
     */
    public static void removeGuestDoorByTmpUid(String tmpDoorLockUid) {
        if (guestDoorList == null) {
            guestDoorList = reloadGuestDoors();
        }
        String targetDoorLockGroupUid = "";
        for (GuestDoor data : guestDoorList) {
            if (data.getTempDoorLockUid().equals(tmpDoorLockUid)) {
                targetDoorLockGroupUid = data.getDoorLockGroupUid();
                guestDoorList.remove(data);
                deleteGuestDoorAsync(data);
                new StringBuilder().append("removeGuestDoor tmpDoorLockUid : ").append(tmpDoorLockUid);
                break;
            }
        }
        // Stays true only when no remaining guest door has the removed door's group uid.
        boolean removedGroupFlag = true;
        for (GuestDoor data : guestDoorList) {
            if (data.getDoorLockGroupUid().equals(targetDoorLockGroupUid)) {
                new StringBuilder().append("removeGuestDoor getDoorLockGroupUid(remove) : ").append(targetDoorLockGroupUid);
                removedGroupFlag = false;
                break;
            }
        }
        // The empty-string check skips the group step when no door matched the temporary uid.
        if (removedGroupFlag && !targetDoorLockGroupUid.equals("")) {
            removeGuestGroup(targetDoorLockGroupUid);
        }
    }

    /**
     * Collects the guest uids of all doors with the invitation code first, then removes one list
     * entry and row per uid. This way guestDoorList is not changed while the first loop iterates
     * it. Guest groups are left as they are.
     */
    public static void removeGuestDoorsByInvitation(String invitationCode) {
        if (guestDoorList == null) {
            guestDoorList = reloadGuestDoors();
        }
        new StringBuilder().append("removeGuestDoor invitationCode : ").append(invitationCode);
        ArrayList<String> doorLockGuestUidList = new ArrayList<>();
        for (GuestDoor data : guestDoorList) {
            if (data.getInvitationCode().equals(invitationCode)) {
                String doorLockGuestUid = data.getDoorLockGuestUid();
                doorLockGuestUidList.add(doorLockGuestUid);
                new StringBuilder().append("removeGuestDoor doorLockGuestUid : ").append(doorLockGuestUid);
            }
        }
        for (String doorLockGuestUid : doorLockGuestUidList) {
            for (GuestDoor data : guestDoorList) {
                if (data.getDoorLockGuestUid().equals(doorLockGuestUid)) {
                    new StringBuilder().append("removeGuestDoor doorLockGuestUid(remove) : ").append(doorLockGuestUid);
                    guestDoorList.remove(data);
                    deleteGuestDoorAsync(data);
                    break;
                }
            }
        }
    }

    /**
     * Both addresses are stripped of colons and upper-cased, so format and case do not matter. A
     * hit of any age counts.
     */
    public static boolean isDoorInScan(String bleMac) {
        if (scanResultList == null) {
            return false;
        }
        bleMac = bleMac.replace(":", "").toUpperCase();
        for (ScanResult data : scanResultList) {
            if (data.getDevice().getAddress().replace(":", "").toUpperCase().equals(bleMac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the hit's elapsed-realtime timestamp to wall-clock time (now minus elapsedRealtime
     * plus timestampNanos/1e6) and compares it with now. Example: now 1,000,000 ms, elapsed
     * 400,000 ms, timestamp 350,000,000,000 ns gives 950,000 ms, a 50 s difference, so the result
     * is true. Only the first entry with the address is checked.
     */
    public static boolean isDoorRecentlyScanned(String bleMac) {
        if (scanResultList == null) {
            return false;
        }
        bleMac = bleMac.replace(":", "").toUpperCase();
        for (ScanResult data : scanResultList) {
            if (data.getDevice().getAddress().replace(":", "").toUpperCase().equals(bleMac)) {
                long timeStamp = System.currentTimeMillis() - SystemClock.elapsedRealtime() + (data.getTimestampNanos() / 1000000L);
                Date scanDate = new Date(timeStamp);
                Date currentDate = new Date(System.currentTimeMillis());
                long diffInMillisec = currentDate.getTime() - scanDate.getTime();
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillisec);
                // toSeconds truncates, so 60.9 s counts as 60 and still as recent, while 61 s does
                // not.
                if (diffInSec <= 60) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Colons are stripped from the argument only, and the comparison with the stored MAC is exact
     * and case-sensitive. Returns null when nothing matches or loading throws.
     */
    public static String getDoorLockUid(String bleMac) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return null;
        }

        bleMac = bleMac.replace(":", "");
        for (DeviceInfo data : doorLockList) {
            if (data.getBleMac().equals(bleMac)) {
                return data.getDoorLockUid();
            }
        }
        return null;
    }

    /**
     * Deletes the guest door row on a worker thread and waits for it.
     */
    public static void deleteGuestDoorAsync(GuestDoor guestDoor) {
        try {
            Thread thread = new Thread(() -> deleteGuestDoorRecord(guestDoor));
            thread.start();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the reload methods, it does not clear the list before loading. Callers here invoke it
     * only when the cache is null, so the list it fills starts empty.
     */
    public static ArrayList<BridgeInfo> loadWifiBridgeList() {
        if (wifiBridgeList == null) {
            wifiBridgeList = new ArrayList<>();
        }

        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::loadWifiBridgeRecords);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return wifiBridgeList;
    }

    /**
     * Clears groupList, refills it from the table and sorts it by name, waiting for the worker.
     */
    public static ArrayList<GroupInfo> reloadGroups() {
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        groupList.clear();
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::loadGroupRecords);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return groupList;
    }

    /**
     * Clears userList and refills it from the user table, waiting for the worker.
     */
    public static ArrayList<UserProfile> reloadUsers() {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        userList.clear();
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::loadUserRecords);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return userList;
    }

    /**
     * Clears guestDoorList and refills it from the guest access table, waiting for the worker.
     */
    public static ArrayList<GuestDoor> reloadGuestDoors() {
        if (guestDoorList == null) {
            guestDoorList = new ArrayList<>();
        }
        guestDoorList.clear();
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::loadGuestDoorRecords);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return guestDoorList;
    }

    /**
     * Clears guestGroupList and refills it from the guest group table, waiting for the worker.
     */
    public static ArrayList<GroupInfo> reloadGuestGroups() {
        if (guestGroupList == null) {
            guestGroupList = new ArrayList<>();
        }
        guestGroupList.clear();
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::loadGuestGroupRecords);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return guestGroupList;
    }

    /**
     * Rebuilds the group table from the door cache: it wipes the table, inserts one group row per
     * door, then rereads groups. Example: doors in groups A, A and B give three inserts over two
     * uids. Groups with no door vanish, and each group's name comes from its doors.
     */
    public static void reloadAllDoorsAndGroups() {
        if (doorLockList == null) {
            doorLockList = reloadDoorLocks();
        }
        if (groupList == null) {
            groupList = reloadGroups();
        }
        // Clearing first is what removes groups whose doors were deleted or moved. Without it,
        // stale groups would be reread.
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::clearGroupTable);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (DeviceInfo data : doorLockList) {
            saveDoorGroupAsync(data);
        }
        groupList = reloadGroups();
    }

    /**
     * Inserts each server door on its own worker thread, joined before the next one starts. An
     * interrupt skips the remaining doors.
     */
    public static void updateDoorLockEntries(List<DoorLockInfo> doorInfoList) {
        if (doorInfoList == null) {
            return;
        }
        try {
            for (DoorLockInfo data : doorInfoList) {
                Thread thread = new Thread(() -> insertDoorLockFromApi(data));
                thread.start();
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The catch is inside the loop, so an interrupt only skips waiting for one door and the loop
     * continues.
     */
    public static void insertDoorGroups(List<DoorLockInfo> doorInfoList) {
        if (doorInfoList == null) {
            return;
        }
        for (DoorLockInfo doorLockInfo : doorInfoList) {
            try {
                Thread thread = new Thread(() -> insertApiDoorGroup(doorLockInfo));
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flattens server invitations into guest doors. Each door access item takes the invitation's
     * code, schedule, weekdays, name, picture and link, and only allowed items are kept. The
     * result replaces the guest door cache via setGuestDoorList. A null list argument throws
     * NullPointerException.
     */
    public static void setGuestDataFromServer(ArrayList<GuestInvitation> guestDataNewList) {
        ArrayList<GuestDoor> guestDoorInfoList = new ArrayList<>();
        for (GuestInvitation info : guestDataNewList) {
            for (DoorLockAccess data : info.getDoorLockGuestItems()) {
                GuestDoor newInfo = new GuestDoor();
                newInfo.setDoorLockGuestUid(data.getDoorLockGuestUid());
                newInfo.setTempDoorLockUid(data.getDoorLockUid());
                newInfo.setDoorLockVendor(data.getDoorLockVendor());
                newInfo.setDoorLockModel(data.getDoorLockModel());
                newInfo.setDoorLockName(data.getDoorLockName());
                newInfo.setDoorLockBleMac(data.getDoorLockFeatureAdvBleMac());
                newInfo.setDoorLockFeatureFlag(data.getDoorLockFeatureFlag());
                newInfo.setFeatureAdvBleMac(data.getDoorLockFeatureAdvBleMac());
                newInfo.setFeatureGenerationNo(data.getDoorLockFeatureGenerationNo());
                newInfo.setFeatureSlotCount(data.getDoorLockFeatureSlotCount());
                newInfo.setFeatureOtpType(data.getDoorLockFeatureOtpType());
                newInfo.setFeatureSchedulePinType(data.getDoorLockFeatureSchedulePinType());
                newInfo.setFeatureRFCardType(data.getDoorLockFeatureRFCardType());
                newInfo.setFeatureFingerprintType(data.getDoorLockFeatureFingerprintType());
                newInfo.setFeatureRemoconType(data.getDoorLockFeatureRemoconType());
                newInfo.setFeatureZwaveType(data.getDoorLockFeatureZwaveType());
                newInfo.setDoorLockGroupUid(data.getDoorLockGroupUid());
                newInfo.setDoorLockGroupName(data.getDoorLockGroupName());
                // Overwrites the BLE MAC set from the advertising MAC a few lines above. This
                // later value is the one stored.
                newInfo.setDoorLockBleMac(data.getDoorLockBleMac());
                newInfo.setPinCode(data.getPinCode());
                newInfo.setAllowed(data.isAllowed());
                newInfo.setPinCodeLink(data.getPinCodeLink());
                newInfo.setInvitationCode(info.getInvitationCode());
                newInfo.setAllowedTimeFrom(info.getAllowedTimeFrom());
                newInfo.setAllowedTimeTo(info.getAllowedTimeTo());
                newInfo.setAllowedWeekSun(info.isAllowedSun());
                newInfo.setAllowedWeekMon(info.isAllowedMon());
                newInfo.setAllowedWeekTue(info.isAllowedTue());
                newInfo.setAllowedWeekWed(info.isAllowedWed());
                newInfo.setAllowedWeekThu(info.isAllowedThu());
                newInfo.setAllowedWeekFri(info.isAllowedFri());
                newInfo.setAllowedWeekSat(info.isAllowedSat());
                newInfo.setName(info.getName());
                newInfo.setPicUrl(info.getPicUrl());
                newInfo.setInvitationLink(info.getInvitationLink());

                // Items that are not allowed are built but dropped, so they never reach the cache
                // or table.
                if (data.isAllowed()) {
                    guestDoorInfoList.add(newInfo);
                }
            }
        }
        setGuestDoorList(guestDoorInfoList);
    }

    /**
     * Replaces the guest door cache and inserts a row per door without clearing the table first.
     * Each door's group is then added or renamed through addGuestGroupForDoor. Guest groups from
     * earlier data are kept.
     */
    public static void setGuestDoorList(ArrayList<GuestDoor> guestDoorInfoList) {
        if (guestDoorList == null) {
            guestDoorList = new ArrayList<>();
        }
        if (guestGroupList == null) {
            guestGroupList = new ArrayList<>();
        }
        guestDoorList.clear();
        guestDoorList.addAll(guestDoorInfoList);
        for (GuestDoor data : guestDoorInfoList) {
            saveGuestDoorAsync(data);
            addGuestGroupForDoor(data);
        }
    }

    /**
     * Checks run in order: fine-location permission (API 23+), at least one cached door, no scan
     * already running, an enabled adapter with a scanner, and location services on (API 23+). A
     * failed check returns silently. The only exception is having no cached door, which calls
     * stopBleScan.
     */
    public static void startBleScan(final Context context) {
        final boolean isLocationEnabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // There is no lazy load here. A null or empty door cache stops scanning instead.
        if (doorLockList != null && doorLockList.size() > 0) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            new StringBuilder().append("isScanningFlag = ").append(isScanning);
            if (isScanning) {
                return;
            }
            // A new main-looper handler is created on each start, and stopBleScan and
            // stopScanAndScheduleRescan use whichever one is current.
            handler = new Handler(Looper.getMainLooper());
            // The application context is kept rather than the caller's, because rescanBle uses it
            // after the caller may be gone.
            appContext = context.getApplicationContext();
            BluetoothLeScanner bluetoothLeScanner;
            final boolean isEnabled;
            // getDefaultAdapter returns null where Bluetooth is absent. The resulting exception is
            // caught and no scan starts.
            try {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                isEnabled = bluetoothAdapter.isEnabled();
            } catch (Exception e) {
                return;
            }

            if (isEnabled && bluetoothLeScanner != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
                    isLocationEnabled = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
                    if (!isLocationEnabled) {
                        return;
                    }
                }
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                // A null filter list scans all devices; scanCallback keeps only names starting
                // with KW_ or EvsaTo.
                bluetoothLeScanner.startScan(null, scanSettings, scanCallback);
                // Ends this scan window after 10 seconds. stopScanAndScheduleRescan then decides
                // whether to rescan.
                handler.postDelayed(stopScanRunnable, 10 * 1000L);
                // The flags are set only after startScan was called, so a failed precondition
                // leaves isScanning false.
                isScanning = true;
                isScanStopped = false;
            }
        } else {
            stopBleScan();
        }
    }

    /**
     * Sets isScanStopped first, so a stopScanRunnable that is still pending stops the scan without
     * posting a rescan. It then cancels any pending rescan, stops the scan and drops appContext.
     * isScanning is reset only when a scanner was obtained.
     */
    public static void stopBleScan() {
        isScanStopped = true;
        if (handler != null) {
            handler.removeCallbacks(rescanRunnable);
        }
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(scanCallback);
                isScanning = false;
                isScanStopped = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appContext = null;
    }

    /**
     * Runs on the main thread 20 seconds after a stop. It restarts the scan with the kept context
     * unless scanning was stopped meanwhile.
     */
    public static void rescanBle() {
        new StringBuilder().append("handler rescan : ").append(!isScanStopped);
        if (!isScanStopped) {
            startBleScan(appContext);
        }
    }

    /**
     * Ends a scan window. While scanning has not been stopped, it posts a rescan 20 seconds later,
     * giving a cycle of 10 seconds on and 20 seconds off.
     */
    public static void stopScanAndScheduleRescan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
            isScanning = false;
        }
        if (!isScanStopped) {
            handler.postDelayed(rescanRunnable, 20 * 1000L);
        }
    }

    /**
     * Index at or past the end gives null. Returns null if the lazy load throws.
     */
    public static DeviceInfo getDoorLockAt(int idx) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return null;
        }
        if (idx >= doorLockList.size()) {
            return null;
        }
        return doorLockList.get(idx);
    }

    /**
     * Records a scan hit only when its address matches a cached door's BLE MAC. With an empty
     * cache it does nothing.
     */
    public static void handleScanResult(ScanResult scanResult) {
        try {
            if (doorLockList == null) {
                doorLockList = reloadDoorLocks();
            }
        } catch (Exception e) {
            return;
        }
        if (doorLockList.size() <= 0) {
            return;
        }

        String deviceName = scanResult.getDevice().getName();

        long timeStamp = System.currentTimeMillis() - SystemClock.elapsedRealtime() + (scanResult.getTimestampNanos() / 1000000L);

        String deviceMac01 = scanResult.getDevice().getAddress();

        for (DeviceInfo data : doorLockList) {
            String deviceMac02 = data.getBleMac();
            deviceMac02 = deviceMac02.replace(":", "").toUpperCase();

            // This match ignores colons and case. The inner loop below compares raw address
            // strings instead.
            if (deviceMac02.equals(scanResult.getDevice().getAddress().replace(":", "").toUpperCase())) {
                // Only an existing entry with the same raw address and an earlier timestamp is
                // replaced. Otherwise, including an equal or later stored timestamp, the hit is
                // appended below.
                for (ScanResult result : scanResultList) {
                    if (result.getDevice().getAddress().equals(deviceMac01) && result.getTimestampNanos() < scanResult.getTimestampNanos()) {
                        int index = scanResultList.indexOf(result);
                        // set does not change the list's structure, so the iterator stays valid,
                        // and the return ends the method at once.
                        scanResultList.set(index, scanResult);
                        new StringBuilder().append("ScanKayWe Add :  ").append(deviceName).append("(").append(deviceMac01)
                                .append(") count = ").append(scanResultList.size()).append(" ")
                                .append(SimpleDateFormat.getDateTimeInstance().format(timeStamp));

                        return;
                    }
                }
                // break stops after the first door with this MAC, so one hit is added at most
                // once.
                scanResultList.add(scanResult);
                break;
            }
        }
    }

    /**
     * Renames the first cached bridge with the uid and waits for its row update. The update is
     * skipped when database is null.
     */
    public static void renameWifiBridge(String bridgeUid, String bridgeName) {
        try {
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return;
        }
        for (BridgeInfo data : wifiBridgeList) {
            if (data.getBridgeUid().equals(bridgeUid)) {
                data.setName(bridgeName);
                if (database != null) {
                    try {
                        Thread thread = new Thread(() -> updateBridgeRecord(data));
                        thread.start();
                        thread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Maps a server door to the cache model. The guest-door flag is not set, so it keeps
     * DeviceInfo's default.
     */
    public static DeviceInfo toDeviceInfo(DoorLockInfo doorLockInfo) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDoorLockUid(doorLockInfo.getDoorLockUid());
        deviceInfo.setName(doorLockInfo.getName());
        deviceInfo.setBleMac(doorLockInfo.getBleMac());
        deviceInfo.setGroupUid(doorLockInfo.getGroupUid());
        deviceInfo.setGroupName(doorLockInfo.getGroupName());
        deviceInfo.setBridgeUid(doorLockInfo.getBridgeUid());
        deviceInfo.setSerialNo(doorLockInfo.getSerialNo());

        deviceInfo.setFeatureFlag(doorLockInfo.getFeatureFlag());
        deviceInfo.setModel(doorLockInfo.getModel());
        deviceInfo.setVendor(doorLockInfo.getVendor());
        deviceInfo.setCountryCode(doorLockInfo.getCountryCode());
        deviceInfo.setFeatureAdvBleMac(doorLockInfo.getFeatureAdvBleMac());
        deviceInfo.setFeatureGenerationNo(doorLockInfo.getFeatureGenerationNo());
        deviceInfo.setFeatureSlotCount(doorLockInfo.getFeatureSlotCount());
        deviceInfo.setFeatureOtpType(doorLockInfo.getFeatureOtpType());
        deviceInfo.setFeatureSchedulePinType(doorLockInfo.getFeatureSchedulePinType());
        deviceInfo.setFeatureRFCardType(doorLockInfo.getFeatureRFCardType());
        deviceInfo.setFeatureFingerprintType(doorLockInfo.getFeatureFingerprintType());
        deviceInfo.setFeatureRemoconType(doorLockInfo.getFeatureRemoconType());
        deviceInfo.setFeatureZwaveType(doorLockInfo.getFeatureZwaveType());
        deviceInfo.setFeatureSupportMasterPin(doorLockInfo.isFeatureSupportMasterPin());
        deviceInfo.setFeatureConfigType(doorLockInfo.getFeatureConfigType());
        deviceInfo.setImagePath(doorLockInfo.getImagePath());

        return deviceInfo;
    }

    /**
     * Maps a stored door row to the cache model, including the guest-door flag.
     */
    public static DeviceInfo toDeviceInfoFromDb(app.doorlock.db.DoorLockInfo dbRecord) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDoorLockUid(dbRecord.getDoorLockUid());
        deviceInfo.setBridgeUid(dbRecord.getBridgeUid());
        deviceInfo.setBleMac(dbRecord.getBleMac());
        deviceInfo.setVendor(dbRecord.getVendor());
        deviceInfo.setGroupUid(dbRecord.getGroupUid());
        deviceInfo.setGroupName(dbRecord.getGroupName());
        deviceInfo.setSerialNo(dbRecord.getSerialNo());
        deviceInfo.setName(dbRecord.getName());
        deviceInfo.setCountryCode(dbRecord.getCountryCode());
        deviceInfo.setModel(dbRecord.getModel());
        deviceInfo.setFeatureFlag(dbRecord.getFeatureFlag());
        deviceInfo.setGuestDoor(dbRecord.isGuestDoor());
        deviceInfo.setFeatureAdvBleMac(dbRecord.getFeatureAdvBleMac());
        deviceInfo.setFeatureGenerationNo(dbRecord.getFeatureGenerationNo());
        deviceInfo.setFeatureSlotCount(dbRecord.getFeatureSlotCount());
        deviceInfo.setFeatureOtpType(dbRecord.getFeatureOtpType());
        deviceInfo.setFeatureSchedulePinType(dbRecord.getFeatureSchedulePinType());
        deviceInfo.setFeatureRFCardType(dbRecord.getFeatureRFCardType());
        deviceInfo.setFeatureFingerprintType(dbRecord.getFeatureFingerprintType());
        deviceInfo.setFeatureRemoconType(dbRecord.getFeatureRemoconType());
        deviceInfo.setFeatureZwaveType(dbRecord.getFeatureZwaveType());
        deviceInfo.setFeatureSupportMasterPin(dbRecord.isFeatureSupportMasterPin());
        deviceInfo.setFeatureConfigType(dbRecord.getFeatureConfigType());
        deviceInfo.setImagePath(dbRecord.getImagePath());
        return deviceInfo;
    }

    /**
     * Maps a cached door to a row for insert, update and delete. The guest-door flag is not
     * copied.
     */
    public static app.doorlock.db.DoorLockInfo toDoorLockRecord(DeviceInfo deviceInfo) {
        app.doorlock.db.DoorLockInfo dbRecord = new app.doorlock.db.DoorLockInfo();
        dbRecord.setDoorLockUid(deviceInfo.getDoorLockUid());
        dbRecord.setName(deviceInfo.getName());
        dbRecord.setBleMac(deviceInfo.getBleMac());
        dbRecord.setGroupUid(deviceInfo.getGroupUid());
        dbRecord.setGroupName(deviceInfo.getGroupName());
        dbRecord.setBridgeUid(deviceInfo.getBridgeUid());
        dbRecord.setSerialNo(deviceInfo.getSerialNo());
        dbRecord.setFeatureFlag(deviceInfo.getFeatureFlag());
        dbRecord.setModel(deviceInfo.getModel());
        dbRecord.setVendor(deviceInfo.getVendor());
        dbRecord.setCountryCode(deviceInfo.getCountryCode());
        dbRecord.setFeatureAdvBleMac(deviceInfo.getFeatureAdvBleMac());
        dbRecord.setFeatureGenerationNo(deviceInfo.getFeatureGenerationNo());
        dbRecord.setFeatureSlotCount(deviceInfo.getFeatureSlotCount());
        dbRecord.setFeatureOtpType(deviceInfo.getFeatureOtpType());
        dbRecord.setFeatureSchedulePinType(deviceInfo.getFeatureSchedulePinType());
        dbRecord.setFeatureRFCardType(deviceInfo.getFeatureRFCardType());
        dbRecord.setFeatureFingerprintType(deviceInfo.getFeatureFingerprintType());
        dbRecord.setFeatureRemoconType(deviceInfo.getFeatureRemoconType());
        dbRecord.setFeatureZwaveType(deviceInfo.getFeatureZwaveType());
        dbRecord.setFeatureSupportMasterPin(deviceInfo.isFeatureSupportMasterPin());
        dbRecord.setFeatureConfigType(deviceInfo.getFeatureConfigType());
        dbRecord.setImagePath(deviceInfo.getImagePath());
        return dbRecord;
    }

    /**
     * Copies the five user fields into a row for updateUserRecord.
     */
    public static UserInfo toUserInfo(UserProfile userInfoDto) {
        UserInfo dbRecord = new UserInfo();
        dbRecord.setImagePath(userInfoDto.getImagePath());
        dbRecord.setAccount(userInfoDto.getAccount());
        dbRecord.setUserUid(userInfoDto.getUserUid());
        dbRecord.setLang(userInfoDto.getLang());
        dbRecord.setName(userInfoDto.getName());
        return dbRecord;
    }

    /**
     * Builds a cached group from a server door's group uid and name with the given guest mode.
     */
    public static GroupInfo toGroupInfo(DoorLockInfo doorLockInfo, boolean guestMode) {
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setGroupUid(doorLockInfo.getGroupUid());
        groupInfo.setGroupName(doorLockInfo.getGroupName());
        groupInfo.setGuestMode(guestMode);
        return groupInfo;
    }

    /**
     * Row form of toGroupInfo, used by insertApiDoorGroup with guest mode false.
     */
    public static app.doorlock.db.GroupInfo toGroupRecord(DoorLockInfo doorLockInfo, boolean guestMode) {
        app.doorlock.db.GroupInfo dbRecord = new app.doorlock.db.GroupInfo();
        dbRecord.setGroupUid(doorLockInfo.getGroupUid());
        dbRecord.setGroupName(doorLockInfo.getGroupName());
        dbRecord.setGuestMode(guestMode);
        return dbRecord;
    }

    /**
     * Copies uid, name and serial number from a bridge device into the cache model.
     */
    public static BridgeInfo toBridgeInfo(BridgeDevice wiFiBridgeInfo) {
        BridgeInfo bridgeInfo = new BridgeInfo();
        bridgeInfo.setBridgeUid(wiFiBridgeInfo.getBridgeUid());
        bridgeInfo.setName(wiFiBridgeInfo.getName());
        bridgeInfo.setSerialNo(wiFiBridgeInfo.getSerialNo());
        return bridgeInfo;
    }

    /**
     * Copies the same three bridge fields into a database row.
     */
    public static app.doorlock.db.BridgeInfo toBridgeRecord(BridgeDevice wiFiBridgeInfo) {
        app.doorlock.db.BridgeInfo bridgeInfo = new app.doorlock.db.BridgeInfo();
        bridgeInfo.setBridgeUid(wiFiBridgeInfo.getBridgeUid());
        bridgeInfo.setName(wiFiBridgeInfo.getName());
        bridgeInfo.setSerialNo(wiFiBridgeInfo.getSerialNo());
        return bridgeInfo;
    }

    /**
     * Maps a guest door to its row, including invitation status. setGuestDataFromServer never sets
     * that status, so rows from server data carry GuestDoor's default.
     */
    public static GuestAccessableDoorLockInfo toGuestAccessRecord(GuestDoor guestDoorInfo) {
        GuestAccessableDoorLockInfo dbRecord = new GuestAccessableDoorLockInfo();
        dbRecord.setDoorLockGuestUid(guestDoorInfo.getDoorLockGuestUid());
        dbRecord.setTempDoorLockUid(guestDoorInfo.getTempDoorLockUid());
        dbRecord.setDoorLockVendor(guestDoorInfo.getDoorLockVendor());
        dbRecord.setDoorLockModel(guestDoorInfo.getDoorLockModel());
        dbRecord.setDoorLockName(guestDoorInfo.getDoorLockName());
        dbRecord.setDoorLockBleMac(guestDoorInfo.getDoorLockBleMac());
        dbRecord.setDoorLockFeatureFlag(guestDoorInfo.getDoorLockFeatureFlag());
        dbRecord.setFeatureAdvBleMac(guestDoorInfo.getFeatureAdvBleMac());
        dbRecord.setFeatureGenerationNo(guestDoorInfo.getFeatureGenerationNo());
        dbRecord.setFeatureSlotCount(guestDoorInfo.getFeatureSlotCount());
        dbRecord.setFeatureOtpType(guestDoorInfo.getFeatureOtpType());
        dbRecord.setFeatureSchedulePinType(guestDoorInfo.getFeatureSchedulePinType());
        dbRecord.setFeatureRFCardType(guestDoorInfo.getFeatureRFCardType());
        dbRecord.setFeatureFingerprintType(guestDoorInfo.getFeatureFingerprintType());
        dbRecord.setFeatureRemoconType(guestDoorInfo.getFeatureRemoconType());
        dbRecord.setFeatureZwaveType(guestDoorInfo.getFeatureZwaveType());
        dbRecord.setFeatureSupportMasterPin(guestDoorInfo.isFeatureSupportMasterPin());
        dbRecord.setFeatureConfigType(guestDoorInfo.getFeatureConfigType());
        dbRecord.setAllowedTimeFrom(guestDoorInfo.getAllowedTimeFrom());
        dbRecord.setAllowedTimeTo(guestDoorInfo.getAllowedTimeTo());
        dbRecord.setAllowedWeekSun(guestDoorInfo.isAllowedWeekSun());
        dbRecord.setAllowedWeekMon(guestDoorInfo.isAllowedWeekMon());
        dbRecord.setAllowedWeekTue(guestDoorInfo.isAllowedWeekTue());
        dbRecord.setAllowedWeekWed(guestDoorInfo.isAllowedWeekWed());
        dbRecord.setAllowedWeekThu(guestDoorInfo.isAllowedWeekThu());
        dbRecord.setAllowedWeekFri(guestDoorInfo.isAllowedWeekFri());
        dbRecord.setAllowedWeekSat(guestDoorInfo.isAllowedWeekSat());
        dbRecord.setPinCode(guestDoorInfo.getPinCode());
        dbRecord.setName(guestDoorInfo.getName());
        dbRecord.setPicUrl(guestDoorInfo.getPicUrl());
        dbRecord.setDoorLockGroupUid(guestDoorInfo.getDoorLockGroupUid());
        dbRecord.setDoorLockGroupName(guestDoorInfo.getDoorLockGroupName());
        dbRecord.setAllowed(guestDoorInfo.isAllowed());
        dbRecord.setPinCodeLink(guestDoorInfo.getPinCodeLink());
        dbRecord.setInvitationLink(guestDoorInfo.getInvitationLink());
        dbRecord.setInvitationStatus(guestDoorInfo.getInvitationStatus());
        dbRecord.setInvitationCode(guestDoorInfo.getInvitationCode());
        return dbRecord;
    }

    /**
     * Inverse of toGuestAccessRecord, restoring every field the row keeps.
     */
    public static GuestDoor toGuestDoor(GuestAccessableDoorLockInfo dbRecord) {
        GuestDoor guestDoorInfo = new GuestDoor();
        guestDoorInfo.setDoorLockGuestUid(dbRecord.getDoorLockGuestUid());
        guestDoorInfo.setTempDoorLockUid(dbRecord.getTempDoorLockUid());
        guestDoorInfo.setDoorLockVendor(dbRecord.getDoorLockVendor());
        guestDoorInfo.setDoorLockModel(dbRecord.getDoorLockModel());
        guestDoorInfo.setDoorLockName(dbRecord.getDoorLockName());
        guestDoorInfo.setDoorLockBleMac(dbRecord.getDoorLockBleMac());
        guestDoorInfo.setDoorLockFeatureFlag(dbRecord.getDoorLockFeatureFlag());
        guestDoorInfo.setFeatureAdvBleMac(dbRecord.getFeatureAdvBleMac());
        guestDoorInfo.setFeatureGenerationNo(dbRecord.getFeatureGenerationNo());
        guestDoorInfo.setFeatureSlotCount(dbRecord.getFeatureSlotCount());
        guestDoorInfo.setFeatureOtpType(dbRecord.getFeatureOtpType());
        guestDoorInfo.setFeatureSchedulePinType(dbRecord.getFeatureSchedulePinType());
        guestDoorInfo.setFeatureRFCardType(dbRecord.getFeatureRFCardType());
        guestDoorInfo.setFeatureFingerprintType(dbRecord.getFeatureFingerprintType());
        guestDoorInfo.setFeatureRemoconType(dbRecord.getFeatureRemoconType());
        guestDoorInfo.setFeatureZwaveType(dbRecord.getFeatureZwaveType());
        guestDoorInfo.setFeatureSupportMasterPin(dbRecord.isFeatureSupportMasterPin());
        guestDoorInfo.setFeatureConfigType(dbRecord.getFeatureConfigType());
        guestDoorInfo.setAllowedTimeFrom(dbRecord.getAllowedTimeFrom());
        guestDoorInfo.setAllowedTimeTo(dbRecord.getAllowedTimeTo());
        guestDoorInfo.setAllowedWeekSun(dbRecord.isAllowedWeekSun());
        guestDoorInfo.setAllowedWeekMon(dbRecord.isAllowedWeekMon());
        guestDoorInfo.setAllowedWeekTue(dbRecord.isAllowedWeekTue());
        guestDoorInfo.setAllowedWeekWed(dbRecord.isAllowedWeekWed());
        guestDoorInfo.setAllowedWeekThu(dbRecord.isAllowedWeekThu());
        guestDoorInfo.setAllowedWeekFri(dbRecord.isAllowedWeekFri());
        guestDoorInfo.setAllowedWeekSat(dbRecord.isAllowedWeekSat());
        guestDoorInfo.setPinCode(dbRecord.getPinCode());
        guestDoorInfo.setName(dbRecord.getName());
        guestDoorInfo.setPicUrl(dbRecord.getPicUrl());
        guestDoorInfo.setDoorLockGroupUid(dbRecord.getDoorLockGroupUid());
        guestDoorInfo.setDoorLockGroupName(dbRecord.getDoorLockGroupName());
        guestDoorInfo.setAllowed(dbRecord.isAllowed());
        guestDoorInfo.setPinCodeLink(dbRecord.getPinCodeLink());
        guestDoorInfo.setInvitationLink(dbRecord.getInvitationLink());
        guestDoorInfo.setInvitationStatus(dbRecord.getInvitationStatus());
        guestDoorInfo.setInvitationCode(dbRecord.getInvitationCode());
        return guestDoorInfo;
    }

    public static app.doorlock.db.DoorLockInfo toDoorLockRecordFromApi(DoorLockInfo api) {
        app.doorlock.db.DoorLockInfo dbRecord = new app.doorlock.db.DoorLockInfo();
        dbRecord.setDoorLockUid(api.getDoorLockUid());
        dbRecord.setName(api.getName());
        dbRecord.setBleMac(api.getBleMac());
        dbRecord.setGroupUid(api.getGroupUid());
        dbRecord.setGroupName(api.getGroupName());
        dbRecord.setBridgeUid(api.getBridgeUid());
        dbRecord.setSerialNo(api.getSerialNo());
        dbRecord.setFeatureFlag(api.getFeatureFlag());
        dbRecord.setModel(api.getModel());
        dbRecord.setVendor(api.getVendor());
        dbRecord.setCountryCode(api.getCountryCode());
        dbRecord.setFeatureAdvBleMac(api.getFeatureAdvBleMac());
        dbRecord.setFeatureGenerationNo(api.getFeatureGenerationNo());
        dbRecord.setFeatureSlotCount(api.getFeatureSlotCount());
        dbRecord.setFeatureOtpType(api.getFeatureOtpType());
        dbRecord.setFeatureSchedulePinType(api.getFeatureSchedulePinType());
        dbRecord.setFeatureRFCardType(api.getFeatureRFCardType());
        dbRecord.setFeatureFingerprintType(api.getFeatureFingerprintType());
        dbRecord.setFeatureRemoconType(api.getFeatureRemoconType());
        dbRecord.setFeatureZwaveType(api.getFeatureZwaveType());
        dbRecord.setFeatureSupportMasterPin(api.isFeatureSupportMasterPin());
        dbRecord.setFeatureConfigType(api.getFeatureConfigType());
        dbRecord.setImagePath(api.getImagePath());
        return dbRecord;
    }

    /**
     * Orders groups by name with case-sensitive String order, so "Zoo" sorts before "attic". A
     * null group or null name compares as -1.
     */
    public static class GroupNameComparator implements Comparator<GroupInfo> {
        @Override
        public int compare(GroupInfo bs1, GroupInfo bs2) {
            if (bs1 == null || bs2 == null) {
                return -1;
            }
            if (bs1.getGroupName() == null || bs2.getGroupName() == null) {
                return -1;
            }
            return bs1.getGroupName().compareTo(bs2.getGroupName());
        }
    }

    /**
     * Orders doors by name with case-sensitive String order. Both names must be non-null.
     */
    public static class DoorNameComparator implements Comparator<DeviceInfo> {
        @Override
        public int compare(DeviceInfo bs1, DeviceInfo bs2) {
            return bs1.getName().compareTo(bs2.getName());
        }
    }

}
