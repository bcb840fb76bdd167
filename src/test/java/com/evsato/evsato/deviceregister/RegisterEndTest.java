/*
 * Checks the last registration screen, started with a lock already registered on the server. It
 * confirms the phone's DoorLockManager store holds that lock, then lets three seconds of simulated
 * time pass. It then checks the screen starts the main screen's Devices tab and clears the started
 * flag and cached group uid that BaseActivity keeps statically between screens.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.model.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class RegisterEndTest extends RegisterScreens {

    @Test
    public void theEndKeepsTheLockAndReturnsToTheDevicesTabAfterThreeSeconds() throws Exception {
        DeviceInfo info = registeredLock();
        // started from the Devices tab ("devices" action of RegisterLockActivity)
        BaseActivity.isStarted = true;
        // The cached group uid is set as the Devices tab would leave it, so the last assertion
        // shows that the screen itself resets it.
        BaseActivity.cachedValue = info.getGroupUid();
        RegisterEndActivity screen = Robolectric.buildActivity(RegisterEndActivity.class,
                flow(RegisterEndActivity.class, info)).setup().get();
        assertEquals(info.getSerialNo(), app.doorlock.DoorLockManager.findDoorLock(info.getDoorLockUid()).getSerialNo());

        // passTime moves the clock by the 3000 ms the screen waits, and nextScreen then takes the
        // intent it started.
        passTime(3000);
        Intent next = nextScreen(screen);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("devices", next.getAction());
        assertFalse(BaseActivity.isStarted);
        assertEquals("", BaseActivity.cachedValue);
    }
}
