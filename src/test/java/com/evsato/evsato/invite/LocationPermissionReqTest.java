/*
 * Checks that LocationPermissionReqActivity rechecks its permissions on each resume. With only
 * fine location granted, it stays open and its always-allow button opens the app details settings.
 * It finishes with RESULT_OK only after background location and activity recognition are also
 * granted.
 */
package com.evsato.evsato.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The smart key needs fine, background location and activity recognition: the screen closes with OK only when all three are granted. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionReqTest {

    @Test
    public void screenSendsToSettingsAndClosesWithOkOnceEveryPermissionIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before setup, so the screen waits for the remaining two
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<LocationPermissionReqActivity> controller =
                Robolectric.buildActivity(LocationPermissionReqActivity.class).setup();
        LocationPermissionReqActivity screen = controller.get();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_alwaysAllow).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A pause then resume stands for coming back from settings. With activity recognition
        // still missing, the screen stays open.
        controller.pause().resume();
        assertFalse(screen.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        controller.pause().resume();
        // The screen finishes by itself on resume once the last permission is granted, with no
        // click needed.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
