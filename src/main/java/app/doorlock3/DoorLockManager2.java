/*
 * Connects to a Bluetooth door lock through the DoorLock SDK object and a server API client, runs
 * commands on the lock, registers a newly scanned lock, and wipes its credentials before a factory
 * reset. connect() saves the target DeviceInfo and listener, starts a ConnectionWaitThread
 * watchdog, then fetches key material from DoorApiClient and hands it to connectDoorWithAuth or
 * connectGuestNew, which call DoorLock.connect and retry while the watchdog is still waiting. Once
 * connected, registerStatusListener forwards status and events and maintains the shared connecting
 * flag. Registration runs startRegister, registerProcess, activateDoor, registerDoor,
 * sendRegistrationCommit. clearAllForReset chains the credential clears up to resetDoor through
 * the resetPending flag.
 */
package app.doorlock3;

import android.content.Context;
import android.util.Base64;

import com.evsato.evsato.sdk.doorlock.data.DoorBankInfoData;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.TimeZone;

import evsato.sdk.DoorLock;
import evsato.sdk.callback.BioResultCallback;
import evsato.sdk.callback.DoorLockActivationCallback;
import evsato.sdk.callback.DoorLockStatusCallback;
import evsato.sdk.callback.EventDataCallback;
import evsato.sdk.callback.EventDataCountCallback;
import evsato.sdk.callback.LockSetupCallback;
import evsato.sdk.callback.PinCodeDataCallback;
import evsato.sdk.callback.RFIdResultCallback;
import evsato.sdk.callback.ResultCallback;
import evsato.sdk.callback.UserSlotDataCallback;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import evsato.sdk.data.UserSlotData;

import app.doorlock.api.DoorLockInfo;
import app.doorlock.api.EncryptionKeyInfo;
import api.ApiCallback;
import api.DoorApiClient;
import app.message.DoorLockMessages;
import app.message.ErrorListMessages;
import app.message.ErrorMessages;
import app.doorlock.event.DoorActionNotifier;
import device.model.DeviceInfo;
import device.model.FirmwareInfo;
import device.model.LockSettings;
import device.model.Volume;
import logging.Logger;
import callback.DataCallback;
import command.CommandType;
import response.ApiResponse;
import scan.ScanData;

/**
 * All state lives in public fields that the SDK and API callbacks read later, so doorInfo must be
 * set by connect or setDoorInfo before any command runs. Nearly every command callback reads
 * doorInfo's BLE MAC to tag its report. Command outcomes reach the DoorLockCallback through
 * onFailure with a CommandType, an int code and an optional payload, on success too.
 */
public class DoorLockManager2 {

    public static String TAG = "g";

    /**
     * Watchdog for the current connection attempt. It is replaced on each connect and cancelled
     * through stopWaitThread.
     */
    public ConnectionWaitThread waitThread;
    public Context context;
    public String appUid;
    public ScanData scanData;
    /**
     * Shared Logger instance. Failure paths put key/value context into it and then write one line.
     */
    public Logger prefs;
    /**
     * Door currently targeted. Every SDK result handler reads its BLE MAC, and connect() compares
     * against it before replacing it.
     */
    public DeviceInfo doorInfo;
    public DoorLockCallback callback;
    public RegisterCallback registerCallback;
    /**
     * Set true only when DoorLock.connect reports 0. After that the status listener rewrites it on
     * every status change. The watchdog and connect() both read it.
     */
    public boolean connecting;
    public DoorLock doorLock;
    public int connectAttempts;

    /**
     * Registration parameters copied in by startRegister and sent to the server by registerDoor.
     */
    public String countryCode;
    public String doorName;
    public String groupName;
    /**
     * Filled from the server payload in registerDoor and passed back through onRegisterError after
     * the commit.
     */
    public String registrationUid;
    public String regGroupUid;

    /**
     * Firmware version and download URLs from the server response. connectGuestNew fills it and
     * connectDoorWithAuth clears it to null.
     */
    public FirmwareInfo guestInfo;
    /**
     * True only while a clearAllForReset chain runs. Each step moves on only while it is set, and
     * resetDoor clears it.
     */
    public boolean resetPending;

