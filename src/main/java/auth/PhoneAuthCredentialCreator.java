package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds PhoneAuthCredential objects from ids 1 to 7.
 */
public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String field1 = null;
        int parcelSize = u9.b_2.i0(parcel);
        String field2 = null;
        String field4 = null;
        String field6 = null;
        String field7 = null;
        boolean field3 = false;
        boolean field5 = false;
        // Ids 3 and 5 are booleans that default to false when absent; string fields default to
        // null.
        while (parcel.dataPosition() < parcelSize) {
            int translate = u9.b_2.X(parcel);
            switch (u9.b_2.O(translate)) {
                case 1:
                    field1 = u9.b_2.G(parcel, translate);
                    break;
                case 2:
                    field2 = u9.b_2.G(parcel, translate);
                    break;
                case 3:
                    field3 = u9.b_2.P(parcel, translate);
                    break;
                case 4:
                    field4 = u9.b_2.G(parcel, translate);
                    break;
                case 5:
                    field5 = u9.b_2.P(parcel, translate);
                    break;
                case 6:
                    field6 = u9.b_2.G(parcel, translate);
                    break;
                case 7:
                    field7 = u9.b_2.G(parcel, translate);
                    break;
                default:
                    // Unknown ids are skipped so the read continues at the next field.
                    u9.b_2.h0(parcel, translate);
                    break;
            }
        }
        u9.b_2.N(parcel, parcelSize);
        // Argument order follows field ids 1 to 7.
        return new PhoneAuthCredential(field1, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type matches the type that createFromParcel builds.
        return new PhoneAuthCredential[size];
    }
}
