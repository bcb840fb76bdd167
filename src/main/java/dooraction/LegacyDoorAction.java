/*
 * Runs the connection and auto-open cycle for one BLE door lock, combining server requests with
 * lock callbacks. resume() fetches a first key set, and its decrypted app random is used to
 * connect. The lock's handshake-wait data is then uploaded, and the four returned keys are handed
 * to the BLE object before a time stamp is prepared. In control mode, time is synced, RSSI reports
 * are switched on and the smart-feature check runs; state reports then unlock or one-touch the
 * door when the signal is strong enough. mDisconnect is shared by all these paths and stops
 * retries and reconnects.
 */
package dooraction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import logging.AppLog;
import util.HexUtil;

import com.evsato.evsato.sdk.doorlock.DoorLockBle;
import com.evsato.evsato.sdk.doorlock.IDoorLockCallback;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.data.DoorActionData;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import api.ApiCallback;
import api.DoorApiClient;

import com.evsato.evsato.R;
import app.doorlock.api.AppTokenInfo;
import app.doorlock.api.KeySet;
import response.ApiResponse;
import app.message.UserGroupMessages;
import app.message.DeviceListMessages;
import app.notify.NotificationHelper;

import app.doorlock.event.DoorActionNotifier;

import logging.Logger;

import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

public class LegacyDoorAction {

    final String tag = LegacyDoorAction.class.getSimpleName();

    private Context mContext = null;
    private SmartEvsaToData mSmartEvsaToData = null;
    /**
     * Starts false and becomes true only from an "ok" server reply. Every failure or non-ok reply
     * sets it false, and onReceiveDoorState opens nothing while it is false.
     */
    private boolean mSmartFeatureAvailable;
    private DoorLockBle mDoorLockBle;
    /**
     * Holds the token, timestamp and encrypted app random from the first key-set reply. Both
     * connectDoor and sendKeySet2 read it, so that reply must have succeeded first.
     */
    private AppTokenInfo mKeySetParams;
    private KeySet mKeyData;
    /**
     * True while paused or once an auto action has started. It blocks reconnection on disconnect,
     * the scheduling of reachability retries and the handling of further door-state reports.
     */
    private boolean mDisconnect = false;
    /**
     * Six UTC date-time bytes, set by prepareTimeData and cleared by syncDateTime after sending.
     * Each preparation is therefore written to the lock at most once.
     */
    private byte[] mTimeData;

    public LegacyDoorAction(Context context, SmartEvsaToData smartEvsaToData) {
        this.mContext = context;
        this.mSmartEvsaToData = smartEvsaToData;
        initDoorLock();
    }

    public boolean isSameDoor(SmartEvsaToData smartEvsaToData) {
        if(mSmartEvsaToData == null || smartEvsaToData == null) {
            return false;
        }

        return mSmartEvsaToData.getLockUid().equals(smartEvsaToData.getLockUid());
    }

    public void resume() {
        // Clearing the flag first lets the reconnect and retry paths run again after a pause.
        mDisconnect = false;
        restartLegacyBle();
    }

    public void pause() {
        // The flag is set before disconnecting so that the DISCONNECTED callback this causes does
        // not reconnect.
        mDisconnect = true;
        String doorLockBleMac = mSmartEvsaToData.getBleMac().replace(":", "");
        mDoorLockBle.disconnect(doorLockBleMac);
    }

    private void reqKeySet1(String doorLockUid) {
        // The reachability probe runs on a background thread; when it fails, the same request is
        // retried after one second until paused.
        whenServerReachable(() -> sendKeySet1(doorLockUid), () -> retryKeySet1(doorLockUid));
    }

