package unnamed;

import kotlin.ranges.IntProgression;

/** Kotlin's IntProgression under the names the decompiled callers use (create, getStart, getMax...); hands on to it. */
public class ValueRange extends IntProgression {
    public static final Companion Companion = new Companion();
    public static final Factory FACTORY = Companion;

    public static class Factory {
        public ValueRange create(int start, int endInclusive, int step) {
            return new ValueRange(start, endInclusive, step);
        }
    }

    public static final class Companion extends Factory {
    }

    public ValueRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    public Integer getStart() {
        return getFirst();
    }

    public int getEnd() {
        return getLast();
    }

    public int getMax() {
        return getLast();
    }

    public int getUpperBound() {
        return getLast();
    }
}
