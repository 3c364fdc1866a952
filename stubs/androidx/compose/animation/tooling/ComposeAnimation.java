// Stand-in for androidx.compose.animation:animation-tooling-internal (no registry serves it), as ui-tooling 1.7.6 and this app use it.
package androidx.compose.animation.tooling;

import java.util.Collections;
import java.util.Set;

/** An animation that tooling can inspect. */
public interface ComposeAnimation {
    default Object getAnimationObject() {
        return null;
    }

    default ComposeAnimationType getType() {
        return ComposeAnimationType.UNSUPPORTED;
    }

    default Set<Object> getStates() {
        return Collections.emptySet();
    }

    default String getLabel() {
        return null;
    }
}
