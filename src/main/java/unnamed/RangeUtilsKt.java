/*
 * Builds float and double ranges as ComparableContainer values and checks steps. checkStep throws
 * IllegalArgumentException, with the step in the message, when the caller's isPositive result is
 * false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class RangeUtilsKt {
    public static ComparableContainer floatRange(float start, float end) {
        return new FloatRange(start, end);
    }

    public static ComparableContainer doubleRange(double start, double end) {
        return new DoubleRange(start, end);
    }

    public static final void checkStep(boolean isPositive, Number step) {
        Intrinsics.checkNotNullParameter(step, "step");
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + '.');
        }
    }
}
