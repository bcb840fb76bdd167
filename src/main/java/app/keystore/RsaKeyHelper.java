/*
 * Protects strings with an AES key that is itself wrapped by an RSA key pair in the Android
 * keystore. init creates the RSA pair (with KeyGenParameterSpec on API 23+ or KeyPairGeneratorSpec
 * on 19–22) together with a new random AES key. It RSA-encrypts that AES key and stores it
 * Base64-encoded in shared preferences under "thekeyweKeyApi"; if the pair already exists, it
 * writes a wrapped key only when none is stored. getAesKey unwraps the stored key once and caches
 * it in a static field that rotateKey and storeWrappedKey reset. encryptAesWrapped and
 * decryptAesWrapped use that key with AES/ECB/PKCS5Padding and Base64, and rethrow any failure as
 * RuntimeException.
 */
package app.keystore;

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

public class RsaKeyHelper {

    public static final String alias = "theEvsaTo.com";

    public interface RsaConstants {
        String providerName = "AndroidKeyStore";
        String algorithm = "RSA";
        /**
         * Combined by getRsaCipher into "RSA/NONE/PKCS1Padding".
         */
        String cipherMode = "NONE";
        String padding = "PKCS1Padding";
    }

    /**
     * Unwrapped AES key bytes shared by all calls; null means getAesKey re-reads and unwraps the
     * stored value on its next call.
     */
    public static byte[] cachedAesKey;

    public static final String tag = "KeyStoreHelper";

    public static void init(Context context, String alias)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        // Below API 19 neither the RSA pair nor a wrapped AES key is created.
        if (!hasKeyAlias(alias)) {
            if (Build.VERSION.SDK_INT >= 23) {
                createRsaKey(alias);
                rotateKey(context, alias);
            } else if (Build.VERSION.SDK_INT >= 19) {
                createRsaKeyLegacy(context, alias);
                rotateKey(context, alias);
            }
        } else {
            // When the RSA pair exists, an already stored wrapped key is kept, so values encrypted
            // earlier stay readable.
            storeWrappedKey(context, alias);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void createRsaKeyLegacy(Context context, String alias)
            throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The self-signed certificate that KeyPairGeneratorSpec requires is valid from now until
        // 30 years ahead.
        end.add(Calendar.YEAR, 30);

        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.valueOf(Math.abs(alias.hashCode())))
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();

