// Stand-in for MPAndroidChart (no registry serves it), written from this app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Maps chart values to pixels: value scaling, then the touch matrix, then the content offset. */
public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mFull = new Matrix();
    private final Matrix mInverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin, boolean inverted) {
        float scaleX = deltaX == 0 ? 0 : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0 ? 0 : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.setTranslate(-xMin, -yMin);
        if (inverted) {
            mMatrixValueToPx.postScale(scaleX, scaleY);
        } else {
            mMatrixValueToPx.postScale(scaleX, -scaleY);
            mMatrixValueToPx.postTranslate(0, mViewPortHandler.contentHeight());
        }
        // The library sets this offset in a separate prepareMatrixOffset call, which also handles
        // the inverted case; here this one call does both.
        mMatrixOffset.setTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
    }

    private Matrix full() {
        mFull.set(mMatrixValueToPx);
        mFull.postConcat(mViewPortHandler.getMatrixTouch());
        mFull.postConcat(mMatrixOffset);
        return mFull;
    }

    public void pointValuesToPixel(float[] pts) {
        full().mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        full().mapRect(r);
    }

    public void pathValueToPixel(Path path) {
        path.transform(full());
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        full().invert(mInverse);
        mInverse.mapPoints(pts);
        return new MPPointD(pts[0], pts[1]);
    }
}
