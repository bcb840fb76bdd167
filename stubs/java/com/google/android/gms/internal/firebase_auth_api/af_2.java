// Stand-in: firebase-auth's token parse failure (minified name).
package com.google.android.gms.internal.firebase_auth_api;

public class af_2 extends RuntimeException {
    public af_2(Throwable cause) { super(cause); }

    public af_2(String message) { super(message); }
}
