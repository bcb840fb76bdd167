/*
 * Rebuilds a ListBundle from a SafeParcel-format parcel. Field 1 is read as a typed list through
 * ListItem.CREATOR, field 2 is read as a Bundle, and unknown fields are skipped.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        // Either argument stays null when its field is missing from the parcel.
        ArrayList<ListItem> arrayList = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < n) {
            int n2 = SafeParcelReader.readHeader(parcel);
            int n3 = SafeParcelReader.getFieldId(n2);
            if (n3 != 1) {
                if (n3 != 2) {
                    SafeParcelReader.skipUnknownField(parcel, n2);
                    continue;
                }
                bundle = SafeParcelReader.createBundle(parcel, n2);
                continue;
            }
            arrayList = SafeParcelReader.createTypedList(parcel, n2, ListItem.CREATOR);
        }
        // Throws if the read position is not exactly at the object's end, so a truncated or
        // overrunning record fails here.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new ListBundle(arrayList, bundle);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ListBundle[n];
    }
}
