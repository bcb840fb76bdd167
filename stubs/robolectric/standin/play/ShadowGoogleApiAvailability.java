// Stand-in of Play services' availability check under Robolectric: Play services are on the phone when the package
// manager has the package com.google.android.gms (its signature, which the real check verifies, can't be had here);
// without it the real check answers.
package standin.play;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    public static final String PLAY_SERVICES = "com.google.android.gms";

    @RealObject
    private GoogleApiAvailability availability;

    /**
     * With the package present this answers SUCCESS whatever minVersion asks, where the real check
     * answers SERVICE_VERSION_UPDATE_REQUIRED for an older version.
     */
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_SERVICES, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return reflector(Availability.class, availability).isGooglePlayServicesAvailable(context, minVersion);
        }
    }

    @ForType(GoogleApiAvailability.class)
    interface Availability {
        @Direct
        int isGooglePlayServicesAvailable(Context context, int minVersion);
    }
}
