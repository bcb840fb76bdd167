/*
 * Covers the last sign-up step, where the mailed code and a new password create the account.
 * fromMailLink puts the app and the server in the state a mail link would leave them in: the
 * address is saved as sign-up data, the server holds the code for that address, and the screen
 * opens with the code as an extra. A valid password must create the server user with that
 * password, sign in through Firebase and open CreateAccountCompleteActivity. A password without a
 * digit must leave the save button disabled.
 */
package com.evsato.evsato.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;
import com.evsato.evsato.deviceregister.CreateAccountCompleteActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.enums.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class SignUpCreatePasswordTest extends ScreenFlow {

    /** The screen as the verification mail's link opens it, after SignUpEmailSendActivity kept the address. */
    private SignUpCreatePasswordActivity fromMailLink(String email, String code) {
        // The record's id carries the email; saveSignUpDate stores it where the screen will read
        // it back.
        UserProfile record = new UserProfile();
        record.setId(email);
        BaseApplication.saveSignUpDate(RuntimeEnvironment.getApplication(), record);
        // The server matches the code against this entry when the account is created.
        server.state.mailedCodes.put(email, code);
        return open(SignUpCreatePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpCreatePasswordActivity.class).putExtra("email-auth-code", code));
    }

    @Test
    public void mailedCodeAndPasswordCreateTheAccountAndSignIn() {
        SignUpCreatePasswordActivity screen = fromMailLink("new@example.com", "481516");
        type(screen, R.id.edit_inputPinText, "Secret123");
        tap(screen, R.id.btn_save_password);
        Intent next = nextStarted(10000);

        assertNotNull(next);
        assertEquals(CreateAccountCompleteActivity.class.getName(), next.getComponent().getClassName());
        // The server record must hold the password exactly as typed.
        assertEquals("Secret123", server.state.userByAccount("new@example.com").get("password").getAsString());
        assertEquals("new@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void passwordWithoutADigitCannotBeSaved() {
        SignUpCreatePasswordActivity screen = fromMailLink("new@example.com", "481516");
        type(screen, R.id.edit_inputPinText, "Secretpassword");

        // Checked right after typing with no waiting, so the button's state follows the input as
        // it changes.
        assertFalse(screen.findViewById(R.id.btn_save_password).isEnabled());
    }
}
