package doorlock;

import android.content.Context;

import ble.BleConnector;
import ble.ConnectionListener;

import evsato.sdk.callback.BioResultCallback;
import evsato.sdk.callback.DoorLockActivationCallback;
import evsato.sdk.callback.DoorLockStatusCallback;
import evsato.sdk.callback.EventDataCallback;
import evsato.sdk.callback.EventDataCountCallback;
import evsato.sdk.callback.LockSetupCallback;
import evsato.sdk.callback.PinCodeDataCallback;
import evsato.sdk.callback.RFIdResultCallback;
import evsato.sdk.callback.RemoconCallback;
import evsato.sdk.callback.RemoconRegCallback;
import evsato.sdk.callback.ResultCallback;
import evsato.sdk.callback.UserSlotDataCallback;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import evsato.sdk.data.UserSlotData;
import evsato.sdk.exception.EvsaToInvalidOperationException;

import app.lock.protocol.BleMessage;

import packet.BioReport;
import packet.DoorInformation;
import packet.DoorLockInfoDao;
import packet.DoorStatus;
import packet.UnregisterResponse;
import packet.UserCardReport;
import packet.UserCodeReport;

import protocol.ConnectionState;
import protocol.LockMode;
import protocol.PacketCodec;
import protocol.ResultCode;

import callback.DataCallback;

import util.BitConverter;

/**
 * Controls the door lock.
 */
public class DoorLockController {

    public BleConnector bleConnector;
    public Context c;
    public String deviceAddress;
    public DoorLockStatus doorLockStatus;
    public ResultCallback resultCallback;
    public DoorLockActivationCallback activationCallback;
    public DoorLockStatusCallback statusCallback;
    public boolean connected;
    public DoorInformation doorInfo;
    public String doorLockModel;
    public String doorLockVendor;
    public EventDataCallback eventCallback;
    public EventDataCountCallback eventCountCallback;
    public String firmwareVersion;
    public LockSetupCallback lockSetupCallback;
    public PinCodeDataCallback pinCodeCallback;
    public RemoconCallback remoconCallback;
    public RemoconRegCallback remoconRegCallback;
    public UserSlotDataCallback userSlotCallback;
    public RFIdResultCallback rfIdCallback;
    public BioResultCallback bioCallback;

    /**
     * Set while a registration or master code confirmation waits for the next lock operation report.
     */
    public boolean operationPending;
    public ConnectionListener syncBleCommListener;
    public static final String TAG = "b";
    public final String notConnectedMessage = "Cannot connect to check";

    /**
     * Resets the cached status to its initial, unknown values.
     */
    public final void resetStatus() {
        // A fresh status object replaces the old one, so a reference returned earlier by getStatus
        // keeps its old values. Unknown values are -1, and connection status 0 means not
        // connected.
        doorLockStatus = new DoorLockStatus();
        doorLockStatus.setConnectionStatus(0);
        doorLockStatus.setDoorStatus(-1);
        doorLockStatus.setLockStatus(-1);
        doorLockStatus.setChangeConnection(false);
        doorLockStatus.setBatteryStatus(-1);
        doorLockStatus.setEventCnt(-1);
        doorLockStatus.setRssi(-1);
        doorLockStatus.setFw("");
        doorLockStatus.setCheckFw(false);
        doorLockStatus.setOtaNotComplete(false);
        doorLockStatus.setInvalidOperation(false);
        doorLockStatus.setErrorMsg("");
    }

