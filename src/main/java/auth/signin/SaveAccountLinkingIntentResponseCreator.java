package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class SaveAccountLinkingIntentResponseCreator
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Only field 1 is read; other ids are skipped.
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
    // This builds a SavePasswordResult, and a missing field 1 leaves its PendingIntent null.
    return new SavePasswordResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SavePasswordResult[i];
  }
}
