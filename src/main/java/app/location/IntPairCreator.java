/*
 * Rebuilds an IntPair from a SafeParcel-format parcel: field 1 becomes the first constructor
 * argument and field 2 the second. Any other field id is skipped, so parcels that carry extra
 * fields still load.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        // Both values default to 0 when their field is absent, and a repeated field keeps its last
        // value.
        int n2 = 0;
        int n3 = 0;
        while (parcel.dataPosition() < n) {
            int n4 = SafeParcelReader.readHeader(parcel);
            int n5 = SafeParcelReader.getFieldId(n4);
            if (n5 != 1) {
                if (n5 != 2) {
                    SafeParcelReader.skipUnknownField(parcel, n4);
                    continue;
                }
                n3 = SafeParcelReader.readInt(parcel, n4);
                continue;
            }
            n2 = SafeParcelReader.readInt(parcel, n4);
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new IntPair(n2, n3);
    }

    @Override
    public final Object[] newArray(int n) {
        return new IntPair[n];
    }
}
