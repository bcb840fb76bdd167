package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import auth.PhoneMultiFactorInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a MultiFactorInfoList from a safe parcel, reading only field id 1 as a typed list of
 * PhoneMultiFactorInfo and skipping every other id.
 */
public final class EnrolledFactorsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList<PhoneMultiFactorInfo> phoneMultiFactorInfoList = null;
    // Reads headers until the position reaches the end offset returned by validateObjectHeader.
    while (parcel.dataPosition() < length) {
      int field = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(field);
      if (fieldId != 1) {
        SafeParcelReader.skipUnknownField(parcel, field);
      } else {
        phoneMultiFactorInfoList = SafeParcelReader.createTypedList(parcel, field, PhoneMultiFactorInfo.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, length);
    // If field 1 never appears, the list stays null and MultiFactorInfoList receives null.
    return new MultiFactorInfoList(phoneMultiFactorInfoList);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MultiFactorInfoList[size];
  }
}
