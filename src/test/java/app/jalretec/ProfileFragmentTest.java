/*
 * Registers the lock, refreshes the user's info from the server and hosts ProfileFragment. It
 * checks the account name, formatted through profile_name, and the e-mail shown in the account
 * menu's description. Clicking the guest-mode entry must start SwitchingToGuestModeActivity, which
 * is read from Robolectric's record of started intents.
 */
package app.jalretec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evsato.evsato.R;
import com.evsato.evsato.profile.SwitchingToGuestModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile tab: the signed-in user's account from the server, and the way into guest mode. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends CardLock {

    @Test
    public void theProfileShowsTheServersAccountAndOpensGuestMode() throws Exception {
        registerLock();
        // The refresh finishes before the fragment is hosted, and the assertions then read the
        // views without waiting.
        call(client::refreshUserInfo);

        host(new ProfileFragment());
        assertEquals(activity.getString(R.string.profile_name, "Ann"), text(R.id.tv_account_name));
        assertEquals("ann@example.com", ((android.widget.TextView) activity.findViewById(R.id.menu_account)
                .findViewById(R.id.tv_description_01)).getText().toString());

        activity.findViewById(R.id.menu_switch_to_guest_mode).performClick();
        // getNextStartedActivity returns the recorded intent without launching it, and null when
        // nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwitchingToGuestModeActivity.class.getName(), next.getComponent().getClassName());
    }
}
