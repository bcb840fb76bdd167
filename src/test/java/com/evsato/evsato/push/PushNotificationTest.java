package com.evsato.evsato.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void doorEventPushOpensTheHistoryOfItsLock() {
        MyFcmService service = Robolectric.setupService(MyFcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("message", "Front door opened by Ann")
                .addData("doorLockUid", "lock-1")
                .addData("doorLockGroupUid", "group-1")
                .build());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (n.contentIntent != null) {
                shown = n;
            }
        }
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("Front door opened by Ann", shadowOf(shown).getContentText().toString());
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, opens).create();

        assertTrue(BaseApplication.isDebuggable());
        assertEquals("lock-1", BaseApplication.getAccessToken());
        assertEquals("group-1", BaseApplication.getRefreshToken());
    }
}
