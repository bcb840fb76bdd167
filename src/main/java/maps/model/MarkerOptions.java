/*
 * Holds the settings for a single map marker and carries them across process boundaries as a
 * safe-parcelable object. Callers start from the no-argument constructor and chain setters, each
 * of which changes this instance and returns it. writeToParcel then writes every setting under a
 * fixed field id from 2 to 15, and MarkerOptionsCreator reads those ids back and calls the
 * annotated constructor. The icon is the only setting not sent as a plain value: it travels as a
 * binder and is wrapped again on arrival.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

/**
 * Reserved(1) keeps field id 1 unused, which is why the numbered fields start at 2. The ids here,
 * in writeToParcel and in MarkerOptionsCreator must stay in step, and an id must not be reused for
 * a different type.
 */
@SafeParcelable.Class(creator = "MarkerOptionsCreator")
@SafeParcelable.Reserved(1)
public final class MarkerOptions extends AbstractSafeParcelable {
    /**
     * Parcel readers find this class's decoder through this static CREATOR field, so it must stay
     * public and static.
     */
    @NonNull
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    @Field(getter = "getAnchorU", id = 6)
    public float anchorU;
    @Field(getter = "getAnchorV", id = 7)
    public float anchorV;
    @Field(getter = "getAlpha", id = 14, defaultValue = "1.0f")
    public float alpha;
    /**
     * Sent as an IBinder rather than as a value: writeToParcel takes the binder from the
     * descriptor's remote object, and the parcel constructor wraps it back.
     */
    @Nullable
    @Field(getter = "getWrappedIconDescriptorImplBinder", id = 5, type = "android.os.IBinder")
    public BitmapDescriptor icon;
    @Field(getter = "getInfoWindowAnchorU", defaultValue = "0.5f", id = 12)
    public float infoWindowAnchorU;
    @Field(getter = "getInfoWindowAnchorV", id = 13)
    public float infoWindowAnchorV;
    @Field(getter = "getPosition", id = 2)
    public LatLng position;
    @Field(getter = "getRotation", id = 11)
    public float rotation;
    @Nullable
    @Field(getter = "getSnippet", id = 4)
    public String snippet;
    @Nullable
    @Field(getter = "getTitle", id = 3)
    public String title;
    @Field(getter = "getZIndex", id = 15)
    public float zIndex;

    @Field(getter = "isDraggable", id = 8)
    public boolean draggable;
    @Field(getter = "isFlat", id = 10)
    public boolean flat;
    @Field(getter = "isVisible", id = 9)
    public boolean visible;

    /**
     * MarkerOptionsCreator calls this with one argument per field id, in id order 2 to 15. A null
     * binder leaves the marker without an icon; otherwise the binder becomes an IObjectWrapper
     * proxy through Stub.asInterface and is wrapped in a new BitmapDescriptor. Every field, alpha
     * included, is overwritten from the arguments, so values for missing ids come from the
     * creator's defaults.
     */
    @Constructor
    public MarkerOptions(@Param(id = 2) LatLng latLng, @Param(id = 3) String str, @Param(id = 4) String str2, @Nullable @Param(id = 5) IBinder iBinder, @Param(id = 6) float f, @Param(id = 7) float f2, @Param(id = 8) boolean z, @Param(id = 9) boolean z2, @Param(id = 10) boolean z3, @Param(id = 11) float f3, @Param(id = 12) float f4, @Param(id = 13) float f5, @Param(id = 14) float f6, @Param(id = 15) float f7) {
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        this.visible = true;
        this.flat = false;
        this.rotation = 0.0f;
        this.infoWindowAnchorU = 0.5f;
        this.infoWindowAnchorV = 0.0f;
        this.position = latLng;
        this.title = str;
        this.snippet = str2;
        if (iBinder == null) {
            this.icon = null;
        } else {
            this.icon = new BitmapDescriptor(IObjectWrapper.Stub.asInterface(iBinder));
        }
        this.anchorU = f;
        this.anchorV = f2;
        this.draggable = z;
        this.visible = z2;
        this.flat = z3;
        this.rotation = f3;
        this.infoWindowAnchorU = f4;
        this.infoWindowAnchorV = f5;
        this.alpha = f6;
        this.zIndex = f7;
    }

