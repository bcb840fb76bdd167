/*
 * Chooses between GcmKeyHelper and the RSA-wrapped AES helper, then routes encrypt and decrypt to
 * whichever was chosen. init must be called first: detectMode picks a mode from stored preferences
 * or the SDK level and persists it, then the chosen helper sets up its keys. The mode sits in a
 * static field; encrypt and decrypt send everything that is not GCM, including a still-null mode,
 * to the RSA helper.
 */
package app.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

public class PreferenceCipher {
    public static final String keyAlias = "theEvsaTo.com";

    /**
     * Null until detectMode runs.
     */
    public static CipherMode keyMode;


    public enum CipherMode {
        RSA,
        GCM,
    }

    /**
     * Putting null removes a preference, so the wrapped AES key, the mode marker and the iv are
     * dropped while keystore entries stay; the next init then chooses its mode by SDK level.
     */
    public static void clearStoredKeys(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("thekeyweKeyApi", null);
        editor.putString("helperKindType", null);
        editor.putString("fixedIv", null); // iv is stored here
        editor.apply();
        editor.commit();
    }

    // Setup keystore stuff
    public static void init(Context context) throws KeyStoreException, IOException,
            CertificateException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException {
        // Must run before the branch, since it sets keyMode.
        detectMode(context);
        if (keyMode == CipherMode.GCM) {
            GcmKeyHelper.createKey(context);
        } else if (keyMode == CipherMode.RSA) {
            RsaKeyHelper.init(context, keyAlias);
        }
    }


    // encrypt / decrypt based on mode setup in init()
    public static String encrypt(Context context, String textToEncrypt) {
        try {
            if (keyMode == CipherMode.GCM) {
                return GcmKeyHelper.encrypt(textToEncrypt);
            } else {
                return RsaKeyHelper.encryptAesWrapped(context, keyAlias, textToEncrypt);
            }
        } catch(Exception e) {
            e.printStackTrace();
            // GcmKeyHelper.encrypt never throws, so this catch only sees failures from the RSA
            // helper, which rethrows them as RuntimeException; the caller then gets its input back
            // unchanged.
            return textToEncrypt;
        }

    }

    public static String decrypt(Context context, String textToDecrypt) {
        try {
            if (keyMode == CipherMode.GCM) {
                return GcmKeyHelper.decrypt(textToDecrypt);
            } else {
                return RsaKeyHelper.decryptAesWrapped(context, keyAlias, textToDecrypt);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return textToDecrypt;
        }

    }

    // helpers
    public static void detectMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("thekeyweKeyApi", Context.MODE_PRIVATE);

        // check to see if we can detect the mode used for encryption.
        String aesKey = prefs.getString("thekeyweKeyApi", null);
        String helperType = prefs.getString("helperKindType", null);

        // The order of checks sets precedence: an explicit marker wins, a stored wrapped AES key
        // alone implies RSA, and with nothing stored the SDK level decides.
        if (helperType == null && aesKey == null) {
            // set a required mode
            // gcm if 23+, rsa if lower
            if (Build.VERSION.SDK_INT >= 23) {
                keyMode = CipherMode.GCM;
            } else {
                keyMode = CipherMode.RSA;
            }
        } else if (helperType != null) {
            // Any other marker value leaves keyMode as it was; if it is still null,
            // keyMode.toString() below throws NullPointerException.
            if (helperType.equals("GCM")) {
                keyMode = CipherMode.GCM;
            } else if (helperType.equals("RSA")) {
                keyMode = CipherMode.RSA;
            }
        } else if (aesKey != null) {
            keyMode = CipherMode.RSA;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Persisting the choice keeps the mode stable across runs; a device first set up on API 22
        // stays on RSA after an upgrade to 23.
        editor.putString("helperKindType", keyMode.toString());
        editor.apply();
        editor.commit();
    }

}
