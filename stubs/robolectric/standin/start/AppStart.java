// The start (not a test): starts the stand-in server on 127.0.0.1, points the app's server setting at
// it, links the Firebase Auth stand-in to the server's users, and launches the real BaseApplication and
// SplashActivity under Robolectric. It then follows the screens a new user reaches (splash -> sign in
// -> sign up -> the verification mail's link -> create password -> account complete -> registering a
// stand-in "KW_" lock -> main screen, opening the door -> the other tabs),
// printing each screen's activity and the texts a user sees on it, as far as the flow goes.
// Run: mvn -q test-compile exec:java -Dexec.mainClass=standin.start.AppStart -Dexec.classpathScope=test
package standin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.DoorApiClient;
import standin.server.FirebaseAccounts;
import standin.server.StandInServer;

public class AppStart {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(NewUser.class);
        for (Failure f : result.getFailures()) {
            System.out.println("The start stopped: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The walk of a new user, run by Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    public static class NewUser {
        static final String API_KEY = "start-api-key";
        static final String EMAIL = "new.user@example.com";
        static final String PASSWORD = "Secret123";

        StandInServer server;
        standin.kwlock.KwLockStandIn lock;
        final List<Activity> opened = new ArrayList<>();

        @Test
        public void walk() throws Exception {
            server = new StandInServer(API_KEY).start();
            try {
                Context app = RuntimeEnvironment.getApplication();
                app.getSharedPreferences("door_api_client", Context.MODE_PRIVATE).edit()
                        .putString(DoorApiClient.KEY_SERVER_URL, server.url())
                        .putString(DoorApiClient.KEY_API_KEY, API_KEY)
                        .commit();
                FirebaseAccounts.install(server);
                System.out.println("Stand-in server: " + server.url());
                System.out.println("Application: " + app.getClass().getName());

                Activity screen = launch(new Intent(app, SplashActivity.class)
                        .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
                screen = next(screen);                                   // splash -> sign in
                type(screen, R.id.edit_inputText, EMAIL);
                click(screen, R.id.actionBtn);
                screen = next(screen);                                   // sign in -> sign up
                click(screen, R.id.btn_yes_sign_up);
                screen = next(screen);                                   // sign up -> verification mail sent
                String code = server.state.mailedCodes.get(EMAIL);
                System.out.println("(the verification mail holds code " + code + "; the user opens its link)");
                String deepLink = "https://evsato.example/?email-auth-code=" + code;
                Uri link = Uri.parse("https://evsato.page.link/?link=" + URLEncoder.encode(deepLink, StandardCharsets.UTF_8.name()));
                screen = launch(new Intent(Intent.ACTION_VIEW, link, app, SplashActivity.class));
                screen = next(screen);                                   // splash -> create password
                type(screen, R.id.edit_inputPinText, PASSWORD);
                click(screen, R.id.btn_save_password);
                screen = next(screen);                                   // -> account complete / main
                if (!screen.getClass().getSimpleName().equals("MainActivity")) {
                    click(screen, R.id.btn_let_s_do_it);                 // register a lock now
                    screen = registerLock(next(screen));                 // ... -> main
                    settle(2000);
                    click(screen, R.id.controlActionView);               // open the door
                    settle(5000);
                    print(screen);
                    System.out.println("(the stand-in lock is now " + (lock.locked == 0 ? "unlocked" : "locked") + ")");
                }
                for (int tab : new int[]{R.id.tv_menu_invite, R.id.tv_menu_history, R.id.tv_menu_devices, R.id.tv_menu_profile}) {
                    click(screen, tab);
                    settle(1500);
                    print(screen);
                }
            } finally {
                server.stop();
            }
        }

        /**
         * The lock registration a new user goes through, with a stand-in "KW_" lock nearby: on each screen the user
         * does what it asks (PINs, a property name, next), skipping the RF card and fingerprint, until the main screen.
         */
        Activity registerLock(Activity screen) throws Exception {
            lock = new standin.kwlock.KwLockStandIn("A4:C1:38:5E:12:34");
            lock.announce(server);
            server.keys = new standin.kwlock.KwLockKeys(server.keys);
            lock.advertise(-50);
            shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT);
            System.out.println("(a stand-in lock " + lock.serialNo + " advertises nearby; location and Bluetooth allowed)");
            for (int step = 0; step < 25 && !screen.getClass().getSimpleName().equals("MainActivity"); step++) {
                String name = screen.getClass().getSimpleName();
                if (name.equals("CreateMasterPinCode02Activity") || name.equals("CreatePinCode02Activity")) {
                    String pin = name.startsWith("CreateMaster") ? "482916" : "7391";
                    type(screen, R.id.edit_pinCodeText, pin);
                    type(screen, R.id.edit_pinCodeConfirmText, pin);
                    click(screen, R.id.btn_next);
                } else if (name.equals("PropertyNameRegisterActivity")) {
                    type(screen, R.id.edit_inputText, "Beach House");
                    click(screen, R.id.btn_next);
                } else if (name.equals("CreatePinCode03Activity")) {
                    click(screen, R.id.btn_skip_for_now);
                } else if (name.equals("FingerprintSetUp01Activity")) {
                    click(screen, R.id.tv_skip_for_now);
                } else if (screen.findViewById(R.id.btn_i_understand) != null) {
                    click(screen, R.id.btn_i_understand);
                } else if (screen.findViewById(R.id.btn_next) != null && screen.findViewById(R.id.btn_next).isShown()) {
                    click(screen, R.id.btn_next);
                }
                screen = next(screen);
            }
            return screen;
        }

        Activity launch(Intent intent) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) classOf(intent);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            opened.add(activity);
            settle(300);
            print(activity);
            return activity;
        }

