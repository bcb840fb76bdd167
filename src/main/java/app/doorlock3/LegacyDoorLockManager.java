/*
 * Drives a Bluetooth door lock through the DoorLockBle library for three jobs: controlling an
 * already registered lock, registering a new lock from scan data, and clearing a lock's stored
 * credentials before unregistering it. The library reports back through one IDoorLockCallback, and
 * the current OperationMode (plus the unregistering flag) picks which handler set receives each
 * event. Control and registration share a two-step key exchange: a DoorApiClient request yields a
 * connection random for connectNew, then the handshake bytes the lock sends are uploaded and the
 * four returned keys go back through keySetData. Mode, connection flag, key payloads and the
 * pending timestamp are shared fields, so a new connect or register call overwrites the state of
 * the previous one.
 */
package app.doorlock3;

import android.content.Context;

import app.doorlock.api.AppTokenInfo;
import app.doorlock.api.DoorLockInfo;
import app.doorlock.api.KeySet;

import app.message.AddDoorLockMessages;
import app.message.DeviceListMessages;
import app.message.DoorLockUidMessages;
import app.message.UserGroupMessages;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.event.DoorActionNotifier;

import com.evsato.evsato.sdk.doorlock.DoorLockBle;
import com.evsato.evsato.sdk.doorlock.IDoorLockCallback;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.data.DoorActionData;
import com.evsato.evsato.sdk.doorlock.data.DoorBankCardData;
import com.evsato.evsato.sdk.doorlock.data.DoorBankInfoData;
import com.evsato.evsato.sdk.doorlock.data.DoorBankPassCodeData;
import com.evsato.evsato.sdk.doorlock.data.DoorDeviceInfoData;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;
import com.evsato.evsato.sdk.doorlock.type.EDeviceAuthentication;
import com.evsato.evsato.sdk.doorlock.type.EDeviceRestoreLock;
import com.evsato.evsato.sdk.doorlock.type.EDeviceVolume;

import device.model.DeviceInfo;
import device.model.LockSettings;
import device.model.LockStatus;
import device.model.Volume;

import logging.Logger;


