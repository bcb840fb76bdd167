package com.evsato.comm.smartkeywe.sensing.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import location.SmartKeyLocationManager;

/**
 * Receives a detectedActivityType and requests the current location for it.
 * 현재위치를 가져오는 역활을 해주는 리시버입니다.
 */

public class LocationUpdateReservationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing extra yields -1, which is still passed on as the activity type.
        int detectedActivityType = intent.getIntExtra("detectedActivityType", -1);
        SmartKeyLocationManager.getInstance(context).requestLocationForActivity(context, detectedActivityType, true);
    }


}
