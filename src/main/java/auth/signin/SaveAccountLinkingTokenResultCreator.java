package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;

import u9.b_2;

public final class SaveAccountLinkingTokenResultCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Three fields are read: account info, session id and version code.
    int validate = b_2.i0(parcel);
    SignInPassword accountInfo = null;
    String sessionId = null;
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      switch (b_2.O(part)) {
        case 1:
          accountInfo =
                  b_2.C(parcel, part, SignInPassword.CREATOR);
          break;
        case 2:
          sessionId = b_2.G(parcel, part);
          break;
        case 3:
          versionCode = b_2.Z(parcel, part);
          break;
        default:
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    // Despite the creator's name, this builds a SavePasswordRequest; the field ids must match that
    // class's writer.
    return new SavePasswordRequest(accountInfo, sessionId, versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SavePasswordRequest[i];
  }
}
