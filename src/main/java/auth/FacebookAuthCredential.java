/*
 * Facebook credential holding one non-empty access token, with provider id and sign-in method both
 * fixed to "facebook.com". writeToParcel stores the token under id 1, and createIdpResponse turns
 * an instance into an lp_2 value for a request.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

@SafeParcelable.Class(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new SingleTokenCredentialCreator();
    @SafeParcelable.Field(id = 1, getter = "getAccessToken")
    public final String accessToken;

    @SafeParcelable.Constructor
    public FacebookAuthCredential(@SafeParcelable.Param(id = 1) String accessToken) {
        // Empty or null tokens are rejected here, and the field is final, so copy, parceling and
        // createIdpResponse always see a non-empty token.
        this.accessToken = Preconditions.checkNotEmpty(accessToken);
    }

    @NonNull
    public static lp_2 createIdpResponse(@NonNull FacebookAuthCredential facebookAuthCredential, @Nullable String requestId) {
        Preconditions.checkNotNull(facebookAuthCredential);
        // Only the second, third and seventh arguments carry values: the token, the provider id
        // from getProviderId, and the caller's request id, which may itself be null.
        return new lp_2(null, facebookAuthCredential.accessToken, facebookAuthCredential.getProviderId(), null, null, null, requestId, null, null);
    }

    @Override
    @NonNull
    public final AuthCredential copy() {
        return new FacebookAuthCredential(this.accessToken);
    }

    @Override
    @NonNull
    public String getProviderId() {
        return "facebook.com";
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        return "facebook.com";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.accessToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
