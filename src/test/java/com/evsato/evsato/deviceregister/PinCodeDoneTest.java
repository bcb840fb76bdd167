/*
 * Checks which screen CreatePinCode03Activity starts. Next leads to card setup for the lock
 * registeredLock() describes. Skip on a lock whose fingerprint type is 0 leads to naming the
 * property.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.model.DeviceInfo;

/** Where the screen after the user PIN leads, by what the lock has. */
@RunWith(RobolectricTestRunner.class)
public class PinCodeDoneTest extends RegisterScreens {

    @Test
    public void aLockWithACardReaderGoesOnToTheCardStep() throws Exception {
        CreatePinCode03Activity screen = Robolectric.buildActivity(CreatePinCode03Activity.class,
                flow(CreatePinCode03Activity.class, registeredLock())).setup().get();
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(RFCardSetUp01Activity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    @Test
    public void skippingOnALockWithoutFingerprintsGoesToNamingTheProperty() throws Exception {
        DeviceInfo info = registeredLock();
        // Set on the DeviceInfo before flow() builds the intent, so the screen receives a lock
        // with fingerprint type 0.
        info.setFeatureFingerprintType(0);
        CreatePinCode03Activity screen = Robolectric.buildActivity(CreatePinCode03Activity.class,
                flow(CreatePinCode03Activity.class, info)).setup().get();
        screen.findViewById(R.id.btn_skip_for_now).performClick();
        assertEquals(PropertyNameRegisterActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }
}
