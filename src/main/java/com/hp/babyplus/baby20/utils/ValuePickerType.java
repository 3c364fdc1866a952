/*
 * Describes each numeric picker in the app by a title string resource, a unit string resource, a
 * range for the whole part and a range for the decimal part, plus starting values for both parts.
 * The two shorter constructors fill in "%.2f" as the precision, and the first whole value of the
 * range as the default. The first one also uses the start of the decimal range as the default
 * decimal; the other one uses the value supplied. Because each constant is a single shared
 * instance, the default setters change the starting values for every user of that constant.
 */
package com.hp.babyplus.baby20.utils;

import com.hp.babyapp.R;

import kotlin.ranges.ClosedRange;
import unnamed.DimensionLimits;
import unnamed.AppConstants;
import unnamed.GrowthRangesKt;
import kotlin.ranges.RangesKt;

public enum ValuePickerType {
    /**
     * Passes 2 as the default decimal instead of the decimal range's start.
     */
    WEIGHT_KG(R.string.weightInKg,R.string.growth_weight_kg,
            GrowthRangesKt.getWeightKgWholeRange(),GrowthRangesKt.getDefaultDecimalRange(),2),
    WEIGHT_ST(R.string.weightInSt, R.string.growth_weight_lb,
            GrowthRangesKt.getWeightPoundsWholeRange(), GrowthRangesKt.getWeightPoundsDecimalRange()),
    /**
     * The supplied default is truncated by the int cast, so a value of 7.9 becomes 7.
     */
    WEIGHT_LB(R.string.weightInLbs, R.string.growth_weight_lb,
            GrowthRangesKt.getWeightPoundsWholeRange(), GrowthRangesKt.getWeightPoundsDecimalRange(), (int) GrowthRangesKt.weightPoundsDefaultValue),
    LENGTH_CM(R.string.lengthInCm,R.string.growth_length_cm,
            GrowthRangesKt.getHeightCmWholeRange(),GrowthRangesKt.getDefaultDecimalRange()),
    LENGTH_IN(R.string.lengthInInch,R.string.growth_length_in,
            GrowthRangesKt.getHeightInchesWholeRange(),GrowthRangesKt.getDefaultDecimalRange()),
    HEAD_CIRCUMFERENCE_CM(R.string.headCircumferenceInCm,R.string.growth_length_cm,
            GrowthRangesKt.getHeadCmWholeRange(),GrowthRangesKt.getDefaultDecimalRange()),
    HEAD_CIRCUMFERENCE_IN(R.string.headCircumferenceInInch,R.string.growth_length_in,
            GrowthRangesKt.getHeadInchesWholeRange(),GrowthRangesKt.getDefaultDecimalRange()),
    /**
     * The whole range here is fixed at 0.0 to 23.0, not taken from a ranges helper.
     */
    SOOTHING_MANUAL_DURATION(R.string.duration_in_hours_and_minutes,
            R.string.minute, RangesKt.rangeTo(0.0, 23.0), DimensionLimits.getMinuteRange()),
    EXPRESSING_AMOUNT_PICKER_ML(R.string.amountInML,
            R.string.ml, AppConstants.mlRange(), DimensionLimits.getDigitRange()),
    EXPRESSING_AMOUNT_PICKER_UK_FL_OZ(R.string.amountInOZ,
            R.string.uk_fl_oz, AppConstants.ukFlOzRange(), DimensionLimits.getDigitRange()),
    EXPRESSING_AMOUNT_PICKER_US_FL_OZ(R.string.amountInOZ,
            R.string.us_fl_oz, AppConstants.usFlOzRange(), DimensionLimits.getDigitRange()),
    /**
     * The whole range runs from 0 to the last index of the unit list, so the picked whole value is
     * a list index. A list of 3 units gives 0.0 to 2.0, and an empty list gives 0.0 to -1.0, an
     * empty range.
     */
    LIQUID_UNIT_PICKER(R.string.liquid_units_text,
            R.string.empty_string, RangesKt.rangeTo(0.0, DimensionLimits.getVolumeUnits().size() - 1), DimensionLimits.getMinuteRange()),
    SOLID_UNIT_PICKER(R.string.solid_units_text,
            R.string.empty_string, RangesKt.rangeTo(0.0, DimensionLimits.getSmallWeightUnits().size() - 1), DimensionLimits.getMinuteRange()),
    WEIGHT_UNIT_PICKER(R.string.weight_unit,
            R.string.empty_string, RangesKt.rangeTo(0.0, DimensionLimits.getWeightUnits().size() - 1), DimensionLimits.getMinuteRange()),
    HEIGHT_UNIT_PICKER(R.string.length_unit,
            R.string.empty_string, RangesKt.rangeTo(0.0, DimensionLimits.getLengthUnits().size() - 1), DimensionLimits.getMinuteRange())
    ;

    private final int titleId;
    private final int unitId;
    private final ClosedRange wholeValueRange;
    /**
     * Not final: setDefaultWholeValue can change it after the enum is initialized.
     */
    private int defaultWholeValue;
    private final ClosedRange decimalValueRange;
    private int defaultDecimalValue;
    /**
     * Every constructor path sets this to "%.2f".
     */
    private final String decimalPrecision;


    ValuePickerType(int titleId,int unitId,ClosedRange wholeValueRange, ClosedRange decimalValueRange){
        // The raw ClosedRange start is cast to Number and then truncated toward zero, so a range
        // starting at 0.5 gives a default of 0.
        this(titleId,unitId,wholeValueRange,decimalValueRange,"%.2f",(int) ((Number) wholeValueRange.getStart()).doubleValue(), (int) ((Number) decimalValueRange.getStart()).doubleValue());
    }

    ValuePickerType(int titleId,int unitId,ClosedRange wholeValueRange, ClosedRange decimalValueRange, int defaultDecimalValue){
        // Only the decimal default is taken from the caller; the whole default is still the start
        // of the whole range.
        this(titleId,unitId,wholeValueRange,decimalValueRange,"%.2f",(int) ((Number) wholeValueRange.getStart()).doubleValue(), defaultDecimalValue);
    }

    ValuePickerType(int titleId, int unitId, ClosedRange wholeValueRange, ClosedRange decimalValueRange, String decimalPrecision, int defaultWholeValue, int defaultDecimalValue){
        this.titleId = titleId;
        this.unitId = unitId;
        this.wholeValueRange = wholeValueRange;
        this.decimalValueRange = decimalValueRange;
        this.decimalPrecision = decimalPrecision;
        this.defaultWholeValue = defaultWholeValue;
        this.defaultDecimalValue = defaultDecimalValue;
    }

    public final int getTitleId() {
        return titleId;
    }

    public final int getUnitId() {
        return unitId;
    }

    public final ClosedRange getWholeValueRange() {
        return wholeValueRange;
    }

    public final ClosedRange getDecimalValueRange() {
        return decimalValueRange;
    }

    public final String getDecimalPrecision() {
        return decimalPrecision;
    }

    public final int getDefaultWholeValue() {
        return defaultWholeValue;
    }

    /**
     * The change is stored on the enum constant itself, so it lasts for the whole process and is
     * seen by every screen that uses this type.
     */
    public final void setDefaultWholeValue(int defaultWholeValue) {
        this.defaultWholeValue = defaultWholeValue;
    }

    public final int getDefaultDecimalValue() {
        return defaultDecimalValue;
    }

    public final void setDefaultDecimalValue(int defaultDecimalValue) {
        this.defaultDecimalValue = defaultDecimalValue;
    }
}
