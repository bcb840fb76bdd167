package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds the object that pairs two strings from field ids 1 and 2; a field missing from the
 * parcel stays null.
 */
public final class SignInPasswordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = u9.b_2.i0(parcel);
        String first = null;
        String second = null;
        // Only field ids 1 and 2 are read; any other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = u9.b_2.X(parcel);
            int fieldId = u9.b_2.O(header);
            if (fieldId == 1) {
                first = u9.b_2.G(parcel, header);
            } else if (fieldId != 2) {
                u9.b_2.h0(parcel, header);
            } else {
                second = u9.b_2.G(parcel, header);
            }
        }
        // Checks the read stopped exactly at the recorded end, so a short or overlong payload is
        // caught here.
        u9.b_2.N(parcel, end);
        return new com.google.android.gms.auth.api.identity.SignInPassword(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.auth.api.identity.SignInPassword[i];
    }
}
