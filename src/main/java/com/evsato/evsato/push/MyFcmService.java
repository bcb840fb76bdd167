/*
 * Receives Firebase Cloud Messaging traffic for the app. Each incoming message's data map is
 * wrapped in a PushMessage and passed to NotificationHelper for display. A refreshed token is sent
 * out as a local broadcast with action "NewToken" and extra "token". getPushTypeText maps push
 * types to string resources, falling back to a generic label.
 */
package com.evsato.evsato.push;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evsato.evsato.R;

import app.notify.NotificationHelper;

import org.jetbrains.annotations.NotNull;

import pushdata.PushMessage;

import pushdata.PushType;

public class MyFcmService extends FirebaseMessagingService {
    public static final String TAG = MyFcmService.class.getSimpleName();

        @Override
        public void onMessageReceived(@NotNull RemoteMessage remoteMessage) {
            super.onMessageReceived(remoteMessage);

            // Only the key/value data payload is read; any notification block in the message is
            // not passed on.
            PushMessage msg = new PushMessage(remoteMessage.getData());

            if (true) {
                NotificationHelper.showPushNotification(this, msg);
            }
        }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // The local broadcast stays inside the app process; receivers must register for the action
        // "NewToken" to get the token.
        Intent intent = new Intent("NewToken");
        intent.putExtra("token", s);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

    }

    public final String getPushTypeText(PushType pushType) {
        switch (pushType) {
            case DOOR_LOCK_EVENT_OTP_ISSUED:
                return getString(R.string.push_type_otp);
            case DOOR_LOCK_EVENT_BY_FAMILY:
                return getString(R.string.push_type_family);
            case DOOR_LOCK_EVENT_BY_GUEST:
                return getString(R.string.push_type_guest);
            // Any push type not listed above, including types added later, gets the push_type_none
            // label.
            default:
                return getString(R.string.push_type_none);
        }
    }
}
