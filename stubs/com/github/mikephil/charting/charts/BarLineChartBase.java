// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** A chart with an x axis and two y axes; the content can be dragged when only part of the x range is visible. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mAutoScaleMinMaxEnabled;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private boolean mDoubleTapToZoomEnabled;
    private boolean mCustomViewPortOffsets;
    private float mVisibleXRangeMaximum;
    private float mPendingMoveX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Called from the constructor, before this class' field initializers would run; so they are set here. */
    @Override
    protected void init() {
        super.init();
        mDoubleTapToZoomEnabled = true;
        mVisibleXRangeMaximum = Float.NaN;
        mPendingMoveX = Float.NaN;
        mGridBackgroundPaint = new Paint();
        mBorderPaint = new Paint();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    /** Whether grid lines go over the data instead of under it. */
    protected boolean isGridOverData() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            drawNoData(canvas);
            return;
        }
        drawGridBackground(canvas);
        if (mAutoScaleMinMaxEnabled) {
            autoScale();
        }
        if (mAxisLeft.isEnabled()) {
            mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        }
        if (mAxisRight.isEnabled()) {
            mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        }
        if (mXAxis.isEnabled()) {
            mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        // Limit lines are never drawn here, unlike MPAndroidChart, which renders each axis's limit
        // lines behind or over the data.
        if (!isGridOverData()) {
            renderGridLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (isGridOverData()) {
            renderGridLines(canvas);
        }
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
        mLegendRenderer.renderLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void renderGridLines(Canvas canvas) {
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
    }

    protected void drawGridBackground(Canvas c) {
        if (mDrawGridBackground) {
            c.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            c.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
    }

    /** Recomputes the axis ranges from the current data. */
    protected void autoScale() {
        calcMinMax();
        prepareMatrices();
    }

    /** This stand-in draws values unclipped. */
    public boolean isClipValuesToContentEnabled() {
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null || mRenderer == null) {
            return;
        }
        mRenderer.initBuffers();
        calcMinMax();
        prepareMatrices();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        mLegendRenderer.computeLegend(mData);
        calculateOffsets();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Makes room around the content for axis labels and the legend, unless fixed offsets were set. */
    protected void calculateOffsets() {
        if (!mCustomViewPortOffsets) {
            float left = mExtraLeftOffset;
            float top = mExtraTopOffset;
            float right = mExtraRightOffset;
            float bottom = mExtraBottomOffset + mLegendRenderer.getRequiredHeight(getWidth());
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                left += mAxisRendererLeft.labelSpace() + mAxisLeft.getXOffset() * 2;
            }
            if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                right += mAxisRendererRight.labelSpace() + mAxisRight.getXOffset() * 2;
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float space = mXAxisRenderer.labelSpace() + mXAxis.getYOffset();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                    bottom += space;
                } else {
                    top += space;
                }
            }
            float min = Utils.convertDpToPixel(10f);
            // The smallest margin is fixed at 10 dp here, unlike MPAndroidChart, whose minimum
            // offset defaults to 15 dp and can be changed.
            mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top), Math.max(min, right), Math.max(min, bottom));
        }
        prepareMatrices();
    }

    protected void prepareMatrices() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.isInverted());
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.isInverted());
        if (!Float.isNaN(mVisibleXRangeMaximum) && mVisibleXRangeMaximum > 0) {
            mViewPortHandler.setMinimumScaleX(mXAxis.mAxisRange / mVisibleXRangeMaximum);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!Float.isNaN(mPendingMoveX) && mViewPortHandler.hasChartDimens()) {
            moveViewToX(mPendingMoveX);
            mPendingMoveX = Float.NaN;
        }
    }

    /** Fixed offsets of the content from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortOffsets = true;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareMatrices();
    }

    /** At most this much of the x range is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        prepareMatrices();
    }

    /** Scrolls so that x is at the left edge, over the duration (at once if the chart has no size yet). The y value is not used. */
    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        if (!mViewPortHandler.hasChartDimens()) {
            mPendingMoveX = xValue;
            return;
        }
        float start = getLowestVisibleX();
        ValueAnimator animator = ValueAnimator.ofFloat(start, xValue);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> moveViewToX((float) a.getAnimatedValue()));
        animator.start();
    }

    private void moveViewToX(float xValue) {
        float px = (float) mLeftAxisTransformer.getPixelForValues(xValue, 0f).x;
        Matrix matrix = new Matrix(mViewPortHandler.getMatrixTouch());
        matrix.postTranslate(mViewPortHandler.contentLeft() - px, 0f);
        mViewPortHandler.refresh(matrix, this);
    }

    @Override
    public float getLowestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return Math.max(mXAxis.mAxisMinimum, (float) p.x);
    }

    @Override
    public float getHighestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        return Math.min(mXAxis.mAxisMaximum, (float) p.x);
    }

    @Override
    public float getYChartMin() {
        // Only the left axis is used here, unlike MPAndroidChart, which returns the smaller of the
        // left and right axis minimums.
        return mAxisLeft.mAxisMinimum;
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return (axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight).isInverted();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** This stand-in has no zoom gestures, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This stand-in has no zoom gestures, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /** Kept for the caller; a double tap never zooms in this stand-in. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }
}