        KeyPairGenerator generator = KeyPairGenerator.getInstance(RsaConstants.algorithm,
                RsaConstants.providerName);
        generator.initialize(spec);
        generator.generateKeyPair();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void createRsaKey(String alias) {
        try {
            KeyPairGenerator generator =
                    KeyPairGenerator.getInstance(RsaConstants.algorithm,
                            RsaConstants.providerName);
            // 2048-bit modulus with public exponent 65537; the PKCS1 padding registered here must
            // match the one getRsaCipher requests, or the keystore refuses the operation.
            generator.initialize(new KeyGenParameterSpec.Builder(alias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setAlgorithmParameterSpec(
                            new RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(false)
                    .build());
            generator.generateKeyPair();
        } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            // Wraps the checked exceptions, so callers see only an unchecked failure from this
            // method.
            throw new RuntimeException(e);
        }
    }


    /**
     * Using the stored (encrypted) aes key, decrypt the text.
     * The AES key is encrypted using the RSA key stored in the AndroidKeyStore.
     */
    public static String decryptAesWrapped(Context context, String alias, String textToDecrypt) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The first call after a reset unwraps the key through RSA; later calls use the cache.
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getAesKey(context, alias), "AES"));
            byte[] result = c.doFinal(Base64.decode(textToDecrypt, Base64.DEFAULT));
            return new String(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Decrypt the [key] using the stored RSA Key in the AndroidKeyStore
     */

    public static byte[] rsaDecrypt(String alias, String key) {
        try {
            // getPrivateKeyEntry returns null when the alias is missing, and the resulting
            // NullPointerException lands in the catch below.
            PrivateKey privateKey = getPrivateKeyEntry(alias).getPrivateKey();
            Cipher cipher = getRsaCipher();
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(Base64.decode(key, Base64.DEFAULT));
        } catch (Exception e) {
            return Base64.decode(key, Base64.DEFAULT);
        }
    }

    /**
     * Encrypt the plainText by the stored AES Key.
     */
    public static String encryptAesWrapped(Context context, String alias, String plainText) {
        try {

            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getAesKey(context, alias), "AES"));
            // Plaintext is encoded as UTF-8 before encryption, and the ciphertext is returned
            // Base64-encoded.
            byte[] result = c.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.DEFAULT);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Encrypt the [secret] by RSA key in AndroidKeyStore
     */
    public static String rsaEncrypt(String alias, byte[] secret) {
        try {
            PublicKey publicKey = getPrivateKeyEntry(alias).getCertificate().getPublicKey();
            Cipher cipher = getRsaCipher();
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] bytes = cipher.doFinal(secret);
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            return Base64.encodeToString(secret, Base64.DEFAULT);
        }
    }

    /**
     * Creates a wrapped key only when none is stored; an existing one is left untouched, along
     * with the cache.
     */
    public static void storeWrappedKey(Context context, String alias) {
        SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
        String aesEncryptionKey = prefs.getString("thekeyweKeyApi", null);

        // if it is already stored, we're ok.
        if (aesEncryptionKey != null) {
            return;
        }

        // generate a new key
        cachedAesKey = null;
        // A version-4 UUID without dashes is 32 hex digits, so hexToBytes turns it into 16 bytes,
        // an AES-128 key with 122 random bits.
        byte[] aesKeyBytes = hexToBytes(UUID.randomUUID().toString().replace("-",""));

        // encrypt it using the RSA key
        String encryptedBytes = rsaEncrypt(alias, aesKeyBytes);

        // and save it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("thekeyweKeyApi", encryptedBytes);
        editor.apply();
        editor.commit();
    }

    public static Cipher getRsaCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        // Built from RsaConstants on every call, so wrapping and unwrapping always use the same
        // transformation.
        return Cipher.getInstance(String.format("%s/%s/%s",
                RsaConstants.algorithm,
                RsaConstants.cipherMode,
                RsaConstants.padding));
    }

     /**
     * Get the AES wrapped in RSA key. Perform decryption
     */
    public static byte[] getAesKey(Context context, String alias) {
        // With nothing stored, the empty default is passed on to rsaDecrypt.
        if (cachedAesKey == null) {
            SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
            cachedAesKey = rsaDecrypt(alias, prefs.getString("thekeyweKeyApi", ""));
        }

        return cachedAesKey;
    }

    /**
     * Writes two uppercase hex digits per byte; %02X formats a Byte as unsigned, so {0x0A, (byte)
     * 0xFF} becomes "0AFF".
     */
    public static String toHex(byte array[]) {
        StringBuilder sb = new StringBuilder();
        final int arrayLen = array.length;
        for (int i = 0; i < arrayLen; i++) {
            sb.append(String.format("%02X", array[i]));
        }
        return sb.toString();
    }

    public static KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        try {
            final KeyStore keyStore = KeyStore.getInstance(RsaConstants.providerName);
            keyStore.load(null);
            // Keystore entries need no protection parameter; a missing alias, an entry that is not
            // a private key, or any exception all yield null.
            final KeyStore.Entry keyEntry = keyStore.getEntry(alias, null);

            if (keyEntry == null) {
                return null;
            }

            if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
                return null;
            }

            return (KeyStore.PrivateKeyEntry) keyEntry;
        } catch (final Exception e) {
            return null;
        }
    }

    public static byte[] hexToBytes(String hex) {
        // An odd-length string is left-padded with one "0", so "ABC" becomes "0ABC" and then
        // {0x0A, (byte) 0xBC}; any non-hex pair makes parseInt throw NumberFormatException.
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }


        final int arrayLength = hex.length() / 2;

        byte[] array = new byte[arrayLength];

        for (int i = 0; i < array.length; i++) {
            final int charPos = i * 2;
            // parseInt("FF", 16) gives 255, which the byte cast turns into -1; values above 127
            // wrap the same way.
            array[i] = (byte) Integer.parseInt(hex.substring(charPos, charPos + 2), 16);
        }
        return array;
    }

    /**
     * Unlike storeWrappedKey, this overwrites any stored wrapped key, so values encrypted under
     * the previous AES key no longer decrypt with decryptAesWrapped.
     */
    public static void rotateKey(Context context, String alias) {
        // Clearing the cache makes the next getAesKey unwrap the newly stored key rather than keep
        // using the old one.
        cachedAesKey = null;
        SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);

        // generate a new key
        byte[] aesKeyBytes = hexToBytes(UUID.randomUUID().toString().replace("-", ""));

        // encrypt it using the RSA key
        String encryptedBytes = rsaEncrypt(alias, aesKeyBytes);

        // and save it.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("thekeyweKeyApi", encryptedBytes);
        editor.apply();
        editor.commit();
    }

    public static boolean hasKeyAlias(String alias) {
        // Below KitKat, or on any keystore error, this reports false, which sends init down its
        // key-creation branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                return keyStore.containsAlias(alias);
            } catch (final Exception e) {
                return false;
            }
        }
        return false;
    }
}
