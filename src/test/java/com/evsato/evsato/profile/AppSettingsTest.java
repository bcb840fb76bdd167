/*
 * Drives the app settings screen against the in-memory server that ServerCalls provides. The test
 * seeds the signed-in user's app config with all three flags on and stores a device token. It
 * opens the activity, waits for the switches to show the loaded config, turns the guest switch off
 * and finishes the activity. It then polls the server until the saved config shows guest push off,
 * and checks that the untouched flag and the device token were sent back with it.
 */
package com.evsato.evsato.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.evsato.evsato.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ServerCalls;
import prefs.CountryCodeProvider;

/** The app settings: the push switches come from the server's app config and a change is saved back on leaving. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest extends ServerCalls {

    /**
     * Checks the condition again and again, idling the main looper between checks so posted
     * callbacks and server answers can run. It throws AssertionError once the deadline has passed,
     * so a save or load that never lands fails the test instead of hanging it.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void settingsLoadFromTheServerAndAChangedSwitchIsSavedOnLeaving() throws Exception {
        JsonObject config = new JsonObject();
        config.addProperty("familyMemberPush", true);
        config.addProperty("guestPush", true);
        config.addProperty("showEntryHistoryToFamily", true);
        // The config is keyed by the user's uid, which is the record the activity's load reads.
        server.state.appConfigs.put(user.get("userUid").getAsString(), config);
        // Stored before the activity starts, so the saved config can later be checked for this
        // exact token.
        CountryCodeProvider.getInstance(RuntimeEnvironment.getApplication()).setDeviceToken("fcm-token-1");

        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        Switch all = activity.findViewById(R.id.switch_receive_all_push);
        Switch guest = activity.findViewById(R.id.switch_receive_guest_push);
        Switch history = activity.findViewById(R.id.switch_show_my_entry_history_to_family);
        // Only the history switch is polled; the other two are asserted right after, so the load
        // must have set all of them by then.
        waitFor(history::isChecked, 10000);
        assertTrue(guest.isChecked());
        assertTrue(all.isChecked());

        guest.setChecked(false);
        // The all switch follows its sub-switches: with guest turned off it reads off.
        assertFalse(all.isChecked());
        // Leaving the screen is what sends the changed settings to the server.
        activity.finish();
        String userUid = user.get("userUid").getAsString();
        // The save is asynchronous, so the server state is polled until guestPush turns false.
        waitFor(() -> !server.state.appConfigs.get(userUid).get("guestPush").getAsBoolean(), 10000);

        JsonObject saved = server.state.appConfigs.get(userUid);
        assertTrue(saved.get("familyMemberPush").getAsBoolean());
        assertEquals("fcm-token-1", saved.get("deviceToken").getAsString());
    }
}
