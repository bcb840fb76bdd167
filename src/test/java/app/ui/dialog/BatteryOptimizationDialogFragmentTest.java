/*
 * Checks the battery optimisation dialog on MainActivity. If the app is not yet out of
 * optimisation, showBatteryOptimizationDialog adds the dialog, and its confirm button starts the
 * system request for this package and then dismisses the dialog. If the app is already out of
 * optimisation, no dialog is added.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.ScreenFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The smart key needs the app out of battery optimisation: the main screen asks, its button opens the system request. */
@RunWith(RobolectricTestRunner.class)
public class BatteryOptimizationDialogFragmentTest extends ScreenFlow {

    private static MainActivity openMain() {
        // Opens the main screen with a plain intent, without an action or extras.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void theButtonOpensTheSystemRequestForThisApp() {
        MainActivity main = openMain();
        main.showBatteryOptimizationDialog();
        // Settles the main screen so the dialog fragment is added before it is looked up by tag.
        settle(200);
        BatteryOptimizationDialogFragment dialog = (BatteryOptimizationDialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("batteryOptimizationDialog");
        // Earlier starts from opening the main screen are cleared, so the next intent read is the
        // one the button started.
        shadowOf(main).clearNextStartedActivities();
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.getAction());
        // The request names this app's own package, as a package: URI.
        assertEquals("package:" + main.getPackageName(), request.getDataString());
        settle(100);
        // After the request starts, the dialog is no longer attached.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void anAppAlreadyOutOfOptimisationIsNotAsked() {
        PowerManager pm = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        // Marks this package as ignoring battery optimisations in Robolectric's PowerManager
        // shadow, before the screen opens.
        shadowOf(pm).setIgnoringBatteryOptimizations(RuntimeEnvironment.getApplication().getPackageName(), true);
        MainActivity main = openMain();
        main.showBatteryOptimizationDialog();
        settle(200);
        // No dialog is found under the tag, so nothing was asked.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("batteryOptimizationDialog"));
    }
}
