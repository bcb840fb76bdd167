/*
 * Credential holding a single GitHub token, reporting the GitHub provider id and sign-in method.
 * The constructor rejects a null or empty token, and because the creator rebuilds through the same
 * constructor, a parcel without field 1 fails to load. copy() makes a new instance with the same
 * token, and createVerifyAssertionRequest builds an lp_2 from the token, the provider id and an
 * optional pending token.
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

@SafeParcelable.Class(creator = "GithubAuthCredentialCreator")

public class GithubAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<GithubAuthCredential> CREATOR =
            new GithubAuthCredentialCreator();

    @SafeParcelable.Field(getter = "getToken",
            id = 1)
    public String token;

    @SafeParcelable.Constructor
    public GithubAuthCredential(@SafeParcelable.Param(id = 1) String token) {
        // checkNotEmpty throws on a null or empty token, so every instance holds a non-empty
        // token.
        this.token = Preconditions.checkNotEmpty(token);
    }

    @NonNull
    @Override
    public String getProviderId() {
        return GithubAuthProvider.PROVIDER_ID;
    }

    @NonNull
    @Override
    public final AuthCredential copy() {
        return new GithubAuthCredential(token);
    }

    @NonNull
    @Override
    public String getSignInMethod() {
        return GithubAuthProvider.GITHUB_SIGN_IN_METHOD;
    }

    public static lp_2 createVerifyAssertionRequest(
            @NonNull GithubAuthCredential credential, @Nullable String pendingToken) {
        // A null credential is rejected before its token is read.
        Preconditions.checkNotNull(credential);
        // Only the token, the provider id and pendingToken are passed; every other argument is
        // null.
        return new lp_2(null, credential.token,
                credential.getProviderId(), null, null, null, pendingToken, null, null);
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        int viewTextAlignment = SafeParcelWriter.beginObjectHeader(dest);
        // The token is the only field and is written under id 1, the id the creator reads.
        SafeParcelWriter.writeString(dest, 1, token, false);
        SafeParcelWriter.finishObjectHeader(dest, viewTextAlignment);
    }
}
