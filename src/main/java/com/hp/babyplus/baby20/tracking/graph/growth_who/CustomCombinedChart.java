/*
 * Extends the charting library's CombinedChart with two switches. With customDrawEnabled false,
 * the library's own onDraw runs, and an ArrayIndexOutOfBoundsException from it is sent to
 * Crashlytics instead of propagating. With customDrawEnabled true, onDraw runs its own pass in the
 * library's usual order, except that grid lines come late. disallowInterceptTouch makes touches
 * ask the parent not to intercept while the chart holds data. onTouchEvent reports that it
 * consumed the event only when data is set.
 */
package com.hp.babyplus.baby20.tracking.graph.growth_who;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BabyPlusLogger;

public final class CustomCombinedChart extends CombinedChart {

    /**
     * This and drawTimeTotal grow only while logging is enabled, and together they give the
     * average draw time.
     */
    public long drawCycles;

    public long drawTimeTotal;

    /**
     * Chooses between the library drawing path and the custom one in onDraw. It is false until
     * setCustomDrawEnabled is called.
     */
    public boolean customDrawEnabled;

    /**
     * When true, onTouchEvent asks the parent view not to intercept touches while data is present.
     */
    public boolean disallowInterceptTouch;

    public CustomCombinedChart(@Nullable Context context) {
        super(context);
    }

    public CustomCombinedChart(@Nullable android.content.Context context, @NotNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter((Object) attributeSet, "attributeSet");
    }

    public CustomCombinedChart(@Nullable android.content.Context context, @NotNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter((Object) attributeSet, "attributeSet");
    }


    public final void setCustomDrawEnabled(boolean enabled) {
        customDrawEnabled = enabled;
    }

    public final void setDisallowInterceptTouch(boolean disallowInterceptTouch) {
        this.disallowInterceptTouch = disallowInterceptTouch;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter((Object) canvas, "canvas");
        if (!customDrawEnabled) {
            try {
                super.onDraw(canvas);
            } catch (ArrayIndexOutOfBoundsException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return;
        }

        // Custom drawing pass: grid lines are rendered after the values.
        if (mData == null)
            return;
        long starttime = 0;
        if (mLogEnabled) {
            starttime = System.currentTimeMillis();
        }

        drawGridBackground(canvas);

        // Autoscaling runs before computeAxis, so the axis ranges computed below use the updated
        // minimum and maximum.
        if (mAutoScaleMinMaxEnabled) {
            autoScale();
        }

        if (mAxisLeft.isEnabled())
            mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum,
                    mAxisLeft.isInverted());

        if (mAxisRight.isEnabled())
            mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum,
                    mAxisRight.isInverted());

        if (mXAxis.isEnabled())
            mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum,
                    false);

        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);

        if (mXAxis.isEnabled() && mXAxis.isDrawLimitLinesBehindDataEnabled())
            mXAxisRenderer.renderLimitLines(canvas);

        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererLeft.renderLimitLines(canvas);

        if (mAxisRight.isEnabled() && mAxisRight.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererRight.renderLimitLines(canvas);

        // Data and highlights are clipped to the content rectangle. restoreToCount then removes
        // that clip, so extras, axes and labels drawn later are not cut off.
        int clipRestoreCount = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());

        mRenderer.drawData(canvas);

        if (valuesToHighlight())
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);

        canvas.restoreToCount(clipRestoreCount);

        mRenderer.drawExtras(canvas);

        // Limit lines that are not set to go behind the data are drawn here, on top of it.
        if (mXAxis.isEnabled() && !mXAxis.isDrawLimitLinesBehindDataEnabled())
            mXAxisRenderer.renderLimitLines(canvas);

        if (mAxisLeft.isEnabled() && !mAxisLeft.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererLeft.renderLimitLines(canvas);

        if (mAxisRight.isEnabled() && !mAxisRight.isDrawLimitLinesBehindDataEnabled())
            mAxisRendererRight.renderLimitLines(canvas);

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);

        // Values are clipped to the content area only when that option is on. Otherwise they may
        // spill over the axes.
        if (isClipValuesToContentEnabled()) {
            int valuesRestoreCount = canvas.save();
            canvas.clipRect(mViewPortHandler.getContentRect());
            mRenderer.drawValues(canvas);
            canvas.restoreToCount(valuesRestoreCount);
        } else {
            mRenderer.drawValues(canvas);
        }

        // Drawn here, the grid lines paint over the data, values and limit lines.
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        // The legend, description and markers come last, so nothing covers them.
        mLegendRenderer.renderLegend(canvas);

        drawDescription(canvas);

        drawMarkers(canvas);

        if (mLogEnabled) {

            // The average uses integer division. For example, draws of 10 ms and 11 ms give a
            // total of 21 over 2 cycles, so the average is 10.
            long drawtime = (System.currentTimeMillis() - starttime);
            drawTimeTotal += drawtime;
            drawCycles += 1;
            long average = drawTimeTotal / drawCycles;

            BabyPlusLogger.i("MPAndroidChart", "Drawtime: " + drawtime + " ms, average: " + average + " ms, cycles: " + drawCycles);
        }
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter((Object) event, "event");

        if (disallowInterceptTouch) {
            // The parent is blocked from intercepting only while data exists. With no data it may
            // take the gesture.
            getParent().requestDisallowInterceptTouchEvent(getData() != null);
        }

        super.onTouchEvent(event);
        // The super result is ignored. Returning false when there is no data leaves the event
        // unconsumed, so the rest of that gesture goes elsewhere.
        return getData() != null;
    }

}
