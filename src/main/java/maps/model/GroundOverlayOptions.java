/*
 * Immutable overlay settings written as a safe-parcel. The remote object binder, clickable,
 * zIndex, visible and transparency go out under field ids 2 to 6 inside one size-prefixed object
 * block.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Overlay options sent to the map delegate; the field ids are those read by
 * TileOverlayOptionsCreator.
 */
public final class GroundOverlayOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GroundOverlayOptions> CREATOR = new TileOverlayOptionsCreator();

    public final IBinder remoteObject;
    public final boolean clickable;
    public final float zIndex;
    public final boolean visible;
    public final float transparency;

    public GroundOverlayOptions(IBinder remoteObject, boolean clickable, float zIndex, boolean visible, float transparency) {
        this.remoteObject = remoteObject;
        this.clickable = clickable;
        this.zIndex = zIndex;
        this.visible = visible;
        this.transparency = transparency;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a size slot and returns its position, and finishObjectHeader
        // fills in the size, so every field write must come between the two.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null binder is left out rather than written as null, so
        // the reader keeps its default for id 2.
        SafeParcelWriter.writeIBinder(parcel, 2, this.remoteObject, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.clickable);
        SafeParcelWriter.writeFloat(parcel, 4, this.zIndex);
        SafeParcelWriter.writeBoolean(parcel, 5, this.visible);
        SafeParcelWriter.writeFloat(parcel, 6, this.transparency);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
