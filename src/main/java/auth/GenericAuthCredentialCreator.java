/*
 * Rebuilds a GenericAuthCredential from a SafeParcel-encoded Parcel. It reads tagged fields up to
 * the object's end offset, keeping strings for ids 1–3 and 5–7 and an lp_2 for id 4. It then
 * passes them to the constructor in id order.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.lp_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GenericAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new GenericAuthCredential[size];
  }
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // validateObjectHeader returns the end position of this object's payload; the loop stops there
    // so data after this object stays unread.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel stay null, and the constructor receives null for them.
    String stringAt1 = null, stringAt2 = null, stringAt3 = null;
    lp_2 requestAt4 = null;
    String stringAt5 = null, stringAt6 = null, stringAt7 = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        // Unknown ids are skipped by their encoded size, so a parcel carrying extra fields still
        // decodes. A repeated known id overwrites the earlier value, so the last one wins.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 7:
          stringAt7 = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          stringAt6 = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          stringAt5 = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          requestAt4 = SafeParcelReader.createParcelable(parcel, header, lp_2.CREATOR);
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
    // ensureAtEnd throws unless the read position lands exactly on the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new GenericAuthCredential(stringAt1, stringAt2, stringAt3, requestAt4, stringAt5, stringAt6, stringAt7);
  }
}
