package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/** Kotlin's RangesKt under the names the decompiled callers use; hands on to kotlin.ranges.RangesKt. */
public class RangesKt {
    protected RangesKt() {
    }

    public static ClosedFloatingPointRange<Double> rangeTo(double start, double endInclusive) {
        return kotlin.ranges.RangesKt.rangeTo(start, endInclusive);
    }
}
