/*
 * Base class for screen tests. Before each test it resets the DoorApiClient singleton, starts a
 * StandInServer, points the client at it through system properties, links Firebase Auth to the
 * server and signs out. After each test it signs out, unlinks Firebase Auth and stops the server.
 * The static helpers drive screens under Robolectric's main looper: open builds an activity, tap
 * clicks a view, and settle or nextStarted idle the looper in 50 ms steps against wall-clock time,
 * so results posted from other threads get delivered. lastMessage and shows read back what a
 * screen displayed.
 */
package com.evsato.evsato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import api.DoorApiClient;
import app.ui.util.InfoToast;
import standin.server.FirebaseAccounts;
import standin.server.StandInServer;

/** Runs screens against the stand-in server (Firebase Auth linked to its users) and follows the screens they start. */
public abstract class ScreenFlow {
    /**
     * The server and the client are both given this value, so the client's requests carry the key
     * the server expects.
     */
    protected static final String KEY = "test-api-key";
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The client is a process-wide singleton: a new one for this test's application and session.
        java.lang.reflect.Field instance = DoorApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is nulled before the properties below are set, so the client built by the next
        // getInstance is made for this test's application and server.
        instance.set(null, null);
        server = new StandInServer(KEY).start();
        System.setProperty(DoorApiClient.KEY_SERVER_URL, server.url());
        System.setProperty(DoorApiClient.KEY_API_KEY, KEY);
        FirebaseAccounts.install(server);
        // Signs out so a user left signed in by an earlier test does not change where the first
        // screen goes.
        FirebaseAuth.getInstance().signOut();
        // Reset so lastMessage reports only snackbars shown during this test.
        InfoToast.currentSnackbar = null;
    }

    @After
    public void stopServer() {
        FirebaseAuth.getInstance().signOut();
        // Unlinks Firebase Auth from the server before the server stops.
        FirebaseAuth.setAccountHost(null);
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets callbacks posted while the activity was created and resumed run before the caller
        // inspects it.
        settle(200);
        return activity;
    }

    /** The next screen a screen started, waiting (main looper idling) up to the given time; null if none. */
    protected static Intent nextStarted(long millis) {
        // Wall-clock time bounds the wait because server replies come from real threads; each
        // round idles the looper for 50 ms of its own time.
        long end = System.currentTimeMillis() + millis;
        do {
            // getNextStartedActivity removes the intent it returns, so a later call sees only
            // screens started after it.
            Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            // Because this is a do-while, the queue is checked at least once even when millis is
            // 0.
            settle(50);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // Each round advances the looper clock by 50 ms and runs what falls due, then sleeps
            // 10 ms of real time so other threads can post; looper time therefore runs ahead of
            // real time, and settle(200) can advance it by far more than 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and ends the wait early rather than swallowing the
                // interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    protected static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // Focus is requested first, as when a user taps into the field, so focus-dependent
        // listeners run before the text changes.
        field.requestFocus();
        field.setText(text);
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle(200);
    }

    /** The text of the last snackbar message a screen showed; null if none. */
    protected static String lastMessage() {
        if (InfoToast.currentSnackbar == null) {
            return null;
        }
        // Reads the message from the tv_info_toast_msg view inside the snackbar's layout.
        return ((TextView) InfoToast.currentSnackbar.getView().findViewById(R.id.tv_info_toast_msg)).getText().toString();
    }

    /** Whether some text view under this view shows the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group skips the
        // loop; the search goes depth-first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
