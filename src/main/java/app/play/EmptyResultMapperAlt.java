package app.play;

import java.util.Map;

/**
 * Same behaviour as EmptyResultMapper: discards the map and yields null.
 */
public final class EmptyResultMapperAlt implements tasks.SuccessContinuation<Map<String, Void>, Void> {
    public static final EmptyResultMapperAlt INSTANCE = new EmptyResultMapperAlt();

    @Override
    public final tasks.Task<Void> then(Map<String, Void> map) {
        // Reading the field makes sure GoogleApiAvailability is initialized.
        int unused = GoogleApiAvailability.versionCode;
        return tasks.Tasks.forResult(null);
    }
}
