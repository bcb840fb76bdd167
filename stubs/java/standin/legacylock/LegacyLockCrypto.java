// Stand-in: the key scheme, handshake checks and frame cipher of the legacy locks' native library
// (evsato-sdk-doorlock-lib), in plain Java. The stand-in server issues keys with it, the native
// stand-in (ShadowDeviceInfo) and the stand-in lock (LegacyLockDevice) speak through it.
package standin.legacylock;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Handshake: the app writes appRandom A (16 bytes, from keyset1); the lock notifies
 * H = MAC(6) || lockRandom R(16), which the app posts to keyset2; the server answers with
 * {@link #issueKeys}: key1 = MAC hex (id), key2 = session key, key3 = check secret, key4 = ekey
 * (all hex). The lock notifies check1, the app writes check1Res, the lock notifies check2.
 * After that every frame is IV(16) || AES-128/CBC/PKCS5(key2, plaintext); a request's plaintext is
 * [EDoorCommand value][payload], a reply's is the response table DoorLockBleConnection parses.
 */
public final class LegacyLockCrypto {
    public static final int RANDOM_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    private LegacyLockCrypto() {
    }

    /** A fresh app random for keyset1, Base64 (the app Base64-decodes it before writing it). */
    public static String newAppRandom() {
        return Base64.getEncoder().encodeToString(random(RANDOM_LENGTH));
    }

    public static byte[] random(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** The factory secret of a lock, known to the server by the lock's MAC ("AA:BB:.." or "AABB.."). */
    public static byte[] factorySecret(String mac) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(
                    ("evsato-legacy-lock:" + mac.replace(":", "").toUpperCase()).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** keyset2: the four keys for appRandom and the lock's handshake data (MAC || lockRandom). */
    public static String[] issueKeys(byte[] appRandom, byte[] handshakeData) {
        byte[] mac = Arrays.copyOfRange(handshakeData, 0, 6);
        byte[] lockRandom = Arrays.copyOfRange(handshakeData, 6, handshakeData.length);
        return keysFor(factorySecret(hex(mac)), mac, appRandom, lockRandom);
    }

    public static String[] keysFor(byte[] secret, byte[] mac, byte[] appRandom, byte[] lockRandom) {
        return new String[]{hex(mac), hex(derive(secret, "KEY", appRandom, lockRandom)),
                hex(derive(secret, "SECRET", appRandom, lockRandom)), hex(derive(secret, "EKEY"))};
    }

    /** check1 (lock), check1Res (app) and check2 (lock) from the check secret (key3). */
    public static byte[] check(String checkSecret, String step) {
        return derive(unhex(checkSecret), step);
    }

    public static byte[] encrypt(String sessionKey, byte[] plain) {
        byte[] iv = random(16);
        byte[] body = crypt(Cipher.ENCRYPT_MODE, sessionKey, iv, plain);
        byte[] frame = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, frame, 16, body.length);
        return frame;
    }

    /** Returns null for a frame that does not decrypt under this key. */
    public static byte[] decrypt(String sessionKey, byte[] frame) {
        if (sessionKey == null || frame == null || frame.length < 32) {
            return null;
        }
        try {
            return crypt(Cipher.DECRYPT_MODE, sessionKey, Arrays.copyOf(frame, 16), Arrays.copyOfRange(frame, 16, frame.length));
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private static byte[] crypt(int mode, String sessionKey, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(unhex(sessionKey), "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] derive(byte[] secret, String label, byte[]... parts) {
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(secret, "HmacSHA256"));
            hmac.update(label.getBytes(StandardCharsets.UTF_8));
            for (byte[] part : parts) {
                hmac.update(part);
            }
            return Arrays.copyOf(hmac.doFinal(), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
