// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Candles: a shadow line from low to high and a body from open to close. Candle value texts are not drawn. */
public class CandleStickChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        CandleData data = mChart.getCandleData();
        if (data == null) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        float[] shadow = new float[4];
        RectF body = new RectF();
        for (ICandleDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mXBounds.set(mChart, set);
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                CandleEntry e = set.getEntryForIndex(j);
                shadow[0] = shadow[2] = e.getX();
                shadow[1] = e.getHigh() * phaseY;
                shadow[3] = e.getLow() * phaseY;
                trans.pointValuesToPixel(shadow);
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(set.getShadowWidth());
                // The shadow always takes the set's shadow colour, and is one line from low to
                // high even behind the body; MPAndroidChart can use the candle's own colour
                // instead (shadow colour same as candle) and splits the shadow around the body.
                mRenderPaint.setColor(set.getShadowColor());
                c.drawLine(shadow[0], shadow[1], shadow[2], shadow[3], mRenderPaint);
                body.set(e.getX() - 0.5f + set.getBarSpace(), Math.max(e.getOpen(), e.getClose()) * phaseY,
                        e.getX() + 0.5f - set.getBarSpace(), Math.min(e.getOpen(), e.getClose()) * phaseY);
                trans.rectValueToPixel(body);
                // Increasing, decreasing and neutral colours are used exactly as set, while
                // MPAndroidChart falls back to the set's entry colour when one is left as
                // COLOR_NONE.
                if (e.getOpen() > e.getClose()) {
                    mRenderPaint.setColor(set.getDecreasingColor());
                    mRenderPaint.setStyle(set.getDecreasingPaintStyle());
                } else if (e.getOpen() < e.getClose()) {
                    mRenderPaint.setColor(set.getIncreasingColor());
                    mRenderPaint.setStyle(set.getIncreasingPaintStyle());
                } else {
                    mRenderPaint.setColor(set.getNeutralColor());
                    mRenderPaint.setStyle(Paint.Style.STROKE);
                }
                c.drawRect(body, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawValues(Canvas c) {
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CandleData data = mChart.getCandleData();
        for (Highlight h : indices) {
            ICandleDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            CandleEntry e = set.getEntryForXValue(h.getX(), h.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            h.setDraw(pt[0], pt[1]);
            drawHighlightLines(c, pt[0], pt[1], set);
        }
    }
}
