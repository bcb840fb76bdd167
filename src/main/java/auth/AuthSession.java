/*
 * Abstract parcelable session contract: subclasses expose user metadata, enrolled factors and the
 * backing FirebaseAuth, and start an asynchronous sign-in that returns a Task of SignInResult.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class AuthSession extends AbstractSafeParcelable {
    @NonNull
    public abstract UserMetadata2 getUserMetadata();

    @NonNull
    public abstract com.google.android.gms.tasks.Task<SignInResult> signIn(@NonNull SignInRequest signInRequest);

    @NonNull
    public abstract List<MultiFactorInfo> getEnrolledFactors();

    @NonNull
    public abstract FirebaseAuth getFirebaseAuth();
}