        /** Waits (idling the main looper) for the screen to start the next one, then opens it. */
        Activity next(Activity current) {
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                Intent started = shadowOf((android.app.Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    return launch(started);
                }
                settle(100);
            }
            print(current);
            throw new AssertionError("no next screen after " + current.getClass().getSimpleName());
        }

        static Class<?> classOf(Intent intent) {
            try {
                return Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        static void settle(long millis) {
            long end = System.currentTimeMillis() + millis;
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            } while (System.currentTimeMillis() < end);
        }

        static void type(Activity screen, int id, String text) {
            EditText field = screen.findViewById(id);
            field.requestFocus();
            field.setText(text);
            System.out.println("  user types \"" + text + "\"");
        }

        static void click(Activity screen, int id) {
            View v = screen.findViewById(id);
            System.out.println("  user taps " + screen.getResources().getResourceEntryName(id));
            v.performClick();
            settle(300);
        }

        static void dialogClick(Activity screen, String tag, int id) {
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                    ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
            StringBuilder out = new StringBuilder();
            texts(dialog.getDialog().getWindow().getDecorView(), out);
            System.out.println("DIALOG " + dialog.getClass().getName() + ":" + out);
            System.out.println("  user taps " + screen.getResources().getResourceEntryName(id));
            dialog.getDialog().findViewById(id).performClick();
            settle(300);
        }

        static void print(Activity screen) {
            StringBuilder out = new StringBuilder();
            texts(screen.getWindow().getDecorView(), out);
            System.out.println("SCREEN " + screen.getClass().getName() + ":" + out);
        }

        /** The texts a user sees: shown views with some part on the screen. */
        static void texts(View v, StringBuilder out) {
            if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
                return;
            }
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                CharSequence s = t.getText().length() > 0 ? t.getText() : (v instanceof EditText ? t.getHint() : null);
                if (s != null && s.length() > 0) {
                    out.append("\n    [").append(s.toString().replace("\n", " ")).append("]");
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    texts(g.getChildAt(i), out);
                }
            }
        }
    }
}
