package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import auth.GenericAuthCredential;

public final class AuthResultCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields may arrive in any order; each id overwrites its variable, so a repeated id keeps its
    // last value.
    int length = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    DefaultFirebaseUser DefaultFirebaseUser = null;
    auth.internal.AdditionalUserInfo additionalUserInfo = null;
    GenericAuthCredential oAuthCredential = null;
    while (parcel.dataPosition() < length) {
      int field = safeparcel.SafeParcelReader.readHeader(parcel);
      switch (safeparcel.SafeParcelReader.getFieldId(field)) {
        case 1:
          DefaultFirebaseUser =
              safeparcel.SafeParcelReader.createParcelable(parcel, field, DefaultFirebaseUser.CREATOR);
          break;

        case 2:
          additionalUserInfo =
              safeparcel.SafeParcelReader.createParcelable(parcel, field, auth.internal.AdditionalUserInfo.CREATOR);
          break;

        case 3:
          oAuthCredential = safeparcel.SafeParcelReader.createParcelable(parcel, field, GenericAuthCredential.CREATOR);
          break;
        // Unknown ids are skipped to tolerate fields added by newer writers.
        default:
          safeparcel.SafeParcelReader.skipUnknownField(parcel, field);
      }
    }
    // Fails if reading did not end exactly at the object's end.
    safeparcel.SafeParcelReader.ensureAtEnd(parcel, length);
    // Any missing field reaches the constructor as null; that constructor does not check for null.
    return
        new AuthResult(DefaultFirebaseUser, additionalUserInfo, oAuthCredential);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthResult[size];
  }
}