    /**
     * Builder starting point: anchor (0.5, 1.0), info-window anchor (0.5, 0.0), visible, not flat,
     * no rotation and alpha 1.0. draggable and zIndex take Java's false and 0, and position,
     * title, snippet and icon stay null until set.
     */
    public MarkerOptions() {
        this.anchorU = 0.5f;
        this.anchorV = 1.0f;
        this.visible = true;
        this.flat = false;
        this.rotation = 0.0f;
        this.infoWindowAnchorU = 0.5f;
        this.infoWindowAnchorV = 0.0f;
        this.alpha = 1.0f;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }

    @Nullable
    public final BitmapDescriptor getIcon() {
        return this.icon;
    }

    public final float getInfoWindowAnchorU() {
        return this.infoWindowAnchorU;
    }

    public final float getInfoWindowAnchorV() {
        return this.infoWindowAnchorV;
    }

    @NonNull
    public final LatLng getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    @Nullable
    public final String getSnippet() {
        return this.snippet;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    @NonNull
    public final MarkerOptions setAlpha(float f) {
        this.alpha = f;
        return this;
    }

    /**
     * Both coordinates are set together, and any float is stored as given with no range check.
     */
    @NonNull
    public final MarkerOptions setAnchor(float f, float f2) {
        this.anchorU = f;
        this.anchorV = f2;
        return this;
    }

    @NonNull
    public final MarkerOptions setDraggable(boolean z) {
        this.draggable = z;
        return this;
    }

    @NonNull
    public final MarkerOptions setFlat(boolean z) {
        this.flat = z;
        return this;
    }

    @NonNull
    public final MarkerOptions setIcon(@Nullable BitmapDescriptor bitmapDescriptor) {
        this.icon = bitmapDescriptor;
        return this;
    }

    @NonNull
    public final MarkerOptions setInfoWindowAnchor(float f, float f2) {
        this.infoWindowAnchorU = f;
        this.infoWindowAnchorV = f2;
        return this;
    }

    public final boolean isDraggable() {
        return this.draggable;
    }

    public final boolean isFlat() {
        return this.flat;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @NonNull
    public final MarkerOptions setPosition(@NonNull LatLng latLng) {
        if (latLng != null) {
            this.position = latLng;
            return this;
        }
        throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }

    @NonNull
    public final MarkerOptions setRotation(float f) {
        this.rotation = f;
        return this;
    }

    @NonNull
    public final MarkerOptions setSnippet(@Nullable String str) {
        this.snippet = str;
        return this;
    }

    @NonNull
    public final MarkerOptions setTitle(@Nullable String str) {
        this.title = str;
        return this;
    }

    @NonNull
    public final MarkerOptions setVisible(boolean z) {
        this.visible = z;
        return this;
    }

    @NonNull
    public final MarkerOptions setZIndex(float f) {
        this.zIndex = f;
        return this;
    }

    /**
     * beginObjectHeader reserves a length slot and returns its position, and finishObjectHeader
     * fills in the total size, which the creator's validateObjectHeader turns into the end offset
     * it reads up to. With writeNull false, a null position, title or snippet is left out, so the
     * reader keeps its null default for that id.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags value i is passed on, so LatLng is written with the same parcelable flags.
        SafeParcelWriter.writeParcelable(parcel, 2, getPosition(), i, false);
        SafeParcelWriter.writeString(parcel, 3, getTitle(), false);
        SafeParcelWriter.writeString(parcel, 4, getSnippet(), false);
        BitmapDescriptor bitmapDescriptor = this.icon;
        // A null icon is left out of the parcel, so the reader's binder stays null and the rebuilt
        // options have no icon either.
        SafeParcelWriter.writeIBinder(parcel, 5, bitmapDescriptor == null ? null : bitmapDescriptor.getRemoteObject().asBinder(), false);
        SafeParcelWriter.writeFloat(parcel, 6, getAnchorU());
        SafeParcelWriter.writeFloat(parcel, 7, getAnchorV());
        SafeParcelWriter.writeBoolean(parcel, 8, isDraggable());
        SafeParcelWriter.writeBoolean(parcel, 9, isVisible());
        SafeParcelWriter.writeBoolean(parcel, 10, isFlat());
        SafeParcelWriter.writeFloat(parcel, 11, getRotation());
        SafeParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        SafeParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        SafeParcelWriter.writeFloat(parcel, 14, getAlpha());
        SafeParcelWriter.writeFloat(parcel, 15, getZIndex());
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
