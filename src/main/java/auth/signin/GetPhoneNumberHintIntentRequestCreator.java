package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class GetPhoneNumberHintIntentRequestCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The version code defaults to 0 when field 1 is not present.
    int validate = b_2.i0(parcel);
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int section = b_2.X(parcel);
      switch (b_2.O(section)) {
        case 1:
          versionCode = b_2.Z(parcel, section);
          break;
        default:
          // Other ids are skipped so that extra fields don't stop parsing.
          b_2.h0(parcel, section);
      }
    }
    b_2.N(parcel, validate);
    return new GetPhoneNumberHintIntentRequest(versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetPhoneNumberHintIntentRequest[i];
  }
}
