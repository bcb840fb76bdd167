/*
 * Phone sign-in credential that is Parcelable and cloneable, built from up to seven optional
 * pieces: session info, SMS code, a verification-proof flag, phone number, auto-create flag,
 * temporary proof and an enrollment id. The constructor accepts only combinations matching one of
 * four shapes. The two factories produce the session-plus-code shape and the
 * number-plus-temporary-proof shape. writeToParcel writes each field under the id given in its
 * SafeParcelable annotation. clone and copy rebuild through the constructor, so copies are checked
 * again.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "PhoneAuthCredentialCreator")
public class PhoneAuthCredential extends AuthCredential implements Cloneable {
  @androidx.annotation.NonNull
  public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();
  
  @SafeParcelable.Field(getter = "getSessionInfo", id = 1)
  @androidx.annotation.Nullable
  public String sessionInfo;
  
  @SafeParcelable.Field(getter = "getSmsCode", id = 2)
  @androidx.annotation.Nullable
  public String smsCode;
  
  /**
   * A true value satisfies the constructor check by itself only when exactly one of phoneNumber or
   * mfaEnrollmentId is non-empty.
   */
  @SafeParcelable.Field(getter = "getHasVerificationProof", id = 3)
  public boolean hasVerificationProof;
  
  @SafeParcelable.Field(getter = "getPhoneNumber", id = 4)
  @androidx.annotation.Nullable
  public String phoneNumber;
  
  @SafeParcelable.Field(getter = "getAutoCreate", id = 5)
  public boolean autoCreate;
  
  @SafeParcelable.Field(getter = "getTemporaryProof", id = 6)
  @androidx.annotation.Nullable
  public String temporaryProof;
  
  @SafeParcelable.Field(getter = "getMfaEnrollmentId", id = 7)
  @androidx.annotation.Nullable
  public String mfaEnrollmentId;
  
  @SafeParcelable.Constructor
  public PhoneAuthCredential(@androidx.annotation.Nullable @SafeParcelable.Param(id = 1) String sessionInfo, @androidx.annotation.Nullable @SafeParcelable.Param(id = 2) String smsCode, @SafeParcelable.Param(id = 3) boolean hasVerificationProof, @androidx.annotation.Nullable @SafeParcelable.Param(id = 4) String phoneNumber, @SafeParcelable.Param(id = 5) boolean autoCreate, @androidx.annotation.Nullable @SafeParcelable.Param(id = 6) String temporaryProof, @androidx.annotation.Nullable @SafeParcelable.Param(id = 7) String mfaEnrollmentId) {
    // The accepted shapes are: proof flag with a phone number and no enrollment id; proof flag
    // with an enrollment id and no phone number; non-empty session info and SMS code; or non-empty
    // phone number and temporary proof. Anything else makes checkArgument throw
    // IllegalArgumentException. TextUtils.isEmpty treats null and "" alike. Example: ("s", "123",
    // false, null, …) passes by the third shape. (null, null, true, "p", …, null, "e") fails,
    // since both number and id are set and neither session nor temporary proof is present.
    com.google.android.gms.common.internal.Preconditions.checkArgument((hasVerificationProof && !TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(mfaEnrollmentId)) || (hasVerificationProof && TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(mfaEnrollmentId)) || (!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode)) || (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(temporaryProof)), "Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, temporary proof, or enrollment ID.");
    this.sessionInfo = sessionInfo;
    this.smsCode = smsCode;
    this.hasVerificationProof = hasVerificationProof;
    this.phoneNumber = phoneNumber;
    this.autoCreate = autoCreate;
    this.temporaryProof = temporaryProof;
    this.mfaEnrollmentId = mfaEnrollmentId;
  }
  
  @androidx.annotation.NonNull
  public static PhoneAuthCredential createWithSessionAndSmsCode(@androidx.annotation.NonNull String sessionInfo, @androidx.annotation.NonNull String smsCode) {
    // Both factories start with autoCreate true, which disableAutoCreate can clear later. Empty
    // arguments fail the constructor check and throw.
    return new PhoneAuthCredential(sessionInfo, smsCode, false, null, true, null, null);
  }
  
  @androidx.annotation.NonNull
  public static PhoneAuthCredential createWithTemporaryProof(@androidx.annotation.NonNull String phoneNumber, @androidx.annotation.NonNull String temporaryProof) {
    return new PhoneAuthCredential(null, null, false, phoneNumber, true, temporaryProof, null);
  }
  
  @Override
  @androidx.annotation.NonNull
  public final AuthCredential copy() {
    // Delegates to clone, which runs the constructor again. Because the fields are public and
    // mutable, clone throws if they have been left in a combination the constructor rejects.
    return clone();
  }
  
  // Always clears auto-create; the argument is ignored.
  @androidx.annotation.NonNull
  public final PhoneAuthCredential disableAutoCreate(boolean unused) {
    // Mutates this instance and returns it, so copies made earlier keep their own flag.
    this.autoCreate = false;
    return this;
  }
  
  @Override
  @androidx.annotation.NonNull
  public final PhoneAuthCredential clone() {
    return new PhoneAuthCredential(this.sessionInfo, getSmsCode(), this.hasVerificationProof, this.phoneNumber, this.autoCreate, this.temporaryProof, this.mfaEnrollmentId);
  }
  
  /**
   * Provider id and sign-in method are both the constant "phone", matching
   * PhoneAuthProvider.PROVIDER_ID.
   */
  @Override
  @androidx.annotation.NonNull
  public String getProviderId() {
    return "phone";
  }
  
  @Override
  @androidx.annotation.NonNull
  public String getSignInMethod() {
    return "phone";
  }
  
  @androidx.annotation.Nullable
  public String getSmsCode() {
    return this.smsCode;
  }
  
  @Override
  public final void writeToParcel(@androidx.annotation.NonNull Parcel parcel, int flags) {
    // beginObjectHeader writes a placeholder header and returns its position; flags is reused to
    // hold that position so finishObjectHeader can fill in the size, and the incoming flags value
    // is discarded.
    flags = SafeParcelWriter.beginObjectHeader(parcel);
    // With false as the last argument, a null string is omitted rather than written, so that field
    // is simply absent from the parcel.
    SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
    SafeParcelWriter.writeString(parcel, 2, getSmsCode(), false);
    // Booleans are written even when false, so ids 3 and 5 are always present.
    SafeParcelWriter.writeBoolean(parcel, 3, this.hasVerificationProof);
    SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
    SafeParcelWriter.writeBoolean(parcel, 5, this.autoCreate);
    SafeParcelWriter.writeString(parcel, 6, this.temporaryProof, false);
    SafeParcelWriter.writeString(parcel, 7, this.mfaEnrollmentId, false);
    SafeParcelWriter.finishObjectHeader(parcel, flags);
  }
  
  @androidx.annotation.Nullable
  public final String getPhoneNumber() {
    return this.phoneNumber;
  }
  
  @androidx.annotation.Nullable
  public final String getSessionInfo() {
    return this.sessionInfo;
  }
  
  @androidx.annotation.Nullable
  public final String getTemporaryProof() {
    return this.temporaryProof;
  }
  
  public final boolean getAutoCreate() {
    return this.autoCreate;
  }
}
