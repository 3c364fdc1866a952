// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The chart's content area and the touch matrix (drag and visible-range zoom) applied inside it. */
public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private float mMinScaleX = 1f;
    private final float[] mValues = new float[9];

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom);
        // The library's setChartDimens only resizes the content area; this stub also re-applies
        // the scale and drag limits to the touch matrix.
        refresh(mMatrixTouch, null);
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
        // Unlike the library, right and bottom are held at least at left and top, so the content
        // width and height never go negative.
        mContentRect.set(left, top, Math.max(left, mChartWidth - right), Math.max(top, mChartHeight - bottom));
    }

    public boolean hasChartDimens() {
        return mChartWidth > 0 && mChartHeight > 0;
    }

    public void setMinimumScaleX(float scale) {
        mMinScaleX = Math.max(1f, scale);
        refresh(mMatrixTouch, null);
    }

    /** Keeps the scale at or above the minimum and the content inside the view, then takes the matrix over. */
    public void refresh(Matrix matrix, View chart) {
        matrix.getValues(mValues);
        float scaleX = Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]);
        float scaleY = Math.max(1f, mValues[Matrix.MSCALE_Y]);
        float maxTransX = -contentWidth() * (scaleX - 1f);
        float maxTransY = -contentHeight() * (scaleY - 1f);
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MSCALE_Y] = scaleY;
        mValues[Matrix.MTRANS_X] = Math.min(0f, Math.max(maxTransX, mValues[Matrix.MTRANS_X]));
        mValues[Matrix.MTRANS_Y] = Math.min(0f, Math.max(maxTransY, mValues[Matrix.MTRANS_Y]));
        matrix.setValues(mValues);
        mMatrixTouch.set(matrix);
        // The library's refresh takes a separate flag for invalidating; here any non-null chart is
        // invalidated.
        if (chart != null) {
            chart.invalidate();
        }
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1f <= mContentRect.right;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return mContentRect.top <= y + 1f && y - 1f <= mContentRect.bottom;
    }
}
