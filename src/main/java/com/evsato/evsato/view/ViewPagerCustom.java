/*
 * Gates ViewPager's touch handling behind a single flag that starts true.
 */
package com.evsato.evsato.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off (QRScanActivity turns it off while a registration
 * runs); setCurrentItem still moves it.
 */
public class ViewPagerCustom extends ViewPager {
    private boolean pagingEnabled = true;

    public ViewPagerCustom(Context context) {
        super(context);
    }

    public ViewPagerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnable(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When off, returns false without calling super, so the event is neither consumed nor seen
        // by the pager's drag logic.
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here leaves touches to the child views while paging is off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}
