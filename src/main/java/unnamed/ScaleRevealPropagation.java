/*
 * Computes per-view start delays for a transition so that views start in order of their distance
 * from an epicenter. The delay is the view's distance from that point divided by the scene root's
 * diagonal, times the transition duration, divided by speedFactor.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;

public class ScaleRevealPropagation extends ViewVisibilityPropagation {
    /**
     * Larger values shrink every delay; with 3, a view at the full diagonal waits a third of the
     * duration.
     */
    public float speedFactor = 3f;

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
        TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = 1;
        TransitionValues prop = startValues;
        // The sign flips to negative when there are no end values or the start visibility reads 0;
        // otherwise the end values supply the position.
        if (endValues == null || getViewVisibility(prop) == 0) {
            directionMultiplier = -1;
            prop = startValues;
        } else {
            prop = endValues;
        }
        int viewCenterX = getViewX(prop);
        int viewCenterY = getViewY(prop);
        Rect epicenter = transition.getEpicenter();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter, the on-screen center of the scene root, including its
            // translation, is used.
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            epicenterX = Math.round(loc[0] + (sceneRoot.getWidth() / 2)
                + sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + (sceneRoot.getHeight() / 2)
                + sceneRoot.getTranslationY());
        }
        float distance = distance(viewCenterX, viewCenterY, epicenterX, epicenterY);
        float maxDistance = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());
        float distanceFraction = distance / maxDistance;
        long duration = transition.getDuration();
        // A negative duration is replaced by 300 ms.
        if (duration < 0) {
            duration = 300;
        }
        // Example: duration 300, speedFactor 3, and a view 500 px from the epicenter in a 600x800
        // root (diagonal 1000) give 300 / 3 * 0.5 = 50, or -50 when the direction is flipped.
        return Math.round(
            (duration * directionMultiplier / speedFactor * distanceFraction));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }
}
