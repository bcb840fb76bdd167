/*
 * Rebuilds CircleOptions from a safe-parcel. It first finds where the object ends, then reads
 * field headers up to that position. Each known field id is stored in a local and unknown ids are
 * skipped. Finally the options are built from those locals. newArray serves the Parcelable
 * contract for typed arrays.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Parcel reader for CircleOptions; its case ids must stay in step with
 * CircleOptions.writeToParcel.
 */
public final class CircleOptionsCreator implements Parcelable.Creator<CircleOptions> {
    @Override
    public final CircleOptions[] newArray(int size) {
        return new CircleOptions[size];
    }

    @Override
    public final CircleOptions createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object ends, so the loop stops
        // there even if more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stay when a field is absent. For example, a parcel with only ids 2 and 3
        // yields that center and radius, zero widths, colors and zIndex, false for visible and
        // clickable, and a null pattern.
        LatLng center = null;
        double radius = 0.0d;
        float strokeWidth = 0.0f;
        int strokeColor = 0;
        int fillColor = 0;
        float zIndex = 0.0f;
        boolean visible = false;
        boolean clickable = false;
        List<PatternItem> strokePattern = null;
        while (parcel.dataPosition() < end) {
            // The header carries both the field id and the field size, so each reader call
            // consumes exactly one field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    center = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    radius = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 4:
                    strokeWidth = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    strokeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fillColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    clickable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    strokePattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their size, so a writer that adds new fields
                    // still parses here.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end, so an overrun fails here instead of yielding
        // a half-read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CircleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable, strokePattern);
    }
}
