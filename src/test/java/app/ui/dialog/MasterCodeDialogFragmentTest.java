/*
 * Binds the test lock through BoundLock, installs its facade as BaseApplication.sessionManager,
 * and builds a RegisteredDeviceAdapter with the lock as a row. From there showSetMasterPinDialog
 * opens the current-PIN dialog. The PIN typed there is checked by the lock. A match opens
 * SetNewPinCodeDialog, whose confirmed entry changes the lock's master PIN, while a mismatch only
 * shows a toast and leaves the first dialog open.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.doorlock3.BoundLock;
import app.lock.connected.RegisteredDeviceAdapter;
import app.wifi.TreeNode;

/** Changing a lock's master PIN from the device list: the current one is checked by the lock, then the new one is set. */
@RunWith(RobolectricTestRunner.class)
public class MasterCodeDialogFragmentTest extends BoundLock {
    private RegisteredDeviceAdapter adapter;

    @Before
    public void masterCodeDialogOfTheUsersLock() throws Exception {
        // Bluetooth must read as enabled before the lock is bound.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bind();
        // The dialogs reach the session through BaseApplication, so the facade bound for this lock
        // is placed there.
        BaseApplication.sessionManager = facade;
        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle("Door");
        node.setDevice(info);
        ArrayList<TreeNode> rows = new ArrayList<>();
        rows.add(node);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new RegisteredDeviceAdapter(host, rows, info.getGroupUid(), () -> { });
        // Only a holder is created; the dialog is opened directly through showSetMasterPinDialog
        // rather than by a tap on a bound row.
        adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.showSetMasterPinDialog(node);
        waitFor(() -> adapter.pinDialog != null && adapter.pinDialog.getDialog() != null, 5000);
    }

    /**
     * Types the PIN into the current-PIN field and presses continue, which sends it to the lock.
     */
    private void enterCurrentPin(String pin) {
        ((EditText) adapter.pinDialog.getDialog().findViewById(R.id.edit_pinCodeText)).setText(pin);
        adapter.pinDialog.getDialog().findViewById(R.id.btn_continue_btn_enter_master).performClick();
    }

    @Test
    public void theRightCurrentPinOpensTheNewPinDialogWhichChangesTheLocksMasterPin() throws Exception {
        // 1234 matches the lock's starting master PIN, as the wrong-PIN test confirms afterwards.
        enterCurrentPin("1234");
        waitFor(() -> adapter.setPinDialog != null && adapter.setPinDialog.continueButton != null, 15000);
        SetNewPinCodeDialog newPin = adapter.setPinDialog;
        // Entry and confirmation get the same new PIN.
        newPin.pinCodeEditText.setText("640193");
        newPin.pinCodeConfirmEditText.setText("640193");
        newPin.continueButton.performClick();
        waitFor(() -> "640193".equals(lock.masterPin), 15000);
        // On success both the new-PIN dialog and the current-PIN dialog close.
        waitFor(() -> !newPin.isAdded() && !adapter.pinDialog.isAdded(), 5000);
    }

    @Test
    public void aWrongCurrentPinIsToldAndNothingChanges() throws Exception {
        enterCurrentPin("9999");
        waitFor(() -> ShadowToast.getLatestToast() != null, 15000);
        // The lock's log must contain this entry, showing the wrong PIN still reached the lock,
        // while no new-PIN dialog opened and the PIN stayed 1234.
        assertTrue(lock.log.contains("cmd F3"));
        assertNull(adapter.setPinDialog);
        assertEquals("1234", lock.masterPin);
        assertTrue(adapter.pinDialog.isAdded());
    }
}
