/*
 * Rebuilds a BeginSignInResult from a safe-parcel encoded Parcel. It reads field headers up to the
 * object's end offset, keeps field 1 as a PendingIntent and skips other ids.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInIntentResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validate = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validate) {
      int segment = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(segment)) {
        case 1:
          pendingIntent =
                  SafeParcelReader.createParcelable(
                          parcel, segment, PendingIntent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, segment);
      }
    }
    // Throws unless parsing ended exactly on the end offset. If field 1 was absent, the result
    // gets null.
    SafeParcelReader.ensureAtEnd(parcel, validate);
    return new BeginSignInResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInResult[i];
  }
}
