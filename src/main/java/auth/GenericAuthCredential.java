/*
 * Holds one provider's sign-in material as seven fields and moves it across a Parcel. Any field
 * may be null; CredentialConverter, for one, builds an instance with only the request set. The
 * class annotation names GenericAuthCredentialCreator and CREATOR is an instance of it, so the ids
 * written here, the field order and the constructor params have to stay in step.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A credential of any OAuth provider: its provider id and whatever tokens the provider gave (ID
 * token, access token, secret), or a prepared sign-in request; ids 1 to 7 match
 * GenericAuthCredentialCreator.
 */
@SafeParcelable.Class(creator = "GenericAuthCredentialCreator")
public class GenericAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<GenericAuthCredential> CREATOR = new GenericAuthCredentialCreator();
    @SafeParcelable.Field(id = 1, getter = "getProviderId")
    public final String providerId;
    @SafeParcelable.Field(id = 2, getter = "getIdToken")
    @Nullable
    public final String idToken;
    @SafeParcelable.Field(id = 3, getter = "getAccessToken")
    @Nullable
    public final String accessToken;
    @SafeParcelable.Field(id = 4, getter = "getRequest")
    @Nullable
    public final lp_2 request;
    @SafeParcelable.Field(id = 5, getter = "getPendingToken")
    @Nullable
    public final String pendingToken;
    @SafeParcelable.Field(id = 6, getter = "getSecret")
    @Nullable
    public final String secret;
    @SafeParcelable.Field(id = 7, getter = "getRawNonce")
    @Nullable
    public final String rawNonce;

    @SafeParcelable.Constructor
    public GenericAuthCredential(@SafeParcelable.Param(id = 1) String providerId, @SafeParcelable.Param(id = 2) @Nullable String idToken, @SafeParcelable.Param(id = 3) @Nullable String accessToken, @SafeParcelable.Param(id = 4) @Nullable lp_2 request, @SafeParcelable.Param(id = 5) @Nullable String pendingToken, @SafeParcelable.Param(id = 6) @Nullable String secret, @SafeParcelable.Param(id = 7) @Nullable String rawNonce) {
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
        // The copy shares the same field objects, the request included, rather than copying them.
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
        // The sign-in method is the provider id itself, so both getters return the same string.
        return this.providerId;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // beginObjectHeader returns the header position, which finishObjectHeader later fills in
        // with the length written.
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null field is left out of the parcel entirely, and the reader
        // keeps its default for that id; an instance from CredentialConverter, for example, writes
        // only id 4.
        SafeParcelWriter.writeString(parcel, 1, this.providerId, false);
        SafeParcelWriter.writeString(parcel, 2, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.accessToken, false);
        // The request goes in as a nested parcelable and gets the same flags the caller passed.
        SafeParcelWriter.writeParcelable(parcel, 4, this.request, i, false);
        SafeParcelWriter.writeString(parcel, 5, this.pendingToken, false);
        SafeParcelWriter.writeString(parcel, 6, this.secret, false);
        SafeParcelWriter.writeString(parcel, 7, this.rawNonce, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
