/*
 * Checks the encryption helpers built on the Android key store. Each test installs the key store
 * support and uses the Robolectric application. The tests confirm that values written through
 * EncryptedPrefs are stored in a form other than the plain text and read back after the cached key
 * store is dropped. They also cover geofence state surviving a new SmartEvsaToData object,
 * PreferenceCipher reversing its own output, and a value reading as -1 once its key has been
 * deleted.
 */
package keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.security.KeyStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.keystore.PreferenceCipher;
import doorlock.model.GeofenceState;
import doorlock.model.SmartEvsaToData;
import standin.keystore.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreTest {

    private Context context;

    @Before
    public void setUp() {
        // Runs before every test, ahead of any key store use.
        AndroidKeyStoreStandIn.install();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void secretWrittenThroughTheKeyStoreComesBackAfterARestart() throws Exception {
        CryptoFacade.initKeystore(context);
        EncryptedPrefs.putString(context, "EmailSignUpDate", "{\"name\":\"Kim\"}");
        // Reads the raw preferences file, to show that the stored form differs from the plain
        // text.
        String stored = context.getSharedPreferences("prefEvsaToV3", Context.MODE_PRIVATE).getString("EmailSignUpDate", "");
        assertNotEquals("{\"name\":\"Kim\"}", stored);

        // Clearing the cached key store makes the next init load the key again, as after a
        // restart.
        KeystoreAesCipher.keyStore = null;
        CryptoFacade.initKeystore(context);
        assertEquals("{\"name\":\"Kim\"}", EncryptedPrefs.getString(context, "EmailSignUpDate"));
    }

    @Test
    public void geofenceStateOfALockIsKeptEncrypted() throws Exception {
        CryptoFacade.initKeystore(context);
        SmartEvsaToData data = new SmartEvsaToData();
        data.setLockUid("lock-1");
        data.saveGeofenceState(context, GeofenceState.INGRESS);

        // A fresh object with the same lock uid, so the state can only come from storage, not from
        // the first object.
        SmartEvsaToData later = new SmartEvsaToData();
        later.setLockUid("lock-1");
        assertEquals(GeofenceState.INGRESS, later.loadGeofenceState(context));
    }

    @Test
    public void preferenceCipherDecryptsWhatItEncrypted() throws Exception {
        PreferenceCipher.init(context);
        String encrypted = PreferenceCipher.encrypt(context, "4321");
        assertNotEquals("4321", encrypted);
        assertEquals("4321", PreferenceCipher.decrypt(context, encrypted));
    }

    @Test
    public void valueWhoseKeyWasLostReadsAsAbsent() throws Exception {
        CryptoFacade.initKeystore(context);
        EncryptedPrefs.putInt(context, "slot", 7);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Deletes the key that CryptoFacade used to encrypt the value.
        keyStore.deleteEntry(CryptoFacade.keyAlias);

        CryptoFacade.initKeystore(context);
        // The value can no longer be decrypted and reads as -1 rather than failing.
        assertEquals(-1, EncryptedPrefs.getIntOrMinusOne(context, "slot"));
    }
}
