/*
 * Checks the PIN step of registration. Given a registered lock, CreatePinCode02Activity connects
 * when it opens and takes a matching PIN and confirmation. It writes the PIN to slot 1 of the
 * lock, reports that slot to the server, and opens CreatePinCode03Activity.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.model.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class UserPinCodeTest extends RegisterScreens {

    @Test
    public void nextSetsThePinInSlotOneTellsTheServerAndOffersTheCardAndFingerprintSteps() throws Exception {
        DeviceInfo info = registeredLock();
        CreatePinCode02Activity screen = Robolectric.buildActivity(CreatePinCode02Activity.class,
                flow(CreatePinCode02Activity.class, info)).setup().get();
        // the screen connects as it opens; the PIN is typed once it is connected
        waitFor(BaseApplication.getSessionManager()::isConnected, 20000);
        type(screen, R.id.edit_pinCodeText, "7391");
        type(screen, R.id.edit_pinCodeConfirmText, "7391");
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = nextScreen(screen);
        // the lock reads cards and fingerprints (registeredLock): the confirm page offers those steps
        assertEquals(CreatePinCode03Activity.class.getName(), next.getComponent().getClassName());
        // The lock's pins array is indexed by slot number, so index 1 is slot one.
        assertEquals("7391", lock.pins[1]);
        // The server's slot record may arrive after the next screen opens, so it is polled rather
        // than asserted at once. The slots object is fetched once, so the wait depends on the
        // server changing that same object.
        JsonObject slots = server.state.locks.get(info.getDoorLockUid()).getAsJsonObject("slots");
        waitFor(() -> slots.has("1"), 10000);
    }
}
