/*
 * Rebuilds RequestParams from a SafeParcel parcel that holds two int fields and two long fields;
 * unknown ids are skipped and the end position is checked.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        // When a field is absent, both longs default to -1 and both ints to 1.
        long l = -1L;
        long l2 = -1L;
        int n2 = 1;
        int n3 = 1;
        while (parcel.dataPosition() < n) {
            int n4 = SafeParcelReader.readHeader(parcel);
            int n5 = SafeParcelReader.getFieldId(n4);
            if (n5 != 1) {
                if (n5 != 2) {
                    if (n5 != 3) {
                        if (n5 != 4) {
                            SafeParcelReader.skipUnknownField(parcel, n4);
                            continue;
                        }
                        l2 = SafeParcelReader.readLong(parcel, n4);
                        continue;
                    }
                    l = SafeParcelReader.readLong(parcel, n4);
                    continue;
                }
                n2 = SafeParcelReader.readInt(parcel, n4);
                continue;
            }
            // Field 1 fills n3, the first constructor argument, and field 2 fills n2, the second;
            // fields 3 and 4 fill the two longs in order. Example: a parcel with only field 2 set
            // to 5 yields RequestParams(1, 5, -1, -1).
            n3 = SafeParcelReader.readInt(parcel, n4);
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new RequestParams(n3, n2, l, l2);
    }

    @Override
    public final Object[] newArray(int n) {
        return new RequestParams[n];
    }
}
