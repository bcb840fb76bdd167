/*
 * Rebuilds a LongPair from a SafeParcel by reading long fields 1 and 2 by id. A missing field
 * stays 0, and unknown ids are skipped.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongPairCreator 
    implements Parcelable.Creator {
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    long l1 = 0L;
    long l0 = 0L;
    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(header)) {
        case 1:
          // Field 1 becomes the constructor's first argument and field 2 its second.
          l1 = SafeParcelReader.readLong(parcel, header);
          break;
        case 2:
          l0 = SafeParcelReader.readLong(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    
    // ensureAtEnd checks that reading stopped exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LongPair(l1, l0);
  }
  
  @Override
  public final Object[] newArray(int size) {
    return new LongPair[size];
  }
}
