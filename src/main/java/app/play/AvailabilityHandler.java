/*
 * Handles one kind of message: for what 1 it asks the availability helper for the Play services
 * status of the stored context and, if the user can resolve that status, posts the helper's error
 * notification. Any other what value is only logged.
 */
package app.play;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

@SuppressLint({"HandlerLeak"})
public final class AvailabilityHandler extends android.os.Handler {

    public final GoogleApiAvailability googleApiAvailability;

    public final Context context;

    public AvailabilityHandler(GoogleApiAvailability googleApiAvailability, Context context) {
        // Uses the calling thread's looper, or the main looper when the thread has none, so
        // building this on a plain worker thread does not throw.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.googleApiAvailability = googleApiAvailability;
        // Keeps the application context, so the passed context (an activity, for example) is not
        // held alive by queued messages.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        int status = this.googleApiAvailability.isGooglePlayServicesAvailable(this.context);
        if (this.googleApiAvailability.isUserResolvableError(status)) {
            this.googleApiAvailability.showErrorNotification(this.context, status);
        }
    }
}
