package app.streetview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Reads GoogleMapOptions from a SafeParcelable parcel: an object header that gives the end
 * position, followed by tagged fields in any order.
 */
public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop stops at end rather than at the parcel's end, because other data may follow
        // this object in the same parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A byte field keeps -1 when the parcel does not carry it. field4 defaults to 0 and the
        // object fields to null.
        byte field2 = -1;
        byte field3 = -1;
        int field4 = 0;
        CameraPosition cameraPosition = null;
        byte field6 = -1;
        byte field7 = -1;
        byte field8 = -1;
        byte field9 = -1;
        byte field10 = -1;
        byte field11 = -1;
        byte field12 = -1;
        byte field14 = -1;
        byte field15 = -1;
        Float field16 = null;
        Float field17 = null;
        LatLngBounds bounds = null;
        byte field19 = -1;
        Integer field20 = null;
        String field21 = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field ids are the wire contract with the writer. Renumbering a case makes
            // existing parcels land in the wrong field.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    field2 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    cameraPosition = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 18:
                    bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case 19:
                    field19 = SafeParcelReader.readByte(parcel, header);
                    break;
                case 20:
                    field20 = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids with no case, including 13, are skipped by their encoded size, so
                    // parcels with extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws unless reading stopped exactly at end, for example when a field's size overruns
        // the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the GoogleMapOptions constructor. Most arguments are
        // bytes, so swapping two still compiles.
        return new GoogleMapOptions(field2, field3, field4, cameraPosition, field6, field7, field8, field9, field10, field11, field12, field14, field15, field16, field17, bounds, field19, field20, field21);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleMapOptions[size];
    }
}
