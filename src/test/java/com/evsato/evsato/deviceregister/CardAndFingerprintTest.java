/*
 * Checks the first card and fingerprint enrolment screens against the lock object from
 * RegisterScreens. Each screen is built from the intent flow() makes for a registered lock, plus a
 * slotId extra, and next is tapped. The test then checks the screen that follows and the lock's
 * matching slot. The card test also lets time pass afterward to check that the enrol command is
 * sent once.
 */
package com.evsato.evsato.deviceregister;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardAndFingerprintTest extends RegisterScreens {

    @Test
    public void theScanPageEnrolsTheCardHeldToTheLockOnce() throws Exception {
        RFCardSetUp01Activity screen = Robolectric.buildActivity(RFCardSetUp01Activity.class,
                flow(RFCardSetUp01Activity.class, registeredLock()).putExtra("slotId", 9)).setup().get();
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = nextScreen(screen);
        assertEquals(RFCardSetUp02Activity.class.getName(), next.getComponent().getClassName());
        assertNotNull(lock.cards[9]);
        // the lock's later status reports do not arm it for another card
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            passTime(100);
        }
        // The lock must have logged "cmd 19" exactly once; a second entry would mean later status
        // reports started another enrolment.
        assertEquals(1, lock.log.stream().filter("cmd 19"::equals).count());
        // Nothing past RFCardSetUp02Activity was started in that time.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void nextEnrolsAFingerprintInItsThreeReads() throws Exception {
        FingerprintSetUp01Activity screen = Robolectric.buildActivity(FingerprintSetUp01Activity.class,
                flow(FingerprintSetUp01Activity.class, registeredLock()).putExtra("slotId", 7)).setup().get();
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = nextScreen(screen);
        assertEquals(FingerprintSetUp02Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(lock.bios[7]);
    }
}
