/*
 * Holds a user's sign-in credential as eight final fields and moves it across process boundaries
 * in the safe-parcel format. writeToParcel writes the fields under ids 1 to 8 inside one object
 * header. SignInCredentialCreator, exposed through CREATOR, reads the same ids back into the
 * constructor, so the ids in both places must stay in step. equals and hashCode use all eight
 * fields, so two credentials match only when every field matches.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** A user's sign-in credential. */
@SafeParcelable.Class(creator = "SignInCredentialCreator")
public final class SignInCredential extends AbstractSafeParcelable {
  /**
   * The Parcel framework finds this static field by name to recreate instances, so it must decode
   * the layout that writeToParcel produces.
   */
  @NonNull
  public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();

  @SafeParcelable.Field(getter = "getId", id = 1)
  public final String credentialId;

  @Nullable
  @SafeParcelable.Field(getter = "getDisplayName", id = 2)
  public final String displayName;

  @Nullable
  @SafeParcelable.Field(getter = "getGivenName", id = 3)
  public final String givenName;

  @Nullable
  @SafeParcelable.Field(getter = "getFamilyName", id = 4)
  public final String familyName;

  @Nullable @SafeParcelable.Field(getter = "getProfilePictureUri", id = 5) public final Uri profilePictureUri;

  @Nullable @SafeParcelable.Field(getter = "getPassword", id = 6) public final String password;

  @Nullable @SafeParcelable.Field(getter = "getGoogleIdToken", id = 7) public final String googleIdToken;

  /**
   * Field 8 has no getter method in this class, so writeToParcel reads the field directly.
   */
  @Nullable @SafeParcelable.Field(getter = "getPhoneNumber", id = 8) public final String getPhoneNumber;

  /**
   * Parameter ids match the field ids used by writeToParcel and by the creator.
   */
  @SafeParcelable.Constructor
  public SignInCredential(
      @NonNull @SafeParcelable.Param(id = 1) String credentialId,
      @Nullable @SafeParcelable.Param(id = 2) String displayName,
      @Nullable @SafeParcelable.Param(id = 3) String givenName,
      @Nullable @SafeParcelable.Param(id = 4) String familyName,
      @Nullable @SafeParcelable.Param(id = 5) Uri profilePictureUri,
      @Nullable @SafeParcelable.Param(id = 6) String password,
      @Nullable @SafeParcelable.Param(id = 7) String googleIdToken,
      @Nullable @SafeParcelable.Param(id = 8) String getPhoneNumber) {
    // The credential id is passed through Preconditions.checkNotEmpty before storing; every other field is kept as given
    // and may be null.
    this.credentialId = Preconditions.checkNotEmpty(credentialId);
    this.displayName = displayName;
    this.givenName = givenName;
    this.familyName = familyName;
    this.profilePictureUri = profilePictureUri;
    this.password = password;
    this.googleIdToken = googleIdToken;
    this.getPhoneNumber = getPhoneNumber;
  }

  /**
   * Compares every field with Objects.equal, which treats two nulls as equal. A null argument or
   * any object that is not a SignInCredential returns false.
   */
  @Override
  public boolean equals(@Nullable Object o) {
    if (!(o instanceof SignInCredential)) {
      return false;
    }
    SignInCredential that = (SignInCredential) o;
    return Objects.equal(credentialId, that.credentialId)
        && Objects.equal(displayName, that.displayName)
        && Objects.equal(givenName, that.givenName)
        && Objects.equal(familyName, that.familyName)
        && Objects.equal(profilePictureUri, that.profilePictureUri)
        && Objects.equal(password, that.password)
        && Objects.equal(googleIdToken, that.googleIdToken)
        && Objects.equal(getPhoneNumber, that.getPhoneNumber);
  }

  /**
   * Hashes the same eight fields that equals compares, so equal credentials always have equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(
        credentialId,
        displayName,
        givenName,
        familyName,
        profilePictureUri,
        password,
        googleIdToken,
        getPhoneNumber);
  }

  /**
   * Writes the fields in id order between beginObjectHeader and finishObjectHeader, which records
   * the object's total size at start so a reader knows where it ends. The false flag means a null
   * value is left out rather than written, so the reader keeps its default null for that id.
   */
  @Override
  public void writeToParcel(@NonNull Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeString(out, 1, getCredentialId(), false);
    SafeParcelWriter.writeString(out, 2, getDisplayName(), false);
    SafeParcelWriter.writeString(out, 3, getGivenName(), false);
    SafeParcelWriter.writeString(out, 4, getFamilyName(), false);
    // The Uri is written as a nested parcelable, with the caller's flags passed through.
    SafeParcelWriter.writeParcelable(out, 5, getProfilePictureUri(), flags, false);
    SafeParcelWriter.writeString(out, 6, getPassword(), false);
    SafeParcelWriter.writeString(out, 7, getGoogleIdToken(), false);
    SafeParcelWriter.writeString(out, 8, getPhoneNumber, false);
    SafeParcelWriter.finishObjectHeader(out, start);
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
