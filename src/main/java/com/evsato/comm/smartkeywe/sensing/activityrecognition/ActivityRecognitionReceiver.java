/*
 * Receives activity transition results from Google Play services' activity recognition. For each
 * reported transition, it logs the detected activity and asks the location manager to request a
 * location for that activity type. Intents without a transition result are ignored. The name
 * helpers map numeric codes to labels for logging, and formatElapsedTime turns an event's
 * boot-relative timestamp into a wall-clock date string.
 */
package com.evsato.comm.smartkeywe.sensing.activityrecognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import logging.AppLog;

import location.SmartKeyLocationManager;

import java.text.SimpleDateFormat;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

public class ActivityRecognitionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {

            ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);

            // Events are handled in list order. Every event triggers a location request, whether
            // it is an enter or an exit transition.
            for (ActivityTransitionEvent event : result.getTransitionEvents()) {

                StringBuilder strBuilder = new StringBuilder()
                        .append("ActivityType : ")
                        .append(activityName(event.getActivityType()))
                        .append(" TransitionType : ")
                        .append(transitionName(event.getTransitionType()))
                        .append(" ElapsedRealTimeNanos : ")
                        .append(event.getElapsedRealTimeNanos())
                        .append(" ConvertTime : ")
                        .append(formatElapsedTime(event.getElapsedRealTimeNanos()));

                new StringBuilder()
                        .append("[ActivityRecognitionReceiver] ")
                        .append(strBuilder.toString());

                AppLog.write(context, "Detected : " + activityName(event.getActivityType()));

                SmartKeyLocationManager
                        .getInstance(context)
                        .requestLocationForActivity(
                                context,
                                event.getActivityType(),
                                false);
            }
        }
    }

    /**
     * 0 and 1 match the ActivityTransition enter and exit codes; any other value yields "none".
     */
    public final String transitionName(int transitionType) {
        switch (transitionType) {
            case 0:
                return "Enter";
            case 1:
                return "Exit";
            default:
                return "none";
        }
    }

    /**
     * Codes follow the DetectedActivity constants. 6 has no case, so it falls through with any
     * other unlisted code to "none".
     */
    public final String activityName(int type) {
        switch (type) {
            case 0:
                return "In Vehicle";
            case 1:
                return "On Bicycle";
            case 2:
                return "On Foot";
            case 3:
                return "Still";
            case 4:
                return "Unknown";
            case 5:
                return "Tilting";
            case 7:
                return "WALKING";
            case 8:
                return "Running";
            default:
                return "none";
        }
    }

    // 부팅 후 경과 시간(나노초)을 현재 시각 기준 날짜 문자열로 변환
    public final String formatElapsedTime(long elapsedRealTimeNanos) {
        // Boot time in wall-clock ms is now minus the elapsed time since boot, and adding the
        // event's nanos divided by 1,000,000 gives the event's wall-clock ms. Example: now is
        // 10,000,000 ms, elapsed is 4,000 ms and the event is at 3,500,000,000 ns. That gives
        // 9,996,000 + 3,500 = 9,999,500, which is 500 ms ago.
        long when = System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsedRealTimeNanos / 1000000;
        // Formats using the default locale's standard date and time style.
        return SimpleDateFormat.getDateTimeInstance().format(when);
    }

}
