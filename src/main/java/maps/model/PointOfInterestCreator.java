/*
 * Reads the three PointOfInterest fields back by id up to the object's end offset, skips unknown
 * ids, checks the end with ensureAtEnd and then calls the constructor.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PointOfInterestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PointOfInterest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Each value starts null and stays null if its id never appears. For example, a parcel
        // holding only id 2 gives a point with a position but a null name and place id.
        String str = null;
        String str2 = null;
        LatLng latLng = null;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        str2 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        Object pointOfInterest = new PointOfInterest(latLng, str, str2);
        return pointOfInterest;
    }
}
