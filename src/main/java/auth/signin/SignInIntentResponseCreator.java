package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class SignInIntentResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Only field 1 is read; anything else within the block is skipped.
    int validate = b_2.i0(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validate) {
      int segment = b_2.X(parcel);
      switch (b_2.O(segment)) {
        case 1:
          pendingIntent =
                  b_2.C(
                          parcel, segment, PendingIntent.CREATOR);
          break;
        default:
          b_2.h0(parcel, segment);
      }
    }
    b_2.N(parcel, validate);
    // If field 1 is missing, the result is built with a null PendingIntent.
    return new BeginSignInResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInResult[i];
  }
}
