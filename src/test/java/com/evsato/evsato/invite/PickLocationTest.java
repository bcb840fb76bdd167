/*
 * Tests PickLocationActivity for a MAGIC_TOUCH key when the phone has no location yet. A simulated
 * fix delivered after setup centres the map, and save opens the duration dialog. Confirming a
 * duration starts MagicTouchOnEndActivity, and only when that screen's OK comes back does the pick
 * screen finish. Its result carries the key with the map centre and the chosen durations.
 */
package com.evsato.evsato.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.dialog.DurationPickerDialog;
import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

/** Picking the smart key's home when the phone has no fix yet: its next fix centres the map, and the map's centre and the chosen duration go back to the caller after the end screen. */
@RunWith(RobolectricTestRunner.class)
public class PickLocationTest {

    @Test
    public void magicTouchHomeIsThePhonesNextFixAndTheChosenDurationAfterTheEndScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SmartEvsaToData key = new SmartEvsaToData();
        key.setLockUid("L1");
        key.setOperationMode(OperationMode.MAGIC_TOUCH);
        PickLocationActivity screen = Robolectric.buildActivity(PickLocationActivity.class,
                new Intent().putExtra("smartEvsaToData", key)).setup().get();
        // no fix yet: the map waits for the phone's next one
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fix is sent after the screen is set up and is stamped with the current time. Idling
        // the looper runs the location callback that moves the map.
        Location fix = new Location(LocationManager.FUSED_PROVIDER);
        fix.setLatitude(37.5);
        fix.setLongitude(127.0);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_save_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DurationPickerDialog dialog = (DurationPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("setDurationDialogFragment");
        // Both the picker and `selectedIndex` are set to 2. The assertions below expect index 2 to
        // give a wait time of 30 and an open time of 10.
        dialog.picker.setValue(2);
        dialog.selectedIndex = 2;
        dialog.confirmButton.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MagicTouchOnEndActivity.class.getName(), next.getComponent().getClassName());
        MagicTouchOnEndActivity end = Robolectric.buildActivity(MagicTouchOnEndActivity.class, next).setup().get();
        end.findViewById(R.id.btn_finish).performClick();
        // The end screen only confirms with RESULT_OK; the saved key is returned by the pick
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());

        // Robolectric does not pass the end screen's result back by itself, so it is delivered by
        // hand with the same intent. Only then does the pick screen finish with OK.
        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SmartEvsaToData saved = (SmartEvsaToData) shadowOf(screen).getResultIntent().getSerializableExtra("smartEvsaToData");
        // The saved position must match the simulated fix to within 1e-9 degrees.
        assertEquals(37.5, saved.getLatitude(), 1e-9);
        assertEquals(127.0, saved.getLongitude(), 1e-9);
        assertEquals(30, saved.getWaitTime());
        assertEquals(10, saved.getOpenTime());
    }
}
