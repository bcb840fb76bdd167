/*
 * Rebuilds an ActionCodeSettings from a parcel in the SafeParcelable layout. It first reads the
 * object header to learn where the object ends. It then reads field headers up to that point and,
 * by each field's id, fills a local variable. Fields may arrive in any order and any may be
 * missing: absent strings stay null and absent booleans false. newArray supplies typed arrays for
 * reading Parcelable arrays.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionCodeSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the parcel position where this object's payload ends; no read may go past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String url = null;
        String iOSBundleId = null;
        String iOSAppStoreId = null;
        String androidPackageName = null;
        String androidMinimumVersion = null;
        String dynamicLinkDomain = null;
        String tenantId = null;

        // Both flags stay false when their fields are absent from the parcel.
        boolean androidInstallApp = false;
        boolean canHandleCodeInApp = false;

        // Stays 0 when field 9 is absent; it is the only int field.
        int requestType = 0;
        // The bound comes from the object header, so data after this object in an enclosing parcel
        // is left for the caller.
        while (parcel.dataPosition() < end) {
            // Each field starts with a header that packs its id and size. The readers below use it
            // to consume exactly that one field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // A repeated id overwrites the earlier value, so the last occurrence wins.
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    iOSBundleId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    iOSAppStoreId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    androidPackageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    androidInstallApp = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    androidMinimumVersion = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    canHandleCodeInApp = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    dynamicLinkDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    // Field 9 is read as an int, unlike the string and boolean fields around it.
                    requestType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    tenantId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids beyond 10 are skipped so newer parcels still load.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails with a parse exception if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows field ids 1 to 10 and must match the ActionCodeSettings
        // constructor.
        return new ActionCodeSettings(url, iOSBundleId, iOSAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, canHandleCodeInApp, dynamicLinkDomain, requestType, tenantId);
    }

    @Override
    public final Object[] newArray(int i) {
        // The length comes from the caller, and every element starts null.
        return new ActionCodeSettings[i];
    }
}
