/*
 * Drives the Devices tab of MainActivity against the test server. Each test registers locks (and
 * sometimes a bridge) on the server, loads the store, and opens the list on the lock's group. It
 * then clicks through row options and their dialog fragments, finding each dialog by tag in the
 * list's child fragment manager. Results are checked on the server state, on the list items, and
 * in DoorLockManager. After a change made through a dialog, the list is refreshed by hand where
 * the local store would still show the old link.
 */
package app.lock.connected;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The device list of the Devices tab: what the server holds, and the lock options (rename, delete). */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest extends DeviceJobs {

    /** The Devices tab of the main screen, opened on the group's property. */
    private DeviceListFragment showList(String groupUid) throws Exception {
        // The store must be loaded before the activity starts, because the list builds its items
        // from it.
        loadStore();
        // The action and groupUid extra open the main screen straight on the Devices tab for that
        // group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction("devices").putExtra("groupUid", groupUid);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The list fragment and its items are created asynchronously after setup, so both are
        // waited for before the fragment is returned.
        waitFor(() -> main.devicesFragment.deviceListFragment != null && main.devicesFragment.deviceListFragment.items != null, 10000);
        return main.devicesFragment.deviceListFragment;
    }

    /** The view of a dialog fragment shown under a tag. */
    private static View dialogView(FragmentManager fm, String tag, int id) throws Exception {
        // A one-slot array lets the lambda keep the fragment it found.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(() -> (found[0] = (DialogFragment) fm.findFragmentByTag(tag)) != null, 5000);
        // Runs the looper so the dialog's view or window content exists before a view is looked
        // up.
        idle();
        // Some dialogs inflate content as the fragment's view and others set it on the Dialog
        // window; the view is looked for in the first and then the second.
        return found[0].getView() != null && found[0].getView().findViewById(id) != null
                ? found[0].getView().findViewById(id) : found[0].requireDialog().findViewById(id);
    }

    @Test
    public void refreshShowsTheServersBridgesWithTheirLocksThenLocksWithoutBridge() throws Exception {
        String front = registerLock("Front door", "Home");
        // The second lock joins the first lock's group through its groupUid, so both show in the
        // same list.
        String back = registerOtherLock("AA:BB:CC:00:00:02", "SN-2", "Back door", null, groupOf(front));
        ArrayList<String> linked = new ArrayList<>();
        linked.add(back);
        // Creates a bridge with the given serial and name that links only the back door.
        call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb));
        assertEquals(groupOf(front), groupOf(back));

        DeviceListFragment list = showList(groupOf(front));
        // Two top-level items: the bridge, with the back door nested in it, and the front door on
        // its own.
        waitFor(() -> list.items.size() == 2, 10000);

        assertEquals("Hall bridge", list.items.get(0).getTitle());
        // Kind 2 is the bridge row with children; kind 1 is a lock row. The bridge comes first and
        // the lock without a bridge after it.
        assertEquals(2, list.items.get(0).getKind());
        assertEquals("Back door", list.items.get(0).getChildren().get(0).getTitle());
        assertEquals("Front door", list.items.get(1).getTitle());
        assertEquals(1, list.items.get(1).getKind());
        RecyclerView shown = list.recyclerView;
        // The adapter counts top-level rows only, so the nested back door does not add a third
        // item.
        assertEquals(2, shown.getAdapter().getItemCount());
    }

    @Test
    public void lockRenamedFromItsOptionsIsRenamedOnTheServer() throws Exception {
        String front = registerLock("Front door", "Home");
        DeviceListFragment list = showList(groupOf(front));
        waitFor(() -> list.items.size() == 1, 10000);
        RecyclerView rows = list.recyclerView;
        FragmentManager fm = list.getChildFragmentManager();

        // The first row is the only lock; its option button opens the lock options dialog.
        RegisteredDeviceAdapter.ViewHolder row = (RegisteredDeviceAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0);
        row.optionButton.performClick();
        dialogView(fm, "lockDialog", R.id.btn_rename_door_lock).performClick();
        ((EditText) dialogView(fm, "renameDialogFragment", R.id.edit_inputText)).setText("Main entrance");
        dialogView(fm, "renameDialogFragment", R.id.btn_yes_rename).performClick();

        // The server rename is waited for first, and then the list title, because the list updates
        // only after the server replies.
        waitFor(() -> "Main entrance".equals(server.state.locks.get(front).get("name").getAsString()), 10000);
        waitFor(() -> "Main entrance".equals(list.items.get(0).getTitle()), 5000);
        // The local store has the new name too, so other screens that read DoorLockManager see it.
        assertEquals("Main entrance", app.doorlock.DoorLockManager.findDoorLock(front).getName());
    }

    @Test
    public void lockDeletedFromItsOptionsAfterItsMasterPinIsResetAndUnregistered() throws Exception {
        String front = registerLock("Front door", "Home");
        // The lock's master PIN is set so that the PIN typed below matches it.
        lock.masterPin = "2468";
        DeviceListFragment list = showList(groupOf(front));
        waitFor(() -> list.items.size() == 1, 10000);
        RecyclerView rows = list.recyclerView;
        FragmentManager fm = list.getChildFragmentManager();

        ((RegisteredDeviceAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0)).optionButton.performClick();
        // Delete asks for the master PIN first and only then asks again to confirm.
        dialogView(fm, "lockDialog", R.id.btn_delete_door_lock).performClick();
        ((EditText) dialogView(fm, "enterMasterCodeFirstDialogFragment", R.id.edit_pinCodeText)).setText("2468");
        dialogView(fm, "enterMasterCodeFirstDialogFragment", R.id.btn_continue_btn_enter_master).performClick();
        dialogView(fm, "askAgainToDeleteDialogFragment", R.id.btn_yes).performClick();

        // A longer wait, because deletion goes to the lock (factory reset) before the server
        // unregisters the lock.
        waitFor(() -> !server.state.locks.containsKey(front), 20000);
        waitFor(() -> app.doorlock.DoorLockManager.findDoorLock(front) == null, 5000);
        // The lock's log shows the factory reset was sent, not just the server unregistration.
        assertTrue(lock.log.contains("factory reset"));
    }

    @Test
    public void wrongMasterPinNeitherDeletesNorChangesTheLock() throws Exception {
        String front = registerLock("Front door", "Home");
        lock.masterPin = "2468";
        DeviceListFragment list = showList(groupOf(front));
        waitFor(() -> list.items.size() == 1, 10000);
        RecyclerView rows = list.recyclerView;
        FragmentManager fm = list.getChildFragmentManager();

        ((RegisteredDeviceAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0)).optionButton.performClick();
        dialogView(fm, "lockDialog", R.id.btn_delete_door_lock).performClick();
        ((EditText) dialogView(fm, "enterMasterCodeFirstDialogFragment", R.id.edit_pinCodeText)).setText("1111");
        dialogView(fm, "enterMasterCodeFirstDialogFragment", R.id.btn_continue_btn_enter_master).performClick();
        // Waits until the lock's log shows that command, then passes 3000 ms so that a confirm
        // dialog, a PIN change or a server call would have had time to happen.
        waitFor(() -> lock.log.contains("cmd F3"), 10000);
        passTime(3000);

        // No confirm dialog was shown, the PIN is unchanged and the server still holds the lock.
        assertNull(fm.findFragmentByTag("askAgainToDeleteDialogFragment"));
        assertEquals("2468", lock.masterPin);
        assertTrue(server.state.locks.containsKey(front));
    }

    @Test
    public void lockRemovedFromItsBridgeStaysInTheListWithoutTheBridge() throws Exception {
        String front = registerLock("Front door", "Home");
        ArrayList<String> linked = new ArrayList<>();
        linked.add(front);
        call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb));
        DeviceListFragment list = showList(groupOf(front));
        // Waits for the one top-level row to be a bridge, since the lock is shown nested under it.
        waitFor(() -> list.items.size() == 1 && list.items.get(0).getKind() == 2, 10000);
        RecyclerView rows = list.recyclerView;
        // The lock's own options sit in the bridge row's nested list, not in the top-level rows.
        RecyclerView bridgeLocks = ((RegisteredDeviceAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0)).connectedDevicesList;
        FragmentManager fm = list.getChildFragmentManager();

        ((BridgeLockAdapter.ViewHolder) bridgeLocks.findViewHolderForAdapterPosition(0)).btn_option.performClick();
        dialogView(fm, "lockDialog", R.id.btn_remove_lock_from_bridge).performClick();
        dialogView(fm, "askAgainToDeleteDialogFragment", R.id.btn_yes).performClick();

        // The server clears the link by setting bridgeUid to JSON null, not by removing the field.
        waitFor(() -> server.state.locks.get(front).get("bridgeUid").isJsonNull(), 10000);
        // the list rebuilds from the local store, which keeps the link until the next refresh from the server
        list.requestAccessableDoorLockList();
        // After the manual refresh the single row is a kind 1 lock row, not a bridge.
        waitFor(() -> list.items.size() == 1 && list.items.get(0).getKind() == 1, 5000);
        assertEquals("Front door", list.items.get(0).getTitle());
    }

    /**
     * Links the lock to a new bridge, opens the list and clicks the bridge row's option button,
     * leaving its options dialog to be found by tag.
     */
    private DeviceListFragment listWithBridge(String front) throws Exception {
        ArrayList<String> linked = new ArrayList<>();
        linked.add(front);
        call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb));
        DeviceListFragment list = showList(groupOf(front));
        waitFor(() -> list.items.size() == 1 && list.items.get(0).getKind() == 2, 10000);
        ((RegisteredDeviceAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).optionButton.performClick();
        return list;
    }

    @Test
    public void bridgeRenamedFromItsOptionsIsRenamedOnTheServer() throws Exception {
        String front = registerLock("Front door", "Home");
        DeviceListFragment list = listWithBridge(front);
        FragmentManager fm = list.getChildFragmentManager();

        dialogView(fm, "bridgeDialog", R.id.btn_rename_bridge).performClick();
        ((EditText) dialogView(fm, "renameDialogFragment", R.id.edit_inputText)).setText("Porch bridge");
        dialogView(fm, "renameDialogFragment", R.id.btn_yes_rename).performClick();

        waitFor(() -> "Porch bridge".equals(list.items.get(0).getTitle()), 10000);
        // The server holds a single bridge here, so its first value is the one that was renamed.
        assertEquals("Porch bridge", server.state.bridges.values().iterator().next().get("name").getAsString());
    }

    @Test
    public void bridgeDeletedFromItsOptionsLeavesItsLockInTheList() throws Exception {
        String front = registerLock("Front door", "Home");
        DeviceListFragment list = listWithBridge(front);
        FragmentManager fm = list.getChildFragmentManager();

        dialogView(fm, "bridgeDialog", R.id.btn_delete_bridge).performClick();
        dialogView(fm, "askAgainToDeleteDialogFragment", R.id.btn_yes).performClick();

        // Deleting the bridge also clears the lock's bridgeUid on the server.
        waitFor(() -> server.state.bridges.isEmpty(), 10000);
        assertTrue(server.state.locks.get(front).get("bridgeUid").isJsonNull());
        // The local store still holds the bridge until the list rebuilds, so it is refreshed
        // before the lock alone is expected.
        list.requestAccessableDoorLockList();
        waitFor(() -> list.items.size() == 1 && list.items.get(0).getKind() == 1, 5000);
    }
}
