/*
 * Rebuilds an AdditionalUserInfo from a SafeParcel. It reads string fields 1 and 2 and boolean
 * field 3 by id, in any order, then passes them to the three-argument constructor.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdditionalUserInfoCreator 
    implements Parcelable.Creator {
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String packageName = null;
    String applicationNamed = null;
    boolean isTemporary = false;

    // validateObjectHeader returns where this object's data ends; the loop reads fields until the
    // cursor reaches that position.
    int userDataDirSize = SafeParcelReader.validateObjectHeader(parcel);

    while (parcel.dataPosition() < userDataDirSize) {
      int fieldId = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldId)) {
        case 1:
          packageName = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 2:
          applicationNamed = SafeParcelReader.createString(parcel, fieldId);
          break;
        case 3:
          isTemporary = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        default:
          // Unknown field ids are skipped, so a parcel with extra fields still reads.
          SafeParcelReader.skipUnknownField(parcel, fieldId);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, userDataDirSize);
    return new AdditionalUserInfo(packageName, applicationNamed, isTemporary);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new AdditionalUserInfo[size];
  }
}
