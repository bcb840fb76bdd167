/*
 * Runs each submitted Runnable on the main thread by posting it to a Handler bound to the main
 * Looper; tasks run later, in posting order.
 */
package auth.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.o5_2;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor instance = new MainThreadExecutor();
    public final Handler handler = new o5_2(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }

    public static MainThreadExecutor getInstance() {
        return instance;
    }
}
