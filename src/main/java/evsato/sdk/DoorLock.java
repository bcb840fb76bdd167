/*
 * Public entry point to a BLE door lock. Each instance owns one DoorLockController built from the
 * constructor's Context, and every instance method forwards its arguments and callback to one
 * controller method, so connect, disconnect and the lock commands all act on that one controller.
 * Results come back through callback objects, each a ResultCallback subclass whose onResult
 * carries a code and whose extra methods carry data. Scanning is static and separate: it checks
 * location permission and the GPS provider, then runs a BleScanner whose listener relays each
 * found device's fields to DoorLockScanCallback. Exceptions thrown by the controller propagate to
 * the caller unchanged.
 */
package evsato.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import app.ble.BleScanner;

import app.ble.ScanListener;

import device.BleDevice;

import evsato.sdk.callback.BioResultCallback;
import evsato.sdk.callback.DoorLockActivationCallback;
import evsato.sdk.callback.DoorLockScanCallback;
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
import evsato.sdk.data.DoorLockStatus;
import evsato.sdk.exception.EvsaToDevicePermissionException;
import evsato.sdk.exception.EvsaToInvalidOperationException;

import doorlock.DoorLockController;

import callback.DataCallback;

/**
 * Door lock public API
 * 
 * It manages connecting, reading, writing with a door lock.
 */
public class DoorLock {

    /**
     * Created once in the constructor. Because the field is public, every method uses whichever
     * controller it holds at the time of the call.
     */
    public DoorLockController lockController;

    /**
     * Passes baseTime to the controller's syncTime with no conversion or range check.
     */
    public void setBaseTime(long baseTime) {
        lockController.syncTime(baseTime);
    }

    /**
     * Returns the version number of door lock devices.
     *
     * @return firmware version of connected evsato
     */
    public String getFWVersion() { return lockController.getFirmwareVersion(); }

    public String getSdkVersion() {
        return lockController.getAppVersion();
    }

    /**
     * Any exception from the DoorLockController constructor propagates, so construction never
     * leaves the field unset.
     */
    public DoorLock(Context context) throws Exception
    {
        this.lockController = new DoorLockController(context);
    }

    /**
     * Unlike scanDoorLock, the timeout is passed on in seconds with no conversion. The callback
     * can report through onDoorLockActivationSucceed, with the key read back, as well as through
     * the inherited onResult.
     */
    public void activate(final String macAddress, final byte[] activateKey, final byte[] actNonce, final long timeoutSec, final DoorLockActivationCallback callback) throws Exception {
        this.lockController.activateDoorLock(macAddress, activateKey, actNonce, timeoutSec, callback);
    }

    /**
     * Takes only a callback, so the target device is whatever the controller already holds from
     * earlier calls.
     */
    public void activateCommit(final ResultCallback callback) throws Exception {
        this.lockController.startSync(callback);
    }

    /**
     * Address, key and nonce are forwarded as given, with no null or length check here.
     */
    public void connect(final Context context, final String macAddress, final byte[] verificationKey, final byte[] verifyNonce,final ResultCallback callback) throws Exception
    {
        this.lockController.connect(macAddress, verificationKey, verifyNonce, callback);
    }

    public void disconnect() throws Exception{
        this.lockController.disconnect();
    }

