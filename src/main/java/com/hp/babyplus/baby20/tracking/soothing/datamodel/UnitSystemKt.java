/*
 * Extension-style helpers over a UnitSystem that scale its bounds by its multiplier and turn
 * slider progress into a value. scaledMin, scaledMax and scaledRange multiply the raw bounds by
 * getMultiplier and truncate the result to int. clampValue adds scaledMin to a progress value and
 * pins the sum inside scaledRange. formatValue and formatDisplay both pass the number to
 * UnitSystemDataModel.Companion.formatValueText.
 */
package com.hp.babyplus.baby20.tracking.soothing.datamodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class UnitSystemKt {

    public static final int scaledMax(UnitSystemDataModel.UnitSystem $this$scaledMax) {
        // The int cast truncates toward zero, so a product of 7.5 is returned as 7 and -7.5 as -7.
        return (int) ($this$scaledMax.getScaleMax() * $this$scaledMax.getMultiplier());
    }

    public static final int scaledMin(UnitSystemDataModel.UnitSystem $this$scaledMin) {
        return (int) ($this$scaledMin.getScaleMin() * $this$scaledMin.getMultiplier());
    }

    public static final IntRange scaledRange(UnitSystemDataModel.UnitSystem $this$scaledRange) {
        // Uses getValueRange rather than getScaleMin and getScaleMax, so the clamping range can
        // differ from the scale bounds; each end is multiplied and truncated on its own.
        return new IntRange(
                (int) (((Number) $this$scaledRange.getValueRange().getStart()).doubleValue() * $this$scaledRange.getMultiplier()),
                (int) (((Number) $this$scaledRange.getValueRange().getEndInclusive()).doubleValue() * $this$scaledRange.getMultiplier())
        );
    }

    /**
     * No unit conversion happens here; the value is passed on unchanged.
     */
    public static final String formatValue(int progressMl) {
        return formatDisplay(progressMl);
    }
    
    public static final String formatDisplay(int progress) {
        return UnitSystemDataModel.Companion.formatValueText(progress);
    }

    public static final int clampValue(UnitSystemDataModel.UnitSystem $this$clampValue, int progress) {
        Intrinsics.checkNotNullParameter($this$clampValue, "<this>");
        // Offsets the progress by the scaled minimum and clamps it into the scaled value range
        int value = progress + scaledMin($this$clampValue);
        IntRange range2 = scaledRange($this$clampValue);
        // Example with scaledMin 10 and range 10..100: progress 95 gives 105, which is clamped to
        // 100; progress -20 gives -10, which is raised to 10; progress 40 gives 50 and is kept.
        if (value > range2.getEndInclusive().intValue()) {
            value = range2.getEndInclusive();
        } else if (value < range2.getStart().intValue()) {
            value = range2.getStart();
        }
        return value;
    }
}
