/*
 * Rebuilds a CameraPosition from a safe-parcel. validateObjectHeader returns the offset where the
 * object ends, and the loop reads one field header at a time until the data position reaches that
 * offset. Each field goes by its id to the target LatLng (2), zoom (3), tilt (4) or bearing (5).
 * Absent fields keep their starting values, null or 0, and unknown ids are skipped so a writer
 * with extra fields still parses.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new CameraPosition[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelSize = SafeParcelReader.validateObjectHeader(in);
        LatLng target = null;
        float zoom = 0.0f;
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (in.dataPosition() < parcelSize) {
            int fieldProperties = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldProperties)) {
                case 2:
                    target = SafeParcelReader.createParcelable(in, fieldProperties, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = SafeParcelReader.readFloat(in, fieldProperties);
                    break;
                case 4:
                    tilt = SafeParcelReader.readFloat(in, fieldProperties);
                    break;
                case 5:
                    bearing = SafeParcelReader.readFloat(in, fieldProperties);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldProperties);
                    break;
            }
        }
        // Checks that the loop stopped exactly at the recorded end, so a field that ran past the
        // object's length is caught here.
        SafeParcelReader.ensureAtEnd(in, parcelSize);
        return new CameraPosition(target, zoom, tilt, bearing);
    }
}
