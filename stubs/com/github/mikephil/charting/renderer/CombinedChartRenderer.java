// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Hands each step to one renderer per kind of data: bars, then lines, then candles. */
public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected final CombinedChart mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    public void createRenderers() {
        mRenderers.clear();
        CombinedData data = mChart.getData();
        if (data == null) {
            return;
        }
        // The order is fixed here and the chart's draw order setting is ignored, unlike
        // MPAndroidChart, which builds renderers in that order; bubble and scatter data get no
        // renderer in this stub.
        if (data.getBarData() != null) {
            mRenderers.add(new BarChartRenderer(mChart, mAnimator, mViewPortHandler));
        }
        if (data.getLineData() != null) {
            mRenderers.add(new LineChartRenderer(mChart, mAnimator, mViewPortHandler));
        }
        if (data.getCandleData() != null) {
            mRenderers.add(new CandleStickChartRenderer(mChart, mAnimator, mViewPortHandler));
        }
    }

    public List<DataRenderer> getSubRenderers() {
        return mRenderers;
    }

    public void setSubRenderers(List<DataRenderer> renderers) {
        mRenderers = renderers;
    }

    @Override
    public void initBuffers() {
        for (DataRenderer r : mRenderers) {
            r.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer r : mRenderers) {
            r.drawData(c);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer r : mRenderers) {
            r.drawValues(c);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        for (DataRenderer r : mRenderers) {
            r.drawExtras(c);
        }
    }

    /** Gives each renderer the highlights that point into its data. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedData data = mChart.getData();
        if (data == null) {
            return;
        }
        List<ChartData<?>> all = data.getAllData();
        for (DataRenderer r : mRenderers) {
            ChartData<?> own = r instanceof BarChartRenderer ? data.getBarData()
                    : r instanceof LineChartRenderer ? data.getLineData()
                    : r instanceof CandleStickChartRenderer ? data.getCandleData() : null;
            int dataIndex = own == null ? -1 : all.indexOf(own);
            List<Highlight> mine = new ArrayList<>();
            for (Highlight h : indices) {
                // A highlight whose data index is -1 is dropped in this stub, while MPAndroidChart
                // passes it to every renderer.
                if (h.getDataIndex() == dataIndex && dataIndex >= 0) {
                    mine.add(h);
                }
            }
            if (!mine.isEmpty()) {
                r.drawHighlighted(c, mine.toArray(new Highlight[0]));
            }
        }
    }
}
