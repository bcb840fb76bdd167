package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a GoogleAuthCredential from a SafeParcelable parcel by field id.
 */
public final class GoogleAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String token = null;
        int parcelSize = u9.b_2.i0(parcel);
        String string = null;
        // Fields can come in any order; ids other than 1 and 2 are skipped, so newer writers stay
        // readable.
        while (parcel.dataPosition() < parcelSize) {
            int translate = u9.b_2.X(parcel);
            int key = u9.b_2.O(translate);
            if (key != 1) {
                if (key != 2) {
                    u9.b_2.h0(parcel, translate);
                } else {
                    token = u9.b_2.G(parcel, translate);
                }
            } else {
                // Field 1 is the first constructor argument and field 2 the second; a field that
                // is absent stays null.
                string = u9.b_2.G(parcel, translate);
            }
        }
        // Checks that reading ended exactly at the parcel's declared end.
        u9.b_2.N(parcel, parcelSize);
        return new GoogleAuthCredential(string, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleAuthCredential[size];
    }
}
