/*
 * Slides views in from below while fading them in, or out downward while fading them out, over 500
 * ms, using each view's own ViewPropertyAnimator.
 */
package app.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewAnimations {

    private static final int DURATION = 500;


    public static void slideIn(View v)
    {
        animateSlideIn(v);
    }

    public static void slideOut(final View v)
    {
        // Moves the view down by its own height. When the animation ends, the view is hidden and
        // its alpha and translation are restored, so the next slide-in starts from a normal state.
        v.animate().translationY(v.getHeight()).alpha(0.0f)
                .setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
                // Restore everything to normal visible state.
                v.setAlpha(1.0f);
                v.setTranslationY(0);
            }
        });
    }

    public static void slideInWhenLaidOut(final View v)
    {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0);

        // A height of 0 means the view has not been laid out yet, so the slide distance is
        // unknown; posting waits until after the layout pass.
        if(v.getHeight() > 0)   // already laid out
        {
            animateSlideIn(v);
            return;
        }

        // not laid out yet
        v.post(new Runnable() {
            @Override
            public void run() {
                slideIn(v);
            }
        });
    }


    public static void animateSlideIn(final View v)
    {
        v.setTranslationY(v.getHeight());
        // The view starts its own height below its place and rises to 0. This listener replaces
        // any listener left by slideOut, which would otherwise hide the view when this animation
        // ends.
        v.animate().translationY(0).alpha(1.0f)
                .setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.VISIBLE);
                v.setAlpha(1.0f);
            }
        });
    }

}
