package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

/**
 * A helper class for creating and setting up notification channels.
 *
 */
public class NotificationChannels {

    /** Setup all notification channels
     *  @param context The context which to create the notification channel.
     */
    public static void setupNotificationChannels(Context context) {
        // Channels are created before the old ids are deleted. The system keeps a channel's
        // importance, lights and vibration once it exists, so changing those needs a new id, and
        // ids no longer used are removed afterwards.
        createNotifyChannel(context);
        createSummaryChannel(context);
        createForegroundChannel(context);
        deleteOldChannels(context);
    }

    /** Create the channel used by the foreground notification.
     *  @param context The context called by setupNotificationChannels().
     */

    public static void createForegroundChannel(Context context) {
        // Notification channels exist only from Android O (API 26). Below that the channel calls
        // are unavailable and these settings come from each notification instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService may return null, so the channel is only registered when a manager
            // is present.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_MIN keeps the ongoing foreground notification silent and out of the
            // status bar peek.
            NotificationChannel foregroundChannel = new NotificationChannel(
                    NotificationConstants.foregroundChannelId,
                    NotificationConstants.foregroundChannelName,
                    NotificationManager.IMPORTANCE_MIN);

// Configure the notification channel.
            foregroundChannel.enableLights(true);
            foregroundChannel.setLightColor(Color.GREEN);
            foregroundChannel.enableVibration(false);
            foregroundChannel.setShowBadge(false);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(foregroundChannel);

        }
    }

    /** Create the channel used by regular notifications.
     * @param context The context called by setupNotificationChannels().
     */
    public static void createNotifyChannel(Context context) {
        // Channel APIs require Android O; on older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // IMPORTANCE_HIGH lets regular notifications make sound and pop up. It is fixed once
            // the user's device has created the channel.
            NotificationChannel notificationChannel = new NotificationChannel(
                    NotificationConstants.channelId,
                    NotificationConstants.channelName,
                    NotificationManager.IMPORTANCE_HIGH);

// Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            // VISIBILITY_PRIVATE hides the message content on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setShowBadge(false);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /** Create the channel used by the group summary notification.
     * @param context The context called by setupNotificationChannels().
     */
    public static void createSummaryChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The summary channel uses default importance, so the group summary does not pop up
            // like the children do.
            NotificationChannel notificationChannel = new NotificationChannel(
                    NotificationConstants.summaryChannelId,
                    NotificationConstants.summaryChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT);

// Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /** We've changed the channel. We need to delete the old ones.
     *  @param context The context called by setupNotificationChannels().
     */
    public static void deleteOldChannels(Context context) {
        // Deleting is only possible where channels exist, and deleting an id that was never
        // created has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // These ids are not used by any channel created in this class.
                notificationManager.deleteNotificationChannel("KeyWe30SmartKeyWe");
                notificationManager.deleteNotificationChannel("KeyWeV3Service");
            }
        }
    }
}
