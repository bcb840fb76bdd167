package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import s9.w_2;
import s9.y_2;
import u9.a_2;
import u9.c_2;
import u9.d_2;

/** A user's sign-in credential. */
@d_2.a_2(creator = "SignInCredentialCreator")
public final class SignInCredential extends a_2 {
  /**
   * Instances read back from a Parcel are built by this creator, which must read the same field
   * ids that writeToParcel writes.
   */
  @NonNull
  public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();

  @d_2.c_2(getter = "getId", id = 1)
  public final String credentialId;

  @Nullable
  @d_2.c_2(getter = "getDisplayName", id = 2)
  public final String displayName;

  @Nullable
  @d_2.c_2(getter = "getGivenName", id = 3)
  public final String givenName;

  @Nullable
  @d_2.c_2(getter = "getFamilyName", id = 4)
  public final String familyName;

  @Nullable @d_2.c_2(getter = "getProfilePictureUri", id = 5) public final Uri profilePictureUri;

  @Nullable @d_2.c_2(getter = "getPassword", id = 6) public final String password;

  @Nullable @d_2.c_2(getter = "getGoogleIdToken", id = 7) public final String googleIdToken;

  @Nullable @d_2.c_2(getter = "getPhoneNumber", id = 8) public final String getPhoneNumber;

  @d_2.b_2
  public SignInCredential(
      @NonNull @d_2.e_2(id = 1) String credentialId,
      @Nullable @d_2.e_2(id = 2) String displayName,
      @Nullable @d_2.e_2(id = 3) String givenName,
      @Nullable @d_2.e_2(id = 4) String familyName,
      @Nullable @d_2.e_2(id = 5) Uri profilePictureUri,
      @Nullable @d_2.e_2(id = 6) String password,
      @Nullable @d_2.e_2(id = 7) String googleIdToken,
      @Nullable @d_2.e_2(id = 8) String getPhoneNumber) {
    // The credential id is passed through y_2.g before storing; every other field is kept as given
    // and may be null.
    this.credentialId = y_2.g(credentialId);
    this.displayName = displayName;
    this.givenName = givenName;
    this.familyName = familyName;
    this.profilePictureUri = profilePictureUri;
    this.password = password;
    this.googleIdToken = googleIdToken;
    this.getPhoneNumber = getPhoneNumber;
  }

  /**
   * Equality compares all eight fields, so two credentials with the same id but a different
   * password or token are not equal.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (!(o instanceof SignInCredential)) {
      return false;
    }
    SignInCredential that = (SignInCredential) o;
    return w_2.b(credentialId, that.credentialId)
        && w_2.b(displayName, that.displayName)
        && w_2.b(givenName, that.givenName)
        && w_2.b(familyName, that.familyName)
        && w_2.b(profilePictureUri, that.profilePictureUri)
        && w_2.b(password, that.password)
        && w_2.b(googleIdToken, that.googleIdToken)
        && w_2.b(getPhoneNumber, that.getPhoneNumber);
  }

  /**
   * The hash uses the same eight fields as equals, so equal credentials always hash alike.
   */
  @Override
  public int hashCode() {
    return w_2.c(
        credentialId,
        displayName,
        givenName,
        familyName,
        profilePictureUri,
        password,
        googleIdToken,
        getPhoneNumber);
  }

  @Override
  public void writeToParcel(@NonNull Parcel out, int flags) {
    // The start position is kept so the closing call can finish the block that the reader later
    // scans up to.
    int start = c_2.a(out);
    // Field ids 1 to 8 here must match the ids in the annotations and in SignInCredentialCreator;
    // changing one breaks reading of parcels already written.
    c_2.Y(out, 1, getCredentialId(), false);
    c_2.Y(out, 2, getDisplayName(), false);
    c_2.Y(out, 3, getGivenName(), false);
    c_2.Y(out, 4, getFamilyName(), false);
    c_2.S(out, 5, getProfilePictureUri(), flags, false);
    c_2.Y(out, 6, getPassword(), false);
    c_2.Y(out, 7, getGoogleIdToken(), false);
    // The phone number is written from the field directly, since this class shows no getter for
    // it.
    c_2.Y(out, 8, getPhoneNumber, false);
    c_2.b(out, start);
  }

  @Nullable
  public String getFamilyName() {
    return familyName;
  }

  @Nullable
  public String getGivenName() {
    return givenName;
  }

  @Nullable
  public String getGoogleIdToken() {
    return googleIdToken;
  }

  /** Gets the credential id. */
  @NonNull
  public String getCredentialId() {
    return credentialId;
  }

  @Nullable
  public String getPassword() {
    return password;
  }

  @Nullable
  public Uri getProfilePictureUri() {
    return profilePictureUri;
  }

  @Nullable
  public String getDisplayName() {
    return displayName;
  }
}
