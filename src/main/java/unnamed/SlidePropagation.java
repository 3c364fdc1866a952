/*
 * Computes a start delay for each view in a transition. getDelay picks the view's start or end
 * values and measures its distance from the epicenter with calculateDistance. It divides that
 * distance by the scene root's size along the gravity axis from getSizeAlongGravity and turns the
 * result into a share of the transition duration. gravity and distanceFactor are public and read
 * on every call, so a change applies to the next delay computed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 * Delays transitions by the distance of each view from the epicenter,
 * measured towards the configured side of the scene root.
 */
public class SlidePropagation extends BasePropagation {
    /**
     * Larger values shrink every delay; at 3.0 a view one full root size away waits a third of the
     * duration.
     */
    public float distanceFactor = 3.0f;
    /**
     * 80 is Gravity.BOTTOM.
     */
    public int gravity = 80;

    @Override
    public long getDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues) {
        TransitionValues transitionValues;
        long duration;
        if (startValues == null && endValues == null) {
            return 0L;
        }

        Rect epicenter = transition.getEpicenter();
        int visibility = 0;

        // visibility is read from startValues, but only when endValues exist; if it stays 0, the
        // start values are used with a negative sign.
        if (endValues != null) {
            visibility = this.getVisibility(startValues);
        }
        int sign = 1;

        if (endValues != null && visibility != 0) {
            transitionValues = endValues;
        } else {
            sign = -1;
            transitionValues = startValues;
        }
        int viewCenterX = getViewX(transitionValues);
        int viewCenterY = getViewY(transitionValues);
        int[] loc = new int[2];
        sceneRoot.getLocationOnScreen(loc);
        int left = loc[0] + Math.round(sceneRoot.getTranslationX());
        int top = loc[1] + Math.round(sceneRoot.getTranslationY());
        int right = left + sceneRoot.getWidth();
        int bottom = top + sceneRoot.getHeight();
        int epicenterX;

        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        float distance = (float) calculateDistance(sceneRoot, viewCenterX, viewCenterY, epicenterX, epicenterY, left, top, right, bottom) / (float) this.getSizeAlongGravity(sceneRoot);
        duration = transition.getDuration();
        // A negative duration means none was set on the transition, so 300 ms is used instead.
        long duration3 = duration < 0 ? 300L : duration;

        // Example: gravity BOTTOM, a root 1000 px tall with top at 0, and a view at y 600 straight
        // below the epicenter give a distance of 600/1000 = 0.6. With duration 300 and factor 3
        // the delay is 300/3*0.6 = 60 ms, or -60 ms on the sign -1 path.
        return Math.round((sign * duration3) / this.distanceFactor * distance);
    }

    public final int calculateDistance(View view, int viewX, int viewY, int epicenterX, int epicenterY, int left, int top, int right, int bottom) {
        int side = this.gravity;
        // START (8388611) and END (8388613) become LEFT or RIGHT by the view's layout direction,
        // so right-to-left layouts mirror them.
        if (side == 8388611) {
            side = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? Gravity.RIGHT : Gravity.LEFT;
        } else if (side == 8388613) {
            side = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? Gravity.LEFT : Gravity.RIGHT;
        }

        // The distance is the offset from the epicenter across the axis plus the distance from the
        // edge opposite the gravity side: BOTTOM measures from the top, TOP from the bottom, RIGHT
        // from the left, LEFT from the right. Any other gravity gives 0.
        if (side != 3) {
            if (side != 5) {
                if (side != 48) {
                    return side != 80 ? 0 : Math.abs(epicenterX - viewX) + (viewY - top);
                } else {
                    return Math.abs(epicenterX - viewX) + (bottom - viewY);
                }
            } else {
                return Math.abs(epicenterY - viewY) + (viewX - left);
            }
        } else {
            return Math.abs(epicenterY - viewY) + (right - viewX);
        }
    }

    public final int getSizeAlongGravity(ViewGroup sceneRoot) {
        int side = this.gravity;
        // LEFT, RIGHT, START and END divide by the root's width; any other value divides by its
        // height.
        return side != 3 && side != 5 && side != 8388611 && side != 8388613 ? sceneRoot.getHeight() : sceneRoot.getWidth();
    }

    /**
     * Change the gravity used to calculate the transition delay.
     * @param gravity The gravity used to calculate the transition delay.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
