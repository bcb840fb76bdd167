// Stand-in: firebase-messaging's FirebaseMessaging (the served AAR's dependencies are not served).
// No messaging server here: the device's registration token is made once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "fcm-" + UUID.randomUUID();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // A completed task with a local random token; Firebase fetches the token from FCM.
        return Tasks.forResult(token);
    }
}
