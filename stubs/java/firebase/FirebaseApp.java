// Stand-in: firebase-common's FirebaseApp (not served): one named app instance per name, kept in
// memory; the default app is named "[DEFAULT]".
package firebase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, xd.f_2> APPS = new ConcurrentHashMap<>();

    private final String name;

    protected FirebaseApp(String name) {
        this.name = name;
    }

    public static xd.f_2 getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static xd.f_2 getInstance(String name) {
        // Made on demand; Firebase throws IllegalStateException for an app never initialized.
        return APPS.computeIfAbsent(name, xd.f_2::new);
    }

    public String getName() {
        return name;
    }
}
