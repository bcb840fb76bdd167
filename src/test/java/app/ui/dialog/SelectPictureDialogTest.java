/*
 * Stores a picture for the guest on the simulated server and hosts GuestProfileFragment in a plain
 * activity. It then opens the fragment's picture source dialog and clicks the default image entry.
 * The result is observed through the profile image view's tag, polled on the main looper, and
 * through the server's file map. The file key joins "guest-" with BaseApplication's unique id, so
 * the assertion checks the entry the deletion is expected to remove.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ServerCalls;
import app.doorlock.card.GuestProfileFragment;

/** A guest drops the profile picture: the picture dialog's default image deletes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class SelectPictureDialogTest extends ServerCalls {

    @Test
    public void defaultImageDeletesTheGuestsPictureOnTheServer() throws Exception {
        String picture = "guest-" + BaseApplication.getUniqueIdBase64();
        // The bytes are arbitrary; only whether the key is present is asserted.
        server.state.files.put(picture, new byte[]{1, 2, 3});
        // Camera and storage permissions are granted up front, so permission checks on the way to
        // the dialog pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        // The container needs this id because the transaction below replaces R.id.frameLayout.
        frame.setId(R.id.frameLayout);
        host.setContentView(frame);
        GuestProfileFragment profile = GuestProfileFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists when showImageSourceDialog
        // and getView() are called.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, profile).commitNow();

        profile.showImageSourceDialog();
        // The dialog is shown through a pending transaction. Running it now lets
        // findFragmentByTag("dialog") find the fragment.
        host.getSupportFragmentManager().executePendingTransactions();
        SelectPictureDialog dialog = (SelectPictureDialog) host.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.btn_default_image).performClick();

        View image = profile.getView().findViewById(R.id.img_profile);
        // Manual poll with a 10 s deadline. Each round idles the main looper so posted UI updates
        // run, then sleeps 10 ms so background work can progress. The loop stops only when the tag
        // equals Boolean.FALSE; null or TRUE keep it waiting.
        long end = System.currentTimeMillis() + 10000;
        while (!Boolean.FALSE.equals(image.getTag()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the picture shown is the default one, and the server has none for this guest
        assertEquals(Boolean.FALSE, image.getTag());
        assertNull(server.state.files.get(picture));
        assertFalse(dialog.isAdded());
    }
}
