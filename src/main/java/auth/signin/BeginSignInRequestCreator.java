package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class BeginSignInRequestCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Ids 1 to 6 must stay in step with whatever writes GetSignInIntentRequest2.
    int validate = b_2.i0(parcel);
    String serverClientId = null;
    String hostedDomainFilter = null;
    String sessionId = null;
    String nonce = null;
    // Absent string fields stay null and absent flags stay false.
    boolean isAutoSelectEnabled = false;
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      switch (b_2.O(part)) {
        case 1:
          serverClientId = b_2.G(parcel, part);
          break;
        case 2:
          hostedDomainFilter = b_2.G(parcel, part);
          break;
        case 3:
          sessionId = b_2.G(parcel, part);
          break;
        case 4:
          nonce = b_2.G(parcel, part);
          break;
        case 5:
          isAutoSelectEnabled =
                  b_2.P(parcel, part);
          break;
        case 6:
          versionCode = b_2.Z(parcel, part);
          break;

        // Unknown ids are skipped, so adding a field on the writer side leaves this reader
        // working.
        default:
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    // Argument order must follow the constructor, not the field ids; the two match here.
    return new GetSignInIntentRequest2(
      serverClientId, hostedDomainFilter, sessionId, nonce, isAutoSelectEnabled, versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest2[i];
  }
}
