package com.evsato.evsato.devices.doorsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock.DoorLockManager;
import app.lock.connected.DeviceJobs;
import app.wifi.TreeNode;

/** The lock settings screen reads the stand-in lock's settings over BLE and writes the changed ones back. */
@RunWith(RobolectricTestRunner.class)
public class DoorSettingTest extends DeviceJobs {

    @Test
    public void settingsAreReadFromTheLockAndAChangeIsWrittenBackOnLeaving() throws Exception {
        String uid = registerLock("Front door", "Home");
        loadStore();
        lock.autoLock = 1; // auto lock mode
        TreeNode node = new TreeNode();
        node.setKind(1);
        node.setTitle("Front door");
        node.setDevice(DoorLockManager.findDoorLock(uid));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorSettingActivity.class);
        intent.putExtra("device", node);
        DoorSettingActivity screen = Robolectric.buildActivity(DoorSettingActivity.class, intent).setup().get();

        waitFor(() -> screen.settingsLoaded, 20000);
        Switch autoLock = screen.findViewById(R.id.switch_auto_lock);
        assertTrue(autoLock.isChecked());
        assertFalse(screen.hasUnsavedChanges());

        autoLock.performClick();
        assertTrue(screen.hasUnsavedChanges());
        screen.findViewById(R.id.img_back).performClick();

        waitFor(screen::isFinishing, 20000);
        assertEquals(2, lock.autoLock); // manual lock mode
    }
}
