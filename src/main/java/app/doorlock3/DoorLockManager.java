/*
 * Routes door-lock operations to one of two backends, chosen on each call from the stored
 * DeviceInfo's feature generation number. modeC0 goes to DoorLockManager2 and every other value
 * goes to LegacyDoorLockManager. bindDoorLock stores the lock through applyDoorLockInfo and asks
 * the chosen backend to connect. Most command methods then return early when nothing is bound and
 * act only while isConnected reports the active backend as connected. Firmware updates go only to
 * the modern backend, which reports through forwardingCallback to the DataCallback saved by
 * updateFirmware.
 */
package app.doorlock3;

import android.content.Context;

import app.doorlock.api.DoorLockInfo;
import device.model.DeviceInfo;
import device.model.FirmwareInfo;
import device.model.Volume;
import callback.DataCallback;
import scan.ScanData;

public class DoorLockManager {
    /**
     * Created by the first getInstance call; later calls return it whatever context and uid they
     * pass.
     */
    public static DoorLockManager instance;
    public static String tag = "e";

    /**
     * Set by updateFirmware. forwardingCallback dereferences it on every event, so an update must
     * be started through updateFirmware before any progress can arrive.
     */
    public DataCallback callback;

    /**
     * Both backends are built in the constructor for the same uid; each call uses only one of
     * them.
     */
    public LegacyDoorLockManager legacyDoorLock;
    public DoorLockManager2 modernDoorLock;

    /**
     * Null until the first bindDoorLock. Its generation number selects the backend, and its BLE
     * MAC decides whether a later bind replaces it.
     */
    public DeviceInfo doorLockInfo;

    public Context context;

    /**
     * The backend is handed this fixed object, while the real target is whatever the callback
     * field holds at the time each event arrives.
     */
    public final DataCallback forwardingCallback = new DataCallback() {
        @Override
        public void onProgress(float progress) {
            callback.onProgress(progress);
        }

        @Override
        public void onResult(boolean status, String msg) {
            callback.onResult(status, msg);
        }
    };

    public DoorLockManager(Context context, String uid) {
        legacyDoorLock = new LegacyDoorLockManager(context, uid);
        modernDoorLock = new DoorLockManager2(context, uid);
    }

    public static DoorLockManager getInstance(Context context, String uid) {
        if (instance == null) {
            instance = new DoorLockManager(context, uid);
        }

        return instance;
    }

    /**
     * A null argument is ignored. The lock info is applied before connecting, so calls made after
     * the bind are routed for the new lock.
     */
    public void bindDoorLock(DeviceInfo doorLockInfoData, DoorLockCallback callback) {
        if (doorLockInfoData == null) return;

        applyDoorLockInfo(doorLockInfoData);

        // The backend is chosen from the argument. If applyDoorLockInfo kept the stored info
        // because the MAC matched, the backend still receives this argument.
        if (doorLockInfoData.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
            modernDoorLock.connect(doorLockInfoData, callback);
        } else {
            legacyDoorLock.connectLegacy(doorLockInfoData, callback);
        }
    }

