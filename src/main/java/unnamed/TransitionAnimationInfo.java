/*
 * Holds a Compose transition for animation tooling, together with its set of states and a label;
 * the animation type is the same for every instance.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.tooling.ComposeAnimation;
import androidx.compose.animation.tooling.ComposeAnimationType;

import java.util.Set;

public final class TransitionAnimationInfo implements ComposeAnimation, TransitionAnimationSource {
    public final Transition transition;
    public final Set states;
    public final String label;
    public final ComposeAnimationType type;

    public TransitionAnimationInfo(Transition transition, Set states, String label) {
        this.transition = transition;
        this.states = states;
        this.label = label;
        // Set to TRANSITION_ANIMATION whatever transition is passed in.
        this.type = ComposeAnimationType.TRANSITION_ANIMATION;
    }

    @Override
    public Transition getTransition() {
        return transition;
    }
}
