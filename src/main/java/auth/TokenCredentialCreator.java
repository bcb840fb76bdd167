/*
 * Parcel creator that rebuilds a TwitterAuthCredential from a token string at id 1 and a secret
 * string at id 2.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        String secret = null;
        // Walks fields up to the header's end offset in any order; unknown ids are skipped, and an
        // absent id leaves token or secret null when passed to the constructor.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secret = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TwitterAuthCredential(token, secret);
    }

    /**
     * Returns an array of the requested length whose elements are all null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new TwitterAuthCredential[i];
    }
}
