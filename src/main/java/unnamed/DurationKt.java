/*
 * Packs a duration into one long whose lowest bit tags the unit, 0 for nanoseconds and 1 for
 * milliseconds, with the magnitude shifted left above that bit, and passes the packed value to
 * DurationValue.fromRawValue. toDuration and toDurationLong choose the nanosecond form when the
 * value fits and a clamped millisecond form otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.ranges.RangesKt;

public abstract class DurationKt {
    public static final long durationOfTagged(long value, int unitTag) {
        return durationOfNormalized(value, unitTag);
    }

    public static final long durationOfMillisTagged(long value) {
        return durationOfMillisNormalized(value);
    }

    public static final long durationOfNanosTagged(long value) {
        return durationOfNanosNormalized(value);
    }

    public static final long durationOfNormalized(long value, int unitTag) {
        return DurationValue.fromRawValue((value << 1) + unitTag);
    }

    public static final long durationOfMillisNormalized(long value) {
        return DurationValue.fromRawValue((value << 1) + 1L);
    }

    public static final long durationOfNanosNormalized(long value) {
        return DurationValue.fromRawValue(value << 1);
    }

    /**
     * Plain multiplication, so inputs beyond Long.MAX_VALUE / 1,000,000 wrap around.
     */
    public static final long millisToNanos(long self) {
        return self * 1000000;
    }

    public static final long toDuration(int $this$toDuration, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        // An int in SECONDS or a finer unit stays small enough in nanoseconds for the shift, so 3
        // SECONDS becomes 3,000,000,000 ns and raw 6,000,000,000; coarser units go through
        // toDurationLong.
        return unit.compareTo(DurationUnit.SECONDS) <= 0 ? durationOfNanosNormalized(DurationConverter.convertValue($this$toDuration, unit, DurationUnit.NANOSECONDS)) : toDurationLong($this$toDuration, unit);
    }

    public static final long toDurationLong(long $this$toDuration, DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long nsDuration = DurationConverter.convertValue(4611686018426999999L, DurationUnit.NANOSECONDS, unit);
        // Clamping to ±4611686018427387903 keeps the shift plus tag inside long range.
        return -nsDuration <= $this$toDuration && $this$toDuration <= nsDuration ? durationOfNanosNormalized(DurationConverter.convertValue($this$toDuration, unit, DurationUnit.NANOSECONDS)) : durationOfMillisNormalized(RangesKt.coerceIn(DurationConverter.convertValueSaturated($this$toDuration, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }
}
