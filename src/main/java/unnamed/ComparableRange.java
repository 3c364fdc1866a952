package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A range of comparable values.
 */
public interface ComparableRange {
    /**
     * The minimum value in the range.
     */
    Comparable getStart();
    /**
     * The maximum value in the range, inclusive -- that is, a value is contained in the range if it is
     * greater than or equal to start and less than, or equal to, the maximum.
     */
    Comparable getEndInclusive();
    public abstract class RangeChecks{
        /**
         * Checks whether the given range contains the specified [value].
         */
        public static boolean contains(ComparableRange range, Comparable value) {
            // A null value throws before any comparison. Both bounds are inclusive, so when start
            // equals end the range still contains that single value.
            Intrinsics.checkNotNullParameter(value, "value");
            return value.compareTo(range.getStart()) >= 0 && value.compareTo(range.getEndInclusive()) <= 0;
        }
    }
}
