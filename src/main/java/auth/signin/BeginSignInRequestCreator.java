/*
 * Rebuilds a GetSignInIntentRequest2 from a safe-parcel encoded Parcel. createFromParcel reads
 * field headers up to the end offset given by the object header, keeps each value by its field id,
 * and then passes all six values to the constructor.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInRequestCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    String serverClientId = null;
    String hostedDomainFilter = null;
    String sessionId = null;
    String nonce = null;
    boolean isAutoSelectEnabled = false;
    // A field missing from the parcel keeps its default here: null for ids 1 to 4, false for id 5
    // and 0 for id 6. If an id appears twice, its last value wins.
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          serverClientId = SafeParcelReader.createString(parcel, part);
          break;
        case 2:
          hostedDomainFilter = SafeParcelReader.createString(parcel, part);
          break;
        case 3:
          sessionId = SafeParcelReader.createString(parcel, part);
          break;
        case 4:
          nonce = SafeParcelReader.createString(parcel, part);
          break;
        case 5:
          isAutoSelectEnabled =
                  SafeParcelReader.readBoolean(parcel, part);
          break;
        case 6:
          versionCode = SafeParcelReader.readInt(parcel, part);
          break;

        // Unknown ids are skipped by their recorded length, so extra fields written by a newer
        // writer do not break parsing.
        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new GetSignInIntentRequest2(
      serverClientId, hostedDomainFilter, sessionId, nonce, isAutoSelectEnabled, versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GetSignInIntentRequest2[i];
  }
}
