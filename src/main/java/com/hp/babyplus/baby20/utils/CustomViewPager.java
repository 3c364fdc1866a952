/*
 * Extends the support ViewPager so it can page either horizontally or, when the orientation
 * attribute is 1, vertically. Vertical mode needs three parts working together: the page
 * transformer cancels the horizontal slide and moves pages along Y, swapAxes remaps touch
 * coordinates before the base pager sees them, and a gesture detector turns vertical flings into
 * page changes. The optional scrollableView blocks fling paging while that view can still scroll
 * up. Vertical mode only takes effect through readAttributes, and only the attribute-set
 * constructor calls it.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BabyPlusLogger;
import unnamed.LogTags;
import unnamed.StyleableAttributes;
import androidx.core.view.GestureDetectorCompat;

public class CustomViewPager extends ViewPager {

    /**
     * 0 means horizontal and 1 vertical; any other value from the attribute makes both scroll
     * checks below return false.
     */
    public int orientation;
    /**
     * Field initialisers run after the super constructor, so getContext() is already set here.
     * onTouchEvent consults the detector in either orientation, but onInterceptTouchEvent consults
     * it only in vertical mode.
     */
    public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new CustomViewPager.GestureListener());
    public static final Companion Companion = new Companion(null);

    /**
     * When set, fling paging is refused while this view is not scrolled to its top; see
     * scrollToPage.
     */
    public View scrollableView;
    /**
     * Reads no attributes, so the pager stays horizontal and no vertical transformer is installed.
     */
    public CustomViewPager(@NonNull Context context) {
        super(context);
        this.orientation = 0;
    }

    public CustomViewPager(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.readAttributes(context, attrs);
    }

    // Maps the touch point onto swapped axes so vertical swipes drive the horizontal pager
    public final MotionEvent swapAxes(MotionEvent event) {
        float width = (float)this.getWidth();
        float height = (float)this.getHeight();
        // Scales each coordinate into the other axis's range: on a 1080x1920 view a touch at (108,
        // 1920) becomes (1080, 192). A zero width or height gives Infinity or NaN rather than an
        // exception.
        float swappedX = event.getY() / height * width;
        float swappedY = event.getX() / width * height;
        // The event is changed in place and the same object is returned, so the caller's event
        // carries the swapped location afterwards.
        event.setLocation(swappedX, swappedY);
        return event;
    }

    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BabyPlusLogger.info(LogTags.getTag(), "ViewPagerCustom intercept");
        // A fling the detector accepts is claimed here, so child views stop receiving the gesture;
        // otherwise the base pager decides whether to intercept, using unswapped coordinates.
        if (this.orientation == 1 && this.gestureDetector.onTouchEvent(event)) {
            BabyPlusLogger.info(LogTags.getTag(), "gestureDetectorCompat handled true");
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    public boolean onTouchEvent(final MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        BabyPlusLogger.info(LogTags.getTag(), "ViewPagerCustom onTouchEvent");
        try {
            // Each event goes to the detector first; when it reports a handled fling, the base
            // pager never sees that event.
            if (this.gestureDetector.onTouchEvent(event)) {
                BabyPlusLogger.info(LogTags.getTag(), "onTouchEvent gestureDetectorCompat handled true");
                return true;
            }
            // Only vertical mode swaps the axes, so the pager's horizontal drag logic follows the
            // finger's vertical motion.
            return super.onTouchEvent(this.orientation == 1 ? this.swapAxes(event) : event);
        } catch (IllegalArgumentException e) {
            BabyPlusLogger.info(LogTags.getTag(), "ViewPagerCustom onTouchEvent exception" + e.getLocalizedMessage());
            return false;
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.CustomViewPager);
        Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
        // Reads the first attribute of the CustomViewPager styleable and defaults to 0
        // (horizontal); the array is recycled right after.
        this.orientation = ta.getInteger(0, 0);
        ta.recycle();
        // Must come after the read, because applyVerticalMode acts on the current orientation.
        this.applyVerticalMode();
    }

    public final void applyVerticalMode() {
        if (this.orientation == 1) {
            // The true argument makes the pager draw pages in reverse order.
            setPageTransformer(true, new CustomViewPager.VerticalPageTransformer());
            // No edge glow appears in vertical mode.
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * The direction argument is ignored; the answer depends only on orientation.
     */
    public boolean canScrollHorizontally(int direction) {
        return this.orientation == 0;
    }

    public boolean canScrollVertically(int direction) {
        return this.orientation == 1;
    }

    public final void setScrollableView(View scrollableView) {
        this.scrollableView = scrollableView;
    }

    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class VerticalPageTransformer implements ViewPager.PageTransformer {
        public void transformPage(@NonNull View page, float position) {
            Intrinsics.checkNotNullParameter(page, "page");
            // position is the page's offset from the current page in page widths, between -1 and 1
            // while it is on screen; pages outside that range are hidden.
            if (position < -1.0F) {
                page.setAlpha(0.0F);
            } else if (position <= 1.0F) {
                page.setAlpha(1.0F);
                // The X translation cancels the pager's own horizontal slide, and the Y
                // translation moves the page by the same fraction of its height: at position 0.5
                // the page shifts by -0.5 width and +0.5 height, so it sits half a page below.
                page.setTranslationX((float)page.getWidth() * -position);
                page.setTranslationY((float)page.getHeight() * position);
            } else {
                page.setAlpha(0.0F);
            }
        }
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Vertical travel between the fling's start and end must lie between these bounds, both
         * inclusive, for the fling to page.
         */
        public final double maxDistance = 1000.0D;
        public final double minDistance = 100.0D;

        public boolean onFling(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float x, float y) {
            Intrinsics.checkNotNullParameter(e2, "e2");
            // A missing start event counts as y 0. yD is positive when the finger moved up: from y
            // 800 to 300 gives 500 and goes forward, from 300 to 800 gives -500 and goes back, and
            // 1200 in either direction is out of range.
            float yD = (e1 != null ? e1.getY() : 0.0F) - e2.getY();
            double verticalMinDistance = (double)Math.abs(yD);
            if (this.minDistance <= verticalMinDistance && verticalMinDistance <= this.maxDistance) {
                if (yD < 0.0F) {
                    // scrollToPage checks scrollableView before the page changes, so no move
                    // happens when false is returned.
                    return this.scrollToPage(getCurrentItem() - 1);
                } else {
                    setCurrentItem(getCurrentItem() + 1);
                    return this.scrollToPage(getCurrentItem());
                }
            } else {
                BabyPlusLogger.info(LogTags.getTag(), "onFling returning false");
                return false;
            }
        }

        public final boolean scrollToPage(int index) {
            // Returns false without moving while scrollableView can still scroll upward, so
            // content inside it scrolls first; with no view set the pager always moves, animated.
            View view = CustomViewPager.this.scrollableView;
            if (view != null) {
                Intrinsics.checkNotNull(view);
                if (view.canScrollVertically(-1)) {
                    return false;
                }
            }
            CustomViewPager.this.setCurrentItem(index, true);
            BabyPlusLogger.info(LogTags.getTag(), "onFling returning true");
            return true;
        }
    }
}
