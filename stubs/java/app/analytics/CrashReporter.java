// Stand-in: the crash-reporting service (a host): one instance that records what the app gives it
// (collection switch, user id, custom keys) and sends nothing.
package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public boolean collectionEnabled;
    public String userId;
    public final Map<String, String> customKeys = new LinkedHashMap<>();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void setCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
