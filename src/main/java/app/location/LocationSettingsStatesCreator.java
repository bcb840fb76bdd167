/*
 * Rebuilds LocationSettingsStates from a SafeParcel parcel by reading each field header and
 * routing ids 1 to 6 to the matching constructor argument, in order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsStatesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        // All six flags default to false, so a parcel whose writer omits a field reads that flag
        // as false.
        boolean bl = false;
        boolean bl2 = false;
        boolean bl3 = false;
        boolean bl4 = false;
        boolean bl5 = false;
        boolean bl6 = false;
        while (parcel.dataPosition() < n) {
            int n2 = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(n2)) {
                // Unknown ids are skipped by their encoded size, so parcels with extra fields
                // still load.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, n2);
                    break;
                }
                case 6: {
                    // A repeated id overwrites the earlier value, so the last one wins.
                    bl6 = SafeParcelReader.readBoolean(parcel, n2);
                    break;
                }
                case 5: {
                    bl5 = SafeParcelReader.readBoolean(parcel, n2);
                    break;
                }
                case 4: {
                    bl4 = SafeParcelReader.readBoolean(parcel, n2);
                    break;
                }
                case 3: {
                    bl3 = SafeParcelReader.readBoolean(parcel, n2);
                    break;
                }
                case 2: {
                    bl2 = SafeParcelReader.readBoolean(parcel, n2);
                    break;
                }
                case 1: {
                    bl = SafeParcelReader.readBoolean(parcel, n2);
                    break;
                }
            }
        }
        // Throws if the position does not land exactly on the object end computed by
        // validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new LocationSettingsStates(bl, bl2, bl3, bl4, bl5, bl6);
    }

    @Override
    public final Object[] newArray(int n) {
        return new LocationSettingsStates[n];
    }
}
