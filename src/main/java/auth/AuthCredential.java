package auth;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Represents generic user credential data.
 */
public abstract class AuthCredential extends AbstractSafeParcelable {

    @NonNull
    public abstract String getProviderId();

    @NonNull
    public abstract String getSignInMethod();

    /**
     * Returns a copy of this credential.
     */
    @NonNull
    public abstract AuthCredential copy();

}
