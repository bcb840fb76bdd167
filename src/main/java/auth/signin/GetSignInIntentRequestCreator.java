package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The reader loops up to this end position, so fields past it are never consumed.
    int validate = b_2.i0(parcel);
    GetSignInIntentRequest.PasswordRequestOptions passwordRequestOptions = null;
    GetSignInIntentRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
    String serverClientId = null;
    boolean idTokenSupported = false;
    int id = 0;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      // Fields are matched by id, not by order, so a writer may emit them in any sequence.
      switch (b_2.O(part)) {
        case 1:
          passwordRequestOptions =
                  b_2.C(
                          parcel,
                          part,
                          GetSignInIntentRequest.PasswordRequestOptions.CREATOR);
          break;
        case 2:
          googleIdTokenRequestOptions =
                  b_2.C(
                          parcel,
                          part,
                          GetSignInIntentRequest.GoogleIdTokenRequestOptions.CREATOR);
          break;
        case 3:
          serverClientId = b_2.G(parcel, part);
          break;
        case 4:
          idTokenSupported = b_2.P(parcel, part);
          break;
        case 5:
          id = b_2.Z(parcel, part);
          break;

        // Unknown ids are skipped rather than rejected, which lets newer writers add fields this
        // reader ignores.
        default:
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    // Any field absent from the parcel stays at its default: null options, null client id, false
    // and 0.
    return new GetSignInIntentRequest(passwordRequestOptions, googleIdTokenRequestOptions, serverClientId, idTokenSupported, id);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest[i];
  }
}
