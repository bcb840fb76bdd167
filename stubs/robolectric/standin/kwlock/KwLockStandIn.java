// Stand-in for a modern "KW_" door lock under Robolectric's Bluetooth shadows: it advertises
// through ShadowBluetoothLeScanner, accepts the app's GATT connection (ShadowBluetoothDevice's
// connection interceptor, ShadowBluetoothGatt's services and callback), runs the P-256 ECDH /
// AES-CBC handshake, decrypts the app's command frames and answers each with the report the
// controller parses, from its own state: lock/door/battery, master PIN, PIN/card/fingerprint slots,
// settings, event log, keys and received firmware.
package standin.kwlock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import standin.server.StandInServer;

public class KwLockStandIn {
    public static final UUID SERVICE = UUID.fromString("50910001-C567-11E5-8822-0002A5D5C51B");
    public static final UUID WRITE = UUID.fromString("50910002-C567-11E5-8822-0002A5D5C51B");
    public static final UUID NOTIFY = UUID.fromString("50910003-C567-11E5-8822-0002A5D5C51B");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int MANUFACTURER_ID = 0x04E0;
    public static final int SLOTS = 100;
    public static final int EVENT_LOCKED_BY_REMOTE_BLE = 0x302;
    public static final int EVENT_UNLOCKED_BY_REMOTE_BLE = 0x402;
    public static final int EVENT_ONE_TOUCH = 0xFF;

    /** One stored event: type, slot, time in seconds. */
    public static class Event {
        public final int type;
        public final int slot;
        public final long time;

        public Event(int type, int slot, long time) {
            this.type = type;
            this.slot = slot;
            this.time = time;
        }
    }

    public final String mac;
    public final String name;
    public final String serialNo;
    public final BluetoothDevice device;
    public final SecureRandom random = new SecureRandom();

    // lock state
    public boolean registered;
    public int locked = 1;
    public int doorClosed = 1;
    public int battery = 90;
    public String masterPin = "1234";
    public final String[] pins = new String[SLOTS + 1];
    public final String[] cards = new String[SLOTS + 1];
    public final boolean[] bios = new boolean[SLOTS + 1];
    public int control = 2;
    public int autoLock = 1;
    public int relockDelay = 5;
    public int remocon = 0;
    public final List<Event> events = new CopyOnWriteArrayList<>();
    public final byte[] firmware = {1, 0, 3};
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();
    public byte[] registrationToken;
    public byte[] eKey;
    public long baseTime;
    public KeyPair lockKeys;
    public byte[] regModeSign = new byte[4];

    // link state
    public BluetoothGatt gatt;
    public BluetoothGattCallback app;
    public BluetoothGattCharacteristic notifyChar;
    public KeyPair linkKeys;
    public byte[] secret;
    public int step;
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Every link the lock took, and the threads that complete them; none is taken once the lock is off. */
    public final List<BluetoothGatt> links = new ArrayList<>();
    public final List<Thread> connecting = new ArrayList<>();
    public boolean off;

    public KwLockStandIn(String mac) {
        this.mac = mac;
        this.name = "KW_" + mac.replace(":", "").substring(8);
        this.serialNo = "KW" + mac.replace(":", "");
        random.nextBytes(regModeSign);
        Context context = RuntimeEnvironment.getApplication();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Puts the current advertisement where the next scan finds it. */
    public void advertise(int rssi) {
        byte[] data = new byte[14];
        byte[] macBytes = new BigInteger(mac.replace(":", ""), 16).toByteArray();
        System.arraycopy(macBytes, macBytes.length - 6, data, 0, 6);
        data[6] = 0;
        data[7] = (byte) battery;
        if (registered) {
            data[8] = 1;
            data[9] = (byte) locked;
            data[10] = (byte) doorClosed;
            data[11] = 0;
            data[12] = (byte) events.size();
            data[13] = 0;
        } else {
            data[8] = 0;
            System.arraycopy(regModeSign, 0, data, 9, 4);
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer adv = ByteBuffer.allocate(3 + 2 + nameBytes.length + 4 + data.length);
        adv.put(new byte[]{2, 1, 6});
        adv.put((byte) (1 + nameBytes.length)).put((byte) 0x09).put(nameBytes);
        adv.put((byte) (3 + data.length)).put((byte) 0xFF).put((byte) (MANUFACTURER_ID & 0xff))
                .put((byte) (MANUFACTURER_ID >> 8)).put(data);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.array()), rssi, android.os.SystemClock.elapsedRealtimeNanos()); // stamped as the BLE stack does
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
    }

