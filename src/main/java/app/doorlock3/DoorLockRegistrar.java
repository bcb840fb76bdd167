/*
 * Drives a door lock through registration, settings changes and unregistration by pairing server
 * requests made through DoorApiClient with Bluetooth sessions on the lock. Locks scanned as NEW
 * use the DoorLock object: activate and commit to register, or connect and reset to unregister.
 * OLD and MIDDLE locks use a DoorLockBle session, where a key-set fetch, the connection, a
 * handshake upload and the reported lock states lead to one command. Each flow is a chain of
 * asynchronous callbacks whose outcome goes to RegisterCallback: success branches call
 * onRegisterError with the lock uid, and failure branches call onRegistered with the action type.
 * The chains share the public fields, such as doorLockUid, keyInfo, pendingCommand, the retry
 * counters and commandDone, so an instance carries one flow at a time and each entry method sets
 * the fields its chain reads.
 */
package app.doorlock3;

import android.content.Context;
import android.util.Base64;

import api.ApiCallback;
import api.DoorApiClient;

import slot.BankCardResponse;
import scan.BleType;
import scan.ScanData;
import app.doorlock.DoorLockManager;
import app.doorlock.api.AppTokenInfo;
import app.doorlock.api.EncryptionKeyInfo;
import app.doorlock.api.FirmwareInfo;
import app.doorlock.api.KeySet;
import app.message.AddDoorLockMessages;
import app.message.DeviceListMessages;
import app.message.DoorLockMessages;
import app.message.DoorLockUidMessages;
import app.message.ErrorListMessages;
import app.message.ErrorMessages;
import app.message.BaseMessages;
import app.message.UserGroupMessages;
import util.HexUtil;

import com.evsato.evsato.sdk.doorlock.DoorLockBle;
import com.evsato.evsato.sdk.doorlock.IDoorLockCallback;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.data.DoorBankCardData;
import com.evsato.evsato.sdk.doorlock.data.DoorBankInfoData;
import com.evsato.evsato.sdk.doorlock.data.DoorBankPassCodeData;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import evsato.sdk.DoorLock;
import evsato.sdk.callback.DoorLockActivationCallback;
import evsato.sdk.callback.ResultCallback;

/**
 * Holds one scanned lock (scanDataComm), whose MAC address, serial number, BLE type and product
 * info every flow reads, together with the listener that receives all outcomes.
 */
public class DoorLockRegistrar {
    public static String TAG = "j";
    /**
     * Retry checks compare a counter with < against this value, so with 3 the first and second
     * CONNECTION_FAIL start another attempt and the third gives up.
     */
    public final int MAX_RETRY_COUNT = 3;
    public Context context;
    public RegisterCallback callback;
    /**
     * A new DoorLockBle is created on each legacy connect and replaces this field; the anonymous
     * callbacks call through the field, so they act on the latest session.
     */
    public DoorLockBle doorLockBle;
    /**
     * Used only by the NEW paths; it stays null if the constructor failed to create it.
     */
    public DoorLock doorLock;
    public ScanData scanDataComm;
    public String countryCode;
    public String doorName;
    public String groupName;

    /**
     * Set by registerDoor, fetchDoorKeyAndCommand and the unregister entry points; handShakeWait's
     * failure branch and some legacy branches pass it to the callback so the action in progress is
     * reported.
     */
    public ActionType operation;
    //registration
    public String groupUid;
    /**
     * Comes from the server payload during registration, or from the caller for settings and
     * unregistration; key-set fetches, the handshake upload and server removal all send this
     * value.
     */
    public String doorLockUid;
    /**
     * Replaced on every successful requestKeySet. Its app random, once decrypted, opens the BLE
     * session, and its token and timestamp go with the handshake upload.
     */
    public AppTokenInfo keyInfo;
    /**
     * Holds four encrypted keys from the handshake upload response; each is decrypted just before
     * being handed to keySetData.
     */
    public KeySet authInfo;
    /**
     * Counts CONNECTION_FAIL events in the current flow. It is reset by the entry points and by
     * some DISCONNECTED branches, and handShakeWait sets it far above the limit to stop retries.
     */
    public int connectRetryCount;
    /**
     * Set true once a flow has its result or has chosen to close the link; DISCONNECTED handlers
     * read it to tell a planned disconnect from a dropped link that should be retried.
     */
    public boolean commandDone;
    /**
     * Bounds the reconnects that the retry handlers start after a dropped link; the first-attempt
     * handlers reset it to 0 before switching to a retry chain.
     */
    public int bleRetryCount;

    //settings
    public String pinCode;
    /**
     * Bank slot used by DOOR_BANK_PASSCODE_GET and DOOR_BANK_PASSCODE_SET, and sent as text by
     * fetchBankCardInfo.
     */
    public int slotId;
    /**
     * Read when a settings session reaches CONTROL_MODE to decide which command to send; the
     * settings entry points set it before connecting.
     */
    public EDoorCommand pendingCommand;
    /**
     * Bank usage reported by the lock during legacy unregistration; the passcode and card deletion
     * chain walks it, and a bank's number is its position plus one.
     */
    public List<DoorBankInfoData> bankInfoList;


