/*
 * Drives one smart door lock through the evsato SDK, from server auth to proximity unlock. start()
 * calls requestAuthData, which probes the status URL, asks the server for firmware auth data and
 * hands it to connectDoor for the Bluetooth connection. Once connected, it turns on remote RSSI
 * reporting and registers a status listener. When the signal reaches the stored threshold it
 * unlocks or one-touch unlocks, disconnects and posts a notification. The shared isStopFlag
 * decides whether the disconnect, reachability and connect-failure paths keep retrying; start()
 * clears it, while stopConnection() and a threshold hit set it.
 */
package dooraction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import logging.Logger;

import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

import java.net.HttpURLConnection;
import java.net.URL;

import evsato.sdk.DoorLock;
import evsato.sdk.callback.DoorLockStatusCallback;
import evsato.sdk.callback.EventDataCallback;
import evsato.sdk.callback.EventDataCountCallback;
import evsato.sdk.callback.ResultCallback;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import com.evsato.evsato.R;

import response.ApiResponse;

import logging.AppLog;
import util.ResultMessages;
import util.HexUtil;
import app.doorlock.event.DoorActionNotifier;
import app.notify.NotificationHelper;
import api.DoorApiClient;
import api.ApiCallback;
import app.message.ErrorListMessages;
import app.doorlock.api.FirmwareInfo;

