// Stand-in for an older ("EvsaTo_") door lock under Robolectric: a GATT peripheral on the
// legacy service that runs the handshake and answers the commands of the native stand-in's
// frames (LegacyLockCrypto), keeping its own state (ekey, bolt, banks, settings).
package standin.legacylock;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothManager;

import standin.server.StandInServer;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Simulates a BLE lock peripheral for Robolectric tests. install() hooks connectGatt for the
 * lock's MAC. Each new connection then builds the legacy service, with its write and notify
 * characteristics, and swaps in Link, which relays link events to the app's own callback and posts
 * each written value to onWrite on the main looper. onWrite advances a step counter. At step 0 it
 * takes the app random, derives the session and check keys with LegacyLockCrypto, and notifies the
 * MAC plus the lock random, then CHECK1. At step 1 it expects CHECK1RES, or it drops the link.
 * After that, each write is decrypted, its first byte selects a command in answer, and any reply
 * is encrypted and notified. When the link closes, the step and keys are reset and the device is
 * removed, by reflection, from ShadowBluetoothManager's static list.
 */
public class LegacyLockDevice {
    public static final UUID SERVICE = UUID.fromString("50910001-C567-11E5-8822-0002A5D5C51B");
    public static final UUID WRITE = UUID.fromString("50910002-C567-11E5-8822-0002A5D5C51B");
    public static final UUID NOTIFY = UUID.fromString("50910003-C567-11E5-8822-0002A5D5C51B");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int BANKS = 20;

    public final String mac;
    public final String name;
    private final byte[] secret;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Lock state
    public byte[] eKey;
    public boolean locked = true;
    public boolean opened;
    public boolean lowBattery;
    public final TreeMap<Integer, String> passcodes = new TreeMap<>();
    public final TreeMap<Integer, String> cards = new TreeMap<>();
    public String doorPassword;
    public byte doubleAuth = 2;
    public byte volume = 2;
    public byte relock = 1;
    public byte relockTime = 5;
    public byte[] dateTime;
    public int unlockCount;

    // Link state
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private byte[] appRandom;
    private String sessionKey;
    private String checkSecret;
    private int step;

    /** A lock whose factory secret the stand-in server knows. */
    public LegacyLockDevice(String mac, String name) {
        this(mac, name, LegacyLockCrypto.factorySecret(mac));
    }

    /** A lock with another secret: the server's keys do not fit it. */
    public LegacyLockDevice(String mac, String name, byte[] secret) {
        this.mac = mac;
        this.name = name;
        this.secret = secret;
        passcodes.put(0, "1234");
    }

    /** A lock already registered to an account: it holds the ekey the server hands out as key4. */
    public LegacyLockDevice registered() {
        byte[] macBytes = LegacyLockCrypto.unhex(mac.replace(":", ""));
        eKey = LegacyLockCrypto.unhex(LegacyLockCrypto.keysFor(secret, macBytes, new byte[0], new byte[0])[3]);
        return this;
    }

