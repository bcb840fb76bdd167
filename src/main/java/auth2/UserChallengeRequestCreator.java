/*
 * Reads a UserChallengeRequest from a parcel in the SafeParcelable format. It reads the object
 * header to find where the object ends, then loops over field headers. Ids 1, 2 and 3 are decoded
 * and any others skipped. It then checks that reading stopped exactly at the end and builds the
 * request.
 */
package auth2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserChallengeRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int startPosition = SafeParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    String accountName = null;
    PendingIntent pendingIntent = null;
    // Despite its name, startPosition holds the end of the object, so the loop stops there;
    // skipping unknown ids lets parcels with extra fields still be read.
    while (parcel.dataPosition() < startPosition) {
      int fieldName = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldName)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, fieldName);
          break;
        case 2:
          accountName = SafeParcelReader.createString(parcel, fieldName);
          break;
        case 3:
          pendingIntent = SafeParcelReader.createParcelable(parcel, fieldName, PendingIntent.CREATOR);
          break;
        default: SafeParcelReader.skipUnknownField(parcel, fieldName);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, startPosition);
    // Fields absent from the parcel stay 0 or null; a null name or intent makes the constructor
    // throw.
    return new UserChallengeRequest(versionCode, accountName,
        pendingIntent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UserChallengeRequest[size];
  }
}