public class SmartDoorConnector {
    public final String TAG = SmartDoorConnector.class.getSimpleName();
    public Context mContext;
    public SmartEvsaToData mSmartKeyData;
    public DoorLock mDoorLock = null;
    public Logger mLog;
    /**
     * Runs a single HTTP probe on its own thread; the caller must start it and join before reading
     * isReachable.
     */
    public static class ServerReachabilityThread extends Thread {
        public String host;
        /**
         * Written only by run(); reading it after join() sees that write because join orders the
         * thread's actions before the caller's.
         */
        public boolean reachable;
        public ServerReachabilityThread(String host) {
            this.host = host;
        }
        public boolean isReachable() {
            return reachable;
        }


        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(host);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("User-Agent", "Android");
                // Each timeout is one second, so a dead host makes a probe fail after about a
                // second rather than hang.
                connection.setConnectTimeout(1000);
                connection.setReadTimeout(1000);
                connection.connect();
                // HttpURLConnection throws from getInputStream on a 4xx or 5xx reply, so those
                // cases end in the catch with reachable false before the status check runs.
                connection.getInputStream().close();
                if (connection.getResponseCode() == 200) {
                    reachable = true;
                } else {
                    reachable = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                reachable = false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * True means stop retrying: the disconnect handler, the one-second reachability loops and the
     * connect-failure retry all check it.
     */
    public boolean isStopFlag = false;

    public SmartDoorConnector(Context context, SmartEvsaToData data) {
        this.mContext = context;
        mSmartKeyData = data;
        mLog = Logger.getInstance();

        try {
            // If this throws, mDoorLock stays null and start and stopConnection then do nothing.
            mDoorLock = new DoorLock(mContext);

            AppLog.write(mContext, "NewAction::create -> "+data.getDoorName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void lockDoor() {
        try {
            // The lock result code is ignored; no disconnect or notification follows a lock.
            mDoorLock.lock(new ResultCallback() {
                @Override
                public void onResult(int i) throws Exception {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Holds the last server answer from runCheckSmartFeatureAvailable; any failure sets it false.
     */
    public boolean checkSmartFeatureAvailable = false;
    public final void runCheckSmartFeatureAvailable(final String uid) {
        // isServerReachable blocks on a thread join, so a call on the main looper re-runs itself
        // on a new thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> runCheckSmartFeatureAvailable(uid)).start();
            return;
        }
        if (!isServerReachable()) {
            Handler handler = new Handler(Looper.getMainLooper());
            // While the server is unreachable, this retries once a second until isStopFlag is set,
            // hopping back off the main looper on each pass.
            handler.postDelayed(() -> {
                if (!isStopFlag) runCheckSmartFeatureAvailable(uid);
            }, 1000);
            return;
        }
        DoorApiClient.getInstance(mContext).getDoorLockUserData(uid, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (ApiResponse)response;
                // Only the result string "ok" takes the availability flag from the response; any
                // other result forces false and logs the result with its error code.
                if (apiResponse.getResult().equals("ok")) {
                    checkSmartFeatureAvailable = apiResponse.isAvailable();
                } else {
                    checkSmartFeatureAvailable = false;

                    mLog.putValue("type", "New(Smart)");
                    mLog.putValue("DoorLockUid", uid);
                    mLog.putValue("BleMac", mSmartKeyData.getBleMac());
                    mLog.putValue("Name", mSmartKeyData.getDoorName());
                    mLog.putValue("Model", mSmartKeyData.getDoorModel());
                    mLog.putValue("Method", "reqSmartFeatureAvailable");
                    mLog.putValue("Aip", "reqSmartFeatureAvailable");
                    mLog.logError(apiResponse.getResult()+"("+apiResponse.getErrorCode()+")");
                }
                AppLog.write(mContext, "NewAction::RegSmartFeatureAvailable(S) -> "+apiResponse.getResult() + " "+checkSmartFeatureAvailable);
            }
            @Override
            public void onFailure(String message) {
                checkSmartFeatureAvailable = false;
                AppLog.write(mContext, "NewAction::RegSmartFeatureAvailable(F) -> " + message);
                mLog.putValue("type", "New(Smart)");
                mLog.putValue("DoorLockUid", uid);
                mLog.putValue("BleMac", mSmartKeyData.getBleMac());
                mLog.putValue("Name", mSmartKeyData.getDoorName());
                mLog.putValue("Model", mSmartKeyData.getDoorModel());
                mLog.putValue("Method", "reqSmartFeatureAvailable");
                mLog.putValue("Aip", "reqSmartFeatureAvailable");
                mLog.logError("fail -> " + message);
            }
        });
    }

    public void oneTouchUnlock(int openDuration) {
        // The duration passed to the SDK is the wait time plus 160, so a wait time of 5 gives 165.
        int timer = openDuration + 160;
        try {
            mDoorLock.unlock(timer, new ResultCallback() {
                @Override
                public void onResult(int i) throws Exception {
                    // The lock is disconnected before the result is checked, so it is disconnected
                    // on failure as well as success.
                    disconnectDoor();


                    AppLog.write(mContext, "NewAction::OneTouch -> "+mSmartKeyData.getDoorName()+" " +ResultMessages.getResultMessage(i));
                    // Only result 0 counts as success and triggers the one-touch notification.
                    if (i == 0) {
                        notifyDoorOperation(OperationMode.MAGIC_TOUCH, mSmartKeyData.getDoorName());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerStatusListener() {
        // The listener fires on every status change for this lock, whether connected or
        // disconnected, and also carries any lock event.
        mDoorLock.setDoorLockStatusListener(new DoorLockStatusCallback() {
            @Override
            public void onStatusChange(DoorLockStatus status, DoorLockEvent event) {
                AppLog.write(mContext, "NewAction::Status -> "+mSmartKeyData.getDoorName()+" " + status.getRssi() + " "
                        + ResultMessages.getLockStatusMessage(status.getLockStatus()));
                if (status.getConnectionStatus() == 1) {
                    // A reading with zero RSSI or with lock or door status -1 is skipped, so
                    // partial status updates never trigger an unlock.
                    if (status.getRssi() == 0 || status.getLockStatus() == -1 || status.getDoorStatus() == -1) return;

                    // RSSI is compared as a plain integer, so with a stored threshold of -60, a
                    // reading of -55 triggers the unlock and -70 does not.
                    if (status.getRssi() >= mSmartKeyData.getRssi()) {

                        // Setting the stop flag first keeps the disconnect that follows the unlock
                        // from starting another auth request.
                        isStopFlag = true;
                        setRssiMonitoring(false);

                        // open door
                        if (status.getLockStatus() == 1) {
                            if (mSmartKeyData.getOperationMode() == OperationMode.SMART_OPEN) {
                                AppLog.write(mContext, "NewAction::Status::Unlock -> "+mSmartKeyData.getDoorName()+" " + status.getRssi()+" "+mSmartKeyData.getOpenTime());
                                unlockDoor(mSmartKeyData.getOpenTime());
                            } else {
                                AppLog.write(mContext, "NewAction::Status::OneTouch -> "+mSmartKeyData.getDoorName()+" " + status.getRssi()+" "+mSmartKeyData.getWaitTime());
                                oneTouchUnlock(mSmartKeyData.getWaitTime());
                            }
                        }
                        else {
                            AppLog.write(mContext, "NewAction::Status::Disconnect -> "+mSmartKeyData.getDoorName());
                            disconnectDoor();
                        }
                    }
                } else { // when disconnect
                    // After a disconnect, the cycle starts again from the auth request unless a
                    // stop was asked for or the threshold was already reached.
                    if (!isStopFlag) requestAuthData();

                }
                if (event != null) {
                    String macAddress = mSmartKeyData.getBleMac();
                    // Two event type values have dedicated save calls; every other type is stored
                    // as a general event record.
                    switch (event.getEventType()) {
                        case 0x0402 :
                            DoorActionNotifier.saveCurrentSmartOpen(mContext, macAddress);
                            break;
                        case 0xff  :
                            DoorActionNotifier.saveCurrentMagicTouch(mContext, macAddress);
                            break;
                        default:
                            DoorActionNotifier.saveDoorLockEventRecord(mContext, macAddress, event);
                            break;
                    }
                }
            }
        });
    }

    public void setRssiMonitoring(boolean enable) {
        try {
            mDoorLock.setRemoteRssiActivation(enable, new ResultCallback() {
                @Override
                public void onResult(int i) throws Exception {
                    // Failures count only when enabling: the flag is cleared and the lock
                    // disconnected, and that disconnect leads the status listener back into
                    // requestAuthData. Result codes for disabling are ignored.
                    if (enable) {
                        if (i == 0) {
                            //OK
                        } else {
                            isStopFlag = false;
                            disconnectDoor();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void start() {
        AppLog.write(mContext, "NewAction::start -> "+mDoorLock);
        if (mDoorLock != null) {
            // Clearing the flag re-arms every retry path that an earlier stop or unlock had shut
            // off.
            isStopFlag = false;
            requestAuthData();
        }
    }

    public void stopConnection() {
        if (mDoorLock != null) {
            // The flag is set before disconnecting so that the disconnect status callback does not
            // reconnect.
            isStopFlag = true;
            disconnectDoor();
        }
    }

    /**
     * Unlike oneTouchUnlock, the open time goes to the SDK unchanged.
     */
    public void unlockDoor(int openDuration) {
        try {
            mDoorLock.unlock(openDuration, new ResultCallback() {
                @Override
                public void onResult(int result) {
                    // The lock is disconnected as soon as the unlock result arrives, whatever the
                    // result.
                    disconnectDoor();

                    AppLog.write(mContext, "NewAction::UnLock -> "+mSmartKeyData.getDoorName()+" " +ResultMessages.getResultMessage(result));
                    if (result == 0) {
                        notifyDoorOperation(OperationMode.SMART_OPEN, mSmartKeyData.getDoorName());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void notifyDoorOperation(OperationMode mode, String doorName) {
        try {
            // For a mode other than SMART_OPEN or MAGIC_TOUCH the text stays empty, and that empty
            // text is still passed to the notification.
            String doorOperation = "";
            if (mode == OperationMode.SMART_OPEN) {
                doorOperation = String.format(mContext.getString(R.string.smart_open_notification),doorName);
            }
            if (mode == OperationMode.MAGIC_TOUCH) {
                doorOperation = String.format(mContext.getString(R.string.magic_touch_notification),doorName);
            }
            AppLog.write(mContext, "NewAction::NotiDetail -> " + doorOperation);
            // The same formatted string is passed as the third and fourth arguments, with an empty
            // string before them.
            NotificationHelper.showNotification(mContext, "",doorOperation, doorOperation, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnectDoor() {
        try {
            AppLog.write(mContext, "NewAction::Disconnect -> "+mSmartKeyData.getDoorName());

            // Exceptions from the SDK are caught here, so callers such as the unlock callbacks
            // carry on after a failed disconnect.
            mDoorLock.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void connectDoor(final FirmwareInfo firmwareInfo) throws Exception {
        String bleMac =  mSmartKeyData.getBleMac();
        // Both server values are first passed through decryptString and then Base64-decoded into
        // the raw auth token and door lock public key the SDK needs.
        byte[] authToken = Base64.decode(DoorApiClient.getInstance(mContext).decryptString(firmwareInfo.getAuthData()), Base64.DEFAULT);
        byte[] doorLockPubKey = Base64.decode(DoorApiClient.getInstance(mContext).decryptString(firmwareInfo.getDoorLockPubKey()),Base64.DEFAULT);
        AppLog.write(mContext, "NewAction::Connect::Start -> "+mSmartKeyData.getDoorName());
        // The SDK reports the outcome through this callback; result 0 is the only success value.
        mDoorLock.connect(mContext, bleMac, doorLockPubKey, authToken, new ResultCallback() {
            @Override
            public void onResult(int result) throws Exception {
                AppLog.write(mContext, "NewAction::Connect -> "+mSmartKeyData.getDoorName()+" " + ResultMessages.getResultMessage(result) + " StopFlag:"+isStopFlag);
                if (result == 0) {
                    //OK
                    runCheckSmartFeatureAvailable(mSmartKeyData.getLockUid());
                    // On success this enables RSSI reporting and registers the status listener,
                    // which makes proximity unlocking depend on both. It also starts a feature
                    // check and reads the stored events.
                    setRssiMonitoring(true);
                    registerStatusListener();

                    startEventCountQuery();
                } else {
                    //Fail
                    if (isStopFlag) return;
                    else {
                        // A failed connect retries with the same firmware info, once per failure,
                        // until isStopFlag is set.
                        AppLog.write(mContext, "NewAction::Connect::Start(Retry) -> "+mSmartKeyData.getDoorName());
                        connectDoor(firmwareInfo);
                    }
                }
            }
        });
    }

    public final void requestAuthData() {
        // While the status endpoint is unreachable this re-posts itself every second on the main
        // looper with no limit, until isStopFlag is set by stopConnection() or an unlock. The probe
        // blocks its thread, so it runs off the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Method reference re-entry: the whole method runs again on the new thread, including
            // this check.
            new Thread(this::requestAuthData).start();
            return;
        }
        if (!isServerReachable()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (!isStopFlag) requestAuthData();
            }, 1000);
            return;
        }
        String doorLockUid = mSmartKeyData.getLockUid();
        String bleMacaddress = mSmartKeyData.getBleMac();
        // getCheckSum throws if the serial number is shorter than four characters, and that
        // exception reaches the caller of requestAuthData.
        String checkSum = getCheckSum();
        DoorApiClient.getInstance(mContext).addDoorLock(doorLockUid, bleMacaddress, checkSum,new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                ErrorListMessages.ErrorListResponse response = (ErrorListMessages.ErrorListResponse) object;
                AppLog.write(mContext, "NewAction::ReqAuthData(S) -> "+response.getCode()+" " + response.getMessage());
                // Success is judged by the message text "ok", not by the response code.
                if (response.getMessage().equals("ok")) {
                    FirmwareInfo info = response.getPayload();
                    try {
                        // An exception while decoding or connecting is only written to the app
                        // log, and the connection cycle ends there.
                        connectDoor(info);
                    } catch (Exception e) {
                        AppLog.write(mContext, "NewAction::ReqAuthData::Exception -> "+e.getMessage());
                    }
                } else { //Fail
                    mLog.putValue("type", "New(Smart)");
                    mLog.putValue("DoorLockUid", doorLockUid);
                    mLog.putValue("BleMac", bleMacaddress);
                    mLog.putValue("CheckSum", checkSum);
                    mLog.putValue("Method", "doorConnectProcessNew");
                    mLog.putValue("Aip", "reqDoorLockAuthData");
                    // Code 408 makes the request run again at once, going back through the
                    // reachability probe; every other code is logged as an error and ends the
                    // cycle.
                    if (response.getCode() != 408) {
                        mLog.logError(response.getMessage() + "("+response.getCode()+")");
                    }
                    else {
                        requestAuthData();

                        mLog.logError("retryl call("+response.getCode()+")");
                    }
                }
            }

            @Override
            public void onFailure(String code) {
                AppLog.write(mContext, "NewAction::Connect::ReqAuthData(F) -> "+code);

                mLog.putValue("type", "New(Smart)");
                mLog.putValue("DoorLockUid", doorLockUid);
                mLog.putValue("BleMac", bleMacaddress);
                mLog.putValue("CheckSum", checkSum);
                mLog.putValue("Method", "doorConnectProcessNew");
                mLog.putValue("Aip", "reqDoorLockAuthData");
                mLog.logError("fail -> " + code);

            }
        });
    }

    public final void startEventCountQuery() {
        try {
            // Events are fetched only when the lock reports a count above zero; the onResult code
            // is ignored.
            mDoorLock.getEventDataCount(new EventDataCountCallback() {
                @Override
                public void onEventDataCount(int i) {
                    AppLog.write(mContext, "NewAction::EventCount -> "+i);
                    if (i > 0) {
                        fetchEventData();
                    }

                }

                @Override
                public void onResult(int i) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchEventData() {
        try {
            // Each stored event arrives through onEventData, and a null event is skipped.
            mDoorLock.getEventData(new EventDataCallback() {

                @Override
                public void onEventData(DoorLockEvent doorLockEvent) {
                    if (doorLockEvent != null) {
                        AppLog.write(mContext, "NewAction::EventSave -> "+ DoorActionNotifier.getEventDescription(doorLockEvent.getEventType()) + " "+doorLockEvent.getSlotId());
                        String macaddress = mSmartKeyData.getBleMac();

                        DoorActionNotifier.saveDoorLockEventRecord(mContext, macaddress, doorLockEvent);
                    }
                }

                @Override
                public void onResult(int result) throws Exception {
                    if (result == 0) {
                        // After a successful read the cached status event count is set to zero.
                        mDoorLock.getDoorLockStatus().setEventCnt(0);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the checksum is the last four characters of the key data
    public final String getCheckSum() {
        // The suffix comes from the serial number; with "AB123456" the start is 8 - 4 = 4, so the
        // result is "3456".
        String source = mSmartKeyData.getSerialNo();
        int start = source.length() - 4;
        int length = source.length();
        return mSmartKeyData.getSerialNo().substring(start, length);
    }

    public boolean isServerReachable() {
        // A new probe thread is made per call against the client's status URL, so repeated checks
        // never share a result.
        ServerReachabilityThread thread = new ServerReachabilityThread(DoorApiClient.getInstance(mContext).statusUrl());
        thread.start();
        try {
            // The calling thread waits here for the probe to finish, up to the one-second connect
            // and read timeouts each. An interrupt counts as unreachable.
            thread.join();

            return  thread.isReachable();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
