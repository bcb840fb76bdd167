/*
 * Runs a long-lived service that keeps geofence-based location tracking active while geofences are
 * registered. Each start refreshes the geofences, requests location updates and returns
 * START_STICKY; when there are no geofences, it drops its foreground state and shuts the location
 * manager down. When the task is removed or the service is destroyed, it sets an exact alarm about
 * one second ahead that broadcasts to BootReceiver, which re-runs the auth and door-list chain and
 * restarts this service if geofences exist.
 */
package com.evsato.comm.smartkeywe.immortal;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import logging.AppLog;

import location.SmartKeyLocationManager;

import androidx.annotation.Nullable;

import app.notify.NotificationHelper;

import java.util.Calendar;

import com.evsato.evsato.R;

public class SmartEvsaToService extends Service {
    public static final String TAG = "SmartFeature";



    /**
     * Walks every running service the system reports and compares fully qualified class names,
     * returning true on the first match. From API 26, getRunningServices reports only the caller's
     * own services.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if (SmartEvsaToService.class.getName().equals(
                    service.service.getClassName())) return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On O and above, this must run soon after startForegroundService. The fixed notification
        // id 20000 means repeated starts update the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                    20000,
                    NotificationHelper.createNotification(this, getString(
                            R.string.smart_evsato_service_title), "", "", false));
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        if (SmartKeyLocationManager.getInstance(this).hasGeofences()) {
            SmartKeyLocationManager.getInstance(this).refreshGeofences();
            SmartKeyLocationManager.getInstance(this).requestStartLocation(this);
            AppLog.write(this, "SmartEvsaTo Service running!");
            return START_STICKY;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing true also removes the notification. On older versions the service stops
                // itself instead.
                stopForeground(true);
            } else {
                stopSelf();
            }
            SmartKeyLocationManager.getInstance(this).shutdown();
            // START_NOT_STICKY tells the system not to recreate the service after it is killed.
            return START_NOT_STICKY;
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app away from recents schedules the restart alarm before the default
        // handling runs.
        scheduleRestartAlarm();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        AppLog.write(this, "SmartEvsaTo Service Stop!");

        // Every destroy schedules a restart, but BootReceiver starts the service again only if
        // geofences exist at that point.
        scheduleRestartAlarm();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void scheduleRestartAlarm() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The trigger time is one second after now in wall-clock time: if now is T ms, the alarm
        // fires at T + 1000.
        calendar.add(Calendar.SECOND, 1);

        Intent intent = new Intent(this, BootReceiver.class);
        intent.setAction("SmartEvsaTo.Service.Restart");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same pending broadcast each time.
        // Setting a new alarm with it replaces the earlier one instead of stacking another.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(
                        this, 0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP wakes the device. setExactAndAllowWhileIdle still fires during Doze,
            // which plain setExact does not on API 23 and above.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent);
        } else {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    pendingIntent);
        }
    }

}
