package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A credential of any OAuth provider: its provider id and whatever tokens the provider gave (ID
 * token, access token, secret), or a prepared sign-in request; ids 1 to 7 match
 * GenericAuthCredentialCreator.
 */
@u9.d_2.a_2(creator = "GenericAuthCredentialCreator")
public class GenericAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<GenericAuthCredential> CREATOR = new GenericAuthCredentialCreator();
    @u9.d_2.c_2(id = 1, getter = "getProviderId")
    public final String providerId;
    @u9.d_2.c_2(id = 2, getter = "getIdToken")
    @Nullable
    public final String idToken;
    @u9.d_2.c_2(id = 3, getter = "getAccessToken")
    @Nullable
    public final String accessToken;
    @u9.d_2.c_2(id = 4, getter = "getRequest")
    @Nullable
    public final lp_2 request;
    @u9.d_2.c_2(id = 5, getter = "getPendingToken")
    @Nullable
    public final String pendingToken;
    @u9.d_2.c_2(id = 6, getter = "getSecret")
    @Nullable
    public final String secret;
    @u9.d_2.c_2(id = 7, getter = "getRawNonce")
    @Nullable
    public final String rawNonce;

    @u9.d_2.b_2
    public GenericAuthCredential(@u9.d_2.e_2(id = 1) String providerId, @u9.d_2.e_2(id = 2) @Nullable String idToken, @u9.d_2.e_2(id = 3) @Nullable String accessToken, @u9.d_2.e_2(id = 4) @Nullable lp_2 request, @u9.d_2.e_2(id = 5) @Nullable String pendingToken, @u9.d_2.e_2(id = 6) @Nullable String secret, @u9.d_2.e_2(id = 7) @Nullable String rawNonce) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.request = request;
        this.pendingToken = pendingToken;
        this.secret = secret;
        this.rawNonce = rawNonce;
    }

    @Nullable
    public String getIdToken() {
        return this.idToken;
    }

    @Nullable
    public String getAccessToken() {
        return this.accessToken;
    }

    @Nullable
    public String getSecret() {
        return this.secret;
    }

    @Override
    @NonNull
    public final AuthCredential copy() {
        return new GenericAuthCredential(this.providerId, this.idToken, this.accessToken, this.request, this.pendingToken, this.secret, this.rawNonce);
    }

    @Override
    @NonNull
    public String getProviderId() {
        return this.providerId;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        return this.providerId;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = u9.c_2.a(parcel);
        u9.c_2.Y(parcel, 1, this.providerId, false);
        u9.c_2.Y(parcel, 2, this.idToken, false);
        u9.c_2.Y(parcel, 3, this.accessToken, false);
        u9.c_2.S(parcel, 4, this.request, i, false);
        u9.c_2.Y(parcel, 5, this.pendingToken, false);
        u9.c_2.Y(parcel, 6, this.secret, false);
        u9.c_2.Y(parcel, 7, this.rawNonce, false);
        u9.c_2.b(parcel, n);
    }
}
