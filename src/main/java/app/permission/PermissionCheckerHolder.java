/*
 * Keeps one process-wide PermissionChecker. The static INSTANCE holds a lazily created checker,
 * and getInstance routes through the synchronized getOrCreateChecker, so concurrent first calls
 * build only one.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class PermissionCheckerHolder {
    public static PermissionCheckerHolder INSTANCE = new PermissionCheckerHolder();
    @Nullable
    public PermissionChecker checker = null;

    @NonNull
    @KeepForSdk
    public static PermissionChecker getInstance(@NonNull Context context) {
        return INSTANCE.getOrCreateChecker(context);
    }

    @VisibleForTesting
    @NonNull
    public final synchronized PermissionChecker getOrCreateChecker(@NonNull Context context) {
        // Only the first call's context is used; later calls get the existing checker whatever
        // context they pass.
        if (checker == null) {
            // The application context is preferred so the shared checker keeps nothing
            // shorter-lived; when it is null, the given context is kept.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            checker = new PermissionChecker(context);
        }
        return checker;
    }
}
