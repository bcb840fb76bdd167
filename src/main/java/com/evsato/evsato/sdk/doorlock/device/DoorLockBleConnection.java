/*
 * Drives one Bluetooth LE door-lock connection on Android. connect opens a GATT client, then the
 * callback raises the MTU, discovers services, enables notifications on the lock's notify
 * characteristic and hands the write characteristic to deviceInfo, which runs the handshake. Every
 * notification passes through dispatchResponse: it feeds deviceInfo's handshake until that reports
 * SUCCESS, and after that it decodes replies whose first byte picks a handler. Each handler turns
 * fixed byte offsets into CommandResult, door-state or connection-state events on
 * IDoorLockCallback. All outgoing requests go through deviceInfo.executeCommand, and the single
 * deviceInfo field is the shared state: it is built per connection and destroyed on any disconnect
 * or setup failure, after which sends are dropped without error.
 */
package com.evsato.evsato.sdk.doorlock.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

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
import com.evsato.evsato.sdk.doorlock.util.Utils;

import logging.Logger;

import app.lock.protocol.OperatingMode;
import app.lock.protocol.DeviceStatusInfo;

import ble.BluetoothUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Holds at most one lock link at a time in deviceInfo. The GATT callback, the reply handlers and
 * the public send methods all read that same field, so replacing or clearing it affects every path
 * at once.
 */
