/*
 * Rebuilds an EmailAuthCredential from a safe-parcel. It reads field headers until the object's
 * end offset, keeping strings for ids 1 to 4 and a boolean for id 5, then passes them to the
 * constructor in id order. An id that never appears leaves its value at null or false.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new EmailAuthCredential[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the offset where this object ends; the loop below stops there, and ensureAtEnd
    // checks that reading finished exactly at that offset.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String stringAt1 = null, stringAt2 = null, stringAt3 = null;
    boolean flagAt5 = false;
    String stringAt4 = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        // Unknown ids are skipped by their declared length, so a parcel carrying extra fields
        // still loads; the order of the cases does not matter because the switch dispatches by id.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 5:
          flagAt5 = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 4:
          stringAt4 = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          stringAt3 = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          stringAt2 = SafeParcelReader.createString(parcel, header);
          break;
        case 1:
          stringAt1 = SafeParcelReader.createString(parcel, header);
          break;
      } 
    } 
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new EmailAuthCredential(stringAt1, stringAt2, stringAt3, stringAt4, flagAt5);
  }
}