    /**
     * Default Constructor.
     * @param c context
     * @throws Exception Internal exceptions raised.
     */
    public DoorLockController(Context c) throws Exception {
        this.c = c;
        syncBleCommListener = new ConnectionListener() {

            @Override
            public void onRssiChanged(String deviceAddress, DoorStatus doorStatus) {
                // Only the RSSI of the cached status is changed here, and the status listener is
                // notified with no event.
                doorLockStatus.setRssi(doorStatus.getRssi());
                if(statusCallback != null)
                    statusCallback.onStatusChange(doorLockStatus, null);
            }

            @Override
            public void onConnectionStateChanged(String deviceAddress, ConnectionState connectionState) throws Exception {
                connectionState.toString();

                new StringBuilder().append("doorConnect ConnectionState : " + connectionState.toString() + "");
                switch (connectionState) {

                    case BLE_NOT_SUPPORTED:
                        if(resultCallback != null)
                            resultCallback.onResult(100);
                        break;
                    case BLE_NOT_SCAN_PERMISSION:
                        if(resultCallback != null)
                            resultCallback.onResult(101);
                        break;
                    // DISCONNECTED sets connection status 0, the same value resetStatus uses.
                    // CONNECTION_FAIL uses -1 instead.
                    case DISCONNECTED:
                        connected = false;
                        doorLockStatus.setConnectionStatus(0);
                        if (statusCallback != null)
                            statusCallback.onStatusChange(doorLockStatus, null);
                        break;
                    // A connection failure is reported on three channels: resultCallback gets 5,
                    // the status listener sees connection status -1, and a waiting activation gets
                    // 3.
                    case CONNECTION_FAIL:
                        connected = false;
                        doorLockStatus.setConnectionStatus(-1);
                        if (resultCallback != null)
                            resultCallback.onResult(5);

                        if (statusCallback != null)
                            statusCallback.onStatusChange(doorLockStatus, null);

                        if (activationCallback != null)
                            activationCallback.onResult(3);
                        break;
                    // CONNECTED does not notify the status listener; it only reports 0 to the
                    // result callback.
                    case CONNECTED:
                        connected = true;
                        doorLockStatus.setConnectionStatus(1);
                        if (resultCallback != null)
                            resultCallback.onResult(0);

                        break;
                }
            }

            @Override
            public void onMessage(String deviceAddress, BleMessage bleMessage) throws Exception {
                new StringBuilder().append("doorConnect getDoorCommand : " + bleMessage.getCommand() + "");
                ResultCode code = (ResultCode) bleMessage.getResult();
                switch (bleMessage.getCommand()) {
                    case ACTIVATE:
                        if (activationCallback != null) {
                            if (code == ResultCode.SUCCESS) {
                                activationCallback.onResult(0);
                                // On success, onResult(0) is delivered before the registration
                                // token from the message data.
                                byte[] registrationToken = (byte[]) bleMessage.getData();
                                activationCallback.onDoorLockActivationSucceed(registrationToken);
                            } else {
                                activationCallback.onResult(3);
                            }
                            // The activation callback is one-shot. It is dropped after the first
                            // ACTIVATE report, whatever the result, so later reports reach no
                            // listener.
                            activationCallback = null;
                        }
                        return;

                    case APP_SET_REMOTE_RSSI_ACTIVATION:
                        if (resultCallback != null)
                            resultCallback.onResult(code == ResultCode.SUCCESS ? 0 : 1);

                        break;

                    case BLE_DELETION_REPORT:
                        if (resultCallback != null) {
                            if (code == ResultCode.SUCCESS)
                                resultCallback.onResult(0);
                            else
                                resultCallback.onResult(3);

                        }
                        return;

                    case CONTROL:
                        if (resultCallback != null) {
                            // A public key error maps to 998 and an invalid operation maps to 3.
                            // Each returns at once so it does not reach the REGISTRATION branch
                            // below.
                            if (code == ResultCode.ERR_INVALID_PUBLIC_KEY) {
                                resultCallback.onResult(998);
                                return;
                            } else if (code == ResultCode.ERR_INVALID_OPERATION) {
                                resultCallback.onResult(3);
                                return;
                            }
                        }
                    // A CONTROL report that is neither ERR_INVALID_PUBLIC_KEY nor
                    // ERR_INVALID_OPERATION, or one that arrives with no resultCallback, falls
                    // through to here and is reported as 0, like REGISTRATION.
                    case REGISTRATION:
                        if (resultCallback != null)
                            resultCallback.onResult(0);

                        break;

                    case USER_CODE_REPORT:
                        UserCodeReport ireport = (UserCodeReport) bleMessage.getData();
                        switch (ireport.getAction()) {
                            case GET:
                                if (pinCodeCallback != null) {
                                    // Pin code data is delivered only on success; a failure is
                                    // reported as 5 with no data.
                                    pinCodeCallback.onResult(code == ResultCode.SUCCESS ? 0 : 5);
                                    if (code == ResultCode.SUCCESS)
                                        pinCodeCallback.onPinCodeData(ireport.getPinCodeData());
                                }
                                break;
                            case SET:
                            case CLEAR:
                                if (resultCallback != null)
                                    resultCallback.onResult(code == ResultCode.SUCCESS ? 0 : 5);
                                break;
                        }
                        return;

                    case STORED_EVENT_COUNT_REPORT:
                        int eventCnt = (Integer) bleMessage.getData();
                        if (eventCountCallback != null)
                            eventCountCallback.onEventDataCount(eventCnt);

                        return;

                    case STORED_EVENT_REPORT:
                        DoorLockEvent storedEvent = (DoorLockEvent) bleMessage.getData();
                        if (eventCallback != null)
                            eventCallback.onEventData(storedEvent);
                        return;

                    case LOCK_OPERATION_REPORT: {

                        // The pending result is delivered only when a resultCallback is set. The
                        // flag is cleared only in that case, so without a callback it stays set
                        // until the next public call resets it.
                        if (operationPending) {
                            if (resultCallback != null) {
                                operationPending = false;
                                resultCallback.onResult(code ==
                                        ResultCode.SUCCESS ? 0 :
                                        1);
                            }
                        }
                        // This local shadows the field. The cached status is therefore updated
                        // through DoorLockController.this, and the report's event count is not
                        // copied into the cache.
                        DoorLockStatus doorLockStatus = (DoorLockStatus) bleMessage.getData();

                        DoorLockController.this.doorLockStatus.setConnectionStatus(1);
                        DoorLockController.this.doorLockStatus.setLockStatus(doorLockStatus.getLockStatus());
                        DoorLockController.this.doorLockStatus.setDoorStatus(doorLockStatus.getDoorStatus());
                        DoorLockController.this.doorLockStatus.setBatteryStatus(doorLockStatus.getBatteryStatus());
                        // A lock operation report clears the firmware check flag, and only
                        // DOOR_INFORMATION sets it back to true.
                        DoorLockController.this.doorLockStatus.setCheckFw(false);

                        new StringBuilder().append("lockStatus : " + doorLockStatus.getLockStatus() + "");
                        new StringBuilder().append("doorDoor : " + doorLockStatus.getDoorStatus() + "");
                        new StringBuilder().append("batteryStatus : " + doorLockStatus.getBatteryStatus() + "");
                        new StringBuilder().append("envCount : " + doorLockStatus.getEventCnt() + "");

                        // doorInfo is assigned only by a DOOR_INFORMATION report, so that report
                        // must arrive before any lock operation report on a fresh controller.
                        doorInfo.setLockStatus(doorLockStatus.getLockStatus());
                        doorInfo.setDoorStatus(doorLockStatus.getDoorStatus());
                        // doorInfo mirrors the lock, door and battery values so that it stays
                        // consistent with the cached status.
                        doorInfo.setBatteryStatus(doorLockStatus.getBatteryStatus());
                        DoorLockEvent event = (DoorLockEvent) bleMessage.getExtra();
                        if (statusCallback != null)
                            statusCallback.onStatusChange(DoorLockController.this.doorLockStatus, event);

                        return;
                    }

                    case LOCK_SETUP_REPORT:
                        DoorLockInfoDao dao = (DoorLockInfoDao) bleMessage.getData();

                        byte control = PacketCodec.toByte(dao.getControl());
                        // LockMode.AUTO is reported as 1 and any other mode as 2, the same 1..2
                        // range that configureLock accepts for autoLock.
                        int autoLock = dao.getAutoLockMode() == LockMode.AUTO ? 1 : 2;
                        int autoLockDelayTime = dao.getAutoLockDelayTime();
                        byte remoconRssiThreshold = dao.getRemocon().getRssiThreshold();

                        if (lockSetupCallback != null)
                            lockSetupCallback.onData(control, autoLock, autoLockDelayTime, remoconRssiThreshold);

                        return;

                    case MODEL_INFO_REPORT:
                        doorLockVendor = (String) bleMessage.getData();
                        doorLockModel = (String) bleMessage.getExtra();

                        new StringBuilder().append("doorLockVendor  = " + doorLockVendor);
                        new StringBuilder().append("doorLockModel  = " + doorLockModel);
                        return;

                    case DOOR_INFORMATION:
                        doorInfo = (DoorInformation) bleMessage.getData();

                        doorLockStatus.setConnectionStatus(1);
                        doorLockStatus.setDoorStatus(doorInfo.getDoorStatus());
                        doorLockStatus.setLockStatus(doorInfo.getLockStatus());
                        doorLockStatus.setBatteryStatus(doorInfo.getBatteryStatus());
                        // Only DOOR_INFORMATION refreshes the event count and firmware string;
                        // lock operation reports leave them unchanged.
                        doorLockStatus.setEventCnt(doorInfo.getEventCount());
                        doorLockStatus.setFw(doorInfo.getFirmwareVersion());
                        doorLockStatus.setCheckFw(true);

                        new StringBuilder().append("lockStatus : " + doorLockStatus.getLockStatus() + "");
                        new StringBuilder().append("doorDoor : " + doorLockStatus.getDoorStatus() + "");
                        new StringBuilder().append("batteryStatus : " + doorLockStatus.getBatteryStatus() + "");
                        new StringBuilder().append("envCount : " + doorLockStatus.getEventCnt() + "");
                        new StringBuilder().append("F/W ver: " + doorLockStatus.getFw());
                        new StringBuilder().append("check fw: " + doorLockStatus.isCheckFw());

                        firmwareVersion = doorInfo.getFirmwareVersion();

                        if (statusCallback != null)
                            statusCallback.onStatusChange(doorLockStatus, null);

                        return;

                    case USER_CARD_REPORT:
                        UserCardReport report = (UserCardReport) bleMessage.getData();
                        switch (report.getAction()) {
                            case SET:
                            case CLEAR:
                                if (resultCallback != null)
                                    resultCallback.onResult(code == ResultCode.SUCCESS ? 0 : 5);
                                break;
                        }
                        return;

                    case USER_CARD_SET_IN_THE_LOCK_REPORT:
                        UserCardReport cardReport = (UserCardReport) bleMessage.getData();
                        new StringBuilder().append("CardAndBio RF CARD ID : " + cardReport.getAction().toString() + " " + cardReport.getUserSlot() + " " + cardReport.getStatus() + " " + cardReport.getCardData());
                        new StringBuilder().append("CardAndBio rfidResultCallback : " + rfIdCallback);
                        // Card input progress goes only to rfIdCallback. No result code is
                        // delivered for this report.
                        if (rfIdCallback != null)
                            rfIdCallback.onInputStatus(cardReport.getUserSlot(), cardReport.getStatus());
                        return;

                    case USER_BIO_REPORT:
                        BioReport bioReport = (BioReport) bleMessage.getData();
                        new StringBuilder().append("CardAndBio Fingerprint : " + bioReport.getAction().toString() + " " + bioReport.getUserSlot() + " " + bioReport.getStatus() + " " + bioReport.getBioData());
                        new StringBuilder().append("CardAndBio bioResultCallback : " + bioCallback);
                        switch (bioReport.getAction()) {

                            // A SET bio report always forwards slot, status and data to
                            // onInputSucceed, even after a failure code has been delivered through
                            // onResult.
                            case SET:
                                if (bioCallback != null) {
                                    bioCallback.onResult(code == ResultCode.SUCCESS ? 0 : 5);

                                    bioCallback.onInputSucceed(bioReport.getUserSlot(), bioReport.getStatus(), bioReport.getBioData());
                                }
                                break;
                            // Clearing a bio entry is reported through resultCallback, not
                            // bioCallback.
                            case CLEAR:
                                if (resultCallback != null)
                                    resultCallback.onResult(code == ResultCode.SUCCESS ? 0 : 5);
                                break;
                        }
                        return;

                    // A failed master code confirmation is reported as 6, which differs from the 5
                    // used by the card, code and bio reports.
                    case MASTER_CODE_CONFIRM_REPORT:
                        if (resultCallback != null)
                            resultCallback.onResult(code == ResultCode.SUCCESS ? 0 : 6);
                        return;

                    case USER_CONDITION_REPORT:
                        UnregisterResponse unregisterResponse = (UnregisterResponse) bleMessage.getData();
                        String pinBit = BitConverter.toBitString(unregisterResponse.getPinSlots());
                        String rfidBit = BitConverter.toBitString(unregisterResponse.getCardSlots());
                        String bioIdBit = BitConverter.toBitString(unregisterResponse.getBioSlots());

                        UserSlotData[] datas;

                        new StringBuilder().append("pin  = " + pinBit);
                        new StringBuilder().append("card = " + rfidBit);
                        new StringBuilder().append("bio  = " + bioIdBit);
                        // One slot entry is built per character of the PIN bit string except the
                        // last four. A 104-character string gives slots 1..100. The card and bio
                        // strings are indexed at the same positions, so each must be at least as
                        // long as datas.length.
                        datas = new UserSlotData[pinBit.length() - 4];

                        for (int i = 0; i < datas.length; i++) {
                            datas[i] = new UserSlotData();
                            // Slot ids are 1-based, matching the [1..100] slot indexes accepted by
                            // the public methods, while the bit strings are read from index 0.
                            datas[i].setSlotId(i + 1);
                            datas[i].setPinUsing(pinBit.charAt(i) == '1' ? true : false);
                            datas[i].setRfIdUsing(rfidBit.charAt(i) == '1' ? true : false);
                            datas[i].setBioUsing(bioIdBit.charAt(i) == '1' ? true : false);
                        }

                        if (userSlotCallback != null) {
                            userSlotCallback.onUserSlotData(datas);
                            // The slot data is delivered before onResult(0). Nothing in this
                            // branch reports a failure code.
                            userSlotCallback.onResult(0);
                        }
                        return;
                }
            }
        };

        // The connector is given the listener above, so every report it raises is handled inside
        // this controller.
        bleConnector = new BleConnector(c, syncBleCommListener);
        // resetStatus must run before any report arrives, because the listener dereferences
        // doorLockStatus without a null check.
        resetStatus();
    }

