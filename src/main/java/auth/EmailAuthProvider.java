package auth;

public class EmailAuthProvider {

    @g.m0_2
    public static final String PASSWORD_SIGN_IN_METHOD = "password";
    @g.m0_2
    public static final String EMAIL_LINK_SIGN_IN_METHOD = "emailLink";
    @g.m0_2
    public static final String PASSWORD_PROVIDER_ID = "password";

    @g.m0_2
    public static AuthCredential getCredential(@g.m0_2 String email, @g.m0_2 String password) {
        // Both values are checked before the credential is built, so empty input fails early.
        s9.y_2.g(email);
        s9.y_2.g(password);
        return new EmailAuthCredential(email, password, null, null, false);
    }

    @g.m0_2
    public static AuthCredential getCredentialWithLink(@g.m0_2 String email, @g.m0_2 String emailLink) {
        // Rejects strings that are not sign-in links before building a link credential.
        if (EmailAuthCredential.isEmailLink(emailLink)) {
            return new EmailAuthCredential(email, null, emailLink, null, false);
        }
        throw new IllegalArgumentException("Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function");
    }
}
