package auth;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

public abstract class AuthSession extends u9.a_2 {
    @g.m0_2
    public abstract UserMetadata2 getUserMetadata();

    /**
     * Runs asynchronously; the result arrives through the returned task.
     */
    @g.m0_2
    public abstract com.google.android.gms.tasks.Task<SignInResult> signIn(@g.m0_2 SignInRequest signInRequest);

    @g.m0_2
    public abstract List<MultiFactorInfo> getEnrolledFactors();

    @g.m0_2
    public abstract FirebaseAuth getFirebaseAuth();
}
