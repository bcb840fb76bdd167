/*
 * Stand-in: play-services-base's ConnectionErrorMessages, public in base 17.0.0 but hidden in the
 * 18.x line this build uses (the other Play services parts need 18.x). It picks the same texts from
 * play-services-base's own string resources.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.base.R;
import com.google.android.gms.common.ConnectionResult;

public final class ConnectionErrorMessages {

    private ConnectionErrorMessages() {
    }

    public static String getErrorMessage(Context context, int errorCode) {
        Resources res = context.getResources();
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                return res.getString(R.string.common_google_play_services_install_text, appName(context));
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return res.getString(R.string.common_google_play_services_update_text, appName(context));
            case ConnectionResult.SERVICE_DISABLED:
                return res.getString(R.string.common_google_play_services_enable_text, appName(context));
            case ConnectionResult.SERVICE_UPDATING:
                return res.getString(R.string.common_google_play_services_updating_text, appName(context));
            default:
                return res.getString(R.string.common_google_play_services_unsupported_text, appName(context));
        }
    }

    public static String getErrorDialogButtonMessage(Context context, int errorCode) {
        Resources res = context.getResources();
        switch (errorCode) {
            case ConnectionResult.SERVICE_MISSING:
                return res.getString(R.string.common_google_play_services_install_button);
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return res.getString(R.string.common_google_play_services_update_button);
            case ConnectionResult.SERVICE_DISABLED:
                return res.getString(R.string.common_google_play_services_enable_button);
            // Codes other than these three give null in this stub, unlike Play services, whose
            // button text falls back to the platform's OK label.
            default:
                return null;
        }
    }

    private static String appName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