import scan.ScanData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class LegacyDoorLockManager {

    public static String TAG = "f";
    public static String LEGACY_CHECK_TAG = "LegacyCheck";


    /**
     * Chooses which handler set receives library callbacks; startControl sets CONTROL,
     * registerLegacyBle2 sets REGISTER and retryRegisterLegacyBle sets REGISTER_RETRY, and while
     * it is still null no command or connection handler runs.
     */
    public OperationMode mode;
    public DeviceInfo doorLockInfo;
    /**
     * Set true only when the library reports CONTROL_MODE and cleared on disconnect or failure
     * states; connectLegacy uses it to decide whether to reuse the current link.
     */
    public boolean connected;

    // Key Setting Parameter
    public AppTokenInfo keyParams;
    /**
     * keyParams holds the requestKeySet payload whose token, timestamp and encrypted random feed
     * the second step, and keyResult holds the encrypted four keys that second step returns; both
     * normal control and registration write them.
     */
    public KeySet keyResult;

    /**
     * Guest counterpart of keyParams and keyResult; for guest doors the random and keys from these
     * payloads are used without decryptString.
     */
    public AppTokenInfo connectKey;
    public KeySet keySetResult;

    // 도어락 Data
    public DoorLockCallback callback;
    public Context context;
    public DoorLockBle doorLockBle;                    // 도어락 lib
    public String appUid;
    /**
     * Six-byte UTC date-time queued by updateTimeStamp after a key set is sent; the next
     * door-state report consumes it and clears it.
     */
    public byte[] timeStamp;
    public Logger logger;

    // 연결 대기 쓰레드
    public ConnectionWaitThread connectWaitThread;
    /**
     * Counts CONNECTION_FAIL events; only the registration handlers compare it with 3, and the
     * disconnect methods set it to 99999 so any later failure is already past that limit.
     */
    public int connectRetryCount;
    /**
     * When true, command results in CONTROL mode go to the credential-clearing handler instead of
     * the normal one; startUnregister sets it and each ordinary command request clears it.
     */
    public boolean unregistering;

    public LegacyDoorLockManager(Context context, String appUid) {
        this.context = context;
        this.appUid = appUid;

        logger = Logger.getInstance();

        // The library object is built once per manager, so every later connect, register and
        // command goes through this single callback instance.
        initDoorLockBle();
    }

    public final void initDoorLockBle()
    {
        // Three callbacks are routed by mode; door-state reports are handled the same way in every
        // mode.
        doorLockBle = new DoorLockBle(context, new IDoorLockCallback() {

            /**
             * 도어락으로 부터 명령 수행 결과를 받는다.
             * @param bleMac
             * @param result
             */
            @Override
            public void onCommandResult(String bleMac, CommandResult result)
            {
                // The three checks are independent ifs, but mode holds a single value so at most
                // one handler runs per event.
                if (mode == OperationMode.CONTROL)
                {
                    if (unregistering)
                    {
                        handleUnregisterCommandResult(bleMac, result);
                    }
                    else
                    {
                        handleControlCommandResult(bleMac, result);
                    }
                }
                if (mode == OperationMode.REGISTER)
                {
                    handleRegisterCommandResult(bleMac, result);
                }
                if (mode == OperationMode.REGISTER_RETRY)
                {
                    handleRetryCommandResult(bleMac, result);
                }
            }

            /**
             * 도어락의 연결 상태 변경을 알린다.
             * @param bleMac
             * @param state
             */
            @Override
            public void onConnectionStateChange(String bleMac, EConnectionState state) {

                if (mode == OperationMode.CONTROL)
                {
                    handleControlConnectionState(bleMac, state);
                }
                if (mode == OperationMode.REGISTER)
                {
                    handleRegisterConnectionState(bleMac, state);
                }
                if (mode == OperationMode.REGISTER_RETRY)
                {
                    handleRetryConnectionState(bleMac, state);
                }
            }

            /**
             * 도어락 정보를 보냄 콜백 (수시)
             * @param bleMac
             * @param data
             */
            @Override
            public void onReceiveDoorState(String bleMac, DoorStateData data) {
                LockStatus status = new LockStatus();
                status.setLocked(data.isLocked());
                status.setOpened(data.isOpened());
                status.setLowBattery(data.isLowBattery());
                // The door-state report carries no battery level, so -1 is passed to mark the
                // value as unknown.
                status.setBatteryValue(-1);
                if (callback != null)
                    callback.onDataReceived(bleMac, status);

                // 한가지씩 시작.
                if (timeStamp != null)
                {
                    // The queued time is sent only to locks whose OTP feature type equals
                    // DoorLockInfo.modeE0, yet it is cleared in either case, so a lock gets at
                    // most one date-time set per key exchange.
                    if (doorLockInfo.getFeatureOtpType() == DoorLockInfo.modeE0)
                    {
                        doorLockBle.dateTimeSet(bleMac, timeStamp);
                    }
                    timeStamp = null;
                }
            }
        });
    }

    /**
     * 연결 대기 쓰레드
     * (제한 시간 안에 연결되지 않으면 CONNECTION_FAIL 을 알리고 연결을 끊는다.)
     */
    public class ConnectionWaitThread extends Thread
    {
        /**
         * Address used for the timeout report; connectLegacy also compares it to skip starting a
         * second wait for the same lock.
         */
        public String bleMac;
        public boolean waiting;
        /**
         * With the one-second sleep and whole-second elapsed time, the timeout check passes on the
         * first loop after ten seconds have elapsed, which is roughly eleven seconds after start.
         */
        public int timeoutSeconds = 10;
        public long startTime;

        public ConnectionWaitThread(String bleMac)
        {
            this.bleMac = bleMac;
            waiting = true;
        }

        /**
         * Clearing waiting ends the loop at its next pass; raising timeoutSeconds to 99 also keeps
         * the timeout branch from firing on a pass that is already under way.
         */
        public void stopWaiting()
        {
            timeoutSeconds = 99;
            waiting = false;
        }

        public boolean isWaiting()
        {
            return waiting;
        }

        @Override
        public void run()
        {
            long checkTime = 0;
            startTime = System.currentTimeMillis();
            // Each pass checks the timeout first, then measures elapsed time and sleeps, so the
            // value tested is the one measured on the previous pass.
            while (waiting)
            {
                if (checkTime >= timeoutSeconds)
                {
                    // A lock that reached CONTROL_MODE in time has already stopped this thread; if
                    // it is still unconnected here, the caller gets CONNECTION_FAIL and the link
                    // is torn down.
                    if (!connected)
                    {
                        if (callback != null)
                            callback.onConnectionStateChange(bleMac, EConnectionState.CONNECTION_FAIL);

                        disconnectLegacy();
                    }
                    waiting = false;
                }

                checkTime = (System.currentTimeMillis() - startTime)/1000;
                try {
                    Thread.sleep(1000);

                }
                catch (Exception e)
                {
                    // An interrupt or any other exception during sleep ends the wait silently
                    // without reporting a failure.
                    waiting = false;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Legacy 공통으로 사용.
     * @param doorLockInfoData
     * @param doorLockCallback
     */
    public void connectLegacy(DeviceInfo doorLockInfoData, DoorLockCallback doorLockCallback)
    {
        callback = doorLockCallback;
        // For a link that is already up to the same MAC, the caller receives ALREADY_CONNECTED
        // plus the current door state and no new key exchange starts; a different MAC drops the
        // old link first.
        if (connected) {

            String bleMac = doorLockInfoData.getBleMac();

            if (isSameBleMac(bleMac))
            {
                if (doorLockCallback != null) {
                    try
                    {
                        doorLockCallback.onConnectionStateChange(doorLockInfoData.getBleMac(), EConnectionState.ALREADY_CONNECTED);

                        // Pauses 200 ms between the ALREADY_CONNECTED report and reading the
                        // library's cached RSSI and door state.
                        Thread.sleep(200);

                        DoorStateData doorStateData = doorLockBle.getRssiAndDoorStateData(bleMac);
                        if (doorStateData != null)
                        {
                            LockStatus status = new LockStatus();
                            status.setLocked(doorStateData.isLocked());
                            status.setOpened(doorStateData.isOpened());
                            status.setLowBattery(doorStateData.isLowBattery());
                            status.setBatteryValue(-1);
                            doorLockCallback.onDataReceived(bleMac, status);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                // The new device info replaces the old one even on reuse, so later commands use
                // the caller's latest data.
                doorLockInfo = doorLockInfoData;
                return;
            }
            else
            {
                // disconnectLegacy uses the previous doorLockInfo, so it must run before the field
                // is overwritten below.
                disconnectLegacy();
            }
        }
        doorLockInfo = doorLockInfoData;

        // A lock still being connected reports to the new callback; no second connection starts.
        if (connectWaitThread != null && connectWaitThread.isWaiting() && connectWaitThread.bleMac.equals(doorLockInfoData.getBleMac())) return;

        if (connectWaitThread != null)
        {
            connectWaitThread.stopWaiting();
        }
        // A new wait thread starts before the key request, so the ten-second limit covers the
        // server round trips as well as the Bluetooth connection.
        connectWaitThread = new ConnectionWaitThread(doorLockInfoData.getBleMac());
        connectWaitThread.start();

        // Results of the coming connection must reach the control handler, and the retry counter
        // starts again from zero for this lock.
        unregistering = false;
        connectRetryCount = 0;

        String model = doorLockInfo.getModel();
        // Only locks whose generation number equals DoorLockInfo.pendingCountB0 start the key
        // exchange; for any other lock nothing connects and the wait thread later reports
        // CONNECTION_FAIL.
        if (doorLockInfoData.getFeatureGenerationNo() == DoorLockInfo.pendingCountB0) {


            startControl();
        }
    }

    /**
     * 명령 수행 결과를 처리한다.
     * @param bleMac
     * @param result
     */
    public final void handleControlCommandResult(String bleMac, CommandResult result) {
        byte[] handShakeWaitData;

        // 결과 확인

        ECommandResult commandResult = (ECommandResult) result.getResult();

        // A failed date-time set is only logged with the MAC and user id; it is still forwarded to
        // the caller through the default branch below.
        if (result.getDoorCommand() == EDoorCommand.DOOR_DATE_TIME_SET) {
            if (commandResult == ECommandResult.FAIL) {
                Logger reportLogger = Logger.getInstance();
                reportLogger.putValue("type", "setTimeData(Smart)");
                reportLogger.putValue("bleMac", bleMac);
                reportLogger.putValue("userUid", DoorApiClient.getInstance(context).getUserUid());
                reportLogger.log("timeStamp Result -> "+commandResult);
            }
        }

        switch (result.getDoorCommand())
        {
            // The lock sends handshake bytes once connectNew succeeds; they are uploaded to obtain
            // the keys, and this step is not forwarded to the caller.
            case HADN_SHAKE_WAIT : {
                handShakeWaitData = (byte[]) result.getData();
                handleHandShake(handShakeWaitData);
            }
            break;

            case DOOR_DEVICE_INFO_GET: {
                DoorDeviceInfoData data = (DoorDeviceInfoData) result.getData();

                // Maps the library volume to app volume: SILENT to MUTE, NORMAL to LOW, and any
                // other value to HIGH; setDeviceInfo applies the reverse mapping.
                Volume volume;
                if (data.getVolume() == EDeviceVolume.SILENT) volume = Volume.MUTE;
                else if (data.getVolume() == EDeviceVolume.NORMAL) volume = Volume.LOW;
                else volume = Volume.HIGH;

                LockSettings deviceInfo = new LockSettings();
                deviceInfo.setAutoLockLock(data.getRestoreLockLock() == EDeviceRestoreLock.AUTO);
                deviceInfo.setVolume(volume);
                deviceInfo.setReLockTime(data.getReLockTime());
                // The result object's data is replaced with a LockSettings, so the caller receives
                // app model types instead of the library's DoorDeviceInfoData.
                result.setData(deviceInfo);

                if (callback != null)
                {
                    callback.onCommandResult(bleMac, result);
                }
            }
            break;
            default:
                if (callback != null)
                {
                    callback.onCommandResult(bleMac, result);
                }
        }

        // Every control result, forwarded or not, passes through here; only a successful
        // DOOR_UNLOCK has an effect.
        handleUnlockResult(bleMac, result);
    }

    /**
     * 명령 수행 결과중 Unlock 명령 결과처리
     * @param bleMac
     * @param result
     */
    public final void handleUnlockResult(final String bleMac, CommandResult result) {

        EDoorCommand doorCommand = result.getDoorCommand();
        ECommandResult commandResult = (ECommandResult) result.getResult();

        switch (doorCommand)
        {
            case DOOR_UNLOCK:

                // Only a successful unlock is recorded; failed attempts produce no event.
                if(commandResult == ECommandResult.SUCCESS) {

                    // 방문자 리포트 추가
                    if(doorLockInfo.isGuestDoor()) {
                        DoorActionNotifier.saveRemoteBleUnlockEvent(context, bleMac, (DoorActionData) result.getData(), appUid);
                    } else {
                        DoorActionNotifier.saveBleUnlockEvent(context, bleMac, (DoorActionData) result.getData());
                    }
                }

                break;
        }
    }

    /**
     * 도어락 연결 상태를 처리한다.
     * @param bleMac
     * @param state
     */
    public final void handleControlConnectionState(String bleMac, EConnectionState state) {

        // Reacts to connection changes while controlling a lock, including the retry that keeps
        // the key exchange going until the wait thread gives up.
        switch (state) {
            case CONTROL_MODE:
                connected = true;
                // Passes -1 for the idle-disconnect seconds once the lock is in control mode.
                doorLockBle.setNotActionDisconnectSec(bleMac, -1);

                if (callback != null)
                {
                    callback.onConnectionStateChange(bleMac, state);
                }
                // Stopping the wait thread here is what prevents its timeout from reporting
                // CONNECTION_FAIL on a good connection.
                if (connectWaitThread != null) connectWaitThread.stopWaiting();

                break;
            case CONNECTING:
            case CONNECTED:
                if (callback != null)
                {
                    callback.onConnectionStateChange(bleMac, state);
                }
                break;
            // If the lock asks for registration during a control attempt, the new-registration
            // command is sent directly.
            case REGISTRATION_MODE:
                doorLockBle.registerNew(bleMac);
                break;
            case CONNECTION_FAIL:
                connected = false;

                // While the wait thread is still counting, a failure restarts the full key
                // exchange through startControl instead of reporting; after the wait ends the
                // caller sees the failure.
                connectRetryCount++;
                if (connectWaitThread != null && connectWaitThread.isWaiting())
                {
                    startControl();
                }
                else
                {
                    if (callback != null)
                    {
                        callback.onConnectionStateChange(bleMac, state);
                    }
                }

                break;
            // Any other state, such as a disconnect, clears the flag, reports to the caller and
            // ends the wait so the thread cannot also report a timeout.
            default:
                connected = false;
                if (callback != null)
                {
                    callback.onConnectionStateChange(bleMac, state);
                }
                if (connectWaitThread != null)  connectWaitThread.stopWaiting();
        }
    }

    /**
     * 도어락과 연결을 해제한다.
     */
    public void disconnectLegacy()
    {
        // Stops the wait thread, pushes the retry counter past its limit, and asks the library to
        // drop the link whatever the connected flag says.
        try
        {
            if (connectWaitThread != null)
            {
                connectWaitThread.stopWaiting();
            }
            // 99999 keeps the counter past the limit of 3 that the registration failure handlers
            // compare against.
            connectRetryCount = 99999;
            if (doorLockInfo != null && doorLockBle != null) {
                // The library is addressed with the MAC without colons.
                String mac = doorLockInfo.getBleMac().replace(":", "");
                doorLockBle.disconnect(mac);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 도어락과 연결을 해제한다.
     */
    public void disconnectIfConnected()
    {
        try
        {
            // Unlike disconnectLegacy, this leaves the wait thread running and only disconnects
            // when the connected flag is set.
            connectRetryCount = 99999;
            if (doorLockInfo != null && doorLockBle != null) {
                String mac = doorLockInfo.getBleMac().replace(":", "");
                if (isControlConnected())
                    doorLockBle.disconnect(mac);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 도어락 정보를 조회한다
     */
    public void requestDeviceInfo() {

        // Each command request below follows the same pattern: it does nothing without device
        // info, clears the unregistering flag so the result reaches the normal control handler,
        // and sends the MAC without colons.
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.doorDeviceInfoGet(bleMac.replace(":", ""));
    }

    /**
     * 마스터 고유코드를 조회한다
     */
    public void requestMasterPasscode()
    {
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.masterPasscodeGet(bleMac.replace(":", ""));
    }

    /**
     * 추가 도어 고유번호
     * @param bankNumber
     */
    public void requestBankPasscode(int bankNumber) {

        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.bankPasscodeGet(bleMac.replace(":", ""), bankNumber);
    }

    /**
     * 도어의 정보를 읽어온다.
     */
    public void requestBanksInformation()
    {
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.banksInformationGet(bleMac.replace(":", ""));
    }

    //============================================================ HandShake Key Set

    public final void handleHandShake(byte[] data)
    {
        // Must come after the first key step, since both second steps read the token and timestamp
        // saved by it (connectKey for guests, keyParams otherwise).
        String doorLockUid = doorLockInfo.getDoorLockUid();
        if (doorLockInfo.isGuestDoor())
        {
            requestGuestKeySet2(doorLockUid, data);
        }
        else
        {
            requestNormalKeySet2(doorLockUid, data);
        }
    }

    public boolean isControlConnected()
    {
        return connected;
    }

    // ===========================================================================================
    //
    // 공통적으로 사용하는 Method / Util
    //
    public boolean isSameBleMac(String bleMac) {
        // Compares against the stored MAC as given, colons included, and needs doorLockInfo to be
        // set.
        return doorLockInfo.getBleMac().equals(bleMac);
    }

    public final void startControl() {

        // The mode is set before the server request so the library callbacks that follow
        // connectNew reach the control handlers.
        mode = OperationMode.CONTROL;

        String doorLockUid = doorLockInfo.getDoorLockUid();
        if (doorLockInfo.isGuestDoor()) {
            requestGuestKeySet1(doorLockUid, doorLockInfo.getGuestInvitationCode());
        } else {
            requestNormalKeySet1(doorLockUid);
        }
    }

    //============================================================ KeySet

    /**
     * Guest 도어락을 위한 설정
     * @param doorUid
     */
    public final void requestGuestKeySet1(final String doorUid, final String inviteCode)
    {
        // First key step for guest doors: the invitation code is sent along with the door uid, and
        // an "ok" reply supplies the random that opens the Bluetooth connection.
        DoorApiClient.getInstance(context).requestDoorLockAccess(doorUid, inviteCode, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) result;
                if (response.getMessage().equals("ok")) {
                    connectKey = response.getPayload();

                    String bleMac = doorLockInfo.getBleMac().replace(":", "");
                    // The guest random is passed to connectNew as returned; the normal path
                    // decrypts its random first.
                    String appRandom = connectKey.getAppRandom();
                    doorLockBle.connectNew(bleMac, appRandom);

                } else {
                    logger.putValue("GuestDoorLockUid", doorUid);
                    logger.putValue("GuestInvitationCode", inviteCode);
                    logger.putValue("BleMac", doorLockInfo.getBleMac());
                    logger.putValue("DoorName", doorLockInfo.getName());

                    logger.putValue("Method", "legacyGuestKeySet1");
                    logger.putValue("Aip", "reqDoorLockKeySet1Guest");
                    // A 408 code re-issues the same request immediately, with only a log line,
                    // instead of ending the attempt.
                    if (response.getCode() == 408) {
                        requestGuestKeySet1(doorUid, inviteCode);
                        logger.log("retry(" + response.getCode() + ")!!");
                    } else {

                        EConnectionState connectionState;

                        // Any other message ends the attempt: "not on time" and "not allowed" map
                        // to matching permission states, and every remaining message is reported
                        // as PERMISSION_EXPIRED before disconnecting.
                        String message = response.getMessage();

                        if(message.equals("not on time")) {
                            connectionState = EConnectionState.PERMISSION_NOT_ON_TIME;
                        } else if(message.equals("not allowed")) {
                            connectionState = EConnectionState.PERMISSION_NOT_ALLOWED;
                        } else {
                            connectionState = EConnectionState.PERMISSION_EXPIRED;
                        }

                        callback.onConnectionStateChange(doorLockInfo.getBleMac(), connectionState);
                        doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));
                        logger.log(connectionState.toString() + "(" + response.getCode() + ") disconnect call");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg)
            {
                // A transport failure disconnects and logs but sends no state to the caller, so
                // the caller learns of it from the library's own connection callbacks.
                doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));

                logger.putValue("GuestDoorLockUid", doorUid);
                logger.putValue("GuestInvitationCode", inviteCode);
                logger.putValue("BleMac", doorLockInfo.getBleMac());
                logger.putValue("DoorName", doorLockInfo.getName());

                logger.putValue("Method", "legacyGuestKeySet1");
                logger.putValue("Aip", "reqDoorLockKeySet1Guest");
                logger.log("fail -> "+errorMsg);
            }
        });
    }

    /**
     * Guest 도어락 설정
     * @param doorUid
     * @param data
     */
    public final void requestGuestKeySet2(final String doorUid, final byte[] data)
    {
        // Second key step for guests: the handshake bytes go up with the token and timestamp from
        // step one, and the four keys that come back are written to the lock unchanged.
        DoorApiClient.getInstance(context).uploadDoorLockFirmware(doorUid, connectKey.getToken(), connectKey.getTimestamp(), data, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                DeviceListMessages.DeviceListResponse response = (DeviceListMessages.DeviceListResponse) result;
                if (response.getMessage().equals("ok")) {
                    keySetResult = response.getPayload();// Lock에 넣을 Data 설정

                    String bleMac = doorLockInfo.getBleMac().replace(":", "");
                    String key1 = keySetResult.getFirstKey();
                    String key2 = keySetResult.getSecondKey();
                    String key3 = keySetResult.getThirdKey();
                    String key4 = keySetResult.getFourthKey();
                    doorLockBle.keySetData(bleMac, key1, key2, key3, key4);

                    // Queues the date-time so it is sent on the next door-state report after the
                    // keys.
                    updateTimeStamp();

                } else {
                    logger.putValue("GuestDoorLockUid", doorUid);
                    logger.putValue("BleMac", doorLockInfo.getBleMac());
                    logger.putValue("DoorName", doorLockInfo.getName());

                    logger.putValue("Method", "legacyGuestKeySet2");
                    logger.putValue("Aip", "reqDoorLockKeySet2Guest");
                    if (response.getCode() == 408) {
                        requestGuestKeySet2(doorUid, data);
                        logger.log("retry(" + response.getCode() + ")!!");
                    } else {
                        // Any non-"ok" reply other than 408 ends the attempt with a disconnect and
                        // no state report.
                        doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));
                        logger.log("code(" + response.getCode() + ") disconnect call");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));

                logger.putValue("GuestDoorLockUid", doorUid);
                logger.putValue("BleMac", doorLockInfo.getBleMac());
                logger.putValue("DoorName", doorLockInfo.getName());

                logger.putValue("Method", "legacyGuestKeySet2");
                logger.putValue("Aip", "reqDoorLockKeySet2Guest");
                logger.log("fail -> "+errorMsg);
            }
        });
    }

    /**
     * Normal 도어 설정
     * @param doorUid
     */
    public final void requestNormalKeySet1(final String doorUid)
    {
        // First key step for owned doors; the same request also feeds registration through
        // fetchKeyAndRetry.
        DoorApiClient.getInstance(context).requestKeySet(doorUid, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {

                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) result;

                if (response.getMessage().equals("ok")) {
                    keyParams = response.getPayload();

                    String bleMac = doorLockInfo.getBleMac().replace(":", "");
                    // The server returns the random encrypted, so decryptString must run before it
                    // reaches connectNew.
                    String appRandom = DoorApiClient.getInstance(context).decryptString(keyParams.getAppRandom());
                    doorLockBle.connectNew(bleMac, appRandom);
                } else {
                    logger.putValue("DoorLockUid", doorUid);
                    logger.putValue("BleMac", doorLockInfo.getBleMac());
                    logger.putValue("DoorName", doorLockInfo.getName());

                    logger.putValue("Method", "legacyNormalKeySet1");
                    logger.putValue("Aip", "reqKeySet1");
                    if (response.getCode() == 408) {
                        requestNormalKeySet1(doorUid);
                        logger.log("retry(" + response.getCode() + ")!!");
                    } else {

                        EConnectionState connectionState;

                        String message = response.getMessage();

                        if(message.equals("not on time")) {
                            connectionState = EConnectionState.PERMISSION_NOT_ON_TIME;
                        } else if(message.equals("not allowed")) {
                            connectionState = EConnectionState.PERMISSION_NOT_ALLOWED;
                        } else {
                            connectionState = EConnectionState.PERMISSION_EXPIRED;
                        }

                        callback.onConnectionStateChange(doorLockInfo.getBleMac(), connectionState);
                        doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));
                        logger.log(connectionState.toString() + "(" + response.getCode() + ") disconnect call");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));

                logger.putValue("DoorLockUid", doorUid);
                logger.putValue("BleMac", doorLockInfo.getBleMac());
                logger.putValue("DoorName", doorLockInfo.getName());

                logger.putValue("Method", "legacyNormalKeySet1");
                logger.putValue("Aip", "reqKeySet1");
                logger.log("fail -> "+errorMsg);
            }
        });
    }

    /**
     * Normal Key 설정
     * @param doorUid
     * @param data
     */
    public final void requestNormalKeySet2(final String doorUid, final byte[] data)
    {
        // Second key step for owned doors; the handshake bytes are uploaded with keyParams' token
        // and timestamp, so requestNormalKeySet1 must have succeeded first.
        DoorApiClient.getInstance(context).uploadDoorLockData(doorUid, keyParams.getToken(), keyParams.getTimestamp(), data, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                DeviceListMessages.DeviceListResponse response = (DeviceListMessages.DeviceListResponse) result;
                if (response.getMessage().equals("ok")) {
                    keyResult = response.getPayload();// Lock에 넣을 Data 설정

                    String bleMac = doorLockInfo.getBleMac().replace(":", "");
                    // Each of the four keys arrives encrypted and is decrypted separately before
                    // keySetData.
                    String key1 = DoorApiClient.getInstance(context).decryptString(keyResult.getFirstKey());
                    String key2 = DoorApiClient.getInstance(context).decryptString(keyResult.getSecondKey());
                    String key3 = DoorApiClient.getInstance(context).decryptString(keyResult.getThirdKey());
                    String key4 = DoorApiClient.getInstance(context).decryptString(keyResult.getFourthKey());
                    doorLockBle.keySetData(bleMac, key1, key2, key3, key4);

                    updateTimeStamp();

                } else {
                    logger.putValue("DoorLockUid", doorUid);
                    logger.putValue("BleMac", doorLockInfo.getBleMac());
                    logger.putValue("DoorName", doorLockInfo.getName());

                    logger.putValue("Method", "legacyNormalKeySet2");
                    logger.putValue("Aip", "reqKeySet2");
                    if (response.getCode() == 408) {
                        requestNormalKeySet2(doorUid, data);
                        logger.log("retry(" + response.getCode() + ")!!");
                    } else {
                        doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));
                        logger.log("code(" + response.getCode() + ") disconnect call");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                doorLockBle.disconnect(doorLockInfo.getBleMac().replace(":", ""));

                logger.putValue("DoorLockUid", doorUid);
                logger.putValue("BleMac", doorLockInfo.getBleMac());
                logger.putValue("DoorName", doorLockInfo.getName());

                logger.putValue("Method", "legacyNormalKeySet2");
                logger.putValue("Aip", "reqKeySet2");
                logger.log("fail -> "+ errorMsg);
            }
        });
    }

    /**
     * 도어를 잠근다.
     */
    public void lock() {
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.lock(bleMac.replace(":", ""));
    }

    public void startOneTouch(int pushStartTime) {
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        // Passes the caller's start time unchanged to the library's one-touch command.
        doorLockBle.oneTouch(bleMac.replace(":", ""), pushStartTime);
    }

    // ===========================================================================================
    //
    // Legacy 도어락 등록을 위한 부분
    //

    // ScanData 저장
    public ScanData scanData;

    // 도어락 등록을 위한 Listener
    public RegisterCallback registerListener;

    // 도어락 등록을 위한 doorUid
    public String doorLockUid;
    /**
     * Set once EKEY_REGISTER returns in either registration mode; a DISCONNECTED while it is false
     * is treated as a dropped link and triggers a reconnect.
     */
    public boolean registered;
    // EKEY_REGISTER succeeded; reported once the registration link has closed
    public boolean registerSucceeded;

    /**
     * 도어락 등록 요청
     * @param scanData
     * @param countryCode
     * @param doorName
     * @param groupName
     * @param regGroupUid
     * @param callback
     */
    public void registerDoorLockLegacy(ScanData scanData, String countryCode, String doorName, String groupName, String regGroupUid, final RegisterCallback callback) {

        // 전달인자의 값을 내부 변수로 넣는다.
        this.scanData = scanData;
        // The scan data and listener are kept in fields because the asynchronous handlers below
        // read them long after this call returns.
        this.registerListener = callback;

        // 서버에 접속하여 등록 시작.
        String timeZone = TimeZone.getDefault().getID(); // Phone Time Zone using
        // Starts registration on the server with the scanned serial number, naming data and the
        // phone's time zone id; only after the server answers does any Bluetooth work begin.
        DoorApiClient.getInstance(context).updateDoorLockScheduleWithRefresh(scanData.getProductInfo().getSerialNo(), countryCode, doorName, groupName, regGroupUid, timeZone, new ApiCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
                AddDoorLockMessages.AddDoorLockResponse response = (AddDoorLockMessages.AddDoorLockResponse) data;
                // The payload is the new lock's uid, which every later key request and the cleanup
                // unregister call use.
                doorLockUid = response.getPayload();

                // Each registration starts with zeroed retry state so an earlier attempt's
                // counters cannot cut this one short.
                connectRetryCount = 0;
                registered = false;

                // 등록을 위한 BLE 연결 시작
                fetchKeyAndRetry();
            }

            // A server failure reports through onRegistered, the same call used for every failed
            // registration path in this file.
            @Override
            public void onFailure(String errMsg)
            {
                // 도어등록 실패
                callback.onRegistered(ActionType.REGISTER);
            }
        });
    }

    /**
     * Requires keyParams from a prior requestKeySet; it switches mode to REGISTER before
     * connecting so the registration handlers receive the callbacks.
     */
    public final void registerLegacyBle2()
    {
        String bleMac = scanData.getBleMac().replace(":", "");
        String connectionKey = DoorApiClient.getInstance(context).decryptString(keyParams.getAppRandom());

        mode = OperationMode.REGISTER;
        doorLockBle.connectNew(bleMac, connectionKey);
    }

    /**
     * Same connection as registerLegacyBle2 but in REGISTER_RETRY mode, whose handlers count
     * retries with retryCount.
     */
    public final void retryRegisterLegacyBle()
    {
        String bleMac = scanData.getBleMac().replace(":", "");
        String connectionKey = DoorApiClient.getInstance(context).decryptString(keyParams.getAppRandom());

        mode = OperationMode.REGISTER_RETRY;
        doorLockBle.connectNew(bleMac, connectionKey);
    }

    /**
     * Reconnect counter for the retry path; the retry handler stops at 3 and the first REGISTER
     * disconnect resets it, while maxRetryCount itself is not read.
     */
    public int retryCount;
    public final int maxRetryCount = 3;

    /**
     * Fetches fresh key parameters and reconnects in REGISTER mode; unlike the control path it
     * does not check the response message before using the payload.
     */
    public final void fetchKeyAndRetry()
    {
        // 도어락에 보낼 Data 조회
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                keyParams = response.getPayload();
                registerLegacyBle2();
            }

            @Override
            public void onFailure(String errMsg) {
                registerListener.onRegistered(ActionType.REGISTER);
            }
        });
    }

    /**
     * Fetches fresh keys and reconnects in REGISTER_RETRY mode; a failed fetch is ignored, so no
     * further callback reaches the listener from this attempt.
     */
    public final void fetchKeyAndRetryConnect()
    {
        // 도어락에 보낼 Data 조회
        DoorApiClient.getInstance(context).requestKeySet(doorLockUid, new ApiCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) data;
                keyParams = response.getPayload();

                retryRegisterLegacyBle();
            }

            @Override
            public void onFailure(String errMsg) {}
        });
    }

    /**
     * HandShake Key Set
     * @param data
     */
    public final void requestHandShakeKeySet(byte[] data)
    {
        // Registration version of the second key step, keyed by the new lock uid and scanned MAC;
        // it writes the decrypted keys without checking the response message.
        DoorApiClient.getInstance(context).uploadDoorLockData(doorLockUid, keyParams.getToken(), keyParams.getTimestamp(), data, new ApiCallback() {

            @Override
            public void onSuccess(Object result) {
                DeviceListMessages.DeviceListResponse response = (DeviceListMessages.DeviceListResponse) result;

                keyResult = response.getPayload();// Lock에 넣을 Data 설정

                String bleMac = scanData.getBleMac().replace(":", "");
                String key1 = DoorApiClient.getInstance(context).decryptString(keyResult.getFirstKey());
                String key2 = DoorApiClient.getInstance(context).decryptString(keyResult.getSecondKey());
                String key3 = DoorApiClient.getInstance(context).decryptString(keyResult.getThirdKey());
                String key4 = DoorApiClient.getInstance(context).decryptString(keyResult.getFourthKey());
                doorLockBle.keySetData(bleMac, key1, key2, key3, key4);
            }

            @Override
            public void onFailure(String errMsg) {
                // A failed upload only raises the counter past its limit, so the next
                // CONNECTION_FAIL in registration gives up instead of retrying.
                connectRetryCount = 99999;
            }
        });
    }

    /**
     * 등록명령 결과 처리.
     * @param bleMac
     * @param result
     */
    public final void handleRegisterCommandResult(String bleMac, CommandResult result) {

        ECommandResult commandResult;

        switch (result.getDoorCommand())
        {
            // The handshake is answered with keys exactly as in control mode, but through the
            // registration uid and scan data.
            case HADN_SHAKE_WAIT:
                byte[] handShakeWaitData = (byte[]) result.getData();
                requestHandShakeKeySet(handShakeWaitData);
                break;
            // Whatever the outcome, the registration link is closed afterwards; the result is
            // reported either now or once the disconnect arrives.
            case EKEY_REGISTER:
                commandResult = (ECommandResult) result.getResult();
                switch (commandResult)
                {
                    case SUCCESS:
                        // SUCCESS reports through onRegisterError once this link has closed
                        // (DISCONNECTED), as the caller then connects for control; any other
                        // result reports through onRegistered at once.
                        registerSucceeded = true;
                      break;
                    default:
                        registerListener.onRegistered(ActionType.REGISTER);
                        break;
                }
                // Marking registered before disconnecting makes the DISCONNECTED handler report
                // success or stay quiet instead of reconnecting.
                registered = true;
                doorLockBle.disconnect(bleMac);
                break;

        }
    }

    /**
     * 등록시 연결 상태 확인
     * @param bleMac
     * @param state
     */
    public final void handleRegisterConnectionState(String bleMac, EConnectionState state) {
        // Reacts to connection changes during the first registration attempt.
        switch (state)
        {
            case CONNECTING:
                break;
            // Reaching control mode here means the lock accepted an existing key, so the attempt
            // is abandoned: the link is closed, the new server entry is removed without a listener
            // report, and the failure is reported.
            case CONTROL_MODE:
                connected = true;
                doorLockBle.disconnect(bleMac);// 재등록을위해 disconnect.
                unregisterDoorLock(doorLockUid, false);
                registerListener.onRegistered(ActionType.REGISTER);

                break;
            case CONNECTED :
                break;
            // A drop before EKEY_REGISTER resets both counters and switches to the retry path;
            // after a successful EKEY_REGISTER it delivers the success report exactly once by
            // clearing registerSucceeded first.
            case DISCONNECTED:
                connected = false;
                if (!registered)
                {
                    connectRetryCount = 0;
                    retryCount = 0;
                    registered = false;
                    fetchKeyAndRetryConnect();
                }
                else if (registerSucceeded)
                {
                    registerSucceeded = false;
                    registerListener.onRegisterError(ActionType.REGISTER, doorLockUid, "");
                }
                break;
            case REGISTRATION_MODE:
                doorLockBle.registerNew(bleMac);
                break;
            // The counter is raised before the check, so failures one and two reconnect and the
            // third removes the server entry and reports failure.
            case CONNECTION_FAIL:
                connected = false;
                connectRetryCount++;
                if (connectRetryCount < 3)
                {
                    fetchKeyAndRetry();
                }
                else
                {
                    unregisterDoorLock(doorLockUid, false);
                    registerListener.onRegistered(ActionType.REGISTER);
                }
                break;
            // Any other state ends registration with server cleanup and a failure report.
            default:
                connected = false;
                unregisterDoorLock(doorLockUid, false);
                registerListener.onRegistered(ActionType.REGISTER);
                break;
        }
    }

    /**
     * Mirrors handleRegisterCommandResult for the reconnect path.
     */
    public final void handleRetryCommandResult(String bleMac, CommandResult result) {

        ECommandResult commandResult;

        switch (result.getDoorCommand())
        {
            case HADN_SHAKE_WAIT:
                byte[] handShakeWaitData = (byte[]) result.getData();
                requestHandShakeKeySet(handShakeWaitData);
                break;
            case EKEY_REGISTER:
                commandResult = (ECommandResult) result.getResult();
                switch (commandResult)
                {
                    case SUCCESS:
                        registerSucceeded = true;
                        break;
                    default:
                        registerListener.onRegistered(ActionType.REGISTER);
                        break;
                }
                registered = true;
                doorLockBle.disconnect(bleMac);
                break;

        }
    }
    public final void handleRetryConnectionState(String bleMac, EConnectionState state) {
        switch (state)
        {
            case CONNECTING:
                break;
            // In retry mode a control-mode connection is reported straight to the listener through
            // onRegisterError, with no disconnect or server cleanup, unlike the first attempt.
            case CONTROL_MODE:
                connected = true;
                registerListener.onRegisterError(ActionType.REGISTER, doorLockUid, "");
                break;
            case CONNECTED :
                break;
            // An early drop reconnects at most three times: retryCount goes 0 to 1, 2 and 3, and a
            // fourth drop does nothing further.
            case DISCONNECTED:
                connected = false;
                if (!registered)
                {
                    if (retryCount < 3)
                    {
                        retryCount++;
                        fetchKeyAndRetryConnect();
                    }
                }
                else if (registerSucceeded)
                {
                    registerSucceeded = false;
                    registerListener.onRegisterError(ActionType.REGISTER, doorLockUid, "");
                }
                break;
            case REGISTRATION_MODE:
                doorLockBle.registerNew(bleMac);
                break;
            // After a first-attempt drop has reset connectRetryCount to 0, this allows two
            // reconnects before cleaning up and reporting failure.
            case CONNECTION_FAIL:
                connected = false;
                connectRetryCount++;
                if (connectRetryCount < 3)
                {
                    fetchKeyAndRetryConnect();
                }
                else
                {
                    unregisterDoorLock(doorLockUid, false);
                    registerListener.onRegistered(ActionType.REGISTER);
                }
                break;
            default:
                connected = false;
                unregisterDoorLock(doorLockUid, false);
                registerListener.onRegistered(ActionType.REGISTER);
                break;
        }
    }

    // ===========================================================================================
    //
    // Legacy  도어락 확장 기능 부분
    //

    public void deleteBankPasscode(int bankNum) {
        // 비밀번호 삭제
        if (doorLockInfo == null) return;

        // Clearing unregistering routes the deletion result to the normal control handler, so this
        // single deletion does not continue the unregister chain.
        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.bankPasscodeDel(bleMac.replace(":", ""), bankNum);
    }

    public void deleteBankCard(int bankNum) {
        // 카드 삭제
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.bankCardDel(bleMac.replace(":", ""), bankNum);
    }

    /**
     * Builds a full device-info block from the caller's values; the lock receives all fields in
     * one command.
     */
    public void setDeviceInfo(Volume volume, boolean autoLock, int relockTime) {

        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();

        EDeviceVolume uVolume;
        if (volume == Volume.MUTE) uVolume = EDeviceVolume.SILENT;
        else if (volume == Volume.LOW) uVolume = EDeviceVolume.NORMAL;
        else uVolume = EDeviceVolume.LOUD;

        DoorDeviceInfoData data = new DoorDeviceInfoData();
        // Double authentication is set to NOT_USE on every call; no parameter controls it.
        data.setDoubleAuthentication(EDeviceAuthentication.NOT_USE);
        data.setVolume(uVolume);
        data.setRestoreLockLock(autoLock ? EDeviceRestoreLock.AUTO : EDeviceRestoreLock.MANUAL);
        data.setReLockTime(relockTime);

        doorLockBle.doorDeviceInfoSet(bleMac.replace(":", ""), data);
    }

    /**
     * Replaces the device info without any connection change; later commands address the new MAC.
     */
    public void setDoorLockInfo(DeviceInfo doorLockInfo) {
        this.doorLockInfo = doorLockInfo;
    }

    public void setMasterPasscode(String oldPassword) {
        // 마스터 코드 설정
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.masterPasscodeSet(bleMac.replace(":", ""), oldPassword);
    }

    public void setDoorPassword(String key1) {
        // 도어 비밀번호 설정
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.doorPasswordSet(bleMac.replace(":", ""), key1);
    }

    public void setBankPasscode(int bankNum, String key1) {
        // 저장소 비밀번호 설정
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        doorLockBle.bankPasscodeSet(bleMac.replace(":", ""), bankNum, key1);
    }

    /**
     * Builds the six-byte UTC time queued for the lock, preferring the server's timestamp over the
     * phone clock.
     */
    public final void updateTimeStamp()
    {
        Long timeStamp = DoorApiClient.getInstance(context).getTimestamp();
        if (timeStamp == null)
        {
            Calendar cal = Calendar.getInstance();
            timeStamp = cal.getTimeInMillis();
        }
        else
        {
            // The server value is in seconds and is scaled to milliseconds for SimpleDateFormat;
            // the fallback is already in milliseconds.
            timeStamp = timeStamp * 1000;
        }

        TimeZone timeZone = TimeZone.getTimeZone("UTC");

        // The pattern gives twelve digits in two-digit pairs, and each pair becomes one byte, so a
        // seconds field of "07" becomes byte 7 and the year keeps only its last two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        sdf.setTimeZone(timeZone);
        String time = sdf.format(timeStamp);

        int yy, mm, dd, hh, mi, ss;
        yy = Integer.parseInt(time.substring(0, 2));
        mm = Integer.parseInt(time.substring(2, 4));
        dd = Integer.parseInt(time.substring(4, 6));
        hh = Integer.parseInt(time.substring(6, 8));
        mi = Integer.parseInt(time.substring(8, 10));
        ss = Integer.parseInt(time.substring(10, 12));

        this.timeStamp = new byte[6];
        this.timeStamp[0] = (byte) yy;
        this.timeStamp[1] = (byte) mm;
        this.timeStamp[2] = (byte) dd;
        this.timeStamp[3] = (byte) hh;
        this.timeStamp[4] = (byte) mi;
        this.timeStamp[5] = (byte) ss;
    }

    public void unlock() {
        // 문 낙기
        if (doorLockInfo == null) return;

        unregistering = false;

        String bleMac = doorLockInfo.getBleMac();
        // Passes 0 as the unlock command's second argument on every call.
        doorLockBle.unlock(bleMac.replace(":", ""), 0);
    }

    // ===========================================================================================
    //
    // Legacy  끝
    //

    // ===========================================================================================
    //
    // Legacy  등록 해제 부분
    //

    public List<DoorBankInfoData> bankInfoList = new ArrayList<>();

    /**
     * Runs as a chain of lock commands, each started by the previous result: read bank info,
     * delete passcode banks, delete card banks, then check the master passcode and initialize the
     * lock.
     */
    public final void handleUnregisterCommandResult(String bleMac, CommandResult result) {

        ECommandResult commandResult;

        switch (result.getDoorCommand())
        {
            // The key-clear result is only forwarded to the caller and starts no further step.
            case EKEY_CLEAR:
                if (callback != null)
                {
                    callback.onCommandResult(bleMac, result);
                }
                commandResult = (ECommandResult) result.getResult();
                break;

            // Banks are numbered from 1 by list position; the stored list guides the later
            // deletion steps.
            case DOOR_BANKS_INFO_GET:
                commandResult = (ECommandResult) result.getResult();
                if (commandResult == ECommandResult.SUCCESS)
                {
                    bankInfoList.clear();
                    bankInfoList .addAll((List<DoorBankInfoData>) result.getData());
                    for (DoorBankInfoData item : bankInfoList)
                    {
                        String bankInfo = String.format(Locale.getDefault(), "Bank%02d passcode = %b card = %b ",
                                bankInfoList.indexOf(item)+1, item.isPassCodeUse(), item.isCardUse());
                    }

                    // Deletion starts with the lowest bank that has a passcode and returns at
                    // once, waiting for its result before touching the next bank.
                    for (DoorBankInfoData item : bankInfoList)
                    {
                        if (item.isPassCodeUse())
                        {
                            int currentBankNumber = bankInfoList.indexOf(item)+1;
                            doorLockBle.bankPasscodeDel(bleMac, currentBankNumber);
                            return;
                        }
                    }
                    for (DoorBankInfoData item : bankInfoList)
                    {
                        if (item.isCardUse())
                        {
                            int currentBankNumber = bankInfoList.indexOf(item)+1;
                            doorLockBle.bankPasscodeDel(bleMac, currentBankNumber);
                            return;
                        }
                    }

                    doorLockBle.masterPasscodeGet(bleMac);
                }
                break;
            // Continues with the next passcode bank above the one just deleted, then the lowest
            // card bank. For banks 1 passcode, 2 card, 3 both: passcode 1, passcode 3, card 2,
            // card 3, then the master passcode read.
            case DOOR_BANK_PASSCODE_DEL:
                commandResult = (ECommandResult) result.getResult();

                if (commandResult == ECommandResult.SUCCESS)
                {
                    int resultBankNumber = (int)result.getData();

                    for (DoorBankInfoData item : bankInfoList)
                    {
                        int currentBankNumber = bankInfoList.indexOf(item)+1;
                        // Skipping banks at or below the deleted number keeps the chain moving
                        // forward even though bankInfoList still marks them as in use.
                        if (currentBankNumber <= resultBankNumber) continue;

                        if (item.isPassCodeUse())
                        {
                            doorLockBle.bankPasscodeDel(bleMac, currentBankNumber);
                            return;
                        }
                    }
                    for (DoorBankInfoData item : bankInfoList)
                    {
                        int currentBankNumber = bankInfoList.indexOf(item)+1;
                        if (item.isCardUse())
                        {
                            doorLockBle.bankCardDel(bleMac, currentBankNumber);
                            return;
                        }
                    }

                    doorLockBle.masterPasscodeGet(bleMac);
                }
                break;
            // Card deletion continues upward the same way; once no card bank remains above it, the
            // master passcode read follows.
            case DOOR_BANK_CARD_DEL:
                commandResult = (ECommandResult) result.getResult();
                if (commandResult == ECommandResult.SUCCESS)
                {
                    DoorBankCardData cardData = (DoorBankCardData) result.getData();

                    int resultBankNumber = cardData.getBankNumber();
                    for (DoorBankInfoData item : bankInfoList)
                    {
                        int currentBankNumber = bankInfoList.indexOf(item)+1;
                        if (currentBankNumber <= resultBankNumber) continue;

                        if (item.isCardUse())
                        {
                            doorLockBle.bankCardDel(bleMac, currentBankNumber);
                            return;
                        }
                    }

                    doorLockBle.masterPasscodeGet(bleMac);
                }
                break;
            // When the master passcode is already "1234" the lock is initialized; otherwise
            // bankPasscodeSet is sent with bank 0 and "1234" before initializing.
            case DOOR_BANK_MASTER_PASSCODE_GET:
                commandResult = (ECommandResult) result.getResult();

                if (commandResult == ECommandResult.SUCCESS)
                {
                    String passwordData = (String) result.getData();

                    if (passwordData.equals("1234"))
                    {
                        doorLockBle.initialize(bleMac);
                    }
                    else
                    {
                        doorLockBle.bankPasscodeSet(bleMac, 0, "1234");
                    }
                }
                break;

            // After the master passcode is set, initialization proceeds only if the lock confirms
            // "1234".
            case DOOR_BANK_MASTER_PASSCODE_SET:
                commandResult = (ECommandResult) result.getResult();

                if (commandResult == ECommandResult.SUCCESS)
                {
                    DoorBankPassCodeData passCodeData = (DoorBankPassCodeData) result.getData();
                    String passwordData = passCodeData.getPassCode();

                    if (passwordData.equals("1234"))
                    {
                        doorLockBle.initialize(bleMac);
                    }
                }
                break;
        }
    }

    /**
     * 도어 등록해제 시작.
     */
    public void startUnregister() {

        // Requires an active control connection, since the results only reach the unregister
        // handler in CONTROL mode with the flag set here.
        if (doorLockInfo == null) return;

        unregistering = true;

        String bleMac = doorLockInfo.getBleMac();

        String model = doorLockInfo.getModel();
        // A lock with slots goes through the bank-clearing chain first; one without slots is
        // initialized directly.
        if (doorLockInfo.getFeatureSlotCount() > 0) {
            doorLockBle.banksInformationGet(bleMac.replace(":", ""));
        }
        else
        {
            doorLockBle.initialize(bleMac.replace(":", ""));
        }
    }

    /**
     * Sends the server request for the lock uid; only when isUser is true does the listener hear
     * the result, otherwise the call is background cleanup after a failed registration.
     */
    public final void unregisterDoorLock(final String doorUid, final boolean isUser)
    {
        DoorApiClient.getInstance(context).getDoorLockNotifications(doorUid, new ApiCallback() {

            @Override
            public void onSuccess(Object result)
            {
                DoorLockUidMessages.SimpleResponse response = (DoorLockUidMessages.SimpleResponse) result;

                if (response.getMessage().equals("ok"))
                {
                    // A success is reported through onRegisterError with the UNREGISTER action and
                    // the uid, and a transport failure through onRegistered; a non-"ok" reply is
                    // not reported.
                    if (isUser)
                        registerListener.onRegisterError(ActionType.UNREGISTER, doorUid, "");
                }
            }

            @Override
            public void onFailure(String errMsg)
            {
                // response error
                if (isUser)
                    registerListener.onRegistered(ActionType.UNREGISTER);
            }
        });
    }

    // ===========================================================================================
    //
    // Operation mode
    //

    public enum OperationMode
    {
        /**
         * Only CONTROL, REGISTER and REGISTER_RETRY are routed by the library callback; UNREGISTER
         * has no handler branch.
         */
        CONTROL, REGISTER, REGISTER_RETRY, UNREGISTER
    }
}
