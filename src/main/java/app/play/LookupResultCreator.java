/*
 * Reads a CertificateLookupResult from a header-framed parcel: id 1 is a boolean, id 2 a string,
 * id 3 an int, and unknown ids are skipped.
 */
package app.play;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LookupResultCreator implements Parcelable.Creator<CertificateLookupResult> {
    @Override
    public final CertificateLookupResult createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field leaves these at null, false and 0.
        String text = null;
        boolean flag = false;
        int number = 0;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, fieldHeader);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, fieldHeader);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                number = SafeParcelReader.readInt(parcel, fieldHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow field id order: field 1, then 2, then 3.
        return new CertificateLookupResult(flag, text, number);
    }

    @Override
    public final CertificateLookupResult[] newArray(int size) {
        return new CertificateLookupResult[size];
    }
}
