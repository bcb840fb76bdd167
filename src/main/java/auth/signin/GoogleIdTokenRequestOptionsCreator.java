package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import u9.b_2;

public final class GoogleIdTokenRequestOptionsCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Seven fields are read; any not present keep the defaults set below.
    int validate = b_2.i0(parcel);
    boolean isBrandingSupported = false;
    String serverClientId = null;
    String nonce = null;
    boolean isFilterByAuthorizedAccounts = false;
    String hostedDomainFilter = null;
    // The scope list stays null, not empty, when field 6 is absent.
    ArrayList<String> serverAuthorizedScopes = null;
    boolean forceCodeForRefreshToken = false;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      switch (b_2.O(part)) {
        case 1:
          isBrandingSupported = b_2.P(parcel, part);
          break;
        case 2:
          serverClientId = b_2.G(parcel, part);
          break;
        case 3:
          nonce = b_2.G(parcel, part);
          break;
        case 4:
          isFilterByAuthorizedAccounts =
                  b_2.P(parcel, part);
          break;
        case 5:
          hostedDomainFilter = b_2.G(parcel, part);
          break;
        case 6:
          serverAuthorizedScopes =
                  b_2.I(parcel, part);
          break;
        case 7:
          forceCodeForRefreshToken =
                  b_2.P(parcel, part);
          break;

        // Unknown ids are skipped so newer writers can add fields.
        default:
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    // Constructor arguments follow field ids 1 to 7 in order; reordering either side silently
    // swaps values of the same type.
    return new GetSignInIntentRequest.GoogleIdTokenRequestOptions(
      isBrandingSupported,
      serverClientId,
      nonce,
      isFilterByAuthorizedAccounts,
      hostedDomainFilter,
      serverAuthorizedScopes,
      forceCodeForRefreshToken);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest.GoogleIdTokenRequestOptions[i];
  }
}