    /**
     * Starts scanning for door locks.
     */
    public static void scanDoorLock(final Context context, final int timeoutSec, final DoorLockScanCallback callback) throws Exception {

        // Checked first because every later failure, each scan result and the scan end are
        // reported through this callback. Without the check, a null callback would fail with a
        // NullPointerException only after the permission checks.
        if(callback == null)
            throw new EvsaToInvalidOperationException("Callback is null.");

        // Runtime location checks apply only from Android 6.0 (API 23). On older versions both
        // checks are skipped and the scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final boolean granted = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if(!granted) {

                // The error code is sent through the callback before the exception is thrown, so
                // the caller receives code 101 and then the exception.
                callback.onResult(ResultCallback.RESULT_ERR_BLE_NOT_SCAN_PERMISSION);
                throw new EvsaToDevicePermissionException("Permission deny ACCESS_FINE_LOCATION");
            }

            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked: with GPS off, the scan is refused with code 102
            // even if other location providers are on.
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                callback.onResult(ResultCallback.RESULT_ERR_LOCATION_SERVICE_OFF);
                throw new EvsaToDevicePermissionException("Location service off");
            }
        }

        // The timeout is converted from seconds to milliseconds, e.g. 10 becomes 10000. The int
        // product stays exact only up to 2147483 seconds.
        final BleScanner bleScanner = new BleScanner(context, timeoutSec * 1000, new ScanListener() {
            @Override
            public void onDeviceFound(BleDevice scannedInfo) {
                // Each BleDevice field is copied into the matching onScanResult argument. The
                // device name becomes lockDevice and getDoorLockStatus becomes doorStatus.
                final String name = scannedInfo.getName();
                final String macAddress = scannedInfo.getMacAddress();
                final String serialNumber = scannedInfo.getSerialNumber();
                final int lockStatus = scannedInfo.getLockStatus();
                final int doorLockStatus = scannedInfo.getDoorLockStatus();
                final int doorLockStatusLastClosedTime = scannedInfo.getDoorLockStatusLastClosedTime();
                final int doorLockStatusLastOpenedTime = scannedInfo.getDoorLockStatusLastOpenedTime();
                final int doorSensorStatus = scannedInfo.getDoorSensorStatus();
                final int lockSensorStatus = scannedInfo.getLockSensorStatus();
                final int batteryCapacity = scannedInfo.getBatteryCapacity();
                callback.onScanResult(name, macAddress, serialNumber,
                        lockStatus, doorLockStatus, doorLockStatusLastClosedTime, doorLockStatusLastOpenedTime,
                        doorSensorStatus, lockSensorStatus, batteryCapacity);
            }

            // The end of the scan window is always reported as RESULT_ERR_TIMEOUT, including when
            // devices were found, so this code marks the scan finishing rather than a failure.
            @Override
            public void onScanFinished() {
                // onResult is declared to throw Exception, so any exception is caught and printed
                // here instead of escaping into the scanner.
                try {
                    callback.onResult(ResultCallback.RESULT_ERR_TIMEOUT);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Starts only after every check passes. Found devices and the finish signal come back
        // through the listener above.
        bleScanner.startScan();
    }

    // set lock
    public void lock(final ResultCallback callback) throws Exception {
        this.lockController.startRegistration(callback);
    }

    // unlock
    public void unlock(final int number, final ResultCallback callback) throws Exception {
        this.lockController.confirmMasterCode(number, callback);
    }

    // unlock with bio
    public void setUserFinger(final int fingerId, final BioResultCallback callback) throws Exception {
        this.lockController.enrollFingerprint(fingerId, callback);
    }

    // clear finger data
    public void clearUserFinger(final int number, final ResultCallback callback) throws Exception {
        this.lockController.deleteUserSlot(number, callback);
    }

    // unlock with pin
    public void setUserPinCode(final int number, final String pinCode, final String endTime, final ResultCallback callback) throws Exception
    {
        this.lockController.addUserCode(number, pinCode, endTime, callback);
    }

    // clear pin code data
    public void clearUserPinCode(final int number, final ResultCallback callback) throws Exception
    {
        this.lockController.setUserSlot(number, callback);
    }

    // unlock with RFID
    public void setUserRfId(final int number, final RFIdResultCallback rfIdResultCallback) throws Exception
    {
        this.lockController.enrollRfCard(number, rfIdResultCallback);
    }

    // unlock with RFID code
    public void setUserRfIdByApp(final int number, final String inputData, final ResultCallback callback) throws Exception
    {
        this.lockController.setCardCode(number, inputData, callback);
    }

    // clear RFID data
    public void clearUserRfIdByApp(final int number, final ResultCallback callback) throws Exception
    {
        this.lockController.getUserSlot(number, callback);
    }

    // update firmware
    public boolean updateOta(final byte[] info, final boolean use, final String firmwarePath, final DataCallback callback) throws Exception
    {
        // Returns whatever boolean sendRawData gives. info, the use flag and the path go through
        // unchanged, and the DataCallback carries any later data.
        return this.lockController.sendRawData(info, use, firmwarePath, callback);
    }

    // reset door lock
    public void reset(final ResultCallback rfIdResultCallback) throws Exception
    {
        this.lockController.resetDoorLock(rfIdResultCallback);
    }

    // get door lock status
    public DoorLockStatus getDoorLockStatus() { return this.lockController.getStatus(); }

    // register event callback
    public void setDoorLockStatusListener(final DoorLockStatusCallback statusCallback) {
        // DoorLockStatusCallback is not a ResultCallback, so this listener gets only
        // onStatusChange with a status and an event, and no result codes.
        this.lockController.setStatusCallback(statusCallback);
    }

    // enable or disable remote RSSI activation
    public void setRemoteRssiActivation(final boolean active, ResultCallback callback) throws Exception {
        this.lockController.setAutoLock(active, callback);
    }

    public void setLockSetup(final int autoManual, final int volume, final int option, final int safety, final LockSetupCallback statusResultCallback) throws Exception {
        // The four ints go through unchanged. LockSetupCallback defines their values, e.g.
        // autoManual 0x01 for auto and volume 0x03 for loud, and its onData returns the same four
        // fields.
        this.lockController.configureLock(autoManual, volume, option, safety, statusResultCallback);
    }

    public void getLockSetup(final LockSetupCallback lockSetupCallback) throws Exception {
        this.lockController.requestLockSetup(lockSetupCallback);
    }

    public void setMasterPin(final String pin, final ResultCallback pinCodeResultCallback) throws Exception {
        this.lockController.addUserPinCode(pin, pinCodeResultCallback);
    }

    public void verifyMasterPin(final String pin, final ResultCallback pinVerificationCallback) throws Exception {
        this.lockController.setMasterCode(pin, pinVerificationCallback);
    }

    public void getMasterPinCode(final PinCodeDataCallback pinCode) throws Exception {
        this.lockController.requestPinCodes(pinCode);
    }

    public void getUserPinCode(final int number, final PinCodeDataCallback pinCode) throws Exception {
        this.lockController.requestPinCodeData(number, pinCode);
    }

    public void getEventDataCount(EventDataCountCallback callback) throws Exception {
        this.lockController.requestEventCount(callback);
    }

    public void getEventData(EventDataCallback data) throws Exception {
        this.lockController.requestEventData(data);
    }

    public void getUserSlotData(UserSlotDataCallback slot) throws Exception {
        this.lockController.requestUserSlotData(slot);
    }

    public void initLockSetup(LockSetupCallback lockSetupCallback) throws Exception{
        this.lockController.queryLockSetup(lockSetupCallback);
    }

    public void initRemocon(RemoconCallback remoconCallback) throws Exception{
        this.lockController.queryRemocon(remoconCallback);
    }

    public void setRecomcon(final byte command0, final byte command1, final byte command2,
                            final byte command3, final byte command4, final byte command5, final byte command6,
                            final RemoconCallback callback) throws Exception {

        // The seven bytes go in the same order as the seven booleans c0 to c6 in
        // RemoconCallback.onData.
        this.lockController.sendRemoconCommand(command0, command1, command2, command3, command4, command5,
                command6, callback);
    }

    public void getRecomcon (final RemoconCallback callback) throws Exception {
        this.lockController.requestRemocon(callback);
    }

    public void setRecomconReg(byte lockIndex, RemoconRegCallback remoconRegCallback) throws Exception
    {
        this.lockController.deleteRemocon(lockIndex, remoconRegCallback);
    }

    public void getRecomconReg(RemoconRegCallback remoconRegCallback) throws Exception
    {
        this.lockController.requestRemoconRegistration(remoconRegCallback);
    }

    public void removeRemoconReg(byte lockIndex, RemoconRegCallback remoconRegCallback) throws Exception
    {
        this.lockController.registerRemocon(lockIndex, remoconRegCallback);
    }
}
