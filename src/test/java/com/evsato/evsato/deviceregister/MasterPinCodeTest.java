/*
 * Covers the master PIN steps of registration. A PIN typed twice alike is written to the lock and
 * leads to the third screen. The PIN "1234" is refused while the lock holds "5555", and no command
 * reaches the lock. Back on the first screen resets the lock and unregisters it both on the lock
 * and on the server.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.model.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class MasterPinCodeTest extends RegisterScreens {

    @Test
    public void nextWritesTheMasterPinToTheLock() throws Exception {
        CreateMasterPinCode02Activity screen = Robolectric.buildActivity(CreateMasterPinCode02Activity.class,
                flow(CreateMasterPinCode02Activity.class, registeredLock())).setup().get();
        type(screen, R.id.edit_pinCodeText, "482916");
        // The confirmation matches the PIN, so the screen's own comparison passes and the value
        // goes to the lock.
        type(screen, R.id.edit_pinCodeConfirmText, "482916");
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = nextScreen(screen);
        assertEquals(CreateMasterPinCode03Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("482916", lock.masterPin);
    }

    @Test
    public void theFactoryMasterPinIsRefusedBeforeTheLockIsReached() throws Exception {
        lock.masterPin = "5555";
        CreateMasterPinCode02Activity screen = Robolectric.buildActivity(CreateMasterPinCode02Activity.class,
                flow(CreateMasterPinCode02Activity.class, registeredLock())).setup().get();
        type(screen, R.id.edit_pinCodeText, "1234");
        type(screen, R.id.edit_pinCodeConfirmText, "1234");
        screen.findViewById(R.id.btn_next).performClick();
        // Two seconds pass so a command the screen might send would reach the lock before the
        // asserts below check that none did.
        passTime(2000);

        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("5555", lock.masterPin);
        // Every command the lock receives is logged with a "cmd" prefix, so any such entry would
        // mean the lock was reached.
        assertFalse(lock.log.stream().anyMatch(l -> l.startsWith("cmd")));
    }

    @Test
    public void backFactoryResetsTheLockAndUnregistersIt() throws Exception {
        DeviceInfo info = registeredLock();
        CreateMasterPinCode01Activity screen = Robolectric.buildActivity(CreateMasterPinCode01Activity.class,
                flow(CreateMasterPinCode01Activity.class, info)).setup().get();
        // the screen connects as it opens; back is tapped once it is connected
        waitFor(BaseApplication.getSessionManager()::isConnected, 20000);
        screen.findViewById(R.id.btn_back).performClick();

        // The screen finishing marks the end of the back flow; only then are the lock, the server
        // record and the dialog checked.
        waitFor(screen::isFinishing, 20000);
        assertFalse(lock.registered);
        assertFalse(server.state.locks.containsKey(info.getDoorLockUid()));
        // The progress dialog reference must be cleared by the time the screen finishes.
        assertNull(screen.progressDialog);
    }
}
