/*
 * Value pair of an initial object and a target object, either of which may be null, with equality,
 * hash and text built from both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TargetState {
    public final Object initial;
    public final Object target;

    public TargetState(Object initial, Object target) {
        this.initial = initial;
        this.target = target;
    }

    public final Object getInitial() {
        return this.initial;
    }

    public final Object getTarget() {
        return this.target;
    }

    /**
     * areEqual treats two nulls as equal, so TargetState(null, x) equals another TargetState(null,
     * y) whenever x and y are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TargetState)) {
            return false;
        }
        TargetState targetState = (TargetState) other;
        return Intrinsics.areEqual(this.initial, targetState.initial) && Intrinsics.areEqual(this.target, targetState.target);
    }

    @Override
    public int hashCode() {
        Object initialValue = this.initial;
        // Null counts as 0: an initial hash of 2 with a null target gives 62, and a null initial
        // with a target hash of 5 gives 5.
        int hashCode = (initialValue == null ? 0 : initialValue.hashCode()) * 31;
        Object targetValue = this.target;
        return hashCode + (targetValue != null ? targetValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TargetState(initial=" + this.initial + ", target=" + this.target + ")";
    }
}
