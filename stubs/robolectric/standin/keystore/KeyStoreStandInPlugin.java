// Stand-in hook: Robolectric calls it (ServiceLoader, META-INF/services) in each test's sandbox
// before the application is created, so BaseApplication.onCreate finds the "AndroidKeyStore"
// stand-in, and the sandbox's clock (what instrumented classes read as System.currentTimeMillis)
// starts at the real time, and its windows are in touch mode, as on a phone that a user taps.
// Robolectric runs only.
package standin.keystore;

import android.app.Instrumentation;
import android.os.SystemClock;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class KeyStoreStandInPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreStandIn.install();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        new Instrumentation().setInTouchMode(true);
    }
}
