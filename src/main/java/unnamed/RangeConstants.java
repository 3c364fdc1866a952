/*
 * Exposes one shared inclusive IntRange from 1 to 50.
 */
package unnamed;

import kotlin.ranges.IntRange;

public abstract class RangeConstants {

    public static final IntRange range = new IntRange(1, 50);

    public static final IntRange getRange() {
        return range;
    }

}
