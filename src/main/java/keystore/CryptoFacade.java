/*
 * Static entry point for string encryption. initKeystore prepares the AES key and IV in
 * KeystoreAesCipher, and it must run before encrypt or decrypt. Those two delegate to
 * KeystoreAesCipher and hand back their input unchanged if the call throws. clearIv removes the
 * stored IV from the same preferences file that KeystoreAesCipher reads.
 */
package keystore;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

public class CryptoFacade {

    public static CipherType cipherType;
    public static final String keyAlias = "theEvsaTo.v3.com";

    public enum CipherType {
        RSA,
        GCM
    }

    public static void clearIv(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("thekeyweKeyComm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Putting null removes the entry, so the next loadIv finds nothing and generates a fresh
        // IV; the in-memory iv is not touched here.
        editor.putString("fixedIv", null);
        editor.apply();
        editor.commit();
    }

    public static void initKeystore(Context context) throws KeyStoreException, IOException, CertificateException, NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeystoreAesCipher.initKey(context);
    }

    public static String decrypt(String encData) {
        try {
            // KeystoreAesCipher.decrypt catches its own failures and returns an empty string, so
            // in that case callers get "" rather than encData.
            return KeystoreAesCipher.decrypt(encData);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return encData;
    }

    public static String encrypt(String data) {
        try {
            return KeystoreAesCipher.encrypt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
