/*
 * Checks that InfoToast.showToast shows a toast with a custom view holding the icon's emoji and
 * the message, and that it keeps that toast in currentToast. It also checks that applyIcon handles
 * icons differently: CRYING_FACE_YALOW leaves a TextView's text alone while CHECK_OK clears it.
 * Both tests find views by id, so the toast layout must keep tv_info_toast_icon and
 * tv_info_toast_msg.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.evsato.evsato.R;

import app.ui.enums.ToastIcon;

@RunWith(RobolectricTestRunner.class)
public class InfoToastTest {

    @Test
    public void toastShowsTheIconsEmojiAndTheMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        InfoToast.showToast(activity, ToastIcon.WARRING, "Door locked");

        // Robolectric's ShadowToast records shown toasts; the latest is the one just shown.
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(toast, InfoToast.currentToast);
        TextView icon = toast.getView().findViewById(R.id.tv_info_toast_icon);
        // Compared with the string resource rather than a literal, so the test follows whatever
        // emoji the resource holds.
        assertEquals(activity.getString(R.string.toast_emoji_warring), icon.getText().toString());
        assertEquals("Door locked", ((TextView) toast.getView().findViewById(R.id.tv_info_toast_msg)).getText().toString());
    }

    @Test
    public void yellowCryingFaceKeepsEarlierTextWhileADrawableOnlyIconClearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView tv = new TextView(activity);
        // The text is prefilled so the test can tell whether applyIcon overwrites it.
        tv.setText("old");

        InfoToast.applyIcon(activity, tv, ToastIcon.CRYING_FACE_YALOW);
        assertEquals("old", tv.getText().toString());

        InfoToast.applyIcon(activity, tv, ToastIcon.CHECK_OK);
        assertEquals("", tv.getText().toString());
    }
}
