// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.Utils;

/** Adds dragging the content (within the visible range) to the tap handling. */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private final Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private final PointF mStart = new PointF();
    private final float mDragTriggerDist;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        mMatrix = touchMatrix;
        mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        float dx = event.getX() - mStart.x;
        float dy = event.getY() - mStart.y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastGesture = ChartGesture.NONE;
                mSavedMatrix.set(mMatrix);
                mStart.set(event.getX(), event.getY());
                if (l != null) {
                    l.onChartGestureStart(event, mLastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts whatever the chart's drag setting is, unlike MPAndroidChart, which
                // checks isDragEnabled and also handles pinch zoom; this stub has no zoom.
                if (mLastGesture != ChartGesture.DRAG && Math.hypot(dx, dy) > mDragTriggerDist) {
                    mLastGesture = ChartGesture.DRAG;
                }
                if (mLastGesture == ChartGesture.DRAG) {
                    mMatrix.set(mSavedMatrix);
                    mMatrix.postTranslate(dx, dy);
                    mChart.getViewPortHandler().refresh(mMatrix, mChart);
                    if (l != null) {
                        l.onChartTranslate(event, dx, dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (l != null) {
                    l.onChartGestureEnd(event, mLastGesture);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
