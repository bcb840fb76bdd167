package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class SignInCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Ids 1 to 8 must match those written by SignInCredential.writeToParcel.
    int validate = b_2.i0(parcel);
    // If field 1 is absent, the id passed to the constructor is null and goes through y_2.g there.
    String credentialId = null;
    String displayName = null;
    String givenName = null;
    String familyName = null;
    Uri profilePictureUri = null;
    String password = null;
    String googleIdToken = null;
    String getPhoneNumber = null;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      switch (b_2.O(part)) {
        case 1:
          credentialId = b_2.G(parcel, part);
          break;
        case 2:
          displayName = b_2.G(parcel, part);
          break;
        case 3:
          givenName = b_2.G(parcel, part);
          break;
        case 4:
          familyName = b_2.G(parcel, part);
          break;
        case 5:
          // The Uri is read as a nested parcelable with Uri.CREATOR, matching how writeToParcel
          // writes field 5.
          profilePictureUri =
                  b_2.C(
                          parcel,
                          part,
                          Uri.CREATOR);
          break;
        case 6:
          password = b_2.G(parcel, part);
          break;
        case 7:
          googleIdToken = b_2.G(parcel, part);
          break;
        case 8:
          getPhoneNumber = b_2.G(parcel, part);
          break;

        // Unknown ids are skipped so newer writers can add fields.
        default:
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    return new SignInCredential(
      credentialId,
      displayName,
      givenName,
      familyName,
      profilePictureUri,
      password,
      googleIdToken,
      getPhoneNumber);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignInCredential[i];
  }
}
