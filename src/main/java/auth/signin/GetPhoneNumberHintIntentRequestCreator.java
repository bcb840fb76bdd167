/*
 * Rebuilds a GetPhoneNumberHintIntentRequest from a safe-parcel encoded Parcel, reading only field
 * 1 as an int and skipping unknown ids.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetPhoneNumberHintIntentRequestCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Stays 0 when field 1 is absent. ensureAtEnd below then checks that parsing stopped at the
    // object's end offset, and throws if it did not.
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int section = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(section)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, section);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, section);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new GetPhoneNumberHintIntentRequest(versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetPhoneNumberHintIntentRequest[i];
  }
}
