package app.play;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleCertificatesQueryCreator implements Parcelable.Creator<GoogleCertificatesQuery> {
    @Override
    public final GoogleCertificatesQuery createFromParcel(Parcel parcel) {
        // Defaults used when a field is absent; ignoreTestKeysOverride false matches its declared
        // defaultValue.
        boolean allowTestKeys = false;
        String callingPackage = null;
        boolean ignoreTestKeysOverride = false;
        IBinder binder = null;
        int objectEnd = safeparcel.SafeParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = safeparcel.SafeParcelReader.readFieldHeader(parcel);
            int fieldId = safeparcel.SafeParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                callingPackage = safeparcel.SafeParcelReader.readString(parcel, fieldHeader);
            } else if (fieldId == 2) {
                // Hands over the raw binder; the query constructor turns it into certificate
                // bytes.
                binder = safeparcel.SafeParcelReader.readStrongBinder(parcel, fieldHeader);
            } else if (fieldId == 3) {
                allowTestKeys = safeparcel.SafeParcelReader.readBoolean(parcel, fieldHeader);
            } else if (fieldId != 4) {
                // Skips ids it does not know, keeping older readers compatible with newer writers.
                safeparcel.SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                ignoreTestKeysOverride = safeparcel.SafeParcelReader.readBoolean(parcel, fieldHeader);
            }
        }
        safeparcel.SafeParcelReader.finishObject(parcel, objectEnd);
        return new GoogleCertificatesQuery(callingPackage, binder, allowTestKeys, ignoreTestKeysOverride);
    }

    @Override
    public final GoogleCertificatesQuery[] newArray(int size) {
        return new GoogleCertificatesQuery[size];
    }
}
