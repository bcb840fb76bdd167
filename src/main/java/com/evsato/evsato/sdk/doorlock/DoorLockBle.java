/*
 * Wraps a single DoorLockBleConnection behind null-guarded methods for a door lock reached over
 * Bluetooth LE. The constructor checks for BLE support and, when it is missing, reports
 * BLE_NOT_SUPPORTED through the callback. Otherwise it builds the connection with the same
 * callback it keeps. Each command method forwards its arguments to one connection call and returns
 * nothing, so outcomes reach the caller only through what the connection reports to that callback.
 * getRssiAndDoorStateData is the one method that returns data directly. When the connection was
 * never created, every method does nothing.
 */
package com.evsato.evsato.sdk.doorlock;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.evsato.evsato.sdk.doorlock.data.DoorDeviceInfoData;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;
import com.evsato.evsato.sdk.doorlock.device.DoorLockBleConnection;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

public class DoorLockBle {
    /**
     * Stays null when BLE is unsupported or no BluetoothManager is available, which turns every
     * method below into a no-op.
     */
    public DoorLockBleConnection connection;
    /**
     * The same instance is handed to the connection; null is accepted and only makes
     * notifyConnectionState do nothing.
     */
    public IDoorLockCallback callback;

    public DoorLockBle(Context context, IDoorLockCallback callback) {
        // Assigned before the checks because the early returns notify through
        // notifyConnectionState, which reads this field.
        this.callback = callback;

        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // No device is involved yet, hence the empty address; the constructor returns with
            // connection still null.
            notifyConnectionState("", EConnectionState.BLE_NOT_SUPPORTED);
            return;
        }

        final BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Handled like a missing feature: the same notification and no connection.
        if (bluetoothManager == null) {
            notifyConnectionState("", EConnectionState.BLE_NOT_SUPPORTED);
            return;
        }