    /**
     * Connects a EvsaTo door lock.
     * @param deviceAddress MAC address of the door lock, at least 12 characters
     * @param registrationToken registration token
     * @param appPublicKey User's public key
     * @throws Exception if the callback is null
     */
    public void connect(String deviceAddress, byte[] registrationToken, byte[] appPublicKey, ResultCallback resultCallback) throws Exception {
        // Every public request except startRegistration and confirmMasterCode clears the pending
        // flag. This means an unrelated call made before the next lock operation report drops that
        // report's result.
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        // Addresses shorter than 12 characters are rejected with 7 before any state is changed.
        if (deviceAddress == null || deviceAddress.isEmpty() || deviceAddress.length() < 12) {
            resultCallback.onResult(7);
            return;
        }

        if (registrationToken == null || registrationToken.length <= 0 || appPublicKey == null || appPublicKey.length <= 0) {
            resultCallback.onResult(7);
            return;
        }

        String previousAddress = this.deviceAddress;
        this.deviceAddress = deviceAddress;
        this.resultCallback = resultCallback;
        // Any activation still waiting is detached, so a later ACTIVATE report reaches no
        // activation callback.
        this.activationCallback = null;

        // When already connected to this lock, the new token and key are not sent. Success is
        // reported at once, and the status listener gets the cached status.
        if (connected && deviceAddress.equals(previousAddress)) {
            resultCallback.onResult(0);
            if (statusCallback != null)
                statusCallback.onStatusChange(getStatus(), null);
            return;
        } else {
            // The status is reset before connecting, so listeners see unknown values until
            // DOOR_INFORMATION arrives.
            if (connected) {
                connected = false;
                bleConnector.disconnect(previousAddress);
            }
            resetStatus();
            bleConnector.connect(deviceAddress, registrationToken, appPublicKey);
        }
    }