public class DoorLockBleConnection {
    public final String tag = DoorLockBleConnection.class.getSimpleName();
    /**
     * Service that both enableNotification and setServiceCharacteristic look up; if discovery does
     * not find it, the connection is failed in onServicesDiscovered.
     */
    public final UUID serviceUuid = UUID.fromString("50910001-C567-11E5-8822-0002A5D5C51B");
    /**
     * Characteristic stored into deviceInfo by setServiceCharacteristic; outgoing command bytes
     * are written through it.
     */
    public final UUID writeCharacteristicUuid = UUID.fromString("50910002-C567-11E5-8822-0002A5D5C51B");
    /**
     * Characteristic the lock answers on; once enableNotification has switched it on, its values
     * arrive in onCharacteristicChanged.
     */
    public final UUID notifyCharacteristicUuid = UUID.fromString("50910003-C567-11E5-8822-0002A5D5C51B");
    /**
     * Descriptor on the notify characteristic that enableNotification writes with
     * ENABLE_NOTIFICATION_VALUE, so that the lock starts pushing notifications.
     */
    public final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public Context context;
    /**
     * May be null; every notify method checks it first, so events are dropped rather than thrown
     * when no listener is set.
     */
    public IDoorLockCallback callback;
    /**
     * Used only in the disconnect path, to record why a handshake failed and which keys had been
     * present.
     */
    public Logger eventLogger;
    /**
     * Bound to the main looper in the constructor; the same handler is given to every DeviceInfo
     * and is used for scheduleHandshakeStart's delayed runnable.
     */
    public Handler handler;
    public BluetoothManager bluetoothManager;
    /**
     * Per-connection state: created in connect through setDeviceInfo and set back to null by
     * destroyDeviceInfo or by a new connect. Every public send method returns without doing
     * anything while it is null.
     */
    public DeviceInfo deviceInfo;
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Every notification from the lock arrives here. The value is taken from the
        // characteristic straight away and routed by dispatchResponse according to the handshake
        // state.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] response = characteristic.getValue();
            dispatchResponse(gatt, response);
        }

        // Read completions are not used; nothing in this class issues characteristic reads.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        // Write completions are not tracked here, so no code in this class waits for one write to
        // finish before the next one starts.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }

        // Branches on status first. With GATT_SUCCESS, newState chooses between teardown and MTU
        // or discovery setup. Any other status always tears the link down and reports a state
        // based on the status code.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            String state = "onConnectionStateChange Status: " + status + " newState :" + newState;
            String mac = gatt.getDevice().getAddress();
            String message;
            switch (status) {
                case BluetoothGatt.GATT_SUCCESS:
                    switch (newState) {
                        case 0: // 기기 연결 끊김
                            DeviceStatusInfo handshakeType = null;
                            // The handshake state and the DeviceInfo object must be captured
                            // before destroyDeviceInfo sets the field to null, because the
                            // reported state and the logged details both come from them.
                            DeviceInfo lastDeviceInfo = deviceInfo;
                            if (deviceInfo != null) {
                                handshakeType = deviceInfo.getState();
                            }
                            destroyDeviceInfo();
                            // disconnect followed by close releases the Android GATT client, so a
                            // later connect has to open a new gatt rather than reuse this one.
                            gatt.disconnect();
                            gatt.close();
                            message = mac + " DISCONNECTED " + handshakeType;
                            // A handshake that reached SUCCESS means the link had become usable,
                            // so losing it is reported as an ordinary DISCONNECTED. Any other
                            // state means the link dropped during the handshake, and it is
                            // reported as CONNECTION_FAIL.
                            if (handshakeType != null) {
                                switch (handshakeType) {
                                    case SUCCESS:
                                        notifyConnectionState(mac, EConnectionState.DISCONNECTED);
                                        break;
                                    default:
                                        notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);

                                        // Only whether each key was present is recorded, as "set"
                                        // or an empty string; the key contents themselves are
                                        // never put into the log.
                                        eventLogger.put("type", "legacy");
                                        eventLogger.put("Connection", EConnectionState.CONNECTION_FAIL.toString());
                                        eventLogger.put("HandshakeType", lastDeviceInfo.getState().toString());
                                        eventLogger.putLong("DoorId", lastDeviceInfo.getConnectionId());
                                        eventLogger.put("BleMac", lastDeviceInfo.getMac());
                                        eventLogger.put("EKey", lastDeviceInfo.getRawData() == null ? "" : "set");
                                        eventLogger.put("Key1", lastDeviceInfo.getKey1() == null ? "" : "set");
                                        eventLogger.put("Key2", lastDeviceInfo.getKey2() == null ? "" : "set");
                                        eventLogger.put("Key3", lastDeviceInfo.getKey3() == null ? "" : "set");
                                        eventLogger.put("Key4", lastDeviceInfo.getKey4() == null ? "" : "set");
                                        break;
                                }
                            } else {
                                // With no deviceInfo at all, whether it was already destroyed or
                                // never created, the drop is also reported as a failed connection.
                                notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                                message = gatt.getDevice().getAddress() + " DISCONNECTED HandshakeType = null";
                            }
                            break;
                        // Setup continues asynchronously from here. On API 21 and above the MTU
                        // request is sent and discovery waits for onMtuChanged; below 21,
                        // discovery starts at once.
                        case 2: // 기기 연결됨

                            message = gatt.getDevice().getAddress() + " CONNECTED";
                            notifyConnectionState(gatt.getDevice().getAddress(), EConnectionState.CONNECTED);
                            boolean discover;
                            if (Build.VERSION.SDK_INT >= 21) {
                                // Asks for a 128-byte ATT MTU; the onMtuChanged that follows
                                // starts service discovery whether the request succeeded or not.
                                boolean requestMtu = gatt.requestMtu(128);
                                message = gatt.getDevice().getAddress() + " CONNECTED requestMtu = " + requestMtu;
                            } else {
                                discover = gatt.discoverServices();
                                // refreshGattCache runs just after discoverServices has been
                                // started. It clears Android's cached service list through
                                // reflection and reports false if that fails.
                                boolean refresh = refreshGattCache(gatt);
                                message = gatt.getDevice().getAddress() + " CONNECTED discover = " + discover + " " + refresh;
                            }
                            break;
                        // Any other newState, such as the connecting or disconnecting values, is
                        // treated as an error, and the link is torn down in the same order as a
                        // disconnect.
                        default:
                            destroyDeviceInfo();
                            gatt.disconnect();
                            gatt.close();
                            message = mac + " STATE_ERROR";
                            notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                            break;
                    }
                    break;
                default:
                    // As in the success branch, the handshake state is read before
                    // destroyDeviceInfo clears the field, because case 19 below depends on it.
                    DeviceStatusInfo state0 = null;
                    if (deviceInfo != null) {
                        state0 = deviceInfo.getState();
                    }
                    message = mac + " deviceInfo : " + deviceInfo + " gatt.getDevice().getAddress :" + gatt.getDevice().getAddress();
                    destroyDeviceInfo();
                    gatt.disconnect();
                    gatt.close();
                    switch (status) {
                        case 8: //GATT_CONN_TIMEOUT
                            message = mac + " GATT_CONN_TIMEOUT";
                            notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                            break;
                        case 19: //GATT_CONN_TERMINATE_PEER_USER
                            message = mac + " GATT_CONN_TERMINATE_PEER_USER";
                            // When the peer ends the link after a completed handshake, this counts
                            // as a normal close; before the handshake completes, it counts as a
                            // failure.
                            if (state0 != DeviceStatusInfo.SUCCESS) {
                                notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                            }else{
                                notifyConnectionState(mac, EConnectionState.DISCONNECTED);
                            }
                            break;
                        // Status 133 and every status not listed are reported the same way, as
                        // CONNECTION_FAIL; only the log text differs between them.
                        case 133:
                            message = mac + " GATT_GET_ERROR";
                            notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                            break;
                        default:
                            message = mac + " GATT_OTHER_ERROR";
                            notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                            break;
                    }
                    break;
            }
        }

        // Both branches call discoverServices, so a refused MTU change still lets the connection
        // continue with the default size.
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            String message = "onMtuChanged size = " + mtu;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt.discoverServices(); // Mtu 설정에 성공하여 service discover로 이동.
            } else {
                gatt.discoverServices();
            }
        }

        // The RSSI reading is stored in the current door-state object through applyRssi, which
        // expects deviceInfo to be set.
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            applyRssi(rssi);
        }

        // Order matters: notifications are enabled before the write characteristic is stored and
        // before the handshake starts, so the lock's replies have a path back. The outcome is
        // judged only by whether the expected service and characteristics are present.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            String message = "onServicesDiscovered gatt : " + gatt;
            List<BluetoothGattService> serviceList = gatt.getServices();
            message = "onServicesDiscovered services size : " + serviceList.size();
            for (BluetoothGattService service : serviceList) {
                message = "onServicesDiscovered  uuid : " + service.getUuid().toString() + " " + service.getType();
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    message = "onServicesDiscovered  characteristic : " + characteristic.getUuid();
                }
            }
            String mac = gatt.getDevice().getAddress();
            // Either setup failure uses the same teardown sequence as a dropped link: destroy
            // state, disconnect, close, then report CONNECTION_FAIL.
            if (!enableNotification(gatt)) {
                destroyDeviceInfo();
                gatt.disconnect();
                gatt.close();
                notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                message = mac + " onServicesDiscovered  setNotification :  false";
                return;
            }
            if (!setServiceCharacteristic(gatt)) {
                destroyDeviceInfo();
                gatt.disconnect();
                gatt.close();
                notifyConnectionState(mac, EConnectionState.CONNECTION_FAIL);
                message = mac + " onServicesDiscovered  setGattCharacteristic :  false";
                return;
            }
            // From here the handshake is driven by deviceInfo. Notifications go to
            // deviceInfo.onDataReceived until its state becomes SUCCESS.
            startHandshake(gatt);
        }
    };

    /**
     * Only stores its collaborators; no Bluetooth work happens until connect is called. The
     * main-looper handler created here is shared with every DeviceInfo made later.
     */
    public DoorLockBleConnection(Context context, IDoorLockCallback callback) {
        this.context = context;
        this.callback = callback;
        eventLogger = Logger.getInstance();
        handler = new Handler(Looper.getMainLooper());
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
    }



    /**
     * Decodes the status byte of lock, unlock and one-touch replies: 0x01 gives SUCCESS, 0x02
     * gives JAMMED, and every other value, including 0x00, gives FAIL.
     */
    public final ECommandResult parseCommandResult(byte result) {
        switch (result) {
            case 0x01:
                return ECommandResult.SUCCESS;
            case 0x02:
                return ECommandResult.JAMMED;
            default:
                break;
        }
        return ECommandResult.FAIL;
    }

    /**
     * Maps the first byte of a decoded reply to its command. Codes 0x00 to 0x17 each name one
     * command, and anything else becomes NONE, which dispatchCommandResult ignores. Master
     * passcode and NFC commands have no code of their own here, so their replies arrive under the
     * ordinary bank codes.
     */
    public final EDoorCommand toCommand(byte command) {
        switch (command) {
            case 0x00:
                return EDoorCommand.DOOR_MODE;
            case 0x01:
                return EDoorCommand.SEND_DISCONNECT;
            case 0x02:
                return EDoorCommand.EKEY_REGISTER;
            case 0x03:
                return EDoorCommand.EKEY_VERIFY;
            case 0x04:
                return EDoorCommand.EKEY_RENEWAL;
            case 0x05:
                return EDoorCommand.EKEY_CLEAR;
            case 0x06:
                return EDoorCommand.DOOR_STATE;
            case 0x07:
                return EDoorCommand.DOOR_UNLOCK;
            case 0x08:
                return EDoorCommand.DOOR_LOCK;
            case 0x09:
                return EDoorCommand.DOOR_ONETIME_PASSWORD_SET;
            case 0x0A:
                return EDoorCommand.DOOR_ONETIME_PASSWORD_CLEAR;
            case 0x0B:
                return EDoorCommand.DOOR_ONETIME_PASSWORD_CONFIRM;
            case 0x0C:
                return EDoorCommand.DOOR_ENTER_COUNT;
            case 0x0D:
                return EDoorCommand.DOOR_PASSWORD_SET;
            case 0x0E:
                return EDoorCommand.DOOR_ONE_TOUCH;
            case 0x0F:
                return EDoorCommand.DOOR_BANKS_INFO_GET;
            case 0x10:
                return EDoorCommand.DOOR_BANK_PASSCODE_SET;
            case 0x11:
                return EDoorCommand.DOOR_BANK_PASSCODE_DEL;
            case 0x12:
                return EDoorCommand.DOOR_BANK_PASSCODE_GET;
            case 0x13:
                return EDoorCommand.DOOR_BANK_CARD_SET;
            case 0x14:
                return EDoorCommand.DOOR_BANK_CARD_DEL;
            case 0x15:
                return EDoorCommand.DOOR_DEVICE_INFO_GET;
            case 0x16:
                return EDoorCommand.DOOR_DEVICE_INFO_SET;
            case 0x17:
                return EDoorCommand.DOOR_DATE_TIME_SET;
            default:
                break;
        }

        return EDoorCommand.NONE;
    }

    /**
     * Only 0x01 means USE; 0x02 and every unknown byte read as NOT_USE.
     */
    public final EDeviceAuthentication parseAuthentication(byte data) {
        switch (data) {
            case 0x01:
                return EDeviceAuthentication.USE;
            case 0x02:
                return EDeviceAuthentication.NOT_USE;
            default:
                break;
        }

        return EDeviceAuthentication.NOT_USE;
    }

    /**
     * Three-level scale: 0x01 is SILENT, 0x02 is NORMAL and 0x03 is LOUD. Any other byte,
     * including 0x00, reads as NORMAL.
     */
    public final EDeviceVolume parseVolume5Step(byte data) {
        switch (data) {
            case 0x01:
                return EDeviceVolume.SILENT;
            case 0x02:
                return EDeviceVolume.NORMAL;
            case 0x03:
                return EDeviceVolume.LOUD;
            default:
                break;
        }

        return EDeviceVolume.NORMAL;
    }

    /**
     * Seven-level scale in which byte n maps to level n for n from 1 to 7. Out-of-range bytes such
     * as 0x00 or 0x08 read as FOUR.
     */
    public final EDeviceVolume parseVolume7Step(byte data) {
        switch (data) {
            case 0x01:
                return EDeviceVolume.ONE;
            case 0x02:
                return EDeviceVolume.TWO;
            case 0x03:
                return EDeviceVolume.THREE;
            case 0x04:
                return EDeviceVolume.FOUR;
            case 0x05:
                return EDeviceVolume.FIVE;
            case 0x06:
                return EDeviceVolume.SIX;
            case 0x07:
                return EDeviceVolume.SEVEN;
            default:
                break;
        }

        return EDeviceVolume.FOUR;
    }

    /**
     * The caller has to know which scale applies, because the byte alone cannot tell: 0x02 is
     * NORMAL on one scale and TWO on the other.
     */
    public final EDeviceVolume parseVolume(boolean isVolume7Step, byte data) {
        return isVolume7Step ? parseVolume7Step(data) : parseVolume5Step(data);
    }

    /**
     * Only 0x02 means MANUAL; 0x01 and every unknown byte read as AUTO.
     */
    public final EDeviceRestoreLock parseRestoreLock(byte data) {
        switch (data) {
            case 0x01:
                return EDeviceRestoreLock.AUTO;
            case 0x02:
                return EDeviceRestoreLock.MANUAL;
            default:
                break;
        }
        return EDeviceRestoreLock.AUTO;
    }

    /**
     * Inverse of parseAuthentication: USE gives 1 and NOT_USE gives 2. A null argument makes the
     * switch throw NullPointerException.
     */
    public final byte toAuthenticationByte(EDeviceAuthentication authentication) {
        switch (authentication) {
            case USE:
                return (byte) 1;
            case NOT_USE:
                return (byte) 2;
            default:
                break;
        }

        return (byte) 1;
    }

    /**
     * Inverse of parseRestoreLock: AUTO gives 1 and MANUAL gives 2. A null argument makes the
     * switch throw NullPointerException.
     */
    public final byte toRestoreLockByte(EDeviceRestoreLock restoreLock) {
        switch (restoreLock) {
            case AUTO:
                return (byte) 1;
            case MANUAL:
                return (byte) 2;
            default:
                break;
        }

        return (byte) 1;
    }

    // Maps the volume by its position in EDeviceVolume.
    public final byte toVolumeByte(EDeviceVolume volume) {
        // The bytes sent depend on the declaration order of EDeviceVolume, so reordering its
        // constants changes them. For example ordinal 7 gives 5, while ordinals 1 and 4 and
        // anything above 9 fall through to 2.
        int ordinal = volume.ordinal();
        switch (ordinal) {
            case 0:
            case 3:
                return (byte) 1;
            case 2:
            case 5:
                return (byte) 3;
            case 6:
                return (byte) 4;
            case 7:
                return (byte) 5;
            case 8:
                return (byte) 6;
            case 9:
                return (byte) 7;
            default:
                break;
        }

        return (byte) 2;
    }

    /**
     * Looks up the write characteristic and stores it in deviceInfo for later command writes. It
     * returns false and never throws when the gatt, deviceInfo, service or characteristic is
     * missing.
     */
    public final boolean setServiceCharacteristic(BluetoothGatt gatt) {
        try {
            if (gatt == null) {
                return false;
            }
            if (deviceInfo == null)
                return false;

            BluetoothGattService gattService = gatt.getService(serviceUuid);
            if (gattService == null) {
                return false;
            }

            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(writeCharacteristicUuid);
            if (characteristic == null) {
                return false;
            }
            deviceInfo.setCharacteristic(characteristic);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Two steps are needed: setCharacteristicNotification only turns on delivery inside Android,
     * and the descriptor write is what tells the lock to send. A true result means the descriptor
     * write was queued, not that the lock has acknowledged it.
     */
    public final boolean enableNotification(BluetoothGatt gatt) {
        BluetoothGattService gattService = gatt.getService(serviceUuid);
        if (gattService == null) {
            return false;
        }

        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(notifyCharacteristicUuid);
        if (characteristic == null) {
            return false;
        }
        boolean isSetCharacteristic = gatt.setCharacteristicNotification(characteristic, true);
        if (!isSetCharacteristic) {
            return false;
        }

        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
        if (descriptor == null) {
            return false;
        }
        boolean descriptorSetValue = descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!descriptorSetValue) {
            return false;
        }
        boolean descriptorWriteSuccess = gatt.writeDescriptor(descriptor);
        if (!descriptorWriteSuccess) {
            return false;
        }
        return true;
    }

    /**
     * Splits incoming traffic by handshake state. Before SUCCESS the raw bytes feed deviceInfo's
     * handshake; afterwards they are decoded into a command result. Notifications that arrive
     * while deviceInfo is null are dropped.
     */
    public final void dispatchResponse(BluetoothGatt gatt, byte[] value) {
        if (deviceInfo == null)
            return;
        if (deviceInfo.getState() == DeviceStatusInfo.SUCCESS) decodeAndDispatch(gatt, value);
        else deviceInfo.onDataReceived(value);
    }

    /**
     * deviceInfo.resultData turns the raw notification into a plain reply whose first byte is the
     * command code; dispatchCommandResult ignores a null or empty result.
     */
    public final void decodeAndDispatch(BluetoothGatt gatt, byte[] value) {
        if (deviceInfo == null)
            return;
        byte[] response = deviceInfo.resultData(gatt, value);
        dispatchCommandResult(gatt, response);
    }

    /**
     * Picks a handler from the command byte at index 0. Each handler reads the remaining bytes at
     * fixed offsets and reports through notifyResult or notifyConnectionState.
     */
    public final void dispatchCommandResult(BluetoothGatt gatt, byte[] d1) {
        if (d1 == null || d1.length < 1) {
            return;
        }
        EDoorCommand doorCommand = toCommand(d1[0]);
        // Short replies are dropped here so that handlers can index fixed offsets without their
        // own bounds checks. For example, a 6-byte DOOR_UNLOCK reply is ignored, because its
        // status sits at index 6.
        if (d1.length < requiredLength(doorCommand)) {
            return;
        }
        // Every reply except DOOR_STATE counts as activity for the idle timeout checked in
        // handleDoorStateResult, even one with an unrecognised code. Polling the door state alone
        // therefore cannot keep the link alive.
        if (doorCommand != EDoorCommand.DOOR_STATE && deviceInfo != null) {
            deviceInfo.setLastCommandTime(System.currentTimeMillis());
        }
        switch (doorCommand) {
            case DOOR_MODE:
                handleModeResult(gatt, d1);
                break;
            case EKEY_REGISTER:
                handleEkeyRegisterResult(gatt, d1);
                break;
            case EKEY_VERIFY:
                handleEkeyVerifyResult(gatt, d1);
                break;
            case EKEY_RENEWAL:
                handleEkeyRenewalResult(gatt, d1);
                break;
            case EKEY_CLEAR:
                handleEkeyClearResult(gatt, d1);
                break;
            case DOOR_STATE:
                handleDoorStateResult(gatt, d1);
                break;
            case DOOR_UNLOCK:
                handleUnlockResult(gatt, d1);
                break;
            case DOOR_LOCK:
                handleLockResult(gatt, d1);
                break;
            case DOOR_ONE_TOUCH:
                handleOneTouchResult(gatt, d1);
                break;
            case DOOR_ONETIME_PASSWORD_SET:
                handleOneTimePasswordSetResult(gatt, d1);
                break;
            case DOOR_ONETIME_PASSWORD_CLEAR:
                handleOneTimePasswordClearResult(gatt, d1);
                break;
            case DOOR_ONETIME_PASSWORD_CONFIRM:
                handleOneTimePasswordConfirmResult(gatt, d1);
                break;
            case DOOR_ENTER_COUNT:
                handleEnterCountResult(gatt, d1);
                break;
            case DOOR_PASSWORD_SET:
                handlePasswordSetResult(gatt, d1);
                break;

            case DOOR_BANKS_INFO_GET:
                handleBankInfoGetResult(gatt, d1);
                break;
            case DOOR_BANK_PASSCODE_SET:
                handleBankPasscodeSetResult(gatt, d1);
                break;
            case DOOR_BANK_PASSCODE_DEL:
                handleBankPasscodeDelResult(gatt, d1);
                break;
            case DOOR_BANK_PASSCODE_GET:
                handleBankPasscodeGetResult(gatt, d1);
                break;
            case DOOR_BANK_CARD_SET:
                handleBankCardSetResult(gatt, d1);
                break;
            case DOOR_BANK_CARD_DEL:
                handleBankCardDelResult(gatt, d1);
                break;
            case DOOR_DEVICE_INFO_GET:
                handleDeviceInfoGetResult(gatt, d1);
                break;
            case DOOR_DEVICE_INFO_SET:
                handleDeviceInfoSetResult(gatt, d1);
                break;
            case DOOR_DATE_TIME_SET:
                handleDateTimeSetResult(gatt, d1);
                break;

            // NONE and SEND_DISCONNECT replies have no handler and are ignored.
            default:
                break;

        }
    }

    // Number of bytes each command result is read from.
    private int requiredLength(EDoorCommand doorCommand) {
        // Each value is one more than the highest index the matching handler or parser reads.
        // DOOR_STATE reads bytes 1 to 3, so it needs 4; the bank passcode and card replies read
        // byte 8, so they need 9. Commands without a handler need only the command byte.
        switch (doorCommand) {
            case DOOR_MODE:
            case EKEY_VERIFY:
            case EKEY_CLEAR:
                return 2;
            case DOOR_STATE:
                return 4;
            case DOOR_LOCK:
            case DOOR_ONE_TOUCH:
            case DOOR_ONETIME_PASSWORD_CLEAR:
            case DOOR_ONETIME_PASSWORD_CONFIRM:
            case DOOR_ENTER_COUNT:
            case DOOR_PASSWORD_SET:
            case DOOR_BANK_PASSCODE_DEL:
            case DOOR_BANK_CARD_DEL:
            case DOOR_DEVICE_INFO_GET:
            case DOOR_DEVICE_INFO_SET:
                return 6;
            case DOOR_UNLOCK:
            case DOOR_BANKS_INFO_GET:
                return 7;
            case EKEY_REGISTER:
            case EKEY_RENEWAL:
            case DOOR_ONETIME_PASSWORD_SET:
            case DOOR_DATE_TIME_SET:
                return 8;
            case DOOR_BANK_PASSCODE_SET:
            case DOOR_BANK_PASSCODE_GET:
            case DOOR_BANK_CARD_SET:
                return 9;
            default:
                return 1;
        }
    }

    public final void handleModeResult(BluetoothGatt gatt, byte[] d1) {
        // Byte 1 equal to 0x01 means control mode; every other value means registration mode.
        OperatingMode authDataInfo = d1[1] == 0x01 ? OperatingMode.CONTROL_MODE : OperatingMode.REGISTRATION_MODE;
        switch (authDataInfo) {
            case REGISTRATION_MODE:
                notifyConnectionState(gatt.getDevice().getAddress(), EConnectionState.REGISTRATION_MODE);
                break;
            case CONTROL_MODE: {
                // With a non-empty key4, CONTROL_MODE is held back and EKEY_VERIFY is sent
                // instead; handleEkeyVerifyResult reports CONTROL_MODE only once the key checks
                // out. deviceInfo must be set when this branch runs.
                String key4 = deviceInfo.getKey4();
                if (key4 == null) {
                    notifyConnectionState(gatt.getDevice().getAddress(), EConnectionState.CONTROL_MODE);
                } else if (key4.equals("")) {
                    notifyConnectionState(gatt.getDevice().getAddress(), EConnectionState.CONTROL_MODE);
                } else {
                    verifyEkey(gatt);
                }

            }
            break;
        }
    }

    /**
     * Here byte 7 equal to 0x00 means success, the opposite of the 0x01 rule that most other
     * replies follow.
     */
    public final void handleEkeyRegisterResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[7] == 0x00 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        notifyResult(mac, EDoorCommand.EKEY_REGISTER, commandResult, null);
    }

    /**
     * Completes the connection. On success it reports CONTROL_MODE, may set the lock clock, clears
     * the pending flag and marks deviceInfo ready. On failure it reports EKEY_ERROR and
     * disconnects.
     */
    public final void handleEkeyVerifyResult(BluetoothGatt gatt, byte[] d1) {
        if (deviceInfo == null) {
            gatt.disconnect();
            return;
        }
        ECommandResult commandResult;
        commandResult = d1[1] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        switch (commandResult) {
            case SUCCESS:
                notifyConnectionState(gatt.getDevice().getAddress(), EConnectionState.CONTROL_MODE);
                // A connection opened only in order to disconnect stops after reporting
                // CONTROL_MODE, so it is never marked ready and no clock is sent.
                if (deviceInfo.isDisconnecting()) {
                    return;
                }
                // The stored response is set only by setDeviceInfoWithTime; connect passes null,
                // so the clock is not sent on that path.
                if (deviceInfo.getResponse() != null) {
                    sendDateTimeSet(gatt.getDevice().getAddress(), deviceInfo.getResponse());
                }
                // clearHandshake and markVerified only set flags in deviceInfo, and both return
                // quietly if it has already been destroyed.
                clearHandshake(gatt);
                markVerified(gatt);
                break;
            case FAIL:
                notifyConnectionState(gatt.getDevice().getAddress(), EConnectionState.EKEY_ERROR);
                // Only disconnect is called here; close and the cleanup of state happen when
                // onConnectionStateChange reports the drop.
                gatt.disconnect();
                break;
        }
    }

    /**
     * As with registration, byte 7 equal to 0x00 is success. Bytes 1 to 6 are passed on unchanged
     * as the result data.
     */
    public final void handleEkeyRenewalResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[7] == 0x00 ? ECommandResult.SUCCESS : ECommandResult.FAIL;

        byte[] macByte = new byte[6];
        System.arraycopy(d1, 1, macByte, 0, 6);
        notifyResult(mac, EDoorCommand.EKEY_RENEWAL, commandResult, macByte);
    }


    /**
     * Byte 1 equal to 0x01 is success; no data is attached.
     */
    public final void handleEkeyClearResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[1] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        notifyResult(mac, EDoorCommand.EKEY_CLEAR, commandResult, null);
    }

    /**
     * Updates the door flags, reports them when needed, and then enforces the idle timeout,
     * because this reply is the periodic check on the link.
     */
    public final void handleDoorStateResult(BluetoothGatt gatt, byte[] d1) {
        boolean isLocked = d1[1] == 0x00;
        boolean isOpened = d1[2] == 0x01;
        boolean isLowBattery = d1[3] == 0x01;
        if (deviceInfo == null)
            return;
        DoorStateData doorState = deviceInfo.getDoorState();
        if (doorState != null) {
            doorState.setLocked(isLocked);
            doorState.setOpened(isOpened);
            doorState.setLowBattery(isLowBattery);
            // Listeners hear the state only when it has changed, unless updateLockState turned on
            // rssi mode; in that case every poll is reported.
            if (doorState.isChanged() || deviceInfo.isRssiEnabled()) {
                notifyDoorState(gatt.getDevice().getAddress(), doorState);
            }
        }

        long lastCommand;
        lastCommand = deviceInfo.getLastCommandTime();
        long now = System.currentTimeMillis();
        // Whole seconds since the last reply that was not a state reply. Example: a last command
        // at 100000 ms and now at 161500 ms give 61 s, which meets a 60 s limit and disconnects
        // with NO_CONTROL_TIMEOUT.
        long diffLastCommand = Math.abs((now - lastCommand) / 1000);
        // The limit is the value stored through setMtu: 60 by default from setDeviceInfo, and
        // changed by setNotActionDisconnectSec. Any negative value turns the timeout off, and 0
        // disconnects on the next state reply.
        if (deviceInfo.getMtu() > -1 && diffLastCommand >= deviceInfo.getMtu()) {
            notifyConnectionState(deviceInfo.getGatt().getDevice().getAddress(), EConnectionState.NO_CONTROL_TIMEOUT);
            gatt.disconnect();
            return;
        }
        boolean isCommandPending = deviceInfo.isCommandPending();
        if (!isCommandPending) {
            clearHandshake(gatt);
        }
    }

    /**
     * The status is at byte 5, and bytes 1 to 3 refresh the door-state object. The action time is
     * the phone's clock when the reply arrived, and the duration is always 0 for a lock.
     */
    public final void handleLockResult(BluetoothGatt gatt, byte[] d1) {
        String dataStr = Utils.byteToString(d1);
        ECommandResult commandResult;
        commandResult = parseCommandResult(d1[5]);
        String mac = gatt.getDevice().getAddress();
        long lockTime = System.currentTimeMillis();
        DoorStateData doorState = parseDoorState(d1);
        DoorActionData data = new DoorActionData();
        data.setActionTime(lockTime);
        data.setDuration((byte) 0);
        data.setDoorStateData(doorState);
        notifyResult(mac, EDoorCommand.DOOR_LOCK, commandResult, data);
    }

    /**
     * Unlock replies put the duration at byte 5 and the status at byte 6, one position later than
     * lock replies, which is why DOOR_UNLOCK needs 7 bytes.
     */
    public final void handleUnlockResult(BluetoothGatt gatt, byte[] d1) {
        String dataStr = Utils.byteToString(d1);
        ECommandResult commandResult;
        commandResult = parseCommandResult(d1[6]);
        String mac = gatt.getDevice().getAddress();
        long lockTime = System.currentTimeMillis();
        byte duration = d1[5];
        DoorStateData doorState = parseDoorState(d1);
        DoorActionData data = new DoorActionData();
        data.setActionTime(lockTime);
        data.setDuration(duration);
        data.setDoorStateData(doorState);
        notifyResult(mac, EDoorCommand.DOOR_UNLOCK, commandResult, data);
    }

    /**
     * Same layout as a lock reply: status at byte 5, door flags at bytes 1 to 3, and duration 0.
     */
    public final void handleOneTouchResult(BluetoothGatt gatt, byte[] d1) {
        ECommandResult commandResult;
        commandResult = parseCommandResult(d1[5]);
        String mac = gatt.getDevice().getAddress();
        long lockTime = System.currentTimeMillis();
        DoorStateData doorState = parseDoorState(d1);
        DoorActionData data = new DoorActionData();
        data.setActionTime(lockTime);
        data.setDuration((byte) 0);
        data.setDoorStateData(doorState);
        notifyResult(mac, EDoorCommand.DOOR_ONE_TOUCH, commandResult, data);
    }

    /**
     * Byte 7 equal to 0x01 is success; no data is attached.
     */
    public final void handleOneTimePasswordSetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[7] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        notifyResult(mac, EDoorCommand.DOOR_ONETIME_PASSWORD_SET, commandResult, null);
    }

    /**
     * Byte 5 equal to 0x01 is success and anything else is FAIL; no data is attached.
     */
    public final void handleOneTimePasswordClearResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[5] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        notifyResult(mac, EDoorCommand.DOOR_ONETIME_PASSWORD_CLEAR, commandResult, null);
    }

    /**
     * Same rule as the clear reply: byte 5 equal to 0x01 is success.
     */
    public final void handleOneTimePasswordConfirmResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[5] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        notifyResult(mac, EDoorCommand.DOOR_ONETIME_PASSWORD_CONFIRM, commandResult, null);
    }

    /**
     * Always reported as SUCCESS. Byte 5 is the count, delivered as a boxed Byte, so values above
     * 127 arrive negative.
     */
    public final void handleEnterCountResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = ECommandResult.SUCCESS;
        byte count = d1[5];
        notifyResult(mac, EDoorCommand.DOOR_ENTER_COUNT, commandResult, count);
    }

    /**
     * Byte 5 equal to 0x01 is success; no data is attached.
     */
    public final void handlePasswordSetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[5] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        notifyResult(mac, EDoorCommand.DOOR_PASSWORD_SET, commandResult, null);
    }

    /**
     * Byte 6 carries the status, with 0x02 reported as NOT_SUPPORT. Bytes 1 to 5 hold the slot
     * bitmap and are parsed only on SUCCESS; otherwise the data is null.
     */
    public final void handleBankInfoGetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[6]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.NOT_SUPPORT;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        List<DoorBankInfoData> data = null;
        if (commandResult == ECommandResult.SUCCESS) {
            byte[] banksByte = new byte[5];
            System.arraycopy(d1, 1, banksByte, 0, 5);
            data = parseBankInfoList(banksByte);
        }
        notifyResult(mac, EDoorCommand.DOOR_BANKS_INFO_GET, commandResult, data);
    }

    /**
     * Status at byte 7: 0x01 is SUCCESS, 0x02 is OVERLAP, and anything else is FAIL. Bank number 0
     * is the master slot, so that reply is reported as DOOR_BANK_MASTER_PASSCODE_SET even though
     * it arrived with the ordinary code.
     */
    public final void handleBankPasscodeSetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[7]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        DoorBankPassCodeData data = parseBankPassCode(d1);
        if (data.getBankNumber() == 0) {
            notifyResult(mac, EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET, commandResult, data);
        } else {
            notifyResult(mac, EDoorCommand.DOOR_BANK_PASSCODE_SET, commandResult, data);
        }
    }

    /**
     * Status at byte 5. Byte 1 is the bank number, widened from a signed byte, so 0x90 becomes
     * -112.
     */
    public final void handleBankPasscodeDelResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[5]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        int tempNumber = d1[1];
        notifyResult(mac, EDoorCommand.DOOR_BANK_PASSCODE_DEL, commandResult, tempNumber);
    }

    /**
     * Mirrors handleBankPasscodeSetResult. For bank 0 only the passcode string is delivered, not
     * the whole DoorBankPassCodeData.
     */
    public final void handleBankPasscodeGetResult(BluetoothGatt gatt, byte[] d1) {
        String.format("[res] ble : %s  data : %s\n", gatt.getDevice().getAddress(), Utils.byteToString(d1));
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[7]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        DoorBankPassCodeData data = parseBankPassCode(d1);
        if (data.getBankNumber() == 0) {
            notifyResult(mac, EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET, commandResult, data.getPassCode());
        } else {
            notifyResult(mac, EDoorCommand.DOOR_BANK_PASSCODE_GET, commandResult, data);
        }
    }

    /**
     * Status at byte 7 with the same three outcomes. The card text, bank and overlap bank come
     * from parseBankCardData.
     */
    public final void handleBankCardSetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[7]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        DoorBankCardData data = parseBankCardData(d1);
        notifyResult(mac, EDoorCommand.DOOR_BANK_CARD_SET, commandResult, data);
    }

    /**
     * Status at byte 5. Only the bank number from byte 1 is returned.
     */
    public final void handleBankCardDelResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[5]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        DoorBankCardData data = parseBankCard(d1);
        notifyResult(mac, EDoorCommand.DOOR_BANK_CARD_DEL, commandResult, data);
    }

    /**
     * The volume scale comes from the flag set by sendDeviceInfoGetWithVolume7Step; without
     * deviceInfo it falls back to the three-level scale.
     */
    public final void handleDeviceInfoGetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[5]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        boolean volume7Step = false;
        if (deviceInfo != null) {
            volume7Step = deviceInfo.isVolume7Step();
        }
        notifyResult(mac, EDoorCommand.DOOR_DEVICE_INFO_GET, commandResult, parseDeviceInfoWithVolume(d1, volume7Step));
    }

    /**
     * Parses the reply with the same status rule and the same volume-scale choice as the get
     * reply.
     */
    public final void handleDeviceInfoSetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        switch (d1[5]) {
            case 0x01:
                commandResult = ECommandResult.SUCCESS;
                break;
            case 0x02:
                commandResult = ECommandResult.OVERLAP;
                break;
            default:
                commandResult = ECommandResult.FAIL;
                break;
        }
        DoorDeviceInfoData data = parseDeviceInfoWithVolume(d1, deviceInfo != null && deviceInfo.isVolume7Step());
        notifyResult(mac, EDoorCommand.DOOR_DEVICE_INFO_SET, commandResult, data);
    }

    /**
     * Byte 7 equal to 0x01 is success. The data is parsed by parseDeviceInfo, which takes the
     * volume scale from the new DoorDeviceInfoData itself rather than from the connection's flag.
     */
    public final void handleDateTimeSetResult(BluetoothGatt gatt, byte[] d1) {
        String mac = gatt.getDevice().getAddress();
        ECommandResult commandResult;
        commandResult = d1[7] == 0x01 ? ECommandResult.SUCCESS : ECommandResult.FAIL;
        String message = "[doorTimeSetCheckProcess] result = " + commandResult;
        DoorDeviceInfoData data = parseDeviceInfo(d1);
        notifyResult(mac, EDoorCommand.DOOR_DATE_TIME_SET, commandResult, data);
    }

    /**
     * The result and data are typed Object so that any handler can pass its own data shape;
     * listeners have to cast the data according to the command.
     */
    public final void notifyResult(String mac, EDoorCommand command, Object commandResult, Object commandValue) {
        CommandResult result = new CommandResult();
        result.setResult(commandResult);
        result.setDoorCommand(command);
        result.setData(commandValue);
        notifyCommandResult(mac, result);
    }

    /**
     * Runs on whichever thread called it, which for replies is the thread delivering the GATT
     * event; with no callback the result is dropped.
     */
    public final void notifyCommandResult(String mac, CommandResult result) {
        if (callback != null) {
            callback.onCommandResult(mac, result);
        }
    }

    /**
     * Runs on the caller's thread; with no callback the state change is dropped.
     */
    public final void notifyConnectionState(String mac, EConnectionState commandValue) {
        if (callback != null) {
            callback.onConnectionStateChange(mac, commandValue);
        }
    }

    /**
     * Runs on the caller's thread; with no callback the door state is dropped.
     */
    public final void notifyDoorState(String mac, DoorStateData doorState) {
        if (callback != null) {
            callback.onReceiveDoorState(mac, doorState);
        }
    }

    /**
     * Calls the hidden BluetoothGatt refresh method through reflection to discard Android's cached
     * service list. getMethod throws rather than returning null when the method is missing, and
     * any exception yields false.
     */
    public final boolean refreshGattCache(BluetoothGatt gatt) {
        String message = "LegacyCheck refreshDeviceCache " + gatt.getDevice().getAddress();
        try {
            Method localMethod = gatt.getClass().getMethod("refresh");
            if (localMethod != null) {
                return (boolean) localMethod.invoke(gatt);
            }
        } catch (Exception localException) {
        }
        return false;
    }

    /**
     * Builds a fresh DeviceInfo for a link that connect has just opened. It starts not ready, with
     * a 60 s idle limit; only markVerified sets it ready, after ekey verification.
     */
    public final void setDeviceInfo(BluetoothGatt gatt, String startData, byte[] response, boolean isDisconnect, IDoorLockCallback callback) {
        deviceInfo = new DeviceInfo(context, handler);
        deviceInfo.setMac(gatt.getDevice().getAddress());
        deviceInfo.onGattConnected(gatt);
        deviceInfo.setResponse(response);
        deviceInfo.setMtu(60);
        deviceInfo.startThread();
        deviceInfo.setPaused(false);
        deviceInfo.setDisconnecting(isDisconnect);
        deviceInfo.setReady(false);
        deviceInfo.setStartData(startData);
        deviceInfo.setCallback(callback);
        String message = "setDeviceInfo :  " + gatt.getDevice().getAddress();
        message = "LegacyCheck setDeviceInfo :  " + gatt.getDevice().getAddress() + " " + deviceInfo;
    }

    /**
     * Alternative setup that also stores a connection id, the raw ekey bytes and the response
     * bytes later sent as the lock clock. It sets no mac, start data or callback on deviceInfo.
     */
    public final void setDeviceInfoWithTime(BluetoothGatt gatt, byte[] ekey, byte[] response, boolean isDisconnect, long connectionId) {
        deviceInfo = new DeviceInfo(context, handler);
        deviceInfo.setConnectionId(connectionId);
        deviceInfo.onGattConnected(gatt);
        deviceInfo.setRawData(ekey);
        deviceInfo.setResponse(response);
        deviceInfo.setMtu(60);
        deviceInfo.startThread();
        deviceInfo.setPaused(false);
        deviceInfo.setDisconnecting(isDisconnect);
        deviceInfo.setReady(false);
    }

    /**
     * Asks the system for devices connected over GATT and compares addresses exactly, so mac must
     * have the same case and colon format as BluetoothDevice.getAddress.
     */
    public final boolean isDeviceConnected(String mac) {
        List<BluetoothDevice> connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT);
        for (BluetoothDevice device : connectedDevices) {
            if (device.getAddress().equals(mac)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any exception from startDevice is swallowed, so a failed start shows up only through later
     * connection events, not here.
     */
    public final void startHandshake(BluetoothGatt gatt) {
        try {
            String message = "handshakeStart mDeviceInfo: " + gatt;
            if (deviceInfo == null) {
                return;
            }
            deviceInfo.startDevice();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the ready flag; it is called only after a successful EKEY_VERIFY.
     */
    public final void markVerified(BluetoothGatt gatt) {
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.setReady(true);
    }

    /**
     * Sets deviceInfo's pending-command flag to false; it has no effect without deviceInfo.
     */
    public final void clearHandshake(BluetoothGatt gatt) {
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.setCommandPending(false);
    }

    /**
     * Runs clearHandshake on the main looper 1300 ms later. clearHandshake reads deviceInfo when
     * the delay ends, not when the runnable is scheduled.
     */
    public final void scheduleHandshakeStart(BluetoothGatt gatt) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearHandshake(gatt);
            }
        }, 1300);
    }

    /**
     * Sends EKEY_VERIFY only when key4 is set and non-empty; handleEkeyVerifyResult handles the
     * reply.
     */
    public final void verifyEkey(BluetoothGatt gatt) {
        if (deviceInfo == null) {
            return;
        }
        String keyEk4 = deviceInfo.getKey4();
        if (keyEk4 != null) {
            if (!keyEk4.equals("")) {
                deviceInfo.executeCommand(EDoorCommand.EKEY_VERIFY, null, null, null, null);
            }
        }
    }

    /**
     * Requires deviceInfo. The reading is stored without notifying listeners, who see it in the
     * next door-state report or through getRssiAndDoorState.
     */
    public final void applyRssi(int rssi) {
        DoorStateData doorState = deviceInfo.getDoorState();
        if (doorState == null) {
            return;
        }
        doorState.setRssi(rssi);
    }

    /**
     * Stops the worker deviceInfo started and drops the object; a second call finds null and does
     * nothing. Callers must read any state they need from deviceInfo before calling this.
     */
    public final void destroyDeviceInfo() {
        String message = "destroyDeviceInfo mDeviceInfo Check : " + this.deviceInfo;

        if(deviceInfo != null) {
            deviceInfo.stop();
            deviceInfo = null;
        }
    }

    /**
     * Splits the first six bytes into a three-byte date and a three-byte time. A shorter array
     * makes System.arraycopy throw IndexOutOfBoundsException.
     */
    public void sendDateTimeSet(String mac, byte[] dateTime) {
        if (deviceInfo == null) {
            return;
        }
        byte[] date = new byte[3];
        byte[] time = new byte[3];

        System.arraycopy(dateTime, 0, date, 0, 3);
        System.arraycopy(dateTime, 3, time, 0, 3);

        String message = " sendDateTimeSet Date = " + Utils.byteToString(date) + " Time = " + Utils.byteToString(time);
        message = "Date = " + Utils.byteToString(date) + " Time = " + Utils.byteToString(time);
        deviceInfo.executeCommand(EDoorCommand.DOOR_DATE_TIME_SET, date, time, null, null);
    }

    /**
     * Sends DOOR_MODE on the current link; handleModeResult decides from the reply whether to
     * report a mode or to verify the ekey.
     */
    public final void sendDoorMode(BluetoothGatt gatt) {
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.executeCommand(EDoorCommand.DOOR_MODE, null, null, null, null);
    }

    /**
     * Same request as sendDoorMode, exposed by mac for callers outside the GATT callback.
     */
    public void requestDoorMode(String mac) {
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.executeCommand(EDoorCommand.DOOR_MODE, null, null, null, null);
    }

    /**
     * Asks the lock to drop the link; the actual cleanup happens later in onConnectionStateChange.
     */
    public final void sendDisconnect(BluetoothGatt gatt) {
        String message = "sendDisconnect mDeviceInfoCheck :  " + deviceInfo;
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.executeCommand(EDoorCommand.SEND_DISCONNECT, null, null, null, null);
    }

    /**
     * Every send method ignores mac and targets the single deviceInfo; with no connection the
     * request is dropped without error.
     */
    public void sendEkeyRegister(String mac, byte[] key) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.EKEY_REGISTER, key, null, null, null);
    }

    /**
     * Same command as sendEkeyRegister, sent with no key payload.
     */
    public void sendEkeyRegisterEmpty(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.EKEY_REGISTER, null, null, null, null);
    }

    public void sendEkeyClear(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.EKEY_CLEAR, null, null, null, null);
    }

    /**
     * The key bytes are passed unchanged; handleEkeyRenewalResult treats byte 7 equal to 0x00 in
     * the reply as success.
     */
    public void sendEkeyRenewal(String mac, byte[] key) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.EKEY_RENEWAL, key, null, null, null);
    }


    public void sendOneTimePasswordClear(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_ONETIME_PASSWORD_CLEAR, null, null, null, null);
    }

    public void sendOneTimePasswordConfirm(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_ONETIME_PASSWORD_CONFIRM, null, null, null, null);
    }

    public void sendOneTimePasswordSet(String mac, String passcode) {
        if (deviceInfo == null)
            return;
        // The passcode is padded with 0 to four characters and read as two hex pairs, so "12"
        // becomes 0x12 0x00 and "1234" becomes 0x12 0x34. Characters after the fourth are ignored,
        // non-hex characters throw NumberFormatException, and a null passcode throws
        // NullPointerException.
        StringBuilder pin = new StringBuilder(passcode);
        while (pin.length() < 4) {
            pin.append("0");
        }
        pin = new StringBuilder(pin.toString());
        byte[] b = new byte[2];
        b[0] = (byte) Integer.parseInt(pin.substring(0, 2), 16);
        b[1] = (byte) Integer.parseInt(pin.substring(2, 4), 16);
        deviceInfo.executeCommand(EDoorCommand.DOOR_ONETIME_PASSWORD_SET, b, null, null, null);
    }

    public void sendPasswordSet(String mac, String passcode) {
        if (deviceInfo == null)
            return;
        // The passcode is padded with F to twelve characters, giving six bytes followed by two
        // zero bytes: "1234" sends 12 34 FF FF FF FF 00 00.
        StringBuilder pin = new StringBuilder(passcode);
        while (pin.length() < 12) {
            pin.append("F");
        }
        pin = new StringBuilder(pin.toString());
        byte[] b = new byte[8];
        b[0] = (byte) Integer.parseInt(pin.substring(0, 2), 16);
        b[1] = (byte) Integer.parseInt(pin.substring(2, 4), 16);
        b[2] = (byte) Integer.parseInt(pin.substring(4, 6), 16);
        b[3] = (byte) Integer.parseInt(pin.substring(6, 8), 16);
        b[4] = (byte) Integer.parseInt(pin.substring(8, 10), 16);
        b[5] = (byte) Integer.parseInt(pin.substring(10, 12), 16);
        b[6] = (byte) 0;
        b[7] = (byte) 0;

        deviceInfo.executeCommand(EDoorCommand.DOOR_PASSWORD_SET, b, null, null, null);
    }

    public void sendBankInfoGet(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANKS_INFO_GET, null, null, null, null);
    }

    /**
     * Bank 0 selects the master passcode. The reply arrives as DOOR_BANK_PASSCODE_GET, and
     * handleBankPasscodeGetResult reports it as the master passcode.
     */
    public void sendBankMasterPasscodeGet(String mac) {
        String message = "sendBankMasterPassCodeGet " + deviceInfo;
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET, (byte) 0, null, null, null);
    }

    public void sendBankPasscodeSet(String mac, int banks, String passcode) {
        // The passcode is packed into five bytes after F padding to ten characters, so "123456"
        // gives 12 34 56 FF FF. The bytes are built before the deviceInfo check, so bad input
        // throws even when there is no connection.
        StringBuilder pin = new StringBuilder();
        pin.append(passcode);
        while (pin.length() < 10) {
            pin.append("F");
        }
        pin = new StringBuilder(pin.toString());

        byte[] data = new byte[5];
        data[0] = (byte) Integer.parseInt(pin.substring(0, 2), 16);
        data[1] = (byte) Integer.parseInt(pin.substring(2, 4), 16);
        data[2] = (byte) Integer.parseInt(pin.substring(4, 6), 16);
        data[3] = (byte) Integer.parseInt(pin.substring(6, 8), 16);
        data[4] = (byte) Integer.parseInt(pin.substring(8, 10), 16);
        if (deviceInfo == null)
            return;
        // banks is narrowed to one byte, so 300 is sent as 44.
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_PASSCODE_SET, data, (byte) banks, null, null);
    }

    /**
     * Same packing as sendBankPasscodeSet, but always with bank 0, the master slot.
     */
    public void sendBankMasterPasscodeSet(String mac, String passcode) {
        StringBuilder pin = new StringBuilder();
        pin.append(passcode);
        while (pin.length() < 10) {
            pin.append("F");
        }
        pin = new StringBuilder(pin.toString());
        byte[] data = new byte[5];
        data[0] = (byte) Integer.parseInt(pin.substring(0, 2), 16);
        data[1] = (byte) Integer.parseInt(pin.substring(2, 4), 16);
        data[2] = (byte) Integer.parseInt(pin.substring(4, 6), 16);
        data[3] = (byte) Integer.parseInt(pin.substring(6, 8), 16);
        data[4] = (byte) Integer.parseInt(pin.substring(8, 10), 16);
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET, data, (byte) 0, null, null);
    }

    /**
     * banks is narrowed to one byte; handleBankPasscodeGetResult reports bank 0 as the master
     * passcode.
     */
    public void sendBankPasscodeGet(String mac, int banks) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_PASSCODE_GET, (byte) banks, null, null, null);
    }

    /**
     * banks is narrowed to one byte; the reply carries the bank number back at byte 1.
     */
    public void sendBankPasscodeDelete(String mac, int banks) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_PASSCODE_DEL, (byte) banks, null, null, null);
    }

    /**
     * No reply code maps to DOOR_BANK_NFC_SET in toCommand, so any reply to this request is
     * decoded under the code the lock sends back.
     */
    public void sendBankNfcSet(String mac, int banks, byte[] nfcData) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_NFC_SET, nfcData, (byte) banks, null, null);
    }

    /**
     * cardData is passed unchanged; the reply is decoded by parseBankCardData into card text, bank
     * and overlap bank.
     */
    public void sendBankCardSet(String mac, int banks, byte[] cardData) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_CARD_SET, cardData, (byte) banks, null, null);
    }

    public void sendBankCardDelete(String mac, int banks) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_BANK_CARD_DEL, (byte) banks, null, null, null);
    }

    public void sendDeviceInfoGet(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_DEVICE_INFO_GET, null, null, null, null);
    }

    /**
     * Stores the volume scale before sending, so that handleDeviceInfoGetResult can decode the
     * volume byte correctly.
     */
    public void sendDeviceInfoGetWithVolume7Step(String mac, boolean isVolume7Step) {
        if (deviceInfo == null)
            return;
        deviceInfo.setVolume7Step(isVolume7Step);
        deviceInfo.executeCommand(EDoorCommand.DOOR_DEVICE_INFO_GET, null, null, null, null);
    }

    public void sendDeviceInfoSet(String mac, DoorDeviceInfoData data) {
        // All four bytes are computed before the deviceInfo check, so a null data object throws
        // NullPointerException even when there is no connection.
        byte double_authentication = toAuthenticationByte(data.getDoubleAuthentication());
        byte volume = toVolumeByte(data.getVolume());
        byte restore_lock = toRestoreLockByte(data.getRestoreLockLock());
        // The cast keeps only the low eight bits, so a relock time of 300 is sent as 44.
        byte relock_time = (byte) data.getReLockTime();

        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_DEVICE_INFO_SET, double_authentication, volume, restore_lock, relock_time);
    }

    /**
     * The reply goes to handleDoorStateResult, which also enforces the idle timeout.
     */
    public void sendDoorState(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_STATE, null, null, null, null);
    }


    /**
     * command is passed as the single payload byte; the reply reports the unlock duration at byte
     * 5 and the status at byte 6.
     */
    public void sendDoorUnlock(String mac, byte command) {
        if (deviceInfo == null)
            return;

        deviceInfo.executeCommand(EDoorCommand.DOOR_UNLOCK, command, null, null, null);
    }

    public void sendDoorLock(String mac) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_LOCK, null, null, null, null);
    }

    /**
     * timeSec is the single payload byte; the reply has the same layout as a lock reply.
     */
    public void sendOneTouch(String mac, byte timeSec) {
        if (deviceInfo == null)
            return;
        deviceInfo.executeCommand(EDoorCommand.DOOR_ONE_TOUCH, timeSec, null, null, null);
    }

    /**
     * Bytes 1 to 4 are authentication, volume, restore lock and relock time. The volume scale
     * comes from the fresh object's own isVolume7Step.
     */
    public final DoorDeviceInfoData parseDeviceInfo(byte[] data) {
        DoorDeviceInfoData deviceInfoData = new DoorDeviceInfoData();
        deviceInfoData.setDoubleAuthentication(parseAuthentication(data[1]));
        deviceInfoData.setVolume(parseVolume(deviceInfoData.isVolume7Step(), data[2]));
        deviceInfoData.setRestoreLockLock(parseRestoreLock(data[3]));
        deviceInfoData.setReLockTime(data[4]);
        return deviceInfoData;
    }

    /**
     * Same layout as parseDeviceInfo, but the caller chooses the volume scale.
     */
    public final DoorDeviceInfoData parseDeviceInfoWithVolume(byte[] data, boolean isVolume7Step) {
        DoorDeviceInfoData deviceInfoData = new DoorDeviceInfoData();
        deviceInfoData.setDoubleAuthentication(parseAuthentication(data[1]));
        deviceInfoData.setVolume(parseVolume(isVolume7Step, data[2]));
        deviceInfoData.setRestoreLockLock(parseRestoreLock(data[3]));
        deviceInfoData.setReLockTime(data[4]);
        return deviceInfoData;
    }

    /**
     * Bytes 1 to 5 become text with every "F" removed, which drops the padding that the send
     * methods add. The bank number is at byte 6 and the overlap bank at byte 8, both widened from
     * signed bytes.
     */
    public final DoorBankPassCodeData parseBankPassCode(byte[] data) {
        byte[] codeBank = new byte[5];
        System.arraycopy(data, 1, codeBank, 0, 5);
        String code = Utils.byteToString(codeBank).replace("F", "");
        int bankNumber = data[6];
        int bankNumberOverlab = data[8];
        DoorBankPassCodeData result = new DoorBankPassCodeData();
        result.setBankNumber(bankNumber);
        result.setPassCode(code);
        result.setBankNumberOverlap(bankNumberOverlab);
        return result;
    }

    /**
     * Used for delete replies, which carry only the bank number at byte 1.
     */
    public final DoorBankCardData parseBankCard(byte[] data) {
        int bankNumber = data[1];
        DoorBankCardData result = new DoorBankCardData();
        result.setBankNumber(bankNumber);
        return result;
    }

    /**
     * Bytes 1 to 5 become the card text with nothing stripped; the bank number is at byte 6 and
     * the overlap bank at byte 8.
     */
    public final DoorBankCardData parseBankCardData(byte[] data) {
        byte[] cardUsnBank = new byte[5];
        System.arraycopy(data, 1, cardUsnBank, 0, 5);
        String cardUsn = Utils.byteToString(cardUsnBank);
        int bankNumber = data[6];
        int bankNumberOverlab = data[8];
        DoorBankCardData result = new DoorBankCardData();
        result.setBankNumber(bankNumber);
        result.setCardUsn(cardUsn);
        result.setBankNumberOverlab(bankNumberOverlab);
        return result;
    }

    /**
     * Requires deviceInfo. Byte 1 equal to 0x00 means locked, byte 2 equal to 0x01 means opened,
     * and byte 3 equal to 0x01 means low battery. The flags are written into the object from
     * deviceInfo.getDoorState, and that object is returned.
     */
    public final DoorStateData parseDoorState(byte[] data) {
        boolean isLocked = data[1] == 0x00;
        boolean isOpened = data[2] == 0x01;
        boolean isLowBattery = data[3] == 0x01;
        DoorStateData result = deviceInfo.getDoorState();
        result.setLocked(isLocked);
        result.setOpened(isOpened);
        result.setLowBattery(isLowBattery);
        return result;
    }

    /**
     * Each pair of characters in the binary string is one slot, passcode flag first and card flag
     * second, numbered from 1. A binary string of "10010000" gives slot 1 with a passcode only,
     * slot 2 with a card only, and slots 3 and 4 with neither.
     */
    public final List<DoorBankInfoData> parseBankInfoList(byte[] data) {
        String binary = Utils.byteArrayToBinaryString(data);
        int bankNumber = 1;
        List<DoorBankInfoData> result = new ArrayList<>();
        for (int i = 0; i < binary.length(); i += 2) {
            boolean isCode = binary.substring(i, i + 1).equals("1");
            boolean isCard = binary.substring(i + 1, i + 2).equals("1");
            DoorBankInfoData bankInfo = new DoorBankInfoData();
            bankInfo.setSlotId(bankNumber++);
            bankInfo.setPassCodeUse(isCode);
            bankInfo.setCardUse(isCard);
            result.add(bankInfo);
        }
        return result;
    }


    /**
     * Reads the same two-character pairs as parseBankInfoList, but returns them in a map keyed by
     * text and sets no slot id.
     */
    public final HashMap<String, DoorBankInfoData> parseBankInfoMap(byte[] data) {
        String binary = Utils.byteArrayToBinaryString(data);
        HashMap<String, DoorBankInfoData> result = new HashMap<>();
        for (int i = 0; i < binary.length(); i += 2) {
            boolean isCode = binary.substring(i, i + 1).equals("1");
            boolean isCard = binary.substring(i + 1, i + 2).equals("1");

            DoorBankInfoData bankInfo = new DoorBankInfoData();
            bankInfo.setPassCodeUse(isCode);
            bankInfo.setCardUse(isCard);
            result.put(String.valueOf(i + 1), bankInfo);
        }
        return result;
    }

    /**
     * The seconds are stored through setMtu, which is the limit handleDoorStateResult compares
     * against. A negative value turns the idle disconnect off, and 0 triggers it on the next state
     * reply.
     */
    public void setNotActionDisconnectSec(String mac, int seconds) {
        String message = "setNotActionDisconnectSec mDeviceInfoCheck :  " + deviceInfo;
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.setMtu(seconds);
    }

    /**
     * Returns the live state held by deviceInfo, or null when there is no connection; mac is not
     * consulted.
     */
    public DoorStateData getRssiAndDoorState(String mac) {
        String message = "getRssiAndDoorState mDeviceInfoCheck :  " + deviceInfo;
        if (deviceInfo == null) {
            return null;
        }
        DoorStateData doorState = deviceInfo.getDoorState();
        return doorState;
    }

    /**
     * Requires deviceInfo. Turning rssi mode on makes every DOOR_STATE poll reach listeners, and
     * the stored RSSI resets to 0 until the next reading.
     */
    public void updateLockState(boolean isManager) {
        deviceInfo.setRssiEnabled(isManager);
        deviceInfo.getDoorState().setRssi(0);
    }

    /**
     * Reports BLE_NOT_SUPPORTED or BLE_OFF and stops when the radio cannot be used. Otherwise it
     * opens a new link and reports CONNECTING, after which the GATT callback drives the rest of
     * the setup.
     */
    public void connect(String macAddress, String startData) {
        String message = "LegacyCheck connect " + macAddress + " " + startData;
        if (!BluetoothUtil.isBleSupported()) {
            notifyConnectionState(macAddress, EConnectionState.BLE_NOT_SUPPORTED);
        } else if (!BluetoothUtil.isBleEnabled()) {
            notifyConnectionState(macAddress, EConnectionState.BLE_OFF);
        } else {
            // Any earlier link is disconnected and closed, and its deviceInfo is dropped, before
            // the new link is opened.
            if (deviceInfo != null) {
                BluetoothGatt gatt = deviceInfo.getGatt();
                if (gatt != null) {
                    gatt.disconnect();
                    gatt.close();
                }
                deviceInfo = null;
            }

            // A colon-separated address is turned into its six raw bytes for getRemoteDevice.
            byte[] bytes = Utils.hexToByteArray(macAddress.replace(":", ""));
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothDevice device = adapter.getRemoteDevice(bytes);
            notifyConnectionState(device.getAddress(), EConnectionState.CONNECTING);
            BluetoothGatt gatt;

            // autoConnect is false, so the attempt is a direct one. From API 23 the LE transport
            // is requested explicitly.
            if (Build.VERSION.SDK_INT < 23) {
                gatt = device.connectGatt(context, false, gattCallback);
            } else {
                gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
            }
            // deviceInfo is created only after connectGatt returns a gatt; a null gatt is reported
            // as CONNECTION_FAIL and no state is kept.
            if (gatt != null) {
                setDeviceInfo(gatt, startData, null, false, callback);
            } else {
                String log = "LegacyCheck connect : gatt null " + macAddress + " " + EConnectionState.CONNECTION_FAIL;
                notifyConnectionState(macAddress, EConnectionState.CONNECTION_FAIL);
            }
        }
    }

    /**
     * If the system still lists the device as connected, the lock is asked to drop the link, and
     * cleanup follows in onConnectionStateChange. Otherwise the state is torn down locally and
     * DISCONNECTED is reported at once.
     */
    public void disconnect(String mac) {
        String message = "disconnect 1 mDeviceInfoCheck :  " + deviceInfo;
        BluetoothGatt gatt;
        if (deviceInfo != null) {
            gatt = deviceInfo.getGatt();
        } else {
            gatt = null;
        }
        if (isDeviceConnected(mac)) {
            sendDisconnect(gatt);
        } else {
            destroyDeviceInfo();
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            notifyConnectionState(mac, EConnectionState.DISCONNECTED);
        }
        message = "disconnect 2 mDeviceInfoCheck :  " + deviceInfo;
    }

    /**
     * Requires deviceInfo. All four keys are stored before verifyCheck1 runs, and key4 later
     * decides whether handleModeResult sends EKEY_VERIFY.
     */
    public void setDeviceCredentials(String macAddress, String key1, String key2, String key3, String key4) {
        deviceInfo.setKey1(key1);
        deviceInfo.setKey2(key2);
        deviceInfo.setKey3(key3);
        deviceInfo.setKey4(key4);
        deviceInfo.verifyCheck1();
    }


}
