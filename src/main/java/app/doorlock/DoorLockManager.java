package app.doorlock;

import device.model.DoorLockInfoData;
import device.model.GroupInfoData;
import device.model.WifiBridgeInfo;

import app.model.DoorLockAccess;
import app.model.GuestInvitation;
import app.model.UserInfoData;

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

import bi.DoorActionNotifier;

import com.evsato.comm.buff.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k1.LocationUtils;

import app.doorlock2.BridgeDevice;

import app.doorlock.api.DoorLockInfo;

import app.doorlock.db.BridgeInfo;
import app.doorlock.db.DoorLockEvent;
import app.doorlock.db.DoorLockEventGuest;
import app.doorlock.db.DoorLockRecord;
import app.doorlock.db.GroupInfo;
import app.doorlock.db.GuestAccessableDoorLockInfo;
import app.doorlock.db.GuestGroupInfo;
import app.doorlock.db.UserInfo;

import yj.GuestDoor;

public class DoorLockManager {

    public static ArrayList<ScanResult> scanResultList = new ArrayList<>();
    public static boolean isScanning = false;
    public static boolean isScanStopped = false;
    public static AppDatabase database;

    public static ArrayList<DoorLockInfoData> doorLockList;
    public static ArrayList<GroupInfoData> groupList;
    public static ArrayList<GuestDoor> guestDoorList;
    public static ArrayList<GroupInfoData> guestGroupList;
    public static ArrayList<WifiBridgeInfo> wifiBridgeList;
    public static ArrayList<UserInfoData> userList;

    public static Handler handler;
    public static Context appContext;

