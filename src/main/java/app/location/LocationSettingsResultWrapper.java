/*
 * Response subclass around a LocationSettingsResult that exposes its settings states directly; the
 * no-argument constructor leaves the result unset.
 */
package app.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Response;

public class LocationSettingsResultWrapper extends Response<LocationSettingsResult> {
    public LocationSettingsResultWrapper() {

    }

    public LocationSettingsResultWrapper(@NonNull LocationSettingsResult result) {
        super(result);
    }

    @Nullable
    public LocationSettingsStates getLocationSettingsStates() {
        // Null when the wrapped result carries no states.
        return this.getResult().getLocationSettingsStates();
    }
}
