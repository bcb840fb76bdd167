/*
 * Credential holding a non-empty token and secret; it can be copied, parceled, and converted by
 * toRequest into an lp_2. The token is field id 1 and the secret id 2, in both writeToParcel and
 * the SafeParcelable annotations, even though secret is declared first. Provider id and sign-in
 * method share one constant string.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "TwitterAuthCredentialCreator")
public class TwitterAuthCredential extends AuthCredential {
  @androidx.annotation.NonNull
  public static final Parcelable.Creator<TwitterAuthCredential> CREATOR = new TokenCredentialCreator();
  
  @SafeParcelable.Field(getter = "getSecret", id = 2)
  public String secret;
  
  @SafeParcelable.Field(getter = "getToken", id = 1)
  public String token;
  
  @SafeParcelable.Constructor
  public TwitterAuthCredential(@androidx.annotation.NonNull @SafeParcelable.Param(id = 1) String token, @androidx.annotation.NonNull @SafeParcelable.Param(id = 2) String secret) {
    // Both values go through checkNotEmpty, so null or empty input throws; copy reuses this
    // constructor and runs the same check.
    this.token = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(token);
    this.secret = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(secret);
  }
  
  public static lp_2 toRequest(@androidx.annotation.NonNull TwitterAuthCredential credential, @androidx.annotation.Nullable String requestParam) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(credential);
    // The token fills the second slot, the provider id the third, the secret the fifth and
    // requestParam the seventh. The remaining five slots are null.
    return new lp_2(null, credential.token, credential.getProviderId(), null, credential.secret, null, requestParam, null, null);
  }
  
  @Override
  @androidx.annotation.NonNull
  public final AuthCredential copy() {
    return new TwitterAuthCredential(this.token, this.secret);
  }
  
  @Override
  @androidx.annotation.NonNull
  public String getProviderId() {
    // Same string as TwitterAuthProvider.PROVIDER_ID and getSignInMethod.
    return "twitter.com";
  }
  
  @Override
  @androidx.annotation.NonNull
  public String getSignInMethod() {
    return "twitter.com";
  }
  
  @Override
  public final void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int flags) {
    flags = SafeParcelWriter.beginObjectHeader(parcel);
    // Ids 1 and 2 must match the SafeParcelable annotations, because SafeParcel readers pair
    // values with fields by id, not by position.
    SafeParcelWriter.writeString(parcel, 1, this.token, false);
    SafeParcelWriter.writeString(parcel, 2, this.secret, false);
    SafeParcelWriter.finishObjectHeader(parcel, flags);
  }
}
