/*
 * Puts one lock that supports a master PIN into DoorLockManager's store and flags migration in
 * CountryCodeProvider before MainActivity starts. MainActivity then shows the migration notice,
 * whose button leads to the set-PIN notice, and that notice's button clears the pending migration.
 * When the migration notice was closed on an earlier start, only the PIN notice appears. The After
 * step closes the store and clears the static fields holding the database and lock list, so the
 * next test begins with an empty store.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock.DoorLockManager;
import device.model.DeviceInfo;
import prefs.CountryCodeProvider;

/** A migrated account opening the app with a lock that has a master PIN: the notices MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class MigrationDialogsTest extends ScreenFlow {
    private CountryCodeProvider settings;

    @Before
    public void migratedAccountWithAMasterPinLock() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceInfo lock = new DeviceInfo();
        lock.setDoorLockUid("lock-1");
        lock.setGroupUid("group-1");
        lock.setGroupName("Home");
        lock.setName("Door");
        lock.setBleMac("A4C1385E1234");
        lock.setSerialNo("KW100A000001");
        lock.setFeatureGenerationNo(1);
        // The master-PIN feature flag makes this a lock with a master PIN, which is what the PIN
        // notice concerns.
        lock.setFeatureSupportMasterPin(true);
        DoorLockManager.addDoorLock(lock);
        settings = CountryCodeProvider.getInstance(RuntimeEnvironment.getApplication());
        // Migration is flagged before any screen opens, so MainActivity's start reads it.
        settings.setMigration(true);
    }

    @After
    public void closeStore() {
        // The database is closed and every static handle nulled; otherwise the next test would
        // pick up this test's closed database and lock list.
        DoorLockManager.database.close();
        com.evsato.comm.buff.db.AppDatabase.instance = null;
        DoorLockManager.database = null;
        DoorLockManager.doorLockList = null;
    }

    private static MainActivity openMain() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Finds the dialog by tag, fails with the tag as the message if it is absent, clicks the given
     * view, then settles for 200 so the next dialog can appear.
     */
    private static void tapInDialog(MainActivity main, String tag, int id) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        dialog.getDialog().findViewById(id).performClick();
        settle(200);
    }

    @Test
    public void theMigrationNoticeLeadsToThePinNoticeWhoseGotItEndsTheMigration() {
        MainActivity main = openMain();
        tapInDialog(main, "migrationDialog", R.id.btn_iUnderstand);
        // The first notice changes neither flag: no PIN is required yet, and migration stays
        // pending until the second notice.
        assertFalse(settings.isPinCodeRequired());
        assertTrue(settings.isMigrationPending());
        tapInDialog(main, "MigrationMessageSetPinCodeDialog", R.id.btn_gotIt);
        assertFalse(settings.isMigrationPending());
    }

    @Test
    public void onceTheMigrationNoticeWasClosedTheNextStartShowsOnlyThePinNotice() {
        // Per the test name, this call sets the state left once the migration notice was closed on
        // an earlier start.
        settings.setMigrationDismissed(false);
        MainActivity main = openMain();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("migrationDialog"));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MigrationMessageSetPinCodeDialog"));
    }
}
