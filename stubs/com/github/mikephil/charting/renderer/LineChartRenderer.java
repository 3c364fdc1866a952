// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Lines (straight or smooth), their fill down to the axis minimum, circles at the points and value texts. */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The curve of the set being drawn, in chart values, as its fill starts from it. */
    protected Path cubicFillPath = new Path();
    private Canvas mCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner.setStyle(Paint.Style.FILL);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        mCanvas = c;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                mRenderPaint.setStrokeWidth(set.getLineWidth());
                mRenderPaint.setColor(set.getColor());
                mXBounds.set(mChart, set);
                drawCubicBezier(set);
            }
        }
    }

    /** Builds the set's curve (smooth unless the mode is LINEAR), fills under it if asked, then strokes it. */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Path cubicPath = new Path();
        Entry prev = dataSet.getEntryForIndex(mXBounds.min);
        cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int i = mXBounds.min + 1; i <= mXBounds.min + mXBounds.range; i++) {
            Entry cur = dataSet.getEntryForIndex(i);
            // Any mode other than LINEAR, including STEPPED and CUBIC_BEZIER, gets the
            // horizontal-bezier shape with both control points at the middle x, so the cubic
            // intensity is ignored and no steps are drawn, unlike MPAndroidChart.
            if (dataSet.getMode() == LineDataSet.Mode.LINEAR) {
                cubicPath.lineTo(cur.getX(), cur.getY() * phaseY);
            } else {
                float midX = (prev.getX() + cur.getX()) / 2f;
                cubicPath.cubicTo(midX, prev.getY() * phaseY, midX, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            }
            prev = cur;
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        trans.pathValueToPixel(cubicPath);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mCanvas.drawPath(cubicPath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        // The fill always reaches down to the chart's y minimum; MPAndroidChart asks the set's
        // fill formatter for the fill line position.
        float fillMin = mChart.getYChartMin();
        spline.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillMin);
        spline.lineTo(dataSet.getEntryForIndex(bounds.min).getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, spline, drawable);
        } else {
            drawFilledPath(c, spline, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        Rect bounds = new Rect();
        mViewPortHandler.getContentRect().roundOut(bounds);
        drawable.setBounds(bounds);
        drawable.draw(c);
        c.restoreToCount(save);
    }

    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((fillAlpha << 24) | (fillColor & 0xffffff));
        c.drawPath(filledPath, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            // Neither the set's visibility nor the chart's max visible value count is checked
            // here, unlike MPAndroidChart, which skips values for hidden sets or when too many
            // entries are on screen.
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            mXBounds.set(mChart, set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = new float[2];
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                if (mViewPortHandler.isInBoundsX(pt[0]) && mViewPortHandler.isInBoundsY(pt[1])) {
                    // The text sits the circle radius plus 4 px above the point in the line's
                    // colour; MPAndroidChart offsets by 1.75 radii (half that without circles) and
                    // uses the set's value text colour.
                    drawValue(c, set.getValueFormatter(), e.getY(), e, i, pt[0], pt[1] - set.getCircleRadius() - 4f, set.getColor());
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        float[] pt = new float[2];
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mXBounds.set(mChart, set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mCirclePaintInner.setColor(set.getCircleHoleColor());
            for (int j = mXBounds.min; j <= mXBounds.min + mXBounds.range; j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle(pt[0], pt[1], set.getCircleRadius(), mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    c.drawCircle(pt[0], pt[1], set.getCircleHoleRadius(), mCirclePaintInner);
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(h.getX(), h.getY());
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
