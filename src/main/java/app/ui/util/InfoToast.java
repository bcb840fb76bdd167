/*
 * Shows an icon-and-message notice either as a custom Toast or as a Snackbar whose default
 * contents are replaced by an inflated layout. Both paths find the icon and message TextViews by
 * the same ids and pass the icon view to applyIcon, which sets its emoji text and background. The
 * most recent toast and snackbar are kept in static fields, so cancelToast, dismissSnackbar and
 * dismissSnackbarIfAlive act only on the last one shown. showSnackbar does not show the snackbar
 * at once: it posts a call to dismissSnackbar on the calling thread's Looper 100 ms later, and
 * that call shows it.
 */
package app.ui.util;

import font.FontLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.evsato.evsato.R;

import app.ui.enums.ToastIcon;

public class InfoToast {



    /**
     * Set by showToast and read by cancelToast; nothing here resets it to null.
     */
    public static Toast currentToast = null;
    /**
     * Set by showSnackbar and read by dismissSnackbar and dismissSnackbarIfAlive.
     */
    public static Snackbar currentSnackbar = null;

    public static void cancelToast()
    {
        if (currentToast != null)
        {
            currentToast.cancel();
        }
    }


    public static void showToast(final Activity activity, final ToastIcon icon, final String msg)
    {
        Toast toast = new Toast(activity.getBaseContext());
        // The toast sits at the top centre, 20 px below the top edge, for Toast.LENGTH_SHORT.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        activity.getLocalClassName();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflates the layout with info_toast_root as the parent; the icon and message views are
        // then found inside it by id.
        View layout = inflater.inflate(R.layout.info_toast_design, (ViewGroup) activity.findViewById(R.id.info_toast_root));

        TextView tvIcon = (TextView) layout.findViewById(R.id.tv_info_toast_icon);
        applyIcon(activity, tvIcon, icon);

        TextView tv = (TextView) layout.findViewById(R.id.tv_info_toast_msg);
        tv.setText(msg);

        // The view must be set before show. The new toast replaces the stored reference without
        // cancelling any earlier toast.
        toast.setView(layout);
        toast.show();

        currentToast = toast;
    }


