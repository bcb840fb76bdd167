/*
 * Processes geofence transition intents on a background worker queued through JobIntentService,
 * forwarding enter, exit and dwell events to the location manager. It also has helpers that turn a
 * transition and its triggering geofences into a readable line of door names, and that post such a
 * line as a notification opening the splash screen when tapped. Work is queued through enqueueWork
 * so every request for this class shares JOB_ID.
 */
package com.evsato.comm.smartkeywe.sensing.geofencing;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import location.SmartKeyLocationManager;

import com.google.android.gms.location.GeofenceStatusCodes;

import com.evsato.evsato.R;

public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * JobIntentService expects every enqueue for one service class to use the same job id, so
     * enqueueWork fixes it to this constant.
     */
    public final static int JOB_ID = 573;
    /**
     * The same id is used to create the channel and to build the notification. On O and above, a
     * notification posted to a channel that was never created is not shown.
     */
    public static final String CHANNEL_ID = "channel_01";


    public static void enqueueWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(
                context,
                GeofenceTransitionsJobIntentService.class,
                JOB_ID, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event.hasError()) {
            GeofenceStatusCodes.getStatusCodeString(event.getErrorCode());
        } else {
            int transition = event.getGeofenceTransition();
            new StringBuilder().append("GeofenceTransitionsJobIntentService : geofenceTransition : ").append(transition);

            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER
                    || transition == Geofence.GEOFENCE_TRANSITION_EXIT
                    || transition == Geofence.GEOFENCE_TRANSITION_DWELL) {

                SmartKeyLocationManager.getInstance(this).onGeofenceEvent(event);
            } else {
                getString(R.string.geofence_transition_invalid_type, transition);
            }
        }
    }

    // 트리거 Geofence 및 발생 된 지오 펜스 전환을 설명하는 사람이 읽을 수있는 문자열을 리턴한다.
    public final String describeTransitions(int geofenceTransition, List<Geofence> triggeringGeofences) {

        // 전환 정보를 구성한다.
        String transition = transitionLabel(geofenceTransition);

        // 도어 이름이 담길 목록을 만든다.
        ArrayList<String> triggeringGeofencesIdsList = new ArrayList<>();

        // Each geofence's request id is looked up as a door name, keeping the order of
        // triggeringGeofences. For example, label L with doors A and B gives "L: A, B". An empty
        // list gives just the label followed by ": ".
        for (Geofence geofence : triggeringGeofences) {
            // 도어 이름 가져오기.
            String doorName = SmartKeyLocationManager.getInstance(this)
                    .getDoorName(geofence.getRequestId());
            // 도어 이름을 이전에 만든 list 에 추가.
            triggeringGeofencesIdsList.add(doorName);
        }
        // join 이라는 helper 함수를 사용하여 지오 펜스 문자열을 조인한다.
        return new StringBuilder().append("").append(transition).append(": ").append(TextUtils.join(", ", triggeringGeofencesIdsList)).toString();
    }

    // 입력 변수와 관련된 문자열을 리턴한다.
    public final String transitionLabel(int transitionType) {
        // Labels come from string resources, so they follow the device language. Unknown codes
        // fall back to a generic unknown-transition string.
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return getString(R.string.geofence_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return getString(R.string.geofence_transition_exited);
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return getString(R.string.geofence_transition_dwell);
            default:
                return getString(R.string.unknown_geofence_transition);
        }
    }

    /**
     * Throws ClassNotFoundException if no class named after the application package plus
     * ".SplashActivity" exists. The activity is located by name at run time, so the package name
     * must match that activity's Java package.
     */
    public final void sendNotification(String notificationDetails) throws ClassNotFoundException {
        // notification 관리자를 얻는다.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 안드로이드 O 버전 대응
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel;
            String channel_name = getString(R.string.notification_channel_name);

            // Creating a channel that already exists does not reset the user's settings for it, so
            // this can run on every call.
            mChannel = new NotificationChannel(CHANNEL_ID, channel_name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }

        // 스플래시 액티비티를 사용자가 선택할시 호출되도록 태스크 빌더를 만든다.
        Intent startIntent = new Intent(getApplicationContext(), Class.forName(getPackageName() + ".SplashActivity"));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // addParentStack adds the parent activities declared in the manifest for the splash
        // activity, so back navigation from it follows that hierarchy.
        stackBuilder.addParentStack(Class.forName(getPackageName() + ".SplashActivity"));
        stackBuilder.addNextIntent(startIntent);

        // Notification 을 시스템에 등록하기 위해 빌더과 장치에 보여질 알림 아이콘을 작성한다.
        PendingIntent notiPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        // The whole details string becomes the title, and no body text is set.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setLargeIcon(
                        BitmapFactory.decodeResource(
                                getResources(),
                                R.drawable.notification_icon))
                .setColor(
                        Color.parseColor("#71E689"))
                .setContentTitle(notificationDetails)
                .setContentIntent(notiPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setChannelId(CHANNEL_ID);
        // Auto-cancel dismisses the notification when it is tapped. Because notification id 0 is
        // fixed, each call replaces the previous notification instead of adding another.
        builder.setAutoCancel(true);
        // 작성한 notification 을 notification manager 를 사용하여 등록한다.
        notificationManager.notify(0, builder.build());
    }

}
