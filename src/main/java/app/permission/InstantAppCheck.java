/*
 * Reports whether the running app is an instant app, keeping the answer in two static fields keyed
 * by the application context so later calls for the same application skip the platform query. The
 * method is synchronized, so the context and result fields are always updated as a pair.
 */
package app.permission;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * 即时应用检测
 */


@KeepForSdk
public class InstantAppCheck {
    /**
     * Application context the cached result belongs to; it is compared by identity, not equals.
     */
    public static Context cachedContext;

    /**
     * Null means no answer has been computed yet for cachedContext.
     */
    @Nullable
    public static Boolean cachedResult;

    @KeepForSdk
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        final Context applicationContext = context.getApplicationContext();
        // Recompute when nothing is cached or a different application context is seen.
        if (cachedContext == null ||
                cachedResult == null ||
                cachedContext != applicationContext) {

            cachedResult = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before O there is no platform query, so whether this runtime class loads
                    // from the given context's class loader is taken as the answer.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = true;
                } catch (final ClassNotFoundException ignored) {
                    cachedResult = false;
                }
            }

            cachedContext = applicationContext;
        }

        return cachedResult;
    }

}
