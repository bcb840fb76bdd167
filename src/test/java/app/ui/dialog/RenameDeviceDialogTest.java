/*
 * Opens the rename dialog for a one-row device list, types a name, presses rename, and reads the
 * lock's name back from the server's record. The list node is kept in a field so the test can
 * check that the row title follows the rename. The empty-name case expects the server still to
 * hold "Door", which relies on registeredLock() creating the lock under that name.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.InviteJobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.lock.connected.RegisteredDeviceAdapter;
import app.wifi.TreeNode;
import device.model.DeviceInfo;

/** Renaming a lock from the device list: the name typed in the dialog goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class RenameDeviceDialogTest extends InviteJobs {
    private DeviceInfo device;
    private TreeNode node;
    private RenameDeviceDialog dialog;

    @Before
    public void renameDialogOfTheUsersLock() throws Exception {
        device = registeredLock();
        node = new TreeNode();
        node.setKind(1);
        node.setTitle(device.getName());
        node.setDevice(device);
        ArrayList<TreeNode> rows = new ArrayList<>();
        rows.add(node);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegisteredDeviceAdapter adapter = new RegisteredDeviceAdapter(host, rows, device.getGroupUid(), () -> { });
        adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.showRenameLockDialog(node);
        // The dialog is created asynchronously. Both the fragment and its Dialog must exist, since
        // rename() finds views through getDialog().
        waitFor(() -> adapter.renameDialog != null && adapter.renameDialog.getDialog() != null, 5000);
        dialog = adapter.renameDialog;
    }

    /**
     * Sets the text directly instead of typing key by key, then presses the rename button whatever
     * the text is.
     */
    private void rename(String name) {
        ((EditText) dialog.getDialog().findViewById(R.id.edit_inputText)).setText(name);
        dialog.getDialog().findViewById(R.id.btn_yes_rename).performClick();
    }

    private String serverName() {
        // Reads the "name" property of the lock's server record. If the server has dropped the
        // lock uid, this throws NullPointerException and the test fails instead of returning null.
        return server.state.locks.get(device.getDoorLockUid()).get("name").getAsString();
    }

    @Test
    public void theTypedNameBecomesTheLocksNameOnTheServerAndInTheList() throws Exception {
        rename("Back door");
        // Polls for up to 10 s because the rename reaches the server asynchronously. Dismissal is
        // awaited separately after that.
        waitFor(() -> "Back door".equals(serverName()), 10000);
        waitFor(() -> !dialog.isAdded(), 5000);
        // The adapter updates the same node object that setup passed in, so its title shows the
        // new name.
        assertEquals("Back door", node.getTitle());
    }

    @Test
    public void anEmptyNameIsIgnoredAndTheDialogStays() throws Exception {
        rename("");
        // Time is advanced so a wrongly sent rename would have reached the server before the name
        // is compared.
        passTime(1000);
        assertEquals("Door", serverName());
        assertTrue(dialog.isAdded());
    }
}
