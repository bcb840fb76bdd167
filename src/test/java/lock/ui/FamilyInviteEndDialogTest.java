/*
 * Drives FamilyInviteRegistrationPinRFActivity under Robolectric from its launch intent to the end
 * of a family invitation. It relies on the InviteJobs base for registeredLock(), waitFor and the
 * fake server whose state records invitations. The lock, a WifiCredential profile, slot 2 and the
 * invite name travel as intent extras. Tapping Next must bring up the dialog tagged
 * familyInviteEndInfoDialogFragment. Confirming it must finish the activity with RESULT_OK, after
 * the server holds exactly one invitation for the lock.
 */
package lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evsato.evsato.R;
import com.evsato.evsato.invite.InviteJobs;
import com.evsato.evsato.invite.familyinvite.FamilyInviteRegistrationPinRFActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wifi.WifiCredential;
import device.model.DeviceInfo;

/** The end of a family invitation: the dialog names the member, and confirming has the server make the invitation. */
@RunWith(RobolectricTestRunner.class)
public class FamilyInviteEndDialogTest extends InviteJobs {

    @Test
    public void confirmingMakesTheInvitationForTheLockAndEndsTheRegistration() throws Exception {
        DeviceInfo device = registeredLock();
        WifiCredential profile = new WifiCredential();
        profile.setSsid("New member");
        profile.setPassword("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyInviteRegistrationPinRFActivity.class);
        intent.putExtra("doorLockInfoData", device);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", 2);
        // The title check below looks for this name, so it must reach the end dialog from this
        // extra.
        intent.putExtra("inviteName", "Mia");
        FamilyInviteRegistrationPinRFActivity screen = Robolectric.buildActivity(
                FamilyInviteRegistrationPinRFActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_next).performClick();
        // findFragmentByTag gives null until the dialog has been added, so the test waits on the
        // tag before looking it up and casting.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("familyInviteEndInfoDialogFragment") != null, 5000);
        FamilyInviteEndDialog end = (FamilyInviteEndDialog)
                screen.getSupportFragmentManager().findFragmentByTag("familyInviteEndInfoDialogFragment");
        String title = ((TextView) end.getDialog().findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title, title.contains("Mia"));
        // The server state is read only after waiting for the activity to finish, so the confirm
        // click's work is complete before the counts are checked.
        end.getDialog().findViewById(R.id.btn_confirm).performClick();

        waitFor(screen::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The invitation's value, not its key, is compared with the lock's uid.
        assertEquals(1, server.state.familyInvites.size());
        assertEquals(device.getDoorLockUid(), server.state.familyInvites.values().iterator().next());
    }
}
