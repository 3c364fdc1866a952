/*
 * Keeps the nested-scroll axes accepted for touch (type 0) and non-touch (type 1) scrolling in
 * separate fields, so stopping one kind leaves the other intact. getScrollAxes reports the union
 * of both. The ViewGroup passed to the constructor is not stored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollHelper {
    public int nonTouchScrollAxes;
    public int touchScrollAxes;

    public NestedScrollHelper(ViewGroup viewGroup) {
    }

    public int getScrollAxes() {
        return this.touchScrollAxes | this.nonTouchScrollAxes;
    }

    public void onNestedScrollAccepted(View view, View target, int scrollAxes) {
        setScrollAxes(view, target, scrollAxes, 0);
    }

    public void onStopNestedScroll(View target) {
        stopNestedScroll(target, 0);
    }

    /**
     * Any type other than 1, not just 0, is treated as touch; stopNestedScroll below splits types
     * the same way.
     */
    public void setScrollAxes(View view, View target, int scrollAxes, int type) {
        if (type == 1) {
            this.nonTouchScrollAxes = scrollAxes;
        } else {
            this.touchScrollAxes = scrollAxes;
        }
    }

    public void stopNestedScroll(View target, int type) {
        if (type == 1) {
            this.nonTouchScrollAxes = 0;
        } else {
            this.touchScrollAxes = 0;
        }
    }
}
