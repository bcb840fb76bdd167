package auth;

import androidx.annotation.Nullable;

public interface SignInResult extends u9.d_2 {

    /**
     * May be null when the result carries no credential.
     */
    @Nullable
    AuthCredential getCredential();

    @Nullable
    AuthUser getUser();

    @Nullable
    AdditionalUserInfo getAdditionalUserInfo();
}
