/*
 * Rebuilds a LocationRequest from a SafeParcel: fields 1 to 9 are read by id in any order, unknown
 * ids are skipped, absent ones keep their defaults, and the nine values go to
 * LocationParcels.newLocationRequest.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Defaults for absent fields; for example a parcel with only field 2 set to 5000 gives
        // interval 5000, while minInterval stays 600000, mode 102 and maxUpdates
        // Integer.MAX_VALUE.
        boolean minIntervalSet = false;
        long interval = 3600000L;
        long minInterval = 600000L;
        long expiry = Long.MAX_VALUE;
        long maxDelay = 0L;
        float minDistance = 0.0f;
        boolean waitFlag = false;
        int mode = 102;
        int maxUpdates = Integer.MAX_VALUE;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each known case ends with continue, which restarts the while loop; the default case
            // falls out of the switch and the loop goes on the same way.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    mode = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    interval = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 3:
                    minInterval = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 4:
                    minIntervalSet = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 5:
                    expiry = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 6:
                    maxUpdates = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 7:
                    minDistance = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 8:
                    maxDelay = SafeParcelReader.readLong(parcel, header);
                    continue;
                case 9:
                    waitFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if reading did not stop exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The field-4 boolean is passed fourth, after minInterval, and the field-9 flag is passed
        // last.
        return com.google.android.gms.location.LocationParcels.newLocationRequest(mode, interval, minInterval, minIntervalSet, expiry, maxUpdates, minDistance, maxDelay, waitFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest[size];
    }
}
