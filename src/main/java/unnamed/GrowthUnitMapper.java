/*
 * Maps a tracker type and a stored weight or length unit to a GrowthDataModel unit system, and to
 * the decimal input range for that unit. Both lookups lower-case the stored unit string, compare
 * it with each candidate's getUnitSystem() value, and choose the branch by switching on the
 * tracker type. getUnitSystemFor reads units from the presenter's settings and falls back to a
 * metric system when nothing matches. getDecimalRangeForProfile reads a supplied profile and the
 * mapper's own tracker type, and returns an empty range when nothing matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import android.content.Context;

import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerPresenter;
import com.hp.babyplus.model.TrackerType;

public final class GrowthUnitMapper {
    /** The range of an unknown unit: it holds no value. */
    private static final ClosedFloatingPointRange<Double> EMPTY_RANGE = RangesKt.rangeTo(1.0, 0.0);

    public final Context context;
    public final TrackerType trackerType;
    public final ManualTrackerPresenter presenter;


    public GrowthUnitMapper(Context context, TrackerType trackerType, ManualTrackerPresenter presenter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.context = context;
        this.trackerType = trackerType;
        this.presenter = presenter;
        // GrowthDataModel is initialized with the context on every construction, before either
        // lookup can be called on this instance.
        GrowthDataModel.initialize(context);
    }

    /**
     * Switches on the trackerType argument, not the field, and reads units from the presenter's
     * getDisposables() settings. A null or unmatched unit never fails, because every case ends in
     * a metric fallback. For example, a null weight unit under GROWTH_WEIGHT matches neither
     * kilograms, pounds nor stones, so it yields WEIGHT_KG.
     */
    public final GrowthDataModel.UnitSystem getUnitSystemFor(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        BabySettings disposables = this.presenter.getDisposables();
        switch (trackerType) {
            case GROWTH_WEIGHT:
                String weightUnit = disposables.getWeightUnit();
                // Lower-casing happens before the comparison, and a null unit stays null, which
                // Intrinsics.areEqual compares without throwing.
                String unitSystem = weightUnit != null ? weightUnit.toLowerCase() : null;
                // Kilograms fall through to WEIGHT_KG below. Stones share WEIGHT_POUNDS with
                // pounds, and any unknown unit still ends at WEIGHT_KG.
                if (!Intrinsics.areEqual(unitSystem, GrowthDataModel.UnitSystem.WEIGHT_KG.getUnitSystem())) {
                    // Stones are shown with the pound unit system for baby weight
                    return (Intrinsics.areEqual(unitSystem, GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem()) || Intrinsics.areEqual(unitSystem, GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem())) ? GrowthDataModel.UnitSystem.WEIGHT_POUNDS : GrowthDataModel.UnitSystem.WEIGHT_KG;
                }
                return GrowthDataModel.UnitSystem.WEIGHT_KG;
            case MY_WEIGHT:
                String myWeightUnit = disposables.getWeightUnit();
                String myWeightUnitSystem = myWeightUnit != null ? myWeightUnit.toLowerCase() : null;
                // Unlike baby weight, stones keep their own MY_WEIGHT_ST system here, and a null
                // or unmatched unit gives MY_WEIGHT_KG.
                return Intrinsics.areEqual(myWeightUnitSystem, GrowthDataModel.UnitSystem.WEIGHT_KG.getUnitSystem()) ? GrowthDataModel.UnitSystem.MY_WEIGHT_KG : Intrinsics.areEqual(myWeightUnitSystem, GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem()) ? GrowthDataModel.UnitSystem.MY_WEIGHT_POUNDS : Intrinsics.areEqual(myWeightUnitSystem, GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem()) ? GrowthDataModel.UnitSystem.MY_WEIGHT_ST : GrowthDataModel.UnitSystem.MY_WEIGHT_KG;
            case GROWTH_HEIGHT:
                String heightUnit = disposables.getLengthUnit();
                String heightUnitSystem = heightUnit != null ? heightUnit.toLowerCase() : null;
                // Inches give HEIGHT_INCHES. Centimetres, null and any other value give HEIGHT_CM.
                return !Intrinsics.areEqual(heightUnitSystem, GrowthDataModel.UnitSystem.HEIGHT_CM.getUnitSystem()) ? Intrinsics.areEqual(heightUnitSystem, GrowthDataModel.UnitSystem.HEIGHT_INCHES.getUnitSystem()) ? GrowthDataModel.UnitSystem.HEIGHT_INCHES : GrowthDataModel.UnitSystem.HEIGHT_CM : GrowthDataModel.UnitSystem.HEIGHT_CM;
            // Head circumference reads the same length unit as height but returns the
            // HEAD_CIRCUMFERENCE systems, again defaulting to centimetres.
            case GROWTH_HEAD:
                String headUnit = disposables.getLengthUnit();
                String headUnitSystem = headUnit != null ? headUnit.toLowerCase() : null;
                if (Intrinsics.areEqual(headUnitSystem, GrowthDataModel.UnitSystem.HEIGHT_CM.getUnitSystem())) {
                    return GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_CM;
                }
                if (Intrinsics.areEqual(headUnitSystem, GrowthDataModel.UnitSystem.HEIGHT_INCHES.getUnitSystem())) {
                    return GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_INCHES;
                }
                return GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_CM;
            default:
                return GrowthDataModel.UnitSystem.WEIGHT_KG;
        }
    }

    /**
     * Units come from the given profile, while the branch comes from the trackerType fixed at
     * construction. Each branch returns the matched system's
     * getDecimalNumberRangeWhenWholeIsMax(). Where getUnitSystemFor falls back to metric, this
     * method returns EMPTY_RANGE for a null or unknown unit.
     */
    public final ClosedFloatingPointRange<Double> getDecimalRangeForProfile(BabySettings userProfile) {
        ClosedFloatingPointRange<Double> range;
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        switch (this.trackerType) {
            case GROWTH_WEIGHT:
                String weightUnit = userProfile.getWeightUnit();
                String weightLowercase = weightUnit != null ? weightUnit.toLowerCase() : null;
                if (Intrinsics.areEqual(weightLowercase, GrowthDataModel.UnitSystem.WEIGHT_KG.getUnitSystem())) {
                    range = GrowthDataModel.UnitSystem.WEIGHT_KG.getDecimalNumberRangeWhenWholeIsMax();
                } else {
                    if (Intrinsics.areEqual(weightLowercase, GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem()) || Intrinsics.areEqual(weightLowercase, GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem())) {
                        range = GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getDecimalNumberRangeWhenWholeIsMax();
                    } else {
                        range = EMPTY_RANGE;
                    }
                }
                return range;
            case MY_WEIGHT:
                String myWeightUnit = userProfile.getWeightUnit();
                String myWeightLowercase = myWeightUnit != null ? myWeightUnit.toLowerCase() : null;
                if (Intrinsics.areEqual(myWeightLowercase, GrowthDataModel.UnitSystem.WEIGHT_KG.getUnitSystem())) {
                    range = GrowthDataModel.UnitSystem.WEIGHT_KG.getDecimalNumberRangeWhenWholeIsMax();
                } else {
                    if (Intrinsics.areEqual(myWeightLowercase, GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getUnitSystem())) {
                        range = GrowthDataModel.UnitSystem.WEIGHT_POUNDS.getDecimalNumberRangeWhenWholeIsMax();
                    } else {
                        // For the user's own weight, stones use the WEIGHT_ST range rather than
                        // the pounds range used for baby weight.
                        if (Intrinsics.areEqual(myWeightLowercase, GrowthDataModel.UnitSystem.WEIGHT_ST.getUnitSystem())) {
                            range = GrowthDataModel.UnitSystem.WEIGHT_ST.getDecimalNumberRangeWhenWholeIsMax();
                        } else {
                            range = EMPTY_RANGE;
                        }
                    }
                }
                return range;
            case GROWTH_HEIGHT:
                String heightUnit = userProfile.getLengthUnit();
                String heightLowercase = heightUnit != null ? heightUnit.toLowerCase() : null;
                if (Intrinsics.areEqual(heightLowercase, GrowthDataModel.UnitSystem.HEIGHT_CM.getUnitSystem())) {
                    range = GrowthDataModel.UnitSystem.HEIGHT_CM.getDecimalNumberRangeWhenWholeIsMax();
                } else {
                    range = Intrinsics.areEqual(heightLowercase, GrowthDataModel.UnitSystem.HEIGHT_INCHES.getUnitSystem()) ? GrowthDataModel.UnitSystem.HEIGHT_INCHES.getDecimalNumberRangeWhenWholeIsMax() : EMPTY_RANGE;
                }
                return range;
            case GROWTH_HEAD:
                String headUnit = userProfile.getLengthUnit();
                String headLowercase = headUnit != null ? headUnit.toLowerCase() : null;
                // Centimetres and inches pick the head circumference ranges, and anything else,
                // including null, gives EMPTY_RANGE.
                return Intrinsics.areEqual(headLowercase, GrowthDataModel.UnitSystem.HEIGHT_CM.getUnitSystem()) ? GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_CM.getDecimalNumberRangeWhenWholeIsMax() : Intrinsics.areEqual(headLowercase, GrowthDataModel.UnitSystem.HEIGHT_INCHES.getUnitSystem()) ? GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_INCHES.getDecimalNumberRangeWhenWholeIsMax() : EMPTY_RANGE;
            default:
                // Tracker types outside the four growth cases have no valid decimal range.
                ClosedFloatingPointRange<Double> defaultRange = EMPTY_RANGE;
                return defaultRange;
        }
    }


}
