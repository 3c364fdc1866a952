// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line, bar and candle data drawn in one chart; its data sets are theirs, in that order. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private CandleData candleData;

    public CombinedData() {
        super(new ArrayList<IDataSet<? extends Entry>>());
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        candleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        if (lineData != null) {
            all.add(lineData);
        }
        if (barData != null) {
            all.add(barData);
        }
        if (candleData != null) {
            all.add(candleData);
        }
        return all;
    }

    @Override
    public void notifyDataChanged() {
        mDataSets.clear();
        for (ChartData<?> data : getAllData()) {
            mDataSets.addAll(data.getDataSets());
        }
        super.notifyDataChanged();
    }

    /**
     * MPAndroidChart returns only an entry at the highlight's x whose y equals the highlight's y
     * (any y when it is NaN), else null; this stub takes the nearest entry by x.
     */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        List<ChartData<?>> all = getAllData();
        if (h.getDataIndex() < 0 || h.getDataIndex() >= all.size()) {
            return null;
        }
        return all.get(h.getDataIndex()).getEntryForHighlight(h);
    }
}
