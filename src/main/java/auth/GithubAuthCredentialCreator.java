/*
 * Reads a GithubAuthCredential back from a safe-parcel by scanning field headers up to the
 * object's end.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GithubAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String token = null;
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < parcelSize) {
            int translate = SafeParcelReader.readHeader(parcel);
            // Any id other than 1 is skipped; if id 1 repeats, the last value wins.
            if (SafeParcelReader.getFieldId(translate) != 1) {
                SafeParcelReader.skipUnknownField(parcel, translate);
            } else {
                token = SafeParcelReader.createString(parcel, translate);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // If id 1 was missing, token is still null and the constructor's non-empty check throws.
        return new GithubAuthCredential(token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GithubAuthCredential[size];
    }
}
