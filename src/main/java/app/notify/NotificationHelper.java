/*
 * Builds notifications with NotificationCompat and posts them through the system
 * NotificationManager, all in one group on the regular channel, each followed by a group summary
 * on the summary channel. showNotification and showPushNotification choose the pre-O or
 * O-and-later builder from the SDK level and draw a fresh id from
 * NotificationConstants.nextNotificationId, which serves as both the notification id and the
 * PendingIntent request code. The push variants read the text and the door lock ids from a
 * PushMessage and attach those ids to the launch intent. buildForegroundNotification only builds
 * an ongoing notification on the foreground channel and leaves posting to its caller. On Android O
 * and later the channel ids used here must match the channels NotificationChannels creates.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evsato.evsato.R;
import pushdata.PushMessage;

/**
 * A helper class for creating notifications.
 *
 */
public class NotificationHelper {

    /** Show a notification on devices before Android O.
     * @param context The context to use.
     * @param title The title.
     * @param message The message.
     * @param tickerText The ticker text.
     * @param largeIconView Whether to show the large icon.
     * @param number The notification id.
     */
    public static void showLegacyNotification(Context context, String title, String message, String tickerText, boolean largeIconView, int number) {

        String defaultTest = "Title : " + title + " Msg : " + message + " ticker : " + tickerText;
        // Below Android O the channel id is ignored, so DEFAULT_ALL and PRIORITY_HIGH below decide
        // how loudly this notification alerts.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationConstants.channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setWhen(
                java.lang.System.currentTimeMillis());
        builder.setShowWhen(true);
        // DEFAULT_ALL turns on the default sound, vibration and lights, which on these older
        // systems takes the place of channel settings.
        builder.setDefaults(Notification.DEFAULT_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            builder.setCategory("msg");
            builder.setPriority(Notification.PRIORITY_HIGH);
            // Visibility 0 is NotificationCompat.VISIBILITY_PRIVATE, matching the lock-screen
            // visibility given to the regular channel.
            builder.setVisibility(0);
        }
        builder.setNumber(0);
        builder.setColor(Color.parseColor("#71E689"));
        if (largeIconView) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon));

        }
        // Null and empty strings are both skipped, so the field is left unset instead of showing
        // blank text; the message and ticker checks follow the same rule.
        if (title != null) {
            if (!title.equals("")) {
                builder.setContentTitle(title);
            }
        }
        if (message != null) {
            if (!message.equals("")) {
                builder.setContentText(message);
            }
        }
        if (tickerText != null) {
            if (!tickerText.equals("")) {
                builder.setTicker(tickerText);
            }
        }

        builder.setGroup(NotificationConstants.groupKey);
        builder.setAutoCancel(true);

        // Constructing the style with the builder attaches it, and the expanded view then shows
        // the whole message instead of a single truncated line.
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle(builder);
        if (title != null) {
            if (!title.equals("")) {
                bigStyle.setBigContentTitle(title);
            }
        }
        if (message != null) {
            if (!message.equals("")) {
                bigStyle.bigText(message);
            }
        }

        builder.setStyle(bigStyle);

        try {
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // addFlags then throws, the catch swallows it, and the notification is posted with no
            // content intent.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // CLEAR_TASK together with NEW_TASK makes a tap restart the app's task at its launch
            // activity, dropping any activities already open.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the notification id as the request code keeps each notification's
            // PendingIntent separate; FLAG_CANCEL_CURRENT replaces any earlier one with the same
            // code and intent.
            PendingIntent pi = PendingIntent.getActivity(context, number, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pi);
        }catch(Exception e){
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning here also skips the summary, so a missing manager posts nothing at all.
        if (notificationManager == null) { return; }
        // Posting again with the same id would replace this notification; ids from the counter
        // keep each one separate.
        notificationManager.notify(number, builder.build());
        // The summary is posted after the child so the group has a member to collapse.
        // Below Android 7 only the summary of a group would be shown, so none is posted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showSummaryNotification(context);
        }
    }

    /** Show a push notification on devices before Android O.
     * @param context The context to use.
     * @param pushDataModel The received push data.
     * @param largeIconView Whether to show the large icon.
     * @param number The notification id.
     */
    public static void showLegacyPushNotification(Context context, PushMessage pushDataModel, boolean largeIconView, int number) {

        // The push text is used both as the content text and as the ticker, and no title is set on
        // this path.
        String message = pushDataModel.getMessage();
        String tickerText = pushDataModel.getMessage();
        String doorLockUid= pushDataModel.getDoorLockUid();
        String doorLockGroupUid= pushDataModel.getDoorLockGroupUid();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationConstants.channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setWhen(
                java.lang.System.currentTimeMillis());
        builder.setShowWhen(true);
        builder.setDefaults(Notification.DEFAULT_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            builder.setCategory("msg");
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setVisibility(0);
        }
        builder.setNumber(0);
        builder.setColor(Color.parseColor("#71E689"));
        if(largeIconView)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon));

        if (message != null) {
            if (!message.equals("")) {
                builder.setContentText(message);
            }
        }
        if (tickerText != null) {
            if (!tickerText.equals("")) {
                builder.setTicker(tickerText);
            }
        }
        builder.setGroup(NotificationConstants.groupKey);
        builder.setAutoCancel(true);

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle(builder);
        if (message != null) {
            if (!message.equals("")) {
                bigStyle.bigText(message);
            }
        }

        builder.setStyle(bigStyle);

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The history extras go on the intent only when both door lock ids are non-null
                // and non-empty; otherwise a tap just opens the launch activity.
                if(doorLockUid!=null&&!doorLockUid.equals("")&&doorLockGroupUid!=null&&!doorLockGroupUid.equals("")) {
                    intent.putExtra("historyCall", true);
                    intent.putExtra("doorLockUid", doorLockUid);
                    intent.putExtra("doorLockGroupUid", doorLockGroupUid);
                }
            PendingIntent pi = PendingIntent.getActivity(context, number, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pi);
        }catch(Exception e){
            e.printStackTrace();
        }
        NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, NotificationConstants.channelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(Color.parseColor("#71E689"))
                .setGroup(NotificationConstants.groupKey)
                .setGroupSummary(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            summaryBuilder.setPriority(Notification.PRIORITY_MIN);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) { return; }

        // As in the non-push path, the summary is posted only from Android N on, after the child
        // is in place.
        notificationManager.notify(number, builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            showSummaryNotification(context);
        }
    }

    /** Show a notification on Android O and later.
     * @param context The context to use.
     * @param title The title.
     * @param message The message.
     * @param tickerText The ticker text.
     * @param largeIconView Whether to show the large icon.
     * @param number The notification id.
     */
    public static void showOreoNotification(Context context, String title, String message, String tickerText, boolean largeIconView, int number) {

        // Returns at once below Android O, so a direct call on an older device posts nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String oreoTest = "(Oreo)" + "Title : " + title + " Msg : " + message + " ticker : " + tickerText;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationConstants.channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setNumber(0);
        builder.setAutoCancel(true);
        builder.setColor(Color.parseColor("#71E689"));
        builder.setCategory("msg");
        // On Android O and later the channel's IMPORTANCE_HIGH, not this priority, sets how the
        // notification alerts.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setVisibility(0);
        builder.setWhen(
                java.lang.System.currentTimeMillis());
        builder.setShowWhen(true);

        builder.setGroup(NotificationConstants.groupKey);

        // From Android O the channel's vibration setting takes precedence over this pattern; the
        // regular channel has vibration enabled.
        builder.setVibrate(new long[]{100,100});

        if(largeIconView)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon));

        if (message != null) {
            if (!message.equals("")) {
                builder.setContentText(message);
            }
        }
        if (title != null) {
            if (!title.equals("")) {
                builder.setContentTitle(title);
            }
        }
        if (tickerText != null) {
            if (!tickerText.equals("")) {
                builder.setTicker(tickerText);
            }
        }
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle(builder);
        if (title != null) {
            if (!title.equals("")) {
                bigStyle.setBigContentTitle(title);
            }
        }
        if (message != null) {
            if (!message.equals("")) {
                bigStyle.bigText(message);
            }
        }

        builder.setStyle(bigStyle);
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());


            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pi = PendingIntent.getActivity(context, number, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pi);
        }catch(Exception e){
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) { return; }
        notificationManager.notify(number, builder.build());

        // Unlike the legacy path this needs no Android N check, since this method only gets this
        // far on O or later.
        showSummaryNotification(context);
    }

    /** Show a push notification on Android O and later.
     * @param context The context to use.
     * @param pushDataModel The received push data.
     * @param largeIconView Whether to show the large icon.
     * @param number The notification id.
     */
    public static void showOreoPushNotification(Context context, PushMessage pushDataModel, boolean largeIconView, int number) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // The title stays empty, so neither a content title nor a big-text title is set for push
        // notifications.
        String title="";
        String message= pushDataModel.getMessage();
        String tickerText= pushDataModel.getMessage();
        String doorLockUid= pushDataModel.getDoorLockUid();
        String doorLockGroupUid= pushDataModel.getDoorLockGroupUid();

        String oreoTest = "(Oreo)" + "Title : " + title + " Msg : " + message + " ticker : " + tickerText + " doorLockUid : " + doorLockUid + " doorLockGroupUid : " + doorLockGroupUid;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationConstants.channelId);
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setNumber(0);
        builder.setAutoCancel(true);
        builder.setColor(Color.parseColor("#71E689"));
        builder.setCategory("msg");
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setVisibility(0);
        builder.setWhen(
                java.lang.System.currentTimeMillis());
        builder.setShowWhen(true);

        builder.setGroup(NotificationConstants.groupKey);

        builder.setVibrate(new long[]{100,100});

        if(largeIconView)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon));

        if (message != null) {
            if (!message.equals("")) {
                builder.setContentText(message);
            }
        }
        if (tickerText != null) {
            if (!tickerText.equals("")) {
                builder.setTicker(tickerText);
            }
        }
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle(builder);
        if (message != null) {
            if (!message.equals("")) {
                bigStyle.bigText(message);
            }
        }

        builder.setStyle(bigStyle);
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The history extras are added only when both ids are non-null and non-empty, under the
            // keys SplashActivity reads (the legacy push path uses the same ones).
            if(doorLockUid!=null&&!doorLockUid.equals("")&&doorLockGroupUid!=null&&!doorLockGroupUid.equals("")) {
                intent.putExtra("historyCall", true);
                intent.putExtra("doorLockUid", doorLockUid);
                intent.putExtra("doorLockGroupUid", doorLockGroupUid);
            }
            // The request code is this notification's id, so tapping an older push notification
            // still opens the history extras it was built with.
            PendingIntent pi = PendingIntent.getActivity(context, number, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentIntent(pi);
        }catch(Exception e){
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) { return; }
        notificationManager.notify(number, builder.build());

        // The summary is reposted after every push, keeping the group collapsed under one summary
        // entry.
        showSummaryNotification(context);
    }

    /** Create the foreground notification.
     * @param context The context to use.
     * @param title The title.
     * @param message The message.
     * @param tickerText The ticker text.
     * @param largeIconView Whether to show the large icon.
     * @return The notification.
     */
    public static Notification createNotification(Context context, String title, String message, String tickerText, boolean largeIconView) {

        // Delegates unchanged, so it also returns null below Android O or when there is no
        // notification manager.
        return buildForegroundNotification(context, title, message, tickerText, largeIconView);
    }

    /** Build a channel foreground notification.
     * @param context The context to use.
     * @param title The title.
     * @param message The message.
     * @param tickerText The ticker text.
     * @param largeIconView Whether to show the large icon.
     * @return The notification, or null before Android O or without a notification manager.
     */
    public static Notification buildForegroundNotification(Context context, String title, String message, String tickerText, boolean largeIconView) {

        // Callers must handle null on older systems, where there is no foreground channel to build
        // for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // null check.
        if (notificationManager == null) { return null; }

        // Build the notification for alerting.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationConstants.foregroundChannelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(Color.parseColor("#71E689"))
                .setNumber(0)
                .setOngoing(true);

        // The builder marks it ongoing, so the user cannot swipe it away; it has no group, content
        // intent or auto-cancel, so tapping it does nothing.
        builder.setShowWhen(true);

        if(largeIconView) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large_icon));
        }
            // The same null-or-empty rule as the posting methods decides which text fields are
            // set.
            if (title != null) {
                if (!title.equals("")) {
                    builder.setContentTitle(title);
                }
            }

            if (message != null) {
                if (!message.equals("")) {
                    builder.setContentText(message);
                }
            }

            if (tickerText != null) {
                if (!tickerText.equals("")) {
                    builder.setTicker(tickerText);
                }
            }

        // The notification is returned without being posted; the caller chooses the id it is shown
        // under.
        return builder.build();
    }

    /** Posts the summary notification that groups the child notifications.
     * @param context The context to use. Usually your android.app.Application or android.app.Activity object.
     */
    public static void showSummaryNotification(Context context) {
        // Create a summary notification that groups child notifications.
        NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, NotificationConstants.summaryChannelId)
                .setSmallIcon(R.drawable.notification_icon)
                .setColor(Color.parseColor("#71E689"))
                .setGroup(NotificationConstants.groupKey)
                .setGroupSummary(true)
                .setWhen(
                        java.lang.System.currentTimeMillis())
                .setAutoCancel(true)
        ;

        // Priority matters only below Android O; the legacy paths post the summary only from
        // Android N, so in practice this affects N and N_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            summaryBuilder.setPriority(Notification.PRIORITY_LOW);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // null check.
        if (notificationManager == null) { return; }

        // Passing no content text leaves the system to lay out the grouped children under this
        // summary.
        Notification summaryNotification = summaryBuilder.build();
        // The summary always uses the id in summaryId, 0 unless changed, so each call replaces the
        // previous summary instead of adding another; counter ids start at 1 and so do not collide
        // with it.
        notificationManager.notify(NotificationConstants.summaryId, summaryNotification);
    }

    public static void showNotification(Context context, String title, String message, String tickerText, boolean largeIconView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // A new id is taken on every call, so successive notifications accumulate in the group
            // instead of replacing each other.
            showLegacyNotification(context, title, message, tickerText, largeIconView, NotificationConstants.nextNotificationId());

        } else {
            showOreoNotification(context, title, message, tickerText, largeIconView, NotificationConstants.nextNotificationId());
        }
    }

    /**
     * Push notifications are always shown without the large icon, with a fresh id from the
     * counter.
     */
    public static void showPushNotification(Context context, PushMessage pushDataModel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            showLegacyPushNotification(context, pushDataModel, false, NotificationConstants.nextNotificationId());
        } else {
            showOreoPushNotification(context, pushDataModel, false, NotificationConstants.nextNotificationId());
        }
    }
}
