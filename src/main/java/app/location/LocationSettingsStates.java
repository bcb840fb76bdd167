/*
 * Parcelable snapshot of six booleans stating, for each of GPS, network location and BLE, whether
 * it is present and whether it is usable. Instances come from the constructor, from the SafeParcel
 * creator, or from fromIntent, which deserializes the object stored as an extra in an Intent. The
 * two combined getters OR the GPS and network values and ignore BLE.
 */
package app.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

@SafeParcelable.Class(creator = "LocationSettingsStatesCreator")
@SafeParcelable.Reserved(1000)
public final class LocationSettingsStates extends AbstractSafeParcelable {
    /**
     * Intent extra key read by fromIntent; it must match the key the sender used when it
     * serialized the states.
     */
    @NonNull
    private static final String EXTRA_LOCATION_SETTINGS_STATES =
        "com.google.android.gms.location.LOCATION_SETTINGS_STATES";

    @NonNull
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR =
        new LocationSettingsStatesCreator();

    /**
     * Field ids 1 to 6 are the wire contract with LocationSettingsStatesCreator, which defaults
     * any missing field to false.
     */
    @SafeParcelable.Field(getter = "isGpsUsable", id = 1)
    public final boolean isGpsUsable;

    @SafeParcelable.Field(getter = "isNetworkLocationUsable", id = 2)
    public final boolean isNetworkLocationUsable;

    @SafeParcelable.Field(getter = "isBleUsable", id = 3)
    public final boolean isBleUsable;

    @SafeParcelable.Field(getter = "isGpsPresent", id = 4)
    public final boolean isGpsPresent;

    @SafeParcelable.Field(getter = "isNetworkLocationPresent", id = 5)
    public final boolean isNetworkLocationPresent;

    @SafeParcelable.Field(getter = "isBlePresent", id = 6)
    public final boolean isBlePresent;

    @Nullable
    public static LocationSettingsStates fromIntent(@NonNull Intent intent) {
        // The result is marked nullable, so callers must check it before use.
        return SafeParcelableSerializer.deserializeFromIntentExtra(
                        intent,
            EXTRA_LOCATION_SETTINGS_STATES,
            CREATOR);
    }

    @SafeParcelable.Constructor
    public LocationSettingsStates(
        @SafeParcelable.Param(id = 1) boolean isGpsUsable,
        @SafeParcelable.Param(id = 2) boolean isNetworkLocationUsable,
        @SafeParcelable.Param(id = 3) boolean isBleUsable,
        @SafeParcelable.Param(id = 4) boolean isGpsPresent,
        @SafeParcelable.Param(id = 5) boolean isNetworkLocationPresent,
        @SafeParcelable.Param(id = 6) boolean isBlePresent) {
        this.isGpsUsable = isGpsUsable;
        this.isNetworkLocationUsable = isNetworkLocationUsable;
        this.isBleUsable = isBleUsable;
        this.isGpsPresent = isGpsPresent;
        this.isNetworkLocationPresent = isNetworkLocationPresent;
        this.isBlePresent = isBlePresent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int n) {
        // The flags argument is overwritten with the header position, which finishObjectHeader
        // needs later to back-patch the object's length.
        n = SafeParcelWriter.beginObjectHeader(parcel);
        // Values are read through the getters rather than the fields, and both give the same final
        // values.
        SafeParcelWriter.writeBoolean(parcel, 1, isGpsUsable());
        SafeParcelWriter.writeBoolean(parcel, 2, isNetworkLocationUsable());
        SafeParcelWriter.writeBoolean(parcel, 3, isBleUsable());
        SafeParcelWriter.writeBoolean(parcel, 4, isGpsPresent());
        SafeParcelWriter.writeBoolean(parcel, 5, isNetworkLocationPresent());
        SafeParcelWriter.writeBoolean(parcel, 6, isBlePresent());
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    public boolean isBlePresent() {
        return isBlePresent;
    }

    public boolean isBleUsable() {
        return isBleUsable;
    }

    public boolean isGpsPresent() {
        return isGpsPresent;
    }

    public boolean isGpsUsable() {
        return isGpsUsable;
    }

    public boolean isLocationPresent() {
        // True if either GPS or network location is present, and BLE is not counted. Example: GPS
        // absent and network present gives true.
        return isGpsPresent || isNetworkLocationPresent;
    }

    public boolean isLocationUsable() {
        // Usability follows the same rule: GPS unusable and network usable gives true, while only
        // BLE usable gives false.
        return isGpsUsable || isNetworkLocationUsable;
    }

    public boolean isNetworkLocationPresent() {
        return isNetworkLocationPresent;
    }

    public boolean isNetworkLocationUsable() {
        return isNetworkLocationUsable;
    }
}
