/*
 * Gets the maps creator in four steps. It checks that Play services is usable, loads that
 * package's code into this process, and instantiates its creator class directly. It then asks the
 * resulting binder for its local interface.
 */
package maps.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/**
 * Finds the maps creator that Google Play services provides. Without Play services on the device
 * there is none, and GooglePlayServicesNotAvailableException says why.
 */
public final class MapsCreatorLoader {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICreator";

    private MapsCreatorLoader() {}

    public static MapFragmentDelegate2 load(Context context, Object preferredRenderer) throws GooglePlayServicesNotAvailableException {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Thrown before the try block, so the caller receives the availability status unwrapped.
        if (status != ConnectionResult.SUCCESS) {
            throw new GooglePlayServicesNotAvailableException(status);
        }
        try {
            // CONTEXT_INCLUDE_CODE gives the package context a class loader able to load Play
            // services classes into this process.
            Context remote = context.createPackageContext(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE,
                    Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            IBinder binder = (IBinder) remote.getClassLoader()
                    .loadClass("com.google.android.gms.maps.internal.CreatorImpl").newInstance();
            // The binder was made in this process, so queryLocalInterface returns the object
            // itself, or null when the descriptor does not match.
            IInterface creator = binder.queryLocalInterface(DESCRIPTOR);
            if (creator instanceof MapFragmentDelegate2) {
                return (MapFragmentDelegate2) creator;
            }
        } catch (Exception e) {
            // Any failure becomes an IllegalStateException, such as a missing package or class, or
            // an object that is not an IBinder.
            throw new IllegalStateException("Unable to load the maps creator", e);
        }
        // Reached when the lookup returns null or an object of another type.
        throw new IllegalStateException("The maps creator has another interface");
    }
}
