/*
 * Moves its two strings across a Parcel under ids 1 and 2. The inline CREATOR reads back exactly
 * what writeToParcel writes, and a field that was null on write comes back null.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The session of a second-factor step: the ID token of the signed-in user (id 1) or the pending
 * credential of a sign-in that still needs a second factor (id 2).
 */
public final class DoorCallback extends auth.UserMetadata2 {
  public static final Parcelable.Creator<DoorCallback> CREATOR = new Parcelable.Creator<DoorCallback>() {
    @Override
    public DoorCallback createFromParcel(Parcel parcel) {
      String idToken = null;
      String pendingCredential = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Reads headers until the end position that validateObjectHeader returned; unknown ids are
      // skipped, so a parcel with an extra id 3 still loads ids 1 and 2.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        switch (SafeParcelReader.getFieldId(header)) {
          case 1:
            idToken = SafeParcelReader.createString(parcel, header);
            break;
          case 2:
            pendingCredential = SafeParcelReader.createString(parcel, header);
            break;
          default:
            SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      // Throws if the loop overran the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DoorCallback(idToken, pendingCredential);
    }

    @Override
    public DoorCallback[] newArray(int size) {
      return new DoorCallback[size];
    }
  };

  public final String idToken;
  public final String pendingCredential;

  public DoorCallback(String idToken, String pendingCredential) {
    this.idToken = idToken;
    this.pendingCredential = pendingCredential;
  }

  public static DoorCallback fromToken(String idToken) {
    // Rejects a null or empty token and leaves the pending credential null, so this instance
    // writes only id 1.
    return new DoorCallback(com.google.android.gms.common.internal.Preconditions.checkNotEmpty(idToken), null);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, idToken, false);
    SafeParcelWriter.writeString(parcel, 2, pendingCredential, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
