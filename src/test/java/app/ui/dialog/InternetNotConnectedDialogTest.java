/*
 * Sets the ConnectivityManager's active network through Robolectric's shadow, then starts a
 * BaseActivity and checks how it reacts. With no active network, the screen shows
 * InternetNotConnectedDialog, keeps it in internetDialog and turns analytics off. Once a connected
 * Wi-Fi network is reported and a second passes on the looper clock, the dialog is removed, the
 * field is cleared and analytics are on again. A touch outside the notice also dismisses it.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;

/** Every screen watches the network: offline shows the notice and holds the server calls, back online closes it. */
@RunWith(RobolectricTestRunner.class)
public class InternetNotConnectedDialogTest {

    @Test
    public void theNoticeStaysWhileOfflineAndClosesWhenTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is what the screen reads as offline; it is set before the activity
        // starts so the first check already sees it.
        shadowOf(cm).setActiveNetworkInfo(null);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Runs the posted fragment transaction so the notice is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("InternetNotConnectedDialog"));
        ArrayList<View> notice = new ArrayList<>();
        // Collects views in the dialog's window whose text contains the notice string; exactly one
        // match confirms the notice content.
        screen.internetDialog.getDialog().getWindow().getDecorView()
                .findViewsWithText(notice, "No internet connection", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notice.size());
        assertFalse(BaseApplication.isAnalyticsEnabled());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Advancing the clock by a second lets delayed work run, which a plain idle would leave
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("InternetNotConnectedDialog"));
        assertNull(screen.internetDialog);
        assertTrue(BaseApplication.isAnalyticsEnabled());
    }

    @Test
    public void whileOfflineATouchOutsideClosesTheNotice() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Feeds an ACTION_OUTSIDE event straight to the dialog, the way a tap outside its window
        // arrives.
        screen.internetDialog.getDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("InternetNotConnectedDialog"));
    }
}
