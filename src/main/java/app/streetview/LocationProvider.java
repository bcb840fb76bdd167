/*
 * Contract for a location source that delivers non-null Location values to a registered
 * LocationChangeListener and can be deactivated.
 */
package app.streetview;

import android.location.Location;
import org.jetbrains.annotations.NotNull;

public interface LocationProvider {
    void deactivate();

    void setOnLocationChangedListener(@NotNull LocationChangeListener locationChangeListener);

    public interface LocationChangeListener {
        void onLocationChanged(@NotNull Location location);
    }
}
