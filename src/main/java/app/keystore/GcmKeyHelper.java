/*
 * Encrypts and decrypts strings with an AES key that lives in the Android keystore under the alias
 * taken from PreferenceCipher. It uses AES/GCM with a 128-bit tag. createKey must run first: it
 * loads the keystore into the shared static field that getKey reads, generates the key if it is
 * absent, and sets the static 12-byte iv, either freshly generated and saved to shared preferences
 * or read back from them. encrypt prefixes every output with its own random nonce, and decrypt
 * tries that layout before falling back to the stored iv. Both return an empty string on any
 * failure.
 */
package app.keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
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

public class GcmKeyHelper {
    public static final String providerName = "AndroidKeyStore";
    public static final String transformation = "AES/GCM/NoPadding";
    /**
     * Stays null until createKey runs, so encrypt or decrypt called earlier fail inside their try
     * blocks and return "".
     */
    public static KeyStore keyStore;
    /**
     * Twelve bytes is the nonce length used by every GCM call here; the random fills below
     * overwrite this array in place.
     */
    public static byte[] iv = new byte[12];

    /**
     * Reuses the iv persisted under "fixedIv" in the shared preferences file; only when none is
     * stored does it create and persist a new one.
     */
    public static void loadOrCreateIv(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
        String ivString = prefs.getString("fixedIv", null);
        if (ivString != null) {
            iv = Base64.decode(ivString, Base64.DEFAULT);
        } else {
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);
            String encodedIv = Base64.encodeToString(iv, Base64.DEFAULT);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("fixedIv", encodedIv);
            editor.apply();
            editor.commit();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void createKey(Context context) throws KeyStoreException, IOException,
            NoSuchAlgorithmException, CertificateException, NoSuchProviderException,
            InvalidAlgorithmParameterException {

        keyStore = KeyStore.getInstance(providerName);
        keyStore.load(null);

        // A newly generated key always gets a newly saved iv, while an existing key reuses the
        // stored iv or creates one if it has been cleared.
        if (!keyStore.containsAlias(PreferenceCipher.keyAlias)) {

            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, providerName);
            // GCM
            keyGenerator.init(new KeyGenParameterSpec.Builder(PreferenceCipher.keyAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build());

            keyGenerator.generateKey();

            // generate new iv
            saveNewIv(context);
        } else {
            loadOrCreateIv(context);
        }
    }

    public static String decrypt(String textToDecrypt) {
        try {
            byte[] data = Base64.decode(textToDecrypt, Base64.DEFAULT);
            // 12 nonce bytes plus a 16-byte tag is the smallest prefixed value; for example,
            // encrypting "hi" yields 12 + 2 + 16 = 30 bytes.
            if (data.length >= 12 + 16) {
                try {
                    Cipher nonceCipher = Cipher.getInstance(transformation);
                    // The first 12 bytes of data become the nonce, and doFinal over the remainder
                    // checks the tag, so a buffer without a prefix throws here.
                    nonceCipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, data, 0, 12));
                    byte[] decodedBytes = nonceCipher.doFinal(data, 12, data.length - 12);
                    return new String(decodedBytes);
                } catch (GeneralSecurityException e) {
                    // value was written without its own nonce; use the stored iv
                }
            }
            // Reached when the buffer is shorter than 28 bytes or the prefixed attempt failed; the
            // whole buffer is treated as ciphertext under the shared iv.
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(128, iv));
            byte[] decodedBytes = cipher.doFinal(data);
            return new String(decodedBytes);
        } catch (Exception e) {
            // Bad Base64, a missing key or a tag mismatch all end here, which a caller cannot tell
            // apart from an empty plaintext.
            return "";
        }
    }

    public static String encrypt(String textToEncrypt) {
        try {
            byte[] nonce = new byte[12];
            // A fresh nonce on each call means that encrypting the same text twice gives different
            // outputs, and decrypt reads the nonce back from the first 12 bytes.
            new SecureRandom().nextBytes(nonce);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(128, nonce));
            byte[] encodedBytes = cipher.doFinal(textToEncrypt.getBytes(StandardCharsets.UTF_8));
            // Output layout is nonce, then ciphertext with the tag appended by doFinal, and the
            // whole thing is Base64-encoded.
            byte[] output = new byte[nonce.length + encodedBytes.length];
            System.arraycopy(nonce, 0, output, 0, nonce.length);
            System.arraycopy(encodedBytes, 0, output, nonce.length, encodedBytes.length);
            return Base64.encodeToString(output, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    public static Key getKey() throws Exception {
        // Keystore entries are read without a password; the call returns null if the alias does
        // not exist.
        return keyStore.getKey(PreferenceCipher.keyAlias, null);
    }

    /**
     * Unconditionally replaces the in-memory iv and the persisted one; createKey calls it only
     * right after generating a new key.
     */
    public static void saveNewIv(Context context) {
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        String encodedIv = Base64.encodeToString(iv, Base64.DEFAULT);

        SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fixedIv", encodedIv);
        editor.apply();
        editor.commit();
    }
}
