/*
 * Encrypts strings with AES-GCM under a key held in the Android keystore under
 * CryptoFacade.keyAlias. initKey must run first: it loads the shared static keyStore, creates the
 * key if it is missing, and fills the shared static iv (freshly generated for a new key, otherwise
 * loaded from preferences). encrypt writes a random 12-byte nonce followed by the ciphertext and
 * 16-byte tag, all Base64. decrypt tries that layout first, then falls back to the stored iv
 * applied to the whole payload. A failure in either direction returns an empty string.
 */
package keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

public class KeystoreAesCipher {

    public static final String keyStoreProvider = "AndroidKeyStore";
    public static final String transformation = "AES/GCM/NoPadding";
    public static KeyStore keyStore;
    /**
     * Only the fallback path of decrypt reads this; generateIv fills it in place and loadIv
     * replaces the array.
     */
    public static byte[] iv = new byte[12];

    public static void loadIv(Context context) {
        final SharedPreferences sharedPrefs = context.getSharedPreferences("thekeyweKeyComm", Context.MODE_PRIVATE);
        final String fixedIvString = sharedPrefs.getString("fixedIv", null);

        if (fixedIvString != null) {
            iv = Base64.decode(fixedIvString, Base64.DEFAULT);
        } else {
            generateIv(context);
        }
    }

    @TargetApi(23)
    public static void initKey(Context context) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, NoSuchProviderException, InvalidAlgorithmParameterException {
        keyStore = KeyStore.getInstance(keyStoreProvider);
        // The keystore must be loaded, with a null parameter for this provider, before
        // containsAlias or getKey can be used.
        keyStore.load(null);

        if (!keyStore.containsAlias(CryptoFacade.keyAlias)) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider);
            // Randomized encryption is turned off so encrypt may pass its own nonce; otherwise the
            // keystore rejects caller-chosen IVs.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
                    CryptoFacade.keyAlias,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build();
            generator.init(spec);
            generator.generateKey();
            // Data from an earlier key cannot be read with a new one, so the IV is replaced as
            // well.
            generateIv(context);
        } else {
            loadIv(context);
        }
    }

    public static String decrypt(String encryptedData) {
        try {
            byte[] decodeData = Base64.decode(encryptedData, Base64.DEFAULT);
            Key key = getKey();
            // 28 bytes is a 12-byte nonce plus the 16-byte tag, the size of an encrypted empty
            // string; shorter input can only be in the older layout.
            if (decodeData.length >= 12 + 16) {
                try {
                    //data written by encrypt starts with its own 12 byte nonce
                    Cipher cipher = Cipher.getInstance(transformation);
                    cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, decodeData, 0, 12));
                    byte[] decryptedData = cipher.doFinal(decodeData, 12, decodeData.length - 12);
                    return new String(decryptedData);
                } catch (Exception e) {
                    //older data was encrypted with the iv kept in preferences
                }
            }
            Cipher cipher = Cipher.getInstance(transformation);
            // Reached when the nonce layout fails its tag check or the input is shorter than 28
            // bytes.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] decryptedData = cipher.doFinal(decodeData);
            return new String(decryptedData);
        } catch (Exception e) {

        }
        // Returned for any failure, including a null keyStore before initKey or a tag mismatch in
        // both layouts.
        return "";
    }

    public static String encrypt(String data) {
        try {
            byte[] nonce = new byte[12];
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, nonce));
            byte[] encryptedData = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // For "abc", the 3 plaintext bytes plus the 16-byte tag give 19, and the nonce brings
            // it to 31 bytes before Base64.
            byte[] output = new byte[nonce.length + encryptedData.length];
            System.arraycopy(nonce, 0, output, 0, nonce.length);
            System.arraycopy(encryptedData, 0, output, nonce.length, encryptedData.length);
            return Base64.encodeToString(output, Base64.DEFAULT);
        } catch (Exception e) {

        }
        return "";
    }

    public static Key getKey() throws Exception {
        // Throws NullPointerException when initKey has not set keyStore; both callers catch it.
        Key key = keyStore.getKey(CryptoFacade.keyAlias, null);
        return key;
    }

    //generates a new random IV and stores it in preferences
    public static void generateIv(Context context) {
        final SharedPreferences sharedPrefs = context.getSharedPreferences("thekeyweKeyComm", Context.MODE_PRIVATE);
        SecureRandom random = new SecureRandom();
        // Fills the current array in place, so it keeps the length it already has, 12 unless
        // loadIv replaced it.
        random.nextBytes(iv);
        final String fixedIvString = Base64.encodeToString(iv, Base64.DEFAULT);
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("fixedIv", fixedIvString);
        editor.apply();
        editor.commit();
    }
}