    /**
     * Disconnects the current connected door lock.
     * @throws Exception Internal exceptions raised.
     */
    public void disconnect() throws Exception {
        operationPending = false;
        bleConnector.disconnect(deviceAddress);
    }

    /**
     * Requests for the model information.
     * @return model name of the door lock
     */
    public String getModel() {
        // Vendor, model and firmware strings come from reports. While not connected,
        // notConnectedMessage is returned instead of a cached value.
        return connected ? doorLockModel : notConnectedMessage;
    }

    /**
     * Get status information of the door lock.
     * @return door lock status
     */
    public DoorLockStatus getStatus() {
        return doorLockStatus;
    }

    /**
     * Requests the stored events of the door lock.
     * @param eventDataCallback interface defined to get event data from the door
     * @throws Exception Internal exceptions raised.
     */
    public void requestEventData(EventDataCallback eventDataCallback) throws Exception

    {
        operationPending = false;
        if (eventDataCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            eventDataCallback.onResult(4);
            return;
        }

        this.eventCallback = eventDataCallback;
        bleConnector.requestEventData(deviceAddress);
    }

    /**
     * Requests the stored event count of the door lock.
     * @param eventDataCountCallback interface defined to get the number of events from the door lock
     * @throws Exception Internal exceptions raised.
     */
    public void requestEventCount(EventDataCountCallback eventDataCountCallback) throws Exception

