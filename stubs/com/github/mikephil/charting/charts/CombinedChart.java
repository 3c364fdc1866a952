// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.CombinedHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/** Lines, bars and candles in one chart. */
public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {
    private boolean mCandleGridEnabled;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
        mHighlighter = new CombinedHighlighter(this, this);
    }

    @Override
    public void setData(CombinedData data) {
        mData = data;
        ((CombinedChartRenderer) mRenderer).createRenderers();
        super.setData(data);
    }

    @Override
    public CombinedData getCombinedData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        // Always false in this stub, unlike the library, where setDrawBarShadowEnabled changes it.
        return false;
    }

    @Override
    public boolean isHighlightFullBarEnabled() {
        // Always false in this stub, unlike the library, where setHighlightFullBarEnabled changes
        // it.
        return false;
    }

    /** With the candle grid on, grid lines are drawn over the data, cutting the candles into cells. */
    public void setCandleGridEnabled(boolean enabled) {
        mCandleGridEnabled = enabled;
    }

    @Override
    protected boolean isGridOverData() {
        return mCandleGridEnabled;
    }
}
