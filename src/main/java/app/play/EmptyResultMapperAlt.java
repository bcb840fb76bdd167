package app.play;

import java.util.Map;

/**
 * Same mapping as EmptyResultMapper: the map argument goes unused and then() returns a task
 * already completed with null; INSTANCE is the shared stateless object.
 */
public final class EmptyResultMapperAlt implements com.google.android.gms.tasks.SuccessContinuation<Map<String, Void>, Void> {
    public static final EmptyResultMapperAlt INSTANCE = new EmptyResultMapperAlt();

    @Override
    public final com.google.android.gms.tasks.Task<Void> then(Map<String, Void> map) {
        // Reading the field makes sure GoogleApiAvailability is initialized.
        int unused = GoogleApiAvailability.versionCode;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
