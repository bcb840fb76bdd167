/*
 * Holds the outcome of a sign-in (the signed-in user, additional user info and an optional OAuth
 * credential) and serializes it as a safe parcel. The single-argument constructor derives the
 * additional info from the user's provider entries. AuthResultCreator calls the three-argument
 * constructor when rebuilding from a parcel, and the field ids 1 to 3 written by writeToParcel
 * must stay matched to the ids it reads.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import auth.AdditionalUserInfo;
import auth.AuthCredential;
import auth.AuthUser;
import auth.GenericAuthCredential;
import auth.SignInResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A concrete implementation of {@link SignInResult}.
 */
@SafeParcelable.Class(creator = "DefaultAuthResultCreator")
public final class AuthResult implements SignInResult {

  public static final Parcelable.Creator<AuthResult> CREATOR = new AuthResultCreator();

  @NonNull
  @SafeParcelable.Field(id = 1, getter = "getUser")
  public DefaultFirebaseUser user;
  @Nullable
  @SafeParcelable.Field(id = 2, getter = "getAdditionalUserInfo")
  public auth.internal.AdditionalUserInfo additionalUserInfo;
  @Nullable
  @SafeParcelable.Field(id = 3, getter = "getOAuthCredential")
  public GenericAuthCredential oAuthCredential;

  public AuthResult(DefaultFirebaseUser user) {
    this.user = Preconditions.checkNotNull(user);
    List<? extends DefaultUserInfo> providerData = this.user.getUserInfos();
    additionalUserInfo = null;
    // The loop never breaks, so when several entries have an email the last one wins: with A (no
    // email), then B and C (both with email), the info is built from C's uid and email.
    for (int i = 0; i < providerData.size(); i++) {
      if (!TextUtils.isEmpty(providerData.get(i).getEmail())) {
        additionalUserInfo = new auth.internal.AdditionalUserInfo(
            providerData.get(i).getUid(), providerData.get(i).getEmail(), user.isNewUser());
      }
    }
    // No provider entry had an email, so fall back to info that carries only the new-user flag.
    if (additionalUserInfo == null) {
      additionalUserInfo = new auth.internal.AdditionalUserInfo(user.isNewUser());
    }
    oAuthCredential = user.getDefaultOAuthCredential();
  }

  @SafeParcelable.Constructor
  public AuthResult(@NonNull @SafeParcelable.Param(id = 1) DefaultFirebaseUser user,
      @Nullable @SafeParcelable.Param(id = 2)
          auth.internal.AdditionalUserInfo additionalUserInfo,
      @Nullable @SafeParcelable.Param(id = 3) GenericAuthCredential oAuthCredential) {
    this.user = user;
    this.additionalUserInfo = additionalUserInfo;
    this.oAuthCredential = oAuthCredential;
  }

  @Nullable
  @Override
  public final AuthCredential getCredential() {
    return oAuthCredential;
  }

  @Nullable
  @Override
  public final AdditionalUserInfo getAdditionalUserInfo() {
    return additionalUserInfo;
  }

  @Nullable
  @Override
  public final AuthUser getUser() {
    return user;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel parcel, int flags) {
    int beginPos = SafeParcelWriter.beginObjectHeader(parcel);
    // Passing false means a null value is left out of the parcel rather than written as an empty
    // field.
    SafeParcelWriter.writeParcelable(parcel, 1, user, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 2, additionalUserInfo, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 3, oAuthCredential, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginPos);
  }
}
