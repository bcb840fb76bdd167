/*
 * Decodes a PolygonOptions from a parcel by reading field ids 2 to 12 up to the object's end
 * offset, skipping unknown ids, and passing the values to the PolygonOptions constructor in id
 * order.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PolygonOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new PolygonOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i2 = SafeParcelReader.validateObjectHeader(parcel);
        // holes starts as an empty list because readList appends into an existing list, while
        // createTypedList creates points and pattern. So with no id 3 the constructor gets an
        // empty holes list, but with no id 2 or 12 it gets null.
        ArrayList holes = new ArrayList();
        ArrayList points = null;
        ArrayList pattern = null;
        float f = 0.0f;
        int i4 = 0;
        int i3 = 0;
        float f2 = 0.0f;
        boolean z = false;
        boolean z3 = false;
        boolean z2 = false;
        int i5 = 0;
        while (parcel.dataPosition() < i2) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    points = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    // This creator's class loader is used to resolve the element classes when the
                    // nested hole lists are read from the parcel.
                    SafeParcelReader.readList(parcel, header, holes, PolygonOptionsCreator.class.getClassLoader());
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    i4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    z = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    z3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    z2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    i5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    pattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i2);
        // The argument order follows the ids, not the local names: i4 is id 5, i3 is id 6, z3 is
        // id 9 and z2 is id 10.
        Object polygonOptions = new PolygonOptions(points, holes, f, i4, i3, f2, z, z3, z2, i5, pattern);
        return polygonOptions;
    }
}
