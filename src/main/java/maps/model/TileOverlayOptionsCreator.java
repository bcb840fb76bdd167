/*
 * Reads a GroundOverlayOptions out of a safe-parcel, despite the class name. The loop consumes
 * field headers up to the object's end and assigns each by id: a binder (2), clickable (3),
 * z-index (4), visible (5) and transparency (6). Fields not present keep the starting values
 * below, and unknown ids are skipped.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed to GroundOverlayOptions to match what createFromParcel returns.
        return new GroundOverlayOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int parcelSize = SafeParcelReader.validateObjectHeader(source);
        IBinder remoteObject = null;
        boolean clickable = false;
        float zIndex = 0.0f;
        // visible starts true, so a parcel without field 5 yields a visible overlay. The other
        // fields start at false, 0 or null.
        boolean visible = true;
        float transparency = 0.0f;
        while (source.dataPosition() < parcelSize) {
            int fieldProperties = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(fieldProperties)) {
                case 2:
                    remoteObject = SafeParcelReader.readIBinder(source, fieldProperties);
                    break;
                case 3:
                    clickable = SafeParcelReader.readBoolean(source, fieldProperties);
                    break;
                case 4:
                    zIndex = SafeParcelReader.readFloat(source, fieldProperties);
                    break;
                case 5:
                    visible = SafeParcelReader.readBoolean(source, fieldProperties);
                    break;
                case 6:
                    transparency = SafeParcelReader.readFloat(source, fieldProperties);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, fieldProperties);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(source, parcelSize);
        return new GroundOverlayOptions(remoteObject, clickable, zIndex, visible, transparency);
    }
}
