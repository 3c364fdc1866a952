// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

/** Turns taps into highlights (a second tap on the same value clears it) and reports gestures. */
public class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture {
        NONE,
        DRAG,
        SINGLE_TAP,
        DOUBLE_TAP,
        LONG_PRESS,
        FLING
    }

    protected final T mChart;
    protected final GestureDetector mGestureDetector;
    protected ChartGesture mLastGesture = ChartGesture.NONE;
    private Highlight mLastHighlighted;

    public ChartTouchListener(T chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        // Highlights on every tap, whereas MPAndroidChart's bar-line and pie listeners first check
        // the chart's highlight-per-tap setting.
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (h != null && h.equalTo(mLastHighlighted)) {
            h = null;
        }
        mLastHighlighted = h;
        mChart.highlightValue(h, true);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The double tap is only reported here, whereas MPAndroidChart's bar-line listener also
        // zooms in when the chart enables double-tap zoom.
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartDoubleTapped(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
