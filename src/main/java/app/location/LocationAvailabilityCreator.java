/*
 * Rebuilds a LocationAvailability from a SafeParcel: fields 1 to 5 are read by id in any order,
 * unknown ids are skipped, and any absent field keeps its default. The values then go to
 * LocationParcels.newLocationAvailability in an order different from their ids, with field 4
 * first.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.location.zzaj[] infos = null;
        // Defaults for absent fields; for example a parcel holding only field 3 yields status
        // 1000, both other ints 1 and a null info array.
        int firstStatus = 1;
        long timestamp = 0;
        int secondStatus = 1;
        int status = 1000;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstStatus = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondStatus = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                timestamp = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 4) {
                status = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                infos = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.location.zzaj.CREATOR);
            }
        }
        // Fails if reading did not stop exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return com.google.android.gms.location.LocationParcels.newLocationAvailability(status, firstStatus, secondStatus, timestamp, infos);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationAvailability[size];
    }
}
