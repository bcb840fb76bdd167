/*
 * Creates a user on the server, makes a token valid for that user and hands the token to the API
 * client, then opens MainActivity and taps each bottom menu entry. After each tap it checks which
 * fragment the frame holds. The server, tapping and looper settling come from ScreenFlow.
 */
package com.evsato.evsato;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.jalretec.DoorControlFragment;
import app.jalretec.DoorLockHistoryFragment;
import app.jalretec.InviteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ScreenFlow {

    private static Fragment shown(MainActivity main) {
        // Fragment transactions commit asynchronously, so the looper is settled first; reading at
        // once could return the previous tab's fragment.
        settle(300);
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void tabsSwitchTheShownScreen() {
        String uid = server.state.addUser("ann@example.com", "secret-1", "Ann").get("userUid").getAsString();
        server.acceptToken("token-ann", uid);
        // With the client already holding the token, MainActivity's requests are authorized
        // without going through sign-in.
        api.DoorApiClient.getInstance(RuntimeEnvironment.getApplication()).setAccessToken("token-ann");

        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(shown(main) instanceof DoorControlFragment);

        tap(main, R.id.tv_menu_history);
        assertTrue(shown(main) instanceof DoorLockHistoryFragment);

        tap(main, R.id.layout_menu_invite);
        assertTrue(shown(main) instanceof InviteFragment);

        // the Devices tab pages its own lists, not the Invite tab's
        tap(main, R.id.tv_menu_devices);
        settle(300);
        // The Devices tab is checked by whether devicesFragment's child list view is shown, not by
        // the fragment in the frame.
        assertTrue(main.devicesFragment.deviceListFragment.getView().isShown());
    }
}
