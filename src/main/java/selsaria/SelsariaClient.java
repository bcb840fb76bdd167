/*
 * Queues every outgoing message as header-prefixed frames and writes them to the bridge one at a
 * time; each next write starts only from the previous write's completion callback. A one-byte
 * marker after a message's frames tells messageWritten that the whole message is out. Incoming
 * notifications collect in received until a frame arrives without the more flag; the message is
 * then decrypted if flagged and dispatched by type to the SelsariaCallback. Writes need the
 * characteristics found during discovery, so sending belongs after onGattPrepared. Messages sent
 * before a negotiate reply has set aesKey go out unencrypted.
 */
package selsaria;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.ble.SelsariaUuids;
import app.selsaria.EspSettings;
import app.selsaria.SelsariaConstants;
import com.evsato.evsato.devices.SelsariaCallback;
import params.ConfigParams;
import response.DeviceScanResult;
import response.DeviceStatus;
import response.DeviceVersion;

/**
 * Provisioning client of the Wi-Fi bridge over BLE: connects to the bridge's GATT service, sends
 * it the Wi-Fi network to join and reads its status, version and custom data.
 *
 * Every message travels in frames written to the write characteristic and notified back on the
 * notify characteristic: type (1 byte), sequence (1), flags (1: bit 0 = more frames follow, bit 1
 * = encrypted), length (1), data. A message longer than the package length limit is split over
 * several frames. Once negotiateSecurity has run (P-256 ECDH), message data is AES/CBC encrypted
 * with the first aesKeyBits of the SHA-256 of the shared secret, the 16-byte IV in front.
 */
public class SelsariaClient {
    // app -> bridge
    public static final int TYPE_NEGOTIATE = 0x01;
    public static final int TYPE_CONFIGURE = 0x02;
    public static final int TYPE_GET_STATUS = 0x03;
    public static final int TYPE_GET_VERSION = 0x04;
    public static final int TYPE_CUSTOM_DATA = 0x05;
    // bridge -> app
    public static final int TYPE_NEGOTIATE_REPLY = 0x81;
    public static final int TYPE_STATUS = 0x83;
    public static final int TYPE_VERSION = 0x84;
    public static final int TYPE_CUSTOM_REPLY = 0x85;
    public static final int TYPE_SCAN_RESULT = 0x86;
    public static final int TYPE_ERROR = 0xFF;

    public static final int FLAG_MORE = 0x01;
    public static final int FLAG_ENCRYPTED = 0x02;
    /**
     * The bytes before each frame's data: type, sequence, flags, length.
     */
    public static final int HEADER_LENGTH = 4;

    /** Configure fields (tag, length, value). */
    public static final int FIELD_OP_MODE = 0x01;
    public static final int FIELD_STA_SSID = 0x02;
    public static final int FIELD_STA_PASSWORD = 0x03;

    /**
     * These negative codes belong to the client. An error frame's code is read as 0 to 255, so the
     * two ranges cannot overlap.
     */
    public static final int ERROR_WRITE = -1;
    public static final int ERROR_FORMAT = -2;
    public static final int ERROR_SECURITY = -3;

    public final Context context;
    public final BluetoothDevice device;
    public BluetoothGattCallback userGattCallback;
    public SelsariaCallback selsariaCallback;
    /**
     * Set by connect() and cleared by close(); writes attempted while it is null fail with
     * ERROR_WRITE.
     */
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeChar;
    public BluetoothGattCharacteristic notifyChar;
    /**
     * Frame size including the 4-byte header. onMtuChanged replaces it after a successful MTU
     * exchange.
     */
    public int packageLengthLimit;

