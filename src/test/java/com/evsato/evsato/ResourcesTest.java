/*
 * Confirms that Robolectric resolves the app's own string resources through the generated R class
 * by reading the app name from the application context.
 */
package com.evsato.evsato;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appStringResolvesThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("EvsaTo", context.getString(R.string.app_name));
    }
}
