/*
 * Lets a SeekBar placed inside a ScrollView be dragged along the vertical axis. Touches that land
 * on the bar are remapped into the bar's own coordinate space and sent to it, and the scroll view
 * stops scrolling until the finger lifts. Dragging forward near the upper end of the bar posts a
 * short run of one-pixel upward scrolls. setSeekBarView must be called before any touch arrives,
 * or getSeekBar throws.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomScrollView extends ScrollView {

    @NotNull
    public final Rect scrollRect;
    /**
     * The bar-space x of the previous touch, used to tell whether the drag is moving forward.
     */
    public float lastTouchX;

    @NotNull
    public SeekBar seekBar;

    /**
     * Refreshed by isTouchOnSeekBar and then read by the coordinate mapping and zone checks.
     */
    @NotNull
    public final Rect seekBarRect;

    @NotNull
    public final SeekBarGestureListener gestureListener;
    /**
     * Set while a drag that began on the bar is in progress; it makes onTouchEvent keep the scroll
     * view from scrolling.
     */
    public boolean seekBarTouched;
    public boolean seekingForward;

    public CustomScrollView(@Nullable Context context) {
        super(context);
        this.scrollRect = new Rect();
        this.seekBarRect = new Rect();
        this.gestureListener = new SeekBarGestureListener();
    }

    public CustomScrollView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.scrollRect = new Rect();
        this.seekBarRect = new Rect();
        this.gestureListener = new SeekBarGestureListener();
    }

    /**
     * Checks seekingForward when it runs, not when it was posted.
     */
    public static final void nudgeScroll$lambda$0(CustomScrollView customScrollView) {
        Intrinsics.checkNotNullParameter(customScrollView, "this$0");
        if (customScrollView.seekingForward) {
            customScrollView.smoothScrollBy(0, -1);
        }
    }

    public final boolean isMovingForward(float x) {
        // Forward means strictly greater than the last x; an x of exactly 0 never counts.
        this.seekingForward = x != 0.0f && x > this.lastTouchX;
        return this.seekingForward;
    }

    /**
     * Event coordinates are relative to this view, so adding this view's screen left and top turns
     * them into screen coordinates comparable with the bar's visible rect.
     */
    public final boolean isTouchOnSeekBar(MotionEvent event) {
        getSeekBar().getGlobalVisibleRect(this.seekBarRect);
        getGlobalVisibleRect(this.scrollRect);
        return this.seekBarRect.contains((int) (event.getX() + this.scrollRect.left), (int) (event.getY() + this.scrollRect.top));
    }

    public final void scheduleNudges() {
        // Posts ten 1 px upward scrolls, 20 ms apart. Each one checks seekingForward when it
        // runs, so moving back stops those that have not yet run.
        for (int i = 1; i < 11; i++) {
            // The Handler binds to the calling thread's Looper, the UI thread when called from
            // onTouchEvent.
            new Handler().postDelayed(() -> nudgeScroll$lambda$0(this), 20L * i);
        }
    }

    public final boolean isInSeekBarZone(MotionEvent event) {
        int seekBarHeight = this.seekBarRect.bottom - this.seekBarRect.top;
        // The zone is the last eighth of the bar's length toward its top end. Example: a bar 400
        // px tall gives a threshold of 350, so bar-space x above 350 qualifies.
        return (double) event.getX() > seekBarHeight * 0.875d;
    }

    public final MotionEvent toSeekBarCoordinates(MotionEvent event) {
        float mappedX = event.getY();
        float mappedY = event.getX();
        // Swaps axes: the new x is the bar's height minus the touch's vertical offset into the
        // bar, so progress grows toward the top. Example: bar top 100, view top 0, height 400,
        // touch y 150 gives offset 50 and x 350. The new y is the horizontal offset into the bar.
        // The event passed in is changed in place.
        float rot90CWx = mappedX - (this.seekBarRect.top - this.scrollRect.top);
        event.setLocation(((this.seekBarRect.bottom - this.seekBarRect.top) - rot90CWx), mappedY - (this.seekBarRect.left - this.scrollRect.left));
        return event;
    }

    @NotNull
    public final SeekBar getSeekBar() {
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            return seekBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("seekBar");
        return null;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        int action = ev.getAction();
        // ACTION_UP ends a drag on the bar.
        if (action == MotionEvent.ACTION_UP) {
            if (this.seekBarTouched) {
                // The result is ignored; the call only refreshes both rects so the mapping below
                // uses current positions.
                isTouchOnSeekBar(ev);
                // A copy is mapped so the original UP event keeps its coordinates for the scroll
                // view's own handling below, and the copy is recycled afterwards.
                MotionEvent upEvent = toSeekBarCoordinates(MotionEvent.obtain(ev));
                getSeekBar().onTouchEvent(upEvent);
                upEvent.recycle();
            }
            this.seekBarTouched = false;
        } else if (isTouchOnSeekBar(ev)) {
            this.seekBarTouched = true;
            MotionEvent rotatedEvent = toSeekBarCoordinates(ev);
            getSeekBar().onTouchEvent(rotatedEvent);
            if (isInSeekBarZone(rotatedEvent) && isMovingForward(rotatedEvent.getX())) {
                scheduleNudges();
            }
            this.lastTouchX = rotatedEvent.getX();
            return true;
        }
        // During a drag, events off the bar return false without reaching ScrollView. UP always
        // reaches the superclass because the flag is cleared just above.
        return !this.seekBarTouched && super.onTouchEvent(ev);
    }

    public final void setSeekBar(@NotNull SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "<set-?>");
        this.seekBar = seekBar;
    }

    public final void setSeekBarView(@NotNull SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        setSeekBar(seekBar);
    }

    /**
     * Every callback reports the event as not consumed and takes no action.
     */
    public final class SeekBarGestureListener implements GestureDetector.OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Intrinsics.checkNotNullParameter(e2, "e2");
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(e2, "e2");
            return false;
        }
    }
}
