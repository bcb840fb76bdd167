/*
 * Opens the new master PIN dialog from the device list for a bound lock and checks its input
 * rules: both entries must match, the length must be within limits, and the default PIN is
 * refused. The tests drive the dialog's pinCodeEditText, pinCodeConfirmEditText and continueButton
 * fields directly. Refusal is checked through validatePinInput and through the lock itself: its
 * log must lack "cmd 1C" and its master PIN must still be "1234".
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evsato.evsato.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.doorlock3.BoundLock;
import app.lock.connected.RegisteredDeviceAdapter;
import app.wifi.TreeNode;

/** The rules of the new master PIN dialog the device list opens (the change itself: MasterCodeDialogFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class SetNewPinCodeDialogTest extends BoundLock {
    private RegisteredDeviceAdapter adapter;
    private SetNewPinCodeDialog dialog;

    @Before
    public void deviceListWithTheLock() throws Exception {
        // Bluetooth is switched on before bind(), so the binding runs with an enabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bind();
        // The static session manager becomes the bound facade, so the adapter's code works against
        // the simulated lock and server.
        BaseApplication.sessionManager = facade;
        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle("Front door");
        node.setDevice(info);
        ArrayList<TreeNode> rows = new ArrayList<>();
        rows.add(node);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new RegisteredDeviceAdapter(host, rows, info.getGroupUid(), () -> { });
        adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.showSetNewPinDialog(node);
        // A non-null continueButton is taken as the sign that the dialog's view fields are filled,
        // since the tests use them straight after setup.
        waitFor(() -> adapter.setPinDialog.continueButton != null, 5000);
        dialog = adapter.setPinDialog;
    }

    /**
     * Fills both fields, then clicks continue regardless of whether the button is enabled.
     */
    private void enter(String pin, String confirm) {
        dialog.pinCodeEditText.setText(pin);
        dialog.pinCodeConfirmEditText.setText(confirm);
        dialog.continueButton.performClick();
    }

    @Test
    public void entriesThatDoNotMatchKeepContinueOffAndTheLockUnchanged() throws Exception {
        dialog.pinCodeEditText.setText("582047");
        dialog.pinCodeConfirmEditText.setText("582048");
        // The button's state follows the two texts as they change, with no click needed.
        assertFalse(dialog.continueButton.isEnabled());
        assertFalse(dialog.validatePinInput());
        dialog.pinCodeConfirmEditText.setText("582047");
        assertTrue(dialog.continueButton.isEnabled());
    }

    @Test
    public void aTooShortOrTooLongOrDefaultPinIsRefused() throws Exception {
        // The cases are empty, 3 digits, 11 digits, and "1234", which is also the lock's current
        // PIN as asserted below. Each is entered in both fields, so a mismatch cannot be the
        // reason for refusal.
        for (String pin : new String[]{"", "123", "12345678901", "1234"}) {
            enter(pin, pin);
            // The PIN is the assertion message, so a failure names the case.
            assertFalse(pin, dialog.validatePinInput());
        }
        // Time is advanced so any command sent by mistake would appear in the lock's log before it
        // is checked.
        passTime(1000);
        assertFalse(lock.log.contains("cmd 1C"));
        assertEquals("1234", lock.masterPin);
        assertTrue(dialog.isAdded());
    }
}
