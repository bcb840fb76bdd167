// Stand-in: firebase-messaging's FirebaseMessagingService (the served AAR's dependencies are not
// served). A plain Service: the push host (a test, the start) calls onMessageReceived / onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null binder in this stub; Firebase's service returns a binder of its own.
        return null;
    }
}
