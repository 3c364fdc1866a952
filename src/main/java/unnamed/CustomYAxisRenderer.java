/*
 * Y-axis renderer for a CombinedChart's left axis that can swap the library's computed tick values
 * for a fixed array and restyles the label paint before labels are drawn. With useCustomTicks
 * false, computeAxisValues defers wholly to YAxisRenderer. Otherwise the axis entries become the
 * supplied array, and a spacing step is worked out only to offset centered labels. drawYLabels
 * runs the AxisLabelStyle styler on the label paint, then lets the base class draw with it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class CustomYAxisRenderer extends YAxisRenderer implements AxisLabelStyle {

    /**
     * Supplies the Context handed to the label styler on each draw.
     */
    public final CombinedChart chart;
    public final boolean useCustomTicks;
    /**
     * The axis receives this array itself, not a copy, so later writes to it show on the axis.
     */
    public final float[] entries;

    public CustomYAxisRenderer(boolean useCustomTicks, CombinedChart combinedChart, float[] entries) {
        // super must run first, so the chart is used here before its own Intrinsics.checkNotNullParameter check.
        super(combinedChart.getViewPortHandler(), combinedChart.getAxisLeft(), combinedChart.getTransformer(combinedChart.getAxisLeft().getAxisDependency()));
        Intrinsics.checkNotNullParameter(combinedChart, "combinedChart");
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.useCustomTicks = useCustomTicks;
        this.chart = combinedChart;
        this.entries = entries;
    }

    @Override
    public void computeAxisValues(float min, float max) {
        if (!this.useCustomTicks) {
            super.computeAxisValues(min, max);
            return;
        }
        int labelCount = this.mAxis.getLabelCount();
        double d = max - min;
        double abs = Math.abs(d);
        // A zero label count, or a zero or infinite span, leaves the axis holding the supplied
        // array with an entry count of 0.
        if (labelCount == 0 || abs <= 0.0d || Double.isInfinite(abs)) {
            AxisBase axisBase = this.mAxis;
            axisBase.mCenteredEntries = axisBase.mEntries = this.entries;
            axisBase.mEntryCount = 0;
            return;
        }
        // The step is the span over the label count, rounded by Utils; with granularity enabled it
        // is raised to the granularity if smaller.
        double roundToNextSignificant = Utils.roundToNextSignificant(abs / labelCount);
        if (this.mAxis.isGranularityEnabled() && roundToNextSignificant < this.mAxis.getGranularity()) {
            roundToNextSignificant = this.mAxis.getGranularity();
        }
        // This is the step's power of ten, and a step over five times it jumps to ten times it: a
        // step of 9 has magnitude 1, ratio 9, and becomes 10.
        double roundToNextSignificant2 = Utils.roundToNextSignificant(Math.pow(10.0d, (int) Math.log10(roundToNextSignificant)));
        int i = (int) (roundToNextSignificant / roundToNextSignificant2);
        if (i > 5) {
            roundToNextSignificant = Math.floor(roundToNextSignificant2 * 10);
        }
        // Holds 1 when centering is on, else 0, and sets how many centered entries the loop below
        // fills.
        int isCenterAxisLabelsEnabled = this.mAxis.isCenterAxisLabelsEnabled() ? 1 : 0;
        if (this.mAxis.isForceLabelsEnabled()) {
            // Forced labels split the span into labelCount - 1 gaps (span 40 with 5 labels gives a
            // step of 10), and the entry count is labelCount whatever the array's length.
            float f = (float) abs / (labelCount - 1);
            AxisBase axisBase2 = this.mAxis;
            axisBase2.mEntryCount = labelCount;
            if (axisBase2.mEntries.length < labelCount) {
                axisBase2.mEntries = new float[labelCount];
            }
            axisBase2.mEntries = this.entries;
            roundToNextSignificant = f;
        } else {
            this.mAxis.mEntries = this.entries;
            // Without forced labels, every supplied value is a tick.
            this.mAxis.mEntryCount = this.entries.length;
        }
        if (this.mAxis.isCenterAxisLabelsEnabled()) {
            AxisBase axisBase3 = this.mAxis;
            if (axisBase3.mCenteredEntries.length < isCenterAxisLabelsEnabled) {
                axisBase3.mCenteredEntries = new float[isCenterAxisLabelsEnabled];
            }
            // Only entry 0 is shifted, because the loop bound is the 0-or-1 flag; a step of 10
            // moves it up by 5.
            float f2 = ((float) roundToNextSignificant) / 2.0f;
            for (int i2 = 0; i2 < isCenterAxisLabelsEnabled; i2++) {
                AxisBase axisBase4 = this.mAxis;
                axisBase4.mCenteredEntries[i2] = axisBase4.mEntries[i2] + f2;
            }
        }
    }

    @Override
    public void drawYLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        Context context = this.chart.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Paint mAxisLabelPaint = this.mAxisLabelPaint;
        Intrinsics.checkNotNullExpressionValue(mAxisLabelPaint, "mAxisLabelPaint");
        // The field is replaced before super runs, because the base class draws label text with
        // mAxisLabelPaint.
        this.mAxisLabelPaint = applyLabelPaint(context, mAxisLabelPaint);
        super.drawYLabels(canvas, fixedPosition, positions, offset);
    }

    public Paint applyLabelPaint(Context context, Paint paint) {
        return AxisLabelStyle.Styler.applyAxisLabelStyle(this, context, paint);
    }
}
