package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class PasswordRequestOptionsCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The single flag defaults to false when field 1 is missing.
    int validate = b_2.i0(parcel);
    boolean supported = false;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      switch (b_2.O(part)) {
        case 1:
          supported = b_2.P(parcel, part);
          break;
        default:
          // Other ids are skipped instead of failing the read.
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    return new GetSignInIntentRequest.PasswordRequestOptions(supported);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest.PasswordRequestOptions[i];
  }
}
