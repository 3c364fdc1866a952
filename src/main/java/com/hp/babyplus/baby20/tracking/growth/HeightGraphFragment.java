/*
 * Picks which WHO length-for-age percentile table the chart draws. It chooses by the baby's gender
 * and by the growth screen's unit system, then hands the table to the inherited chart code through
 * setDataPoints.
 */
package com.hp.babyplus.baby20.tracking.growth;

import android.view.View;

import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.model.TrackerType;

import kotlin.jvm.internal.Intrinsics;

/** WHO length-for-age chart: the length tab of the growth screen. */
public final class HeightGraphFragment extends WHOGraphFragment {
    public final TrackerType trackerType = TrackerType.GROWTH_HEIGHT;

    @Override
    public TrackerType getTrackerType() {
        return trackerType;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        super.onViewInflated(inflatedView);
        // The gender must equal "boy" exactly, with a null-tolerant comparison. Any other value,
        // including null or other casing, selects the girl tables.
        boolean boy = Intrinsics.areEqual(getPresenter().getBabyProfile().getGender(), "boy");
        // Only the inch height unit selects the inch tables. Any other unit-system value selects
        // the centimetre tables.
        if (getGrowthDataModel().getUnitSystem().get() == GrowthDataModel.UnitSystem.HEIGHT_INCHES)
            setDataPoints(boy ? WHOPercentileData.Companion.getBoyHeightIn() : WHOPercentileData.Companion.getGirlHeightIn());
        else
            setDataPoints(boy ? WHOPercentileData.Companion.getBoyHeightCm() : WHOPercentileData.Companion.getGirlHeightCm());
    }
}
