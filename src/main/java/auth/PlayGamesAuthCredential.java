/*
 * Credential holding one non-empty server auth code. It can be copied, parceled under field id 1,
 * and turned by toRequest into an lp_2 request. Its provider id and sign-in method are the same
 * constant string, and CREATOR is a PlainCredentialCreator.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "PlayGamesAuthCredentialCreator")
public class PlayGamesAuthCredential extends AuthCredential {
  @androidx.annotation.NonNull
  public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlainCredentialCreator();
  
  @SafeParcelable.Field(getter = "getServerAuthCode", id = 1)
  public final String serverAuthCode;
  
  @SafeParcelable.Constructor
  public PlayGamesAuthCredential(@androidx.annotation.NonNull @SafeParcelable.Param(id = 1) String serverAuthCode) {
    // checkNotEmpty rejects null or empty codes, so every instance built here, copies included,
    // holds a non-empty code.
    this.serverAuthCode = com.google.android.gms.common.internal.Preconditions.checkNotEmpty(serverAuthCode);
  }
  
  public static lp_2 toRequest(@androidx.annotation.NonNull PlayGamesAuthCredential credential, @androidx.annotation.Nullable String requestParam) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(credential);
    // Only the provider id (third slot), the code (sixth) and requestParam (seventh) are filled
    // in; the other six slots are null. requestParam may itself be null.
    return new lp_2(null, null, credential.getProviderId(), null, null, credential.serverAuthCode, requestParam, null, null);
  }
  
  @Override
  @androidx.annotation.NonNull
  public final AuthCredential copy() {
    // Builds a fresh instance through the constructor, so the copy re-runs the non-empty check.
    return new PlayGamesAuthCredential(this.serverAuthCode);
  }
  
  @Override
  @androidx.annotation.NonNull
  public String getProviderId() {
    return "playgames.google.com";
  }
  
  @Override
  @androidx.annotation.NonNull
  public String getSignInMethod() {
    return "playgames.google.com";
  }
  
  @Override
  public final void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int flags) {
    flags = SafeParcelWriter.beginObjectHeader(parcel);
    // A non-empty code is guaranteed by the constructor, so field id 1 is written every time.
    SafeParcelWriter.writeString(parcel, 1, this.serverAuthCode, false);
    SafeParcelWriter.finishObjectHeader(parcel, flags);
  }
}
