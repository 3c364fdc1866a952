/*
 * Compose tooling animation that exposes its underlying Transition.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.tooling.ComposeAnimation;

public interface TransitionComposeAnimation extends ComposeAnimation {
   Transition getTransition();
}
