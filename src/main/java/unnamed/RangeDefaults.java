/*
 * Static defaults: a float width of 6 and two Kotlin IntRange values, 32..42 and 91..106, each
 * inclusive at both ends.
 */
package unnamed;

import kotlin.ranges.IntRange;

/**
 * Shared constants; every caller gets the same range instances.
 */
public abstract class RangeDefaults {

    public static final float defaultWidth = (float) 6;

    public static final IntRange rangeOne = new IntRange(32, 42);

    public static final IntRange rangeTwo = new IntRange(91, 106);

    public static float getDefaultWidth() {
        return defaultWidth;
    }

    public static IntRange getRangeOne() {
        return rangeOne;
    }

    public static IntRange getRangeTwo() {
        return rangeTwo;
    }
}
