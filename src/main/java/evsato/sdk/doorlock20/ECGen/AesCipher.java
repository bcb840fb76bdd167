/*
 * Encrypts and decrypts byte arrays with AES in CBC mode and no padding. Both methods are static
 * and stateless, and each returns null when anything fails.
 */
package evsato.sdk.doorlock20.ECGen;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * One 16-byte IV that no code writes to, shared by both methods. CBC decryption only gives
     * correct plaintext when it uses the IV the encrypting side used.
     */
    private static final byte[] iv = new byte[16];

    /**
     * With NoPadding the data length must be a multiple of 16; for example, 20 bytes make
     * `doFinal` throw, and the method then returns null.
     */
    public static final String transformation = "AES/CBC/NoPadding";

    /**
     * `encKey` must be 16, 24 or 32 bytes. A bad key or bad length is caught and turned into a
     * null return.
     */
    public static byte[] decrypt(byte[] encKey, byte[] data) {
        try {
            SecretKey secureKey = new SecretKeySpec(encKey, "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secureKey, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
        }
        return null;
    }

    public static byte[] encrypt2(byte[] encKey, byte[] data) {
        try {
            SecretKey secureKey = new SecretKeySpec(encKey, "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secureKey, new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            new StringBuilder().append("encrypt() ").append(e.toString());
        }
        return null;
    }
}
