/*
 * Drives the device list's delete flow for one lock and checks both answers of the confirmation
 * dialog against the simulated lock and server. Setup binds the lock through BoundLock and makes
 * its facade the app's session manager. It then builds a one-row list in a Robolectric activity
 * and asks the adapter to delete that row. Each test presses one dialog button. The assertions
 * read the lock's log, its registered flag and the server's lock map.
 */
package app.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.doorlock3.BoundLock;
import app.lock.connected.RegisteredDeviceAdapter;
import app.wifi.TreeNode;

/** Deleting a lock without a master PIN from the device list: one question, then the lock is reset and the server forgets it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDialogFragmentTest extends BoundLock {
    private QuestionDialogFragment dialog;

    @Before
    public void deleteQuestionOfTheUsersLock() throws Exception {
        // Bluetooth is reported as on before bind() runs, so every later step sees an enabled
        // adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        bind();
        // The static session manager is pointed at the bound facade, so code that reaches the
        // session through BaseApplication talks to the simulated server.
        BaseApplication.sessionManager = facade;
        info.setName("Door");
        // With the master PIN feature off, handleDoorLockDelete stores its question dialog in
        // askDeleteDialog, which setup waits for below.
        info.setFeatureSupportMasterPin(false);
        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle("Door");
        node.setDevice(info);
        ArrayList<TreeNode> rows = new ArrayList<>();
        rows.add(node);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegisteredDeviceAdapter adapter = new RegisteredDeviceAdapter(host, rows, info.getGroupUid(), () -> { });
        // The returned holder is discarded; the row views are created once before the delete call.
        adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.handleDoorLockDelete(node);
        // The dialog appears asynchronously. Both the fragment and its Dialog must exist, because
        // the tests click views found through getDialog().
        waitFor(() -> adapter.askDeleteDialog != null && adapter.askDeleteDialog.getDialog() != null, 5000);
        dialog = adapter.askDeleteDialog;
    }

    @Test
    public void yesResetsTheLockAndRemovesItFromTheServer() throws Exception {
        dialog.getDialog().findViewById(R.id.btn_yes).performClick();
        // Done once the server no longer holds the lock's uid. The 20 s limit covers the exchange
        // with the lock as well as the server call.
        waitFor(() -> !server.state.locks.containsKey(info.getDoorLockUid()), 20000);
        assertTrue(lock.log.contains("factory reset"));
        assertFalse(lock.registered);
    }

    @Test
    public void cancelKeepsTheLock() throws Exception {
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        // Advancing one second lets any delayed work after Cancel run before the checks that
        // nothing changed.
        passTime(1000);
        assertNotNull(server.state.locks.get(info.getDoorLockUid()));
        assertTrue(lock.registered);
        assertFalse(dialog.isAdded());
    }
}
