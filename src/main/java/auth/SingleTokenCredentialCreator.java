/*
 * Rebuilds a FacebookAuthCredential from a SafeParcel parcel. It reads field id 1 as the token and
 * skips any other id until the object's end offset.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleTokenCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new FacebookAuthCredential[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String token = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // If id 1 never appears, token stays null and is passed on as null; a repeated id 1 keeps
      // the last value read.
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
        continue;
      } 
      token = SafeParcelReader.createString(parcel, header);
    } 
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new FacebookAuthCredential(token);
  }
}
