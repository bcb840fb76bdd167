/*
 * Holds what one provider reports about a user and returns one field from each ce.y0_2 method.
 * photoUrl is kept as a string and parsed into a Uri only when asked for. writeToParcel stores all
 * eight fields under ids 1 to 8.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * What one sign-in provider knows of a user; field ids 1 to 8 match ProviderUserInfoCreator.
 */
@SafeParcelable.Class(creator = "DefaultUserInfoCreator")
public final class DefaultUserInfo extends AbstractSafeParcelable implements ce.y0_2 {
  public static final Parcelable.Creator<DefaultUserInfo> CREATOR = new ProviderUserInfoCreator();

  public final String uid;
  public final String providerId;
  public final String displayName;
  public final String photoUrl;
  public final String email;
  public final String phoneNumber;
  public final boolean emailVerified;
  public final String rawUserInfo;

  /**
   * The params come in the order uid, providerId, email, photoUrl, displayName, but the parcel
   * writes displayName as id 3 and email as id 5, so a reader must match fields by id, not by
   * position.
   */
  public DefaultUserInfo(String uid, String providerId, String email, String photoUrl, String displayName, String phoneNumber, boolean emailVerified, String rawUserInfo) {
    this.uid = uid;
    this.providerId = providerId;
    this.email = email;
    this.photoUrl = photoUrl;
    this.displayName = displayName;
    this.phoneNumber = phoneNumber;
    this.emailVerified = emailVerified;
    this.rawUserInfo = rawUserInfo;
  }

  @Override
  public final Uri N() {
    // A null or an empty photoUrl both give null; any other string is parsed without any check of
    // its form.
    return TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl);
  }

  @Override
  public final String e() {
    return uid;
  }

  @Override
  public final boolean g0() {
    return emailVerified;
  }

  @Override
  public final String l1() {
    return phoneNumber;
  }

  @Override
  public final String u2() {
    return displayName;
  }

  @Override
  public final String x0() {
    return email;
  }

  @Override
  public final String y() {
    return providerId;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, uid, false);
    SafeParcelWriter.writeString(parcel, 2, providerId, false);
    SafeParcelWriter.writeString(parcel, 3, displayName, false);
    SafeParcelWriter.writeString(parcel, 4, photoUrl, false);
    SafeParcelWriter.writeString(parcel, 5, email, false);
    SafeParcelWriter.writeString(parcel, 6, phoneNumber, false);
    // The flag is always written, even when false, while null strings at the other ids are left
    // out.
    SafeParcelWriter.writeBoolean(parcel, 7, emailVerified);
    SafeParcelWriter.writeString(parcel, 8, rawUserInfo, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
