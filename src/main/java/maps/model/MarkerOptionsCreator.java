/*
 * Rebuilds a MarkerOptions from a parcel written by its writeToParcel. validateObjectHeader checks
 * the header and returns the offset where the object ends. The loop reads one field header at a
 * time and dispatches on its id, and the collected values go to the parceling constructor in id
 * order.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Only the length comes from i; the array slots start out null.
        return new MarkerOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // i is the end offset of this object, not a count, and every field read must stop before
        // it.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        String str = null;
        String str2 = null;
        IBinder iBinder = null;
        // These locals hold the value used when an id is missing from the parcel. Only id 12 (0.5)
        // and id 14 (1.0) have non-zero defaults, matching the defaultValue on those MarkerOptions
        // fields; everything else starts at zero, false or null. For example, a parcel carrying
        // only ids 2 and 3 gives anchor (0, 0), alpha 1.0 and visible false.
        float f = 0.0f;
        float f2 = 0.0f;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        float f3 = 0.0f;
        float f4 = 0.5f;
        float f5 = 0.0f;
        float f6 = 1.0f;
        float f7 = 0.0f;
        // Read fields by id until the end of the object; unknown ids are skipped.
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    f3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    f4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    f5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 14:
                    f6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    f7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd rejects the parcel when the read position is not exactly at the end offset,
        // which catches a field that ran past the object's boundary.
        SafeParcelReader.ensureAtEnd(parcel, i);
        Object markerOptions = new MarkerOptions(latLng, str, str2, iBinder, f, f2, z, z2, z3, f3, f4, f5, f6, f7);
        return markerOptions;
    }
}
