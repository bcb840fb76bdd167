/*
 * Binds the test lock through BoundLock, marks 1.0.4 as the latest lock firmware on every server
 * product, and opens OtaUpdateDialog for a lock on 1.0.3. Its listener records the reported
 * outcome in result. Update now makes the dialog fetch the image file from the server and write it
 * to the lock over GATT. After the lock disconnects and restarts, the dialog reads the version
 * again and ends in COMPLETE only if the version changed. The tests cover success, a lock still on
 * the old version, a missing file, and the dialog surviving an activity recreate.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.doorlock3.BoundLock;
import app.doorlock3.DoorLockManager;

/** The lock firmware update as JalreTecFragment opens it: download from the server, send to the lock, check the version. */
@RunWith(RobolectricTestRunner.class)
public class OtaUpdateDialogTest extends BoundLock {
    /**
     * A 70-byte image; the lock's received count is compared against this length.
     */
    private final byte[] image = new byte[70];
    private FragmentActivity host;
    private OtaUpdateDialog dialog;
    /**
     * Boxed, so null means the listener was never called, as distinct from true or false.
     */
    private Boolean result;

    @Before
    public void latestFirmwareOnTheServer() {
        // the screens reach the facade through BaseApplication; the test binds a fresh one there
        BaseApplication.sessionManager = DoorLockManager.getInstance(RuntimeEnvironment.getApplication(), "app-uid");
        // Every product record gets latestBleVer 1.0.4, one above the 1.0.3 the dialog is opened
        // with.
        for (JsonObject product : server.state.devices.values()) {
            product.addProperty("latestBleVer", "1.0.4");
        }
        for (int i = 0; i < image.length; i++) {
            // The cast wraps values past 127, e.g. i = 50 gives 150, which is stored as -106.
            image[i] = (byte) (i * 3);
        }
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Binds the lock, as the lock card does before it offers the update, then opens the dialog. */
    private void open() throws Exception {
        bind();
        info.setName("Front door");
        dialog = OtaUpdateDialog.newInstance("1.0.3", info, state -> result = state);
        dialog.show(host.getSupportFragmentManager(), "otaDialog");
        // updateNowButton is assigned once the dialog's view exists, so a non-null value means it
        // is ready to click.
        waitFor(() -> dialog.updateNowButton != null, 5000);
    }

    @Test
    public void updateNowSendsTheServersImageToTheLockAndEndsInDone() throws Exception {
        // With the file stored under this name the download succeeds; the missing-file test leaves
        // it out.
        server.state.files.put("fw-1.0.4.bin", image);
        open();
        assertEquals(OtaUpdateDialog.OtaUpdateState.AVAILABLE, dialog.updateType);
        dialog.updateNowButton.performClick();
        // All 70 bytes have reached the lock.
        waitFor(() -> lock.received.size() == image.length, 15000);
        // the lock boots the image it got (the link drops) and reports the new version from now on
        lock.firmware[2] = 4;
        lock.gatt.disconnect();
        // Advances time so the dialog can reconnect after the drop and read the version again.
        passTime(5000);
        waitFor(() -> dialog.updateType == OtaUpdateDialog.OtaUpdateState.COMPLETE, 20000);
        // On success the button stays visible with the success label, and tapping it reports true.
        assertEquals(View.VISIBLE, dialog.updateNowButton.getVisibility());
        assertEquals(host.getString(R.string.lock_ota_update_dialog_success_btn_success),
                dialog.updateNowButton.getText().toString());
        dialog.updateNowButton.performClick();
        assertTrue(result);
    }

    @Test
    public void aLockThatStillReportsTheOldVersionFailsTheUpdate() throws Exception {
        server.state.files.put("fw-1.0.4.bin", image);
        open();
        dialog.updateNowButton.performClick();
        waitFor(() -> lock.received.size() == image.length, 15000);
        // the lock restarts without taking the image: still 1.0.3
        lock.gatt.disconnect();
        passTime(5000);
        // The firmware still reads 1.0.3, so the version read after the restart shows no change
        // and the state becomes FAIL.
        waitFor(() -> dialog.updateType == OtaUpdateDialog.OtaUpdateState.FAIL, 20000);
        assertEquals(View.VISIBLE, dialog.updateNowButton.getVisibility());
        // The dialog stays open in FAIL without reporting an outcome.
        assertNull(result);
    }

    @Test
    public void aFirmwareFileTheServerDoesNotHaveFailsWithoutSendingAnything() throws Exception {
        // No fw-1.0.4.bin was stored, so the download fails before anything is written to the
        // lock.
        open();
        dialog.updateNowButton.performClick();
        waitFor(() -> dialog.updateType == OtaUpdateDialog.OtaUpdateState.FAIL, 10000);
        assertEquals(0, lock.received.size());
        TextView cancel = dialog.cancelView;
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Cancel after this failure reports false.
        assertEquals(Boolean.FALSE, result);
    }

    @Test
    public void theDialogStaysOpenWhenThePhoneIsTurned() throws Exception {
        bind();
        info.setName("Front door");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        OtaUpdateDialog.newInstance("1.0.3", info, state -> result = state)
                .show(screen.get().getSupportFragmentManager(), "otaDialog");
        // Runs the show transaction now, so the dialog exists before the activity is recreated.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // Recreate destroys and rebuilds the activity as a configuration change would; the new
        // fragment manager must hold an OtaUpdateDialog under the same tag.
        screen.recreate();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("otaDialog") instanceof OtaUpdateDialog);
    }
}
