// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.PieRadarHighlighter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.Utils;

/** Slices clockwise from the top, a hole with the centre text, and value texts; a tap selects a slice. */
public class PieChart extends Chart<PieData> {
    private CharSequence mCenterText;
    private float[] mAbsoluteAngles;
    private RectF mCircleBox;
    private Paint mSlicePaint;
    private Paint mHolePaint;
    private TextPaint mCenterTextPaint;
    private Paint mValuePaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Called from the constructor, before this class' field initializers would run; so they are set here. */
    @Override
    protected void init() {
        super.init();
        mCenterText = "";
        mAbsoluteAngles = new float[0];
        mCircleBox = new RectF();
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setColor(Color.BLACK);
        // The library's pie charts use PieRadarChartTouchListener, which also turns the chart when
        // it is dragged.
        mChartTouchListener = new ChartTouchListener<>(this);
        mHighlighter = new PieRadarHighlighter<PieChart>(this) {
            @Override
            protected Highlight getClosestHighlight(int index, float x, float y) {
                PieDataSet set = mChart.getData().getDataSet();
                return new Highlight(index, set.getEntryForIndex(index).getY(), x, y, 0, YAxis.AxisDependency.LEFT);
            }
        };
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Works out where each slice ends, in degrees clockwise from the top. */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getValues()) {
            total += Math.abs(e.getValue());
        }
        mAbsoluteAngles = new float[set.getEntryCount()];
        float angle = 0f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            angle += total == 0 ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mAbsoluteAngles[i] = angle;
        }
        float shift = set.getSelectionShift();
        // The box is sized from the view alone; the library's offset calculation first takes off
        // room for the legend and the extra offsets.
        float diameter = Math.min(getWidth(), getHeight()) - 2 * shift;
        mCircleBox.set((getWidth() - diameter) / 2f, (getHeight() - diameter) / 2f, (getWidth() + diameter) / 2f, (getHeight() + diameter) / 2f);
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public float distanceToCenter(float x, float y) {
        return (float) Math.hypot(x - mCircleBox.centerX(), y - mCircleBox.centerY());
    }

    /** Degrees clockwise from the top. */
    public float getAngleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(x - mCircleBox.centerX(), mCircleBox.centerY() - y));
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    /** The slice at that angle, or -1. */
    public int getIndexForAngle(float angle) {
        // No rotation angle is taken off here, so the slice is found by the angle from the top;
        // the library subtracts the chart's rotation angle first.
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (angle < mAbsoluteAngles[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSet() == null) {
            drawNoData(canvas);
            return;
        }
        PieDataSet set = mData.getDataSet();
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float phase = mAnimator.getPhaseY();
        float spaceAngle = radius > 0 ? (float) Math.toDegrees(set.getSliceSpace() / radius) : 0f;
        float start = 0f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            float sweep = (mAbsoluteAngles[i] - start) * phase;
            if (sweep > spaceAngle) {
                float shift = isHighlighted(i) ? set.getSelectionShift() : 0f;
                RectF box = new RectF(cx - radius - shift, cy - radius - shift, cx + radius + shift, cy + radius + shift);
                Path path = new Path();
                path.moveTo(cx, cy);
                path.arcTo(box, start * phase - 90f + spaceAngle / 2f, sweep - spaceAngle);
                path.close();
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawPath(path, mSlicePaint);
            }
            start = mAbsoluteAngles[i];
        }
        // Only the hole is drawn, at a fixed half of the radius. By default the library also draws
        // a half-transparent circle out to 55% of the radius and lets the hole size be changed.
        canvas.drawCircle(cx, cy, radius * 0.5f, mHolePaint);
        drawValues(canvas, set, cx, cy, radius * 0.75f);
        drawCenterText(canvas, cx, cy, radius * 0.5f);
    }

    private boolean isHighlighted(int index) {
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float r) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mValuePaint.setTextSize(set.getValueTextSize());
        float start = 0f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians((start + mAbsoluteAngles[i]) / 2f * mAnimator.getPhaseY());
            start = mAbsoluteAngles[i];
            if (e.getValue() == 0f) {
                continue;
            }
            String text = set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, mViewPortHandler);
            canvas.drawText(text, cx + (float) (r * Math.sin(mid)), cy - (float) (r * Math.cos(mid)) + mValuePaint.getTextSize() / 3f, mValuePaint);
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float holeRadius) {
        int width = (int) (holeRadius * 1.4f);
        if (mCenterText.length() == 0 || width <= 0) {
            return;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        int save = canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }
}
