package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import auth.GenericAuthCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds an AuthResult from a safe parcel. It validates the header, reads fields by id until the
 * object's end offset and passes them to the three-argument constructor. Ids 1, 2 and 3 map to
 * user, additional info and credential, matching AuthResult.writeToParcel.
 */
public final class AuthResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.validateObjectHeader(parcel);
    DefaultFirebaseUser DefaultFirebaseUser = null;
    auth.internal.AdditionalUserInfo additionalUserInfo = null;
    GenericAuthCredential oAuthCredential = null;
    while (parcel.dataPosition() < length) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          DefaultFirebaseUser =
              SafeParcelReader.createParcelable(parcel, field, DefaultFirebaseUser.CREATOR);
          break;

        case 2:
          additionalUserInfo =
              SafeParcelReader.createParcelable(parcel, field, auth.internal.AdditionalUserInfo.CREATOR);
          break;

        case 3:
          oAuthCredential = SafeParcelReader.createParcelable(parcel, field, GenericAuthCredential.CREATOR);
          break;
        // Unknown ids are skipped so parcels with extra fields still read; absent fields stay
        // null.
        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
    }
    // Throws if reading stopped anywhere other than the object's declared end.
    SafeParcelReader.ensureAtEnd(parcel, length);
    return
        new AuthResult(DefaultFirebaseUser, additionalUserInfo, oAuthCredential);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthResult[size];
  }
}
