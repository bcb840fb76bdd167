package app.config;

import com.evsato.evsato.R;

/**
 * Resource ids the notifications use.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Icons {
        public static final int smallIcon = R.drawable.notification_icon;
        public static final int largeIcon = R.drawable.notification_icon;
    }
}