        connection = new DoorLockBleConnection(context, callback);
    }

    public void connectNew(String deviceAddress, String keyData) {
        // Every method opens with this guard, so with no connection a call is dropped silently and
        // no callback fires for it.
        if (connection == null) return;
        connection.connect(deviceAddress, keyData);
    }

    public void setRemoteRssiActivation(String deviceAddress, boolean enable) {
        if (connection == null) return;
        // Only the flag reaches the connection, through updateLockState; deviceAddress is not
        // passed on.
        connection.updateLockState(enable);
    }

    public void disconnect(String deviceAddress) {
        if (connection == null) return;
        connection.disconnect(deviceAddress);
    }

    public DoorStateData getRssiAndDoorStateData(String deviceAddress) {
        // Null here means the connection was never created, so callers must null-check before
        // reading the state.
        if (connection == null) return null;
        return connection.getRssiAndDoorState(deviceAddress);
    }

    public void registerNew(String deviceAddress) {
        if (connection == null) return;

        // Sends the empty registration, unlike register, which carries a caller-built byte
        // payload.
        connection.sendEkeyRegisterEmpty(deviceAddress);
    }

    public void initialize(String deviceAddress) {
        if (connection == null) return;

        connection.sendEkeyClear(deviceAddress);
    }

    public void setNotActionDisconnectSec(String deviceAddress, int sec) {
        if (connection == null) return;

        connection.setNotActionDisconnectSec(deviceAddress, sec);
    }

    public void register(String deviceAddress, byte[] data) {
        if (connection == null) return;

        connection.sendEkeyRegister(deviceAddress, data);
    }

    public void keySetData(String deviceAddress, String id, String key, String secret, String vector) {
        if (connection == null) return;

        connection.setDeviceCredentials(deviceAddress, id, key, secret, vector);
    }

    public void renewalKey(String deviceAddress, byte[] data) {
        if (connection == null) return;

        connection.sendEkeyRenewal(deviceAddress, data);
    }

    public void unlock(String deviceAddress, int duration_sec) {
        if (connection == null) return;

        // The cast keeps only the low 8 bits: 5 stays 5, 200 becomes -56 and 300 becomes 44, so
        // values above 127 do not arrive as given.
        connection.sendDoorUnlock(deviceAddress, (byte) duration_sec);
    }

    public void lock(String deviceAddress) {
        if (connection == null) return;

        connection.sendDoorLock(deviceAddress);
    }

    public void doorStatus(String deviceAddress) {
        if (connection == null) return;

        connection.sendDoorState(deviceAddress);
    }

    public void doorMode(String deviceAddress) {
        if (connection == null) return;

        connection.requestDoorMode(deviceAddress);
    }

    public void oneTouch(String deviceAddress, int use) {
        if (connection == null) return;

        // Same narrowing as in unlock: only the low byte of use is sent, e.g. 256 becomes 0.
        connection.sendOneTouch(deviceAddress, (byte) use);
    }

    public void onetimePasswordSet(String deviceAddress, String onetimePassword) {
        if (connection == null) return;

        connection.sendOneTimePasswordSet(deviceAddress, onetimePassword);
    }

    public void onetimePasswordClear(String deviceAddress) {
        if (connection == null) return;

        connection.sendOneTimePasswordClear(deviceAddress);
    }

    public void onetimePasswordConfirm(String deviceAddress) {
        if (connection == null) return;

        connection.sendOneTimePasswordConfirm(deviceAddress);
    }

    public void doorPasswordSet(String deviceAddress, String password) {
        if (connection == null) return;

        connection.sendPasswordSet(deviceAddress, password);
    }

    public void banksInformationGet(String deviceAddress) {
        if (connection == null) return;

        connection.sendBankInfoGet(deviceAddress);
    }

    public void masterPasscodeSet(String deviceAddress, String passCode) {
        if (connection == null) return;

        connection.sendBankMasterPasscodeSet(deviceAddress, passCode);
    }

    public void masterPasscodeGet(String deviceAddress) {
        if (connection == null) return;

        connection.sendBankMasterPasscodeGet(deviceAddress);
    }

    public void bankPasscodeSet(String deviceAddress, int bankNumber, String passCode) {
        if (connection == null) return;

        // bankNumber is passed as a full int with no range check here.
        connection.sendBankPasscodeSet(deviceAddress, bankNumber, passCode);
    }

    public void bankPasscodeDel(String deviceAddress, int bankNumber) {
        if (connection == null) return;

        connection.sendBankPasscodeDelete(deviceAddress, bankNumber);
    }

    public void bankPasscodeGet(String deviceAddress, int bankNumber) {
        if (connection == null) return;

        connection.sendBankPasscodeGet(deviceAddress, bankNumber);
    }

    public void bankCardSet(String deviceAddress, int bankNumber, byte[] bankCard) {
        if (connection == null) return;

        connection.sendBankCardSet(deviceAddress, bankNumber, bankCard);
    }


    public void bankNfcIdSet(String deviceAddress, int bankNumber, byte[] bankCard) {
        if (connection == null) return;

        // Same arguments as bankCardSet but routed to the NFC variant of the command.
        connection.sendBankNfcSet(deviceAddress, bankNumber, bankCard);
    }

    public void bankCardDel(String deviceAddress, int bankNumber) {
        if (connection == null) return;

        connection.sendBankCardDelete(deviceAddress, bankNumber);
    }

    public void doorDeviceInfoGet(String deviceAddress) {
        if (connection == null) return;

        connection.sendDeviceInfoGet(deviceAddress);
    }

    /**
     * Like the one-argument overload, but the flag says whether the lock reports its volume in 7
     * steps.
     */
    public void doorDeviceInfoGet(String deviceAddress, boolean needToPush) {
        if (connection == null) return;

        connection.sendDeviceInfoGetWithVolume7Step(deviceAddress, needToPush);
    }

    public void doorDeviceInfoSet(String deviceAddress, DoorDeviceInfoData data) {
        if (connection == null) return;

        connection.sendDeviceInfoSet(deviceAddress, data);
    }

    /**
     * The byte layout is neither built nor checked here; data goes to the connection unchanged.
     */
    public void dateTimeSet(String deviceAddress, byte[] data) {
        if (connection == null) return;

        connection.sendDateTimeSet(deviceAddress, data);
    }

    public final void notifyConnectionState(String deviceAddress, EConnectionState state) {
        // Declared final so subclasses cannot alter how state is reported; a null callback drops
        // the notification.
        if (callback != null) callback.onConnectionStateChange(deviceAddress, state);
    }

}
