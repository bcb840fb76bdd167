/*
 * Registers a lock and links it to a new bridge through the client's createDoorUsers call, then
 * builds a BridgeLockAdapter holding that lock as its only row. The row's option button opens the
 * options dialog under the tag lockDialog, and its remove-from-bridge entry opens a confirmation.
 * Yes there must make the server clear the lock's bridgeUid and call onLockRemoved. It must also
 * drop the row from the adapter's list.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;
import com.google.gson.JsonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.doorlock.DoorLockManager;
import app.doorlock2.DeviceResponse;
import app.lock.connected.BridgeLockAdapter;
import app.lock.connected.DeviceJobs;
import app.wifi.TreeNode;

/** A lock under a Wi-Fi bridge: its options' remove entry asks, and yes has the server take the lock off the bridge. */
@RunWith(RobolectricTestRunner.class)
public class LockOptionsDialogFragmentTest extends DeviceJobs {

    @Test
    public void removeFromBridgeUnlinksTheLockOnTheServer() throws Exception {
        String back = registerLock("Back door", "Home");
        ArrayList<String> linked = new ArrayList<>();
        linked.add(back);
        // Creating the bridge with the lock in its list is what links them; the next line checks
        // that the server recorded the bridge's uid on the lock.
        DeviceResponse bridge = (DeviceResponse) call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb));
        assertEquals(bridge.getPayload().getBridgeUid(), server.state.locks.get(back).get("bridgeUid").getAsString());
        // Fills the local store so DoorLockManager.findDoorLock can return the registered lock.
        loadStore();

        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle("Back door");
        node.setDevice(DoorLockManager.findDoorLock(back));
        ArrayList<TreeNode> locks = new ArrayList<>();
        locks.add(node);
        List<TreeNode> removed = new ArrayList<>();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The adapter gets the test's own locks list, and the final assertion checks that the
        // adapter removed the row from this same list.
        BridgeLockAdapter adapter = new BridgeLockAdapter(host, locks, new BridgeLockAdapter.LockChangeListener() {
            @Override
            public void onLockRemoved(TreeNode lock) {
                removed.add(lock);
            }

            @Override
            public void onLockUnlinked(TreeNode lock) {
            }
        });
        // Creates and binds the single row by hand, as a RecyclerView would; the fragment manager
        // is set before binding and clicking, since the option button shows its dialogs through
        // it.
        BridgeLockAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.onBindViewHolder(row, 0);

        row.btn_option.performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("lockDialog") != null, 5000);
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("lockDialog")).getDialog()
                .findViewById(R.id.btn_remove_lock_from_bridge).performClick();
        // The confirmation field can be set before its dialog is built, so the wait covers both.
        waitFor(() -> adapter.askAgainToDeleteDialogFragment != null
                && adapter.askAgainToDeleteDialogFragment.getDialog() != null, 5000);
        adapter.askAgainToDeleteDialogFragment.getDialog().findViewById(R.id.btn_yes).performClick();

        waitFor(() -> !removed.isEmpty(), 10000);
        // The unlinked lock keeps a bridgeUid key holding JSON null; a missing key would give Java
        // null and fail this check.
        assertTrue(server.state.locks.get(back).get("bridgeUid") instanceof JsonNull);
        assertTrue(locks.isEmpty());
    }
}
