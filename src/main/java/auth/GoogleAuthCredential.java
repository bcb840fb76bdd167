package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A Google sign-in credential: an ID token, an access token, or both (at least one is required).
 */
@u9.d_2.a_2(creator = "GoogleAuthCredentialCreator")
public class GoogleAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<GoogleAuthCredential> CREATOR = new GoogleAuthCredentialCreator();
    @u9.d_2.c_2(id = 1, getter = "getIdToken")
    @Nullable
    public final String idToken;
    @u9.d_2.c_2(id = 2, getter = "getAccessToken")
    @Nullable
    public final String accessToken;

    @u9.d_2.b_2
    public GoogleAuthCredential(@u9.d_2.e_2(id = 1) @Nullable String idToken, @u9.d_2.e_2(id = 2) @Nullable String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    @NonNull
    public static lp_2 createIdpResponse(@NonNull GoogleAuthCredential credential, @Nullable String requestId) {
        s9.y_2.k(credential);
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
        int n = u9.c_2.a(parcel);
        u9.c_2.Y(parcel, 1, this.idToken, false);
        u9.c_2.Y(parcel, 2, this.accessToken, false);
        u9.c_2.b(parcel, n);
    }
}
