/*
 * Rebuilds a GoogleCertificatesQuery from a parcel written by its writeToParcel. Fields are read
 * by id, in any order, up to the object end, and ids missing from the parcel keep the defaults set
 * at the top.
 */
package app.play;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleCertificatesQueryCreator implements Parcelable.Creator<GoogleCertificatesQuery> {
    @Override
    public final GoogleCertificatesQuery createFromParcel(Parcel parcel) {
        // Defaults for absent fields: false for both flags, null for the package and the binder.
        boolean allowTestKeys = false;
        String callingPackage = null;
        boolean ignoreTestKeysOverride = false;
        IBinder binder = null;
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                callingPackage = SafeParcelReader.createString(parcel, fieldHeader);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.readIBinder(parcel, fieldHeader);
            } else if (fieldId == 3) {
                allowTestKeys = SafeParcelReader.readBoolean(parcel, fieldHeader);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            } else {
                ignoreTestKeysOverride = SafeParcelReader.readBoolean(parcel, fieldHeader);
            }
        }
        // Throws if reading ran past the object end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Passing the raw binder runs the remote certificate lookup inside the query's
        // constructor.
        return new GoogleCertificatesQuery(callingPackage, binder, allowTestKeys, ignoreTestKeysOverride);
    }

    @Override
    public final GoogleCertificatesQuery[] newArray(int size) {
        return new GoogleCertificatesQuery[size];
    }
}
