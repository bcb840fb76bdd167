package app.permission;

import android.content.Context;

import da.d0_2;

import g.m0_2;
import g.o0_2;

import n9.a_2;

@a_2
public class PermissionCheckerHolder {
    public static PermissionCheckerHolder INSTANCE = new PermissionCheckerHolder();
    @o0_2
    public PermissionChecker checker = null;

    @m0_2
    @a_2
    public static PermissionChecker getInstance(@m0_2 Context context) {
        return INSTANCE.getOrCreateChecker(context);
    }

    /**
     * Creates the checker once; later calls return it whatever context they pass.
     */
    @d0_2
    @m0_2
    public final synchronized PermissionChecker getOrCreateChecker(@m0_2 Context context) {
        if (checker == null) {
            // The application context is kept when available so the shared checker does not hold
            // an activity.
            if (context.getApplicationContext() != null) {
                context = context.getApplicationContext();
            }
            checker = new PermissionChecker(context);
        }
        return checker;
    }
}
