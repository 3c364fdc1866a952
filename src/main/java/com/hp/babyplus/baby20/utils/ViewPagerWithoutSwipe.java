/*
 * A CustomViewPager that ignores all touch input, so its pages can change only through code.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class ViewPagerWithoutSwipe extends CustomViewPager {
    public ViewPagerWithoutSwipe(@NotNull Context context) {
        super(context);
    }

    public ViewPagerWithoutSwipe(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event){
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        return false;
    }
}