    /**
     * The probe runs on a new thread because isServerReachable blocks on join. Its outcome is
     * posted to the main looper, so the request or the one-second retry starts on the main thread.
     * A retry is scheduled only while not paused, which ends the loop after pause().
     */
    private void whenServerReachable(Runnable onReachable, Runnable retry) {
        Handler h = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean reachable = isServerReachable();
            h.post(() -> {
                if (reachable) {
                    onReachable.run();
                } else if (!mDisconnect) {
                    h.postDelayed(retry, 1000);
                }
            });
        }).start();
    }

    private void sendKeySet1(String doorLockUid) {
        DoorApiClient.getInstance(mContext).requestKeySet(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object resp) {
                UserGroupMessages.DoorLockListResponse response = (UserGroupMessages.DoorLockListResponse) resp;
                AppLog.write(mContext, "LegacyAction::ReqKeySet1(S) -> " + response.getMessage() + " " + response.getCode());
                // On "ok" the payload is stored for connectDoor and sendKeySet2, and the lock
                // connection starts.
                if(response.getMessage().equals("ok")) {
                    mKeySetParams = response.getPayload();
                    connectDoor();
                } else {
                    Logger logger = Logger.getInstance();
                    logger.put("type", "Legacy(Smart)");
                    logger.put("DoorLockUid",doorLockUid);
                    logger.put("BleMac", mSmartEvsaToData.getBleMac());
                    logger.put("DoorName", mSmartEvsaToData.getDoorName());
                    logger.put("DoorModel", mSmartEvsaToData.getDoorModel());
                    logger.put("Method", "legacyNormalKeySet1");
                    logger.put("Aip", "reqKeySet1");

                    // Only code 408 retries, and the retry goes through the reachability probe
                    // again. Any other code pauses, which disconnects the lock and stops the cycle
                    // until resume().
                    if( response.getCode() != 408) {
                        pause();
                        logger.send(response.getMessage()+"("+response.getCode()+") stop");
                    } else {
                        retryKeySet1(doorLockUid);
                        logger.send("retry call("+response.getCode()+")");
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Logger logger;
                logger = Logger.getInstance();
                logger.put("type", "Legacy(Smart)");
                logger.put("DoorLockUid", doorLockUid);
                logger.put("BleMac", mSmartEvsaToData.getBleMac());
                logger.put("DoorName", mSmartEvsaToData.getDoorName());
                logger.put("DoorModel", mSmartEvsaToData.getDoorModel());
                logger.put("Method", "legacyNormalKeySet1");
                logger.put("Aip", "reqKeySet1");

                String msg ="legacyNormalKeySet1 fail : " + errorMsg;

                AppLog.write(mContext, "LegacyAction::ReqKeySet1(F) -> " + errorMsg);

                // A transport failure stops the cycle instead of retrying.
                pause();
                logger.send("fail -> " + errorMsg);
            }
        });
    }

    /**
     * Goes back through reqKeySet1, so every retry re-probes the server first.
     */
    private void retryKeySet1(String doorLockUid) {
        reqKeySet1(doorLockUid);
    }

    private void retryKeySet2(String doorLockUid, byte[] data) {
        reqKeySet2(doorLockUid, data);
    }

    private void retryReqSmartFeature(String doorLockUid) {
        reqSmartFeatureAvailable(doorLockUid);
    }

    /**
     * Handshake data from the lock is sent to the server under the lock's uid, which starts the
     * second key-set request.
     */
    private void sendHandshake(byte[] encryptData) {
        reqKeySet2(mSmartEvsaToData.getLockUid(), encryptData);
    }

    private void reqKeySet2(String doorLockUid, byte[] encryptData) {
        whenServerReachable(() -> sendKeySet2(doorLockUid, encryptData), () -> retryKeySet2(doorLockUid, encryptData));
    }

    /**
     * Needs mKeySetParams from a successful first key set, because the upload carries its token
     * and timestamp.
     */
    private void sendKeySet2(String doorLockUid, byte[] encryptData) {

        DoorApiClient.getInstance(mContext).uploadDoorLockData(
                doorLockUid,
                mKeySetParams.getToken(),
                mKeySetParams.getTimestamp(),
                encryptData,

                new ApiCallback() {
                    @Override
                    public void onSuccess(Object resp) {
                        DeviceListMessages.DeviceListResponse response = (DeviceListMessages.DeviceListResponse) resp;
                        AppLog.write(mContext, "LegacyAction::ReqKeySet2(S) -> " + response.getMessage() + " " + response.getCode());
                        if(response.getMessage().equals("ok")) {
                            mKeyData = response.getPayload();
                            // The four keys arrive encrypted, and each is decrypted before being
                            // set for the colon-free MAC. The time bytes are prepared afterwards
                            // so that a later control-mode callback can sync them.
                            String des2MacAddress = mSmartEvsaToData.getBleMac().replace(":", "");
                            String firstKey = DoorApiClient.getInstance(mContext).decryptString(mKeyData.getFirstKey());
                            String secondKey = DoorApiClient.getInstance(mContext).decryptString(mKeyData.getSecondKey());
                            String thirdKey = DoorApiClient.getInstance(mContext).decryptString(mKeyData.getThirdKey());
                            String fourthKey = DoorApiClient.getInstance(mContext).decryptString(mKeyData.getFourthKey());
                            mDoorLockBle.keySetData(des2MacAddress, firstKey, secondKey, thirdKey, fourthKey);
                            prepareTimeData();
                        } else {
                            Logger logger = Logger.getInstance();
                            logger.put("type", "Legacy(Smart)");
                            logger.put("DoorLockUid",doorLockUid);
                            logger.put("BleMac", mSmartEvsaToData.getBleMac());
                            logger.put("DoorName", mSmartEvsaToData.getDoorName());
                            logger.put("DoorModel", mSmartEvsaToData.getDoorModel());
                            logger.put("Method", "legacyNormalKeySet2");
                            logger.put("Aip", "reqKeySet2");

                            // Follows the same rule as the first key set: 408 retries with the
                            // same handshake data, and any other code pauses.
                            if( response.getCode() != 408) {
                                pause();
                                logger.send(response.getMessage()+"("+response.getCode()+") stop");
                            } else {
                                retryKeySet2(doorLockUid, encryptData);
                                logger.send("retry call("+response.getCode()+")");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        Logger logger;
                        logger = Logger.getInstance();
                        logger.put("type", "Legacy(Smart)");
                        logger.put("DoorLockUid", doorLockUid);
                        logger.put("BleMac", mSmartEvsaToData.getBleMac());
                        logger.put("DoorName", mSmartEvsaToData.getDoorName());
                        logger.put("DoorModel", mSmartEvsaToData.getDoorModel());
                        logger.put("Method", "legacyNormalKeySet2");
                        logger.put("Aip", "reqKeySet2");

                        String msg = "legacyNormalKeySet2 fail : " + errorMsg;
                        pause();
                        AppLog.write(mContext, "LegacyAction::ReqKeySet2(F) -> " + errorMsg);
                        logger.send("fail(stop) -> " + errorMsg);
                    }
                });
    }

    /**
     * The result gates auto-open: until a reply sets mSmartFeatureAvailable true, state reports
     * never trigger an unlock or one-touch.
     */
    private void reqSmartFeatureAvailable(final String doorLockUid) {
        whenServerReachable(() -> sendReqSmartFeature(doorLockUid), () -> retryReqSmartFeature(doorLockUid));
    }

    private void sendReqSmartFeature(final String doorLockUid) {

        DoorApiClient.getInstance(mContext).getDoorLockUserData(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object resp) {

                ApiResponse response = (ApiResponse)resp;

                // Only an "ok" result takes the server's availability value.
                if (response.getResult().equals("ok")) {
                    mSmartFeatureAvailable = response.isAvailable();
                } else {
                    // 정상적으로 받아오지 못한 경우 미지원으로 처리
                    mSmartFeatureAvailable = false;

                    Logger logger = Logger.getInstance();
                    logger.put("type", "Legacy(Smart)");
                    logger.put("DoorLockUid",doorLockUid);
                    logger.put("BleMac", mSmartEvsaToData.getBleMac());
                    logger.put("DoorName", mSmartEvsaToData.getDoorName());
                    logger.put("DoorModel", mSmartEvsaToData.getDoorModel());
                    logger.put("Method", "reqSmartFeatureAvailable");
                    logger.put("Aip", "reqSmartFeatureAvailable");

                    logger.send(response.getResult()+"("+response.getStatusCode()+") stop");
                }
                AppLog.write(mContext, "LegacyAction::ReqSmartFeatureAvailable(S) -> " + response.getResult());
            }

            @Override
            public void onFailure(String errorMsg) {
                // 정상적으로 받아오지 못한 경우 미지원으로 처리
                mSmartFeatureAvailable = false;

                AppLog.write(mContext, "LegacyAction::ReqSmartFeatureAvailable(F) -> " + errorMsg);

                Logger logger = Logger.getInstance();
                logger.put("type", "Legacy(Smart)");
                logger.put("DoorLockUid",doorLockUid);
                logger.put("BleMac", mSmartEvsaToData.getBleMac());
                logger.put("DoorName", mSmartEvsaToData.getDoorName());
                logger.put("DoorModel", mSmartEvsaToData.getDoorModel());
                logger.put("Method", "reqSmartFeatureAvailable");
                logger.put("Aip", "reqSmartFeatureAvailable");

                logger.send("fail -> "+errorMsg);
            }
        });
    }

    /**
     * Writes the time only when prepared bytes exist and the door's set-time flag is on. With the
     * flag off, the bytes stay for a later control-mode connection.
     */
    private void syncDateTime(String doorLockBleMac) {

        if (mTimeData != null) {
            if( mSmartEvsaToData.isSetTimeFlag()) {
                mDoorLockBle.dateTimeSet(doorLockBleMac, mTimeData);
                mTimeData = null;
            }
        }
    }

    private void prepareTimeData() {

        // 서버 시간을 사용하고, 없으면 로컬 시간을 사용
        Long timestamp = DoorApiClient.getInstance(mContext).getTimestamp();
        // The server value is in seconds and the local fallback in milliseconds; use of the
        // fallback is logged.
        if (timestamp == null){
            timestamp = Calendar.getInstance().getTimeInMillis();
            Logger logger;
            logger = Logger.getInstance();
            logger.put("type", "setTimeData(Smart)");
            logger.put("DoorLockUid", mSmartEvsaToData.getLockUid());
            logger.put("userUid", DoorApiClient.getInstance(mContext).getUserUid());
            logger.send("timeStamp is null -> local time : " + timestamp);
        } else {
            // Converts seconds to milliseconds for the formatter, so 1,000 s becomes 1,000,000 ms.
            timestamp = timestamp * 1000;
        }
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // Each two-digit field becomes one byte, giving six bytes from year to second in UTC. "yy"
        // is the calendar year.
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        format.setTimeZone(timeZone);
        // The Long is formatted as epoch milliseconds, which yields a twelve-digit string.
        String dateString = format.format(timestamp);

        // substring(0,2) through substring(10,12) take the six digit pairs in order. No pair
        // exceeds 99, so the byte cast never wraps.
        mTimeData = new byte[]{
                (byte) Integer.parseInt(dateString.substring(0, 2)),
                (byte) Integer.parseInt(dateString.substring(2, 4)),
                (byte) Integer.parseInt(dateString.substring(4, 6)),
                (byte) Integer.parseInt(dateString.substring(6, 8)),
                (byte) Integer.parseInt(dateString.substring(8, 10)),
                (byte) Integer.parseInt(dateString.substring(10, 12))};

        HexUtil.toHexString(mTimeData);
    }

    /**
     * Receives every command result, but only unlock and one-touch act, and both disconnect
     * whatever the result. On SUCCESS the action data is saved as an event and a notification is
     * shown. Exceptions from the notification are caught and printed.
     */
    private void handleCommandResult(String doorLockBleMac, CommandResult cmdResult) {

        EDoorCommand doorCommand = cmdResult.getDoorCommand();
        ECommandResult result = (ECommandResult) cmdResult.getResult();

        AppLog.write(mContext, "LegacyAction::CmdResult -> " + mSmartEvsaToData.getDoorName() + " " + doorCommand + " " + result);

        switch (doorCommand) {
            case DOOR_DATE_TIME_SET:
                Log.d(tag, doorLockBleMac + " DoorDateTimeSet : " + result.toString());
                break;

            case DOOR_UNLOCK:
                mDoorLockBle.disconnect(doorLockBleMac);
                if(result == ECommandResult.SUCCESS) {
                    DoorActionData doorActionData = (DoorActionData) cmdResult.getData();
                    DoorActionNotifier.saveSmartOpenEvent(mContext, doorLockBleMac, doorActionData);
                    try {
                        showNotification(OperationMode.SMART_OPEN, mSmartEvsaToData.getDoorName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case DOOR_ONE_TOUCH:
                mDoorLockBle.disconnect(doorLockBleMac);
                if(result == ECommandResult.SUCCESS) {
                    DoorActionData doorActionData = (DoorActionData) cmdResult.getData();
                    DoorActionNotifier.saveMagicTouchEvent(mContext, doorLockBleMac, doorActionData);
                    try {
                        showNotification(OperationMode.MAGIC_TOUCH, mSmartEvsaToData.getDoorName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decrypts the app random from the stored first key-set reply and connects using the MAC
     * stripped of colons. Reconnects reuse that stored reply without asking the server again.
     */
    private void connectDoor() {
        String des2MacAddress = mSmartEvsaToData.getBleMac().replace(":", "");
        String firstKey = DoorApiClient.getInstance(mContext).decryptString(mKeySetParams.getAppRandom());
        mDoorLockBle.connectNew(des2MacAddress, firstKey);
    }

    /**
     * Probes the status URL with one-second connect and read timeouts. reachable is true only for
     * HTTP 200. Any exception leaves it false, including the IOException that getInputStream
     * throws for error statuses.
     */
    public static class ServerStatusChecker extends Thread {
        private String host;
        private boolean reachable;

        public ServerStatusChecker(String host) {
            this.host = host;
        }

        public boolean isReachable() {
            return reachable;
        }

        @Override
        public void run() {
            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(host).openConnection();
                con.setRequestProperty("User-Agent", "Android");
                con.setConnectTimeout(1000);
                con.setReadTimeout(1000);
                con.connect();
                con.getInputStream().close();
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    reachable = true;
                } else {
                    reachable = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                reachable = false;
            } finally {
                if (con != null) con.disconnect();
            }
        }
    }

    /**
     * Starts the checker and joins it, so the caller blocks for the whole probe; this is why
     * whenServerReachable calls it off the main thread. join makes the checker's write to
     * reachable visible here, and an interrupt yields false.
     */
    public boolean isServerReachable() {
        boolean isReachable = false;
        Thread thread = new ServerStatusChecker(DoorApiClient.getInstance(mContext).statusUrl());
        thread.start();
        try {
            thread.join();
            isReachable = ((ServerStatusChecker)thread).isReachable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReachable;
    }

    /**
     * Picks the resource string by mode and inserts the door name into it. For any other mode the
     * message stays empty.
     */
    private void showNotification(OperationMode operationMode, String doorName) {
        try {
            String message = "";
            if (operationMode == OperationMode.SMART_OPEN) {
                message = String.format(mContext.getString(R.string.smart_open_notification),
                        doorName);
            }

            if (operationMode == OperationMode.MAGIC_TOUCH) {
                message = String.format(mContext.getString(R.string.magic_touch_notification),
                        doorName);
            }

            AppLog.write(mContext, "LegacyAction::NotiDetails -> " + message);

            NotificationHelper.showNotification(mContext,
                            "",
                                message,
                            "",
                            false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the BLE object whose callbacks drive the cycle. It runs from the constructor, so the
     * object exists before resume() or pause() use it.
     */
    private void initDoorLock() {

        AppLog.write(mContext, "LegacyAction::create -> " + mSmartEvsaToData.getDoorName());

        mDoorLockBle = new DoorLockBle(mContext, new IDoorLockCallback() {

            @Override
            public void onConnectionStateChange(String doorLockBleMac, EConnectionState connectionState) {
                Log.d(tag, "LegacyBle(Create):" + connectionState);
                switch (connectionState) {
                    // In control mode the code syncs the time, turns on the RSSI reports that feed
                    // onReceiveDoorState, then asks whether auto-open is allowed.
                    case CONTROL_MODE:
                        syncDateTime(doorLockBleMac);
                        mDoorLockBle.setRemoteRssiActivation(doorLockBleMac, true);
                        reqSmartFeatureAvailable(mSmartEvsaToData.getLockUid());
                        break;
                    case CONNECTION_FAIL:
                    case DISCONNECTED:

                        // Reconnects at once with the stored keys unless paused or an auto action
                        // has begun. States other than these cases are ignored.
                        if(!mDisconnect) {
                            connectDoor();
                        }
                        break;
                }
            }

            @Override
            public void onCommandResult(String doorLockBleMac, CommandResult result) {
                ECommandResult commandResult = (ECommandResult) result.getResult();
                Log.d(tag, "registerLegacyBle:" + result.getDoorCommand() + " " + commandResult);

                // Handshake-wait data starts the second key-set upload. The result is still passed
                // to handleCommandResult, which ignores this command.
                if (result.getDoorCommand() == EDoorCommand.HADN_SHAKE_WAIT) {
                    byte[] data = (byte[]) result.getData();
                    sendHandshake(data);
                }

                handleCommandResult(doorLockBleMac, result);
            }

            @Override
            public void onReceiveDoorState(String doorLockBleMac, DoorStateData doorStateData) {
                if(mDisconnect) {
                    return;
                }

                Log.d(tag, "LegacyBle(Create) : " + mSmartEvsaToData.getDoorName() + " " + doorStateData.getRssi());

                AppLog.write(mContext, "LegacyAction::doorState -> " + mSmartEvsaToData.getDoorName() + " " + doorStateData.getRssi());

                // The lock's RSSI must be at least the door's threshold: with a threshold of -70,
                // a reading of -65 passes and -80 does not.
                if (mSmartFeatureAvailable && doorStateData.getRssi() >= mSmartEvsaToData.getRssi()) {

                    // Setting the flag first makes this branch run once per resume. Later reports
                    // return early, and the disconnect after the command does not reconnect.
                    mDisconnect = true;
                    mDoorLockBle.setRemoteRssiActivation(doorLockBleMac, false);

                    // A locked door is opened by unlock or one-touch depending on the mode. An
                    // unlocked door is only disconnected.
                    if (doorStateData.isLocked()) {
                        if(mSmartEvsaToData.getOperationMode() == OperationMode.SMART_OPEN) {
                            AppLog.write(mContext, "LegacyAction::doorState::UnLock -> " + mSmartEvsaToData.getDoorName() + " " +  mSmartEvsaToData.getOpenTime());
                            mDoorLockBle.unlock(doorLockBleMac, mSmartEvsaToData.getOpenTime());
                        } else {
                            AppLog.write(mContext, "LegacyAction::doorState::OneTouch -> " + mSmartEvsaToData.getDoorName() + " " +  mSmartEvsaToData.getWaitTime());
                            mDoorLockBle.oneTouch(doorLockBleMac, mSmartEvsaToData.getWaitTime());
                        }
                    } else {
                        mDoorLockBle.disconnect(doorLockBleMac);
                    }
                }
            }
        });
    }

    private void restartLegacyBle() {
        // Starts the cycle with the first key-set request for this lock's uid.
        String deviceUid = mSmartEvsaToData.getLockUid();
        reqKeySet1(deviceUid);
    }
}
