/*
 * Follows an unknown email from the sign-in screen into sign-up. The server's answer for an
 * unregistered address routes to SignUpActivity. Confirming there must open
 * SignUpEmailSendActivity with the email passed along, and leave a code mailed for that address in
 * the server state.
 */
package com.evsato.evsato.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignUpMailTest extends ScreenFlow {

    @Test
    public void unknownEmailSignsUpAndTheServerMailsACode() {
        SignInActivity signIn = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        type(signIn, R.id.edit_inputText, "new@example.com");
        tap(signIn, R.id.actionBtn);
        Intent toSignUp = nextStarted(10000);
        // No user was added to the server, so the email check routes to sign-up rather than to the
        // password screen.
        assertEquals(SignUpActivity.class.getName(), toSignUp.getComponent().getClassName());

        SignUpActivity signUp = open(SignUpActivity.class, toSignUp);
        tap(signUp, R.id.btn_yes_sign_up);
        Intent sent = nextStarted(10000);

        assertEquals(SignUpEmailSendActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("new@example.com", sent.getStringExtra("email"));
        // The server records mailed codes by address; an entry proves the code was requested.
        assertNotNull(server.state.mailedCodes.get("new@example.com"));
    }
}
