package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import safeparcel.SafeParcelAnnotations;
import safeparcel.SafeParcelWriter;

@SafeParcelAnnotations.Class(creator = "PhoneAuthCredentialCreator")
public class PhoneAuthCredential extends AuthCredential implements Cloneable {
  @annotations.NonNull
  public static final Parcelable.Creator<PhoneAuthCredential> CREATOR = new PhoneAuthCredentialCreator();
  
  @SafeParcelAnnotations.Field(getter = "getSessionInfo", id = 1)
  @annotations.Nullable
  public String sessionInfo;
  
  @SafeParcelAnnotations.Field(getter = "getSmsCode", id = 2)
  @annotations.Nullable
  public String smsCode;
  
  @SafeParcelAnnotations.Field(getter = "getHasVerificationProof", id = 3)
  public boolean hasVerificationProof;
  
  @SafeParcelAnnotations.Field(getter = "getPhoneNumber", id = 4)
  @annotations.Nullable
  public String phoneNumber;
  
  @SafeParcelAnnotations.Field(getter = "getAutoCreate", id = 5)
  public boolean autoCreate;
  
  @SafeParcelAnnotations.Field(getter = "getTemporaryProof", id = 6)
  @annotations.Nullable
  public String temporaryProof;
  
  @SafeParcelAnnotations.Field(getter = "getMfaEnrollmentId", id = 7)
  @annotations.Nullable
  public String mfaEnrollmentId;
  
  @SafeParcelAnnotations.Constructor
  public PhoneAuthCredential(@annotations.Nullable @SafeParcelAnnotations.Param(id = 1) String sessionInfo, @annotations.Nullable @SafeParcelAnnotations.Param(id = 2) String smsCode, @SafeParcelAnnotations.Param(id = 3) boolean hasVerificationProof, @annotations.Nullable @SafeParcelAnnotations.Param(id = 4) String phoneNumber, @SafeParcelAnnotations.Param(id = 5) boolean autoCreate, @annotations.Nullable @SafeParcelAnnotations.Param(id = 6) String temporaryProof, @annotations.Nullable @SafeParcelAnnotations.Param(id = 7) String mfaEnrollmentId) {
    // Accepts exactly four shapes: verification proof with a phone number and no enrollment ID,
    // proof with an enrollment ID and no phone number, session info plus SMS code, or phone number
    // plus temporary proof. Empty strings count as missing, so "" fails like null.
    common.Preconditions.checkArgument((hasVerificationProof && !TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(mfaEnrollmentId)) || (hasVerificationProof && TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(mfaEnrollmentId)) || (!TextUtils.isEmpty(sessionInfo) && !TextUtils.isEmpty(smsCode)) || (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(temporaryProof)), "Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, temporary proof, or enrollment ID.");
    this.sessionInfo = sessionInfo;
    this.smsCode = smsCode;
    this.hasVerificationProof = hasVerificationProof;
    this.phoneNumber = phoneNumber;
    this.autoCreate = autoCreate;
    this.temporaryProof = temporaryProof;
    this.mfaEnrollmentId = mfaEnrollmentId;
  }
  
  @annotations.NonNull
  public static PhoneAuthCredential createWithSessionAndSmsCode(@annotations.NonNull String sessionInfo, @annotations.NonNull String smsCode) {
    // Session and code both non-empty satisfies the third constructor branch; auto-create starts
    // enabled.
    return new PhoneAuthCredential(sessionInfo, smsCode, false, null, true, null, null);
  }
  
  @annotations.NonNull
  public static PhoneAuthCredential createWithTemporaryProof(@annotations.NonNull String phoneNumber, @annotations.NonNull String temporaryProof) {
    // Phone number plus temporary proof satisfies the fourth constructor branch; auto-create
    // starts enabled.
    return new PhoneAuthCredential(null, null, false, phoneNumber, true, temporaryProof, null);
  }
  
  @Override
  @annotations.NonNull
  public final AuthCredential copy() {
    // Goes through the full constructor again, so a copy is checked against the same argument
    // rules.
    return clone();
  }
  
  // Always clears auto-create; the argument is ignored.
  @annotations.NonNull
  public final PhoneAuthCredential disableAutoCreate(boolean unused) {
    // Mutates this instance and returns it, so earlier copies keep their own flag.
    this.autoCreate = false;
    return this;
  }
  
  @Override
  @annotations.NonNull
  public final PhoneAuthCredential clone() {
    // Builds a new instance rather than calling super.clone(), so all seven fields are passed and
    // re-validated.
    return new PhoneAuthCredential(this.sessionInfo, getSmsCode(), this.hasVerificationProof, this.phoneNumber, this.autoCreate, this.temporaryProof, this.mfaEnrollmentId);
  }
  
  @Override
  @annotations.NonNull
  public String getProviderId() {
    return "phone";
  }
  
  @Override
  @annotations.NonNull
  public String getSignInMethod() {
    return "phone";
  }
  
  @annotations.Nullable
  public String getSmsCode() {
    return this.smsCode;
  }
  
  @Override
  public final void writeToParcel(@annotations.NonNull Parcel parcel, int flags) {
    // The header position returned here must be passed to finishObjectHeader so the object's
    // length can be written back.
    flags = SafeParcelWriter.beginObjectHeader(parcel);
    // Field IDs 1 to 7 must match the @Field ids; changing one breaks reading of parcels already
    // written.
    SafeParcelWriter.writeString(parcel, 1, this.sessionInfo, false);
    SafeParcelWriter.writeString(parcel, 2, getSmsCode(), false);
    SafeParcelWriter.writeBoolean(parcel, 3, this.hasVerificationProof);
    SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
    SafeParcelWriter.writeBoolean(parcel, 5, this.autoCreate);
    SafeParcelWriter.writeString(parcel, 6, this.temporaryProof, false);
    SafeParcelWriter.writeString(parcel, 7, this.mfaEnrollmentId, false);
    SafeParcelWriter.finishObjectHeader(parcel, flags);
  }
  
  @annotations.Nullable
  public final String getPhoneNumber() {
    return this.phoneNumber;
  }
  
  @annotations.Nullable
  public final String getSessionInfo() {
    return this.sessionInfo;
  }
  
  @annotations.Nullable
  public final String getTemporaryProof() {
    return this.temporaryProof;
  }
  
  public final boolean getAutoCreate() {
    return this.autoCreate;
  }
}
