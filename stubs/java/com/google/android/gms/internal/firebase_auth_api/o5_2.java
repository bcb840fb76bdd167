// Stand-in: firebase-auth's Handler subclass (minified name), a plain Handler on the given looper.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

public class o5_2 extends Handler {
    public o5_2(Looper looper) { super(looper); }
}
