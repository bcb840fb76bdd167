/*
 * Checks that switching to guest mode fetches guest invitations from the server and keeps only the
 * one whose appUid matches this app. Two invitations are added for the registered lock, both valid
 * for the next hour, but only the first is tagged with this app's unique id. After the activity
 * stores the filtered list in DoorLockManager.guestDoorList, the test expects exactly that one
 * entry, carrying the lock's name, and MainGuestActivity as the next screen.
 */
package com.evsato.evsato.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainGuestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.doorlock.DoorLockManager;
import com.evsato.evsato.invite.InviteJobs;
import device.model.DeviceInfo;

/** Switching to guest mode takes this app's guest invitations from the server, then opens guest mode. */
@RunWith(RobolectricTestRunner.class)
public class SwitchingToGuestModeTest extends InviteJobs {

    @Test
    public void theAppsGuestDoorsAreStoredAndGuestModeOpens() throws Exception {
        DeviceInfo device = registeredLock();
        // In seconds, since the invitation window below runs from now to now + 3600, one hour.
        long now = System.currentTimeMillis() / 1000L;
        JsonObject invitation = server.state.addGuestInvitation(device.getDoorLockUid(), "Dan", true, now, now + 3600);
        // Tags only this invitation with the app's id, so it is the one the filter must keep.
        invitation.addProperty("appUid", BaseApplication.getUniqueIdBase64());
        // Has no appUid of this app, so it must be dropped.
        server.state.addGuestInvitation(device.getDoorLockUid(), "Eve", true, now, now + 3600);

        SwitchingToGuestModeActivity activity = Robolectric.buildActivity(SwitchingToGuestModeActivity.class)
                .setup().get();
        waitFor(() -> DoorLockManager.guestDoorList != null && !DoorLockManager.guestDoorList.isEmpty(), 10000);
        // Gives the activity a further second to start guest mode after storing the list, so the
        // started intent can be read.
        passTime(1000);

        // only the invitation this app holds
        assertEquals(1, DoorLockManager.guestDoorList.size());
        assertEquals("Dan", DoorLockManager.guestDoorList.get(0).getName());
        // The door lock name comes from the registered lock, not from the invitation.
        assertEquals("Door", DoorLockManager.guestDoorList.get(0).getDoorLockName());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainGuestActivity.class.getName(), next.getComponent().getClassName());
    }
}
