package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ProviderUserInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read order does not matter; each id sets its own variable, and a missing boolean stays
    // false.
    int length = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    String displayName = null;
    String displayPhone = null;
    String displayEmail = null;
    String rawPhone = null;
    String rawEmail = null;
    String uid = null;
    boolean isEmailVerified = false;
    String providerId = null;
    while (parcel.dataPosition() < length) {
      int field = safeparcel.SafeParcelReader.readHeader(parcel);
      switch (safeparcel.SafeParcelReader.getFieldId(field)) {
        // Field ids 1 to 8 here must match the writer for DefaultUserInfo.
        case 1:
          uid = safeparcel.SafeParcelReader.createString(parcel, field);
          break;

        case 2:
          providerId = safeparcel.SafeParcelReader.createString(parcel, field);
          break;

        case 3:
          displayName = safeparcel.SafeParcelReader.createString(parcel, field);
          break;

        case 4:
          displayEmail = safeparcel.SafeParcelReader.createString(parcel, field);
          break;

        case 5:
          displayPhone = safeparcel.SafeParcelReader.createString(parcel, field);
          break;

        case 6:
          rawEmail = safeparcel.SafeParcelReader.createString(parcel, field);
          break;

        case 7:
          isEmailVerified = safeparcel.SafeParcelReader.readBoolean(parcel, field);
          break;

        case 8:
          rawPhone = safeparcel.SafeParcelReader.createString(parcel, field);
          break;
        default:
          safeparcel.SafeParcelReader.skipUnknownField(parcel, field);
      }
    }
    safeparcel.SafeParcelReader.ensureAtEnd(parcel, length);
    // Argument order differs from field-id order: phone comes before email and name, so keep this
    // in step with the constructor's parameters.
    return new DefaultUserInfo(
        uid,
        providerId,
        displayPhone,
        displayEmail,
        displayName,
        rawEmail,
        isEmailVerified,
        rawPhone);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DefaultUserInfo[size];
  }
}
