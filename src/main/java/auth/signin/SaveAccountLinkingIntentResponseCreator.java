/*
 * Rebuilds a SavePasswordResult from a safe-parcel encoded Parcel. It reads field headers until
 * the object's end offset, keeps field 1 as a PendingIntent decoded by PendingIntent.CREATOR and
 * skips other ids.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SaveAccountLinkingIntentResponseCreator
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
    // Throws unless the read stopped exactly at the end offset. Without field 1, the result holds
    // null.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new SavePasswordResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SavePasswordResult[i];
  }
}