    public final SecureRandom random = new SecureRandom();
    /**
     * Used from both calling threads and Bluetooth callbacks, so every access holds this list's
     * monitor, which also guards pendingFramesData and writing.
     */
    public final LinkedList<byte[]> pendingFrames = new LinkedList<>();
    /**
     * True while one characteristic write waits for onCharacteristicWrite, which keeps at most one
     * write in flight.
     */
    public boolean writing;
    /** Plain data of each queued message, in order, for the "written" callbacks. */
    public final LinkedList<byte[]> pendingFramesData = new LinkedList<>();
    /**
     * Counts frames rather than messages, wraps when cast to a byte, and is never reset, not even
     * by close().
     */
    public int sendSequence;
    /**
     * Collects the data of a message's frames until its last frame arrives, and is emptied after
     * each complete message.
     */
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();
    public KeyPair securityKeys;
    /**
     * Null until a negotiate reply has been processed; while it is null, send() leaves data
     * unencrypted.
     */
    public byte[] aesKey;

    public SelsariaClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
        // The frame size stored in the ESP settings (the MTU less the ATT header), else 20 bytes.
        this.packageLengthLimit = context.getSharedPreferences(EspSettings.settingsName, Context.MODE_PRIVATE)
                .getInt(EspSettings.mtuLengthKey, 20);
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        this.userGattCallback = callback;
    }

    public void setSelsariaCallback(SelsariaCallback callback) {
        this.selsariaCallback = callback;
    }

    public void setPackageLengthLimit(int limit) {
        this.packageLengthLimit = limit;
    }

    public void connect() {
        // autoConnect false means one direct connection attempt; every event then comes to
        // InnerGattCallback.
        gatt = device.connectGatt(context, false, new InnerGattCallback());
    }

    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        // Clearing the queue also discards the markers, so messages still in flight never report
        // as written.
        synchronized (pendingFrames) {
            pendingFrames.clear();
            pendingFramesData.clear();
            writing = false;
        }
    }

    /** Starts the key exchange; the result comes to onNegotiateSecurityResult. */
    public void negotiateSecurity() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            securityKeys = generator.generateKeyPair();
            // Dropping any old key means messages sent before the new reply go out unencrypted
            // rather than with a stale key.
            aesKey = null;
            // Sends the X.509-encoded public key; onMessage expects the bridge's key back in the
            // same encoding.
            send(TYPE_NEGOTIATE, securityKeys.getPublic().getEncoded());
        } catch (Exception e) {
            // Key generation failing means nothing is sent, and only the result callback reports
            // it.
            if (selsariaCallback != null) {
                selsariaCallback.onNegotiateSecurityResult(this, ERROR_SECURITY);
            }
        }
    }

    /** Sends the Wi-Fi network to join; onPostConfigureParams tells when it is written. */
    public void configure(ConfigParams params) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The op mode always goes first as one byte, and the SSID and password follow only when
        // set. Example: mode 1 and SSID "ab" give 01 01 01 02 02 61 62.
        writeField(body, FIELD_OP_MODE, new byte[]{(byte) params.getOpMode()});
        if (params.getStaSsid() != null) {
            writeField(body, FIELD_STA_SSID, params.getStaSsid());
        }
        if (params.getStaPassword() != null) {
            writeField(body, FIELD_STA_PASSWORD, params.getStaPassword().getBytes(StandardCharsets.UTF_8));
        }
        send(TYPE_CONFIGURE, body.toByteArray());
    }

    public void requestDeviceStatus() {
        send(TYPE_GET_STATUS, new byte[0]);
    }

    public void requestDeviceVersion() {
        send(TYPE_GET_VERSION, new byte[0]);
    }

    /** Posts an empty custom-data message; the bridge answers with its own custom data. */
    public void postCustomData() {
        send(TYPE_CUSTOM_DATA, new byte[0]);
    }

    // ---- sending

    private static void writeField(ByteArrayOutputStream out, int tag, byte[] value) {
        out.write(tag);
        // A single length byte means each value must be under 256 bytes to fit this layout.
        out.write(value.length);
        out.write(value, 0, value.length);
    }

    public final void send(int type, byte[] data) {
        int flags = 0;
        byte[] body = data;
        // The negotiate message always goes unencrypted, since the bridge needs the public key
        // before either side has a shared key.
        if (aesKey != null && type != TYPE_NEGOTIATE) {
            try {
                // The whole message is encrypted before splitting, so each frame carries a slice
                // of ciphertext.
                body = crypt(Cipher.ENCRYPT_MODE, data);
                flags = FLAG_ENCRYPTED;
            } catch (Exception e) {
                // When encryption fails nothing is queued, so the message is lost and only onError
                // reports it.
                reportError(ERROR_SECURITY);
                return;
            }
        }
        // Data bytes per frame are the smaller of the MTU-based limit and maxDataBytes, less the
        // header, and at least 1. Example: a limit of 20, with maxDataBytes at least 20, gives 16,
        // so a 40-byte body becomes frames of 16, 16 and 8 bytes, with the more flag on the first
        // two.
        int chunk = Math.max(1, Math.min(packageLengthLimit, SelsariaConstants.maxDataBytes) - HEADER_LENGTH);
        // All frames of one message are queued under a single lock, so a message from another
        // thread cannot be interleaved with them.
        synchronized (pendingFrames) {
            int offset = 0;
            // A do-while loop, so an empty body still produces one frame of length 0 without the
            // more flag.
            do {
                int len = Math.min(chunk, body.length - offset);
                boolean more = offset + len < body.length;
                byte[] frame = new byte[HEADER_LENGTH + len];
                frame[0] = (byte) type;
                frame[1] = (byte) (sendSequence++);
                frame[2] = (byte) (flags | (more ? FLAG_MORE : 0));
                frame[3] = (byte) len;
                System.arraycopy(body, offset, frame, HEADER_LENGTH, len);
                pendingFrames.add(frame);
                offset += len;
            } while (offset < body.length);
            // A one-byte marker after the last frame: the message is written once it is reached.
            pendingFrames.add(new byte[]{(byte) type});
            // Each message's original unencrypted data is queued in the same order as its marker,
            // so every marker polls its own data for the written callback.
            pendingFramesData.add(data);
        }
        // Starts a write only if none is in flight; otherwise onCharacteristicWrite drains the
        // queue.
        writeNext();
    }

    public final void writeNext() {
        byte[] frame;
        byte[] marker = null;
        byte[] markerData = null;
        synchronized (pendingFrames) {
            if (writing) {
                // A write is already in flight, and its completion callback will call back here.
                return;
            }
            // One-byte entries mark the end of a message: report it and go on.
            if (!pendingFrames.isEmpty() && pendingFrames.peek().length == 1) {
                marker = pendingFrames.poll();
                markerData = pendingFramesData.poll();
                frame = null;
            } else {
                frame = pendingFrames.poll();
                if (frame == null) {
                    // The queue is empty, so writing stays false and nothing happens.
                    return;
                }
                // Set before leaving the lock, so a concurrent call cannot start a second write.
                writing = true;
            }
        }
        if (marker != null) {
            // Called outside the lock, so the callback runs without holding the queue's monitor.
            messageWritten(marker[0] & 0xff, markerData);
            // Continues with the next entry; consecutive markers each add one level of recursion.
            writeNext();
            return;
        }
        // Not connected, or the write characteristic is missing: the whole queue is dropped and
        // ERROR_WRITE is reported.
        if (gatt == null || writeChar == null) {
            writeFailed();
            return;
        }
        writeChar.setValue(frame);
        writeChar.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        // false means the stack refused to start the write and no write callback will follow, so
        // the queue is dropped here.
        if (!gatt.writeCharacteristic(writeChar)) {
            writeFailed();
        }
    }

    /**
     * Drops every queued message, not only the one that failed, so none of them reports as
     * written.
     */
    private void writeFailed() {
        synchronized (pendingFrames) {
            pendingFrames.clear();
            pendingFramesData.clear();
            writing = false;
        }
        reportError(ERROR_WRITE);
    }

    private void messageWritten(int type, byte[] data) {
        if (selsariaCallback == null) {
            return;
        }
        // Only configure and custom-data messages report completion, each with status 0.
        if (type == TYPE_CONFIGURE) {
            selsariaCallback.onPostConfigureParams(this, 0);
        } else if (type == TYPE_CUSTOM_DATA) {
            selsariaCallback.onPostCustomDataResult(this, 0, data);
        }
    }

    private void reportError(int code) {
        if (selsariaCallback != null) {
            selsariaCallback.onError(this, code);
        }
    }

    // ---- receiving

    public final void onFrame(byte[] frame) {
        // Rejects a frame that is shorter than its header or than its length byte claims. Bytes
        // past the declared length are ignored.
        if (frame == null || frame.length < HEADER_LENGTH || frame.length < HEADER_LENGTH + (frame[3] & 0xff)) {
            reportError(ERROR_FORMAT);
            return;
        }
        int type = frame[0] & 0xff;
        int flags = frame[2] & 0xff;
        // Only the declared data length is appended, without the header.
        received.write(frame, HEADER_LENGTH, frame[3] & 0xff);
        // More frames follow, so collecting continues. The type of the final frame decides the
        // dispatch.
        if ((flags & FLAG_MORE) != 0) {
            return;
        }
        byte[] data = received.toByteArray();
        // Emptied before decoding, so a failed message leaves no data for the next one.
        received.reset();
        try {
            if ((flags & FLAG_ENCRYPTED) != 0) {
                // Decryption runs on the joined message, because the ciphertext spans frames just
                // as in send().
                data = crypt(Cipher.DECRYPT_MODE, data);
            }
            onMessage(type, data);
        } catch (Exception e) {
            // Any failure while decrypting or dispatching, such as data that is too short, is
            // reported as ERROR_FORMAT.
            reportError(ERROR_FORMAT);
        }
    }

    private void onMessage(int type, byte[] data) throws Exception {
        // The negotiate reply is processed even without a callback, because it sets the aesKey
        // that later sends depend on.
        if (selsariaCallback == null && type != TYPE_NEGOTIATE_REPLY) {
            return;
        }
        switch (type) {
            case TYPE_NEGOTIATE_REPLY: {
                int status = 0;
                try {
                    // Expects the bridge's key X.509-encoded on the same P-256 curve as
                    // securityKeys.
                    PublicKey bridgeKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(data));
                    KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                    agreement.init(securityKeys.getPrivate());
                    agreement.doPhase(bridgeKey, true);
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
                    // Example: with aesKeyBits at 128, the first 16 of the digest's 32 bytes
                    // become the AES key.
                    aesKey = Arrays.copyOf(digest, SelsariaConstants.aesKeyBits / 8);
                } catch (Exception e) {
                    // On failure aesKey keeps whatever value it had, which is null after
                    // negotiateSecurity.
                    status = ERROR_SECURITY;
                }
                if (selsariaCallback != null) {
                    selsariaCallback.onNegotiateSecurityResult(this, status);
                }
                break;
            }
            case TYPE_STATUS:
                // First byte: the bridge's result of joining the network (0 = joined).
                selsariaCallback.onDeviceStatusResponse(this, data[0] & 0xff,
                        DeviceStatus.parse(Arrays.copyOfRange(data, 1, data.length)));
                break;
            case TYPE_VERSION:
                // Two bytes, major then minor, each read as 0 to 255.
                selsariaCallback.onDeviceVersionResponse(this, 0, new DeviceVersion(data[0] & 0xff, data[1] & 0xff));
                break;
            case TYPE_CUSTOM_REPLY:
                selsariaCallback.onReceiveCustomData(this, 0, data);
                break;
            case TYPE_SCAN_RESULT: {
                List<DeviceScanResult> results = new ArrayList<>();
                // Each entry is an rssi as a signed byte, an SSID length, then the SSID bytes.
                // Example: C4 03 'a' 'b' 'c' gives rssi -60 and "abc". The loop stops when fewer
                // than 2 bytes remain.
                for (int i = 0; i + 1 < data.length; ) {
                    int rssi = data[i];
                    int len = data[i + 1] & 0xff;
                    results.add(new DeviceScanResult(new String(data, i + 2, len, StandardCharsets.UTF_8), rssi));
                    i += 2 + len;
                }
                selsariaCallback.onDeviceScanResult(this, 0, results);
                break;
            }
            case TYPE_ERROR:
                // An error frame's first byte is its code, and an empty error frame reports
                // ERROR_FORMAT.
                reportError(data.length > 0 ? data[0] & 0xff : ERROR_FORMAT);
                break;
            default:
                // A type this client does not know is treated as a format error.
                reportError(ERROR_FORMAT);
        }
    }

    private byte[] crypt(int mode, byte[] data) throws Exception {
        // A new cipher is made on every call, since Cipher objects hold per-operation state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
        if (mode == Cipher.ENCRYPT_MODE) {
            // Every message gets a fresh random IV, sent as the first 16 bytes. Example: 20 data
            // bytes pad to 32 bytes of ciphertext, so 48 bytes go on the wire.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            cipher.init(mode, key, new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return out;
        }
        // The IV comes from the first 16 bytes. Data shorter than that throws, and onFrame reports
        // it as ERROR_FORMAT.
        cipher.init(mode, key, new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    /** Drives the connection and hands every GATT event on to the screen's callback. */
    public class InnerGattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Discovery starts only after a successful connection, but the screen's callback still
            // sees every state change.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothGatt.STATE_CONNECTED) {
                g.discoverServices();
            }
            if (userGattCallback != null) {
                userGattCallback.onConnectionStateChange(g, status, newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The screen's callback sees the discovery result before the client sets up
            // characteristics.
            if (userGattCallback != null) {
                userGattCallback.onServicesDiscovered(g, status);
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            BluetoothGattService service = g.getService(SelsariaConstants.serviceUuid);
            // A missing service or characteristic leaves nulls, which onGattPrepared passes on and
            // which later writes fail on.
            writeChar = service == null ? null : service.getCharacteristic(SelsariaConstants.writeCharUuid);
            notifyChar = service == null ? null : service.getCharacteristic(SelsariaConstants.notifyCharUuid);
            BluetoothGattDescriptor cccd = notifyChar == null ? null : notifyChar.getDescriptor(SelsariaUuids.CCCD_UUID);
            // Notifications need both the local switch and a write to the bridge's CCCD.
            if (cccd != null && g.setCharacteristicNotification(notifyChar, true)) {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (g.writeDescriptor(cccd)) {
                    return; // onGattPrepared follows the descriptor write
                }
            }
            // Reached when notifications could not be set up, so onGattPrepared still runs with
            // whatever characteristics were found.
            if (selsariaCallback != null) {
                selsariaCallback.onGattPrepared(SelsariaClient.this, g, service, writeChar, notifyChar);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (userGattCallback != null) {
                userGattCallback.onDescriptorWrite(g, descriptor, status);
            }
            // A successful CCCD write passes notifyChar; a failed one passes null, which tells the
            // callback that notifications are off.
            if (descriptor.getUuid().equals(SelsariaUuids.CCCD_UUID) && selsariaCallback != null) {
                selsariaCallback.onGattPrepared(SelsariaClient.this, g, g.getService(SelsariaConstants.serviceUuid),
                        writeChar, status == BluetoothGatt.GATT_SUCCESS ? notifyChar : null);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Example: an MTU of 185 gives frames of 182 bytes, 178 of them data if
                // maxDataBytes allows it.
                packageLengthLimit = mtu - 3; // the ATT header takes 3 bytes
            }
            if (userGattCallback != null) {
                userGattCallback.onMtuChanged(g, mtu, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicWrite(g, characteristic, status);
            }
            // A failed frame drops the rest of the queue and reports ERROR_WRITE.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                writeFailed();
                return;
            }
            synchronized (pendingFrames) {
                // Clears the in-flight flag before calling writeNext, which lets it start the next
                // frame.
                writing = false;
            }
            writeNext();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Only the notify characteristic feeds the frame parser.
            if (characteristic.getUuid().equals(SelsariaConstants.notifyCharUuid)) {
                onFrame(characteristic.getValue());
            }
        }
    }
}
