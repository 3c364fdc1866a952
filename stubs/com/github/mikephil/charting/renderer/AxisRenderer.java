// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out an axis' label values for the visible range and draws its labels, grid lines and line. */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint();
    protected Paint mAxisLinePaint = new Paint();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    protected abstract boolean isHorizontal();

    /** Narrows min and max to what is visible once the chart has a size, then computes the label values. */
    public void computeAxis(float min, float max, boolean inverted) {
        if (mViewPortHandler.contentWidth() > 10f && mTrans != null) {
            MPPointD p1 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
            MPPointD p2 = mTrans.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
            if (isHorizontal()) {
                min = (float) p1.x;
                max = (float) p2.x;
            } else {
                min = (float) (inverted ? p1.y : p2.y);
                max = (float) (inverted ? p2.y : p1.y);
            }
        }
        computeAxisValues(min, max);
    }

    /** Label values: a rounded step (at least the granularity), or with forced labels exactly labelCount evenly spread. */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[0];
            mAxis.mCenteredEntries = new float[0];
            mAxis.mEntryCount = 0;
            return;
        }
        double interval = Utils.roundToNextSignificant(range / labelCount);
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
            interval = mAxis.getGranularity();
        }
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            interval = labelCount > 1 ? range / (labelCount - 1) : range;
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = (float) (min + i * interval);
            }
        } else {
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int count = Math.max(0, (int) Math.round((last - first) / interval) + 1);
            entries = new float[count];
            for (int i = 0; i < count; i++) {
                entries[i] = (float) (first + i * interval) + 0f;
            }
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        mAxis.mCenteredEntries = new float[entries.length];
        for (int i = 0; i < entries.length; i++) {
            mAxis.mCenteredEntries[i] = mAxis.isCenterAxisLabelsEnabled() ? entries[i] + (float) interval / 2f : entries[i];
        }
    }

    /** The room the labels take across the axis: height for a horizontal axis, width for a vertical one. */
    public float labelSpace() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        float space = 0f;
        for (int i = 0; i < mAxis.mEntries.length; i++) {
            String label = mAxis.getFormattedLabel(i);
            space = Math.max(space, isHorizontal() ? Utils.textHeight(mAxisLabelPaint) * label.split("\n").length : mAxisLabelPaint.measureText(label));
        }
        return space;
    }

    protected void prepareLabelPaint() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected boolean drawsGrid() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        return mAxis.isEnabled() && mAxis.isDrawGridLinesEnabled();
    }

    protected boolean drawsAxisLine() {
        mAxisLinePaint.setColor(mAxis.getGridColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getGridLineWidth());
        return mAxis.isEnabled() && mAxis.isDrawAxisLineEnabled();
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    /** This stand-in's axes hold no limit lines, so there is nothing to draw. */
    public void renderLimitLines(Canvas c) {
    }
}
