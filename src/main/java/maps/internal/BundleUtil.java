/*
 * Static helpers with no state: copy merges one bundle into another, and putParcelable stores a
 * parcelable after setting the bundle's class loader.
 */
package maps.internal;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Copies fragment state between the caller's bundles and the copies handed to the map delegate.
 */
public final class BundleUtil {
    private BundleUtil() {}

    /** Copies every entry of from into to; nothing happens when either is missing. */
    public static void copy(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        // Set before storing, so that unparcelling this bundle later resolves classes with
        // BundleUtil's class loader.
        bundle.setClassLoader(BundleUtil.class.getClassLoader());
        bundle.putParcelable(key, value);
    }
}
