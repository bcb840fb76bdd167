/*
 * Rebuilds a SignInPassword from a safe-parcel by reading string fields 1 and 2 in whatever order
 * they appear and passing them to its constructor. newArray creates typed SignInPassword arrays.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both start as null, so a field missing from the parcel reaches the constructor as null.
        String first = null;
        String second = null;
        // Only field ids 1 and 2 are read; any other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws a parse exception if the read position does not sit exactly at the end recorded
        // in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new com.google.android.gms.auth.api.identity.SignInPassword(first, second);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.auth.api.identity.SignInPassword[i];
    }
}
