/*
 * Static factories that build EmailAuthCredential instances for password or email-link sign-in,
 * alongside the method and provider id strings the credential itself reports.
 */
package auth;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public class EmailAuthProvider {

    @NonNull
    public static final String PASSWORD_SIGN_IN_METHOD = "password";
    @NonNull
    public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";
    @NonNull
    public static final String PASSWORD_PROVIDER_ID = "password";

    @NonNull
    public static AuthCredential getCredential(@NonNull String email, @NonNull String password) {
        // Both values must be non-empty here, so the constructor's password-or-link check always
        // passes on this path.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        return new EmailAuthCredential(email, password, null, null, false);
    }

    @NonNull
    public static AuthCredential getCredentialWithLink(@NonNull String email, @NonNull String emailLink) {
        // Links rejected by isEmailLink throw; the email is checked only later by the constructor.
        if (EmailAuthCredential.isEmailLink(emailLink)) {
            return new EmailAuthCredential(email, null, emailLink, null, false);
        }
        throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
    }
}
