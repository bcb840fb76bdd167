/*
 * Rebuilds a SavePasswordRequest from a safe-parcel encoded Parcel. Field 1 is decoded as a
 * SignInPassword through its CREATOR, field 2 as a string and field 3 as an int, other ids are
 * skipped, and all three values go to the constructor.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SaveAccountLinkingTokenResultCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    SignInPassword accountInfo = null;
    String sessionId = null;
    // Absent fields stay null, null and 0. ensureAtEnd below rejects a read that did not end at
    // the object's end offset.
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          accountInfo =
                  SafeParcelReader.createParcelable(parcel, part, SignInPassword.CREATOR);
          break;
        case 2:
          sessionId = SafeParcelReader.createString(parcel, part);
          break;
        case 3:
          versionCode = SafeParcelReader.readInt(parcel, part);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new SavePasswordRequest(accountInfo, sessionId, versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SavePasswordRequest[i];
  }
}
