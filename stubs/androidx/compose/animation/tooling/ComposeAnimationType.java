// Stand-in for androidx.compose.animation:animation-tooling-internal (no registry serves it), as ui-tooling 1.7.6 and this app use it.
package androidx.compose.animation.tooling;

public enum ComposeAnimationType {
    TRANSITION_ANIMATION,
    ANIMATED_VISIBILITY,
    ANIMATED_CONTENT,
    ANIMATE_X_AS_STATE,
    INFINITE_TRANSITION,
    UNSUPPORTED
}
