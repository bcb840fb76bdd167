/*
 * Reads a LocationSettingsRequest in the safe-parcel format. It validates the object header to
 * learn where the object ends, then reads field headers until that position, keeping each known
 * field by its id.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzae;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a LocationSettingsRequest: field 1 the requests, 2 alwaysShow, 3 needBle, 5 the
 * configuration; absent ones stay null or false.
 */
public final class LocationSettingsRequestCreator implements Parcelable.Creator<LocationSettingsRequest> {
    @Override
    public LocationSettingsRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<LocationRequest> requests = null;
        boolean alwaysShow = false;
        boolean needBle = false;
        zzae configuration = null;
        // Fields may arrive in any order, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    break;
                case 2:
                    alwaysShow = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    needBle = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    configuration = SafeParcelReader.createParcelable(parcel, header, zzae.CREATOR);
                    break;
                default:
                    // Unknown ids, including 4, are skipped by their declared size, so a parcel
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the recorded end, which catches a malformed field
        // length.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(requests, alwaysShow, needBle, configuration);
    }

    @Override
    public LocationSettingsRequest[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
