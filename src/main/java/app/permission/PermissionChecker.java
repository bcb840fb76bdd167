/*
 * Wraps a Context and answers permission, package-info and caller-identity questions by delegating
 * to the context, its PackageManager and, for the uid check, AppOpsManager. Each method queries
 * the platform afresh. The only cached state is in InstantAppCheck, which is used when the binder
 * caller is this same process. PermissionCheckerHolder hands out one shared instance built on the
 * application context.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import androidx.core.util.Pair;

@KeepForSdk
public class PermissionChecker {
    /**
     * Held for the checker's whole lifetime, and every query goes through it, so whatever context
     * is stored here is kept alive.
     */
    @NonNull
    public final Context context;

    @KeepForSdk
    public int checkOwnPermission(@NonNull String permission) {
        // Checks the binder caller while an incoming IPC call is being handled, otherwise this
        // process. Returns PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkCallingOrSelfPermission(permission);
    }

    @KeepForSdk
    public int checkPackagePermission(@NonNull String permission, @NonNull String packageName) {
        // Checks a named package rather than the caller, so the result does not depend on which
        // process is calling.
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    @NonNull
    @KeepForSdk
    public ApplicationInfo getApplicationInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        // An uninstalled package throws NameNotFoundException instead of returning null.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @NonNull
    @KeepForSdk
    public CharSequence getApplicationLabel2(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 request only the basic record, which is enough for the label lookup.
        final ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
        return context.getPackageManager().getApplicationLabel(info);
    }

    @NonNull
    @KeepForSdk
    public Pair<CharSequence, Drawable> getApplicationLabelAndIcon(@NonNull String packageName) throws PackageManager.NameNotFoundException {
        final ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
        // The label goes in first and the icon second. Both come from one ApplicationInfo, so a
        // failed lookup throws before either is loaded.
        return Pair.create(context.getPackageManager().getApplicationLabel(info), context.getPackageManager().getApplicationIcon(info));
    }

    @NonNull
    @KeepForSdk
    public PackageInfo getPackageInfo2(@NonNull String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    @KeepForSdk
    public boolean isCallerInstantApp() {
        // When the caller is this same process, the cached per-process answer from InstantAppCheck
        // is used instead of a per-uid lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid())
            return InstantAppCheck.isInstantApp2(context);

        // Before O there is no per-package instant query, so any other caller counts as not
        // instant.
        if (PlatformVersion.isAtLeastO()) {
            // Maps the caller's uid to a package name. A null name falls through to false.
            final String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }

        // fall through
        return false;
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, @NonNull String packageName) {
        // From KitKat on, checkPackage throws SecurityException when the package does not belong
        // to the uid, and that becomes false. A missing service is thrown as NullPointerException,
        // which this catch does not swallow.
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOps == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        }

        // Before KitKat, every package sharing the uid is scanned; a null packageName or a uid
        // with no packages yields false. Example: a uid owning [a, b] with packageName b returns
        // true on the second entry.
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packageName != null && packages != null) {
            for (String pkg : packages) {
                if (packageName.equals(pkg))
                    return true;
            }
        }
        return false;
    }

    public PermissionChecker(@NonNull Context context) {
        this.context = context;
    }
}
