/*
 * Picks which WHO head-circumference percentile table the chart draws. It chooses by the baby's
 * gender and by the growth screen's unit system, then passes the table to the inherited chart code
 * through setDataPoints.
 */
package com.hp.babyplus.baby20.tracking.growth;

import android.view.View;

import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel;
import com.hp.babyplus.model.TrackerType;

import kotlin.jvm.internal.Intrinsics;

/** WHO head-circumference-for-age chart: the head tab of the growth screen. */
public final class HeadGraphFragment extends WHOGraphFragment {
    public final TrackerType trackerType = TrackerType.GROWTH_HEAD;

    @Override
    public TrackerType getTrackerType() {
        return trackerType;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        super.onViewInflated(inflatedView);
        // The gender must equal "boy" exactly, and areEqual also accepts null. Any other value,
        // including null or a differently cased "Boy", selects the girl tables.
        boolean boy = Intrinsics.areEqual(getPresenter().getBabyProfile().getGender(), "boy");
        // Only the inch head-circumference unit selects the inch tables. Every other unit-system
        // value, including a centimetre or unrelated one, falls through to the centimetre tables.
        if (getGrowthDataModel().getUnitSystem().get() == GrowthDataModel.UnitSystem.HEAD_CIRCUMFERENCE_INCHES)
            setDataPoints(boy ? WHOPercentileData.Companion.getBoyHeadIn() : WHOPercentileData.Companion.getGirlHeadIn());
        else
            setDataPoints(boy ? WHOPercentileData.Companion.getBoyHeadCm() : WHOPercentileData.Companion.getGirlHeadCm());
    }
}
