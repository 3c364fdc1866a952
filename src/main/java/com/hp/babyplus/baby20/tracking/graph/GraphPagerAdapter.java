/*
 * Pager adapter that builds one graph fragment per page and passes the tracker type, page
 * position, chart type and a tooltip flag in its arguments bundle.
 */
package com.hp.babyplus.baby20.tracking.graph;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GraphPagerAdapter extends FragmentStatePagerAdapter {
    public final String chartType;
    public final ArrayList<Integer> tooltipTypes;
    public final TrackerType trackerType;
    public final int pageCount;

    public GraphPagerAdapter(TrackerType trackerType, FragmentManager fragmentManager, int pageCount, String chartType) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(chartType, "chartType");
        this.trackerType = trackerType;
        this.pageCount = pageCount;
        this.chartType = chartType;
        // Tracker types whose graphs may show a tooltip: nursing feed, expressing, bottle feed,
        // solid feed and nappy.
        this.tooltipTypes = CollectionsKt.arrayListOf(Integer.valueOf(TrackerType.NURSING_FEED.getTrackerType()), Integer.valueOf(TrackerType.EXPRESSING.getTrackerType()), Integer.valueOf(TrackerType.BOTTLE_FEED.getTrackerType()), Integer.valueOf(TrackerType.SOLID_FEED.getTrackerType()), Integer.valueOf(TrackerType.NAPPY.getTrackerType()));
    }

    /**
     * True only for a listed tracker on a chart type other than CANDLE_CHART_WEEK; for example, a
     * nappy tracker on that weekly candle chart gets false.
     */
    public final boolean shouldShowTooltip() {
        return this.tooltipTypes.contains(Integer.valueOf(this.trackerType.getTrackerType())) && !Intrinsics.areEqual(this.chartType, "CANDLE_CHART_WEEK");
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int weekOrDayPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("TRACKER_TYPE", this.trackerType.getTrackerType());
        bundle.putInt("WEEK_OR_DAY_NUMBER", weekOrDayPosition);
        bundle.putString("CHART_TYPE", this.chartType);
        bundle.putBoolean("SHOW_TOOL_TIP", shouldShowTooltip());
        return GraphFragment.Companion.newInstance(bundle);
    }
}
