/*
 * Rebuilds a SaveAccountLinkingTokenRequest from a safe-parcel encoded Parcel. It reads field
 * headers up to the object's end offset: field 1 is decoded as a PendingIntent, fields 2, 3 and 5
 * as strings, field 4 as a string list and field 6 as an int. The result is built through
 * IdentityParcels.newSaveAccountLinkingTokenRequest rather than a constructor.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SaveAccountLinkingTokenRequestCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    String consentAction = null;
    String origin = null;
    ArrayList<String> serviceIds = null;
    String tokenId = null;
    // Absent fields reach the factory as null, or as 0 for field 6.
    int versionCode = 0;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          pendingIntent =
                  SafeParcelReader.createParcelable(
                          parcel, part, PendingIntent.CREATOR);
          break;
        case 2:
          consentAction = SafeParcelReader.createString(parcel, part);
          break;
        case 3:
          origin = SafeParcelReader.createString(parcel, part);
          break;
        case 4:
          serviceIds =
                  SafeParcelReader.createStringList(parcel, part);
          break;
        case 5:
          tokenId = SafeParcelReader.createString(parcel, part);
          break;
        case 6:
          versionCode = SafeParcelReader.readInt(parcel, part);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    // Throws if the read overran or stopped short of the end offset, so no request is built from a
    // partial read.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return com.google.android.gms.auth.api.identity.IdentityParcels.newSaveAccountLinkingTokenRequest(
      pendingIntent, consentAction, origin, serviceIds, tokenId, versionCode);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SaveAccountLinkingTokenRequest[i];
  }
}
