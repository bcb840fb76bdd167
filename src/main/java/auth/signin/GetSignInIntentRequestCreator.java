/*
 * Rebuilds a GetSignInIntentRequest from a safe-parcel encoded Parcel. Fields 1 and 2 are nested
 * objects decoded by their own CREATOR fields, each reading its nested header from the current
 * parcel position. Fields 3 to 5 are a string, a boolean and an int. Every value goes to the
 * constructor once ensureAtEnd has confirmed that the read stopped at the object's end offset.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    GetSignInIntentRequest.PasswordRequestOptions passwordRequestOptions = null;
    GetSignInIntentRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
    String serverClientId = null;
    boolean idTokenSupported = false;
    // Defaults for absent fields are null for the two option objects and the string, false for
    // field 4 and 0 for field 5.
    int id = 0;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          passwordRequestOptions =
                  SafeParcelReader.createParcelable(
                          parcel,
                          part,
                          GetSignInIntentRequest.PasswordRequestOptions.CREATOR);
          break;
        case 2:
          googleIdTokenRequestOptions =
                  SafeParcelReader.createParcelable(
                          parcel,
                          part,
                          GetSignInIntentRequest.GoogleIdTokenRequestOptions.CREATOR);
          break;
        case 3:
          serverClientId = SafeParcelReader.createString(parcel, part);
          break;
        case 4:
          idTokenSupported = SafeParcelReader.readBoolean(parcel, part);
          break;
        case 5:
          id = SafeParcelReader.readInt(parcel, part);
          break;

        // Skipping unknown ids by their recorded length keeps parsing working when the writer adds
        // fields.
        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new GetSignInIntentRequest(passwordRequestOptions, googleIdTokenRequestOptions, serverClientId, idTokenSupported, id);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest[i];
  }
}
