package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@u9.d_2.a_2(creator = "FacebookAuthCredentialCreator")
public class FacebookAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new SingleTokenCredentialCreator();
    @u9.d_2.c_2(id = 1, getter = "getAccessToken")
    public final String accessToken;

    @u9.d_2.b_2
    public FacebookAuthCredential(@u9.d_2.e_2(id = 1) String accessToken) {
        // The access token is checked on construction, so a credential never holds an empty token.
        this.accessToken = s9.y_2.g(accessToken);
    }

    @NonNull
    public static lp_2 createIdpResponse(@NonNull FacebookAuthCredential facebookAuthCredential, @Nullable String requestId) {
        s9.y_2.k(facebookAuthCredential);
        // Only the access token, provider id and request id are set; every other slot is null.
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
        // The sign-in method and the provider id are the same string.
        return "facebook.com";
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Writes only field 1, matching the single field the creator reads.
        int n = u9.c_2.a(parcel);
        u9.c_2.Y(parcel, 1, this.accessToken, false);
        u9.c_2.b(parcel, n);
    }
}
