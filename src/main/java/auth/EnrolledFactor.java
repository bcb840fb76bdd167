package auth;

/**
 * What an action code (an email link's one-time code) is for, and the data that came with it.
 */
public interface EnrolledFactor {
    int getFactorType();

    @g.o0_2
    ProviderBase getCredential();

    @g.o0_2
    String getField(int n);
}
