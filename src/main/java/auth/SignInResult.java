/*
 * Parcelable sign-in outcome exposing an optional credential, user and additional user info.
 */
package auth;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface SignInResult extends SafeParcelable {

    @Nullable
    AuthCredential getCredential();

    @Nullable
    AuthUser getUser();

    @Nullable
    AdditionalUserInfo getAdditionalUserInfo();
}
