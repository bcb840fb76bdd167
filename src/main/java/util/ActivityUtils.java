/*
 * Offers five interchangeable names for a single action. Each one closes the given activity
 * together with every activity below it in the same task that shares its affinity.
 */
package util;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * What a screen does when it hands over to a new top screen (Main, MainGuest, CreateAccountComplete):
 * the activities below it in its task are closed, as the end screens do with ActivityCompat's
 * finishAffinity right after startActivity. The tree calls it under five names.
 */
public class ActivityUtils {

    public static void applyTransition(Activity activity) {
        // On platform levels without finishAffinity, ActivityCompat finishes only this activity.
        ActivityCompat.finishAffinity(activity);
    }

    public static void applyActivityTransition(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void disableTransition(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void finishActivity(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }

    public static void onNavigateAway(Activity activity) {
        ActivityCompat.finishAffinity(activity);
    }
}
