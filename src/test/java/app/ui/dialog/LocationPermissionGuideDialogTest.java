/*
 * Starts ScanningActivity without location permission, so it shows LocationPermissionGuideDialog
 * under the tag locationPermissionGuide. Tapping the guide's confirm button must request only
 * ACCESS_FINE_LOCATION from the activity and dismiss the guide.
 */
package app.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.ScanningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scanning for a lock without location permission: the guide explains, its button asks for the permission. */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionGuideDialogTest {

    @Test
    public void theGuidesButtonAsksForFineLocation() {
        ScanningActivity screen = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        // Runs the posted transaction that attaches the guide, since the permission was never
        // granted to the test app.
        shadowOf(Looper.getMainLooper()).idle();
        LocationPermissionGuideDialog guide = (LocationPermissionGuideDialog)
                screen.getSupportFragmentManager().findFragmentByTag("locationPermissionGuide");
        guide.getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The most recent request the shadow recorded must hold exactly one permission, fine
        // location.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertFalse(guide.isAdded());
    }
}
