/*
 * Reads a PhoneMultiFactorInfo from a safe-parcel: strings for ids 1, 2 and 4, a long for id 3,
 * and any other id skipped.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String field1 = null;
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field4 = null;
        // Stays 0 when id 3 is missing from the parcel.
        long field3 = 0;
        while (parcel.dataPosition() < parcelSize) {
            int translate = SafeParcelReader.readHeader(parcel);
            int key = SafeParcelReader.getFieldId(translate);
            // The nested checks act as a switch on the field id; each branch reads the value with
            // the reader method that matches its type, since using the wrong reader would break
            // the parse.
            if (key != 1) {
                if (key != 2) {
                    if (key != 3) {
                        if (key != 4) {
                            SafeParcelReader.skipUnknownField(parcel, translate);
                        } else {
                            field4 = SafeParcelReader.createString(parcel, translate);
                        }
                    } else {
                        field3 = SafeParcelReader.readLong(parcel, translate);
                    }
                } else {
                    field2 = SafeParcelReader.createString(parcel, translate);
                }
            } else {
                field1 = SafeParcelReader.createString(parcel, translate);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Arguments are passed in id order 1, 2, 3, 4, regardless of the order in which the fields
        // appeared.
        return new PhoneMultiFactorInfo(field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneMultiFactorInfo[size];
    }
}
