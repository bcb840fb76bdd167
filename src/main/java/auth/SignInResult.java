package auth;

public interface SignInResult extends u9.d_2 {

    /**
     * May be null when the result carries no credential.
     */
    @g.o0_2
    AuthCredential getCredential();

    @g.o0_2
    AuthUser getUser();

    @g.o0_2
    AdditionalUserInfo getAdditionalUserInfo();
}
