/*
 * Checks the process-wide state the application builds when it starts under Robolectric. That
 * state is the singleton instance, a session manager, a keystore key under the crypto alias, crash
 * collection, and a unique id that preferences mirror in plain, hex and Base64 form. A second test
 * clears the id and checks that it is made again on the next read and then pushed to the crash
 * reporter. A third test starts and stops activities to check foreground and background tracking.
 * Each test reads the application Robolectric created through RuntimeEnvironment rather than
 * constructing one.
 */
package com.evsato.evsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;

import app.analytics.CrashReporter;
import app.prefs.AppPreferences;
import keystore.CryptoFacade;
import keystore.KeystoreAesCipher;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void appStartsAsBaseApplicationWithItsIdKeyStoreAndSessionManager() throws Exception {
        // The cast holds only if the manifest names BaseApplication as the application class;
        // otherwise a ClassCastException fails the test before any assert.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

        assertSame(app, BaseApplication.getInstance());
        assertNotNull(BaseApplication.getSessionManager());
        assertTrue(KeystoreAesCipher.keyStore.containsAlias(CryptoFacade.keyAlias));
        assertTrue(CrashReporter.getInstance().collectionEnabled);
        AppPreferences prefs = AppPreferences.getInstance(app);
        assertEquals(BaseApplication.getUniqueId(), prefs.getUniqueId());
        assertEquals(BaseApplication.getUniqueIdHex(), prefs.getUniqueIdHex());
        assertEquals(BaseApplication.getUniqueIdBase64(), prefs.getUniqueIdBase64());
        // The plain id with its dashes removed must equal the hex form lowercased, so the hex
        // encoding carries the same digits, possibly in a different case.
        assertEquals(BaseApplication.getUniqueId().replace("-", ""), BaseApplication.getUniqueIdHex().toLowerCase());
    }

    @Test
    public void clearedIdIsMadeAnewOnNextReadAndReportedToTheCrashReporter() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        String before = BaseApplication.getUniqueId();

        // Clearing writes through to preferences, so the Base64 value read back right after is
        // empty rather than the old id.
        BaseApplication.clearUniqueIds(app);
        assertEquals("", AppPreferences.getInstance(app).getUniqueIdBase64());

        // Reading the Base64 form is what makes the id anew; the asserts below then see a
        // different plain id, the same Base64 value written back to preferences, and the new id
        // set as the crash reporter's user id and its "appUid" key.
        String base64 = BaseApplication.getUniqueIdBase64();
        assertNotEquals(before, BaseApplication.getUniqueId());
        assertEquals(base64, AppPreferences.getInstance(app).getUniqueIdBase64());
        assertEquals(BaseApplication.getUniqueId(), CrashReporter.getInstance().userId);
        assertEquals(BaseApplication.getUniqueId(), CrashReporter.getInstance().customKeys.get("appUid"));
    }

    @Test
    public void firstStartedScreenMarksReturnToForegroundAndLastStoppedOneBackground() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Starting the first activity is the step from no started activity to one, which the app
        // flags as a return to the foreground.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(app.isReturnedToForeground());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(BaseApplication.AppState.FOREGROUND, app.getAppState());

        // Only after both activities are stopped does the state become BACKGROUND; stopping just
        // the first would leave one started activity.
        first.stop();
        second.stop();
        assertEquals(BaseApplication.AppState.BACKGROUND, app.getAppState());
    }
}
