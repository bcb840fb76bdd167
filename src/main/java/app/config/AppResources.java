package app.config;

import com.evsato.evsato.R;

/**
 * Resource ids the notifications use: their icons and texts.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Icons {
        public static final int smallIcon = R.drawable.notification_icon;
        public static final int largeIcon = R.drawable.notification_icon;
    }

    public static final class StringResources {
        public static final int geofence_enter_notification = R.string.control_geofence_enter_notification;
        public static final int geofence_exit_notification = R.string.control_geofence_exit_notification;
        public static final int geofence_transition_enter = R.string.control_geofence_transition_enter;
        public static final int geofence_transition_exit = R.string.control_geofence_transition_exit;
        public static final int geofence_transition_dwell = R.string.control_geofence_transition_dwell;
        public static final int geofence_transition_other = R.string.control_geofence_transition_other;
        public static final int smart_open_notification = R.string.control_smart_open_notification;
        public static final int magic_touch_notification = R.string.control_magic_touch_notification;
        // SmartDoorConnector reads the same two texts under these names
        public static final int smartOpenNotification = R.string.control_smart_open_notification;
        public static final int magicTouchNotification = R.string.control_magic_touch_notification;
    }
}