    /**
     * Unlike the command methods, this does not check isConnected. Exceptions from the backend are
     * caught and printed, so callers never see them.
     */
    public void disconnect() {
        if (doorLockInfo == null) return;
        try {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.disconnectDoor();
            } else {
                legacyDoorLock.disconnectLegacy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on an existing connection: it queries getLockSetup on modern locks or
     * requestDeviceInfo on legacy ones. The connection itself is opened by bindDoorLock.
     */
    public void connect() {
        if (doorLockInfo == null) return;
        if (isConnected()) {

            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.getLockSetup();
            } else {
                legacyDoorLock.requestDeviceInfo();
            }
        }
    }

    /**
     * Always asks the modern backend, with no check for a bound lock or a connection.
     */
    public FirmwareInfo getSettings() {
        return modernDoorLock.getGuestInfo();
    }

    public void reset() {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.getMasterPinCode();
            } else {
                legacyDoorLock.requestMasterPasscode();
            }
        }
    }

    public void clearSlot(int slot) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.getSlotPinCode2(slot);
            } else {
                legacyDoorLock.requestBankPasscode(slot);
            }
        }
    }

    public void refresh() {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.getUserSlotData();
            } else {
                legacyDoorLock.requestBanksInformation();
            }
        }
    }

    /**
     * False when no lock is bound or its model is null. Otherwise the answer comes from the active
     * backend: isConnecting on modern locks, isControlConnected on legacy ones.
     */
    public boolean isConnected() {
        if (doorLockInfo == null || doorLockInfo.getModel() == null) return false;
        if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
            return modernDoorLock.isConnecting();
        } else {
            return legacyDoorLock.isControlConnected();
        }
    }

    /**
     * True only when uid matches the bound lock's uid and that lock is connected.
     */
    public boolean isCurrentDoorLock(String uid) {
        if (doorLockInfo == null) return false;
        if (doorLockInfo.getDoorLockUid().equals(uid)) {
            return isConnected();
        } else {
            return false;
        }
    }

    public void cancelOperation() {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.lockDoor();
            } else {
                legacyDoorLock.lock();
            }
        }
    }

    public void setAutoLockTime(int time) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.unlockDoor(time);
            } else {
                legacyDoorLock.startOneTouch(time);
            }
        }
    }

    /**
     * Backend selection by BLE type: NEW goes to the modern backend, and MIDDLE and OLD go to the
     * legacy one. A type outside these three reaches no case, and nothing is registered.
     */
    public void registerDoorLock(ScanData scanDataComm, String countryCode, String regGroupUid,
                                 RegisterCallback resultCallback) {
        String doorlockNAme = "DoorLock1";
        String isLegacy = "Home";
        // Example: with regGroupUid null or "", the value "Home" is passed on; with "g1", an empty
        // string is passed instead.
        if (regGroupUid != null) {
            if (!regGroupUid.equals("")) {
                isLegacy = "";
            }
        }

        new StringBuilder().append("register doorName : ").append(doorlockNAme);
        new StringBuilder().append("register groupHome : ").append(isLegacy);
        new StringBuilder().append("register regGroupUid : ").append(regGroupUid);
        new StringBuilder().append("LegacyCheck register doorName  : ").append(doorlockNAme);
        new StringBuilder().append("LegacyCheck register groupHome  : ").append(isLegacy);
        new StringBuilder().append("LegacyCheck register regGroupUid  : ").append(regGroupUid);
        switch (scanDataComm.getBleType()) {
            case NEW:
                modernDoorLock.startRegister(scanDataComm, countryCode, doorlockNAme, isLegacy, regGroupUid, resultCallback);
                new StringBuilder().append("LegacyCheck register scanDataComm.getBleType()  : ").append(countryCode).append(" ").append(scanDataComm.getBleType());
                break;
            case MIDDLE:
            case OLD:
                legacyDoorLock.registerDoorLockLegacy(scanDataComm, countryCode, doorlockNAme, isLegacy, regGroupUid, resultCallback);
                new StringBuilder().append("LegacyCheck register scanDataComm.getBleType()  : ").append(countryCode).append(" ").append(scanDataComm.getBleType());
                break;
        }
    }

    /**
     * Modern locks only; for legacy locks the call does nothing.
     */
    public void deleteSlot(int slot) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.clearSlotFingerprint(slot);
            }
        }
    }

    public void enableSlot(int slot) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.clearSlotPinCode(slot);
            } else {
                legacyDoorLock.deleteBankPasscode(slot);
            }
        }
    }

    public void disableSlot(int slot) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.clearSlotRfId(slot);
            } else {
                legacyDoorLock.deleteBankCard(slot);
            }
        }
    }

    public void configure(Volume volume, boolean autoLock, int reLockTime, boolean deviceTimeLimitedPinCode) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.setLockSetup(volume, autoLock, reLockTime, deviceTimeLimitedPinCode);
            } else {
                legacyDoorLock.setDeviceInfo(volume, autoLock, reLockTime);
            }
        }
    }

    /**
     * First bind: the data is stored as is. A later bind with the same BLE MAC keeps the existing
     * object and drops the new one. With a different MAC, a connected old lock is disconnected,
     * its backend receives the new info, and the new info is stored. If the old lock was not
     * connected, only the stored info changes.
     */
    private void applyDoorLockInfo(DeviceInfo doorLockInfoData) {
        if (doorLockInfo == null) {
            doorLockInfo = doorLockInfoData;
        } else {
            new StringBuilder().append("setDoorLockInfoData ").append(doorLockInfo.getBleMac()).append(" ").append(doorLockInfoData.getBleMac());

            if (!doorLockInfo.getBleMac().equals(doorLockInfoData.getBleMac())) {
                if (isConnected()) {
                    disconnect();
                    // Uses the old lock's generation, so the backend that held the previous
                    // connection is the one reset.
                    if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                        modernDoorLock.disconnectDoor();
                        modernDoorLock.setDoorInfo(doorLockInfoData);
                    } else {
                        legacyDoorLock.disconnectLegacy();
                        legacyDoorLock.setDoorLockInfo(doorLockInfoData);
                    }
                }
                doorLockInfo = doorLockInfoData;
            }
        }
    }

    public void addPinCode(String code) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.setMasterPin(code);
            } else {
                legacyDoorLock.setMasterPasscode(code);
            }
        }
    }

    /**
     * Legacy locks only; modern locks ignore the call.
     */
    public void setLegacyPinCode(String code) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() != DoorLockInfo.modeC0) {
                legacyDoorLock.setDoorPassword(code);
            }
        }
    }

    /**
     * Modern locks only.
     */
    public void verifyMasterPin(String code) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.verifyMasterPin(code);
            }
        }
    }

    /**
     * Modern locks only; legacy locks are left untouched.
     */
    public void deletePinSlot(int slot) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.setSlotFingerprint(slot);
            }
        }
    }

    /**
     * Modern locks also receive a fixed gid string with each pin code; legacy locks get only the
     * slot and the content.
     */
    public void setPinCode(int slot, String content) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                String gid = "5012312359";
                modernDoorLock.setSlotPinCode(slot, content, gid);
            } else {
                legacyDoorLock.setBankPasscode(slot, content);
            }
        }
    }

    /**
     * Modern locks only.
     */
    public void deleteFingerprint(int slot) {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.setSlotRfId(slot);
            }
        }
    }

    public void clearAllSlots() {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.unlockNow();
            } else {
                legacyDoorLock.unlock();
            }
        }
    }

    public void resetToFactory() {
        if (doorLockInfo == null) return;
        if (isConnected()) {
            if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
                modernDoorLock.clearAllForReset();
            } else {
                legacyDoorLock.startUnregister();
            }
        }
    }

    /**
     * Reports "Not door info" when no lock is bound and "Not supported" for legacy locks. Context
     * and callback are saved before the generation check, so the callback is replaced even when
     * the update is refused.
     */
    public void updateFirmware(Context ctx, byte[] data, boolean isOtaMode, String macAddr, DataCallback callbackData) {
        if (doorLockInfo == null) {
            callbackData.onResult(false, "Not door info");
            return;
        }
        this.context = ctx;
        this.callback = callbackData;

        if (doorLockInfo.getFeatureGenerationNo() == DoorLockInfo.modeC0) {
            // In OTA mode the lock is updated without an active control connection
            if (!isOtaMode) {
                // Outside OTA mode, the update needs a live connection and fails with "Not
                // connected" without one.
                if (!isConnected()) {
                    callbackData.onResult(false, "Not connected");
                    return;
                }
            }

            // When this returns true, the final result arrives later through forwardingCallback.
            // When it returns false, the failure is reported at once with an empty message.
            boolean modernResult = modernDoorLock.updateOta(data, isOtaMode, macAddr, forwardingCallback);

            if (!modernResult) {
                callbackData.onResult(false, "");
            }
        } else {
            callbackData.onResult(false, "Not supported");
        }
    }
}
