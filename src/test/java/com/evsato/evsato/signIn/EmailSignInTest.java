/*
 * Walks the email sign-in screens through ScreenFlow helpers against a server seeded with one user
 * and password. A shared helper enters the email and follows the app to the password screen, which
 * the server's "has password" answer selects. The right password must lead to MainActivity with
 * Firebase signed in as that email. A wrong one must start no screen within 3 s, leave nobody
 * signed in and show the wrong-credentials message.
 */
package com.evsato.evsato.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest extends ScreenFlow {

    /**
     * Types the email and taps the action button, asserts that the password screen was chosen
     * because the account has a password, then opens that screen with the same intent so its
     * extras carry over.
     */
    private SignInPasswordActivity passwordScreenFor(String email) {
        SignInActivity signIn = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        type(signIn, R.id.edit_inputText, email);
        tap(signIn, R.id.actionBtn);
        // Waits up to 10 s for the next started activity; the wrong-password test relies on it
        // returning null when none starts.
        Intent next = nextStarted(10000);
        assertEquals(SignInPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("has password", next.getStringExtra("emailCheck"));
        return open(SignInPasswordActivity.class, next);
    }

    @Test
    public void knownEmailAndPasswordReachTheMainScreen() {
        // The user must exist on the server first, since an unknown email is routed to sign-up
        // instead.
        server.state.addUser("ann@example.com", "secret-1", "Ann");

        SignInPasswordActivity password = passwordScreenFor("ann@example.com");
        type(password, R.id.edit_inputPinText, "secret-1");
        tap(password, R.id.btn_login);
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void wrongPasswordStaysOnThePasswordScreen() {
        server.state.addUser("ann@example.com", "secret-1", "Ann");

        SignInPasswordActivity password = passwordScreenFor("ann@example.com");
        type(password, R.id.edit_inputPinText, "wrong-pw-9");
        tap(password, R.id.btn_login);

        // No screen started within 3 s is taken as staying on the password screen.
        assertNull(nextStarted(3000));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("Sign-in failed: the email or password is wrong.", lastMessage());
    }
}
