/*
 * Makes the lock advertise, runs a BLE scan until a device is reported, then opens
 * FindLockActivity and taps next. It checks that the master PIN screen is started with a
 * DeviceInfo naming a server record for this lock's serial number and group. It also checks that
 * the lock is marked registered and that DoorLockManager finds it by the same uid.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock3.BleScanner;
import app.doorlock3.ScanListener;
import device.model.DeviceInfo;
import scan.ScanData;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindLockActivityTest extends RegisterScreens {

    @Test
    public void nextRegistersTheFoundLockOnTheServerAndGoesToTheMasterPin() throws Exception {
        lock.advertise(-50);
        // A one-element array lets the anonymous listener set a flag that the lambda passed to
        // waitFor can read, since captured locals must be effectively final.
        boolean[] found = new boolean[1];
        BleScanner.getInstance(RuntimeEnvironment.getApplication()).startScan(3000, new ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onDevicesFound(List<ScanData> devices) {
                found[0] = true;
            }

            @Override
            public void onScanStopped() {
            }
        });
        waitFor(() -> found[0], 10000);

        // The screen is built only after the scan has reported a device.
        FindLockActivity screen = Robolectric.buildActivity(FindLockActivity.class).setup().get();
        screen.findViewById(R.id.btn_next).performClick();
        Intent next = nextScreen(screen);

        assertEquals(CreateMasterPinCode01Activity.class.getName(), next.getComponent().getClassName());
        DeviceInfo info = (DeviceInfo) next.getSerializableExtra("doorLockInfoData");
        // The uid in the passed DeviceInfo is the key of the server record the following checks
        // read.
        JsonObject record = server.state.locks.get(info.getDoorLockUid());
        assertEquals(lock.serialNo, record.get("serialNo").getAsString());
        assertEquals(record.get("groupUid").getAsString(), info.getGroupUid());
        assertTrue(lock.registered);
        assertEquals(lock.serialNo, app.doorlock.DoorLockManager.findDoorLock(info.getDoorLockUid()).getSerialNo());
    }
}
