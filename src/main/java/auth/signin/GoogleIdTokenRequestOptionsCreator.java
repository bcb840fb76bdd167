/*
 * Rebuilds a GetSignInIntentRequest.GoogleIdTokenRequestOptions from a safe-parcel encoded Parcel.
 * It reads field headers until the object's end offset and maps ids 1 to 7 onto three booleans,
 * three strings and a string list, skipping any other id. ensureAtEnd checks that the read ended
 * on that offset before the constructor is called with the values in id order.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleIdTokenRequestOptionsCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    boolean isBrandingSupported = false;
    String serverClientId = null;
    String nonce = null;
    boolean isFilterByAuthorizedAccounts = false;
    String hostedDomainFilter = null;
    ArrayList<String> serverAuthorizedScopes = null;
    // Missing fields stay at these defaults, so an object with no fields yields false, null, null,
    // false, null, null, false.
    boolean forceCodeForRefreshToken = false;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          isBrandingSupported = SafeParcelReader.readBoolean(parcel, part);
          break;
        case 2:
          serverClientId = SafeParcelReader.createString(parcel, part);
          break;
        case 3:
          nonce = SafeParcelReader.createString(parcel, part);
          break;
        case 4:
          isFilterByAuthorizedAccounts =
                  SafeParcelReader.readBoolean(parcel, part);
          break;
        case 5:
          hostedDomainFilter = SafeParcelReader.createString(parcel, part);
          break;
        case 6:
          // Field 6 is read as one list of strings in a single call, and the list created here is
          // the one handed to the constructor.
          serverAuthorizedScopes =
                  SafeParcelReader.createStringList(parcel, part);
          break;
        case 7:
          forceCodeForRefreshToken =
                  SafeParcelReader.readBoolean(parcel, part);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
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
