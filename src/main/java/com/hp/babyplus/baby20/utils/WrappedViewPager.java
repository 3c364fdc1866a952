/*
 * A ViewPager that, when its height is not fixed by the parent, measures its children and takes
 * the tallest child's height as its own exact height.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;

public final class WrappedViewPager extends ViewPager {
    public WrappedViewPager(@NotNull Context context) {
        super(context);
    }

    public WrappedViewPager(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only in the AT_MOST and UNSPECIFIED modes is the height
        // replaced by the tallest child's. With children of 120 and 300 px, the pager gets exactly
        // 300.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            // The pager's own measure pass runs first, and the children are then measured and
            // read.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int i2 = 0;
            for (int i3 = 0; i3 < getChildCount(); i3++) {
                View childAt = getChildAt(i3);
                // Each child gets the pager's width spec and an unspecified height, so it reports
                // its natural height. With no children the pager's height becomes exactly 0.
                childAt.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredHeight = childAt.getMeasuredHeight();
                if (measuredHeight > i2) {
                    i2 = measuredHeight;
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(i2, MeasureSpec.EXACTLY);
        }
        // In EXACTLY mode the original spec arrives here unchanged, so the pager is measured only
        // once.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