    /**
     * If DoorLock construction throws, the exception is printed and doorLock stays null. Commands
     * wrapped in try blocks then only print the resulting exception.
     */
    public DoorLockManager2(Context context, String appUid) {
        this.context = context;
        this.appUid = appUid;
        this.prefs = Logger.getInstance();

        try {
            this.doorLock = new DoorLock(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only signals the thread and does not join it. The thread notices on its next loop check, at
     * most about one second later.
     */
    public final void stopWaitThread() {
        if (waitThread != null) {
            waitThread.cancel();
        }
    }


    /**
     * Polls once per second. When the timeout passes and no connection has been reported, it sends
     * CONNECTION_FAIL and disconnects. The connect retry loops keep going only while isWaiting()
     * is true, so this thread also bounds how long they retry.
     */
    public class ConnectionWaitThread extends Thread {
        public String bleMac;
        public long startTime;
        public int timeoutSeconds = 10; // 10초
        /**
         * Cleared by cancel(), by the timeout branch, or when the sleep is interrupted.
         */
        public boolean waiting = true;


        public ConnectionWaitThread(String bleMac) {
            this.bleMac = bleMac;
        }

        /**
         * Raising the timeout matters if cancel lands after the while check but before the timeout
         * check. With about 10 seconds elapsed, 10 >= 99 is false, so a cancelled watchdog cannot
         * fire CONNECTION_FAIL in that last pass.
         */
        public void cancel() {
            timeoutSeconds = 99;
            waiting = false;
        }

        public boolean isWaiting() {
            return waiting;
        }

        /**
         * remainSeconds is recomputed after the check, so each check sees the value from the
         * previous pass. Pass n starts near second n-1 and checks about n-2. With timeoutSeconds
         * 10 the failure fires around second 11, a little later with sleep drift.
         */
        public void run() {
            long remainSeconds = 0;
            startTime = System.currentTimeMillis();
            while(waiting) {
                if (remainSeconds >= timeoutSeconds) {
                    // When a connection has already been reported, the watchdog just ends without
                    // sending a failure.
                    if (!connecting) {
                        if (callback != null) {
                            callback.onConnectionStateChange(bleMac, EConnectionState.CONNECTION_FAIL);
                        }

                        // disconnectDoor calls stopWaitThread, which cancels this same thread. The
                        // loop still ends because waiting is cleared on the next line.
                        disconnectDoor();
                    }
                    waiting = false;
                }

                remainSeconds = (System.currentTimeMillis()-startTime)/1000;
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    waiting = false;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A fingerprint type equal to DoorLockInfo.stateD0 skips the fingerprint clear and goes
     * straight to the RF-ID step. Slot 0xFF addresses all slots.
     */
    public void clearAllFingerprints() {
        if (doorInfo.getFeatureFingerprintType() == DoorLockInfo.stateD0) {
            clearAllRfIds();
        } else {
            try {
                // The result is always forwarded. The chain moves to the RF-ID step only during a
                // reset and only on result 0. Any other code ends the chain and leaves
                // resetPending true.
                doorLock.clearUserFinger(0xFF, new ResultCallback() {
                    public void onResult(int result) {
                        String bleMac = doorInfo.getBleMac();
                        if (callback != null) {
                            callback.onFailure(bleMac, CommandType.CLEAR_ALL_BIO, result, null);
                        }

                        if (resetPending && result == 0) {
                            clearAllRfIds();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * First step of the reset chain started by clearAllForReset. On result 0 during a reset it
     * continues with clearAllFingerprints. Called on its own, with resetPending false, it only
     * reports the result.
     */
    public void clearAllPinCodes() {
        try {
            doorLock.clearUserPinCode(0xFF, new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.CLEAR_ALL_PIN_CODE, result, null);
                    }

                    if (resetPending && result == 0) {
                        clearAllFingerprints();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAllRfIds() {
        // An RF card type equal to stateD0 skips the card clear and goes straight to master-PIN
        // verification with "1234".
        if (doorInfo.getFeatureRFCardType() == DoorLockInfo.stateD0) {
            verifyMasterPin("1234");
        } else {
            try {
                // Third step of the reset chain. On result 0 during a reset it moves to master-PIN
                // verification.
                doorLock.clearUserRfIdByApp(0xFF, new ResultCallback() {
                    public void onResult(int result) {
                        String bleMac = doorInfo.getBleMac();
                        if (callback != null) {
                            callback.onFailure(bleMac, CommandType.CLEAR_ALL_RF_ID, result, null);
                        }

                        if (resetPending && result == 0) {
                            verifyMasterPin("1234");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The slot id goes back as the payload so the listener can tell which slot was cleared.
     */
    public void clearSlotFingerprint(final int slotId) {
        try {
            doorLock.clearUserFinger(slotId, new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.CLEAR_SLOT_BIO, result, slotId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload here is null, so the listener gets no slot id for this command.
     */
    public void clearSlotPinCode(final int slotId) {
        try {
            doorLock.clearUserPinCode(slotId, new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.CLEAR_SLOT_PIN_CODE, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the result with the slot id as payload, the same way as clearSlotFingerprint.
     */
    public void clearSlotRfId(final int slotId) {
        try {
            doorLock.clearUserRfIdByApp(slotId, new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.CLEAR_SLOT_RF_ID, result, slotId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void connect(DeviceInfo doorLockInfoData, DoorLockCallback callback) {
        this.callback = callback;

        // Asking again for the door that is already connected does not reconnect. The current SDK
        // status is re-sent with connection status forced to 2. A different door (a guest door of
        // the same lock too) is disconnected first.
        if (connecting) {
            String bleMac = doorLockInfoData.getBleMac();
            if (isSameMac(bleMac) && doorInfo.isGuestDoor() == doorLockInfoData.isGuestDoor()) {
                if (callback != null) {
                    try {
                        DoorLockStatus status = doorLock.getDoorLockStatus();
                        status.setConnectionStatus(2);
                        callback.onStatusChanged(bleMac, status);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            } else {
                disconnectDoor();
            }
        }
        // doorInfo is replaced only after the comparison above, because isSameMac and the guest
        // check read the old door. On a first call connecting is false, so a null doorInfo is
        // never read there.
        this.doorInfo = doorLockInfoData;

        // The old watchdog is stopped before a new one starts, so only one thread times this
        // attempt. startWaitThread reads doorInfo, so it must run after the assignment above.
        stopWaitThread();
        startWaitThread();

        // Cleared so that a reset chain left half-done on a previous door cannot continue from
        // this door's results.
        this.resetPending = false;
        this.connectAttempts = 0;

        // Guest doors get their key with an invitation code. Other doors go through addDoorLock
        // with the serial's tail code.
        if (doorLockInfoData.isGuestDoor()) {
            connectGuestProcess();
        } else {
            connectProcess();
        }
    }


    public void disconnectDoor() {
        try {
            // The watchdog is stopped first so it cannot report a failure after a deliberate
            // disconnect.
            stopWaitThread();
            doorLock.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnectIfConnected() {
        try {
            // Disconnects only when a connection was reported, and leaves any running watchdog
            // alone.
            if (isConnecting()) {
                doorLock.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // EKey 전송
    public final void activateDoor(final EncryptionKeyInfo encryptionKeyInfo) throws Exception {
        // Second registration step. It needs scanData from startRegister.
        String macAddr = scanData.getMacAddress();
        // The auth data and new eKey are decrypted by the API client and then Base64-decoded into
        // the bytes that activate expects.
        byte[] authToken = Base64.decode(DoorApiClient.getInstance(context).decryptString(encryptionKeyInfo.getAuthData()), Base64.DEFAULT);
        byte[] eKey = Base64.decode(DoorApiClient.getInstance(context).decryptString(encryptionKeyInfo.getNewEKey()), Base64.DEFAULT);
        long BaseTime = encryptionKeyInfo.getBaseTime();

        String.format("doorActivate macAddr :  %s", macAddr);
        String.format("doorActivate authToken :  %s", authToken);
        String.format("doorActivate eKey :  %s", eKey);
        String.format("doorActivate BaseTime :  %d", BaseTime);
        // On activation success the lock's public key goes on to registerDoor. onResult reports
        // onRegistered(REGISTER) whatever the result code is.
        this.doorLock.activate(macAddr, authToken, eKey, BaseTime, new DoorLockActivationCallback() {
            @Override
            public void onDoorLockActivationSucceed(byte[] doorLockPubKey) {
                registerDoor(encryptionKeyInfo, doorLockPubKey);
            }

            @Override
            public void onResult(int result) {
                registerCallback.onRegistered(ActionType.REGISTER);
            }
        });
    }

    public final void sendRegistrationCommit(final EncryptionKeyInfo encryptionKeyInfo) throws Exception {
        // Last registration step. A nonzero commit result reports onRegistered. Result 0 reports
        // onRegisterError with registrationUid and an empty message, then sleeps one second on the
        // delivering thread before setting the lock's base time from the key info.
        this.doorLock.activateCommit(new ResultCallback() {
            public void onResult(int result) throws Exception {
                if (result != 0) {
                    registerCallback.onRegistered(ActionType.REGISTER);
                } else {
                    registerCallback.onRegisterError(ActionType.REGISTER, registrationUid, "");
                    try {
                        Thread.sleep(1000);
                        doorLock.setBaseTime(encryptionKeyInfo.getBaseTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void connectDoorWithAuth(final app.doorlock.api.FirmwareInfo authResponse) throws Exception {
        // Key material is Base64-decoded directly, without the decryptString step that
        // connectGuestNew uses. Reached from connectGuestProcess.
        String macAddr = doorInfo.getBleMac();
        byte[] authToken = Base64.decode(authResponse.getAuthData(), Base64.DEFAULT);
        byte[] doorLockPubKey = Base64.decode(authResponse.getDoorLockPubKey(), Base64.DEFAULT);
        guestInfo = null;

        doorLock.connect(context, macAddr, doorLockPubKey, authToken, new ResultCallback() {
            public void onResult(int result) throws Exception {
                // On success the watchdog stops, connecting is set, status reporting starts, and
                // stored events are pulled.
                if (result == 0) {
                    stopWaitThread();
                    connecting = true;
                    registerStatusListener();
                    checkEventCount();
                } else {
                    connecting = false;

                    // While the watchdog is still waiting, the connect is re-issued at once with
                    // the same response. Only the watchdog timeout ends this loop.
                    if (waitThread != null && waitThread.isWaiting()) {
                        connectDoorWithAuth(authResponse);
                    } else {
                        stopWaitThread();
                        if (callback != null) {
                            // After the watchdog is done, the SDK's status is reported with the
                            // SDK's name for the failing code.
                            DoorLockStatus status = doorLock.getDoorLockStatus();
                            status.setErrorMsg(ResultCallback.getName(result));
                            callback.onStatusChanged(macAddr, status);
                        }
                    }
                }
            }
        });
    }

    public final void connectGuestProcess() {
        // Requests a door-lock key with the door uid and guest invitation code, then connects with
        // connectDoorWithAuth.
        final String doorUid = doorInfo.getDoorLockUid();
        final String invitationCode = doorInfo.getGuestInvitationCode();

        DoorApiClient.getInstance(context).requestDoorLockKey(doorUid, invitationCode, new ApiCallback() {
            @Override
            public void onFailure(String errorMsg) {
                // Only logs. The watchdog keeps running and reports CONNECTION_FAIL after its
                // timeout if nothing connects.
                prefs.put("type", "New");
                prefs.put("GuestDoorLockUid", doorUid);
                prefs.put("GuestInvitationCode", invitationCode);
                prefs.put("BleMac", doorInfo.getBleMac());
                prefs.put("DoorName", doorInfo.getName());
                prefs.put("Method", "doorConnectGuestProcessNew");
                prefs.put("Aip", "reqDoorLockAuthDataGuest");
                prefs.write("fail -> " + errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse authResponse = (ApiResponse) result;
                if (authResponse.getResult().equals("ok")) {
                    app.doorlock.api.FirmwareInfo authData = authResponse.getData();
                    try {
                        connectDoorWithAuth(authData);
                    } catch (Exception e) {
                        // An exception from connectDoorWithAuth stops the watchdog, so no
                        // CONNECTION_FAIL follows.
                        stopWaitThread();
                    }
                } else {
                    prefs.put("type", "New");
                    prefs.put("GuestDoorLockUid", doorUid);
                    prefs.put("GuestInvitationCode", invitationCode);
                    prefs.put("BleMac", doorInfo.getBleMac());
                    prefs.put("DoorName", doorInfo.getName());
                    prefs.put("Method", "doorConnectGuestProcessNew");
                    prefs.put("Aip", "reqDoorLockAuthDataGuest");

                    // Status 408 re-issues the same request immediately, and the log line is
                    // written after the new request is sent.
                    if (authResponse.getStatusCode() == 408) {
                        connectGuestProcess();
                        prefs.write("retry call(" + authResponse.getStatusCode() + ")");
                    } else {
                        String result2 = authResponse.getResult();

                        // A fresh DoorLockStatus carries the reason. "not on time" gives 3, "not
                        // allowed" gives 4, and any other result text gives 5. The watchdog is
                        // then stopped so it does not also report CONNECTION_FAIL.
                        DoorLockStatus status = new DoorLockStatus();
                        if (result2.equals("not on time")) {
                            status.setConnectionStatus(3);
                        } else if (result2.equals("not allowed")) {
                            status.setConnectionStatus(4);
                        } else {
                            status.setConnectionStatus(5);
                        }

                        callback.onStatusChanged(doorInfo.getBleMac(), status);
                        stopWaitThread();

                        prefs.write(result2 + "(" + authResponse.getStatusCode() + ") stop");
                    }
                }
            }
        });
    }

    public final void connectGuestNew(final app.doorlock.api.FirmwareInfo authResponse) throws Exception {
        // Called from connectProcess. Key material is decrypted by the API client and then
        // Base64-decoded.
        String macAddr = doorInfo.getBleMac();
        byte[] authToken = Base64.decode(DoorApiClient.getInstance(context).decryptString(authResponse.getAuthData()), Base64.DEFAULT);
        byte[] doorLockPubKey = Base64.decode(DoorApiClient.getInstance(context).decryptString(authResponse.getDoorLockPubKey()), Base64.DEFAULT);

        // Keeps the server's firmware version and URLs for getGuestInfo before connecting.
        guestInfo = new FirmwareInfo();
        guestInfo.setLatestBleVer(authResponse.getLatestBleVer());
        guestInfo.setLatestBleFwDownloadUrl(authResponse.getLatestBleFwDownloadUrl());
        guestInfo.setOriginBleFwDownloadUrl(authResponse.getOriginBleFwDownloadUrl());

        doorLock.connect(context, macAddr, doorLockPubKey, authToken, new ResultCallback() {
            public void onResult(int result) throws Exception {
                if (result == 0) {
                    stopWaitThread();
                    // Clears the OTA and invalid-operation flags on the SDK's status before the
                    // listener begins reporting it.
                    DoorLockStatus status = doorLock.getDoorLockStatus();
                    status.setOtaNotComplete(false);
                    status.setInvalidOperation(false);

                    connecting = true;
                    registerStatusListener();
                    checkEventCount();
                } else {
                    // Code 998 reports connection status -1 with the invalid-operation flag and
                    // stops at once, without retrying.
                    if (result ==998) {
                        DoorLockStatus status = doorLock.getDoorLockStatus();
                        status.setConnectionStatus(-1);
                        status.setErrorMsg(ResultCallback.getName(result));
                        status.setInvalidOperation(true);
                        stopWaitThread();
                        callback.onStatusChanged(macAddr, status);
                        return;
                    }

                    // Code 999 skips the retry and falls through to the report with otaNotComplete
                    // set. Other codes retry while the watchdog waits.
                    if (result == 999) {
                        // OTA 미완료 상태
                    } else {
                        connecting = false;

                        if (waitThread != null && waitThread.isWaiting()) {
                            connectGuestNew(authResponse);
                            return;
                        }
                    }

                    // Reached with 999 right away, or with any other code once the watchdog has
                    // stopped. Code 3 arriving after the watchdog ends, for example, is reported
                    // with invalidOperation true.
                    stopWaitThread();
                    if (callback != null) {
                        DoorLockStatus status = doorLock.getDoorLockStatus();
                        if (result == 999) {
                            status.setOtaNotComplete(true);
                        }
                        if (result == 3) {
                            status.setInvalidOperation(true);
                        }

                        status.setErrorMsg(ResultCallback.getName(result));
                        callback.onStatusChanged(macAddr, status);
                    }
                }
            }
        });
    }

    public final void connectProcess() {
        // Sends the door uid, BLE MAC and the last four serial characters to addDoorLock, then
        // connects with the returned payload through connectGuestNew.
        final String doorUid = doorInfo.getDoorLockUid();
        final String bleMac = doorInfo.getBleMac();
        final String checkSum = getTailCode();
        DoorApiClient.getInstance(context).addDoorLock(doorUid, bleMac, checkSum, new ApiCallback() {
            public void onFailure(String errorMsg) {
                // On request failure the SDK's current status is reported as it is, then the
                // context is logged.
                if (callback != null) {
                    callback.onStatusChanged(bleMac, doorLock.getDoorLockStatus());
                }

                prefs.put("type", "New");
                prefs.put("GuestDoorLockUid", doorUid);
                prefs.put("BleMac", doorInfo.getBleMac());
                prefs.put("DoorName", doorInfo.getName());
                prefs.put("Method", "doorConnectProcessNew");
                prefs.put("Aip", "reqDoorLockAuthData");
                prefs.write("fail -> " + errorMsg);
            }

            public void onSuccess(Object result) {
                ErrorListMessages.ErrorListResponse result2 = (ErrorListMessages.ErrorListResponse) result;
                if (result2.getMessage().equals("ok")) {
                    app.doorlock.api.FirmwareInfo payload = result2.getPayload();
                    // An exception from connectGuestNew is ignored, so the watchdog later reports
                    // CONNECTION_FAIL.
                    try {
                        connectGuestNew(payload);
                    } catch (Exception e) {
                    }
                } else {
                    prefs.put("type", "New");
                    prefs.put("GuestDoorLockUid", doorUid);
                    prefs.put("BleMac", doorInfo.getBleMac());
                    prefs.put("DoorName", doorInfo.getName());
                    prefs.put("Method", "doorConnectProcessNew");
                    prefs.put("Aip", "reqDoorLockAuthData");

                    // Code 408 retries immediately. Any other message is only logged, and the
                    // watchdog timeout is what reaches the listener.
                    if (result2.getCode() == 408) {
                        connectProcess();
                        prefs.write("retry(" + result2.getCode() + ")!!");
                    } else {
                        prefs.write(result2.getMessage() + "(" + result2.getCode() + ")!!");
                    }
                }
            }
        });
    }

    public void resetDoor() {
        try {
            // Final step of the reset chain. resetPending is cleared whatever the result is.
            this.doorLock.reset(new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.DOOR_RESET, result, null);
                    }

                    resetPending = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void checkEventCount() {
        try {
            // Runs right after a connection. Stored events are fetched only when the lock reports
            // a count above zero, and the result code is ignored.
            this.doorLock.getEventDataCount(new EventDataCountCallback() {
                public void onResult(int result) {
                }

                public void onEventDataCount(int eventCount) {
                    if (eventCount > 0) {
                        saveEvents();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveEvents() {
        try {
            // Each event is saved as it arrives. Guest doors use saveDoorLockEvent with appUid,
            // and other doors use saveDoorLockEventRecord. On result 0 the SDK status event count
            // is set to 0.
            this.doorLock.getEventData(new EventDataCallback() {
                public void onResult(int result) throws Exception {
                    if (result == 0) {
                        DoorLockStatus status = doorLock.getDoorLockStatus();
                        status.setEventCnt(0);
                    }
                }

                public void onEventData(DoorLockEvent event) {
                    if (event != null) {
                        String bleMac = doorInfo.getBleMac();
                        if (doorInfo.isGuestDoor()) {
                            DoorActionNotifier.saveDoorLockEvent(context, bleMac, event, appUid);
                        } else {
                            DoorActionNotifier.saveDoorLockEventRecord(context, bleMac, event);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getTailCode() {
        // Returns the last four characters of doorInfo's serial, for example "3456" from
        // "AB123456". A serial shorter than four characters gives a negative start, and substring
        // throws.
        String serialNo = doorInfo.getSerialNo();
        int start = serialNo.length() - 4;
        int end = serialNo.length();
        return doorInfo.getSerialNo().substring(start, end);
    }

    public final String getChecksum() {
        // Same tail rule applied to the scanned product serial. It returns an empty string when
        // scanData or its product info is missing.
        if (scanData == null || scanData.getProductInfo() == null) {
            return "";
        }
        String serialNo = scanData.getProductInfo().getSerialNo();
        int start = serialNo.length() - 4;
        int end = serialNo.length();
        return scanData.getProductInfo().getSerialNo().substring(start, end);
    }

    public void getLockSetup() {
        try {
            // The listener can get two reports: the result code with a null payload, and after
            // onData a LockSettings payload with code 0.
            this.doorLock.getLockSetup(new LockSetupCallback() {
                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.GET_DEVICE_INFO, result, null);
                    }
                }

                @Override
                public void onData(int volume, int lockMode, int reLockTime, int timeLimitedPinCodeEnable) {
                    // Silent maps to MUTE and normal to LOW. Any other SDK volume value maps to
                    // HIGH.
                    Volume vol = Volume.MUTE;
                    if (volume == LOCK_VOLUME_SILENT) {
                        vol = Volume.MUTE;
                    } else if (volume == LOCK_VOLUME_NORMAL) {
                        vol = Volume.LOW;
                    } else {
                        vol = Volume.HIGH;
                    }

                    LockSettings settings = new LockSettings();
                    settings.setAutoLockLock(lockMode == LOCK_MODE_AUTO);
                    settings.setVolume(vol);
                    settings.setReLockTime(reLockTime);
                    settings.setDeviceTimeLimitedPinCode(timeLimitedPinCodeEnable == LOCK_LIMIT_PIN_CODE_ENABLE);

                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.GET_DEVICE_INFO, 0, settings);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null before any connectGuestNew, and again after connectDoorWithAuth.
     */
    public FirmwareInfo getGuestInfo() {
        return guestInfo;
    }

    public void getMasterPinCode() {
        try {
            // The result code is ignored, and only the PIN data callback reports, always with code
            // 0.
            this.doorLock.getMasterPinCode(new PinCodeDataCallback() {
                public void onResult(int result) {
                }

                public void onPinCodeData(String masterPinCode) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.GET_MASTER_PIN_CODE, 0, masterPinCode);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getUserSlotData() {
        try {
            // Sends one GET_SLOT_DATA report per slot, each with code 0. An empty array sends
            // nothing.
            this.doorLock.getUserSlotData(new UserSlotDataCallback() {
                public void onResult(int result) {
                }

                public void onUserSlotData(UserSlotData[] userSlotData) {
                    for (UserSlotData data : userSlotData) {
                        DoorBankInfoData slotInfo = new DoorBankInfoData();
                        slotInfo.setSlotId(data.getSlotId());
                        slotInfo.setPassCodeUse(data.isPinUsing());
                        slotInfo.setCardUse(data.isRfIdUsing());
                        slotInfo.setFingerPrint(data.isBioUsing());

                        String bleMac = doorInfo.getBleMac();
                        if (callback != null) {
                            callback.onFailure(bleMac, CommandType.GET_SLOT_DATA, 0, slotInfo);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getSlotPinCode2(final int slotId) {
        try {
            // Same pattern as getMasterPinCode, for a single slot's PIN.
            this.doorLock.getUserPinCode(slotId, new PinCodeDataCallback() {
                public void onResult(int result) {
                }

                public void onPinCodeData(String slotPinCode) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.GET_SLOT_PIN_CODE, 0, slotPinCode);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isConnecting() {
        return this.connecting;
    }

    public boolean isSameMac(String bleMac) {
        // Needs doorInfo set. The MAC strings are compared exactly, so case and separators must
        // match.
        return doorInfo.getBleMac().equals(bleMac);
    }

    public void lockDoor() {
        try {
            this.doorLock.lock(new ResultCallback() {
                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.LOCK, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unlockDoor(int duration) {
        // The SDK gets 160 plus the caller's duration, for example 165 for a duration of 5.
        // unlockNow passes 0.
        int rampTime = 160 + duration;
        try {
            this.doorLock.unlock(rampTime, new ResultCallback() {
                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.UNLOCK, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerDoor(final EncryptionKeyInfo encryptionKeyInfo, byte[] doorLockPubKey) {
        // The eKey and its signature are sent as received from the key response, not as the
        // decrypted bytes given to activate. The lock public key is Base64-encoded again with
        // flags 0, and the device's default time zone id is included.
        String serialNumber = scanData.getProductInfo().getSerialNo();
        String eKey = encryptionKeyInfo.getNewEKey();
        String eKeySign = encryptionKeyInfo.getNewEKeySign();
        String doorLockPubKey2 = Base64.encodeToString(doorLockPubKey, 0);
        long baseTimestamp = encryptionKeyInfo.getBaseTime();
        String modelName = scanData.getProductInfo().getModel();
        String timeZoneId = TimeZone.getDefault().getID();

        DoorApiClient.getInstance(context).registerDoorLockWithRefresh(serialNumber, eKey, eKeySign, baseTimestamp, doorLockPubKey2, countryCode, doorName, groupName, regGroupUid, modelName, timeZoneId, new ApiCallback() {
            public void onFailure(String errorMsg) {
                registerCallback.onRegistered(ActionType.REGISTER);
            }

            public void onSuccess(Object result) {
                DoorLockMessages.DoorLockResultResponse result2 = (DoorLockMessages.DoorLockResultResponse) result;
                // An ok message stores the payload as registrationUid before the commit, which
                // reports it on result 0. Any other message triggers no registerCallback call.
                if (result2.getMessage().equals("ok")) {
                    try {
                        registrationUid = result2.getPayload();
                        sendRegistrationCommit(encryptionKeyInfo);
                    } catch (Exception e) {
                        registerCallback.onRegistered(ActionType.REGISTER);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void startRegister(ScanData scanDataComm, String countryCode, String doorName, String groupName, String regGroupUid, RegisterCallback resultCallback) {
        // The fields are set before registerProcess because the later steps read them from
        // asynchronous callbacks.
        this.scanData = scanDataComm;
        this.countryCode = countryCode;
        this.doorName = doorName;
        this.groupName = groupName;
        this.regGroupUid = regGroupUid;
        this.registerCallback = resultCallback;
        registerProcess();
    }

    public final void registerProcess() {
        // The scanned MAC is sent with its colons removed, along with the serial tail from
        // getChecksum.
        final String macAddr = scanData.getMacAddress().replace(":", "");
        final String checkSum = getChecksum();
        DoorApiClient.getInstance(context).requestEncryptionKey(macAddr, checkSum, new ApiCallback() {
            public void onFailure(String errorMsg) {
                registerCallback.onRegistered(ActionType.REGISTER);
            }

            public void onSuccess(Object result) {
                ErrorMessages.ResultWithErrorResponse result2 = (ErrorMessages.ResultWithErrorResponse) result;
                // A message other than ok ends registration without a registerCallback call. An
                // exception from activateDoor reports onRegistered.
                if (result2.getMessage().equals("ok")) {
                    try {
                        activateDoor(result2.getPayload());
                    } catch (Exception e) {
                        registerCallback.onRegistered(ActionType.REGISTER);
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void setLockSetup(Volume volume, boolean autoLock, int reLockTime, boolean deviceTimeLimitedPinCode) {
        try {
            // The reverse of the getLockSetup mapping: MUTE to silent, LOW to normal, and any
            // other volume, HIGH included, to loud.
            int _volume = LockSetupCallback.LOCK_VOLUME_LOUD;
            if (volume == Volume.MUTE) {
                _volume = LockSetupCallback.LOCK_VOLUME_SILENT;
            } else if (volume == Volume.LOW) {
                _volume = LockSetupCallback.LOCK_VOLUME_NORMAL;
            }

            int _lockMode = autoLock ? LockSetupCallback.LOCK_MODE_AUTO : LockSetupCallback.LOCK_MODE_MANUAL;
            int _enable = deviceTimeLimitedPinCode ? LockSetupCallback.LOCK_LIMIT_PIN_CODE_ENABLE : LockSetupCallback.LOCK_LIMIT_PIN_CODE_DISABLE;

            // Reports SET_DEVICE_INFO twice in the same way as getLockSetup: once with the result
            // code, then with the settings the lock returns.
            this.doorLock.setLockSetup(_volume, _lockMode, reLockTime, _enable, new LockSetupCallback() {
                @Override
                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_DEVICE_INFO, result, null);
                    }
                }

                @Override
                public void onData(int volume, int lockMode, int reLockTime, int timeLimitedPinCodeEnable) {
                    Volume vol = Volume.MUTE;
                    if (volume == LOCK_VOLUME_SILENT) {
                        vol = Volume.MUTE;
                    } else if (volume == LOCK_VOLUME_NORMAL) {
                        vol = Volume.LOW;
                    } else {
                        vol = Volume.HIGH;
                    }

                    LockSettings settings = new LockSettings();
                    settings.setAutoLockLock(lockMode == LOCK_MODE_AUTO);
                    settings.setVolume(vol);
                    settings.setReLockTime(reLockTime);
                    settings.setDeviceTimeLimitedPinCode(timeLimitedPinCodeEnable == LOCK_LIMIT_PIN_CODE_ENABLE);

                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_DEVICE_INFO, 0, settings);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDoorInfo(DeviceInfo doorLockInfoData) {
        // Replaces the target door without touching the connection or the watchdog.
        this.doorInfo = doorLockInfoData;
    }


    public final void registerStatusListener() {
        // On each status change, the status and the event (which may be null) are forwarded, and
        // non-null events are saved. connecting becomes true only for connection status 1, so any
        // other status lets connect() open a new connection.
        this.doorLock.setDoorLockStatusListener(new DoorLockStatusCallback() {
            public void onStatusChange(DoorLockStatus status, DoorLockEvent event) {
                if (callback != null) {
                    String bleMac = doorInfo.getBleMac();
                    callback.onStatusChanged(bleMac, status);
                    callback.onDoorLockEvent(bleMac, event);
                }

                if (event != null) {
                    String bleMac = doorInfo.getBleMac();
                    if (doorInfo.isGuestDoor()) {
                        DoorActionNotifier.saveDoorLockEvent(context, bleMac, event, appUid);
                    } else {
                        DoorActionNotifier.saveDoorLockEventRecord(context, bleMac, event);
                    }
                }

                connecting = status.getConnectionStatus() == 1;
            }
        });
    }

    public void setMasterPin(final String masterPinCode) {
        try {
            // In the reset chain this runs only after master-PIN verification fails. On result 0
            // during a reset it goes on to resetDoor.
            this.doorLock.setMasterPin(masterPinCode, new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_MASTER_PIN_CODE, result, null);
                    }

                    if (resetPending && result == 0) {
                        resetDoor();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSlotFingerprint(int slotId) {
        try {
            // Each enrollment step reports nowTime as the code and allTime as the payload. The
            // final result follows with a null payload.
            this.doorLock.setUserFinger(slotId, new BioResultCallback() {
                @Override
                public void onInputSucceed(int slotId, int nowTime, int allTime) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_SLOT_BIO, nowTime, allTime);
                    }
                }

                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_SLOT_BIO, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSlotPinCode(final int slotId, String pinCode, String pinCodeEndTime) {
        try {
            // The PIN and its end time are passed to the SDK as given.
            this.doorLock.setUserPinCode(slotId, pinCode, pinCodeEndTime, new ResultCallback() {
                public void onResult(int result) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_SLOT_PIN_CODE, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSlotRfId(final int slotId) {

        try {
            // Card input progress reports the SDK status as the code and the slot id as the
            // payload. The final result follows with a null payload.
            this.doorLock.setUserRfId(slotId, new RFIdResultCallback() {
                public void onInputStatus(int slotId, int status) {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_SLOT_RF_ID, status, slotId);
                    }
                }

                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.SET_SLOT_RF_ID, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unlockNow() {
        try {
            this.doorLock.unlock(0, new ResultCallback() {
                public void onResult(int result) throws Exception {
                    String bleMac = doorInfo.getBleMac();
                    if (callback != null) {
                        callback.onFailure(bleMac, CommandType.UNLOCK, result, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full chain: PINs, fingerprints, RF IDs, master-PIN check, reset. The fingerprint and RF-ID
     * steps are skipped when their feature type equals stateD0, and the PIN check is skipped
     * without master-PIN support. A failed check sets the master PIN to "1234" and resets on
     * success. Any failing step ends the chain early.
     */
    public void clearAllForReset() {
        resetPending = true;
        clearAllPinCodes();
    }

    public boolean updateOta(byte[] fwByteData, boolean isOtaMode, String macAddr, DataCallback callback) {
        try {
            // Passes the image and the listener straight to the SDK. An exception returns false.
            return this.doorLock.updateOta(fwByteData, isOtaMode, macAddr, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void verifyMasterPin(String masterPinCode) {
        // Without master-PIN support the lock is reset directly, even when no reset chain is
        // running.
        if (!doorInfo.isFeatureSupportMasterPin()) {
            resetDoor();
        } else {
            try {
                this.doorLock.verifyMasterPin(masterPinCode, new ResultCallback() {
                    public void onResult(int result) {
                        String bleMac = doorInfo.getBleMac();
                        if (callback != null) {
                            callback.onFailure(bleMac, CommandType.VERIFY_MASTER_PIN_CODE, result, null);
                        }

                        // Outside a reset chain the result is only reported.
                        if (resetPending) {
                            if (result == 0) {
                                resetDoor();
                            } else {
                                setMasterPin("1234");
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public final void startWaitThread() {
        // Needs doorInfo set. The old reference is overwritten without being cancelled, so callers
        // stop the previous thread first, as connect does.
        waitThread = new ConnectionWaitThread(doorInfo.getBleMac());
        waitThread.start();
    }
}
