/*
 * Rebuilds a VisibleRegion from a safe-parcel. Four LatLng points arrive under ids 2 to 5 and a
 * LatLngBounds under id 6, each read with its own CREATOR. The loop stops once the data position
 * reaches the end recorded in the object header, and ensureAtEnd then checks that nothing overran
 * it. Any field the parcel lacks stays null, and unknown ids are skipped.
 */
package maps.model;

import com.google.android.gms.maps.model.VisibleRegion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new VisibleRegion[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelSize = SafeParcelReader.validateObjectHeader(in);
        LatLng firstPoint = null;
        LatLng secondPoint = null;
        LatLng thirdPoint = null;
        LatLng fourthPoint = null;
        LatLngBounds bounds = null;
        while (in.dataPosition() < parcelSize) {
            int fieldProperties = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldProperties)) {
                case 2:
                    firstPoint = SafeParcelReader.createParcelable(in, fieldProperties, LatLng.CREATOR);
                    break;
                case 3:
                    secondPoint = SafeParcelReader.createParcelable(in, fieldProperties, LatLng.CREATOR);
                    break;
                case 4:
                    thirdPoint = SafeParcelReader.createParcelable(in, fieldProperties, LatLng.CREATOR);
                    break;
                case 5:
                    fourthPoint = SafeParcelReader.createParcelable(in, fieldProperties, LatLng.CREATOR);
                    break;
                case 6:
                    bounds = SafeParcelReader.createParcelable(in, fieldProperties, LatLngBounds.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, fieldProperties);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, parcelSize);
        // Points are passed in id order, 2 through 5, so this argument order must match the
        // writer's ids. For example, a parcel with only id 6 yields four null points plus the
        // bounds.
        return new VisibleRegion(firstPoint, secondPoint, thirdPoint, fourthPoint, bounds);
    }
}
