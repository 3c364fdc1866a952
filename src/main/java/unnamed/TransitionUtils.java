/*
 * Builds a TransitionAnimationInfo that pairs a Compose Transition with the set of states it can
 * take and a display name, or returns null when the transition's g() value is null.
 */
package unnamed;

import androidx.compose.animation.core.Transition;

import java.util.Set;
import kotlin.collections.ArraysKt;

public abstract class TransitionUtils {
    public static final TransitionAnimationInfo createTransitionData(Transition transition) {
        Object start = transition.g();
        TransitionAnimationInfo _createTransitionData = null;
        if (start != null) {
            Object[] enumConstants = start.getClass().getEnumConstants();
            Set<Object> possibleStates;
            // getEnumConstants is null for classes that are not enums, so an enum state yields all
            // its constants, while any other value, say true, yields a one-element set.
            if (enumConstants == null || (possibleStates = ArraysKt.toSet(enumConstants)) == null) {
                possibleStates = SetFactory.setOf(start);
            }
            String label = transition.h();
            // Without a label, the name falls back to the Kotlin class name of the state value.
            String name = label == null ? ReflectionUtils.kotlinClass(start.getClass()).getName() : label;
            _createTransitionData = new TransitionAnimationInfo(transition, possibleStates, name);
        }

        return _createTransitionData;
    }
}
