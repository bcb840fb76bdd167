/*
 * Checks that CountryCodeProvider keeps its settings and a lock's SmartEvsaToData when a second
 * instance is built on the same Robolectric application context. Values are written through the
 * getInstance object and saveSmartEvsaToData, then read from a provider made with the constructor.
 */
package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

@RunWith(RobolectricTestRunner.class)
public class CountryCodeProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsSurviveARestart() {
        CountryCodeProvider provider = CountryCodeProvider.getInstance(context);
        provider.setLanguage("ko-KR");
        provider.setCountryCode("82");
        provider.setGuestMode(true);
        provider.setWelcomeDismissed(false);
        // The smart-key data is fetched by lock id, changed, and handed back through
        // saveSmartEvsaToData before the restart; the fresh provider looks it up by the same id,
        // lock-1.
        SmartEvsaToData smart = provider.getSmartEvsaToData("lock-1");
        smart.setOperationMode(OperationMode.MAGIC_TOUCH);
        smart.setRadius(150);
        provider.saveSmartEvsaToData(smart);

        // A separate instance from the one written to, so the assertions read what the first one
        // persisted rather than its in-memory fields.
        CountryCodeProvider afterRestart = new CountryCodeProvider(context);
        assertEquals("ko-KR", afterRestart.getLanguage());
        assertEquals("82", afterRestart.getCountryCode());
        assertTrue(afterRestart.isGuestMode());
        assertFalse(afterRestart.isWelcomeEnabled());
        SmartEvsaToData read = afterRestart.getSmartEvsaToData("lock-1");
        assertEquals(OperationMode.MAGIC_TOUCH, read.getOperationMode());
        assertEquals(150, read.getRadius());
    }
}
