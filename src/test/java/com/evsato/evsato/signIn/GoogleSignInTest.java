/*
 * Drives the Google sign-in button. Tapping it starts a picker intent, and the test answers that
 * intent through Robolectric as if an account had been chosen. A first sign-in must register one
 * new user on the server, sign the email into Firebase and open CreateAccountCompleteActivity. The
 * second test hand-builds an account with no photo and expects the same completion screen.
 */
package com.evsato.evsato.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;
import com.evsato.evsato.deviceregister.CreateAccountCompleteActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

import signinsupport.GoogleAccounts;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest extends ScreenFlow {

    @Test
    public void firstGoogleSignInRegistersTheUserWithTheServer() {
        GoogleAccounts.clear();
        // The account's id, token, email and name are reused below when building a result by hand.
        GoogleAccounts.Account account = GoogleAccounts.add("gail@example.com", "Gail");
        int usersBefore = server.state.users.size();

        SignInActivity signIn = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        tap(signIn, R.id.view_login_google);
        // The picker the tap starts; its result is delivered to the sign-in activity as if the
        // user had picked the account.
        Intent picker = nextStarted(3000);
        shadowOf(signIn).receiveResult(picker, Activity.RESULT_OK, GoogleAccounts.pick(account));
        Intent next = nextStarted(15000);

        assertNotNull(next);
        assertEquals(CreateAccountCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(usersBefore + 1, server.state.users.size());
        assertEquals("gail@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void aGoogleAccountWithoutAPhotoSignsInToo() {
        GoogleAccounts.clear();
        GoogleAccounts.Account account = GoogleAccounts.add("noel@example.com", "Noel");
        // Built directly with the three arguments after the name left null, so the account carries
        // no photo; expiry is one hour ahead in seconds and the scope set is empty.
        GoogleSignInAccount noPhoto = GoogleSignInAccount.zaa(account.id, account.idToken, account.email, account.name,
                null, null, null, System.currentTimeMillis() / 1000 + 3600, account.id, new HashSet<>());

        SignInActivity signIn = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        tap(signIn, R.id.view_login_google);
        Intent picker = nextStarted(3000);
        // Delivered under the "googleSignInAccount" extra, in place of the result
        // GoogleAccounts.pick would build.
        shadowOf(signIn).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", noPhoto));
        Intent next = nextStarted(15000);

        assertNotNull(next);
        assertEquals(CreateAccountCompleteActivity.class.getName(), next.getComponent().getClassName());
    }
}