    /** Announces the lock's product (serial number, vendor, model, generation 1) to the stand-in server. */
    public void announce(StandInServer server) {
        JsonObject product = new JsonObject();
        product.addProperty("serialNo", serialNo);
        product.addProperty("vendor", "EVSATO");
        product.addProperty("model", "KW-100");
        product.addProperty("featureGenerationNo", 1);
        product.addProperty("featureSlotCount", SLOTS);
        product.addProperty("featureFingerprintType", 1);
        product.addProperty("featureRFCardType", 1);
        product.addProperty("featureSupportMasterPin", true);
        server.state.addDevice(KwLockKeys.key(mac), product);
    }

    /** A lock already activated with this auth token (as registration leaves it); returns its public key. */
    public synchronized byte[] preRegister(byte[] token) throws Exception {
        lockKeys = newKeyPair();
        registrationToken = token;
        registered = true;
        return publicBytes(lockKeys);
    }

    public String regModeSignHex() {
        StringBuilder sb = new StringBuilder();
        for (byte b : regModeSign) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** A stored event the lock logged itself (a knob turn, a PIN at the keypad). */
    public synchronized void addEvent(int type, int slot) {
        events.add(new Event(type, slot, System.currentTimeMillis() / 1000));
    }

    // ---- GATT peripheral side

    public final void accept(BluetoothGatt newGatt) {
        synchronized (links) {
            // On Android, a direct connection attempt to a device out of reach ends with an error
            // in onConnectionStateChange after a timeout; here the app gets no callback at all.
            if (off) {
                return; // out of reach: the app's connection never completes
            }
            links.add(newGatt);
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            ShadowBluetoothGatt shadow = shadowOf(newGatt);
            shadow.addDiscoverableService(service);
            shadow.allowCharacteristicNotification(notify);
            synchronized (this) {
                gatt = newGatt;
                app = shadow.getGattCallback();
                notifyChar = notify;
                step = 0;
                secret = null;
            }
            shadow.setGattCallback(new Link(app));
            // The peripheral takes the connection a moment after connectGatt returns.
            Thread peripheral = new Thread(() -> {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                }
                newGatt.connect();
            });
            connecting.add(peripheral);
            peripheral.start();
        }
    }

    /** The lock goes out of reach: connections under way complete, then every link drops and no new one is taken. */
    public final void powerOff() throws InterruptedException {
        List<Thread> threads;
        synchronized (links) {
            off = true;
            threads = new ArrayList<>(connecting);
        }
        for (Thread t : threads) {
            t.join();
        }
        for (BluetoothGatt g : links) {
            g.disconnect();
        }
    }

