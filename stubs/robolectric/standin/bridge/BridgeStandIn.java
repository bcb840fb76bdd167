// Stand-in for the Wi-Fi bridge ("GTDLKBRD...") under Robolectric's Bluetooth shadows: it
// advertises through ShadowBluetoothLeScanner, accepts the app's GATT connection (the connection
// interceptor of ShadowBluetoothDevice, ShadowBluetoothGatt's services and callback) and answers
// the provisioning frames of selsaria.SelsariaClient: key exchange, Wi-Fi configuration (it joins
// a network only with that network's password), status, version and custom data. Not a real
// bridge; its remote commands go through the stand-in server.
package standin.bridge;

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
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import app.ble.SelsariaUuids;
import selsaria.SelsariaClient;

public class BridgeStandIn {
    /** Result byte of a status report: joined, network not seen, wrong password. */
    public static final int JOINED = 0;
    public static final int NO_NETWORK = 1;
    public static final int WRONG_PASSWORD = 2;

    public final String mac;
    public final String name;
    public final BluetoothDevice device;
    public final SecureRandom random = new SecureRandom();
    public final Handler main = new Handler(Looper.getMainLooper());

    /** Networks the bridge can see: SSID -> password ("" for an open one). */
    public final Map<String, String> networks = new LinkedHashMap<>();
    public int opMode;
    public String joinedSsid = "";
    public int lastResult = NO_NETWORK;
    public int versionMajor = 1;
    public int versionMinor = 4;
    public final List<String> log = new CopyOnWriteArrayList<>();

    // link state
    public BluetoothGatt gatt;
    public BluetoothGattCallback app;
    public BluetoothGattCharacteristic notifyChar;
    public final ByteArrayOutputStream inbox = new ByteArrayOutputStream();
    public byte[] aesKey;
    public int sequence;

    public BridgeStandIn(String mac) {
        this.mac = mac;
        this.name = "GTDLKBRD_" + mac.replace(":", "").substring(6);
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

    /** A network in the bridge's reach. */
    public BridgeStandIn addNetwork(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /** Puts the bridge's advertisement (its name) where the next scan finds it. */
    public void advertise(int rssi) {
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer adv = ByteBuffer.allocate(3 + 2 + nameBytes.length);
        adv.put(new byte[]{2, 1, 6});
        adv.put((byte) (1 + nameBytes.length)).put((byte) 0x09).put(nameBytes);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv.array()), rssi, android.os.SystemClock.elapsedRealtimeNanos()); // stamped as the BLE stack does
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
    }

    // ---- GATT peripheral side

