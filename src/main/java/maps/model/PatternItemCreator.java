/*
 * Decodes a PatternItem from a parcel: id 2 is read as an int, id 3 as a boxed Float, and any
 * other id is skipped.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PatternItemCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PatternItem[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // f stays null when id 3 is absent and i2 stays 0 when id 2 is absent; both go straight to
        // the PatternItem constructor.
        Float f = null;
        int i2 = 0;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    f = SafeParcelReader.readFloatObject(parcel, header);
                }
            } else {
                i2 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        Object patternItem = new PatternItem(i2, f);
        return patternItem;
    }
}
