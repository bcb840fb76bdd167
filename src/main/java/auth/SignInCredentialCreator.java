/*
 * Parcel creator that rebuilds a SignInCredential from two strings at ids 2 and 3 and two booleans
 * at ids 4 and 5.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults apply to any id absent from the parcel: the strings stay null and the booleans
        // stay false.
        String password = null;
        String idToken = null;
        boolean forLinking = false;
        boolean binding = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Id 1 and any other unlisted id fall to the default branch and are skipped, so their
            // data never reaches the constructor.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    forLinking = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    binding = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInCredential(password, idToken, forLinking, binding);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInCredential[i];
    }
}
