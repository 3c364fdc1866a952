/*
 * A HorizontalScrollView that reports every scroll-position change to a single listener, set
 * through setOnScrollViewListener. It passes itself and the new and old x and y offsets to that
 * listener, then lets the base class handle the change.
 */
package com.hp.babyplus.baby20.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomScrollView extends HorizontalScrollView {

    public OnScrollViewListener scrollViewListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The listener is called without a null check and before the superclass handler, so one
        // must be set before the view first scrolls.
        scrollViewListener.onScrollPositionChanged(this, x, y, oldX, oldY);
        super.onScrollChanged(x, y, oldX, oldY);
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public interface OnScrollViewListener {
        void onScrollPositionChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
