/*
 * Reacts to any broadcast that carries an action by restoring the signed-in state and the door
 * lock list, then starting the location service if geofences exist. The chain is asynchronous: it
 * fetches an auth token, hands it to the shared API client, refreshes user info, downloads and
 * stores the door list, and only then starts the foreground service. Each step runs from the
 * previous step's completion callback, so a failure at any point ends the chain without a retry or
 * an error being surfaced.
 */
package com.evsato.comm.smartkeywe.immortal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import auth.GetTokenResult;

import com.google.firebase.auth.FirebaseAuth;

import location.SmartKeyLocationManager;

import com.google.android.gms.tasks.Task;

import api.ApiCallback;
import api.DoorApiClient;

import app.message.AuthMessages;
import app.message.ListMessages;

import app.doorlock.DoorLockManager;

public class BootReceiver extends BroadcastReceiver {
    public static final String APP_NAME = "EvsaTo3.0";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without an action are ignored. The restart alarm scheduled by
        // SmartEvsaToService sets an action on its intent, so it passes this check.
        if (intent.getAction() == null) return;
        checkAuthState(context);
    }

    public final void checkAuthState(Context context) {
        // The result is handled in a completion listener, so this method returns before the token
        // is known.
        FirebaseAuth.getInstance()
                .getAccessToken(false)
                .addOnCompleteListener(task -> handleAuthState(context, task));
    }

    private void handleAuthState(final Context context, Task<GetTokenResult> task) {
        // The chain stops here if the task failed or carried no token, so no API request is made
        // without credentials.
        if (!task.isSuccessful() || task.getResult().getToken() == null) {
            return;
        } else {
            // 인증 토큰 설정
            DoorApiClient.getInstance(context).setAccessToken(task.getResult().getToken());
            // 사용자 정보 요청
            requestUserInfo(context);
        }
    }

    public final void requestUserInfo(final Context context) {
        DoorApiClient.getInstance(context.getApplicationContext())
                .refreshUserInfo(new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        AuthMessages.AuthResponse response = (AuthMessages.AuthResponse) object;
                        response.getPayload();
                        // The door list is requested only after user info has refreshed
                        // successfully. On failure, nothing further is loaded.
                        reloadDoorLocks(BootReceiver.this, context);
                        new StringBuilder().append("requestUserInfo = ").append(response.getMessage());
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        new StringBuilder().append("requestUserInfo = ").append(errMsg);
                    }
                });
    }
    public final void loadDoorLockList(final Context context) {
        DoorApiClient.getInstance(context.getApplicationContext()).getDoorList(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                ListMessages.ListResponse response = (ListMessages.ListResponse) object;
                // Only a message of exactly "ok" counts as success. Any other message leaves the
                // stored door data and the service untouched.
                if (response.getMessage().equals("ok")) {
                    // The door data reset runs before the geofence check below, and the service is
                    // restarted only when that check passes.
                    DoorLockManager.resetDoorLockData(response.getPayload());
                    // 위치 감지 서비스 재 시작
                    if (SmartKeyLocationManager.getInstance(context).hasGeofences()) {
                        restartService(BootReceiver.this, context);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                new StringBuilder().append("reqAccessableDoorLockList ").append(errMsg);
            }
        });
    }

    /**
     * These static helpers forward to instance methods, and the anonymous callbacks pass
     * BootReceiver.this into them.
     */
    public static void reloadDoorLocks(BootReceiver receiver, Context context) {
        receiver.loadDoorLockList(context);
    }

    public static void restartService(BootReceiver receiver, Context context) {
        receiver.startEvsaToService(context);
    }

    public final void startEvsaToService(Context context) {
        // From API 26, a start from the background must use startForegroundService. The service
        // then has to call startForeground promptly, which SmartEvsaToService does in
        // onStartCommand.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(new Intent(context, SmartEvsaToService.class));
        } else {
            context.startService(new Intent(context, SmartEvsaToService.class));
        }
    }

    public final void stopEvsaToService(Context context) {
        Intent intent = new Intent(context, SmartEvsaToService.class);
        context.stopService(intent);
    }
}
