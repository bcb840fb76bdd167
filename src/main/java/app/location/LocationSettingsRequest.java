/*
 * Parcelable value holding a list of location requests, two boolean flags and an optional
 * configuration object. The Builder collects non-null requests and the flags, and build() passes
 * them to the constructor with a null configuration. writeToParcel emits the values as SafeParcel
 * fields 1, 2, 3 and 5, and the named creator reads them back by those ids.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SafeParcelable.Class(creator = "LocationSettingsRequestCreator")
@SafeParcelable.Reserved(1000)
public final class LocationSettingsRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR =
        new LocationSettingsRequestCreator();

    /**
     * These field ids are the wire contract with the creator: id 4 is unused here and 1000 is
     * reserved, so changing an id breaks reading of parcels already written.
     */
    @SafeParcelable.Field(getter = "getLocationRequests", id = 1)
    public final List<LocationRequest> locationRequests;

    @SafeParcelable.Field(defaultValue = "false", getter = "alwaysShow", id = 2)
    public final boolean alwaysShow;

    @SafeParcelable.Field(getter = "needBle", id = 3)
    public final boolean needBle;

    @Nullable
    @SafeParcelable.Field(getter = "getConfiguration", id = 5)
    public com.google.android.gms.location.zzae configuration;

    @SafeParcelable.Constructor
    public LocationSettingsRequest(
        @SafeParcelable.Param(id = 1) List<LocationRequest> list,
        @SafeParcelable.Param(id = 2) boolean alwaysShow,
        @SafeParcelable.Param(id = 3) boolean needBle,
        @Nullable @SafeParcelable.Param(id = 5) com.google.android.gms.location.zzae configuration) {
        locationRequests = list;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.configuration = configuration;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int n) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The list is wrapped read-only before writing, and writeTypedList writes each element's
        // own parcel form.
        SafeParcelWriter.writeTypedList(
            parcel, 1, Collections.unmodifiableList(locationRequests), false);
        SafeParcelWriter.writeBoolean(parcel, 2, alwaysShow);
        SafeParcelWriter.writeBoolean(parcel, 3, needBle);
        // Because writeNull is false, a null configuration leaves field 5 out entirely, and the
        // reader then keeps it null.
        SafeParcelWriter.writeParcelable(parcel, 5, configuration, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public static final class Builder {
        /**
         * build() hands this same list to the request without copying it, so requests added to the
         * builder afterwards also appear in requests already built.
         */
        public final ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        public boolean alwaysShow = false;
        public boolean needBle = false;

        @NonNull
        public LocationSettingsRequest.Builder addAllLocationRequests(
            @NonNull Collection<LocationRequest> collection) {
            // Null elements are dropped; an empty collection adds nothing and still returns the
            // builder for chaining.
            for (LocationRequest locationRequest : collection) {
                if (locationRequest != null) {
                    locationRequests.add(locationRequest);
                }
            }
            return this;
        }

        @NonNull
        public LocationSettingsRequest.Builder addLocationRequest(
            @NonNull LocationRequest locationRequest) {
            if (locationRequest != null) {
                locationRequests.add(locationRequest);
            }
            return this;
        }

        @NonNull
        public LocationSettingsRequest build() {
            // The builder never supplies a configuration.
            return new LocationSettingsRequest(
                locationRequests, alwaysShow, needBle, null);
        }

        @NonNull
        public LocationSettingsRequest.Builder setAlwaysShow(boolean bl) {
            alwaysShow = bl;
            return this;
        }

        @NonNull
        public LocationSettingsRequest.Builder setNeedBle(boolean bl) {
            needBle = bl;
            return this;
        }
    }
}