    /**
     * @param callback DoorLockRegister event
     */
    public DoorLockRegistrar(Context context, ScanData scanDataComm, RegisterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.scanDataComm = scanDataComm;

        // Creating the SDK object may throw; the error is printed and doorLock stays null, which
        // matters only to the NEW register and unregister paths.
        try {
            doorLock = new DoorLock(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///Register

    /**
     * 도어락 등록 절차를 시작 한다.
     *
     * @param countryCode 국가 코드
     */
    public void registerDoor(String countryCode) {
        // Set before anything else so that a handshake failure on the legacy path reports
        // REGISTER.
        operation = ActionType.REGISTER;
        // Group name rule: with no group uid the lock goes to a group named "Home"; with a uid the
        // name is left empty. For example, registerWithGroup(cc, "g1") sends groupName "" and
        // groupUid "g1", while a plain registerDoor with the field still null sends "Home" and
        // null.
        String regGroupUid = groupUid;
        String groupName = "";
        if (regGroupUid == null || regGroupUid.equals(""))
            groupName = "Home";
        // Every registration uses this fixed door name; these locals shadow the fields, and the
        // NEW path copies them into the fields while the legacy path passes them straight to the
        // server call.
        String doorName = "DoorLock1";
        new StringBuilder().append("register doorName : ").append(doorName);
        new StringBuilder().append("register groupHome : ").append(groupName);
        new StringBuilder().append("register regGroupUid : ").append(groupUid);
        // OLD and MIDDLE locks take the server-first legacy BLE path; NEW locks take the
        // activation path.
        switch (scanDataComm.getBleType()) {
            case OLD:
            case MIDDLE:
                this.registerLegacyDoorLock(countryCode, doorName, groupName, groupUid);
                break;
            case NEW:
                this.registerProcessNew(countryCode, doorName, groupName, groupUid);
                break;
        }

    }


    /**
     * 지정한 그룹으로 새로운 도어락을 추가한다.
     *
     * @param countryCode 국가 코드
     * @param groupUid    도어락을 포함할 그룹
     */
    public void registerWithGroup(String countryCode, String groupUid) {
        // The group uid is stored in the field because registerDoor reads the field, not a
        // parameter.
        this.groupUid = groupUid;
        this.registerDoor(countryCode);
    }


    ///Register - New

    //Step 1) Api : registerDoor 에서 호출
    public final void registerProcessNew(String countryCode, String doorName, String groupName, String regGroupUid) {
        // Kept in fields because registerDoorWithKey runs later, inside the activation callback,
        // and reads them from there.
        this.countryCode = countryCode;
        this.doorName = doorName;
        this.groupName = groupName;
        this.groupUid = regGroupUid;

        this.registerProcess();
    }

    //Step 2) Api : registerProcessNew 에서 호출
    public final void registerProcess() {
        // The MAC is sent without separators, for example "AA:BB:CC:DD:EE:FF" becomes
        // "AABBCCDDEEFF", together with the serial checksum; an "ok" response carries the
        // encryption key info that activation needs.
        String macAddr = scanDataComm.getMacAddress().replace(":", "");
        String checkSum = getChecksum();
        new StringBuilder().append("registerProcess macAddr : ").append(macAddr).append(" checkSum : ").append(checkSum);
        DoorApiClient.getInstance(context).getDoorLockDevices(macAddr, checkSum, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                BaseMessages.BasePayloadResponse response = (BaseMessages.BasePayloadResponse) data;
                // Only an "ok" message goes on to activation. An exception while decrypting,
                // decoding or activating is caught here and reported as a REGISTER failure.
                if (response.getMessage().equals("ok")) {
                    try {
                        activateDoorLock(response.getPayload());
                    } catch (Exception e) {
                        callback.onRegistered(ActionType.REGISTER);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String failMsg) {
                callback.onRegistered(ActionType.REGISTER);
                new StringBuilder().append("registerProcess : ").append(failMsg);
            }
        });
    }

    //Step 3)  step 2에서 호출
    public final String getChecksum() {
        String checkSum;
        // The checksum is the last four characters of the serial. For "SN00012345" (length 10),
        // startIdx is 6, endIdx is 10, and the result is "2345". The serial must be at least four
        // characters long; otherwise startIdx is negative and substring throws
        // StringIndexOutOfBoundsException.
        String serial = scanDataComm.getProductInfo().getSerialNo();
        int startIdx = serial.length() - 4;
        int endIdx = serial.length();
        checkSum = scanDataComm.getProductInfo().getSerialNo().substring(startIdx, endIdx);
        return checkSum;
    }

    //Step 4)  도어락을 활성화 한다.
    public final void activateDoorLock(final EncryptionKeyInfo encryptionKeyInfo) throws Exception {
        // The NEW path passes the MAC with its colons, while the legacy paths strip them.
        final String macAddr = scanDataComm.getMacAddress();
        // Each server field is decrypted by DoorApiClient into Base64 text and then decoded to
        // bytes; a failure in either step propagates to the catch in registerProcess.
        final byte[] authData = Base64.decode(DoorApiClient.getInstance(context).decryptString(encryptionKeyInfo.getAuthData()), Base64.DEFAULT);
        final byte[] newEKey = Base64.decode(DoorApiClient.getInstance(context).decryptString(encryptionKeyInfo.getNewEKey()), Base64.DEFAULT);
        // The same base time is passed to activation and, after a successful commit, set on the
        // lock.
        final long baseTime = encryptionKeyInfo.getBaseTime();
        // Success supplies the lock's public key and moves on to server registration; the onResult
        // callback reports a REGISTER failure with the result code and its name.
        doorLock.activate(macAddr, authData, newEKey, baseTime, new DoorLockActivationCallback() {
            @Override
            public void onDoorLockActivationSucceed(byte[] doorLockPubKey) {
                new StringBuilder().append("doorLockPubKey : ").append(HexUtil.toHexString(doorLockPubKey));
                registerDoorWithKey(encryptionKeyInfo, doorLockPubKey);

            }

            @Override
            public void onResult(int result) {
                callback.onRegistered(ActionType.REGISTER);
                new StringBuilder().append("result : ").append(result).append("(").append(ResultCallback.getName(result)).append(")");
            }
        });

    }

    //Step 5)  Api : activateDoorLock  에서 호출
    public final void registerDoorWithKey(final EncryptionKeyInfo encryptionKeyInfo, byte[] doorLockPubKey) {

        //Data
        String serialNo = scanDataComm.getProductInfo().getSerialNo();
        // The new key and its signature are forwarded as the server sent them, without decrypting;
        // only the lock's public key is encoded here.
        String newEKey = encryptionKeyInfo.getNewEKey();
        String newEKeySign = encryptionKeyInfo.getNewEKeySign();
        // Encoded with Base64.DEFAULT flags, the same flag set used for decoding elsewhere in this
        // class.
        String doorLockPubKeyStr = Base64.encodeToString(doorLockPubKey, Base64.DEFAULT);
        long baseTime = encryptionKeyInfo.getBaseTime();
        // The device's default zone ID, for example "Asia/Seoul", is sent with the registration.
        String timezone = TimeZone.getDefault().getID();

        new StringBuilder().append("registerDoor : ").append(countryCode).append(" ");
        // The registration sends the serial, key data, base time, lock key, country, door and
        // group values, with null in the slot between groupUid and timezone.
        DoorApiClient.getInstance(context).registerDoorLockWithRefresh(
                serialNo, newEKey, newEKeySign, baseTime, doorLockPubKeyStr, countryCode, doorName, groupName, groupUid, null, timezone, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                DoorLockMessages.DoorLockResultResponse response = (DoorLockMessages.DoorLockResultResponse) data;
                if (response.getMessage().equals("ok")) {
                    new StringBuilder().append("registration : ").append(response.getMessage());
                    try {
                        // The payload is the server's uid for the new lock. It is stored before
                        // the commit because the commit callback reports it.
                        doorLockUid = response.getPayload();
                        activateCommit(encryptionKeyInfo);
                    } catch (Exception e) {
                        callback.onRegistered(ActionType.REGISTER);
                        e.printStackTrace();
                    }
                } else {
                    // A non-"ok" message is reported as failure and closes the SDK connection that
                    // activation opened; an exception from disconnect is only printed.
                    callback.onRegistered(ActionType.REGISTER);
                    try {
                        doorLock.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                new StringBuilder().append("registerDoor : ").append(message);
                callback.onRegistered(ActionType.REGISTER);
            }
        });
    }

    //Step 6)  registerDoorWithKey 에서 호출
    public final void activateCommit(final EncryptionKeyInfo encryptionKeyInfo) throws Exception {
        // A commit result of 0 is success: the uid is reported first and the base time is set
        // afterwards. Any other value is reported as failure. The lock is disconnected after
        // either outcome, and exceptions thrown here leave through onResult's throws clause.
        doorLock.activateCommit(new ResultCallback() {
            @Override
            public void onResult(int result) throws Exception {
                new StringBuilder().append("doorRegistrationSend : ").append(result);
                if (result != 0) {
                    //Fail
                    callback.onRegistered(ActionType.REGISTER);
                } else {
                    //Success
                    callback.onRegisterError(ActionType.REGISTER, doorLockUid, "");
                    doorLock.setBaseTime(encryptionKeyInfo.getBaseTime());
                }
                doorLock.disconnect();
            }
        });
    }

    ///Register - Legacy

    //Step 1) Api : registerDoor 에서 호출
    public final void registerLegacyDoorLock(String countryCode, String doorName, String groupName, String regGroupUid) {
        // The legacy path creates the server record before any BLE work, because the key fetch and
        // handshake upload both need the uid it returns. Later BLE failures remove that record
        // through unregisterDoorLock without notifying.
        new StringBuilder().append("registerDoorLockLegacy regGroupUid : ").append(regGroupUid);
        final String timezone = TimeZone.getDefault().getID();
        DoorApiClient.getInstance(context).updateDoorLockScheduleWithRefresh(scanDataComm.getProductInfo().getSerialNo(), countryCode, doorName,
                groupName, regGroupUid, timezone, new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        AddDoorLockMessages.AddDoorLockResponse response = (AddDoorLockMessages.AddDoorLockResponse) data;
                        // Counters are reset only after the server record exists, so each legacy
                        // registration starts with a fresh retry budget.
                        doorLockUid = response.getPayload();
                        connectRetryCount = 0;
                        commandDone = false;
                        fetchDoorKeyAndRegister();
                        new StringBuilder().append("registerLegacyDoorLock:").append(response.getMessage()).append(" doorLockUid:")
                                .append(response.getPayload());
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure is reported with the stored operation, which registerDoor
                        // has already set to REGISTER.
                        callback.onRegistered(operation);
                        new StringBuilder().append("registerLegacyDoorLock:").append(message);
                    }
                });
    }

    //Step 2) Api : registerLegacyDoorLock 에서 호출
    public final void fetchDoorKeyAndRegister() {
        // Fetches a fresh key set for the uid; the first-attempt CONNECTION_FAIL branch calls this
        // again, so each retry connects with newly fetched keys.
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                keyInfo = response.getPayload();
                registerLegacyBleConnect();
            }

            // A failed key fetch removes the new server record and reports the failure.
            @Override
            public void onFailure(String message) {
                unregisterDoorLock(doorLockUid, false);
                callback.onRegistered(ActionType.REGISTER);
            }
        });
    }

    //Step 3) Api : fetchDoorKeyAndRegister 에서 호출
    public final void registerLegacyBleConnect() {
        // The MAC without colons is the address used for every DoorLockBle call in this session,
        // and the decrypted app random is passed to connectNew as hex text.
        final String macAddr = scanDataComm.getMacAddress().replace(":", "");
        String appRandomHex = DoorApiClient.getInstance(context).decryptString(keyInfo.getAppRandom());
        doorLockBle = new DoorLockBle(context, new IDoorLockCallback() {
            @Override
            public void onCommandResult(String bleMac, CommandResult commandResult) {
                new StringBuilder().append("registerLegacyBle:").append(commandResult.getDoorCommand());

                switch (commandResult.getDoorCommand()) {
                    // The lock sends handshake bytes; handShakeWait uploads them and writes the
                    // four returned keys back to the lock.
                    case HADN_SHAKE_WAIT: {
                        byte[] data = (byte[]) commandResult.getData();
                        handShakeWait(data);
                    }
                    break;

                    // EKEY_REGISTER carries the final result. SUCCESS reports the uid, and any
                    // other result is reported as failure.
                    case EKEY_REGISTER: {
                        ECommandResult result = (ECommandResult) commandResult.getResult();
                        new StringBuilder().append("registerLegacyBle:").append(result);
                        switch (result) {
                            case SUCCESS:
                                callback.onRegisterError(ActionType.REGISTER, doorLockUid, "");
                                break;
                            default:
                                callback.onRegistered(ActionType.REGISTER);
                                break;
                        }
                        // commandDone is set before disconnecting, so the DISCONNECTED event that
                        // follows does not start a retry.
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;
                }
            }

            @Override
            public void onConnectionStateChange(String bleMac, EConnectionState connectionState) {
                new StringBuilder().append("registerLegacyBle:").append(connectionState);
                switch (connectionState) {
                    // The lock is waiting to be paired; registerNew asks it to take the new key,
                    // and the answer comes back as EKEY_REGISTER.
                    case REGISTRATION_MODE:
                        doorLockBle.registerNew(macAddr);
                        break;
                    case CONNECTING:
                    case CONNECTED:
                        break;
                    // A drop before the result switches to the retry chain with both counters
                    // reset; fetchDoorKeyAndSetup fetches new keys and connects through
                    // registerLegacyBleRetryConnect.
                    case DISCONNECTED:
                        if (!commandDone) {
                            connectRetryCount = 0;
                            bleRetryCount = 0;
                            commandDone = false;

                            fetchDoorKeyAndSetup();
                        }
                        break;
                    // Example: the first failure makes the count 1 and the second makes it 2, and
                    // both reconnect; the third makes it 3, which fails 3 < 3, so the server
                    // record is removed and the failure reported.
                    case CONNECTION_FAIL:
                        connectRetryCount++;
                        new StringBuilder().append("CONNECTION_FAIL mConnectRetryCnt = ").append(connectRetryCount);
                        if (connectRetryCount < MAX_RETRY_COUNT) {
                            fetchDoorKeyAndRegister();
                        } else {
                            unregisterDoorLock(doorLockUid, false);
                            callback.onRegistered(ActionType.REGISTER);
                        }
                        break;
                    // In this first attempt, a lock that reports control mode is treated as a
                    // failed registration: the link is closed with commandDone set so no retry
                    // follows, the server record is removed silently, and the failure is reported.
                    case CONTROL_MODE:
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                        unregisterDoorLock(doorLockUid, false);
                        callback.onRegistered(ActionType.REGISTER);
                        break;
                    // Any other state removes the server record and reports a REGISTER failure.
                    default:
                        unregisterDoorLock(doorLockUid, false);
                        callback.onRegistered(ActionType.REGISTER);
                        break;
                }

            }

            @Override
            public void onReceiveDoorState(String bleMac, DoorStateData doorStateData) {
            }
        });
        // Starts the connection; all further progress arrives through the callbacks above.
        doorLockBle.connectNew(macAddr, appRandomHex);
    }

    //Setp 4) Api : registerLegacyBleConnect  에서 호출
    public final void handShakeWait(byte[] data) {
        // Shared by the register, settings and unregister sessions. It uploads the lock's
        // handshake bytes with the key set's token and timestamp; the response holds the four
        // encrypted keys the lock needs next.
        DoorApiClient.getInstance(context).uploadDoorLockData(doorLockUid, keyInfo.getToken(), keyInfo.getTimestamp(), data, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                DeviceListMessages.DeviceListResponse response = (DeviceListMessages.DeviceListResponse) data;
                // Stored in the field; the keys are decrypted with DoorApiClient and sent to the
                // lock in first-to-fourth order.
                authInfo = response.getPayload();

                final String macAddr = scanDataComm.getMacAddress().replace(":", "");
                String k1 = DoorApiClient.getInstance(context).decryptString(authInfo.getFirstKey());
                String k2 = DoorApiClient.getInstance(context).decryptString(authInfo.getSecondKey());
                String k3 = DoorApiClient.getInstance(context).decryptString(authInfo.getThirdKey());
                String k4 = DoorApiClient.getInstance(context).decryptString(authInfo.getFourthKey());
                doorLockBle.keySetData(macAddr, k1, k2, k3, k4);
            }

            @Override
            public void onFailure(String message) {
                new StringBuilder().append("handShakeWait fail : ").append(message);
                // A value far above MAX_RETRY_COUNT makes the next CONNECTION_FAIL check fail, so
                // retrying stops after a handshake upload error. The link is closed and the
                // failure is reported from here.
                connectRetryCount = 99999;
                commandDone = true;
                doorLockBle.disconnect(scanDataComm.getMacAddress().replace(":", ""));
                callback.onRegistered(operation);

            }
        });
    }


    /**
     * Removes a lock's server record by uid through getDoorLockNotifications. With isNotify false
     * it is cleanup and reports nothing, because the caller reports the failure itself; with true,
     * an "ok" reply is reported as a successful UNREGISTER and a request failure as a failed one.
     * The parameter shadows the field.
     */
    public final void unregisterDoorLock(final String doorLockUid, final boolean isNotify) {
        DoorApiClient.getInstance(context).getDoorLockNotifications(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only an "ok" message counts as removed; a reply with another message produces no
                // callback even when isNotify is true.
                if (((DoorLockUidMessages.SimpleResponse) data).getMessage().equals("ok")) {
                    if (isNotify)
                        callback.onRegisterError(ActionType.UNREGISTER, doorLockUid, "");
                }
            }

            @Override
            public void onFailure(String message) {
                if (isNotify)
                    callback.onRegistered(ActionType.UNREGISTER);
            }
        });

    }

    //Step 3) Legacy
    public final void registerLegacyBleRetryConnect() {
        // Retry variant of the legacy register session. A drop reconnects only while bleRetryCount
        // is below the limit, CONNECTION_FAIL reconnects through fetchDoorKeyAndSetup, and
        // CONTROL_MODE is reported as success instead of failure.
        final String macAddr = scanDataComm.getMacAddress().replace(":", "");
        String appRandomHex = DoorApiClient.getInstance(context).decryptString(keyInfo.getAppRandom());
        doorLockBle = new DoorLockBle(context, new IDoorLockCallback() {
            @Override
            public void onCommandResult(String bleMac, CommandResult commandResult) {
                new StringBuilder().append("registerLegacyBle:").append(commandResult.getDoorCommand());

                switch (commandResult.getDoorCommand()) {
                    case HADN_SHAKE_WAIT: {
                        byte[] data = (byte[]) commandResult.getData();
                        handShakeWait(data);
                    }
                    break;

                    case EKEY_REGISTER: {
                        ECommandResult result = (ECommandResult) commandResult.getResult();
                        new StringBuilder().append("registerLegacyBle:").append(result);
                        switch (result) {
                            case SUCCESS:
                                callback.onRegisterError(ActionType.REGISTER, doorLockUid, "");
                                break;
                            default:
                                callback.onRegistered(ActionType.REGISTER);
                                break;
                        }
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;
                }
            }

            @Override
            public void onConnectionStateChange(String bleMac, EConnectionState connectionState) {
                new StringBuilder().append("registerLegacyBle:").append(connectionState);
                switch (connectionState) {
                    case REGISTRATION_MODE:
                        doorLockBle.registerNew(macAddr);
                        break;
                    case CONNECTING:
                    case CONNECTED:
                        break;
                    case DISCONNECTED:
                        // Example: drops with bleRetryCount at 0, 1 and 2 each start another
                        // reconnect and raise it to 1, 2 and 3; a drop at 3 starts nothing more.
                        if (!commandDone && bleRetryCount < MAX_RETRY_COUNT) {
                            bleRetryCount++;
                            fetchDoorKeyAndSetup();
                        }
                        break;
                    case CONNECTION_FAIL:
                        connectRetryCount++;
                        new StringBuilder().append("CONNECTION_FAIL mConnectRetryCnt = ").append(connectRetryCount);
                        // The counter is not reset here, so failures from the first attempt and
                        // from the retries add up toward the same limit.
                        if (connectRetryCount < MAX_RETRY_COUNT) {
                            fetchDoorKeyAndSetup();
                        } else {
                            unregisterDoorLock(doorLockUid, false);
                            callback.onRegistered(ActionType.REGISTER);
                        }
                        break;
                    // In the retry session, a lock already in control mode is reported through
                    // onRegisterError with the stored operation and the uid, then the link is
                    // closed with commandDone set.
                    case CONTROL_MODE:
                        commandDone = true;
                        callback.onRegisterError(operation, doorLockUid, "");
                        doorLockBle.disconnect(macAddr);
                        break;
                    default:
                        unregisterDoorLock(doorLockUid, false);
                        callback.onRegistered(ActionType.REGISTER);
                        break;
                }

            }

            @Override
            public void onReceiveDoorState(String bleMac, DoorStateData doorStateData) {
            }
        });
        doorLockBle.connectNew(macAddr, appRandomHex);
    }


    /**
     * Fetches a new key set before each retry connection; if the fetch fails, the server record is
     * removed silently and the registration is reported as failed.
     */
    public final void fetchDoorKeyAndSetup() {
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                keyInfo = response.getPayload();

                registerLegacyBleRetryConnect();
            }

            @Override
            public void onFailure(String message) {
                unregisterDoorLock(doorLockUid, false);
                callback.onRegistered(ActionType.REGISTER);
            }
        });
    }

    ///Settings

    public void startRegisterLegacy(String doorLockUid) {
        // Reads the lock's master passcode: the settings session sends masterPasscodeGet in
        // control mode and returns the code as the third argument of onRegisterError.
        this.doorLockUid = doorLockUid;
        this.pendingCommand = EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET;
        this.connectRetryCount = 0;
        this.commandDone = false;
        fetchDoorKeyAndCommand();
    }

    /**
     * Reads the passcode of one bank slot; the code comes back as the third argument of
     * onRegisterError.
     */
    public void startSettingPasscode(String doorLockUid, int slotId) {
        this.doorLockUid = doorLockUid;
        this.slotId = slotId;
        this.pendingCommand = EDoorCommand.DOOR_BANK_PASSCODE_GET;
        this.connectRetryCount = 0;
        this.commandDone = false;
        fetchDoorKeyAndCommand();
    }

    public final void fetchDoorKeyAndCommand() {
        // Set on every call, including the CONNECTION_FAIL retries, so the handshake failure
        // branch reports SETTINGS.
        operation = ActionType.SETTINGS;
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                // The fresh key set replaces keyInfo before the session opens, because
                // settingLegacyBleConnect reads its app random.
                keyInfo = response.getPayload();
                settingLegacyBleConnect();
            }

            @Override
            public void onFailure(String message) {
                callback.onRegistered(ActionType.SETTINGS);
            }
        });
    }

    public final void settingLegacyBleConnect() {

        // Settings session: it connects, completes the handshake, and in control mode sends the
        // one command named by pendingCommand; that command's result ends the session.
        final String macAddr = scanDataComm.getMacAddress().replace(":", "");
        String appRandomHex = DoorApiClient.getInstance(context).decryptString(keyInfo.getAppRandom());
        doorLockBle = new DoorLockBle(context, new IDoorLockCallback() {
            @Override
            public void onCommandResult(String bleMac, CommandResult commandResult) {
                new StringBuilder().append("settingLegacyBle :").append(commandResult.getDoorCommand());

                switch (commandResult.getDoorCommand()) {
                    case HADN_SHAKE_WAIT: {
                        byte[] data = (byte[]) commandResult.getData();
                        handShakeWait(data);

                    }
                    break;
                    // The three SET commands share their result handling: SUCCESS reports the uid
                    // with an empty third argument, and any other result reports a SETTINGS
                    // failure.
                    case DOOR_BANK_MASTER_PASSCODE_SET:
                    case DOOR_BANK_PASSCODE_SET:
                    case DOOR_PASSWORD_SET: {
                        ECommandResult result = (ECommandResult) commandResult.getResult();
                        switch (result) {
                            case SUCCESS:
                                callback.onRegisterError(ActionType.SETTINGS, doorLockUid, "");
                                break;
                            default:
                                callback.onRegistered(ActionType.SETTINGS);
                                break;
                        }
                        new StringBuilder().append("settingLegacyBle :").append(result);
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;
                    // The master passcode arrives as a String in the command data and is passed on
                    // unchanged.
                    case DOOR_BANK_MASTER_PASSCODE_GET: {
                        String masterPasscode = (String) commandResult.getData();
                        callback.onRegisterError(ActionType.SETTINGS, doorLockUid, masterPasscode);
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;
                    // The bank passcode arrives wrapped in DoorBankPassCodeData; only its passcode
                    // string is passed on.
                    case DOOR_BANK_PASSCODE_GET: {
                        DoorBankPassCodeData data = (DoorBankPassCodeData) commandResult.getData();
                        callback.onRegisterError(ActionType.SETTINGS, doorLockUid, data.getPassCode());
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;
                }

            }

            @Override
            public void onConnectionStateChange(String bleMac, EConnectionState connectionState) {
                new StringBuilder().append("settingLegacyBle :").append(connectionState);
                switch (connectionState) {
                    // A lock in registration mode is asked to take the key here as well, the same
                    // as in the register sessions.
                    case REGISTRATION_MODE:
                        doorLockBle.registerNew(macAddr);
                        break;
                    case CONNECTING:
                    case CONNECTED:
                        break;
                    case DISCONNECTED:
                        // A disconnect before a SET or GET command completes counts as failure.
                        if (!commandDone)
                            callback.onRegistered(ActionType.SETTINGS);
                        break;
                    // fetchDoorKeyAndCommand does not reset the counter, so retries add up from
                    // the value the entry method set to 0; the third failure reports SETTINGS and
                    // stops.
                    case CONNECTION_FAIL:
                        connectRetryCount++;
                        new StringBuilder().append("CONNECTION_FAIL mConnectRetryCnt = ").append(connectRetryCount);
                        if (connectRetryCount < MAX_RETRY_COUNT) {
                            fetchDoorKeyAndCommand();
                        } else {
                            callback.onRegistered(ActionType.SETTINGS);
                        }
                        break;
                    // pendingCommand holds a single value, so at most one of these branches sends
                    // a command. pinCode and slotId are read at this moment, so they must be set
                    // before the session reaches control mode.
                    case CONTROL_MODE:
                        if (pendingCommand == EDoorCommand.DOOR_PASSWORD_SET)
                            doorLockBle.doorPasswordSet(macAddr, pinCode);
                        if (pendingCommand == EDoorCommand.DOOR_BANK_PASSCODE_SET)
                            doorLockBle.bankPasscodeSet(macAddr,slotId,pinCode);
                        if (pendingCommand == EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET)
                            doorLockBle.masterPasscodeSet(macAddr,pinCode);
                        if (pendingCommand == EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET)
                            doorLockBle.masterPasscodeGet(macAddr);
                        if (pendingCommand == EDoorCommand.DOOR_BANK_PASSCODE_GET)
                            doorLockBle.bankPasscodeGet(macAddr,slotId);
                        break;
                    default:
                        callback.onRegistered(ActionType.SETTINGS);
                        break;
                }

            }

            @Override
            public void onReceiveDoorState(String bleMac, DoorStateData doorStateData) {
            }
        });
        doorLockBle.connectNew(macAddr, appRandomHex);
    }

    /**
     * Sets the door password: pinCode is stored for the CONTROL_MODE step, and the counters and
     * commandDone are reset before a new key fetch.
     */
    public void setDoorPassword(String doorLockUid, String pinCode) {
        this.doorLockUid = doorLockUid;
        this.pinCode = pinCode;
        this.pendingCommand = EDoorCommand.DOOR_PASSWORD_SET;
        this.connectRetryCount = 0;
        this.commandDone = false;

        fetchDoorKeyAndCommand();
    }


    /**
     * Sets the master passcode: the same preparation as setDoorPassword, with
     * DOOR_BANK_MASTER_PASSCODE_SET as the pending command.
     */
    public void setMasterPasscode(String doorLockUid, String pinCode) {
        this.doorLockUid = doorLockUid;
        this.pinCode = pinCode;
        this.pendingCommand = EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET;
        this.connectRetryCount = 0;
        this.commandDone = false;
        fetchDoorKeyAndCommand();
    }


    /**
     * The slot argument is stored in slotId, which bankPasscodeSet receives along with pinCode
     * when the session reaches control mode.
     */
    public void setBankPasscode(String doorLockUid, String pinCode, int slot) {
        this.doorLockUid = doorLockUid;
        this.pinCode = pinCode;
        this.pendingCommand = EDoorCommand.DOOR_BANK_PASSCODE_SET;
        this.slotId = slot;

        this.connectRetryCount = 0;
        this.commandDone = false;
        fetchDoorKeyAndCommand();
    }


    /**
     * The scanned BLE type picks the path. Both paths store the uid, but only the legacy path
     * resets the counters and commandDone that its BLE handlers read.
     */
    public void unregister(String doorLockUid) {
        operation = ActionType.UNREGISTER;
        switch (scanDataComm.getBleType()) {
            case OLD:
            case MIDDLE:
                this.doorLockUid = doorLockUid;
                this.connectRetryCount = 0;
                this.commandDone = false;

                fetchDoorKeyAndUnregister();
                break;
            case NEW:
                this.doorLockUid = doorLockUid;
                unregisterProcess();
                break;
        }
    }

    /**
     * Same dispatch as unregister, using the given type instead of the scanned one. A null type
     * matches neither check, so nothing is started and no callback is made.
     */
    public void unregisterByType(String doorLockUid, BleType eBleType) {
        operation = ActionType.UNREGISTER;
        if (eBleType == BleType.NEW) {
            this.doorLockUid = doorLockUid;
            unregisterProcess();
        }
        if (eBleType == BleType.MIDDLE || eBleType == BleType.OLD) {
            this.doorLockUid = doorLockUid;
            this.connectRetryCount = 0;
            this.commandDone = false;
            fetchDoorKeyAndUnregister();
        }

    }

    //New
    public final void unregisterBySerialNo(String serialNo) {

        // Server removal keyed by the serial number instead of the uid, using the same request as
        // unregisterDoorLock; both the reply message and the outcome are reported.
        DoorApiClient.getInstance(context).getDoorLockNotifications(serialNo, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                DoorLockUidMessages.SimpleResponse response = (DoorLockUidMessages.SimpleResponse) data;
                if (response.getMessage().equals("ok")) {
                    // Success reports the field doorLockUid, which the unregister entry points set
                    // before this NEW path starts.
                    callback.onRegisterError(ActionType.UNREGISTER, doorLockUid, "");
                } else {
                    callback.onRegistered(ActionType.UNREGISTER);
                }
                new StringBuilder().append("unregistration : ").append(response.getMessage());
            }

            @Override
            public void onFailure(String message) {
                callback.onRegistered(ActionType.UNREGISTER);
                new StringBuilder().append("unregistration failMsg : ").append(message);
            }
        });
    }

    /**
     * NEW unregistration first asks the server for connection data. The instance id comes from
     * DoorLockManager, keyed by the MAC with its colons, and is sent with the MAC and the serial
     * checksum.
     */
    public final void unregisterProcess() {
        String macAddr = scanDataComm.getMacAddress();
        String instanceId = DoorLockManager.getDoorLockUid(macAddr);
        String checkSum = getChecksum();

        DoorApiClient.getInstance(context).addDoorLock(instanceId, macAddr, checkSum,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        ErrorListMessages.ErrorListResponse response = (ErrorListMessages.ErrorListResponse) data;
                        if (response.getMessage().equals("ok")) {
                            try {
                                connectDoorLock(response.getPayload());
                            } catch (Exception e) {
                                callback.onRegistered(ActionType.UNREGISTER);
                                e.printStackTrace();
                            }
                        } else if (response.getCode() == 408) {
                            unregisterProcess();
                        }
                    }

                    @Override
                    public void onFailure(String failMsg) {
                        new StringBuilder().append("registerProcess : ").append(failMsg);
                        callback.onRegistered(ActionType.UNREGISTER);
                    }
                });
    }

    /**
     * Both server values are decrypted into Base64 text and decoded to bytes before connecting. A
     * connect result of 0 goes on to the reset, and any other value is reported as an UNREGISTER
     * failure.
     */
    public final void connectDoorLock(FirmwareInfo authDataInfo) throws Exception {
        String mac_address = scanDataComm.getMacAddress();
        byte[] authData = Base64.decode(DoorApiClient.getInstance(context).decryptString(authDataInfo.getAuthData()), Base64.DEFAULT);
        byte[] doorLockPubKey = Base64.decode(DoorApiClient.getInstance(context).decryptString(authDataInfo.getDoorLockPubKey()), Base64.DEFAULT);
        new StringBuilder().append("doorConnect doorLockPubKey : ").append(HexUtil.toHexString(doorLockPubKey));
        new StringBuilder().append("doorConnect authToken : ").append(HexUtil.toHexString(authData));
        doorLock.connect(context, mac_address, doorLockPubKey, authData, new ResultCallback() {
            @Override
            public void onResult(int result) throws Exception {
                new StringBuilder().append("doorConnect : ").append(result);

                if (result == 0) {
                    //Success 초기화 보냄
                    resetDoorLock();
                } else {
                    //Fail 유저에게 에러 전달
                    callback.onRegistered(ActionType.UNREGISTER);
                }

            }
        });


    }

    public final void resetDoorLock() throws Exception {
        doorLock.reset(new ResultCallback() {
            @Override
            public void onResult(int result) {
                new StringBuilder().append("reset : ").append(result);
                // Only a successful reset goes on to server removal. A non-zero result is
                // reported as failure. The lock is disconnected on both outcomes.
                if (result == 0) {
                    //Success
                    String serialNo = scanDataComm.getProductInfo().getSerialNo();
                    // The serial read here is what the server removal uses. The removal request
                    // starts before the disconnect below runs, and its outcome arrives later
                    // through its own callback.
                    unregisterBySerialNo(serialNo);
                } else {
                    callback.onRegistered(ActionType.UNREGISTER);
                }
                try {
                    doorLock.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //Legacy
    public final void fetchDoorKeyAndUnregister() {
        // Legacy unregistration starts with a key-set fetch; a failed fetch is reported as an
        // UNREGISTER failure before any connection is made.
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                keyInfo = response.getPayload();
                unregisterLegacyBleConnect();
            }

            @Override
            public void onFailure(String message) {
                callback.onRegistered(ActionType.UNREGISTER);
            }
        });
    }


    public final void unregisterLegacyBleConnect() {
        // Cleared on each new session so that bank data from an earlier connection is not appended
        // to.
        bankInfoList = new ArrayList<>();
        final String macAddr = scanDataComm.getMacAddress().replace(":", "");
        String appRandomHex = DoorApiClient.getInstance(context).decryptString(keyInfo.getAppRandom());
        doorLockBle = new DoorLockBle(context, new IDoorLockCallback() {
            @Override
            public void onCommandResult(String bleMac, CommandResult commandResult) {
                new StringBuilder().append("unregisterLegacyBle :").append(commandResult.getDoorCommand());
                // The result is read once, before the switch, and shared by every command case
                // below.
                ECommandResult result = (ECommandResult) commandResult.getResult();
                switch (commandResult.getDoorCommand()) {
                    case HADN_SHAKE_WAIT: {
                        byte[] data = (byte[]) commandResult.getData();
                        handShakeWait(data);
                    }
                    break;

                    // EKEY_CLEAR ends the session. On success the server record is removed with
                    // notification on, so the success callback comes from unregisterDoorLock; any
                    // other result is reported as failure. Either way the link is closed with
                    // commandDone set.
                    case EKEY_CLEAR: {
                        if (result == ECommandResult.SUCCESS) {
                            unregisterDoorLock(doorLockUid, true);
                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                        new StringBuilder().append("unregisterLegacyBle :").append(result);
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;

                    // After all banks are cleared, the master passcode is checked. If it equals
                    // "1234" the lock is initialized; otherwise the code sends bankPasscodeSet for
                    // slot 0 with "1234". A failed read is reported.
                    case DOOR_BANK_MASTER_PASSCODE_GET: {
                        if (result == ECommandResult.SUCCESS) {
                            String masterPasscode = (String) commandResult.getData();
                            new StringBuilder().append("Get Master Code :").append(masterPasscode);
                            if (masterPasscode.equals("1234"))
                                doorLockBle.initialize(macAddr);
                            else
                                doorLockBle.bankPasscodeSet(macAddr, 0, "1234");

                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                    }
                    break;
                    // The passcode returned by the set command is checked against "1234". A match
                    // initializes the lock, and a mismatch or a failed command is reported as an
                    // UNREGISTER failure.
                    case DOOR_BANK_MASTER_PASSCODE_SET: {
                        if (result == ECommandResult.SUCCESS) {
                            DoorBankPassCodeData data = (DoorBankPassCodeData) commandResult.getData();
                            String resultPasscode = data.getPassCode();
                            new StringBuilder().append("Set Master Code :").append(resultPasscode);

                            if (resultPasscode.equals("1234"))
                                doorLockBle.initialize(macAddr);
                            else callback.onRegistered(ActionType.UNREGISTER);
                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                    }
                    break;

                    // The bank list is appended to bankInfoList, and deletion starts with the
                    // first bank that has a passcode; each delete result then picks the next step.
                    case DOOR_BANKS_INFO_GET: {
                        if (result == ECommandResult.SUCCESS) {
                            List<DoorBankInfoData> bankInfoDatas = (List<DoorBankInfoData>) commandResult.getData();
                            bankInfoList.addAll(bankInfoDatas);
                            for (DoorBankInfoData bankInfoData : bankInfoList) {
                                String.format(Locale.getDefault(), "Bank%02d passcode = %b card = %b ", bankInfoList.indexOf(bankInfoData) + 1, bankInfoData.isPassCodeUse(), bankInfoData.isCardUse());
                            }
                            // Delete the first bank that holds a passcode
                            for (DoorBankInfoData bankInfoData : bankInfoList) {
                                if (bankInfoData.isPassCodeUse()) {
                                    // Bank numbers are 1-based positions, so the entry at index 0
                                    // is bank 1.
                                    int bank = bankInfoList.indexOf(bankInfoData) + 1;
                                    doorLockBle.bankPasscodeDel(macAddr, bank);
                                    break;
                                }
                            }
                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                    }
                    break;
                    // After a passcode delete, the next passcode bank with a higher number is
                    // deleted; when none is left, the first card bank is deleted; when there are
                    // no card banks, the master passcode is read. Example with passcodes in banks
                    // 1 and 3 and a card in bank 2: delete passcode 1, then passcode 3, then card
                    // 2, then read the master passcode.
                    case DOOR_BANK_PASSCODE_DEL: {
                        if (result == ECommandResult.SUCCESS) {
                            int bankNumber = (int) commandResult.getData();
                            new StringBuilder().append("Del bank number(PassCode) :").append(bankNumber);
                            for (DoorBankInfoData bankInfoData : bankInfoList) {
                                int bank = bankInfoList.indexOf(bankInfoData) + 1;
                                if (bank > bankNumber && bankInfoData.isPassCodeUse()) {
                                    doorLockBle.bankPasscodeDel(macAddr, bank);
                                    return;
                                }
                            }

                            // Cards are cleared from the lowest bank number upward, starting only
                            // after no passcode bank above the last deleted one remains.
                            for (DoorBankInfoData bankInfoData : bankInfoList) {
                                int bank = bankInfoList.indexOf(bankInfoData) + 1;

                                if (bankInfoData.isCardUse()) {
                                    doorLockBle.bankCardDel(macAddr, bank);
                                    return;
                                }
                            }
                            doorLockBle.masterPasscodeGet(macAddr);
                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                    }
                    break;
                    // After a card delete, the next card bank with a higher number is deleted;
                    // when none is left, the master passcode is read. The return ends the handler
                    // once one command has been sent.
                    case DOOR_BANK_CARD_DEL: {
                        if (result == ECommandResult.SUCCESS) {
                            DoorBankCardData cardData = (DoorBankCardData) commandResult.getData();
                            int bankCardNumber = cardData.getBankNumber();
                            new StringBuilder().append("Del bank number(Card) :").append(bankCardNumber);
                            for (DoorBankInfoData bankInfoData : bankInfoList) {
                                int bank = bankInfoList.indexOf(bankInfoData) + 1;
                                if (bank > bankCardNumber && bankInfoData.isCardUse()) {
                                    doorLockBle.bankCardDel(macAddr, bank);
                                    return;
                                }
                            }
                            doorLockBle.masterPasscodeGet(macAddr);
                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                    }
                    break;
                }
            }

            @Override
            public void onConnectionStateChange(String bleMac, EConnectionState connectionState) {
                new StringBuilder().append("unregisterLegacyBle :").append(connectionState);
                switch (connectionState) {

                    // A lock already in registration mode counts as cleared: the server record is
                    // removed with notification on, and the link is closed with commandDone set.
                    case REGISTRATION_MODE:
                        commandDone = true;
                        unregisterDoorLock(doorLockUid, true);
                        doorLockBle.disconnect(macAddr);
                        break;
                    // Products that report bank slots have their banks cleared first through
                    // banksInformationGet; the others are initialized right away.
                    case CONTROL_MODE:
                        new StringBuilder().append("CONTROL_MODE : ").append(scanDataComm.getProductInfo().getModel());
                        if (scanDataComm.getProductInfo().getFeatureSlotCount() > 0) {
                            doorLockBle.banksInformationGet(macAddr);
                        } else {
                            doorLockBle.initialize(macAddr);
                        }
                        break;
                    case CONNECTING:
                    case CONNECTED:
                        break;
                    // A drop before the end switches to the retry chain with both counters reset;
                    // that chain fetches new keys and connects through
                    // unregisterLegacyBleRetryConnect.
                    case DISCONNECTED:
                        if (!commandDone) {
                            connectRetryCount = 0;
                            bleRetryCount = 0;

                            fetchDoorKeyAndUnregisterRetry();
                        }
                        break;

                    case CONNECTION_FAIL:
                        connectRetryCount++;
                        new StringBuilder().append("CONNECTION_FAIL mConnectRetryCnt = ").append(connectRetryCount);
                        // Retries go back through fetchDoorKeyAndUnregister, which runs the full
                        // bank-clearing session again with a fresh key set.
                        if (connectRetryCount < MAX_RETRY_COUNT) {
                            fetchDoorKeyAndUnregister();
                        } else {
                            callback.onRegistered(ActionType.UNREGISTER);
                        }
                        break;
                    default:
                        callback.onRegistered(ActionType.UNREGISTER);
                        break;
                }

            }

            @Override
            public void onReceiveDoorState(String bleMac, DoorStateData doorStateData) {
            }
        });
        doorLockBle.connectNew(macAddr, appRandomHex);
    }


    //Retry
    public final void unregisterLegacyBleRetryConnect() {
        // Retry session for unregistration. It reuses the current keyInfo, skips bank clearing and
        // initializes straight from control mode, and in registration mode it reports success
        // without a server removal.
        final String macAddr = scanDataComm.getMacAddress().replace(":", "");
        String appRandomHex = DoorApiClient.getInstance(context).decryptString(keyInfo.getAppRandom());
        doorLockBle = new DoorLockBle(context, new IDoorLockCallback() {
            @Override
            public void onCommandResult(String bleMac, CommandResult commandResult) {
                new StringBuilder().append("unregisterLegacyBle :").append(commandResult.getDoorCommand());
                switch (commandResult.getDoorCommand()) {
                    case HADN_SHAKE_WAIT: {
                        byte[] data = (byte[]) commandResult.getData();
                        handShakeWait(data);
                    }
                    break;
                    case EKEY_CLEAR: {
                        ECommandResult result = (ECommandResult) commandResult.getResult();
                        switch (result) {
                            case SUCCESS:
                                unregisterDoorLock(doorLockUid, true);
                                break;
                            default:
                                callback.onRegistered(ActionType.UNREGISTER);
                                break;
                        }
                        new StringBuilder().append("unregisterLegacyBle :").append(result);
                        commandDone = true;
                        doorLockBle.disconnect(macAddr);
                    }
                    break;
                }
            }

            @Override
            public void onConnectionStateChange(String bleMac, EConnectionState connectionState) {
                new StringBuilder().append("unregisterLegacyBle :").append(connectionState);
                switch (connectionState) {
                    case REGISTRATION_MODE:
                        commandDone = true;
                        callback.onRegisterError(ActionType.UNREGISTER, doorLockUid, "");
                        doorLockBle.disconnect(macAddr);
                        break;
                    case CONTROL_MODE:
                        doorLockBle.initialize(macAddr);
                        break;
                    case CONNECTING:
                    case CONNECTED:
                        break;
                    case DISCONNECTED:
                        // Reconnects call this method directly with the same keyInfo. Example:
                        // drops with bleRetryCount at 0, 1 and 2 each reconnect; at 3 they stop.
                        if (!commandDone && bleRetryCount < MAX_RETRY_COUNT) {
                            bleRetryCount++;
                            unregisterLegacyBleRetryConnect();
                        }
                        break;
                    case CONNECTION_FAIL:
                        connectRetryCount++;
                        new StringBuilder().append("CONNECTION_FAIL mConnectRetryCnt = ").append(connectRetryCount);
                        // CONNECTION_FAIL also reconnects directly with the existing keys until
                        // the shared counter reaches the limit, then reports an UNREGISTER
                        // failure.
                        if (connectRetryCount < MAX_RETRY_COUNT)
                            unregisterLegacyBleRetryConnect();
                        else
                            callback.onRegistered(ActionType.UNREGISTER);
                        break;
                    default:
                        callback.onRegistered(ActionType.UNREGISTER);
                        break;
                }

            }

            @Override
            public void onReceiveDoorState(String bleMac, DoorStateData doorStateData) {
            }
        });
        doorLockBle.connectNew(macAddr, appRandomHex);
    }

    /**
     * Fetches a new key set once before the unregister retry session; a failed fetch is reported
     * as an UNREGISTER failure.
     */
    public final void fetchDoorKeyAndUnregisterRetry() {
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                keyInfo = response.getPayload();

                unregisterLegacyBleRetryConnect();
            }

            @Override
            public void onFailure(String message) {
                callback.onRegistered(ActionType.UNREGISTER);
            }
        });
    }

    /**
     * Sends the current uid and slotId, as text, to updateDoorLockPassword with null in the third
     * argument; for example, slotId 2 is sent as "2". Neither outcome reaches the registration
     * callback.
     */
    public final void fetchBankCardInfo() {
        final String lkUid = doorLockUid;
        String slot = String.valueOf(slotId);
        DoorApiClient.getInstance(context).updateDoorLockPassword(lkUid, slot, null, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                ((BankCardResponse.SlotUpdateData) data).getMessage();

            }

            @Override
            public void onFailure(String message) {

            }
        });

    }

}
