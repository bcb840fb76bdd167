/*
 * Rebuilds a SaveAccountLinkingTokenResult from a safe-parcel encoded Parcel. It reads field
 * headers until the object's end offset, keeps field 1 as a PendingIntent and skips any other id.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreateSignInIntentResponseCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validate) {
      int part = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(part)) {
        case 1:
          pendingIntent =
                  SafeParcelReader.createParcelable(
                          parcel, part, PendingIntent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, part);
      }
    }
    // Throws if reading did not finish exactly at the end offset. A parcel without field 1 yields
    // a result holding null.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new SaveAccountLinkingTokenResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SaveAccountLinkingTokenResult[i];
  }
}
