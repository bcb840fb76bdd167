package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class CreateSignInIntentResponseCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Only field 1 is read; other ids inside the block are skipped.
    int validate = b_2.i0(parcel);
    PendingIntent pendingIntent = null;
    while (parcel.dataPosition() < validate) {
      int part = b_2.X(parcel);
      switch (b_2.O(part)) {
        case 1:
          pendingIntent =
                  b_2.C(
                          parcel, part, PendingIntent.CREATOR);
          break;
        default:
          b_2.h0(parcel, part);
      }
    }
    b_2.N(parcel, validate);
    // A missing field 1 yields a result holding a null PendingIntent.
    return new SaveAccountLinkingTokenResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SaveAccountLinkingTokenResult[i];
  }
}
