/*
 * Reads a GoogleAuthCredential from a safe-parcel, taking string fields 1 and 2 and skipping any
 * others.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String token = null;
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        // Holds id 1, while token holds id 2; the constructor receives (id 1, id 2), the same
        // order in which GoogleAuthProvider.credential passes (idToken, accessToken).
        String string = null;
        while (parcel.dataPosition() < parcelSize) {
            int translate = SafeParcelReader.readHeader(parcel);
            int key = SafeParcelReader.getFieldId(translate);
            if (key != 1) {
                if (key != 2) {
                    SafeParcelReader.skipUnknownField(parcel, translate);
                } else {
                    token = SafeParcelReader.createString(parcel, translate);
                }
            } else {
                string = SafeParcelReader.createString(parcel, translate);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Neither value is checked here, so either or both may be null when their ids are missing.
        return new GoogleAuthCredential(string, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleAuthCredential[size];
    }
}
