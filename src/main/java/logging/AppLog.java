/*
 * Passes each message to the shared Logger, which attaches its pending pairs to it and then clears
 * them.
 */
package logging;

import android.content.Context;

/**
 * The smart-key and door-action log: each line goes to the app's Logger.
 */
public class AppLog {

    public static void write(Context context, String message) {
        Logger.getInstance().write(message);
    }
}
