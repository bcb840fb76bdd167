package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads PhoneMultiFactorInfo; id 3 is a long that defaults to 0 when absent.
 */
public final class PhoneCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String field1 = null;
        int parcelSize = u9.b_2.i0(parcel);
        String field2 = null;
        String field4 = null;
        long field3 = 0;
        while (parcel.dataPosition() < parcelSize) {
            int translate = u9.b_2.X(parcel);
            int key = u9.b_2.O(translate);
            if (key != 1) {
                if (key != 2) {
                    if (key != 3) {
                        if (key != 4) {
                            // Unknown ids are skipped.
                            u9.b_2.h0(parcel, translate);
                        } else {
                            field4 = u9.b_2.G(parcel, translate);
                        }
                    } else {
                        field3 = u9.b_2.c0(parcel, translate);
                    }
                } else {
                    field2 = u9.b_2.G(parcel, translate);
                }
            } else {
                field1 = u9.b_2.G(parcel, translate);
            }
        }
        u9.b_2.N(parcel, parcelSize);
        // Argument order follows field ids 1 to 4.
        return new PhoneMultiFactorInfo(field1, field2, field3, field4);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhoneMultiFactorInfo[size];
    }
}
