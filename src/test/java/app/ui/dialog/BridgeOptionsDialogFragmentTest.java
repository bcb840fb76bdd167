/*
 * Builds a single bridge row by hand, with one child lock, in a RegisteredDeviceAdapter on a bare
 * activity. It deletes the bridge through the row's options dialog and the confirm dialog. The
 * bridge exists only on the server and in the tree node, so the test needs no store load. It
 * checks that the question names the child lock and that yes removes the bridge on the server and
 * calls the adapter's change callback.
 */
package app.ui.dialog;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.doorlock3.LockJobs;
import app.lock.connected.RegisteredDeviceAdapter;
import app.wifi.TreeNode;
import device.model.BridgeInfo;

/** Deleting a Wi-Fi bridge from its row's options: the question lists its locks, yes has the server drop the bridge. */
@RunWith(RobolectricTestRunner.class)
public class BridgeOptionsDialogFragmentTest extends LockJobs {

    @Test
    public void deleteAsksWithTheBridgesLocksAndYesRemovesTheBridge() throws Exception {
        // The bridge is put straight into the server state, owned by the test user, so the delete
        // request finds it.
        JsonObject b = new JsonObject();
        b.addProperty("bridgeUid", "bridge-1");
        b.addProperty("name", "Hall bridge");
        b.addProperty("serialNo", "GTDLKBRD0001");
        b.add("owner", user.get("userUid"));
        server.state.bridges.put("bridge-1", b);
        // The BridgeInfo carries the uid that the adapter sends for the delete.
        BridgeInfo info = new BridgeInfo();
        info.setBridgeUid("bridge-1");
        info.setName("Hall bridge");
        TreeNode child = new TreeNode();
        child.setKind(1);
        child.setTitle("Back door");
        TreeNode bridge = new TreeNode();
        // Kind 2 with one kind 1 child is a bridge row holding one lock.
        bridge.setKind(2);
        bridge.setTitle("Hall bridge");
        bridge.setSession(info);
        bridge.setChildren(new ArrayList<>());
        bridge.getChildren().add(child);
        ArrayList<TreeNode> rows = new ArrayList<>();
        rows.add(bridge);
        // A one-slot flag the callback sets, so the test can see that the list was told to reload.
        boolean[] changed = new boolean[1];
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RegisteredDeviceAdapter adapter = new RegisteredDeviceAdapter(host, rows, "group-1", () -> changed[0] = true);
        // The fragment manager is given before binding, so the bound row can show its dialogs.
        RegisteredDeviceAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.setFragmentManager(host.getSupportFragmentManager());
        adapter.onBindViewHolder(row, 0);

        row.optionButton.performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("bridgeDialog") != null, 5000);
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("bridgeDialog")).getDialog()
                .findViewById(R.id.btn_delete_bridge).performClick();
        // The confirm dialog is kept on the adapter as askDeleteDialog, and its Dialog exists only
        // after it is shown.
        waitFor(() -> adapter.askDeleteDialog != null && adapter.askDeleteDialog.getDialog() != null, 5000);
        // The second description line lists the bridge's locks, so it must name the child.
        String locks = ((TextView) adapter.askDeleteDialog.getDialog().findViewById(R.id.tv_description_2_are_you_sure))
                .getText().toString();
        assertTrue(locks, locks.contains("Back door"));
        // Nothing is deleted on the server until yes is clicked.
        assertTrue(server.state.bridges.containsKey("bridge-1"));
        adapter.askDeleteDialog.getDialog().findViewById(R.id.btn_yes).performClick();

        // the server drops the bridge, then the list is told to reload
        waitFor(() -> !server.state.bridges.containsKey("bridge-1") && changed[0], 10000);
    }
}