    /** Passes every GATT event to the app and feeds the app's writes to the lock. */
    public final class Link extends BluetoothGattCallback {
        /**
         * Callbacks not overridden below, such as onCharacteristicRead or onDescriptorRead, fall
         * to BluetoothGattCallback's empty defaults and never reach the app.
         */
        public final BluetoothGattCallback app;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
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
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            try {
                // The lock's answers reach the app on this same thread, right after the app's
                // write callback returns and within the same dispatch. Android would deliver each
                // notification as a separate callback.
                onWrite(value);
            } catch (Exception e) {
                log.add("error " + e);
                e.printStackTrace();
            }
        }
    }

    public final void notifyApp(byte[] value) {
        BluetoothGattCharacteristic ch = notifyChar;
        ch.setValue(value);
        // The notification reaches the app synchronously on the caller's thread, whether or not
        // the app enabled it in the CCCD. A BLE peripheral notifies only a client that has turned
        // notifications on.
        app.onCharacteristicChanged(gatt, ch);
    }

    // ---- handshake and commands

    public final synchronized void onWrite(byte[] value) throws Exception {
        if (!registered) {
            registerStep(value);
        } else if (step < 2) {
            controlStep(value);
        } else {
            command(value);
        }
    }

    /** Registration: random, app key, auth token, new eKey; then ACK with the lock's new key and info. */
    public final void registerStep(byte[] value) throws Exception {
        switch (step) {
            case 0:
                linkKeys = newKeyPair();
                step = 1;
                notifyApp(publicBytes(linkKeys));
                break;
            case 1:
                secret = agree(linkKeys, value);
                step = 2;
                notifyApp(aes(Cipher.ENCRYPT_MODE, pad(bytes("ACK"), 16, (byte) 0)));
                break;
            case 2:
                registrationToken = stripFf(aes(Cipher.DECRYPT_MODE, value));
                step = 3;
                notifyApp(aes(Cipher.ENCRYPT_MODE, pad(bytes("OKAY"), 16, (byte) 0)));
                break;
            case 3: {
                byte[] plain = aes(Cipher.DECRYPT_MODE, value);
                if (!new String(plain, 0, 4, StandardCharsets.US_ASCII).equals("EKEY")) {
                    gatt.disconnect();
                    return;
                }
                eKey = Arrays.copyOfRange(plain, 4, plain.length);
                lockKeys = newKeyPair();
                byte[] pub = publicBytes(lockKeys);
                byte[] ack = new byte[4 + pub.length];
                System.arraycopy(bytes("ACK"), 0, ack, 0, 3);
                System.arraycopy(pub, 0, ack, 4, pub.length);
                registered = true;
                step = 2;
                log.add("registered");
                notifyApp(aes(Cipher.ENCRYPT_MODE, pad(ack, 16, (byte) 0)));
                byte[] info = new byte[11];
                System.arraycopy(bytes("REG"), 0, info, 0, 3);
                System.arraycopy(doorInfo(), 0, info, 4, 7);
                notifyApp(aes(Cipher.ENCRYPT_MODE, pad(info, 16, (byte) 0)));
                break;
            }
            default:
                break;
        }
    }

    /** Control: the app's key against the lock's key, then the auth token, then door information. */
    public final void controlStep(byte[] value) throws Exception {
        if (step == 0) {
            secret = agree(lockKeys, value);
            step = 1;
            notifyApp(aes(Cipher.ENCRYPT_MODE, pad(bytes("ACK"), 16, (byte) 0)));
        } else {
            // the app fills the token's last block with 0xff, and a token may end in 0xff itself
            byte[] token = aes(Cipher.DECRYPT_MODE, value);
            if (!Arrays.equals(token, pad(registrationToken, 16, (byte) 0xff))) {
                log.add("wrong auth token");
                gatt.disconnect();
                return;
            }
            step = 2;
            notifyApp(aes(Cipher.ENCRYPT_MODE, pad(doorInfo(), 16, (byte) 0)));
        }
    }

    public final byte[] doorInfo() {
        return new byte[]{(byte) locked, (byte) doorClosed, (byte) battery, (byte) events.size(),
                firmware[0], firmware[1], firmware[2]};
    }

    public final void command(byte[] value) throws Exception {
        byte[] plain = value.length % 16 == 0 ? aes(Cipher.DECRYPT_MODE, value) : null;
        if (plain != null && new String(plain, 0, 12, StandardCharsets.US_ASCII).equals("REGISTRATION")) {
            log.add("commit");
            report(0x01, 0, new byte[]{0});
            return;
        }
        int len = plain == null ? -1 : plain[1] & 0xff;
        if (plain == null || 4 + len > plain.length || !allFf(plain, 4 + len)) {
            received.write(value, 0, value.length);
            return;
        }
        int code = plain[0] & 0xff;
        int seq = ((plain[2] & 0xff) << 8) | (plain[3] & 0xff);
        byte[] d = Arrays.copyOfRange(plain, 4, 4 + len);
        log.add(String.format("cmd %02X", code));
        switch (code) {
            case 0x31: { // lock operation: [1] lock / [0, duration] unlock; a duration above 160 is a one touch
                locked = d[0] == 1 ? 1 : 0;
                // reported to the app here, so not kept in the stored events as well
                int type = locked == 1 ? EVENT_LOCKED_BY_REMOTE_BLE
                        : (d[1] & 0xff) > 160 ? EVENT_ONE_TOUCH : EVENT_UNLOCKED_BY_REMOTE_BLE;
                report(0x32, seq, new byte[]{0, (byte) locked, (byte) doorClosed, (byte) battery,
                        (byte) (type >> 8), (byte) type, 0});
                break;
            }
            case 0x1B: { // user code get [slot], 0 = master
                int slot = d[0] & 0xff;
                String pin = slot == 0 ? masterPin : slot <= SLOTS ? pins[slot] : null;
                byte[] p = pin == null ? new byte[0] : bytes(pin);
                report(0x1D, seq, concat(new byte[]{(byte) (pin == null ? 1 : 0), 0, (byte) slot, (byte) p.length}, p));
                break;
            }
            case 0x1C: { // user code set/clear [action, slot, len, pin, info]
                int slot = d[1] & 0xff;
                boolean ok = true;
                if (d[0] == 1) {
                    String pin = new String(d, 3, d[2] & 0xff, StandardCharsets.US_ASCII);
                    if (slot == 0) {
                        masterPin = pin;
                    } else if (slot <= SLOTS && !pin.equals(masterPin) && !Arrays.asList(pins).contains(pin)) {
                        pins[slot] = pin;
                    } else {
                        ok = false;
                    }
                } else {
                    clear(pins, slot);
                }
                report(0x1D, seq, new byte[]{(byte) (ok ? 0 : 1), d[0], (byte) slot, 0});
                break;
            }
            case 0x13: { // user card set/clear [action, slot, card]
                int slot = d[1] & 0xff;
                if (d[0] == 1 && slot >= 1 && slot <= SLOTS) {
                    cards[slot] = new String(d, 2, d.length - 2, StandardCharsets.US_ASCII);
                } else {
                    clear(cards, slot);
                }
                report(0x14, seq, new byte[]{0, d[0], (byte) slot});
                break;
            }
            case 0x19: { // card read at the lock [slot]: ready, then the card
                int slot = d[0] & 0xff;
                report(0x1A, seq, new byte[]{0, (byte) slot, 0});
                byte[] card = new byte[4];
                random.nextBytes(card);
                cards[slot] = String.format("%08X", ByteBuffer.wrap(card).getInt());
                report(0x1A, seq, concat(new byte[]{0, (byte) slot, 1}, bytes(cards[slot])));
                break;
            }
            case 0x15: { // fingerprint enrol/clear [action, slot]
                int slot = d[1] & 0xff;
                if (d[0] == 1) {
                    for (int s = 0; s <= 3; s++) { // four touches: started, steps 1-3
                        report(0x16, seq, new byte[]{0, 1, (byte) slot, (byte) s, 4});
                    }
                    bios[slot] = true;
                    report(0x16, seq, new byte[]{0, 1, (byte) slot, 48, 4});
                } else {
                    if (slot == 255) {
                        Arrays.fill(bios, false);
                    } else if (slot <= SLOTS) {
                        bios[slot] = false;
                    }
                    report(0x16, seq, new byte[]{0, 2, (byte) slot, 32, 0});
                }
                break;
            }
            case 0x17: { // slot usage
                byte[] out = new byte[1 + 3 * 13];
                for (int slot = 1; slot <= SLOTS; slot++) {
                    int bit = 7 - (slot - 1) % 8;
                    int at = 1 + (slot - 1) / 8;
                    if (pins[slot] != null) out[at] |= 1 << bit;
                    if (cards[slot] != null) out[13 + at] |= 1 << bit;
                    if (bios[slot]) out[26 + at] |= 1 << bit;
                }
                report(0x18, seq, out);
                break;
            }
            case 0x41: // lock setup get [0] / set [1, control, autoLock, delay, remocon]
                if (d[0] == 1) {
                    control = d[1];
                    autoLock = d[2];
                    relockDelay = d[3];
                    remocon = d[4];
                }
                report(0x42, seq, new byte[]{0, (byte) control, (byte) autoLock, (byte) relockDelay, (byte) remocon});
                break;
            case 0xF3: { // master code confirm [len, pin]
                String pin = new String(d, 1, d[0] & 0xff, StandardCharsets.US_ASCII);
                report(0xF4, seq, new byte[]{(byte) (pin.equals(masterPin) ? 0 : 1)});
                break;
            }
            case 0xA3: // factory reset
                factoryReset();
                report(0xA4, seq, new byte[]{0});
                break;
            case 0xE1:
                report(0xE2, seq, new byte[]{0, (byte) (events.size() >> 8), (byte) events.size()});
                break;
            case 0xE3: {
                for (Event e : new ArrayList<>(events)) {
                    report(0xE4, seq, ByteBuffer.allocate(8).put((byte) 0).putShort((short) e.type)
                            .put((byte) e.slot).putInt((int) e.time).array());
                }
                events.clear();
                break;
            }
            case 0xB5:
                baseTime = ByteBuffer.wrap(d).getLong();
                report(0xB5, seq, new byte[]{0});
                break;
            default:
                report(code + 1, seq, new byte[]{0});
                break;
        }
    }

    public final void factoryReset() {
        registered = false;
        lockKeys = null;
        registrationToken = null;
        eKey = null;
        masterPin = "1234";
        Arrays.fill(pins, null);
        Arrays.fill(cards, null);
        Arrays.fill(bios, false);
        events.clear();
        log.add("factory reset");
    }

    public final void clear(String[] slots, int slot) {
        if (slot == 255) {
            Arrays.fill(slots, null);
        } else if (slot <= SLOTS) {
            slots[slot] = null;
        }
    }

    public final void report(int code, int seq, byte[] data) throws Exception {
        byte[] frame = new byte[(4 + data.length + 15) / 16 * 16];
        Arrays.fill(frame, (byte) 0xff);
        frame[0] = (byte) code;
        frame[1] = (byte) data.length;
        frame[2] = (byte) (seq >> 8);
        frame[3] = (byte) seq;
        System.arraycopy(data, 0, frame, 4, data.length);
        notifyApp(aes(Cipher.ENCRYPT_MODE, frame));
    }

    // ---- crypto: P-256 ECDH, AES/CBC/NoPadding with the zero IV both sides use

    public static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        return g.generateKeyPair();
    }

    public static byte[] publicBytes(KeyPair keys) {
        ECPoint w = ((ECPublicKey) keys.getPublic()).getW();
        return concat(fixed32(w.getAffineX()), fixed32(w.getAffineY()));
    }

    public static byte[] fixed32(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, b.length);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    public static byte[] agree(KeyPair own, byte[] peer) throws Exception {
        AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
        params.init(new ECGenParameterSpec("secp256r1"));
        ECParameterSpec spec = params.getParameterSpec(ECParameterSpec.class);
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(peer, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(peer, 32, 64)));
        KeyAgreement ka = KeyAgreement.getInstance("ECDH");
        ka.init(own.getPrivate());
        ka.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, spec)), true);
        return ka.generateSecret();
    }

    public final byte[] aes(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(secret, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(data);
    }

    public static byte[] pad(byte[] data, int block, byte fill) {
        byte[] out = new byte[(data.length + block - 1) / block * block];
        Arrays.fill(out, fill);
        System.arraycopy(data, 0, out, 0, data.length);
        return out;
    }

    public static byte[] stripFf(byte[] data) {
        int end = data.length;
        while (end > 0 && data[end - 1] == (byte) 0xff) {
            end--;
        }
        return Arrays.copyOf(data, end);
    }

    public static boolean allFf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] != (byte) 0xff) {
                return false;
            }
        }
        return true;
    }

    public static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
