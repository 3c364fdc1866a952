// Stand-in for StickerView (me.isming; no registry serves it), written from this app's calls.
package me.isming.sticker.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over a photo: dragged with one finger, scaled with two, and removed when dropped on
 * the delete bin. It covers the container it was given; drawing the photo's layout draws it in.
 */
public class StickerView extends View {
    private final View deleteBin;
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap sticker;
    private View container;
    private boolean showDrawController = true;
    private float lastX;
    private float lastY;
    private float lastSpan;
    private boolean dragging;

    public StickerView(Context context, View deleteBin) {
        super(context);
        this.deleteBin = deleteBin;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Takes the sticker off, so the view can take a new one. */
    public void d() {
        sticker = null;
        matrix.reset();
        invalidate();
    }

    /** Whether the frame around the sticker shows; it is hidden before the photo is saved. */
    public void setShowDrawController(boolean show) {
        showDrawController = show;
        invalidate();
    }

    /** Puts the bitmap as the sticker in the middle of the container. */
    public void setWaterMark(Bitmap bitmap, View container) {
        sticker = bitmap;
        this.container = container;
        matrix.setTranslate((container.getWidth() - bitmap.getWidth()) / 2f, (container.getHeight() - bitmap.getHeight()) / 2f);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (container != null && container.getWidth() > 0) {
            setMeasuredDimension(container.getWidth(), container.getHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private RectF stickerBounds() {
        RectF bounds = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker == null) {
            return;
        }
        canvas.drawBitmap(sticker, matrix, null);
        if (showDrawController) {
            canvas.drawRect(stickerBounds(), framePaint);
        }
    }

    private boolean overDeleteBin(MotionEvent event) {
        if (deleteBin == null || deleteBin.getVisibility() != VISIBLE) {
            return false;
        }
        Rect bin = new Rect();
        deleteBin.getGlobalVisibleRect(bin);
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        return bin.contains(origin[0] + (int) event.getX(), origin[1] + (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sticker == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = stickerBounds().contains(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return dragging;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float span = span(event);
                    RectF bounds = stickerBounds();
                    matrix.postScale(span / lastSpan, span / lastSpan, bounds.centerX(), bounds.centerY());
                    lastSpan = span;
                } else if (dragging) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    if (deleteBin != null) {
                        deleteBin.setPressed(overDeleteBin(event));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpan = 0;
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && overDeleteBin(event)) {
                    d();
                }
                if (deleteBin != null) {
                    deleteBin.setPressed(false);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
