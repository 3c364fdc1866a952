/*
 * Tracks nested scrolling for one view and forwards its scroll and fling events, through
 * ParentScrollDispatcher, to the ancestor that accepted them. startNestedScrollForType walks up
 * the parents until one accepts and stores it per type; the dispatch methods send to that stored
 * parent, and stopNestedScrollForType notifies it and clears it. Calls are expected in the order
 * start, pre-scroll, scroll, stop; every dispatch returns false while disabled or while no parent
 * is stored for the type. A lazily created two-int array serves as shared scratch space whenever
 * callers pass no consumed array.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollingHelper {

    /**
     * Shared scratch array; whatever a dispatch writes here is overwritten by the next dispatch
     * that also receives a null consumed array.
     */
    public int[] nestedOffsets;
    public ViewParent touchParent;
    public ViewParent nonTouchParent;
    public boolean nestedScrollingEnabled;
    public final View view;

    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Flings always go to the type 0 parent.
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                return ParentScrollDispatcher.onNestedFling(parentForType, this.view, velocityX, velocityY, consumed);
            }
            return false;
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(0);
            if (parentForType != null) {
                return ParentScrollDispatcher.onNestedPreFling(parentForType, this.view, velocityX, velocityY);
            }
            return false;
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScrollWithType(dx, dy, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScrollWithType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        int startX;
        int startY;
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType == null) {
                return false;
            }
            // With a zero delta on both axes the parent is not called at all, and only
            // offsetInWindow is zeroed.
            if (dx != 0 || dy != 0) {
                if (offsetInWindow != null) {
                    // The window position is recorded before the parent acts, so the movement the
                    // parent causes can be measured afterwards.
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }
                if (consumed == null) {
                    consumed = getNestedOffsets();
                }
                // Reset so that the array reflects only what the parent consumes during this call.
                consumed[0] = 0;
                consumed[1] = 0;
                ParentScrollDispatcher.onNestedPreScroll(parentForType, this.view, dx, dy, consumed, type);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    // Turns the two positions into a delta: a view at y = 500 that the parent
                    // moves to y = 470 ends with offsetInWindow[1] = -30.
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                // True only if the parent consumed a nonzero amount on at least one axis.
                return (consumed[0] == 0 && consumed[1] == 0) ? false : true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return false;
            }
        }
        return false;
    }

    /**
     * Same dispatch as dispatchNestedScrollInternal, with the boolean result discarded.
     */
    public void dispatchNestedScrollNoResult(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public boolean dispatchNestedScrollWithType(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, null);
    }

    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        int startX;
        int startY;
        int[] consumedOffsets;
        if (isNestedScrollingEnabled()) {
            ViewParent parentForType = getParentForType(type);
            if (parentForType == null) {
                return false;
            }
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }
                // Only the scratch array is zeroed; a caller-supplied consumed array reaches the
                // parent with whatever values it already holds.
                if (consumed == null) {
                    consumedOffsets = getNestedOffsets();
                    consumedOffsets[0] = 0;
                    consumedOffsets[1] = 0;
                } else {
                    consumedOffsets = consumed;
                }
                ParentScrollDispatcher.onNestedScroll(parentForType, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOffsets);
                if (offsetInWindow != null) {
                    this.view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                    // Returns true whenever a parent was called with a nonzero delta, whatever the
                    // parent consumed.
                    return true;
                }
                return true;
            } else if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
                return false;
            }
        }
        return false;
    }

    // Type 0 and type 1 each keep their own nested scrolling parent.
    public final ViewParent getParentForType(int type) {
        // Any type other than 0 or 1 yields null, so every dispatch and start for such a type
        // returns false.
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.nonTouchParent;
        }
        return this.touchParent;
    }

    public final int[] getNestedOffsets() {
        if (this.nestedOffsets == null) {
            this.nestedOffsets = new int[2];
        }
        return this.nestedOffsets;
    }

    public boolean hasNestedScrollingParent() {
        // Asks about the type 0 parent only.
        return hasNestedScrollingParentForType(0);
    }

    public boolean hasNestedScrollingParentForType(int type) {
        return getParentForType(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // Checks the old state: if the helper was enabled, any running nested scroll on the view
        // is stopped before the flag changes, even when the new value is also true.
        if (this.nestedScrollingEnabled) {
            ViewScrollSupport.stopNestedScroll(this.view);
        }
        this.nestedScrollingEnabled = enabled;
    }

    public final void setParentForType(int type, ViewParent p) {
        if (type != 0) {
            // Types other than 0 and 1 are ignored, matching getParentForType.
            if (type == 1) {
                this.nonTouchParent = p;
                return;
            }
            return;
        }
        this.touchParent = p;
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScrollForType(axes, 0);
    }

    public boolean startNestedScrollForType(int axes, int type) {
        // If a parent is already stored for this type, it returns true without walking the tree
        // again or notifying anyone.
        if (hasNestedScrollingParentForType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.view.getParent();
            View child = this.view;
            while (parent != null) {
                // Passes the parent, its direct child on the path up from this view, and this view
                // as the scroll target; the first parent that accepts is stored and then told the
                // scroll was accepted.
                if (ParentScrollDispatcher.onStartNestedScroll(parent, child, this.view, axes, type)) {
                    setParentForType(type, parent);
                    ParentScrollDispatcher.onNestedScrollAccepted(parent, child, this.view, axes, type);
                    return true;
                }
                // child follows the path upward: for view V inside F inside C, F is asked with
                // child V, then C with child F. A parent that is not a View leaves child
                // unchanged.
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
            return false;
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(0);
    }

    public void stopNestedScrollForType(int type) {
        ViewParent parentForType = getParentForType(type);
        if (parentForType != null) {
            // The parent is notified before it is cleared; when no parent is stored, this call
            // does nothing.
            ParentScrollDispatcher.onStopNestedScroll(parentForType, this.view, type);
            setParentForType(type, null);
        }
    }
}