    {
        operationPending = false;
        if (eventDataCountCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            eventDataCountCallback.onResult(4);
            return;
        }

        this.eventCountCallback = eventDataCountCallback;
        bleConnector.requestEventCount(deviceAddress);
    }

    /**
     * Gets the current firmware version of the door lock.
     * @return current firmware version
     */
    public String getFirmwareVersion() {
        return connected ? firmwareVersion : notConnectedMessage;
    }

    /**
     * Requests the lock settings configured in the door lock.
     * @param lockSetupCallback interface defined to get door lock settings
     * @throws Exception Internal exceptions raised.
     */
    public void requestLockSetup(LockSetupCallback lockSetupCallback) throws Exception

    {
        operationPending = false;
        if (lockSetupCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            lockSetupCallback.onResult(4);
            return;
        }

        this.lockSetupCallback = lockSetupCallback;
        bleConnector.requestLockSetup(deviceAddress);
    }

    /**
     * Requests the user pin-code list from the door lock.
     * @param pinCodeDataCallback interface defined to get all pin code data of the door lock
     * @throws Exception Internal exceptions raised.
     */
    public void requestPinCodes(PinCodeDataCallback pinCodeDataCallback) throws Exception

    {
        operationPending = false;
        if (pinCodeDataCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            pinCodeDataCallback.onResult(4);
            return;
        }

        this.pinCodeCallback = pinCodeDataCallback;
        bleConnector.requestPinCodes(deviceAddress);
    }

    /**
     * Requests remocon information from the door lock.
     * @param remoconCallback interface which receives the remocon data
     * @throws Exception Internal exceptions raised.
     */
    public void requestRemocon(RemoconCallback remoconCallback) throws Exception

    {
        operationPending = false;
        if (remoconCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            remoconCallback.onResult(4);
            return;
        }

        this.remoconCallback = remoconCallback;
        bleConnector.requestRemocon(deviceAddress);
    }

    /**
     * Requests the remocon registrations of the door lock.
     * @param remoconRegCallback interface which receives the registered remocons
     * @throws Exception Internal exceptions raised.
     */
    public void requestRemoconRegistration(RemoconRegCallback remoconRegCallback) throws Exception

    {
        operationPending = false;
        if (remoconRegCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            remoconRegCallback.onResult(4);
            return;
        }

        this.remoconRegCallback = remoconRegCallback;
        bleConnector.requestRemoconRegistration(deviceAddress);
    }

