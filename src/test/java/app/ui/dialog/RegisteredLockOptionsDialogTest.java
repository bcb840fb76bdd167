/*
 * Opens a lock row's options dialog by binding the row and clicking its option button. It checks
 * which entries are enabled for given feature flags, and that the master PIN entry hands over to
 * the PIN dialog. openOptions builds a fresh activity and adapter on every call and stores them in
 * the fields, so a test must call it before reading adapter or host. Feature flags are set on the
 * record from registeredLock() before openOptions, because the row is bound from that same object.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.InviteJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.lock.connected.RegisteredDeviceAdapter;
import app.wifi.TreeNode;
import device.model.DeviceInfo;

/** A lock row's options in the device list: the entries follow the lock's features and lead on to their dialogs. */
@RunWith(RobolectricTestRunner.class)
public class RegisteredLockOptionsDialogTest extends InviteJobs {
    /**
     * Null until openOptions runs; replaced on every call.
     */
    private RegisteredDeviceAdapter adapter;
    private AppCompatActivity host;

    /**
     * Builds a one-row list, binds row 0 and clicks its option button. It waits up to 5 s for the
     * fragment tagged "lockDialog" and returns that fragment's Dialog, so a missing tag fails on
     * the wait.
     */
    private Dialog openOptions(DeviceInfo device) throws InterruptedException {
        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle(device.getName());
        node.setDevice(device);
        ArrayList<TreeNode> rows = new ArrayList<>();
        rows.add(node);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new RegisteredDeviceAdapter(host, rows, device.getGroupUid(), () -> { });
        // The holder is kept here because onBindViewHolder needs it and the option button lives on
        // it.
        RegisteredDeviceAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        // Set before binding and clicking, because the options dialog is shown through this
        // fragment manager.
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.onBindViewHolder(row, 0);
        row.optionButton.performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("lockDialog") != null, 5000);
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("lockDialog")).getDialog();
    }

    @Test
    public void changeMasterPinOpensTheMasterPinDialog() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        DeviceInfo device = registeredLock();
        // Config type 1 is the case where the lock settings entry is expected to be enabled; the
        // other test uses 0 and expects it off.
        device.setFeatureConfigType(1);
        Dialog options = openOptions(device);
        assertTrue(options.findViewById(R.id.btn_lock_settings).isEnabled());
        options.findViewById(R.id.btn_change_master_pin_code).performClick();
        // The PIN dialog is published on adapter.pinDialog asynchronously, so the test waits until
        // it is both assigned and added.
        waitFor(() -> adapter.pinDialog != null && adapter.pinDialog.isAdded(), 5000);
        assertNotNull(adapter.pinDialog.getDialog().findViewById(R.id.edit_pinCodeText));
        // Choosing the entry also closes the options dialog.
        assertFalse(options.isShowing());
    }

    @Test
    public void aLockWithoutMasterPinOrDeviceManagementHasThoseEntriesOff() throws Exception {
        DeviceInfo device = registeredLock();
        // With both the master PIN and the device management flags off, only those two entries are
        // expected disabled; rename stays on.
        device.setFeatureSupportMasterPin(false);
        device.setFeatureConfigType(0);
        Dialog options = openOptions(device);
        assertFalse(options.findViewById(R.id.btn_change_master_pin_code).isEnabled());
        assertFalse(options.findViewById(R.id.btn_lock_settings).isEnabled());
        assertTrue(options.findViewById(R.id.btn_rename_door_lock).isEnabled());
    }
}
