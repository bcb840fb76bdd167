/*
 * Each connection follows a fixed chain of GATT callbacks. open first closes any earlier link and
 * records the mode and keys. A successful connect then asks for the MTU, the MTU answer starts
 * discovery, discovery switches on notifications, and the descriptor write (or a missing
 * descriptor) starts the session. Every failure on the way reports CONNECTION_FAIL and
 * disconnects. Command methods pack small byte payloads and do nothing until a session exists. The
 * gatt, session and OTA fields are written by the public methods and read by the GATT callbacks.
 */
package ble;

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
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.lock.protocol.BleMessage;
import app.lock.protocol.BleModeType;
import app.lock.protocol.CommandType;
import callback.DataCallback;
import doorlock.ble.DoorLockBleSession;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import evsato.sdk.doorlock20.ECGen.AesCipher;
import evsato.sdk.doorlock20.ECGen.MbedTlsFacade;
import packet.BioReport;
import packet.DoorLockInfoDao;
import packet.DoorStatus;
import packet.UnregisterResponse;
import packet.UserCardReport;
import packet.UserCodeReport;
import protocol.CommandFrame;
import protocol.ConnectionState;
import protocol.LockMode;
import protocol.ResultCode;
import util.HexUtil;

/**
 * The GATT connection to a modern ("KW_") lock that DoorLockController drives. It opens the link
 * (MTU 128, service discovery, notifications on), hands each connection to a DoorLockBleSession
 * for the handshake and the send queue, turns the controller's requests into command frames and
 * the lock's encrypted reports into BleMessages for the controller's listener.
 */
public class BleConnector {

    /**
     * The lock's service has one characteristic that is written to and one that notifies;
     * onServicesDiscovered fails the link unless both exist.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("50910001-C567-11E5-8822-0002A5D5C51B");
    public static final UUID WRITE_UUID = UUID.fromString("50910002-C567-11E5-8822-0002A5D5C51B");
    public static final UUID NOTIFY_UUID = UUID.fromString("50910003-C567-11E5-8822-0002A5D5C51B");
    /**
     * The standard Client Characteristic Configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it turns on the lock's notifications.
     */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Requested right after connecting; startSession gives the session 128 whatever MTU the lock
     * granted.
     */
    public static final int MTU = 128;
    /** Firmware goes out in pieces of the default ATT payload. */
    public static final int OTA_CHUNK_SIZE = 20;

    /**
     * The first byte of most payloads, choosing whether the setting named by the command type is
     * read, written or cleared.
     */
    public static final byte ACTION_GET = 0;
    public static final byte ACTION_SET = 1;
    public static final byte ACTION_CLEAR = 2;

    public Context context;
    public ConnectionListener listener;
    /**
     * Built once on the main looper and handed to every session that startSession creates.
     */
    public Handler handler;
    /**
     * The current link, replaced by every open and set to null by close.
     */
    public BluetoothGatt gatt;
    /**
     * Set only once notifications are on, and null before that and after close, which is what
     * turns send into a no-op.
     */
    public DoorLockBleSession session;
    public String address;
    /**
     * The mode and keys are kept from open until startSession copies them into the new session.
     */
    public BleModeType mode;
    public byte[] deviceKey;
    /**
     * The session receives this value as both its payload and its auth token.
     */
    public byte[] payload;
    /**
     * Holds the eKey in registration mode; connect passes null.
     */
    public byte[] sessionKey;

    /**
     * OTA state: the pieces queued by sendRawData and how many have been confirmed as written.
     * otaChunks is null while no transfer is running.
     */
    public List<byte[]> otaChunks;
    public int otaSent;
    public DataCallback otaCallback;