    /**
     * Gets the version code of the host application.
     * @return "A" followed by the version code, or "none" if it cannot be read
     */
    public String getAppVersion() {
        try {
            // Any failure reading the package info falls through to "none".
            return "A" + c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return "none";
    }

    /**
     * Requests one pin code data item specified by <pre>pinIdx</pre> from the door lock.
     * @param pinIdx an index [1..100] of the user slot
     * @param pinCodeDataCallback interface defined to get one pin code data item of the door lock
     * @throws Exception Internal exceptions raised.
     */
    public void requestPinCodeData(int pinIdx, PinCodeDataCallback pinCodeDataCallback) throws Exception

    {
        operationPending = false;
        if (pinCodeDataCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            pinCodeDataCallback.onResult(4);
            return;
        }

        // The pin index range is 1..100, and 255 is not allowed here.
        if (pinIdx < 1 || pinIdx > 100) {
            pinCodeDataCallback.onResult(7);
            return;
        }

        this.pinCodeCallback = pinCodeDataCallback;
        bleConnector.requestPinCodeData(deviceAddress, pinIdx);
    }

    /**
     * Requests user slot information (PIN-code, RF-CARD and bio usage) from the door lock.
     * @param userSlotDataCallback interface defined to get all user slot data of the door lock
     * @throws Exception Internal exceptions raised.
     */
    public void requestUserSlotData(UserSlotDataCallback userSlotDataCallback) throws Exception

    {
        operationPending = false;
        if (userSlotDataCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            userSlotDataCallback.onResult(4);
            return;
        }

        this.userSlotCallback = userSlotDataCallback;
        bleConnector.requestUserSlotData(deviceAddress);
    }

    /**
     * Deletes a specific user slot from the door lock.
     * @param slot an index [1..100] of the user slot, or 255
     * @param resultCallback an interface to receive result of deleteUserSlot()
     * @throws Exception Internal exceptions raised.
     */
    public void deleteUserSlot(int slot, ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // 255 is accepted besides 1..100. Any other value outside that range is rejected with 7
        // and nothing is sent.
        if ((slot < 1 || slot > 100) && slot != 255) {
            resultCallback.onResult(7);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.deleteUserSlot(deviceAddress, slot);
    }

    /**
     * Gets vendor name of the door lock.
     * @return door lock's vendor name
     */
    public String getDoorLockVendor() {
        return connected ? doorLockVendor : notConnectedMessage;
    }

    /**
     * Sends a lock setup query to the door lock; the answer arrives through the given callback.
     * @param lockSetupCallback interface defined to get door lock settings
     * @throws Exception Internal exceptions raised.
     */
    public void queryLockSetup(LockSetupCallback lockSetupCallback) throws Exception

    {
        operationPending = false;
        if (lockSetupCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            lockSetupCallback.onResult(4);
            return;
        }

        this.lockSetupCallback = lockSetupCallback;
        bleConnector.queryLockSetup(deviceAddress);
    }

    /**
     * Sends a remocon query to the door lock; the answer arrives through the given callback.
     * @param remoconCallback interface which receives the remocon data
     * @throws Exception Internal exceptions raised.
     */
    public void queryRemocon(RemoconCallback remoconCallback) throws Exception

    {
        operationPending = false;
        if (remoconCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            remoconCallback.onResult(4);
            return;
        }

        this.remoconCallback = remoconCallback;
        bleConnector.queryRemocon(deviceAddress);
    }

    /**
     * Sets slot information of the door lock.
     * @param userSlotIndex an index [1..100] of the user slot, or 255
     * @param resultCallback an interface to receive result of setUserSlot()
     * @throws Exception Internal exceptions raised.
     */
    public void setUserSlot(int userSlotIndex, ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        if ((userSlotIndex < 1 || userSlotIndex > 100) && userSlotIndex != 255) {
            resultCallback.onResult(7);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.setUserSlot(deviceAddress, userSlotIndex);
    }

    /**
     * Gets slot information of the current door lock.
     * @param userSlotIndex an index [1..100] of the user slot, or 255
     * @param resultCallback an interface to receive result of getUserSlot()
     * @throws Exception Internal exceptions raised.
     */
    public void getUserSlot(int userSlotIndex, ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        if ((userSlotIndex < 1 || userSlotIndex > 100) && userSlotIndex != 255) {
            resultCallback.onResult(7);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.getUserSlot(deviceAddress, userSlotIndex);
    }

    /**
     * Starts the door lock synchronization.
     * @param resultCallback an interface to receive result of startSync()
     * @throws Exception Internal exceptions raised.
     */
    public void startSync(ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.startSync(deviceAddress);
    }

    /**
     * Activates the door lock.
     * @param deviceAddress address of a EvsaTo device, at least 12 characters
     * @param deviceRegistrationToken device registration token
     * @param appPublicKey public key of the app key pair
     * @param userEntryUnregistrationTimeout timeout value of the user-entry behavior
     * @param activationCallback interface defined to get the activation result
     * @throws Exception Internal exceptions raised.
     */
    public void activateDoorLock(String deviceAddress, byte[] deviceRegistrationToken, byte[] appPublicKey, long userEntryUnregistrationTimeout, DoorLockActivationCallback activationCallback) throws Exception

    {
        operationPending = false;
        if (activationCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.isEmpty() || deviceAddress.length() < 12) {
            activationCallback.onResult(7);
            return;
        }

        if (deviceRegistrationToken == null || deviceRegistrationToken.length <= 0 || appPublicKey == null || appPublicKey.length <= 0) {
            activationCallback.onResult(7);
            return;
        }

        this.deviceAddress = deviceAddress;
        // Clearing resultCallback keeps connection results from going to an earlier caller during
        // activation. Outcomes arrive only through activationCallback.
        this.resultCallback = null;
        this.activationCallback = activationCallback;

        resetStatus();
        bleConnector.activateDoorLock(deviceAddress, deviceRegistrationToken, appPublicKey, userEntryUnregistrationTimeout);
    }

    /**
     * Registers one remocon in the door lock.
     * @param remoconResponse remocon identifier
     * @param remoconRegCallback interface defined to get the registration result
     * @throws Exception Internal exceptions raised.
     */
    public void registerRemocon(byte remoconResponse, RemoconRegCallback remoconRegCallback) throws Exception

    {
        operationPending = false;
        if (remoconRegCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            remoconRegCallback.onResult(4);
            return;
        }

        this.remoconRegCallback = remoconRegCallback;
        bleConnector.registerRemocon(deviceAddress, remoconResponse);
    }

    /**
     * Starts the registration with the door lock. The result is reported with the next lock operation report.
     * @param resultCallback result of asking registration to door lock.
     * @throws Exception Internal exceptions raised.
     */
    public void startRegistration(ResultCallback resultCallback) throws Exception

    {
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // The flag is set only after the connection check passes. The result is then delivered by
        // the next LOCK_OPERATION_REPORT rather than by a REGISTRATION report.
        operationPending = true;
        this.resultCallback = resultCallback;
        bleConnector.startRegistration(deviceAddress);
    }

    /**
     * Resets the door lock.
     * @param resultCallback result of resetting the door lock.
     * @throws Exception Internal exceptions raised.
     */
    public void resetDoorLock(ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.resetDoorLock(deviceAddress);
    }

    /**
     * Sets the DoorLockStatus callback and reports the current status to it at once.
     * @param statusCallback an interface to receive result of door lock status
     */
    public void setStatusCallback(DoorLockStatusCallback statusCallback) {
        // Setting the listener also cancels a pending registration or master code result.
        operationPending = false;
        this.statusCallback = statusCallback;
        // The new listener receives the current cached status immediately, with no event.
        if (this.statusCallback != null)
            this.statusCallback.onStatusChange(doorLockStatus, null);
    }

    /**
     * Configures the lock with the given parameters, and receives result via <pre>resultCallback</pre>.
     * @param control lock mode [1..3]
     * @param autoLock auto lock setting [1..2]
     * @param autoLockDelayTime auto lock delay [1..30]
     * @param remoconRssiThreshold RSSI threshold for the remocon
     * @param resultCallback the callback receiving the result.
     * @throws Exception Internal exceptions raised.
     */
    public void configureLock(int control, int autoLock, int autoLockDelayTime, int remoconRssiThreshold, LockSetupCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // Only control, autoLock and the delay are range-checked; remoconRssiThreshold is passed
        // through as given. The result arrives through LOCK_SETUP_REPORT to the lock setup
        // callback.
        if ((control < 1 || control > 3)
                || (autoLock < 1 || autoLock > 2)
                || (autoLockDelayTime < 1 || autoLockDelayTime > 30)) {
            resultCallback.onResult(7);
            return;
        }

        this.lockSetupCallback = resultCallback;
        bleConnector.configureLock(deviceAddress, control, autoLock, autoLockDelayTime, remoconRssiThreshold);
    }

    /**
     * Adds a PIN-code.
     * @param pinCode 4 to 10 characters, content should be digit from 0 to 9
     * @param resultCallback an interface which is able to get result of adding PIN-code
     * @throws Exception Internal exceptions raised.
     */
    public void addUserPinCode(String pinCode, ResultCallback resultCallback) throws

            Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // Length is checked first (4..10). Then parseLong rejects non-numeric text. A leading sign
        // still parses, so "+1234" passes this check.
        if (pinCode == null || pinCode.equals("") || pinCode.length() < 4 || pinCode.length() > 10) {
            resultCallback.onResult(7);
            return;
        }

        try {
            Long.parseLong(pinCode);
        } catch (Exception e) {
            resultCallback.onResult(7);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.addUserPinCode(deviceAddress, pinCode);
    }

    /**
     * Sends a command to a remocon registration of the door lock.
     * @param remoconUuid remocon information
     * @param mode command code
     * @param hour the hour of the time parameter
     * @param minute the minute of the time parameter
     * @param duration unlock duration
     * @param currentRssi RSSI (signed)
     * @param sequence sequence value
     * @param responseCallback an interface which receives the response
     * @throws Exception Internal exceptions raised.
     */
    public void sendRemoconCommand(byte remoconUuid, byte mode, byte hour, byte minute, byte duration, byte currentRssi, byte sequence, RemoconCallback responseCallback) throws Exception

    {
        operationPending = false;
        if (responseCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            responseCallback.onResult(4);
            return;
        }

        this.remoconCallback = responseCallback;
        bleConnector.sendRemoconCommand(deviceAddress, remoconUuid, mode, hour, minute, duration, currentRssi, sequence);
    }

    /**
     * Deletes a remocon from the door lock.
     * @param remoconUUID remocon identifier
     * @param remoconRegCallback an interface which is able to get result of the deletion
     * @throws Exception Internal exceptions raised.
     */
    public void deleteRemocon(byte remoconUUID, RemoconRegCallback remoconRegCallback) throws Exception

    {
        operationPending = false;
        if (remoconRegCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            remoconRegCallback.onResult(4);
            return;
        }

        this.remoconRegCallback = remoconRegCallback;
        bleConnector.deleteRemocon(deviceAddress, remoconUUID);
    }

    /**
     * Sets the auto lock feature on/off.
     * @param isOn auto lock on/off.
     * @param resultCallback an interface which is able to get result of setting auto lock feature
     * @throws Exception Internal exceptions raised.
     */
    public void setAutoLock(boolean isOn, ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.setAutoLock(deviceAddress, isOn);
    }

    /**
     * Enrolls a Bio ID to the user slot.
     * @param userSlotIdx an index [1..100] of the door lock for bio ID registration.
     * @param bioResultCallback an interface which is able to get result of setting a Bio ID
     * @throws Exception Internal exceptions raised.
     */
    public void enrollFingerprint(int userSlotIdx, BioResultCallback bioResultCallback) throws Exception

    {
        operationPending = false;
        if (bioResultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            bioResultCallback.onResult(4);
            return;
        }

        // Fingerprint and card enrollment accept only 1..100, unlike the slot calls that also
        // allow 255.
        if (userSlotIdx < 1 || userSlotIdx > 100) {
            bioResultCallback.onResult(7);
            return;
        }

        this.bioCallback = bioResultCallback;
        bleConnector.enrollFingerprint(deviceAddress, userSlotIdx);
    }

    /**
     * Adds a Code that represents a user.
     * @param userSlotIdx an index [1..100] of the user slot
     * @param pinCode PIN code of 4 to 10 digits
     * @param userSlotInfo additional information about user slot
     * @param resultCallback an interface which is able to get result of adding User Code information
     * @throws Exception Internal exceptions raised.
     */
    public void addUserCode(int userSlotIdx, String pinCode, String userSlotInfo, ResultCallback resultCallback) throws

            Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // The slot index and PIN length are validated together, and both are reported as 7.
        // userSlotInfo is not checked.
        if (userSlotIdx < 1 || userSlotIdx > 100
                || pinCode == null || pinCode.equals("")
                || pinCode.length() < 4 || pinCode.length() > 10) {
            resultCallback.onResult(7);
            return;
        }

        try {
            Long.parseLong(pinCode);
        } catch (Exception e) {
            resultCallback.onResult(7);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.addUserCode(deviceAddress, userSlotIdx, pinCode, userSlotInfo);
    }

    /**
     * Enrolls a RF-CARD to a user slot.
     * @param userSlotIdx an index [1..100] of the door lock for RF Card registration.
     * @param resultCallback an interface which is able to get result of setting RF-CARD
     * @throws Exception Internal exceptions raised.
     */
    public void enrollRfCard(final int userSlotIdx, RFIdResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        if (userSlotIdx < 1 || userSlotIdx > 100) {
            resultCallback.onResult(7);
            return;
        }

        this.rfIdCallback = resultCallback;
        bleConnector.enrollRfCard(deviceAddress, userSlotIdx);
    }

    /**
     * Sets the RF card code defined by the application.
     * @param userSlotIdx an index [1..100] of the door lock for RF Card registration.
     * @param rfCard rfcard code
     * @param resultCallback the callback after setting rfCard code.
     * @throws Exception Internal exceptions raised.
     */
    public void setCardCode(int userSlotIdx, String rfCard, ResultCallback resultCallback) throws

            Exception {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // Only an empty or null card code is rejected; its content is not checked.
        if (userSlotIdx < 1 || userSlotIdx > 100 || rfCard == null || rfCard.equals("")) {
            resultCallback.onResult(7);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.setCardCode(deviceAddress, userSlotIdx, rfCard);
    }

    /**
     * Confirms of Master Code entering. The result is reported with the next lock operation report.
     * @param unregisterTimeout limit time for the confirmation.
     * @param resultCallback an interface which is able to get result of confirming Master Code
     * @throws Exception Internal exceptions raised.
     */
    public void confirmMasterCode(int unregisterTimeout, ResultCallback resultCallback) throws Exception

    {

        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        // As with startRegistration, the outcome is taken from the next lock operation report. The
        // pending flag is set before the request is sent, so a report that arrives quickly is not
        // missed.
        operationPending = true;

        this.resultCallback = resultCallback;
        bleConnector.confirmMasterCode(deviceAddress, unregisterTimeout);
    }

    /**
     * Sends a raw message to the EvsaTo device.
     * @param data : raw message
     * @param isPreRegistered : when true, the given address is used instead of the connected one
     * @param deviceAddress : MAC address of the device to communicate
     * @param callback :  callback
     * @return true : message sent successfully, false : message not sent
     * @throws Exception if not connected and not pre-registered
     */
    public boolean sendRawData(byte[] data, boolean isPreRegistered, String deviceAddress, DataCallback callback) throws

            Exception {
        operationPending = false;
        // A pre-registered send skips the connection check and uses the address argument.
        // Otherwise the stored address is used and the argument is ignored.
        if (!isPreRegistered) {
            if (this.deviceAddress == null || this.deviceAddress.equals("") || !connected)
                throw new EvsaToInvalidOperationException("Not connected");
        }

        // The return value is the connector's answer about sending; any reply goes to callback.
        return bleConnector.sendRawData(!isPreRegistered ? this.deviceAddress : deviceAddress, data, isPreRegistered, callback);
    }

    /**
     * Sets the Master Code.
     * @param masterCode the Master Code
     * @param resultCallback an interface which is able to get result of setting Master Code
     * @throws Exception Internal exceptions raised.
     */
    public void setMasterCode(String masterCode, ResultCallback resultCallback) throws Exception

    {
        operationPending = false;
        if (resultCallback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        if (deviceAddress == null || deviceAddress.equals("") || !connected) {
            resultCallback.onResult(4);
            return;
        }

        this.resultCallback = resultCallback;
        bleConnector.setMasterCode(deviceAddress, masterCode);
    }

    /**
     * Provides the time for time synchronization.
     * @param datetime time to send to the door lock
     */
    public void syncTime(long datetime) {
        // No connection or address check is made here, so the call goes out even with a null
        // address.
        bleConnector.syncTime(deviceAddress, datetime);
    }

}
