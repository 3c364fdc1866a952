// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.List;

/** Picks the entry nearest to the touch in x over all the combined data; for a stacked bar, the touched segment. */
public class CombinedHighlighter implements IHighlighter {
    protected final CombinedDataProvider mChart;
    protected final BarDataProvider mBarChart;

    public CombinedHighlighter(CombinedDataProvider chart, BarDataProvider barChart) {
        mChart = chart;
        mBarChart = barChart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        CombinedData data = mChart.getCombinedData();
        if (data == null) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<ChartData<?>> all = data.getAllData();
        for (int d = 0; d < all.size(); d++) {
            ChartData<?> chartData = all.get(d);
            for (int i = 0; i < chartData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = chartData.getDataSetByIndex(i);
                if (!set.isVisible() || !set.isHighlightEnabled()) {
                    continue;
                }
                Transformer trans = mChart.getTransformer(set.getAxisDependency());
                MPPointD value = trans.getValuesByTouchPoint(x, y);
                Entry e = set.getEntryForXValue((float) value.x, (float) value.y);
                if (e == null) {
                    continue;
                }
                MPPointD px = trans.getPixelForValues(e.getX(), e.getY());
                // Only the horizontal pixel distance counts and no distance is too far, whereas
                // MPAndroidChart also weighs the y distance and drops values beyond the chart's
                // maximum highlight distance.
                float distance = Math.abs((float) px.x - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    int stack = chartData == mBarChart.getBarData() && e instanceof BarEntry && ((BarEntry) e).isStacked()
                            ? stackIndex(((BarEntry) e).getRanges(), (float) value.y) : -1;
                    best = new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, i, stack, set.getAxisDependency());
                    best.setDataIndex(d);
                }
            }
        }
        return best;
    }

    private static int stackIndex(Range[] ranges, float value) {
        int index = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < ranges.length; i++) {
            float low = Math.min(ranges[i].from, ranges[i].to);
            float high = Math.max(ranges[i].from, ranges[i].to);
            float distance = value < low ? low - value : value > high ? value - high : 0f;
            if (distance < bestDistance) {
                bestDistance = distance;
                index = i;
            }
        }
        return index;
    }
}
