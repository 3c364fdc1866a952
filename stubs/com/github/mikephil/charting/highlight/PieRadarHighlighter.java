// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.PieChart;

/** Finds the slice under a touch; subclasses build its highlight. */
public abstract class PieRadarHighlighter<T extends PieChart> implements IHighlighter {
    protected T mChart;

    public PieRadarHighlighter(T chart) {
        mChart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.distanceToCenter(x, y) > mChart.getRadius()) {
            return null;
        }
        int index = mChart.getIndexForAngle(mChart.getAngleForPoint(x, y));
        return index < 0 ? null : getClosestHighlight(index, x, y);
    }

    protected abstract Highlight getClosestHighlight(int index, float x, float y);
}
