/*
 * Shows the weight growth chart by loading WHO weight percentile data into the inherited graph
 * after the view is inflated. It picks kilogram or pound tables from the unit system, and boy or
 * girl tables from the baby's gender. It reports itself as the weight tracker.
 */
package com.hp.babyplus.baby20.tracking.growth;

import android.view.View;

import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.model.TrackerType;

import kotlin.jvm.internal.Intrinsics;

public final class WeightChartFragment extends WHOGraphFragment {
    public WeightChartFragment() {
        super();
    }

    @Override
    public TrackerType getTrackerType() {
        return trackerType;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        // The parent's inflation runs first, so when a case below matches, its setDataPoints call
        // replaces any data points the parent set.
        super.onViewInflated(inflatedView);

        // Pick the WHO weight percentiles for the selected unit system and the baby's gender
        GrowthDataModel.UnitSystem unitSystem = getGrowthDataModel().getUnitSystem().get();
        // A null unit system, or any value other than the three cases below, leaves the data
        // points untouched.
        if (unitSystem != null) {
            switch (unitSystem) {
                case WEIGHT_KG:
                    // areEqual accepts a null gender, and any value other than exactly "boy", null
                    // included, selects the girl table.
                    if (Intrinsics.areEqual(getPresenter().getBabyProfile().getGender(), "boy"))
                        setDataPoints(WHOPercentileData.Companion.getBoyWeightKg());
                    else
                        setDataPoints(WHOPercentileData.Companion.getGirlWeightKg());
                    break;
                // Stones share the pound tables with pounds; no stone-specific table is used.
                case WEIGHT_ST:
                case WEIGHT_POUNDS:
                    if (Intrinsics.areEqual(getPresenter().getBabyProfile().getGender(), "boy"))
                        setDataPoints(WHOPercentileData.Companion.getBoyWeightLb());
                    else
                        setDataPoints(WHOPercentileData.Companion.getGirlWeightLb());
                    break;
            }
        }
    }

    public final TrackerType trackerType = TrackerType.GROWTH_WEIGHT;
}
