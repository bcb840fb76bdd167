/*
 * Rebuilds a GetSignInIntentRequest.PasswordRequestOptions from a safe-parcel encoded Parcel,
 * reading only field 1 as a boolean and skipping any other id.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PasswordRequestOptionsCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // Stays false if field 1 is absent. If field 1 appears twice, the later value wins.
    boolean supported = false;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          supported = SafeParcelReader.readBoolean(parcel, part);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    // Throws when the read did not end at the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new GetSignInIntentRequest.PasswordRequestOptions(supported);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest.PasswordRequestOptions[i];
  }
}