    /** Makes the lock reachable: connectGatt to its MAC reaches this peripheral. */
    public BluetoothDevice install() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        return device;
    }

    /**
     * Advertises to the phone's LE scanner: the name and manufacturer data 0x04E0 (MAC, battery,
     * layout flag 0 and 4 count bytes).
     */
    public void advertise(int rssi) {
        byte[] data = new byte[13];
        System.arraycopy(LegacyLockCrypto.unhex(mac.replace(":", "")), 0, data, 0, 6);
        data[7] = (byte) (lowBattery ? 10 : 90);
        byte[] nameBytes = name.getBytes();
        ByteBuffer adv = ByteBuffer.allocate(3 + 2 + nameBytes.length + 4 + data.length);
        adv.put(new byte[]{2, 1, 6});
        adv.put((byte) (1 + nameBytes.length)).put((byte) 0x09).put(nameBytes);
        adv.put((byte) (3 + data.length)).put((byte) 0xFF).put((byte) 0xE0).put((byte) 0x04).put(data);
        ScanResult result = new ScanResult(install(), ScanRecord.parseFromBytes(adv.array()), rssi, android.os.SystemClock.elapsedRealtimeNanos()); // stamped as the BLE stack does
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(result);
    }

    /** Makes its product (serial number, vendor, a legacy generation) known to the stand-in server. */
    public void announce(StandInServer server, String serialNo) {
        JsonObject product = new JsonObject();
        product.addProperty("serialNo", serialNo);
        product.addProperty("vendor", "EVSATO");
        product.addProperty("model", "EL-100");
        product.addProperty("featureGenerationNo", 0);
        product.addProperty("featureSlotCount", BANKS);
        server.state.addDevice(mac.replace(":", ""), product);
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Link());
        step = 0;
        handler.post(() -> {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class)).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, gatt.getDevice());
            shadowOf(gatt).notifyConnection(mac);
        });
    }

    /** The lock drops the link. */
    public void dropLink() {
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(mac);
        }
    }

    private void onLinkClosed() {
        removeConnectedDevice();
        step = 0;
        sessionKey = null;
        checkSecret = null;
    }

    /** Forwards the app's link events; the lock reads the app's writes here. */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onLinkClosed();
            }
            handler.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue().clone();
            handler.post(() -> onWrite(value));
            app.onCharacteristicWrite(g, c, status);
        }
    }

    private void send(byte[] value) {
        handler.post(() -> {
            if (gatt == null || !shadowOf(gatt).isConnected()) {
                return;
            }
            notify.setValue(value);
            app.onCharacteristicChanged(gatt, notify);
        });
    }

    private void onWrite(byte[] value) {
        switch (step) {
            case 0: {
                appRandom = value;
                byte[] macBytes = LegacyLockCrypto.unhex(mac.replace(":", ""));
                byte[] lockRandom = LegacyLockCrypto.random(LegacyLockCrypto.RANDOM_LENGTH);
                String[] keys = LegacyLockCrypto.keysFor(secret, macBytes, appRandom, lockRandom);
                sessionKey = keys[1];
                checkSecret = keys[2];
                byte[] hello = Arrays.copyOf(macBytes, 6 + lockRandom.length);
                System.arraycopy(lockRandom, 0, hello, 6, lockRandom.length);
                step = 1;
                send(hello);
                send(LegacyLockCrypto.check(checkSecret, "CHECK1"));
                break;
            }
            case 1:
                if (Arrays.equals(value, LegacyLockCrypto.check(checkSecret, "CHECK1RES"))) {
                    step = 2;
                    send(LegacyLockCrypto.check(checkSecret, "CHECK2"));
                } else {
                    dropLink();
                }
                break;
            default:
                byte[] plain = LegacyLockCrypto.decrypt(sessionKey, value);
                if (plain != null && plain.length > 0) {
                    byte[] reply = answer(plain[0], Arrays.copyOfRange(plain, 1, plain.length));
                    if (reply != null) {
                        send(LegacyLockCrypto.encrypt(sessionKey, reply));
                    }
                }
                break;
        }
    }

    private byte[] macBytes() {
        return LegacyLockCrypto.unhex(mac.replace(":", ""));
    }

    private byte[] state(int code, int extra, int result) {
        byte[] reply = new byte[extra == -1 ? 6 : 7];
        reply[0] = (byte) code;
        reply[1] = (byte) (locked ? 0 : 1);
        reply[2] = (byte) (opened ? 1 : 0);
        reply[3] = (byte) (lowBattery ? 1 : 0);
        if (extra == -1) {
            reply[5] = (byte) result;
        } else {
            reply[5] = (byte) extra;
            reply[6] = (byte) result;
        }
        return reply;
    }

    private static byte[] bcd(String code) {
        StringBuilder pin = new StringBuilder(code);
        while (pin.length() < 10) {
            pin.append('F');
        }
        return LegacyLockCrypto.unhex(pin.toString());
    }

    private static String digits(byte[] data, int from) {
        return LegacyLockCrypto.hex(Arrays.copyOfRange(data, from, from + 5)).replace("F", "");
    }

    private byte[] bankReply(int code, String pin, int bank, int result, int overlap) {
        byte[] reply = new byte[9];
        reply[0] = (byte) code;
        System.arraycopy(bcd(pin == null ? "" : pin), 0, reply, 1, 5);
        reply[6] = (byte) bank;
        reply[7] = (byte) result;
        reply[8] = (byte) overlap;
        return reply;
    }

    private byte[] result6(int code, int first, int result) {
        return new byte[]{(byte) code, (byte) first, 0, 0, 0, (byte) result};
    }

    private byte[] answer(byte request, byte[] data) {
        switch (request) {
            case 0x00: // DOOR_MODE: 01 control (an ekey is registered), 00 registration
                return new byte[]{0x00, (byte) (eKey != null ? 1 : 0)};
            case 0x01: // SEND_DISCONNECT
                handler.post(this::dropLink);
                return null;
            case 0x02: { // EKEY_REGISTER
                boolean ok = eKey == null && data.length > 0;
                if (ok) {
                    eKey = data;
                }
                byte[] reply = Arrays.copyOf(new byte[]{0x02}, 8);
                System.arraycopy(macBytes(), 0, reply, 1, 6);
                reply[7] = (byte) (ok ? 0 : 1);
                return reply;
            }
            case 0x03: // EKEY_VERIFY
                return new byte[]{0x03, (byte) (eKey != null && Arrays.equals(eKey, data) ? 1 : 0)};
            case 0x04: { // EKEY_RENEWAL
                eKey = data;
                byte[] reply = Arrays.copyOf(new byte[]{0x04}, 8);
                System.arraycopy(macBytes(), 0, reply, 1, 6);
                return reply;
            }
            case 0x05: // EKEY_CLEAR
                eKey = null;
                return new byte[]{0x05, 0x01};
            case 0x06: // DOOR_STATE
                return new byte[]{0x06, (byte) (locked ? 0 : 1), (byte) (opened ? 1 : 0), (byte) (lowBattery ? 1 : 0)};
            case 0x07: // DOOR_UNLOCK [duration]
                locked = false;
                unlockCount++;
                return state(0x07, data[0], 1);
            case 0x08: // DOOR_LOCK
                locked = true;
                return state(0x08, -1, 1);
            case 0x09: // DOOR_ONE_TOUCH
                locked = false;
                return state(0x0E, -1, 1);
            case 0x0E: // DOOR_PASSWORD_SET: 6 BCD bytes (F-padded) and 2 zero bytes
                doorPassword = LegacyLockCrypto.hex(Arrays.copyOf(data, 6)).replace("F", "");
                return result6(0x0D, 0, 1);
            case 0x0F: { // DOOR_BANKS_INFO_GET: 2 bits (code, card) per bank, bank 1 first
                long bits = 0;
                for (int bank = 1; bank <= BANKS; bank++) {
                    bits = (bits << 2) | (passcodes.containsKey(bank) ? 2 : 0) | (cards.containsKey(bank) ? 1 : 0);
                }
                byte[] reply = new byte[7];
                reply[0] = 0x0F;
                for (int i = 0; i < 5; i++) {
                    reply[1 + i] = (byte) (bits >> (8 * (4 - i)));
                }
                reply[6] = 0x01;
                return reply;
            }
            case 0x10: // MASTER_PASSCODE_SET [bank 0][5 BCD]
            case 0x12: { // BANK_PASSCODE_SET [bank][5 BCD]
                int bank = data[0];
                String pin = digits(data, 1);
                for (java.util.Map.Entry<Integer, String> e : passcodes.entrySet()) {
                    if (e.getKey() != bank && e.getValue().equals(pin)) {
                        return bankReply(0x10, pin, bank, 2, e.getKey());
                    }
                }
                passcodes.put(bank, pin);
                return bankReply(0x10, pin, bank, 1, 0);
            }
            case 0x11: // MASTER_PASSCODE_GET [0]
            case 0x14: { // BANK_PASSCODE_GET [bank]
                int bank = data[0];
                String pin = passcodes.get(bank);
                return bankReply(0x12, pin, bank, pin != null ? 1 : 0, 0);
            }
            case 0x13: { // BANK_PASSCODE_DEL [bank]
                int bank = data[0];
                boolean ok = passcodes.remove(bank) != null || cards.remove(bank) != null;
                return result6(0x11, bank, ok ? 1 : 0);
            }
            case 0x15: // BANK_CARD_SET [bank][usn]
            case 0x16: { // BANK_NFC_SET [bank][usn]
                int bank = data[0];
                String usn = LegacyLockCrypto.hex(Arrays.copyOfRange(data, 1, Math.min(data.length, 6)));
                cards.put(bank, usn);
                byte[] reply = new byte[9];
                reply[0] = 0x13;
                System.arraycopy(data, 1, reply, 1, Math.min(5, data.length - 1));
                reply[6] = (byte) bank;
                reply[7] = 0x01;
                return reply;
            }
            case 0x17: { // BANK_CARD_DEL [bank]
                int bank = data[0];
                return result6(0x14, bank, cards.remove(bank) != null ? 1 : 0);
            }
            case 0x18: // DEVICE_INFO_GET
                return new byte[]{0x15, doubleAuth, volume, relock, relockTime, 0x01};
            case 0x19: // DEVICE_INFO_SET [auth][volume][relock][relock time]
                doubleAuth = data[0];
                volume = data[1];
                relock = data[2];
                relockTime = data[3];
                return new byte[]{0x16, doubleAuth, volume, relock, relockTime, 0x01};
            case 0x1A: { // DATE_TIME_SET [yy mm dd][hh mi ss]
                dateTime = data;
                byte[] reply = Arrays.copyOf(new byte[]{0x17}, 8);
                System.arraycopy(data, 0, reply, 1, Math.min(6, data.length));
                reply[7] = 0x01;
                return reply;
            }
            default:
                return null;
        }
    }

    /** ShadowBluetoothManager keeps connected devices in a static list with no remove. */
    private void removeConnectedDevice() {
        try {
            Field field = ShadowBluetoothManager.class.getDeclaredField("bleDevices");
            field.setAccessible(true);
            List<?> devices = (List<?>) field.get(null);
            for (int i = devices.size() - 1; i >= 0; i--) {
                Method device = devices.get(i).getClass().getSuperclass().getDeclaredMethod("device");
                device.setAccessible(true);
                if (mac.equals(((BluetoothDevice) device.invoke(devices.get(i))).getAddress())) {
                    devices.remove(i);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