    public BleConnector(Context context, ConnectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** Connects to a registered lock: its stored public key and the server's auth token. */
    public void connect(String mac, byte[] doorLockPubKey, byte[] authToken) throws Exception {
        // CONTROL mode uses the lock's public key as deviceKey and the token as payload, with no
        // session key.
        open(mac, BleModeType.CONTROL, doorLockPubKey, authToken, null);
    }

    /** Connects to a lock in registration mode to give it the new eKey. */
    public void activateDoorLock(String mac, byte[] authToken, byte[] eKey, long timeout) throws Exception {
        // The eKey travels as the session key, and no device key is given.
        open(mac, BleModeType.REGISTER, null, authToken, eKey);
    }

    public void disconnect(String mac) {
        // gatt is read once, so a close that sets the field to null between the check and the call
        // cannot cause a null dereference. The resulting state arrives later through
        // onConnectionStateChange.
        BluetoothGatt current = gatt;
        if (current != null) {
            current.disconnect();
        }
    }

    /** Commits a registration (activateCommit). */
    public void startSync(String mac) {
        // Before the session exists, nothing is sent.
        DoorLockBleSession current = session;
        if (current != null) {
            current.sendRegistration();
        }
    }

    /** Locks the door (DoorLock.lock). */
    public void startRegistration(String mac) {
        // This payload differs from the one in confirmMasterCode only in its first byte, 1 here
        // and 0 there, and in the duration byte.
        send(CommandType.LOCK_OPERATION_GET_SET, new byte[]{1, 0});
    }

    /** Unlocks the door for the given duration code (DoorLock.unlock); 0 unlocks now. */
    public void confirmMasterCode(String mac, int duration) {
        // The duration is cast to a byte, so only its low 8 bits are sent; 300 goes out as 44.
        send(CommandType.LOCK_OPERATION_GET_SET, new byte[]{0, (byte) duration});
    }

    public void resetDoorLock(String mac) {
        send(CommandType.BLE_DELETION_SET, new byte[0]);
    }

    public void requestEventData(String mac) {
        send(CommandType.STORED_EVENT_GET, new byte[0]);
    }

    public void requestEventCount(String mac) {
        // The count request carries 16 bytes all set to 0xFF, unlike the empty payload of the
        // event request.
        byte[] poll = new byte[16];
        Arrays.fill(poll, (byte) 0xff);
        send(CommandType.STORED_EVENT_COUNT_GET, poll);
    }

    public void requestLockSetup(String mac) {
        // A single ACTION_GET byte; handleReport decodes the LOCK_SETUP_REPORT type.
        send(CommandType.LOCK_SETUP_GET_SET, new byte[]{ACTION_GET});
    }

    public void queryLockSetup(String mac) {
        // Sends exactly the same frame as requestLockSetup.
        requestLockSetup(mac);
    }

    public void configureLock(String mac, int control, int autoLock, int autoLockDelayTime, int remoconRssiThreshold) {
        // The payload is {SET, control, autoLock, delay, rssi}. Each int is cut to its low byte,
        // so values above 255 wrap; a delay of 256 goes out as 0.
        send(CommandType.LOCK_SETUP_GET_SET, new byte[]{ACTION_SET, (byte) control, (byte) autoLock,
                (byte) autoLockDelayTime, (byte) remoconRssiThreshold});
    }

    /** Reads the master PIN (slot 0). */
    public void requestPinCodes(String mac) {
        requestPinCodeData(mac, 0);
    }

    public void requestPinCodeData(String mac, int slot) {
        send(CommandType.USER_CODE_GET, new byte[]{(byte) slot});
    }

    /** Sets the master PIN (slot 0). */
    public void addUserPinCode(String mac, String pinCode) {
        addUserCode(mac, 0, pinCode, "");
    }

    public void addUserCode(String mac, int slot, String pinCode, String userSlotInfo) {
        // The layout is action, slot, PIN length, the PIN bytes, then the info bytes with no
        // length of their own. For example, slot 3, PIN "1234" and no info give {1, 3, 4,
        // '1','2','3','4'}, 7 bytes. US_ASCII encodes characters outside ASCII as '?', and a null
        // pinCode throws.
        byte[] pin = pinCode.getBytes(StandardCharsets.US_ASCII);
        byte[] info = userSlotInfo == null ? new byte[0] : userSlotInfo.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer data = ByteBuffer.allocate(3 + pin.length + info.length);
        data.put(ACTION_SET).put((byte) slot).put((byte) pin.length).put(pin).put(info);
        send(CommandType.USER_CODE_SET, data.array());
    }

    /** Clears a slot's PIN (DoorLock.clearUserPinCode); 255 clears all. */
    public void setUserSlot(String mac, int slot) {
        // The trailing 0 sits where addUserCode puts the PIN length, giving {CLEAR, slot, 0}.
        send(CommandType.USER_CODE_SET, new byte[]{ACTION_CLEAR, (byte) slot, 0});
    }

    /** Clears a slot's fingerprint (DoorLock.clearUserFinger); 255 clears all. */
    public void deleteUserSlot(String mac, int slot) {
        // Uses the same command as enrollFingerprint, with CLEAR in place of SET.
        send(CommandType.USER_BIO_SET, new byte[]{ACTION_CLEAR, (byte) slot});
    }

    /** Clears a slot's RF card (DoorLock.clearUserRfIdByApp); 255 clears all. */
    public void getUserSlot(String mac, int slot) {
        // Clearing uses the card GET/SET command with CLEAR; setCardCode uses the same command
        // with SET.
        send(CommandType.USER_CARD_GET_SET, new byte[]{ACTION_CLEAR, (byte) slot});
    }

    public void setCardCode(String mac, int slot, String rfCard) {
        // The layout is {SET, slot, card bytes}. Unlike the PIN, the card text has no length byte,
        // so it ends where the payload ends.
        byte[] card = rfCard.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer data = ByteBuffer.allocate(2 + card.length);
        data.put(ACTION_SET).put((byte) slot).put(card);
        send(CommandType.USER_CARD_GET_SET, data.array());
    }

    public void enrollFingerprint(String mac, int slot) {
        send(CommandType.USER_BIO_SET, new byte[]{ACTION_SET, (byte) slot});
    }

    public void enrollRfCard(String mac, int slot) {
        // Only the slot byte is sent, with no action byte in front of it, unlike the other user
        // commands.
        send(CommandType.USER_CARD_SET_IN_THE_LOCK, new byte[]{(byte) slot});
    }

    public void requestUserSlotData(String mac) {
        send(CommandType.USER_CONDITION_GET, new byte[0]);
    }

    /** Checks the master PIN (DoorLock.verifyMasterPin). */
    public void setMasterCode(String mac, String masterCode) {
        // A null code sends a single 0 length byte; otherwise the payload is the length and then
        // the code, so "0000" gives {4, '0','0','0','0'}.
        byte[] pin = masterCode == null ? new byte[0] : masterCode.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer data = ByteBuffer.allocate(1 + pin.length);
        data.put((byte) pin.length).put(pin);
        send(CommandType.MASTER_CODE_CONFIRM_REQUEST, data.array());
    }

    public void setAutoLock(String mac, boolean isOn) {
        // The flag goes out as one byte, 1 or 0.
        send(CommandType.APP_SET_REMOTE_RSSI_ACTIVATION, new byte[]{(byte) (isOn ? 1 : 0)});
    }

    public void requestRemocon(String mac) {
        send(CommandType.REMOCON_SETUP_GET_SET, new byte[]{ACTION_GET});
    }

    public void queryRemocon(String mac) {
        requestRemocon(mac);
    }

    public void sendRemoconCommand(String mac, byte uuid, byte mode, byte hour, byte minute, byte duration, byte rssi, byte sequence) {
        // The SET action is followed by the seven arguments in their parameter order, which is
        // also their order on the wire.
        send(CommandType.REMOCON_SETUP_GET_SET, new byte[]{ACTION_SET, uuid, mode, hour, minute, duration, rssi, sequence});
    }

    public void requestRemoconRegistration(String mac) {
        send(CommandType.REMOCON_REGISTRATION_GET_SET, new byte[]{ACTION_GET});
    }

    public void registerRemocon(String mac, byte remocon) {
        send(CommandType.REMOCON_REGISTRATION_GET_SET, new byte[]{ACTION_SET, remocon});
    }

    public void deleteRemocon(String mac, byte remocon) {
        send(CommandType.REMOCON_REGISTRATION_GET_SET, new byte[]{ACTION_CLEAR, remocon});
    }

    /** Sends the lock's base time (seconds or milliseconds as the server gives it). */
    public void syncTime(String mac, long datetime) {
        // ByteBuffer writes the long big-endian, 8 bytes with the most significant first, and does
        // no conversion between seconds and milliseconds.
        send(CommandType.BASE_TIME, ByteBuffer.allocate(8).putLong(datetime).array());
    }

    /**
     * Writes firmware bytes, unencrypted, in pieces of OTA_CHUNK_SIZE; progress (0..100) follows the
     * written pieces and the result comes when the last one is written. False when there is no link.
     */
    public boolean sendRawData(String mac, byte[] data, boolean isPreRegistered, DataCallback callback) {
        // With no session, no link or nothing to send, it returns false before touching the OTA
        // state, so a transfer already running is left as it was.
        if (session == null || gatt == null || data == null || data.length == 0) {
            return false;
        }
        List<byte[]> chunks = new ArrayList<>();
        // For example, 45 bytes give pieces of 20, 20 and 5; the last piece is shorter, not
        // padded.
        for (int i = 0; i < data.length; i += OTA_CHUNK_SIZE) {
            chunks.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + OTA_CHUNK_SIZE)));
        }
        // The state is set before anything is queued, so onCharacteristicWrite matches
        // confirmations against this transfer's pieces from the first one on.
        otaSent = 0;
        otaCallback = callback;
        otaChunks = chunks;
        // Door-status handling is paused for the transfer, and onCharacteristicWrite resumes it on
        // completion or failure.
        session.setDoorStatusPaused(true);
        for (byte[] chunk : chunks) {
            session.enqueueCmd(chunk);
        }
        return true;
    }

    public final void send(CommandType type, byte[] data) {
        // Commands sent before startSession or after close are dropped without any report.
        if (session != null) {
            session.sendCommand(type, data);
        }
    }

    public final void open(String mac, BleModeType mode, byte[] deviceKey, byte[] payload, byte[] sessionKey) throws Exception {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A missing BluetoothManager or adapter is reported as BLE_NOT_SUPPORTED, and the existing
        // link, if any, is left untouched.
        if (adapter == null) {
            listener.onConnectionStateChanged(mac, ConnectionState.BLE_NOT_SUPPORTED);
            return;
        }
        // Closing first drops any earlier session and link, so only one connection is current.
        // Callbacks from an older gatt are recognized because they do not match the gatt field.
        close();
        this.address = mac;
        this.mode = mode;
        this.deviceKey = deviceKey;
        this.payload = payload;
        this.sessionKey = sessionKey;
        // getRemoteDevice needs the colon form, which toColonMac builds; a malformed address makes
        // it throw IllegalArgumentException out of open.
        BluetoothDevice device = adapter.getRemoteDevice(toColonMac(mac));
        // autoConnect false asks for a direct connection now, and TRANSPORT_LE forces Bluetooth
        // Low Energy on dual-mode devices; all results arrive in gattCallback.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public final void close() {
        // The session is stopped and set to null first, so send becomes a no-op from here on.
        if (session != null) {
            session.stopCommandLoop();
            session = null;
        }
        if (gatt != null) {
            // close, unlike disconnect, releases the client entirely, so no further callbacks
            // arrive for it.
            gatt.close();
            gatt = null;
        }
    }

    /** "AABBCCDDEEFF" or "aa:bb:..." becomes "AA:BB:CC:DD:EE:FF". */
    public static String toColonMac(String mac) {
        // For example, "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", and its pairs are joined with
        // ':'. An input of odd length ends with a single-character group.
        String hex = mac.replace(":", "").toUpperCase();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(hex, i, Math.min(hex.length(), i + 2));
        }
        return sb.toString();
    }

    /** The session's reports go to the controller; a finished registration also makes the link ready. */
    public final ConnectionListener sessionListener = new ConnectionListener() {
        @Override
        public void onRssiChanged(String deviceAddress, DoorStatus doorStatus) {
            // The session's own address argument is ignored, and every report is tagged with the
            // address given to open.
            listener.onRssiChanged(address, doorStatus);
        }

        @Override
        public void onConnectionStateChanged(String deviceAddress, ConnectionState connectionState) throws Exception {
            listener.onConnectionStateChanged(address, connectionState);
        }

        @Override
        public void onMessage(String deviceAddress, BleMessage bleMessage) throws Exception {
            listener.onMessage(address, bleMessage);
            // The REGISTRATION message is passed on first and CONNECTED follows, so the listener
            // sees the registration result before the ready state.
            if (bleMessage.getCommand() == CommandType.REGISTRATION) {
                listener.onConnectionStateChanged(address, ConnectionState.CONNECTED);
            }
        }
    };

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            try {
                // Discovery waits for onMtuChanged, so it starts only after the MTU exchange.
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    g.requestMtu(MTU);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Whether a session existed decides the report: a drop after startSession is
                    // DISCONNECTED, and a drop before it is CONNECTION_FAIL.
                    boolean started = session != null;
                    // Only the current link clears the shared fields. A gatt from an earlier open
                    // is just closed, so it cannot set the newer link to null.
                    if (g == gatt) {
                        close();
                    } else {
                        g.close();
                    }
                    listener.onConnectionStateChanged(address, started ? ConnectionState.DISCONNECTED : ConnectionState.CONNECTION_FAIL);
                } else {
                    // A connected state with a non-success status, or any intermediate state, is
                    // reported as CONNECTION_FAIL.
                    listener.onConnectionStateChanged(address, ConnectionState.CONNECTION_FAIL);
                }
            } catch (Exception e) {
                // Exceptions from the listener are caught and printed here, so they do not
                // propagate into the Bluetooth callback thread.
                e.printStackTrace();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // Discovery starts whatever the MTU status is, so a refused MTU request does not stop
            // the connection.
            g.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
            // Discovery must have succeeded, both characteristics must exist and local
            // notification routing must be on; otherwise the link fails.
            if (status != BluetoothGatt.GATT_SUCCESS || notify == null || service.getCharacteristic(WRITE_UUID) == null
                    || !g.setCharacteristicNotification(notify, true)) {
                fail(g);
                return;
            }
            BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD_UUID);
            // Without a CCCD there is nothing to write, so the session starts at once.
            if (cccd == null) {
                startSession(g);
                return;
            }
            // After this write the session starts only from onDescriptorWrite, once the write has
            // been confirmed.
            cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // writeDescriptor returns false when the write could not be started, and that counts
            // as a failure.
            if (!g.writeDescriptor(cccd)) {
                fail(g);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                startSession(g);
            } else {
                fail(g);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            List<byte[]> chunks = otaChunks;
            // Each write is compared with the next expected piece, so ordinary command writes are
            // not counted as OTA progress; while no transfer runs, every write is ignored here.
            if (chunks == null || otaSent >= chunks.size()
                    || !Arrays.equals(chunks.get(otaSent), characteristic.getValue())) {
                return;
            }
            DataCallback cb = otaCallback;
            // A failed write ends the transfer at once: the state is cleared, door status resumes
            // and the callback receives false.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                otaChunks = null;
                if (session != null) {
                    session.setDoorStatusPaused(false);
                }
                cb.onResult(false, "OTA failed");
                return;
            }
            otaSent++;
            // Progress is the share of confirmed pieces; for example, 2 of 3 pieces gives about
            // 66.67.
            cb.onProgress(otaSent * 100f / chunks.size());
            if (otaSent == chunks.size()) {
                otaChunks = null;
                if (session != null) {
                    session.setDoorStatusPaused(false);
                }
                cb.onResult(true, "OTA complete");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            DoorLockBleSession current = session;
            if (current == null) {
                return;
            }
            byte[] value = characteristic.getValue();
            try {
                // A non-negative continue step hands the raw value to the session's step
                // processing; otherwise it is treated as an encrypted report.
                if (current.getContinueStep() >= 0) {
                    current.processStep(value);
                } else {
                    // A malformed report throws inside handleReport, and the catch below prints
                    // it, so a bad notification does not end the connection.
                    handleReport(current, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            DoorLockBleSession current = session;
            if (current != null) {
                // The RSSI is stored on the session's DoorStatus, and the whole status object is
                // passed to the listener.
                current.getDoorStatus().setRssi(rssi);
                listener.onRssiChanged(address, current.getDoorStatus());
            }
        }
    };

    public final void fail(BluetoothGatt g) {
        try {
            // The failure is reported before disconnecting. When the disconnect then reaches
            // onConnectionStateChange, the listener hears a second state for the same attempt.
            listener.onConnectionStateChanged(address, ConnectionState.CONNECTION_FAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        g.disconnect();
    }

    public final void startSession(BluetoothGatt g) {
        // The session is fully configured before it is stored in the field.
        DoorLockBleSession s = new DoorLockBleSession(context, handler, sessionListener);
        s.setGatt(g);
        // The service is present here, because both callers run only after onServicesDiscovered
        // found it on this same gatt.
        s.setCharacteristic(g.getService(SERVICE_UUID).getCharacteristic(WRITE_UUID));
        s.setMtuSize(MTU);
        s.setBleModeType(mode);
        s.setDeviceKey(deviceKey);
        s.setPayload(payload);
        s.setAuthToken(payload);
        s.setSessionKey(sessionKey);
        // session is set before the command loop starts, so onCharacteristicChanged routes
        // notifications for the first handshake steps to it.
        session = s;
        s.resetSession();
        s.startCommandLoop();
    }

    /** Decrypts one report of the lock after the handshake and hands it to the controller. */
    public final void handleReport(DoorLockBleSession s, byte[] value) throws Exception {
        // Every report is decrypted with MbedTlsFacade.secretKeyBytes and parsed as a
        // CommandFrame. A null frame or empty data is dropped without touching the acknowledgement
        // timer.
        CommandFrame frame = CommandFrame.fromBytes(AesCipher.decrypt(MbedTlsFacade.secretKeyBytes(), value));
        if (frame == null || frame.getData().length == 0) {
            return;
        }
        // Any decodable report cancels the pending acknowledgement timeout and refreshes the
        // last-command time.
        s.cancelAckTimeout();
        s.setLastCommandTime(System.currentTimeMillis());
        byte[] d = frame.getData();
        // The command byte is read unsigned, so 0x90 looks up 144 instead of -112.
        CommandType type = CommandType.NONE.fromCode(frame.getCommand() & 0xff);
        BleMessage msg = new BleMessage();
        msg.setCommandType(type);
        // d[0] is always the result code, and the type-specific fields start at d[1].
        msg.setResultCode(ResultCode.fromByte(d[0]));
        switch (type) {
            case LOCK_OPERATION_REPORT: {
                // In an operation report, d[1] to d[3] fill the status, the battery is read
                // unsigned, and an event follows from d[4].
                DoorLockStatus status = new DoorLockStatus();
                status.setConnectionStatus(1);
                status.setLockStatus(d[1]);
                status.setDoorStatus(d[2]);
                status.setBatteryStatus(d[3] & 0xff);
                msg.setData(status);
                msg.setExtra(toEvent(d, 4));
                break;
            }
            case USER_CODE_REPORT:
                // The layout is d[1] action, d[2] slot, d[3] PIN length and the PIN from d[4]; {0,
                // 1, 3, 4, '1','2','3','4'} gives slot 3 and "1234". A length larger than the
                // bytes that follow throws.
                msg.setData(new UserCodeReport(UserCodeReport.Action.fromByte(d[1]), d[2] & 0xff,
                        new String(d, 4, d[3] & 0xff, StandardCharsets.US_ASCII)));
                break;
            case USER_CARD_REPORT:
                // Only the action and slot are kept; the other two fields are fixed at 0 and "".
                msg.setData(new UserCardReport(UserCodeReport.Action.fromByte(d[1]), d[2] & 0xff, 0, ""));
                break;
            case USER_CARD_SET_IN_THE_LOCK_REPORT:
                // The action is always SET. d[1] and d[2] are read unsigned, and the text runs
                // from d[3] to the end.
                msg.setData(new UserCardReport(UserCodeReport.Action.SET, d[1] & 0xff, d[2] & 0xff,
                        new String(d, 3, d.length - 3, StandardCharsets.US_ASCII)));
                break;
            case USER_BIO_REPORT:
                // The action is followed by three unsigned bytes, d[2] to d[4].
                msg.setData(new BioReport(UserCodeReport.Action.fromByte(d[1]), d[2] & 0xff, d[3] & 0xff, d[4] & 0xff));
                break;
            case USER_CONDITION_REPORT: {
                // The bytes after the result code form three arrays of equal size. With 10 bytes,
                // n = 3, giving d[1..3], d[4..6] and d[7..9]; leftover bytes when length minus 1
                // is not a multiple of 3 are ignored.
                int n = (d.length - 1) / 3;
                msg.setData(new UnregisterResponse(Arrays.copyOfRange(d, 1, 1 + n),
                        Arrays.copyOfRange(d, 1 + n, 1 + 2 * n), Arrays.copyOfRange(d, 1 + 2 * n, 1 + 3 * n)));
                break;
            }
            case STORED_EVENT_COUNT_REPORT:
                // Two bytes, big-endian: 0x01, 0x2C gives 300.
                msg.setData(((d[1] & 0xff) << 8) | (d[2] & 0xff));
                break;
            case STORED_EVENT_REPORT:
                // Starts at d[1], where a full event carries its 4-byte time.
                msg.setData(toEvent(d, 1));
                break;
            case LOCK_SETUP_REPORT:
                // The fields are read by position: d[1] and d[3] unsigned, d[2] through
                // LockMode.fromByte and d[4] into a Remocon.
                msg.setData(new DoorLockInfoDao(d[1] & 0xff, LockMode.fromByte(d[2]), d[3] & 0xff,
                        new DoorLockInfoDao.Remocon(d[4])));
                break;
            case MODEL_INFO_REPORT: {
                // d[1] gives the length of the vendor text, and whatever follows that text is the
                // extra. For example, {0, 2, 'A','B','X','1'} gives "AB" and "X1".
                int vendorLength = d[1] & 0xff;
                msg.setData(new String(d, 2, vendorLength, StandardCharsets.US_ASCII));
                msg.setExtra(new String(d, 2 + vendorLength, d.length - 2 - vendorLength, StandardCharsets.US_ASCII));
                break;
            }
            // Any other type reaches the listener with only its type and result code.
            default:
                break;
        }
        listener.onMessage(address, msg);
    }

    /** An event at d[from..]: type (2 bytes), slot, time in seconds (4 bytes, absent in operation reports). */
    public static DoorLockEvent toEvent(byte[] d, int from) {
        DoorLockEvent event = new DoorLockEvent();
        // The event type is two bytes big-endian, and the slot is one unsigned byte.
        event.setEventType(((d[from] & 0xff) << 8) | (d[from + 1] & 0xff));
        event.setSlotId(d[from + 2] & 0xff);
        // The time is read only when at least four bytes follow the slot, as an unsigned 32-bit
        // count of seconds; otherwise the current time is used, so a short report is stamped with
        // its arrival.
        long seconds = d.length >= from + 7 ? ByteBuffer.wrap(d, from + 3, 4).getInt() & 0xffffffffL : System.currentTimeMillis() / 1000;
        event.setEventTime(seconds * 1000);
        // The raw event bytes up to the end of the report are kept as hex next to the parsed
        // fields.
        event.setDataSrc(HexUtil.toHexString(Arrays.copyOfRange(d, from, d.length)));
        return event;
    }
}
