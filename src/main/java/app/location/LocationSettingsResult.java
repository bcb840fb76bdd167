/*
 * Parcelable result that pairs a Status with optional LocationSettingsStates and can be used
 * wherever the Result interface is expected. The constructor stores both values as given,
 * writeToParcel emits them through the getters as SafeParcel fields 1 and 2, and
 * LocationSettingsResultCreator rebuilds the object from those ids.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelable.Class(creator = "LocationSettingsResultCreator")
@SafeParcelable.Reserved(1000)
public final class LocationSettingsResult extends AbstractSafeParcelable implements Result {
    @NonNull
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR =
        new LocationSettingsResultCreator();

    @SafeParcelable.Field(getter = "getStatus", id = 1)
    public final Status status;

    /**
     * Null when no states were supplied or when field 2 was absent from the parcel.
     */
    @Nullable
    @SafeParcelable.Field(getter = "getLocationSettingsStates", id = 2)
    public final LocationSettingsStates locationSettingsStates;

    @SafeParcelable.Constructor
    public LocationSettingsResult(
        @NonNull @SafeParcelable.Param(id = 1) Status status,
        @Nullable @SafeParcelable.Param(id = 2) LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int n) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Both fields are written with writeNull false, so a null value leaves its field out and
        // the creator keeps null for it.
        SafeParcelWriter.writeParcelable(parcel, 1, this.getStatus(), n, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.getLocationSettingsStates(), n, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    @NonNull
    public Status getStatus() {
        // Required by the Result interface.
        return status;
    }

    @Nullable
    public LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }
}
