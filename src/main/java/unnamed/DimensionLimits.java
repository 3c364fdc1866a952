/*
 * Holds fixed limits for numeric inputs in one static class: lower bounds per measurement unit,
 * inclusive ranges for digits, minutes, weeks, days, age and small values, a default start and
 * step, and lists of string resource ids that name the units. A static initializer fills every
 * field once, when the class loads. Each getter returns its field without copying it.
 */
package unnamed;

import com.hp.babyapp.R;

import java.util.ArrayList;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Abstract, so it cannot be created directly; every member is static.
 */
public abstract class DimensionLimits {
    /**
     * The static block sets all ten lower bounds to 0.0, so every unit, metric or imperial, has
     * the same floor, and no conversion between units is needed to compare against it.
     */
    public static final double minWeightLb;
    public static final double minWeightKg;
    public static final double minHeightCm;
    public static final double minHeightInches;
    public static final double minHeadCm;
    public static final double minHeadInches;
    public static final double minVolumeMl;
    public static final double minVolumeFlOz;
    public static final double minMassG;
    public static final double minMassOz;
    /**
     * Built with Kotlin rangeTo on doubles, so both ends are included: digitRange accepts 0.0
     * through 9.0, and minuteRange accepts 0.0 through 59.0.
     */
    public static final ClosedFloatingPointRange digitRange;
    public static final ClosedFloatingPointRange minuteRange;
    /**
     * Each unit list holds R.string ids in a fixed order. For example, volumeUnits is ml, then UK
     * fl oz, then US fl oz, so a position in the list identifies exactly one unit.
     */
    public static final ArrayList volumeUnits;
    public static final ArrayList smallWeightUnits;
    public static final ArrayList weightUnits;
    public static final ArrayList lengthUnits;
    /**
     * defaultStart is 7.0, the same as the lower end of dayRange, which runs from 7.0 to 15.0.
     */
    public static final double defaultStart;
    public static final ClosedFloatingPointRange weekRange;
    public static final ClosedFloatingPointRange dayRange;
    public static final double defaultStep;
    public static final ClosedFloatingPointRange ageRange;
    public static final ClosedFloatingPointRange smallRange;
    /**
     * Set from AppConstants.getUnboundedRange at class load rather than from literal bounds.
     */
    public static final ClosedFloatingPointRange defaultRange;

    static {
        minWeightLb = 0.0d;
        minWeightKg = 0.0d;
        minHeightCm = 0.0d;
        minHeightInches = 0.0d;
        minHeadCm = 0.0d;
        minHeadInches = 0.0d;
        minVolumeMl = 0.0d;
        minVolumeFlOz = 0.0d;
        minMassG = 0.0d;
        minMassOz = 0.0d;
        digitRange = RangesKt.rangeTo(0.0d, 9.0d);
        minuteRange = RangesKt.rangeTo(0.0d, 59.0d);
        volumeUnits = CollectionsKt.arrayListOf(new Integer[]{R.string.ml, R.string.uk_fl_oz, R.string.us_fl_oz});
        smallWeightUnits = CollectionsKt.arrayListOf(new Integer[]{R.string.g, R.string.oz});
        weightUnits = CollectionsKt.arrayListOf(new Integer[]{R.string.kg, R.string.lb});
        lengthUnits = CollectionsKt.arrayListOf(new Integer[]{R.string.cm, R.string.inches});
        defaultStart = 7.0d;
        weekRange = RangesKt.rangeTo(1.0d, 22.0d);
        dayRange = RangesKt.rangeTo(7.0d, 15.0d);
        defaultStep = 2.0d;
        ageRange = RangesKt.rangeTo(2.0d, 99.0d);
        smallRange = RangesKt.rangeTo(0.0d, 5.0d);
        defaultRange = AppConstants.getUnboundedRange();
    }

    public static final double getMinVolumeMl() {
        return minVolumeMl;
    }

    public static final double getMinVolumeFlOz() {
        return minVolumeFlOz;
    }

    public static final ClosedFloatingPointRange getSmallRange() {
        return smallRange;
    }

    public static final double getMinMassG() {
        return minMassG;
    }

    public static final double getMinMassOz() {
        return minMassOz;
    }

    /**
     * Returns the shared mutable ArrayList itself rather than a copy, as do the other unit-list
     * getters. A caller that edits the list therefore changes what every later caller gets.
     */
    public static final ArrayList getLengthUnits() {
        return lengthUnits;
    }

    public static final ClosedFloatingPointRange getAgeRange() {
        return ageRange;
    }

    public static final double getMinWeightKg() {
        return minWeightKg;
    }

    public static final double getDefaultStep() {
        return defaultStep;
    }

    public static final double getMinWeightLb() {
        return minWeightLb;
    }

    public static final double getDefaultStart() {
        return defaultStart;
    }

    public static final ClosedFloatingPointRange getWeekRange() {
        return weekRange;
    }

    public static final ClosedFloatingPointRange getDayRange() {
        return dayRange;
    }

    public static final double getMinHeightCm() {
        return minHeightCm;
    }

    public static final double getMinHeightInches() {
        return minHeightInches;
    }

    public static final double getMinHeadCm() {
        return minHeadCm;
    }

    public static final double getMinHeadInches() {
        return minHeadInches;
    }

    public static final ArrayList getVolumeUnits() {
        return volumeUnits;
    }

    public static final ArrayList getSmallWeightUnits() {
        return smallWeightUnits;
    }

    public static final ArrayList getWeightUnits() {
        return weightUnits;
    }

    public static final ClosedFloatingPointRange getDigitRange() {
        return digitRange;
    }

    public static final ClosedFloatingPointRange getMinuteRange() {
        return minuteRange;
    }
}
