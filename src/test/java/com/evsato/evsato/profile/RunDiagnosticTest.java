/*
 * Registers a lock for the user through the InviteJobs helpers, grants fine location and makes the
 * simulated lock advertise, then opens the diagnostic activity. Time is pushed past the scan's 10
 * s so the activity publishes what it found. The single entry is the registered lock, titled
 * "Door" with subtitle "None" until connectLock is called, after which the subtitle becomes
 * "Success" and its code is empty.
 */
package com.evsato.evsato.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.evsato.evsato.invite.InviteJobs;
import com.evsato.evsato.profile.rundiagnostic.RunDiagnosticActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.doorlock.DoorLockManager;
import device.model.DeviceInfo;

/** The diagnostic scan lists the user's lock it finds nearby; connecting to it reports success. */
@RunWith(RobolectricTestRunner.class)
public class RunDiagnosticTest extends InviteJobs {

    @Test
    public void theScanFindsTheUsersLockAndConnectingToItSucceeds() throws Exception {
        DeviceInfo device = registeredLock();
        // Added to DoorLockManager so the scan can match what it finds to a lock the user holds.
        DoorLockManager.addDoorLock(device);
        // Granted before setup, so the permission is already held when the activity starts
        // scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lock.advertise(-50);

        RunDiagnosticActivity activity = Robolectric.buildActivity(RunDiagnosticActivity.class).setup().get();
        // the scan lists what it found when its 10 s end
        passTime(10500);
        // Passing time ends the scan, but the list fills only once the main looper runs the
        // follow-up work, hence the extra wait.
        waitFor(() -> !activity.deviceList.isEmpty(), 10000);

        assertEquals(1, activity.deviceList.size());
        assertEquals("Door", activity.deviceList.get(0).getTitle());
        assertEquals("None", activity.deviceList.get(0).getSubtitle());

        // Called directly on the listed item rather than through a tap.
        activity.connectLock(activity.deviceList.get(0));
        waitFor(() -> "Success".equals(activity.deviceList.get(0).getSubtitle()), 20000);
        assertEquals("", activity.deviceList.get(0).getCode());
    }
}
