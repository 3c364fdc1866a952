/*
 * Starts an AutoTransition (fade out, bounds change, fade in) with a set duration under a scene
 * root, so layout changes made under that root animate instead of jumping. A second entry point
 * fills in a 100 ms default.
 */
package unnamed;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class AutoTransitionUtils {
    public static final void beginAutoTransition(TransitionManager transitionManager, ViewGroup viewGroup, long duration) {
        Intrinsics.checkNotNullParameter(transitionManager, "<this>");
        Intrinsics.checkNotNullParameter(viewGroup, "sceneRoot");
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(duration);
        // Captures the current state of the scene root, so only view changes made after this call
        // are animated, with the duration set just above.
        TransitionManager.beginDelayedTransition(viewGroup, transitionSet);
    }

    public static void beginAutoTransition$default(TransitionManager transitionManager, ViewGroup viewGroup, long duration, int i, Object obj) {
        // Bit 2 of the mask means the caller left out the duration, so it becomes 100 ms; with
        // mask 0 the given value is kept.
        if ((i & 2) != 0) {
            duration = 100;
        }
        beginAutoTransition(transitionManager, viewGroup, duration);
    }
}