    public final void accept(BluetoothGatt newGatt) {
        BluetoothGattService service = new BluetoothGattService(SelsariaUuids.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(SelsariaUuids.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(SelsariaUuids.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(SelsariaUuids.CCCD_UUID,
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
            inbox.reset();
            aesKey = null;
        }
        shadow.setGattCallback(new Link(app));
        // The bridge takes the connection a moment after connectGatt returns.
        main.post(newGatt::connect);
        log.add("connected");
    }

    /** Passes every GATT event to the app; the app's writes reach the bridge after their write result. */
    public final class Link extends BluetoothGattCallback {
        /**
         * Callbacks not overridden below, such as onCharacteristicRead or onReadRemoteRssi, fall
         * to BluetoothGattCallback's empty defaults, so the app never receives them, unlike a
         * direct Android connection.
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
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            app.onCharacteristicWrite(g, characteristic, status);
            main.post(() -> {
                try {
                    onFrame(value);
                } catch (Exception e) {
                    log.add("error " + e);
                    e.printStackTrace();
                }
            });
        }
    }

    // ---- provisioning frames

    public final synchronized void onFrame(byte[] frame) throws Exception {
        int type = frame[0] & 0xff;
        int flags = frame[2] & 0xff;
        inbox.write(frame, SelsariaClient.HEADER_LENGTH, frame[3] & 0xff);
        if ((flags & SelsariaClient.FLAG_MORE) != 0) {
            return;
        }
        byte[] data = inbox.toByteArray();
        inbox.reset();
        if ((flags & SelsariaClient.FLAG_ENCRYPTED) != 0) {
            data = crypt(Cipher.DECRYPT_MODE, data);
        }
        switch (type) {
            case SelsariaClient.TYPE_NEGOTIATE:
                negotiate(data);
                break;
            case SelsariaClient.TYPE_CONFIGURE:
                configure(data);
                reply(SelsariaClient.TYPE_STATUS, status());
                break;
            case SelsariaClient.TYPE_GET_STATUS:
                reply(SelsariaClient.TYPE_STATUS, status());
                break;
            case SelsariaClient.TYPE_GET_VERSION:
                reply(SelsariaClient.TYPE_VERSION, new byte[]{(byte) versionMajor, (byte) versionMinor});
                break;
            case SelsariaClient.TYPE_CUSTOM_DATA:
                log.add("custom " + new String(data, StandardCharsets.UTF_8));
                reply(SelsariaClient.TYPE_CUSTOM_REPLY, name.getBytes(StandardCharsets.UTF_8));
                break;
            default:
                reply(SelsariaClient.TYPE_ERROR, new byte[]{1});
        }
    }

    /** The app's public key in, the bridge's out; both sides then hold the same AES key. */
    public final void negotiate(byte[] appKey) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair keys = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keys.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(appKey)), true);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
        aesKey = null;
        reply(SelsariaClient.TYPE_NEGOTIATE_REPLY, keys.getPublic().getEncoded());
        aesKey = Arrays.copyOf(digest, 16);
        log.add("secured");
    }

    /** Reads the fields and joins the network when it is in reach and the password matches. */
    public final void configure(byte[] body) {
        String ssid = null;
        String password = "";
        for (int i = 0; i + 1 < body.length; ) {
            int tag = body[i];
            int len = body[i + 1] & 0xff;
            byte[] value = Arrays.copyOfRange(body, i + 2, i + 2 + len);
            if (tag == SelsariaClient.FIELD_OP_MODE) {
                opMode = value[0];
            } else if (tag == SelsariaClient.FIELD_STA_SSID) {
                ssid = new String(value, StandardCharsets.UTF_8);
            } else if (tag == SelsariaClient.FIELD_STA_PASSWORD) {
                password = new String(value, StandardCharsets.UTF_8);
            }
            i += 2 + len;
        }
        if (ssid == null || !networks.containsKey(ssid)) {
            lastResult = NO_NETWORK;
            joinedSsid = "";
        } else if (!networks.get(ssid).equals(password)) {
            lastResult = WRONG_PASSWORD;
            joinedSsid = "";
        } else {
            lastResult = JOINED;
            joinedSsid = ssid;
        }
        log.add("configure " + ssid + " -> " + lastResult);
    }

    public final byte[] status() {
        byte[] ssid = joinedSsid.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4 + ssid.length];
        out[0] = (byte) lastResult;
        out[1] = (byte) opMode;
        out[2] = (byte) (lastResult == JOINED ? 1 : 0);
        out[3] = (byte) ssid.length;
        System.arraycopy(ssid, 0, out, 4, ssid.length);
        return out;
    }

    /** Sends a message to the app in one frame (notifications carry up to the MTU). */
    public final void reply(int type, byte[] data) throws Exception {
        int flags = 0;
        if (aesKey != null) {
            data = crypt(Cipher.ENCRYPT_MODE, data);
            flags = SelsariaClient.FLAG_ENCRYPTED;
        }
        byte[] frame = new byte[SelsariaClient.HEADER_LENGTH + data.length];
        frame[0] = (byte) type;
        frame[1] = (byte) sequence++;
        frame[2] = (byte) flags;
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, SelsariaClient.HEADER_LENGTH, data.length);
        BluetoothGattCharacteristic ch = notifyChar;
        ch.setValue(frame);
        // The app's callback is invoked directly on the main looper, whether or not the app turned
        // notifications on through the CCCD. Android delivers notifications on its own Bluetooth
        // callback thread, and a BLE peripheral sends them only after the client enables them in
        // that descriptor.
        app.onCharacteristicChanged(gatt, ch);
    }

    public final byte[] crypt(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec key = new SecretKeySpec(aesKey, "AES");
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            cipher.init(mode, key, new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = new byte[16 + sealed.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return out;
        }
        cipher.init(mode, key, new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
