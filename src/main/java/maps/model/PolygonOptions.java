/*
 * Immutable polygon settings written as one safe-parcel object. Each constructor argument becomes
 * a final field, and writeToParcel emits the fields under ids 2 to 12 between an object header and
 * its size fix-up.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Polygon options sent to the map delegate; the field ids are those read by
 * PolygonOptionsCreator.
 */
public final class PolygonOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PolygonOptions> CREATOR = new PolygonOptionsCreator();

    public final List<LatLng> points;
    /**
     * Raw List, written with writeList so each element is parcelled by its runtime type, unlike
     * points, which uses writeTypedList.
     */
    public final List holes;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final int strokeJointType;
    public final List<PatternItem> strokePattern;

    public PolygonOptions(List<LatLng> points, List holes, float strokeWidth, int strokeColor, int fillColor, float zIndex,
            boolean visible, boolean geodesic, boolean clickable, int strokeJointType, List<PatternItem> strokePattern) {
        this.points = points;
        this.holes = holes;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.strokeJointType = strokeJointType;
        this.strokePattern = strokePattern;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start position to write the block size, so all field
        // writes must sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, writeTypedList omits a null list and the reader keeps
        // its default for id 2; the same holds for ids 3 and 12.
        SafeParcelWriter.writeTypedList(parcel, 2, this.points, false);
        SafeParcelWriter.writeList(parcel, 3, this.holes, false);
        SafeParcelWriter.writeFloat(parcel, 4, this.strokeWidth);
        SafeParcelWriter.writeInt(parcel, 5, this.strokeColor);
        SafeParcelWriter.writeInt(parcel, 6, this.fillColor);
        SafeParcelWriter.writeFloat(parcel, 7, this.zIndex);
        SafeParcelWriter.writeBoolean(parcel, 8, this.visible);
        SafeParcelWriter.writeBoolean(parcel, 9, this.geodesic);
        SafeParcelWriter.writeBoolean(parcel, 10, this.clickable);
        // Ids run from 2 to 12 in declaration order; renumbering one would make a reader put the
        // value into the wrong field.
        SafeParcelWriter.writeInt(parcel, 11, this.strokeJointType);
        SafeParcelWriter.writeTypedList(parcel, 12, this.strokePattern, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
