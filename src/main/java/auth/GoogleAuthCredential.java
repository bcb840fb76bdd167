/*
 * Holds a Google ID token and access token, requires at least one of them, and builds an lp_2 from
 * them through createIdpResponse. Only the two tokens are parceled, as ids 1 and 2. The provider
 * id and sign-in method are fixed GoogleAuthProvider constants and are not stored.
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

/**
 * A Google sign-in credential: an ID token, an access token, or both (at least one is required).
 */
@SafeParcelable.Class(creator = "GoogleAuthCredentialCreator")
public class GoogleAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<GoogleAuthCredential> CREATOR = new GoogleAuthCredentialCreator();
    @SafeParcelable.Field(id = 1, getter = "getIdToken")
    @Nullable
    public final String idToken;
    @SafeParcelable.Field(id = 2, getter = "getAccessToken")
    @Nullable
    public final String accessToken;

    @SafeParcelable.Constructor
    public GoogleAuthCredential(@SafeParcelable.Param(id = 1) @Nullable String idToken, @SafeParcelable.Param(id = 2) @Nullable String accessToken) {
        // The constructor rejects only the case where both are null; empty strings pass. copy runs
        // through this check too, and the check never fails there, because the source instance
        // already passed it.
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @NonNull
    public static lp_2 createIdpResponse(@NonNull GoogleAuthCredential credential, @Nullable String requestId) {
        Preconditions.checkNotNull(credential);
        // The two tokens, the constant provider id and requestId fill the slots passed here; the
        // other five slots are null.
        return new lp_2(credential.idToken, credential.accessToken, credential.getProviderId(), null, null, null, requestId, null, null);
    }

    @Nullable
    public final String getIdToken() {
        return this.idToken;
    }

    @Nullable
    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    @NonNull
    public final AuthCredential copy() {
        return new GoogleAuthCredential(this.idToken, this.accessToken);
    }

    @Override
    @NonNull
    public String getProviderId() {
        return GoogleAuthProvider.PROVIDER_ID;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        return GoogleAuthProvider.GOOGLE_SIGN_IN_METHOD;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        // Null tokens are skipped on write. A parcel from a valid instance therefore always
        // carries at least one of ids 1 and 2, so the constructor check can pass on read.
        SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, this.accessToken, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
