/*
 * Holds the settings for a circle: center, radius, stroke width and colour, fill colour, z-index,
 * visibility, clickability and an optional stroke pattern. Chained setters fill it, and each
 * returns the same instance. writeToParcel sends every field under ids 2 to 10, and the annotated
 * constructor takes them back by the same ids. A field id changed in one place must therefore
 * change in the other and in the creator as well.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

/**
 * Id 1 is reserved, so field ids begin at 2, and no new field may reuse 1.
 */
@SafeParcelable.Class(creator = "CircleOptionsCreator")
@SafeParcelable.Reserved(1)
public final class CircleOptions extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<CircleOptions> CREATOR = new CircleOptionsCreator();
    @Nullable
    @SafeParcelable.Field(getter = "getCenter", id = 2)
    public LatLng center;
    @SafeParcelable.Field(getter = "getRadius", id = 3)
    public double radius;
    @SafeParcelable.Field(getter = "getStrokeWidth", id = 4)
    public float strokeWidth;
    @SafeParcelable.Field(getter = "getStrokeColor", id = 5)
    public int strokeColor;
    @SafeParcelable.Field(getter = "getFillColor", id = 6)
    public int fillColor;
    @SafeParcelable.Field(getter = "getZIndex", id = 7)
    public float zIndex;
    @SafeParcelable.Field(getter = "isVisible", id = 8)
    public boolean visible;
    @SafeParcelable.Field(getter = "isClickable", id = 9)
    public boolean clickable;
    @Nullable
    @SafeParcelable.Field(getter = "getStrokePattern", id = 10)
    public List<PatternItem> strokePattern;

    /**
     * Defaults are no center, zero radius, stroke width 10, stroke colour -16777216 (0xFF000000 in
     * hex), fill 0, z-index 0, visible, not clickable and no pattern. A circle built without
     * setCenter still has a null center.
     */
    public CircleOptions() {
        this.center = null;
        this.radius = 0.0d;
        this.strokeWidth = 10.0f;
        this.strokeColor = -16777216;
        this.fillColor = 0;
        this.zIndex = 0.0f;
        this.visible = true;
        this.clickable = false;
        this.strokePattern = null;
    }

    @NonNull
    public CircleOptions setCenter(@NonNull LatLng latLng) {
        // Only this setter rejects null; the parcel constructor and the public field both accept a
        // null center.
        Preconditions.checkNotNull(latLng, "center must not be null.");
        this.center = latLng;
        return this;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        // beginObjectHeader reserves a header and returns its position. finishObjectHeader must
        // get that same value to write the final length, which the reader uses to know where this
        // object stops.
        int levelId = SafeParcelWriter.beginObjectHeader(out);
        // The false flag makes a null center be left out of the parcel rather than written as a
        // null entry, so the reader keeps its own value for id 2. The same holds for the pattern
        // list at id 10.
        SafeParcelWriter.writeParcelable(out, 2, getCenter(), flags, false);
        SafeParcelWriter.writeDouble(out, 3, getRadius());
        SafeParcelWriter.writeFloat(out, 4, getStrokeWidth());
        SafeParcelWriter.writeInt(out, 5, getStrokeColor());
        SafeParcelWriter.writeInt(out, 6, getFillColor());
        SafeParcelWriter.writeFloat(out, 7, getZIndex());
        SafeParcelWriter.writeBoolean(out, 8, isVisible());
        SafeParcelWriter.writeBoolean(out, 9, isClickable());
        SafeParcelWriter.writeTypedList(out, 10, getStrokePattern(), false);
        SafeParcelWriter.finishObjectHeader(out, levelId);
    }

    /**
     * Used when rebuilding from a parcel. Each argument maps to the field id in its Param
     * annotation and is stored without checks, so a null center or a negative radius passes
     * through unchanged.
     */
    @SafeParcelable.Constructor
    public CircleOptions(@SafeParcelable.Param(id = 2) LatLng center, @SafeParcelable.Param(id = 3) double radius, @SafeParcelable.Param(id = 4) float strokeWidth, @SafeParcelable.Param(id = 5) int strokeColor, @SafeParcelable.Param(id = 6) int fillColor, @SafeParcelable.Param(id = 7) float zIndex, @SafeParcelable.Param(id = 8) boolean visible, @SafeParcelable.Param(id = 9) boolean clickable, @Nullable @SafeParcelable.Param(id = 10) List<PatternItem> strokePattern2) {
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern2;
    }

    @NonNull
    public CircleOptions setClickable(boolean clickable2) {
        this.clickable = clickable2;
        return this;
    }

    @NonNull
    public CircleOptions setFillColor(int fillColor2) {
        this.fillColor = fillColor2;
        return this;
    }

    @Nullable
    public final LatLng getCenter() {
        return this.center;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final double getRadius() {
        return this.radius;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    @Nullable
    public final List<PatternItem> getStrokePattern() {
        return this.strokePattern;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @NonNull
    public CircleOptions setRadius(double radius2) {
        this.radius = radius2;
        return this;
    }

    @NonNull
    public CircleOptions setStrokeColor(int strokeColor2) {
        this.strokeColor = strokeColor2;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this object and in
     * the next parcel written from it.
     */
    @NonNull
    public CircleOptions setStrokePattern(@Nullable List<PatternItem> pattern) {
        this.strokePattern = pattern;
        return this;
    }

    @NonNull
    public CircleOptions setStrokeWidth(float strokeWidth2) {
        this.strokeWidth = strokeWidth2;
        return this;
    }

    @NonNull
    public CircleOptions setVisible(boolean visible2) {
        this.visible = visible2;
        return this;
    }

    @NonNull
    public CircleOptions setZIndex(float zIndex2) {
        this.zIndex = zIndex2;
        return this;
    }
}
