/*
 * A ViewPager that ignores all touch, so pages change only from code and without animation.
 */
package com.evlavik.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动翻页，只能 setCurrentItem
 */
public class DisabledScrollViewPager extends ViewPager {
    public DisabledScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves touches to child views and never drags
        // pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument overload is not overridden and still uses its own flag.
        super.setCurrentItem(item, false);
    }
}
