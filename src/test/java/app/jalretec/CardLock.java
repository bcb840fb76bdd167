/*
 * Builds on LockJobs. registerLock pairs the lock with a random token, registers it with the
 * server, reloads the app's door store from the door list, and sets the current group, door and
 * session in BaseApplication. host places a fragment in a new AppCompatActivity laid out like the
 * main screens. text, shows and click then read and drive that activity. await advances the looper
 * clock 50 ms per round. After each test, everything registerLock and host set is cleared.
 */
package app.jalretec;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;
import java.util.List;

import app.doorlock.DoorLockManager;
import app.doorlock3.LockJobs;
import app.message.DoorLockMessages;
import app.message.ListMessages;
import device.model.DeviceInfo;
import standin.kwlock.KwLockKeys;

/** The stand-in KW_ lock registered on the stand-in server, the app's store loaded from the server, and a screen to host a card. */
public abstract class CardLock extends LockJobs {
    protected String doorLockUid;
    protected AppCompatActivity activity;

    /** Leaves no connection, stored lock or current door behind for the next test (the store is the app's, kept across tests). */
    @After
    public void leaveNothingBehind() throws InterruptedException {
        // sessionManager stays null in tests that never call registerLock.
        if (BaseApplication.sessionManager != null) {
            BaseApplication.sessionManager.disconnect();
        }
        if (activity != null) {
            activity.finish();
        }
        DoorLockManager.clearAllLocalData();
        // join blocks until both guest tables are cleared, so the next test starts with them
        // empty.
        Thread guests = new Thread(() -> {
            DoorLockManager.clearGuestDoorTable();
            DoorLockManager.clearGuestGroupTable();
        });
        guests.start();
        guests.join();
        BaseApplication.setPushToken(null);
        BaseApplication.setSettings(null);
    }

    /** Registers the lock as the signed-in user's, reloads the store from the server's door list, gives the app a fresh session. */
    protected void registerLock() throws Exception {
        // A 24-byte random token. preRegister returns the lock's key for it. The token is stored
        // in Base64 under KwLockKeys.key(MAC), so key lookups for this lock find it.
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        byte[] lockKey = lock.preRegister(token);
        keys.tokens.put(KwLockKeys.key(MAC), Base64.encodeToString(token, Base64.NO_WRAP));
        // The key is sent in Base64 without line wraps. The reply's payload is the uid that door()
        // later searches for.
        Object reply = call(cb -> client.registerDoorLockWithRefresh(lock.serialNo, "ek", "sign", 0L,
                Base64.encodeToString(lockKey, Base64.NO_WRAP), "JP", "Front door", "Home", null, "KW-100", "UTC", cb));
        doorLockUid = ((DoorLockMessages.DoorLockResultResponse) reply).getPayload();
        // The reload must come after registration: door() searches the store, and the next lines
        // read it.
        reloadStore();
        // as MainActivity does: the current group and door into the application
        BaseApplication.setPushToken(door().getGroupUid());
        BaseApplication.setSettings(door());
        // This is the doorlock3 DoorLockManager, a different class from the imported app.doorlock
        // one used elsewhere in this file.
        BaseApplication.sessionManager = app.doorlock3.DoorLockManager.getInstance(RuntimeEnvironment.getApplication(), "app-uid");
    }

    /** What the app does at start: the server's door list into the store. */
    protected void reloadStore() throws Exception {
        // The reply is cast to ListResponse, and its payload replaces the store's door data.
        List<app.doorlock.api.DoorLockInfo> doors = ((ListMessages.ListResponse) call(client::getDoorList)).getPayload();
        DoorLockManager.resetDoorLockData(doors);
    }

    /**
     * Null when the store has no door with doorLockUid, for example before registerLock.
     */
    protected DeviceInfo door() {
        return DoorLockManager.findDoorLock(doorLockUid);
    }

    protected <T extends Fragment> T host(T fragment) {
        // like the app's main screens: the fragment in a frame inside the coordinator the snackbars use
        // the app's first screen is up already (as Splash is), so this one is not "returned to the foreground"
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Kept in the field so text, shows and click can find views, and so the @After step can
        // finish it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        // The ids are set so the transaction's R.id.frameLayout target resolves. commitNow runs
        // the transaction at once, so the fragment's view exists when host returns.
        coordinator.setId(R.id.layout_coordinator);
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(R.id.frameLayout);
        coordinator.addView(frame);
        activity.setContentView(coordinator);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commitNow();
        return fragment;
    }

    /** Like waitFor, but lets the main looper's clock run too, so the screens' delayed retries and polls happen. */
    protected static void await(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // The looper clock moves 50 ms per round while each round sleeps about 10 ms, so looper
        // time runs ahead of wall time. For example, 100 quick rounds take about 1 s of wall time
        // but move the looper 5 s.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            passTime(50);
            Thread.sleep(10);
        }
    }

    /**
     * Returns the application context, not the hosted activity field.
     */
    protected static android.content.Context activity() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Throws if the id is missing or the view is not a TextView.
     */
    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether some text view on the screen (a snackbar's too) shows this text. */
    protected boolean shows(String wanted) {
        // Walks breadth-first from the decor view, so views added to the window later, such as a
        // snackbar's, are searched too. The text must match exactly.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && wanted.equals(((TextView) v).getText().toString())) {
                return true;
            }
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    views.add(group.getChildAt(i));
                }
            }
        }
        return false;
    }

    protected void click(int id) {
        // Throws if the id is missing. performClick runs the click listener at once.
        View v = activity.findViewById(id);
        v.performClick();
    }
}
