/*
 * Tests moving a registered lock onto an existing Wi-Fi bridge and into another property, both
 * from the Devices tab's option dialogs and from the screens they open. Each test sets up its
 * locks and bridge through the client and loads the phone's store with loadStore. Each then checks
 * that the server's lock record and the DoorLockManager copy agree on the new bridge or group uid.
 * One test reloads the locks from the store afterwards to show the new group was saved there, not
 * only held in memory.
 */
package com.evsato.evsato.devices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;

import app.doorlock.DoorLockManager;
import app.doorlock2.DeviceResponse;
import app.jalretec.DevicesFragment;
import app.lock.connected.DeviceJobs;
import app.lock.connected.DeviceListFragment;
import app.lock.connected.RegisteredDeviceAdapter;

/** Moving a lock: onto a Wi-Fi bridge, and into another property. */
@RunWith(RobolectricTestRunner.class)
public class LockPlacementTest extends DeviceJobs {

    /** The main screen's Devices tab, listing the bridge and the lock without one. */
    private DeviceListFragment devicesTab() throws Exception {
        loadStore();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_menu_devices).performClick();
        idle();
        DeviceListFragment list = ((DevicesFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout))
                .deviceListFragment;
        // A count of two holds for the setups here, each with one bridge and one lock outside it.
        // Waiting for it means both server answers have reached the list.
        waitFor(() -> list.items.size() == 2, 10000);
        // the tab reloads the locks and bridges from the server: its answers land before the user goes on
        settle();
        return list;
    }

    @Test
    public void lockIsAddedToTheChosenBridge() throws Exception {
        String front = registerLock("Front door", "Home");
        // The second lock is registered into the first lock's group and is the one linked to the
        // bridge, so the bridge already exists in that property.
        String back = registerOtherLock("AA:BB:CC:00:00:02", "SN-2", "Back door", null, groupOf(front));
        ArrayList<String> linked = new ArrayList<>();
        linked.add(back);
        DeviceResponse bridge = (DeviceResponse) call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb));
        String bridgeUid = bridge.getPayload().getBridgeUid();

        // the main screen's Devices tab: the lock's options offer "add to bridge"
        DeviceListFragment list = devicesTab();
        // the user scrolls the list down to the lock's row
        list.recyclerView.scrollToPosition(1);
        idle();
        ((RegisteredDeviceAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(1)).optionButton.performClick();
        // The dialog is found by its tag once it exists. idle then lets its view be built before
        // requireDialog looks up the button.
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("lockDialog") != null, 5000);
        idle();
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("lockDialog")).requireDialog()
                .findViewById(R.id.btn_add_lock_to_bridge).performClick();
        // The started intent names the first lock under "doorLockUid".
        Intent intent = nextStarted(list.requireActivity(), 5000);
        assertEquals(front, intent.getStringExtra("doorLockUid"));
        AddLockToBridgeActivity screen = Robolectric.buildActivity(AddLockToBridgeActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_add_lock_to_bridge).performClick();

        Intent next = nextStarted(screen, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("devices", next.getAction());
        // Both the server and the local store give the first lock the bridge's uid.
        assertEquals(bridgeUid, server.state.locks.get(front).get("bridgeUid").getAsString());
        assertEquals(bridgeUid, DoorLockManager.findDoorLock(front).getBridgeUid());
    }

    @Test
    public void lockIsTransferredToTheChosenProperty() throws Exception {
        String front = registerLock("Front door", "Home");
        // The second lock goes into a property named "Office" with no group uid passed. groupOf
        // reads back the group it landed in, which the first lock is moved to.
        String office = registerOtherLock("AA:BB:CC:00:00:03", "SN-3", "Office door", "Office", null);
        String officeGroup = groupOf(office);
        loadStore();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToAnotherPropActivity.class);
        intent.putExtra("doorLockUid", front);
        TransferToAnotherPropActivity screen = Robolectric.buildActivity(TransferToAnotherPropActivity.class, intent).setup().get();
        // The loop finds the adapter row for the office group; if several rows match, the last one
        // wins. row stays -1 when no row matches.
        int row = -1;
        for (int i = 0; i < screen.groupAdapter.getCount(); i++) {
            if (officeGroup.equals(screen.groupAdapter.getItem(i).getInfo().getGroupUid())) {
                row = i;
            }
        }
        // getView builds that row's view outside the list, and clicking its radio button selects
        // the property as a user tap would.
        View item = screen.groupAdapter.getView(row, null, screen.groupListView);
        item.findViewById(R.id.rbtn_prop).performClick();
        screen.transferButton.performClick();

        Intent next = nextStarted(screen, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is started with the new group uid under "groupUid", and the server and
        // local store agree on it.
        assertEquals(officeGroup, next.getStringExtra("groupUid"));
        assertEquals(officeGroup, groupOf(front));
        assertEquals(officeGroup, DoorLockManager.findDoorLock(front).getGroupUid());
    }

    @Test
    public void aTransferredLockStaysInItsNewPropertyWhenTheLocksAreReloaded() throws Exception {
        String front = registerLock("Front door", "Home");
        String officeGroup = groupOf(registerOtherLock("AA:BB:CC:00:00:03", "SN-3", "Office door", "Office", null));
        loadStore();
        TransferToAnotherPropActivity screen = Robolectric.buildActivity(TransferToAnotherPropActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferToAnotherPropActivity.class).putExtra("doorLockUid", front)).setup().get();
        // The same row search as the previous test, clicking the matching row's radio button
        // inside the loop.
        for (int i = 0; i < screen.groupAdapter.getCount(); i++) {
            if (officeGroup.equals(screen.groupAdapter.getItem(i).getInfo().getGroupUid())) {
                screen.groupAdapter.getView(i, null, screen.groupListView).findViewById(R.id.rbtn_prop).performClick();
            }
        }
        screen.transferButton.performClick();
        nextStarted(screen, 10000);

        // the Devices tab reads the locks again from the phone's store
        DoorLockManager.reloadDoorLocks();
        // The check follows the reload, so it reads the group from what was saved in the store.
        assertEquals(officeGroup, DoorLockManager.findDoorLock(front).getGroupUid());
    }

    @Test
    public void scannedLockIsAddedFromTheBridgeOptions() throws Exception {
        String front = registerLock("Front door", "Home");
        String back = registerOtherLock("AA:BB:CC:00:00:02", "SN-2", "Back door", null, groupOf(front));
        ArrayList<String> linked = new ArrayList<>();
        linked.add(back);
        String bridgeUid = ((DeviceResponse) call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb)))
                .getPayload().getBridgeUid();
        locationOn();
        // The lock advertises so that AddLockListToBridgeActivity's scan can find it.
        lock.advertise(-50);
        DeviceListFragment list = devicesTab();

        ((RegisteredDeviceAdapter.ViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).optionButton.performClick();
        waitFor(() -> list.getChildFragmentManager().findFragmentByTag("bridgeDialog") != null, 5000);
        idle();
        ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("bridgeDialog")).requireDialog()
                .findViewById(R.id.btn_add_lock_to_bridge).performClick();
        Intent addLocks = nextStarted(list.requireActivity(), 5000);
        AddLockListToBridgeActivity screen = Robolectric.buildActivity(AddLockListToBridgeActivity.class, addLocks).setup().get();
        // Exactly one scanned lock is listed, and the button adds it to the bridge.
        assertEquals(1, screen.lockItems.size());
        screen.addToBridgeButton.performClick();

        Intent next = nextStarted(screen, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first lock now carries the bridge's uid on the server and in the local store.
        assertEquals(bridgeUid, server.state.locks.get(front).get("bridgeUid").getAsString());
        assertEquals(bridgeUid, DoorLockManager.findDoorLock(front).getBridgeUid());
    }
}
