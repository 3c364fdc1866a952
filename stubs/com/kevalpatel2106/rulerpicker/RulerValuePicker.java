// Stand-in for RulerPicker's RulerValuePicker (the app uses a fork no registry serves), written from this app's calls.
package com.kevalpatel2106.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.RulerValueListener;

/**
 * A horizontal ruler scrolled under a centre line. The scroll view's child is a row of a spacer,
 * the ruler and a spacer, so that every value can reach the centre.
 */
public class RulerValuePicker extends FrameLayout {
    private final HorizontalScrollView scrollView;
    private final View leftSpacer;
    private final View rightSpacer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private int minValue;
    private int maxValue = 100;
    private int currentValue;
    private boolean labelEveryTick;
    private RulerValueListener listener;
    private int lastScrollX = -1;

    public RulerValuePicker(Context context) {
        this(context, null);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library reads its styling, such as colours, text size and tick spacing, from attrs;
        // this stub reads none of it and uses fixed values.
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 12f * density;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(density);
        paint.setTextSize(12f * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        leftSpacer = new View(context);
        rightSpacer = new View(context);
        row.addView(leftSpacer, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        row.addView(new Ruler(context), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        row.addView(rightSpacer, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        scrollView.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled(x));
        scrollView.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(this::settle, 100);
            }
            return false;
        });
    }

    public HorizontalScrollView getHorizontalScrollView() {
        return scrollView;
    }

    public void setMinMaxValue(int min, int max) {
        minValue = min;
        maxValue = Math.max(min, max);
        currentValue = Math.max(minValue, Math.min(maxValue, currentValue));
        ((View) scrollView.getChildAt(0)).requestLayout();
        scrollToValue();
    }

    public int getMinValue() {
        return minValue;
    }

    /** The maximum as last set. */
    public int getOriginalMaxValue() {
        return maxValue;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setListener(RulerValueListener listener) {
        this.listener = listener;
    }

    /** Selects the value (kept within min and max) and scrolls to it, without telling the listener. */
    public void i(int value) {
        currentValue = Math.max(minValue, Math.min(maxValue, value));
        scrollToValue();
    }

    /** With true every tick carries its number; otherwise only every fifth does. */
    public void j(boolean labelEveryTick) {
        this.labelEveryTick = labelEveryTick;
        invalidate();
        scrollView.getChildAt(0).invalidate();
    }

    private void scrollToValue() {
        int x = Math.round((currentValue - minValue) * tickSpacing);
        scrollView.scrollTo(x, 0);
        scrollView.post(() -> scrollView.scrollTo(Math.round((currentValue - minValue) * tickSpacing), 0));
    }

    private void onScrolled(int x) {
        int value = Math.max(minValue, Math.min(maxValue, minValue + Math.round(x / tickSpacing)));
        if (value != currentValue) {
            currentValue = value;
            if (listener != null) {
                listener.onValueChanged(value);
            }
        }
    }

    /** Once the scroll has stopped, snaps to the tick and reports the value. */
    private void settle() {
        int x = scrollView.getScrollX();
        if (x != lastScrollX) {
            lastScrollX = x;
            postDelayed(this::settle, 100);
            return;
        }
        lastScrollX = -1;
        scrollToValue();
        if (listener != null) {
            listener.onValueSelected(currentValue);
        }
    }

    /** The spacers are sized before the row is measured, so a scroll made once the ruler is laid out reaches its value. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        leftSpacer.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) / 2;
        rightSpacer.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) / 2;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(() -> {
            ((View) scrollView.getChildAt(0)).requestLayout();
            scrollToValue();
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float center = getWidth() / 2f;
        canvas.drawLine(center, 0, center, getHeight() * 0.6f, paint);
    }

    private final class Ruler extends View {
        Ruler(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(Math.round((maxValue - minValue) * tickSpacing) + 1, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float h = getHeight();
            for (int v = minValue; v <= maxValue; v++) {
                float x = (v - minValue) * tickSpacing;
                boolean major = v % 5 == 0;
                canvas.drawLine(x, 0, x, h * (major ? 0.45f : 0.25f), paint);
                if (major || labelEveryTick) {
                    canvas.drawText(String.valueOf(v), x, h * 0.8f, paint);
                }
            }
        }
    }
}
