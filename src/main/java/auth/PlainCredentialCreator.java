/*
 * Parcel creator that rebuilds a PlayGamesAuthCredential from a single string stored under field
 * id 1.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlainCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String serverAuthCode = null;
        // Reads field headers until the end offset taken from the object header; ids other than 1
        // are skipped, so a parcel with extra fields still decodes, and a missing field 1 leaves
        // the string null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    serverAuthCode = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlayGamesAuthCredential[i];
    }
}
