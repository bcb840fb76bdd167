package app.play;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CertificateLookupResult from a safe-parcel blob: field 1 is the flag, 2 the text, 3
 * the number.
 */
public final class LookupResultCreator implements Parcelable.Creator<CertificateLookupResult> {
    @Override
    public final CertificateLookupResult createFromParcel(Parcel parcel) {
        int objectEnd = safeparcel.SafeParcelReader.readObjectEnd(parcel);
        String text = null;
        boolean flag = false;
        int number = 0;
        // Fields may arrive in any order; ones left absent keep their defaults (null, false, 0).
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = safeparcel.SafeParcelReader.readFieldHeader(parcel);
            int fieldId = safeparcel.SafeParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                flag = safeparcel.SafeParcelReader.readBoolean(parcel, fieldHeader);
            } else if (fieldId == 2) {
                text = safeparcel.SafeParcelReader.readString(parcel, fieldHeader);
            } else if (fieldId != 3) {
                // Unknown ids are skipped so newer writers with extra fields still parse.
                safeparcel.SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                number = safeparcel.SafeParcelReader.readInt(parcel, fieldHeader);
            }
        }
        // Checks the reader landed exactly on the object end.
        safeparcel.SafeParcelReader.finishObject(parcel, objectEnd);
        return new CertificateLookupResult(flag, text, number);
    }

    @Override
    public final CertificateLookupResult[] newArray(int size) {
        return new CertificateLookupResult[size];
    }
}
