package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a DefaultUserInfo from a safe parcel by reading eight fields by id (seven strings and
 * one boolean) and skipping unknown ids. Absent strings stay null and an absent verified flag
 * stays false.
 */
public final class ProviderUserInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.validateObjectHeader(parcel);
    String displayName = null;
    String displayPhone = null;
    String displayEmail = null;
    String rawPhone = null;
    String rawEmail = null;
    String uid = null;
    boolean isEmailVerified = false;
    String providerId = null;
    // Fields may arrive in any order, and each case overwrites its variable, so a repeated id
    // keeps its last value.
    while (parcel.dataPosition() < length) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        // Field ids 1 to 8 here must match the writer for DefaultUserInfo.
        case 1:
          uid = SafeParcelReader.createString(parcel, field);
          break;

        case 2:
          providerId = SafeParcelReader.createString(parcel, field);
          break;

        case 3:
          displayName = SafeParcelReader.createString(parcel, field);
          break;

        case 4:
          displayEmail = SafeParcelReader.createString(parcel, field);
          break;

        case 5:
          displayPhone = SafeParcelReader.createString(parcel, field);
          break;

        case 6:
          rawEmail = SafeParcelReader.createString(parcel, field);
          break;

        case 7:
          isEmailVerified = SafeParcelReader.readBoolean(parcel, field);
          break;

        case 8:
          rawPhone = SafeParcelReader.createString(parcel, field);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
    }
    // Throws if reading ended before or after the object's declared end, which catches a writer
    // whose field sizes disagree.
    SafeParcelReader.ensureAtEnd(parcel, length);
    // Arguments are passed in a different order from the ids: id 5 goes third and id 3 fifth, so
    // the constructor's parameter order must follow this sequence, not the id order.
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
