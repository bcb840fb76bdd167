/*
 * Manages a 16-byte AES key saved in preferences in RSA-wrapped form, with the RSA pair kept in
 * the Android keystore under the caller's alias. When the pair is missing, ensureKey creates it
 * and then stores a newly wrapped key through resetKey; when the pair exists, it stores one only
 * if none is saved. getAesKey unwraps the saved key with the private key once and caches it in the
 * static cachedKey, and encryptAes and decryptAes use it with AES/ECB/PKCS5Padding. If RSA fails,
 * encryptRsa and decryptRsa pass bytes through as plain Base64, so the saved value may hold the
 * key bytes without RSA wrapping.
 */
package keystore;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Keeps a random AES key in shared preferences, wrapped with an RSA key pair
 * held in the AndroidKeyStore.
 */
public class RsaKeyHelper {
    public static final String tag = "KeyStoreHelper";

    //RSA Keys
    public static final String keyAlias = "theEvsaTo.com";

    //unwrapped AES key, cached in memory
    public static byte[] cachedKey;

    //formats the bytes as an uppercase hex string
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // String.format renders negative bytes unsigned, so {0x0A, (byte) 0xFF} gives "0AFF".
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }

    //generate key pairs for rsa mode and store key for future.
    //key re-generation is not performed
    public static void ensureKey(Context context, String keyName) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // When the pair is missing on a device below API 19, neither branch runs and nothing is
        // stored.
        if (!hasKey(keyName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                generateMarshmallowKeyPair(keyName);
                // Any key saved earlier was wrapped with a previous pair that the new private key
                // cannot open, so a fresh key replaces it.
                resetKey(context, keyName);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                generateLegacyKeyPair(context, keyName);
                resetKey(context, keyName);
            }
        } else {
            //private key already exist
            storeWrappedKey(context, keyName);
        }
    }

    //RSA key pair generation with KeyPairGeneratorSpec, for api levels 19 to 22
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void generateLegacyKeyPair(Context context, String keyName) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The self-signed certificate is valid from now until 30 years ahead.
        end.add(Calendar.YEAR, 30);

        // The subject is CN= plus the alias, and the serial number comes from the absolute value
        // of the alias's hashCode.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(keyName)
                .setSubject(new X500Principal("CN=" + keyName))
                .setSerialNumber(BigInteger.valueOf(Math.abs(keyName.hashCode())))
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator kpg = KeyPairGenerator.getInstance(RsaConstants.rsaAlgorithm, RsaConstants.keyStoreProvider);
        kpg.initialize(spec);
        // The pair is kept in the keystore under the alias, so the returned pair is not needed.
        kpg.generateKeyPair();
    }

    //RSA-2048 key pair generation with KeyGenParameterSpec, for api level 23 and above
    @TargetApi(Build.VERSION_CODES.M)
    public static void generateMarshmallowKeyPair(String keyName) {
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, RsaConstants.keyStoreProvider);
            // 2048-bit modulus with public exponent F4 (65537); PKCS1 padding matches the cipher
            // built by createRsaCipher.
            kpg.initialize(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(false)
                    .build());
            kpg.generateKeyPair();
        } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            // Checked generation failures escape as RuntimeException, not as the exceptions
            // ensureKey declares.
            throw new RuntimeException(e);
        }
    }

    //AES decryption with the key returned by getAesKey
    public static String decryptAes(Context context, String alias, String input) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is whatever getAesKey returns; SecretKeySpec rejects an empty array, which
            // ends in the RuntimeException below.
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getAesKey(context, alias), "AES"));
            return new String(c.doFinal(Base64.decode(input, 0)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //called from getAesKey to unwrap the stored AES key; returns the decoded input if RSA fails
    public static byte[] decryptRsa(String alias, String input) {
        try {
            // getPrivateKeyEntry returns null when the entry is missing, so this throws and the
            // catch returns the decoded input.
            PrivateKey key = getPrivateKeyEntry(alias).getPrivateKey();
            Cipher c = createRsaCipher();
            c.init(Cipher.DECRYPT_MODE, key);
            return c.doFinal(Base64.decode(input, 0));
        } catch (Exception e) {
            // Bytes stored by encryptRsa's fallback come back unchanged here whenever RSA
            // decryption of them fails.
            return Base64.decode(input, 0);
        }
    }

    //AES encryption with the key returned by getAesKey
    public static String encryptAes(Context context, String keyName, String input) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getAesKey(context, keyName), "AES"));
            // Base64.DEFAULT inserts line breaks in long output; decryptAes decodes with flags 0,
            // which is the same DEFAULT and accepts them.
            return Base64.encodeToString(c.doFinal(input.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //RSA encryption with the public key; returns the plain input in Base64 if RSA fails
    public static String encryptRsa(String alias, byte[] input) {
        try {
            // The public key comes from the certificate stored with the private key entry; a
            // 16-byte input fits within one PKCS1 block.
            PublicKey key = getPrivateKeyEntry(alias).getCertificate().getPublicKey();
            Cipher c = createRsaCipher();
            c.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(c.doFinal(input), Base64.DEFAULT);
        } catch (Exception e) {
            return Base64.encodeToString(input, Base64.DEFAULT);
        }
    }

    //if no key is stored yet, wrap a new random 16 byte key with RSA and store it in preferences
    public static void storeWrappedKey(Context context, String alias) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
        // Same file and entry name that getAesKey and resetKey use.
        String encryptedKeyB64 = sharedPrefs.getString("thekeyweKeyApi", null);

        if (encryptedKeyB64 == null) {
            // A random UUID without dashes is 32 hex digits, which hexToBytes turns into 16 bytes,
            // an AES-128 key.
            String randomKey = UUID.randomUUID().toString().replace("-", "");
            byte[] inputKey = hexToBytes(randomKey);
            encryptedKeyB64 = encryptRsa(alias, inputKey);

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("thekeyweKeyApi", encryptedKeyB64);
            editor.apply();
            // Unlike resetKey, this does not clear cachedKey; a value cached before this point
            // stays in use until resetKey runs.
            editor.commit();
        }
    }

    public static Cipher createRsaCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        // Builds "RSA/NONE/PKCS1Padding" from RsaConstants.
        return Cipher.getInstance(String.format("%s/%s/%s", RsaConstants.rsaAlgorithm, RsaConstants.noneMode, RsaConstants.pkcs1Padding));
    }

    public static byte[] getAesKey(Context context, String alias) {
        //unwrap the stored key once and cache it
        if (cachedKey == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
            String encKeyString = sharedPrefs.getString("thekeyweKeyApi", "");
            // With nothing saved, the empty string is passed on; if RSA fails on it, decryptRsa's
            // fallback yields an empty array, which is cached. The cache ignores alias: once set,
            // every alias gets the same bytes until resetKey clears it.
            cachedKey = decryptRsa(alias, encKeyString);
        }
        return cachedKey;
    }

    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance(RsaConstants.keyStoreProvider);
            // AndroidKeyStore must be loaded with null before entries can be read.
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            if (entry == null) {
                return null;
            }
            if (!(entry instanceof KeyStore.PrivateKeyEntry)) {
                // A secret-key entry under the same alias also yields null rather than a cast
                // failure.
                return null;
            }
            return (KeyStore.PrivateKeyEntry) entry;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            // Odd-length input gets a leading zero: "ABC" becomes "0ABC" and then {0x0A, (byte)
            // 0xBC}.
            hex = "0" + hex;
        }
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int index = i * 2;
            // Non-hex characters make parseInt throw NumberFormatException, which the callers here
            // do not catch.
            bytes[i] = (byte) Integer.parseInt(hex.substring(index, index + 2), 16);
        }
        return bytes;
    }

    public interface RsaConstants {
        /**
         * createRsaCipher joins the last three constants as algorithm/mode/padding; the provider
         * name matches the one in KeystoreAesCipher.
         */
        String keyStoreProvider = "AndroidKeyStore";

        String rsaAlgorithm = "RSA";

        String pkcs1Padding = "PKCS1Padding";

        String noneMode = "NONE";
    }

    //clears the cached key and stores a new RSA-wrapped random key
    public static void resetKey(Context context, String keyName) {
        // Cleared first so the next getAesKey unwraps the key written below instead of returning
        // the old one.
        cachedKey = null;
        SharedPreferences sharedPrefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);

        String randomKey = UUID.randomUUID().toString().replace("-", "");
        byte[] inputKey = hexToBytes(randomKey);
        String encryptedKeyB64 = encryptRsa(keyName, inputKey);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("thekeyweKeyApi", encryptedKeyB64);
        editor.apply();
        editor.commit();
    }

    //check if private key entry exist in the keystore
    public static boolean hasKey(String keyName) {
        // Keystore aliases are checked only from API 19; below that, the pair always counts as
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                KeyStore mKeyStore = KeyStore.getInstance(RsaConstants.keyStoreProvider);
                mKeyStore.load(null);
                return mKeyStore.containsAlias(keyName);
            } catch (Exception ex) {
                // Any keystore error reads as missing, so ensureKey generates a new pair and
                // resets the saved key.
                return false;
            }
        } else {
            return false;
        }
    }
}