    public static ScanCallback scanCallback = new ScanCallback() {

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
     * Kept in static fields so the same Runnable instances can be removed from the handler later.
     */
    public static Runnable rescanRunnable = DoorLockManager::rescanBle;

    public static Runnable stopScanRunnable = DoorLockManager::stopScanAndScheduleRescan;

    public static void initDatabase(Context context) {
        database = AppDatabase.getInstance(context);
    }

    /**
     * Appends to doorLockList without clearing it; loadDoorLockList clears it first. The result is
     * sorted by door name.
     */
    public static void loadDoorLockRecords() {
        List<DoorLockRecord> results = database.doorLockDao().getAll();
        if (results != null) {
            for (DoorLockRecord data : results) {
                DoorLockInfoData doorLockInfo = toDeviceInfoFromDb(data);
                doorLockList.add(doorLockInfo);
            }
            DoorNameComparator dataComparator = new DoorNameComparator();
            Collections.sort(doorLockList, dataComparator);
        }
    }

    /**
     * Appends to groupList and sorts by group name. The caller clears the list first.
     */
    public static void loadGroupRecords() {
        List<GroupInfo> results = database.groupInfoDao().getAll();
        for (GroupInfo data : results) {
            GroupInfoData info = new GroupInfoData();
            info.setGroupUid(data.getGroupUid());
            info.setGroupName(data.getGroupName());
            info.setGuestMode(data.isGuestMode());
            groupList.add(info);
            new StringBuilder().append("groupInfoData: ").append(info.getGroupName());
        }
        GroupNameComparator groupComparator = new GroupNameComparator();
        Collections.sort(groupList, groupComparator);
    }

    public static void loadGuestDoorRecords() {
        List<GuestAccessableDoorLockInfo> results = database.guestDoorDao().getAll();
        for (GuestAccessableDoorLockInfo data : results) {
            GuestDoor info = toGuestDoor(data);
            guestDoorList.add(info);
        }
    }

    public static void loadGuestGroupRecords() {
        List<GuestGroupInfo> results = database.guestGroupDao().getAll();
        if (results != null) {
            for (GuestGroupInfo data : results) {
                GroupInfoData info = new GroupInfoData();
                info.setGroupUid(data.getGroupUid());
                info.setGroupName(data.getGroupName());
                info.setGuestMode(data.isGuestMode());
                guestGroupList.add(info);
            }
        }
    }

    public static void loadWifiBridgeRecords() {
        List<BridgeInfo> results = database.bridgeInfoDao().getAll();
        if (results != null) {
            for (BridgeInfo data : results) {
                WifiBridgeInfo info = new WifiBridgeInfo();
                info.setBridgeUid(data.getBridgeUid());
                info.setName(data.getName());
                info.setSerialNo(data.getSerialNo());
                wifiBridgeList.add(info);
            }
        }
    }

    public static void loadUserRecords() {
        List<UserInfo> results = database.userInfoDao().getAll();
        for (UserInfo data : results) {
            UserInfoData info = new UserInfoData();
            info.setPicUrl(data.getPicUrl());
            info.setEmail(data.getEmail());
            info.setUserUid(data.getUserUid());
            info.setPhoneNumber(data.getPhoneNumber());
            info.setName(data.getName());

            userList.add(info);
            new StringBuilder().append("userInfoData: ").append(info.getUserUid());
        }
    }

    public static void resetDoorAndGroupRecords() {

        if (database != null) {
            try {
                // Each database call runs on a new thread and is joined at once. The caller blocks
                // until it finishes, but the database work itself never runs on the calling
                // thread.
                Thread thread = new Thread(DoorLockManager::clearDoorAndGroupTables);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public static void insertDoorLockRecordAsync(DoorLockInfoData doorLockInfo) {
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

    public static void updateDoorLockAsync(DoorLockInfoData doorLockInfo) {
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

    public static void saveDoorGroupAsync(DoorLockInfoData doorLockInfo) {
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
     * Adds the guest door's group to the cache and database once. If the group already exists,
     * only its cached name is updated; the database row is not.
     */
    public static void addGuestGroupForDoor(GuestDoor guestDoorLockInfo) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            return;
        }
        for (GroupInfoData info : guestGroupList) {
            if (info.getGroupUid().equals(guestDoorLockInfo.getDoorLockGroupUid())) {
                info.setGroupName(guestDoorLockInfo.getDoorLockGroupName());
                return;
            }
        }
        GroupInfoData info = new GroupInfoData();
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


    public static void saveUsers(List<UserInfoData> userInfoDataList) {
        if (userInfoDataList == null) {
            return;
        }
        try {
            for (UserInfoData userInfoData : userInfoDataList) {
                Thread thread = new Thread(() -> updateUserRecord(userInfoData));
                thread.start();
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void insertDoorLockRecord(DoorLockInfoData doorLockInfo) {
        DoorLockRecord dbRecord = toDoorLockRecord(doorLockInfo);
        database.doorLockDao().insert(dbRecord);
    }

    public static void removeDoorLockRecord(DoorLockInfoData doorLockInfo) {
        DoorLockRecord dbRecord = toDoorLockRecord(doorLockInfo);
        database.doorLockDao().delete(dbRecord);
    }

    public static void insertDeviceDoorGroup(DoorLockInfoData doorLockInfo) {
        GroupInfo dbRecord = new GroupInfo();
        dbRecord.setGroupUid(doorLockInfo.getGroupUid());
        dbRecord.setGroupName(doorLockInfo.getGroupName());
        dbRecord.setGuestMode(doorLockInfo.isGuestMode());
        database.groupInfoDao().insert(dbRecord);
    }

    public static void deleteDoorLockRecord(DoorLockInfoData doorLockInfo) {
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

    public static void insertGuestDoorRecord(GuestDoor guestDoorInfo) {
        GuestAccessableDoorLockInfo dbRecord = toGuestAccessRecord(guestDoorInfo);
        database.guestDoorDao().insert(dbRecord);
    }

    public static void insertGuestGroupRecord(GuestDoor guestDoorInfo) {
        GuestGroupInfo dbRecord = new GuestGroupInfo();
        dbRecord.setGroupUid(guestDoorInfo.getDoorLockGroupUid());
        dbRecord.setGroupName(guestDoorInfo.getDoorLockGroupName());
        dbRecord.setGuestMode(true);
        database.guestGroupDao().insert(dbRecord);
    }

    public static void updateDoorLockFields(DoorLockInfoData doorLockInfo) {
        DoorLockRecord dbRecord = toDoorLockRecord(doorLockInfo);
        database.doorLockDao().update(dbRecord);
    }

    public static void insertDoorLockFromApi(DoorLockInfo doorLockInfo) {
        DoorLockRecord dbRecord = toDoorLockRecordFromApi(doorLockInfo);
        database.doorLockDao().insert(dbRecord);
    }

    public static void updateBridgeRecord(WifiBridgeInfo bridgeInfo) {
        BridgeInfo dbRecord = new BridgeInfo();
        dbRecord.setBridgeUid(bridgeInfo.getBridgeUid());
        dbRecord.setName(bridgeInfo.getName());
        dbRecord.setSerialNo(bridgeInfo.getSerialNo());
        database.bridgeInfoDao().update(dbRecord);
    }

    public static void updateGroupRecord(String groupUid, String groupName) {
        GroupInfo dbRecord = new GroupInfo();
        dbRecord.setGroupUid(groupUid);
        dbRecord.setGroupName(groupName);
        database.groupInfoDao().update(dbRecord);
    }

    public static void updateDoorLockGroupFields(DoorLockInfoData doorLockInfo) {
        DoorLockRecord dbRecord = toDoorLockRecord(doorLockInfo);
        database.doorLockDao().update(dbRecord);
    }

    public static void deleteBridgeRecord(WifiBridgeInfo bridgeInfo) {
        BridgeInfo dbRecord = new BridgeInfo();
        dbRecord.setBridgeUid(bridgeInfo.getBridgeUid());
        dbRecord.setName(bridgeInfo.getName());
        dbRecord.setSerialNo(bridgeInfo.getSerialNo());
        database.bridgeInfoDao().delete(dbRecord);
    }

    public static void deleteGuestDoorRecord(GuestDoor doorLockInfo) {
        String doorLockGroupUid = doorLockInfo.getDoorLockGroupUid();
        database.guestDoorDao().deleteByGroupUid(doorLockGroupUid);
    }

    public static void deleteGuestGroupRecord(String groupUid) {
        database.guestGroupDao().deleteByGroupUid(groupUid);
    }

    public static void clearDoorLockTables() {
        database.doorLockDao().deleteAll();
        database.groupInfoDao().deleteAll();
    }

    public static void clearGroupTable() {
        database.groupInfoDao().deleteAll();
    }

    public static void clearGuestDoorTable() {
        database.guestDoorDao().deleteAll();
    }

    public static void clearGuestGroupTable() {
        database.guestGroupDao().deleteAll();
    }

    public static void clearUserTable() {
        database.userInfoDao().deleteAll();
    }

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
     * Groups are cleared before doors; the getAll calls that follow discard their results.
     */
    public static void clearDoorAndGroupTables() {
        database.groupInfoDao().deleteAll();
        database.doorLockDao().deleteAll();
        database.groupInfoDao().getAll();
        database.doorLockDao().getAll();
    }

    public static void insertApiDoorGroup(DoorLockInfo doorLockInfo) {
        GroupInfo dbRecord = toGroupRecord(doorLockInfo, false);
        database.groupInfoDao().insert(dbRecord);
    }

    public static void saveDoorEvent(String doorLockUid, String userUid, Integer slotId, Long eventTime, Integer eventCode) {
        if (database != null) {
            // Event writes are not joined and return at once, so two writes for the same event can
            // run at the same time.
            new Thread(() -> {
                saveDoorLockEvent(doorLockUid, slotId, userUid, eventTime, eventCode);
            }).start();
        }
    }

    public static void saveDoorLockEvent(String doorLockUid, Integer slot, String userUid, Long date, Integer event) {
        if (doorLockUid == null) {
            return;
        }
        int slotId = -1;
        if (slot != null) {
            slotId = slot;
        }
        // Inserts only when no row matches all five fields, so an event reported twice is stored
        // once. A null slot is stored as -1, so the lookup also uses -1.
        if (database.doorLockEventDao().findEvent(doorLockUid, userUid, slotId, date, event) == null) {
            DoorLockEvent doorLockEvent = new DoorLockEvent();
            doorLockEvent.setDoorLockUid(doorLockUid);
            doorLockEvent.setUserUid(userUid);
            doorLockEvent.setSlotId(slotId);
            doorLockEvent.setEventTime(date);
            doorLockEvent.setEventCode(event);
            database.doorLockEventDao().insert(doorLockEvent);
        }
    }

    /**
     * Unlike saveDoorLockEvent this does no existence check; any de-duplication is left to the
     * DAO's insertEvent.
     */
    public static void insertDoorLockEvent(String doorLockUid, Integer slot, String userUid, Long date, Integer event) {
        if (doorLockUid == null) {
            return;
        }
        int slotId = slot != null ? slot : -1;
        database.doorLockEventDao().insertEvent(doorLockUid, userUid, slotId, date, event);
    }

    public static void recordDoorLockEvent(String doorLockUid, String userUid, Integer slotId, Long eventTime, Integer eventCode) {
        if (database != null) {
            new Thread(() -> {
                insertDoorLockEvent(doorLockUid, slotId, userUid, eventTime, eventCode);
            }).start();
        }
    }

    public static void saveGuestDoorEvent(String tmpDoorLockUid, String doorLockGuestUid, Integer slotId, Long eventTime, Integer eventCode, String appUidBase64) {
        if (database != null) {
            new Thread(() -> {
                saveGuestEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
            }).start();
        }
    }

    public static void recordTmpGuestEvent(String tmpDoorLockUid, String doorLockGuestUid, Integer slotId, Long eventTime, Integer eventCode, String appUidBase64) {
        if (database != null) {
            new Thread(() -> {
                insertTmpGuestEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
            }).start();
        }
    }

    public static void saveGuestEvent(String tempDoorLockUid, String doorLockGuestUid, Integer slot, Long date, Integer event, String guestDeviceUid) {
        if (tempDoorLockUid == null || doorLockGuestUid == null) {
            return;
        }
        int slotId = -1;
        if (slot != null) {
            slotId = slot;
        }
        // Duplicate check over all six fields, including the guest device id. A null slot is
        // stored as -1.
        if (database.doorLockEventGuestDao().findEvent(tempDoorLockUid, doorLockGuestUid, slotId, date, event, guestDeviceUid) == null) {
            DoorLockEventGuest guestEvent = new DoorLockEventGuest();
            guestEvent.setTmpDoorLockUid(tempDoorLockUid);
            guestEvent.setDoorLockGuestUid(doorLockGuestUid);
            guestEvent.setSlotId(slotId);
            guestEvent.setEventTime(date);
            guestEvent.setEventCode(event);
            guestEvent.setAppUidBase64(guestDeviceUid);
            database.doorLockEventGuestDao().insert(guestEvent);
        }
    }

    public static void insertTmpGuestEvent(String tempDoorLockUid, String doorLockGuestUid, Integer slot, Long date, Integer event, String guestDeviceUid) {
        if (tempDoorLockUid == null || doorLockGuestUid == null) {
            return;
        }
        int slotId = slot != null ? slot : -1;
        database.doorLockEventGuestDao().insertEvent(tempDoorLockUid, doorLockGuestUid, slotId, date, event, guestDeviceUid);
    }

    /**
     * Re-sends every stored event through DoorActionNotifier in the order getAll returns them;
     * rows are not deleted here.
     */
    public static void restoreDoorLockEvents(Context context) {
        List<DoorLockEvent> events = database.doorLockEventDao().getAll();
        if (events != null) {
            for (DoorLockEvent event : events) {
                DoorActionNotifier.notifyDoorEvent(context, event.getDoorLockUid(), event.getUserUid(), event.getSlotId(), event.getEventTime(), event.getEventCode());
            }
        }
    }

    public static void restoreGuestEvents(Context context) {
        List<DoorLockEventGuest> events = database.doorLockEventGuestDao().getAll();
        if (events != null) {
            for (DoorLockEventGuest event : events) {
                DoorActionNotifier.notifyGuestDoorEvent(context, event.getTmpDoorLockUid(), event.getDoorLockGuestUid(), event.getSlotId(), event.getEventTime(), event.getEventCode(), event.getAppUidBase64());
            }
        }
    }

    public static void restoreDoorLockEventsAsync(Context context) {
        if (database != null) {
            new Thread(() -> restoreDoorLockEvents(context)).start();
        }
    }

    public static void restoreGuestEventsAsync(Context context) {
        if (database != null) {
            new Thread(() -> restoreGuestEvents(context)).start();
        }
    }

    /**
     * Uses insert, not update, despite the name; whether an existing row is replaced depends on
     * the DAO's conflict rule.
     */
    public static void updateUserRecord(UserInfoData userInfoDto) {
        if (userInfoDto == null) {
            return;
        }
        UserInfo dbRecord = toUserInfo(userInfoDto);
        database.userInfoDao().insert(dbRecord);
    }

    /**
     * Renames the group in the cached list and in every cached door of that group, writing each
     * change to the database before the next.
     */
    public static void renameGroup(String groupUid, String groupName) {
        if (doorLockList == null) {
            doorLockList = loadDoorLockList();
        }
        if (groupList == null) {
            groupList = reloadGroups();
        }
        // Only the first group with this uid is renamed; every matching door is updated.
        for (GroupInfoData data : groupList) {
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
        for (DoorLockInfoData data : doorLockList) {
            // Throws if any cached door has a null group uid.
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

    public static void renameDoorLock(String doorUid, String name) {
        if (doorLockList == null) {
            doorLockList = loadDoorLockList();
        }
        for (DoorLockInfoData data : doorLockList) {
            if (data.getDoorLockUid().equals(doorUid)) {
                data.setName(name);
                updateDoorLockAsync(data);
                break;
            }
        }
    }

    /**
     * Only the cache is changed here. reloadAllDoorsAndGroups then rebuilds the group table from
     * all cached doors; the door record itself is not rewritten.
     */
    public static void assignDoorToGroup(String doorUid, String groupUid, String groupName) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return;
        }
        for (DoorLockInfoData data : doorLockList) {
            if (data.getDoorLockUid().equals(doorUid)) {
                data.setGroupUid(groupUid);
                data.setGroupName(groupName);
                break;
            }
        }
        reloadAllDoorsAndGroups();
    }

    public static void addDoorLock(DoorLockInfoData doorLockInfo) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return;
        }
        // An existing door with the same uid is replaced, keeping at most one entry per uid.
        // Removing inside the for-each loop is safe only because of the break right after.
        for (DoorLockInfoData data : doorLockList) {
            if (data.getDoorLockUid().equals(doorLockInfo.getDoorLockUid())) {
                deleteDoorLockRecord(data);
                doorLockList.remove(data);
                break;
            }
        }
        doorLockList.add(doorLockInfo);
        // The group row is written before the door row; each call waits for its write to finish.
        saveDoorGroupAsync(doorLockInfo);
        insertDoorLockRecordAsync(doorLockInfo);
    }

    public static void removeDoorLock(String doorUid) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return;
        }
        // Removing during the for-each loop stays safe only because the loop breaks right after
        // the removal.
        for (DoorLockInfoData data : doorLockList) {
            if (data.getDoorLockUid().equals(doorUid)) {
                doorLockList.remove(data);
                deleteDoorLockRecord(data);
                reloadAllDoorsAndGroups();
                break;
            }
        }
    }

    /**
     * Replaces the cached bridge list and inserts each bridge into the database; existing table
     * rows are not cleared first.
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
            WifiBridgeInfo bridgeInfo = toBridgeInfo(data);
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

    public static void insertBridgeRecord(BridgeDevice wiFiBridgeInfo) {
        BridgeInfo dbRecord = toBridgeRecord(wiFiBridgeInfo);
        database.bridgeInfoDao().insert(dbRecord);
    }

    public static void insertNewBridgeRecord(BridgeDevice wiFiBridgeInfo) {
        BridgeInfo dbRecord = toBridgeRecord(wiFiBridgeInfo);
        database.bridgeInfoDao().insert(dbRecord);
    }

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

        WifiBridgeInfo bridgeInfo = toBridgeInfo(wifiBridgeInfo);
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
     * Removes a bridge from the cache and the database, then clears the bridge uid of doors that
     * used it. The doors are changed only in memory, not written back.
     */
    public static void removeWifiBridge(String bridgeUid) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return;
        }
        for (WifiBridgeInfo data : wifiBridgeList) {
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
        for (DoorLockInfoData data : doorLockList) {
            // The null check is needed because doors without a bridge may hold a null uid here.
            if (data.getBridgeUid() != null && data.getBridgeUid().equals(bridgeUid)) {
                data.setBridgeUid("");
            }
        }
    }

    /**
     * Changes the cached list only; the group table is untouched.
     */
    public static void removeGroup(String groupUid) {
        if (groupList == null) {
            groupList = new ArrayList<>();
        }
        for (GroupInfoData data : groupList) {
            if (data.getGroupUid().equals(groupUid)) {
                groupList.remove(data);
                break;
            }
        }
    }

    /**
     * Rebuilds the door and group tables from the server list, then drops every cached list so the
     * next read reloads from the database. With no database the input is ignored.
     */
    public static void setDoorLockList(List<DoorLockInfo> doorInfoList) {
        if (doorInfoList == null) {
            return;
        }
        if (database != null) {
            resetDoorAndGroupRecords();
            updateDoorLockEntries(doorInfoList);
            // Doors are inserted before groups. Each door inserts its own group row, so groups
            // shared by several doors are inserted more than once.
            insertDoorGroups(doorInfoList);

            doorLockList = null;
            groupList = null;
            guestDoorList = null;
            guestGroupList = null;
        }
    }

    public static void setUserList(List<UserInfoData> userList) {
        if (userList == null) {
            return;
        }
        if (database != null) {
            saveUsers(userList);
        }
    }

    public static GroupInfoData findGroup(String groupUid) {
        new StringBuilder().append("GuestDoorControlFragment groupList : ").append(groupList);
        if (groupList == null) {
            groupList = reloadGroups();
        }
        for (GroupInfoData data : groupList) {
            new StringBuilder().append("GuestDoorControlFragment group : ").append(data.getGroupUid()).append(" ")
                    .append(data.getGroupName()).append(" ").append(data.isGuestMode());
            if (data.getGroupUid().equals(groupUid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * If reloading throws, guestGroupList may still be null, and size() below will throw. A
     * negative idx is not checked.
     */
    public static GroupInfoData getGuestGroupAt(int idx) {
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

    public static GroupInfoData findGuestGroup(String groupUid) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            return null;
        }
        for (GroupInfoData data : guestGroupList) {
            if (data.getGroupUid().equals(groupUid)) {
                return data;
            }
        }
        return null;
    }

    public static WifiBridgeInfo findWifiBridge(String bridgeUid) {
        try {
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return null;
        }
        for (WifiBridgeInfo data : wifiBridgeList) {
            if (data.getBridgeUid().equals(bridgeUid)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Returns "" rather than null when no guest door matches. Colons are stripped but case is
     * kept, so the stored MAC must use the same case.
     */
    public static String findGuestUidByMac(String bleMac) {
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

    public static String findTmpUidByMac(String bleMac) {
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
     * Never loads from the database; returns false while the cache is not yet built.
     */
    public static boolean hasDoorLocks() {
        if (doorLockList != null && doorLockList.size() > 0) {
            return true;
        }
        return false;
    }

    public static int getDoorLockCount() {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return 0;
        }
        return doorLockList.size();
    }

    public static GroupInfoData getGroupAt(int idx) {
        if (groupList == null) {
            groupList = reloadGroups();
        }
        if (idx >= groupList.size()) {
            return null;
        }
        return groupList.get(idx);
    }

    /**
     * A bridge is added when any door in the group has a non-empty bridge uid; the bridge's own
     * uid is not compared to the door's. So either all bridges are returned or none.
     */
    public static ArrayList<WifiBridgeInfo> getBridgesByGroup(String groupUid) {
        ArrayList<WifiBridgeInfo> bridgeList = new ArrayList<>();
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return bridgeList;
        }
        for (WifiBridgeInfo bridge : wifiBridgeList) {
            boolean matched = false;
            for (DoorLockInfoData data : doorLockList) {
                if (data.getGroupUid().equals(groupUid)) {
                    if (!TextUtils.isEmpty(data.getBridgeUid())) {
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
     * Clears and refills the shared list in place, so callers holding the old reference see the
     * new contents.
     */
    public static ArrayList<DoorLockInfoData> loadDoorLockList() {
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

    public static DoorLockInfoData findDoorLock(String doorLockUid) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return null;
        }

        for (DoorLockInfoData data : doorLockList) {
            if (data.getDoorLockUid().equals(doorLockUid)) {
                return data;
            }
        }
        return null;
    }

    public static DoorLockInfoData findDoorLockByMac(String bleMac) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return null;
        }

        for (DoorLockInfoData data : doorLockList) {
            // Both sides are compared with colons removed; case is kept.
            if (data.getBleMac().replace(":", "").equals(bleMac.replace(":", ""))) {
                return data;
            }
        }
        return null;
    }

    /**
     * Decided by the first cached door of that model: true only when its schedule-PIN type is 1.
     * An unloaded cache returns false.
     */
    public static boolean supportsDoorModel(String doorModel) {
        if (doorLockList == null) {
            return false;
        }
        for (DoorLockInfoData data : doorLockList) {
            if (data.getModel().equals(doorModel)) {
                return data.getFeatureSchedulePinType() == 1;
            }
        }
        return false;
    }

    public static void removeGuestGroup(String groupUid) {
        try {
            if (guestGroupList == null) {
                guestGroupList = reloadGuestGroups();
            }
        } catch (Exception e) {
            return;
        }
        new StringBuilder().append("removeGuestGroup groupUid : ").append(groupUid);
        for (GroupInfoData data : guestGroupList) {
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
     * Removes one guest door by its temporary uid and removes its group too when no remaining
     * guest door uses that group.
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
        boolean removedGroupFlag = true;
        for (GuestDoor data : guestDoorList) {
            if (data.getDoorLockGroupUid().equals(targetDoorLockGroupUid)) {
                new StringBuilder().append("removeGuestDoor getDoorLockGroupUid(remove) : ").append(targetDoorLockGroupUid);
                removedGroupFlag = false;
                break;
            }
        }
        // The empty-string check skips group removal when no door matched.
        if (removedGroupFlag && !targetDoorLockGroupUid.equals("")) {
            removeGuestGroup(targetDoorLockGroupUid);
        }
    }

    /**
     * Uids are collected first, then each first matching door is removed. Removing while iterating
     * the same list would throw ConcurrentModificationException.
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

    public static boolean isDoorRecentlyScanned(String bleMac) {
        if (scanResultList == null) {
            return false;
        }
        bleMac = bleMac.replace(":", "").toUpperCase();
        for (ScanResult data : scanResultList) {
            if (data.getDevice().getAddress().replace(":", "").toUpperCase().equals(bleMac)) {
                // Converts the scan's boot-relative timestamp into wall-clock milliseconds: now
                // minus uptime gives the boot instant, plus nanos/1e6. Example: now 1,000,000 ms,
                // uptime 50,000 ms, scan at 45,000,000,000 ns gives 995,000 ms, which is 5 s ago.
                long timeStamp = System.currentTimeMillis() - SystemClock.elapsedRealtime() + (data.getTimestampNanos() / 1000000L);
                Date scanDate = new Date(timeStamp);
                Date currentDate = new Date(System.currentTimeMillis());
                long diffInMillisec = currentDate.getTime() - scanDate.getTime();
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillisec);
                // A match older than 60 seconds returns false at once; later entries with the same
                // address are not examined because of the break.
                if (diffInSec <= 60) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static String getDoorLockIdByMac(String bleMac) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return null;
        }

        bleMac = bleMac.replace(":", "");
        for (DoorLockInfoData data : doorLockList) {
            // The cached MAC is compared without stripping its colons, so only colon-free stored
            // values match.
            if (data.getBleMac().equals(bleMac)) {
                return data.getDoorLockUid();
            }
        }
        return null;
    }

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
     * Unlike the other loaders this does not clear the list first, so repeated calls append
     * duplicate bridges.
     */
    public static ArrayList<WifiBridgeInfo> loadWifiBridgeList() {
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

    public static ArrayList<GroupInfoData> reloadGroups() {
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

    public static ArrayList<UserInfoData> reloadUsers() {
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

    public static ArrayList<GroupInfoData> reloadGuestGroups() {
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
     * The group table is rebuilt from the doors' group fields: cleared, one insert per cached
     * door, then reloaded into groupList.
     */
    public static void reloadAllDoorsAndGroups() {
        if (doorLockList == null) {
            doorLockList = loadDoorLockList();
        }
        if (groupList == null) {
            groupList = reloadGroups();
        }
        if (database != null) {
            try {
                Thread thread = new Thread(DoorLockManager::clearGroupTable);
                thread.start();
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (DoorLockInfoData data : doorLockList) {
            saveDoorGroupAsync(data);
        }
        groupList = reloadGroups();
    }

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
     * Flattens invitations into one GuestDoor per door. Fields from the invitation (schedule,
     * code, name) are copied onto each door, and only allowed doors are kept.
     */
    public static void setGuestDataFromServer(ArrayList<GuestInvitation> guestDataNewList) {
        ArrayList<GuestDoor> guestDoorInfoList = new ArrayList<>();
        for (GuestInvitation info : guestDataNewList) {
            for (DoorLockAccess data : info.getDoorLockList()) {
                GuestDoor newInfo = new GuestDoor();
                newInfo.setDoorLockGuestUid(data.getDoorLockGuestUid());
                newInfo.setTempDoorLockUid(data.getTempDoorLockUid());
                newInfo.setDoorLockVendor(data.getDoorLockVendor());
                newInfo.setDoorLockModel(data.getDoorLockModel());
                newInfo.setDoorLockName(data.getDoorLockName());
                // The BLE MAC is first set from the advertised MAC; the later setDoorLockBleMac
                // call overwrites it, so the lock's own MAC wins.
                newInfo.setDoorLockBleMac(data.getFeatureAdvBleMac());
                newInfo.setDoorLockFeatureFlag(data.getDoorLockFeatureFlag());
                newInfo.setFeatureAdvBleMac(data.getFeatureAdvBleMac());
                newInfo.setFeatureGenerationNo(data.getFeatureGenerationNo());
                newInfo.setFeatureSlotCount(data.getFeatureSlotCount());
                newInfo.setFeatureOtpType(data.getFeatureOtpType());
                newInfo.setFeatureSchedulePinType(data.getFeatureSchedulePinType());
                newInfo.setFeatureRFCardType(data.getFeatureRFCardType());
                newInfo.setFeatureFingerprintType(data.getFeatureFingerprintType());
                newInfo.setFeatureRemoconType(data.getFeatureRemoconType());
                newInfo.setFeatureZwaveType(data.getFeatureZwaveType());
                newInfo.setDoorLockGroupUid(data.getDoorLockGroupUid());
                newInfo.setDoorLockGroupName(data.getDoorLockGroupName());
                newInfo.setDoorLockBleMac(data.getDoorLockBleMac());
                newInfo.setPinCode(data.getPinCode());
                newInfo.setAllowed(data.isAllowed());
                newInfo.setPinCodeLink(data.getPinCodeLink());
                newInfo.setInvitationCode(info.getInvitationCode());
                newInfo.setAllowedTimeFrom(info.getAllowedTimeFrom());
                newInfo.setAllowedTimeTo(info.getAllowedTimeTo());
                newInfo.setAllowedWeekSun(info.isAllowedWeekSun());
                newInfo.setAllowedWeekMon(info.isAllowedWeekMon());
                newInfo.setAllowedWeekTue(info.isAllowedWeekTue());
                newInfo.setAllowedWeekWed(info.isAllowedWeekWed());
                newInfo.setAllowedWeekThu(info.isAllowedWeekThu());
                newInfo.setAllowedWeekFri(info.isAllowedWeekFri());
                newInfo.setAllowedWeekSat(info.isAllowedWeekSat());
                newInfo.setName(info.getName());
                newInfo.setPicUrl(info.getPicUrl());
                newInfo.setInvitationLink(info.getInvitationLink());

                if (data.isAllowed()) {
                    guestDoorInfoList.add(newInfo);
                }
            }
        }
        setGuestDoorList(guestDoorInfoList);
    }

    /**
     * Replaces the cached guest doors and saves each one, then adds or renames its guest group.
     * Earlier database rows are not deleted here.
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

    public static void startBleScan(final Context context) {
        final boolean isLocationEnabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (doorLockList != null && doorLockList.size() > 0) {
            if (scanResultList == null) {
                scanResultList = new ArrayList<>();
            }
            new StringBuilder().append("isScanningFlag = ").append(isScanning);
            // Returns while a scan is active, so repeated calls do not register scanCallback
            // twice.
            if (isScanning) {
                return;
            }
            // A new main-looper handler is created on every start. Callbacks posted on an earlier
            // handler are not removed by a later removeCallbacks on this one.
            handler = new Handler(Looper.getMainLooper());
            appContext = context.getApplicationContext();
            BluetoothLeScanner bluetoothLeScanner;
            final boolean isEnabled;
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
                    // On API 23 and above, scanning needs location services switched on as well as
                    // the permission, so the scan is skipped while they are off.
                    isLocationEnabled = locationManager != null && LocationUtils.isLocationEnabled(locationManager);
                    if (!isLocationEnabled) {
                        return;
                    }
                }
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                // A null filter list scans all devices; scanCallback keeps only names starting
                // with KW_ or EvsaTo.
                bluetoothLeScanner.startScan(null, scanSettings, scanCallback);
                // Each scan runs for 10 seconds. stopScanAndScheduleRescan then waits 20 seconds
                // before rescanBle, giving a 30-second cycle until stopBleScan sets isScanStopped.
                handler.postDelayed(stopScanRunnable, 10 * 1000L);
                isScanning = true;
            }
        } else {
            // With no known door locks there is nothing to match, so any running scan cycle is
            // stopped instead.
            stopBleScan();
        }
    }

    public static void stopBleScan() {
        // Set before stopping so a rescan already queued on the handler sees the flag and does not
        // restart the scan.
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
        // Cleared so rescanBle cannot restart scanning with a stale context after an explicit
        // stop.
        appContext = null;
    }

    public static void rescanBle() {
        new StringBuilder().append("handler rescan : ").append(!isScanStopped);
        // The stop flag is the only guard here. appContext may already be null if stopBleScan ran
        // in between.
        if (!isScanStopped) {
            startBleScan(appContext);
        }
    }

    /**
     * Runs on the main handler after the 10-second scan window.
     */
    public static void stopScanAndScheduleRescan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
            isScanning = false;
        }
        // The next cycle is scheduled only while no explicit stop has been requested.
        if (!isScanStopped) {
            handler.postDelayed(rescanRunnable, 20 * 1000L);
        }
    }

    public static DoorLockInfoData getDoorLockAt(int idx) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return null;
        }
        if (idx >= doorLockList.size()) {
            return null;
        }
        return doorLockList.get(idx);
    }

    public static void handleScanResult(ScanResult scanResult) {
        try {
            if (doorLockList == null) {
                doorLockList = loadDoorLockList();
            }
        } catch (Exception e) {
            return;
        }
        if (doorLockList.size() <= 0) {
            return;
        }

        String deviceName = scanResult.getDevice().getName();

        // Same boot-relative to wall-clock conversion as in isDoorRecentlyScanned; here it only
        // feeds the formatted log text.
        long timeStamp = System.currentTimeMillis() - SystemClock.elapsedRealtime() + (scanResult.getTimestampNanos() / 1000000L);

        String deviceMac01 = scanResult.getDevice().getAddress();

        for (DoorLockInfoData data : doorLockList) {
            String deviceMac02 = data.getBleMac();
            deviceMac02 = deviceMac02.replace(":", "").toUpperCase();

            // Addresses are compared with colons stripped and upper-cased, so "aa:bb:cc:dd:ee:ff"
            // and "AABBCCDDEEFF" count as the same lock.
            if (deviceMac02.equals(scanResult.getDevice().getAddress().replace(":", "").toUpperCase())) {
                // Uses the static scanResultList directly; startBleScan creates it if it is null
                // before scanning begins.
                for (ScanResult result : scanResultList) {
                    // The first stored result is matched by its raw address and replaced only if
                    // it is older. A newer-or-equal stored result falls through to the add below,
                    // so the same address can appear more than once.
                    if (result.getDevice().getAddress().equals(deviceMac01) && result.getTimestampNanos() < scanResult.getTimestampNanos()) {
                        int index = scanResultList.indexOf(result);
                        scanResultList.set(index, scanResult);
                        new StringBuilder().append("ScanKayWe Add :  ").append(deviceName).append("(").append(deviceMac01)
                                .append(") count = ").append(scanResultList.size()).append(" ")
                                .append(SimpleDateFormat.getDateTimeInstance().format(timeStamp));

                        return;
                    }
                }
                scanResultList.add(scanResult);
                break;
            }
        }
    }

    public static void renameWifiBridge(String bridgeUid, String bridgeName) {
        try {
            if (wifiBridgeList == null) {
                wifiBridgeList = loadWifiBridgeList();
            }
        } catch (Exception e) {
            return;
        }
        for (WifiBridgeInfo data : wifiBridgeList) {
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
     * Maps the server model to the in-app model; guest mode is not set here, unlike
     * toDeviceInfoFromDb.
     */
    public static DoorLockInfoData toDeviceInfo(DoorLockInfo doorLockInfo) {
        DoorLockInfoData deviceInfo = new DoorLockInfoData();
        deviceInfo.setDoorLockUid(doorLockInfo.getDoorLockUid());
        deviceInfo.setName(doorLockInfo.getName());
        deviceInfo.setBleMac(doorLockInfo.getBleMac());
        deviceInfo.setGroupUid(doorLockInfo.getGroupUid());
        deviceInfo.setGroupName(doorLockInfo.getGroupName());
        deviceInfo.setBridgeUid(doorLockInfo.getBridgeUid());
        deviceInfo.setDeviceType(doorLockInfo.getDeviceType());

        deviceInfo.setFeatureFlag(doorLockInfo.getFeatureFlag());
        deviceInfo.setModel(doorLockInfo.getModel());
        deviceInfo.setVendor(doorLockInfo.getVendor());
        deviceInfo.setVersion(doorLockInfo.getVersion());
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
        deviceInfo.setLockType(doorLockInfo.getLockType());

        return deviceInfo;
    }

    public static DoorLockInfoData toDeviceInfoFromDb(DoorLockRecord dbRecord) {
        DoorLockInfoData deviceInfo = new DoorLockInfoData();
        deviceInfo.setDoorLockUid(dbRecord.getDoorLockUid());
        deviceInfo.setBridgeUid(dbRecord.getBridgeUid());
        deviceInfo.setBleMac(dbRecord.getBleMac());
        deviceInfo.setVendor(dbRecord.getVendor());
        deviceInfo.setGroupUid(dbRecord.getGroupUid());
        deviceInfo.setGroupName(dbRecord.getGroupName());
        deviceInfo.setDeviceType(dbRecord.getDeviceType());
        deviceInfo.setName(dbRecord.getName());
        deviceInfo.setVersion(dbRecord.getVersion());
        deviceInfo.setModel(dbRecord.getModel());
        deviceInfo.setFeatureFlag(dbRecord.getFeatureFlag());
        deviceInfo.setGuestMode(dbRecord.isGuestMode());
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
        deviceInfo.setLockType(dbRecord.getLockType());
        return deviceInfo;
    }

    public static DoorLockRecord toDoorLockRecord(DoorLockInfoData deviceInfo) {
        DoorLockRecord dbRecord = new DoorLockRecord();
        dbRecord.setDoorLockUid(deviceInfo.getDoorLockUid());
        dbRecord.setName(deviceInfo.getName());
        dbRecord.setBleMac(deviceInfo.getBleMac());
        dbRecord.setGroupUid(deviceInfo.getGroupUid());
        dbRecord.setGroupName(deviceInfo.getGroupName());
        dbRecord.setBridgeUid(deviceInfo.getBridgeUid());
        dbRecord.setDeviceType(deviceInfo.getDeviceType());
        dbRecord.setFeatureFlag(deviceInfo.getFeatureFlag());
        dbRecord.setModel(deviceInfo.getModel());
        dbRecord.setVendor(deviceInfo.getVendor());
        dbRecord.setVersion(deviceInfo.getVersion());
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
        dbRecord.setLockType(deviceInfo.getLockType());
        return dbRecord;
    }

    public static UserInfo toUserInfo(UserInfoData userInfoDto) {
        UserInfo dbRecord = new UserInfo();
        dbRecord.setPicUrl(userInfoDto.getPicUrl());
        dbRecord.setEmail(userInfoDto.getEmail());
        dbRecord.setUserUid(userInfoDto.getUserUid());
        dbRecord.setPhoneNumber(userInfoDto.getPhoneNumber());
        dbRecord.setName(userInfoDto.getName());
        return dbRecord;
    }

    public static GroupInfoData toGroupInfo(DoorLockInfo doorLockInfo, boolean guestMode) {
        GroupInfoData groupInfo = new GroupInfoData();
        groupInfo.setGroupUid(doorLockInfo.getGroupUid());
        groupInfo.setGroupName(doorLockInfo.getGroupName());
        groupInfo.setGuestMode(guestMode);
        return groupInfo;
    }

    public static GroupInfo toGroupRecord(DoorLockInfo doorLockInfo, boolean guestMode) {
        GroupInfo dbRecord = new GroupInfo();
        dbRecord.setGroupUid(doorLockInfo.getGroupUid());
        dbRecord.setGroupName(doorLockInfo.getGroupName());
        dbRecord.setGuestMode(guestMode);
        return dbRecord;
    }

    public static WifiBridgeInfo toBridgeInfo(BridgeDevice wiFiBridgeInfo) {
        WifiBridgeInfo bridgeInfo = new WifiBridgeInfo();
        bridgeInfo.setBridgeUid(wiFiBridgeInfo.getBridgeUid());
        bridgeInfo.setName(wiFiBridgeInfo.getName());
        bridgeInfo.setSerialNo(wiFiBridgeInfo.getSerialNo());
        return bridgeInfo;
    }

    public static BridgeInfo toBridgeRecord(BridgeDevice wiFiBridgeInfo) {
        BridgeInfo bridgeInfo = new BridgeInfo();
        bridgeInfo.setBridgeUid(wiFiBridgeInfo.getBridgeUid());
        bridgeInfo.setName(wiFiBridgeInfo.getName());
        bridgeInfo.setSerialNo(wiFiBridgeInfo.getSerialNo());
        return bridgeInfo;
    }

    /**
     * Copies the full guest door, including the invitation status that setGuestDataFromServer
     * never sets.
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
        dbRecord.setFeatureSupportMasterPin(guestDoorInfo.getFeatureSupportMasterPin());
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
        guestDoorInfo.setFeatureSupportMasterPin(dbRecord.getFeatureSupportMasterPin());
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

    /**
     * Same fields as toDeviceInfo, written to a database record for insertDoorLockFromApi.
     */
    public static DoorLockRecord toDoorLockRecordFromApi(DoorLockInfo api) {
        DoorLockRecord dbRecord = new DoorLockRecord();
        dbRecord.setDoorLockUid(api.getDoorLockUid());
        dbRecord.setName(api.getName());
        dbRecord.setBleMac(api.getBleMac());
        dbRecord.setGroupUid(api.getGroupUid());
        dbRecord.setGroupName(api.getGroupName());
        dbRecord.setBridgeUid(api.getBridgeUid());
        dbRecord.setDeviceType(api.getDeviceType());
        dbRecord.setFeatureFlag(api.getFeatureFlag());
        dbRecord.setModel(api.getModel());
        dbRecord.setVendor(api.getVendor());
        dbRecord.setVersion(api.getVersion());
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
        dbRecord.setLockType(api.getLockType());
        return dbRecord;
    }

    /**
     * Returns -1 for any null side, so the ordering is not symmetric. A null name can make the
     * sort throw a comparator-contract violation.
     */
    public static class GroupNameComparator implements Comparator<GroupInfoData> {
        @Override
        public int compare(GroupInfoData bs1, GroupInfoData bs2) {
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
     * Case-sensitive name order; a door with a null name throws during sorting.
     */
    public static class DoorNameComparator implements Comparator<DoorLockInfoData> {
        @Override
        public int compare(DoorLockInfoData bs1, DoorLockInfoData bs2) {
            return bs1.getName().compareTo(bs2.getName());
        }
    }

}
