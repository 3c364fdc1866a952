/*
 * Closed integer range with step 1 built on IntProgression, empty whenever first exceeds last.
 * Every empty range equals every other empty range and hashes to -1, which keeps equals and
 * hashCode consistent.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.IntProgression;

public class IntRange extends IntProgression implements ComparableRange {
    public static final Companion Companion = new Companion(null);
    /**
     * 1..0 is empty because its first bound exceeds its last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final IntRange getEmpty() {
            return IntRange.getEmpty();
        }
    }

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    public static final IntRange getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0; otherwise
            // both ends must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntRange intRange = (IntRange) obj;
                if (getFirst() != intRange.getFirst() || getLast() != intRange.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean contains(int i) {
        // An empty range contains nothing, since no value can be at least first and at most a
        // smaller last.
        return getFirst() <= i && i <= getLast();
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 2 * 31 + 5 = 67.
        return (getFirst() * 31) + getLast();
    }

    @Override
    public Integer getEndInclusive() {
        return Integer.valueOf(getLast());
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public Integer getStart() {
        return Integer.valueOf(getFirst());
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }
}
