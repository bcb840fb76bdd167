/*
 * Runs the Facebook sign-in button against FacebookAccounts, which holds the known accounts and
 * the credentials a login will enter. On a first sign-in with the right password, the app must
 * register exactly one new user on the server, sign that email into Firebase and open
 * CreateAccountCompleteActivity. With a wrong password, no screen may start within 3 s and
 * Firebase must have no current user.
 */
package com.evsato.evsato.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;
import com.evsato.evsato.deviceregister.CreateAccountCompleteActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import facebook.FacebookAccounts;

@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest extends ScreenFlow {

    @Test
    public void firstFacebookSignInRegistersTheUserWithTheServer() {
        // Cleared first so accounts added by another test cannot affect this one; enter sets what
        // the Facebook login will submit.
        FacebookAccounts.clear();
        FacebookAccounts.add("fb.user@example.com", "fb-pw-1", "Fay");
        FacebookAccounts.enter("fb.user@example.com", "fb-pw-1");
        // The count before the tap lets the test prove that exactly one user was added.
        int usersBefore = server.state.users.size();

        SignInActivity signIn = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        tap(signIn, R.id.view_login_facebook);
        // Allows 15 s, since the Facebook login, the Firebase sign-in and the server registration
        // all finish before the next screen starts.
        Intent next = nextStarted(15000);

        assertNotNull(next);
        assertEquals(CreateAccountCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(usersBefore + 1, server.state.users.size());
        assertEquals("fb.user@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void wrongFacebookPasswordSignsNobodyIn() {
        FacebookAccounts.clear();
        FacebookAccounts.add("fb.user@example.com", "fb-pw-1", "Fay");
        // The entered password differs from the stored one, so the Facebook login fails.
        FacebookAccounts.enter("fb.user@example.com", "not-it");

        SignInActivity signIn = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        tap(signIn, R.id.view_login_facebook);

        assertNull(nextStarted(3000));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
