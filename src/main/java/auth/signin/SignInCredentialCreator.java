/*
 * Rebuilds a SignInCredential from a safe-parcel encoded Parcel by reading field headers up to the
 * end offset recorded in the object header. Ids 1 to 8 map onto seven strings and a Uri, matching
 * the order in which SignInCredential.writeToParcel writes them. Unknown ids are skipped, and
 * ensureAtEnd checks that the read stopped on the end offset before the constructor runs.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    // If field 1 is absent, the id passed to the constructor is null and goes through Preconditions.checkNotEmpty there.
    String credentialId = null;
    String displayName = null;
    String givenName = null;
    String familyName = null;
    Uri profilePictureUri = null;
    String password = null;
    String googleIdToken = null;
    // Fields the writer left out keep these null defaults, because the writer omits null values,
    // and the credential receives null for them.
    String getPhoneNumber = null;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          credentialId = SafeParcelReader.createString(parcel, part);
          break;
        case 2:
          displayName = SafeParcelReader.createString(parcel, part);
          break;
        case 3:
          givenName = SafeParcelReader.createString(parcel, part);
          break;
        case 4:
          familyName = SafeParcelReader.createString(parcel, part);
          break;
        case 5:
          // The Uri is a nested object read through Uri.CREATOR from within the field's span.
          profilePictureUri =
                  SafeParcelReader.createParcelable(
                          parcel,
                          part,
                          Uri.CREATOR);
          break;
        case 6:
          password = SafeParcelReader.createString(parcel, part);
          break;
        case 7:
          googleIdToken = SafeParcelReader.createString(parcel, part);
          break;
        case 8:
          getPhoneNumber = SafeParcelReader.createString(parcel, part);
          break;

        // Skipping unknown ids lets a parcel with extra fields still decode.
        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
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
