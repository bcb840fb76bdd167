/*
 * Task continuation that ignores the incoming map and returns a task already completed with a null
 * result, so a chained task ends without carrying a value.
 */
package app.play;

import java.util.Map;

public final class EmptyResultMapper implements com.google.android.gms.tasks.SuccessContinuation<Map<String, Void>, Void> {

    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    @Override
    public final com.google.android.gms.tasks.Task<Void> then(Map<String, Void> map) {
        // Reading the field makes sure GoogleApiAvailability is initialized.
        int unused = GoogleApiAvailability.versionCode;
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
