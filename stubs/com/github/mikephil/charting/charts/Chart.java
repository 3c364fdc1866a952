// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that shows chart data, highlights touched values and tells its listeners. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected boolean mLogEnabled;
    protected Highlight[] mIndicesToHighlight;
    protected DataRenderer mRenderer;
    protected LegendRenderer mLegendRenderer;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartAnimator mAnimator;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected MarkerView mMarker;
    protected IHighlighter mHighlighter;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected ChartTouchListener<?> mChartTouchListener;
    protected boolean mTouchEnabled = true;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mXAxis = new XAxis();
        mLegend = new Legend();
        mDescription = new Description();
        mLegendRenderer = new LegendRenderer(mViewPortHandler, mLegend);
        mInfoPaint.setColor(Color.GRAY);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes ranges, axes and offsets from the data. */
    public abstract void notifyDataSetChanged();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This stub passes every size on, while the library sets the chart dimensions only when
        // both sides are above 0 and below 10000.
        mViewPortHandler.setChartDimens(w, h);
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected void drawNoData(Canvas c) {
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public LegendRenderer getLegendRenderer() {
        return mLegendRenderer;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public IHighlighter getHighlighter() {
        return mHighlighter;
    }

    public void setHighlighter(IHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public ChartTouchListener<?> getOnTouchListener() {
        return mChartTouchListener;
    }

    public void setOnTouchListener(ChartTouchListener<?> listener) {
        mChartTouchListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            return super.onTouchEvent(event);
        }
        return mChartTouchListener.onTouch(this, event);
    }

    public Highlight getHighlightByTouchPoint(float x, float y) {
        return mData == null || mHighlighter == null ? null : mHighlighter.getHighlight(x, y);
    }

    /** Highlights the value (null clears) and, if asked, tells the selection listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[] {h};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /** Highlights the given values (null or empty clears), without telling the selection listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    protected void drawDescription(Canvas c) {
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mInfoPaint.setTextAlign(Paint.Align.RIGHT);
            // This stub draws with the shared gray info paint, measured from the view's
            // bottom-right corner. The library uses the description's own text colour, size and
            // typeface, offsets the text by the content area and honours a custom position.
            c.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset(), getHeight() - mDescription.getYOffset(), mInfoPaint);
        }
    }

    /** Draws the marker at each highlight, where the renderers drew it. */
    protected void drawMarkers(Canvas c) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            // Only the entry and the bounds are checked here. The library also skips entries
            // beyond the animation's X phase.
            if (e != null && mViewPortHandler.isInBoundsX(h.getDrawX()) && mViewPortHandler.isInBoundsY(h.getDrawY())) {
                mMarker.refreshContent(e, h);
                mMarker.draw(c, h.getDrawX(), h.getDrawY());
            }
        }
    }
}
