package auth;

public abstract class IdpCredential extends AuthCredential {

    @g.o0_2
    public abstract String getIdToken();

    @g.o0_2
    public abstract String getAccessToken();

    @g.o0_2
    public abstract String getSecret();
}
