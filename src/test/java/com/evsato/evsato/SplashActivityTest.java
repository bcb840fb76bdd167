/*
 * Opens SplashActivity from different starting states and checks which screen it starts within 10
 * seconds. A fresh start with no user goes to sign-in and a signed-in user goes to main. A guest
 * invitation link goes to the guest main screen. An unknown or stale invitation code goes to
 * sign-in or main with the expired-invitation snackbar. Each deep link is wrapped, URL-encoded, as
 * the link parameter of an outer URI, so the splash has to unwrap it; server data is seeded per
 * test through ScreenFlow's server.
 */
package com.evsato.evsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evsato.evsato.signIn.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ScreenFlow {

    @Test
    public void newUserWithoutInvitationsGoesFromSplashToSignIn() {
        open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));

        // The wait is wall-clock time because the splash's decision depends on server and auth
        // replies from other threads.
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUserGoesFromSplashToMain() {
        server.state.addUser("ann@example.com", "secret-1", "Ann");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret-1");

        open(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guestWithAnInvitationTicketGoesToGuestMain() {
        server.state.addUser("host@example.com", "pw-host-1", "Host");
        com.google.gson.JsonObject lock = new com.google.gson.JsonObject();
        lock.addProperty("groupUid", "g1");
        lock.addProperty("name", "Front door");
        lock.addProperty("bleMac", "AA:BB:CC:DD:EE:01");
        server.state.locks.put("lock-1", lock);
        com.google.gson.JsonObject inv = server.state.addGuestInvitation("lock-1", "Gus", true, 0, Long.MAX_VALUE);
        // The ticket is the invitationLink value the server made for this invitation, carried in
        // the guest-invite query parameter.
        String deepLink = "https://evsato.example/?guest-invite=" + inv.get("invitationLink").getAsString();
        // Uri.encode escapes the inner URL, so its own query survives as the single value of the
        // link parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://evsato.page.link/?link=" + android.net.Uri.encode(deepLink)),
                RuntimeEnvironment.getApplication(), SplashActivity.class);

        open(SplashActivity.class, link);
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(MainGuestActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is opened as an activity to follow the flow one screen further and
        // check what the guest sees.
        MainGuestActivity guestMain = open(MainGuestActivity.class, next);
        assertTrue(guestMain.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                instanceof app.doorlock.card.GuestDoorControlFragment);
        // The guest flag in CountryCodeProvider must be set, and the lock name from the server
        // record must appear somewhere in the window.
        assertTrue(prefs.CountryCodeProvider.getInstance(guestMain).isGuestMode());
        assertTrue(shows(guestMain.getWindow().getDecorView(), "Front door"));
    }

    @Test
    public void unknownGuestTicketOpensSignInWithTheExpiredInvitationNotice() {
        String deepLink = "https://evsato.example/?guest-invite=no-such-ticket";
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://evsato.page.link/?link=" + android.net.Uri.encode(deepLink)),
                RuntimeEnvironment.getApplication(), SplashActivity.class);

        open(SplashActivity.class, link);
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        SignInActivity signIn = open(SignInActivity.class, next);
        // The extra 1500 ms gives the sign-in screen time to show the notice after it opens.
        settle(1500);
        // Compared against the string resource, so the check does not depend on the wording.
        assertEquals(signIn.getString(R.string.splash_family_invite_expired), lastMessage());
    }

    @Test
    public void signedInUserWithAStaleFamilyCodeGoesToMainWithTheExpiredInvitationNotice() {
        server.state.addUser("ann@example.com", "secret-1", "Ann");
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret-1");
        // This code was never added to the server.
        String deepLink = "https://evsato.example/?user-invite=STALE123";
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://evsato.page.link/?link=" + android.net.Uri.encode(deepLink)),
                RuntimeEnvironment.getApplication(), SplashActivity.class);

        SplashActivity splash = open(SplashActivity.class, link);
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // currentSnackbar is static, so the notice is found whichever screen showed it, even after
        // main has been started.
        assertEquals(splash.getString(R.string.splash_family_invite_expired), lastMessage());
    }
}
