/*
 * Rebuilds a GoogleMapOptions from a safe-parcel. createFromParcel reads the object header to
 * learn where the payload ends, walks each field by id into locals that start out as "absent"
 * markers, checks it stopped exactly at the end, and only then applies the values through the
 * options' setters. Booleans travel as bytes and are kept three-way (absent, false, true), so an
 * option missing from the parcel keeps the GoogleMapOptions default instead of being forced to
 * false. newArray fulfils the Parcelable.Creator contract for typed arrays.
 */
package app.streetview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Position just past this object's payload; the loop stops here so it never reads into
        // fields that belong to an enclosing parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // -1 marks an id that did not appear in the parcel; for example, with id 7 absent field7
        // stays -1 and compassEnabled is never called.
        byte field2 = -1;
        byte field3 = -1;
        // Map type has no absent marker, so a parcel without id 4 still leads to mapType(0).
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
        // Boxed so that null can stand for absent.
        Float field16 = null;
        Float field17 = null;
        LatLngBounds bounds = null;
        byte field19 = -1;
        Integer field20 = null;
        String field21 = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids not listed, such as 13 or anything above 21, fall to default and are skipped by
            // their encoded size, so an unexpected field does not derail the reads after it.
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
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Rejects a parcel whose fields overshot or fell short of end before any option is
        // applied.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The served GoogleMapOptions keeps its field constructor private, so the options are set
        // through its public setters; a byte of -1 (not in the parcel) leaves the option unset.
        // It has no setter for field20 (background colour) or field21 (map id).
        GoogleMapOptions options = new GoogleMapOptions().mapType(field4).camera(cameraPosition).latLngBoundsForCameraTarget(bounds);
        // 0 gives false and any positive byte gives true; any negative byte, not only -1, leaves
        // the option untouched.
        if (field2 >= 0) options.zOrderOnTop(field2 > 0);
        if (field3 >= 0) options.useViewLifecycleInFragment(field3 > 0);
        if (field6 >= 0) options.zoomControlsEnabled(field6 > 0);
        if (field7 >= 0) options.compassEnabled(field7 > 0);
        if (field8 >= 0) options.scrollGesturesEnabled(field8 > 0);
        if (field9 >= 0) options.zoomGesturesEnabled(field9 > 0);
        if (field10 >= 0) options.tiltGesturesEnabled(field10 > 0);
        if (field11 >= 0) options.rotateGesturesEnabled(field11 > 0);
        if (field12 >= 0) options.liteMode(field12 > 0);
        if (field14 >= 0) options.mapToolbarEnabled(field14 > 0);
        if (field15 >= 0) options.ambientEnabled(field15 > 0);
        // The zoom limits use null as the absent marker, so any float value that was read,
        // negative ones included, is applied.
        if (field16 != null) options.minZoomPreference(field16);
        if (field17 != null) options.maxZoomPreference(field17);
        if (field19 >= 0) options.scrollGesturesEnabledDuringRotateOrZoom(field19 > 0);
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets Parcel typed-array reads produce GoogleMapOptions[] rather than Object[].
        return new GoogleMapOptions[size];
    }
}