    /**
     * The custom view gets a raw touch listener that consumes every event, so the accessibility
     * click warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void showSnackbar(final Activity activity, final View view, final ToastIcon icon, final String msg)
    {
        activity.getLocalClassName();

        // Rotates the anchor view passed in. setRotation sets an absolute angle, so calling it
        // again on a view leaves it at 180 degrees rather than adding to it.
        view.setRotation(180);
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
        // hide the android default background
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        // remove any drawable from snackbar to prevent any texture display behind the layout
        snackbar.getView().setBackground(null);

        // 0 is the value of Snackbar.LENGTH_LONG, so this overrides the LENGTH_SHORT passed to
        // make.
        snackbar.setDuration(0);

        // The default message view is hidden here and then removed below, together with every
        // other default child, so only the custom layout remains.
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.GONE);

        // inflate and adjust our custom view
        LayoutInflater inflater = activity.getLayoutInflater();
        View customView = inflater.inflate(R.layout.snackbar_layout, (ViewGroup) activity.findViewById(R.id.info_toast_root));

        // Touches on the custom view go to onSnackbarTouch, which closes the snackbar on a drag.
        customView.setOnTouchListener((v, event) -> onSnackbarTouch(snackbar, v, event));

        // A view can have only one parent, and addView would throw if the inflated view were still
        // attached where inflation placed it.
        if (customView.getParent()!=null) {
            ((ViewGroup)customView.getParent()).removeView(customView);
        }

        // remove all views in the default layout.
        snackbarLayout.removeAllViewsInLayout();

        // Add our customize layout
        CoordinatorLayout.LayoutParams params =(CoordinatorLayout.LayoutParams)snackbarLayout.getLayoutParams();
        // The cast requires the snackbar's parent to be a CoordinatorLayout; any other parent
        // fails the cast.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // Index 0 puts the custom view first, so the loop below reaches it first if its root is a
        // LinearLayout.
        snackbarLayout.addView(customView, 0);

        // Only the first LinearLayout child is rotated, and the loop stops there.
        for (int i=0; i<snackbarLayout.getChildCount(); i++)
        {
            // the first LinearLayout child is the content root
            if (snackbarLayout.getChildAt(i) instanceof LinearLayout)
            {
                // Apply the rotation on the root layout
                snackbarLayout.getChildAt(i).setRotation(180);
                break;
            }
        }

        // Sets the custom view to 180 degrees whether or not the loop already did, because
        // rotations do not accumulate.
        customView.setRotation(180);

        TextView tvIcon = (TextView) customView.findViewById(R.id.tv_info_toast_icon);
        applyIcon(activity, tvIcon, icon);

        TextView tv = (TextView) customView.findViewById(R.id.tv_info_toast_msg);
        tv.setText(msg);

        // Stored before the delayed show so that dismissSnackbar can find it.
        currentSnackbar = snackbar;


        // Looper.myLooper() returns the calling thread's Looper, so this method must run on a
        // thread that has one, such as the main thread. The snackbar is shown there 100 ms later.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> dismissSnackbar(), 100);
    }

    /**
     * Masking with ACTION_MASK removes the pointer index bits, so a move by any finger matches
     * ACTION_MOVE. Any drag dismisses the snackbar, and returning true consumes every event, so
     * taps do nothing further.
     */
    public static boolean onSnackbarTouch(Snackbar sb, View v, MotionEvent event)
    {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_MOVE)
        {
            if (sb != null)
                sb.dismiss();
        }
        return true;
    }

    /**
     * Shows the stored snackbar if one exists; it runs from the delayed post in showSnackbar.
     */
    public static void dismissSnackbar()
    {
        if (currentSnackbar != null)
        {
            currentSnackbar.show();
        }
    }

    /**
     * Dismisses the stored snackbar only while the activity is not finishing; the field keeps its
     * reference afterwards.
     */
    public static void dismissSnackbarIfAlive(final Activity activity)
    {
        if (currentSnackbar != null && !activity.isFinishing())
        {
            currentSnackbar.dismiss();
        }
    }



    /**
     * Fills the icon TextView in two passes. The first sets the emoji text and, for two icons,
     * extra bottom padding; the second picks a background. For example, WARRING gets the warning
     * emoji, 4 dp of bottom padding and the warning background, while INFORMATION gets empty text
     * and its image as the background.
     */
    public static void applyIcon(Activity activity, TextView tv, ToastIcon icon)
    {
        switch (icon)
        {
            case INFORMATION:
            case CHECK_OK:
            case BLUETOOTH_BLUE:
            case BLUETOOTH_RED:
                // These four icons are drawn by their background image alone, so any text is
                // cleared.
                tv.setText("");
                break;
            case WARRING:
                tv.setText(R.string.toast_emoji_warring);
                // setPadding replaces all four sides, which leaves left, top and right at 0.
                tv.setPadding(0, 0, 0, AppUtils.dpToPixels(4));
                break;
            case LIGHT_BULB:
                tv.setText(R.string.toast_emoji_light_blub);
                break;
            case LINK:
                tv.setText(R.string.toast_emoji_link);
                break;
            case HAND:
                tv.setText(R.string.toast_emoji_hand);
                break;
            case POINTING_RIGHT:
                tv.setText(R.string.toast_emoji_pointing_right);
                break;
            case THUMBS_DOWN:
                tv.setText(R.string.toast_emoji_thumbs_down);
                break;
            case EYES:
                tv.setText(R.string.toast_emoji_eyes);
                break;
            case CLAP:
                tv.setText(R.string.toast_emoji_clap);
                break;
            case DISAPPOINTED_FACE:
                tv.setText(R.string.toast_emoji_disappointed_face);
                break;
            case CRYING_FACE:
                tv.setText(R.string.toast_emoji_crying_face);
                break;
            case CRYING_FACE_YALOW:
                // No text is set for this icon, so the view keeps whatever text the layout gave
                // it, shown over the yellow background.
                break;
            case UNAMUSED_FACE:
                tv.setText(R.string.toast_emoji_unamused_face);
                tv.setPadding(0, 0, 0, AppUtils.dpToPixels(2));
                break;
            case SAD_FACE:
                tv.setText(R.string.toast_emoji_sad_face);
                break;
            case FACE_WITH_STEAM_FROM_NOSE:
                tv.setText(R.string.toast_emoji_face_with_steam_from_nose);
                break;
            case DOWNCAST_FACE_WITH_SWEAT:
                tv.setText(R.string.toast_emoji_downcast_face_with_sweat);
                break;
            case ENVELOPE:
                tv.setText(R.string.toast_emoji_envelope);
                break;
        }

        Drawable backDrawable = null;
        switch (icon)
        {
            case INFORMATION:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.ic_additional_info_32, null);
                break;
            case CHECK_OK:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.ic_check_ok, null);
                break;
            case BLUETOOTH_BLUE:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.ic_bluetooth_blue, null);
                break;
            case BLUETOOTH_RED:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.ic_bluetooth_red, null);
                break;
            case WARRING:
            case LIGHT_BULB:
            case HAND:
            case POINTING_RIGHT:
            case THUMBS_DOWN:
            case EYES:
            case DISAPPOINTED_FACE:
            case CRYING_FACE:
            case SAD_FACE:
            case FACE_WITH_STEAM_FROM_NOSE:
            case DOWNCAST_FACE_WITH_SWEAT:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.toast_icon_back_warring, null);
                break;
            case LINK:
            case CLAP:
            case UNAMUSED_FACE:
            case ENVELOPE:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.toast_icon_back_blue, null);
                break;
            case CRYING_FACE_YALOW:
                backDrawable = FontLoader.getDrawable(activity.getResources(), R.drawable.toast_icon_back_yelow, null);
                break;
        }
        // Every ToastIcon constant has a case in the switch above, so the background is null only
        // for a constant added without a case.
        tv.setBackground(backDrawable);
    }

}
