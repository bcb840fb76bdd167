/*
 * Reads a LocationSettingsResult back from a SafeParcel parcel. Field 1 is decoded with
 * Status.CREATOR, field 2 with LocationSettingsStates.CREATOR, and other ids are skipped.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        // Each value stays null if its field is absent, so a parcel missing field 1 yields a
        // result whose status is null.
        Status status = null;
        LocationSettingsStates locationSettingsStates = null;
        while (parcel.dataPosition() < n) {
            int n2 = SafeParcelReader.readHeader(parcel);
            int n3 = SafeParcelReader.getFieldId(n2);
            if (n3 != 1) {
                if (n3 != 2) {
                    SafeParcelReader.skipUnknownField(parcel, n2);
                    continue;
                }
                locationSettingsStates =
                        SafeParcelReader.createParcelable(parcel, n2, LocationSettingsStates.CREATOR);
                continue;
            }
            status = SafeParcelReader.createParcelable(parcel, n2, Status.CREATOR);
        }
        // Fails on any leftover or overrun bytes within the object's declared length.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new LocationSettingsResult(status, locationSettingsStates);
    }

    @Override
    public final Object[] newArray(int n) {
        return new LocationSettingsResult[n];
    }
}
