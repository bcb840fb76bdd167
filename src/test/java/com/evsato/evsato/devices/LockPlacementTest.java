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

import app.doorlock.DoorLockManager;
import app.doorlock2.DeviceResponse;
import app.lock.connected.DeviceJobs;

/** Moving a lock: onto a Wi-Fi bridge, and into another property. */
@RunWith(RobolectricTestRunner.class)
public class LockPlacementTest extends DeviceJobs {

    @Test
    public void lockIsAddedToTheChosenBridge() throws Exception {
        String front = registerLock("Front door", "Home");
        String back = registerOtherLock("AA:BB:CC:00:00:02", "SN-2", "Back door", null, groupOf(front));
        ArrayList<String> linked = new ArrayList<>();
        linked.add(back);
        DeviceResponse bridge = (DeviceResponse) call(cb -> client.createDoorUsers("GTDLKBRD_AA1001", "Hall bridge", linked, cb));
        String bridgeUid = bridge.getPayload().getBridgeUid();
        loadStore();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLockToBridgeActivity.class);
        intent.putExtra("doorLockUid", front);
        AddLockToBridgeActivity screen = Robolectric.buildActivity(AddLockToBridgeActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_add_lock_to_bridge).performClick();

        Intent next = nextStarted(screen, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("devices", next.getAction());
        assertEquals(bridgeUid, server.state.locks.get(front).get("bridgeUid").getAsString());
        assertEquals(bridgeUid, DoorLockManager.findDoorLock(front).getBridgeUid());
    }

    @Test
    public void lockIsTransferredToTheChosenProperty() throws Exception {
        String front = registerLock("Front door", "Home");
        String office = registerOtherLock("AA:BB:CC:00:00:03", "SN-3", "Office door", "Office", null);
        String officeGroup = groupOf(office);
        loadStore();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToAnotherPropActivity.class);
        intent.putExtra("doorLockUid", front);
        TransferToAnotherPropActivity screen = Robolectric.buildActivity(TransferToAnotherPropActivity.class, intent).setup().get();
        int row = -1;
        for (int i = 0; i < screen.groupAdapter.getCount(); i++) {
            if (officeGroup.equals(screen.groupAdapter.getItem(i).getInfo().getGroupUid())) {
                row = i;
            }
        }
        View item = screen.groupAdapter.getView(row, null, screen.groupListView);
        item.findViewById(R.id.rbtn_prop).performClick();
        screen.transferButton.performClick();

        Intent next = nextStarted(screen, 10000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(officeGroup, next.getStringExtra("groupUid"));
        assertEquals(officeGroup, groupOf(front));
        assertEquals(officeGroup, DoorLockManager.findDoorLock(front).getGroupUid());
    }
}
