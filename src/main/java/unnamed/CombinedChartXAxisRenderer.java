/*
 * Draws the x-axis labels of a CombinedChart. The constructor connects the base renderer to the
 * chart's viewport handler, its x-axis and the left-axis transformer. On each drawLabel call,
 * mAxisLabelPaint is restyled through AxisLabelStyle, and line-broken labels are split before the
 * base class draws them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedChartXAxisRenderer extends XAxisRenderer implements AxisLabelStyle {
    public final CombinedChart combinedChart;

    public CombinedChartXAxisRenderer(CombinedChart combinedChart2) {
        // The null check runs inside the super call because no statement may come before super(),
        // and getViewPortHandler would otherwise dereference null.
        super(checkChart(combinedChart2).getViewPortHandler(), combinedChart2.getXAxis(),
                combinedChart2.getTransformer(YAxis.AxisDependency.LEFT));
        this.combinedChart = combinedChart2;
    }

    private static CombinedChart checkChart(CombinedChart combinedChart) {
        Intrinsics.checkNotNullParameter(combinedChart, "combinedChart");
        return combinedChart;
    }

    public Paint createLabelPaint(Context context, Paint paint) {
        return AxisLabelStyle.Styler.applyAxisLabelStyle(this, context, paint);
    }

    // Labels containing a line break are drawn as two lines, the second one below the first.
    @Override
    public void drawLabel(Canvas canvas, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Context context = this.combinedChart.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Paint mAxisLabelPaint = this.mAxisLabelPaint;
        Intrinsics.checkNotNullExpressionValue(mAxisLabelPaint, "mAxisLabelPaint");
        // The paint is replaced on every call, before splitting, so the second line's offset uses
        // the styled text size.
        this.mAxisLabelPaint = createLabelPaint(context, mAxisLabelPaint);
        List<String> lines = formattedLabel != null ? StringsKt.split(formattedLabel, new String[]{"\n"}, false, 0) : null;
        // Only the first two parts are drawn, so a third part after another break is dropped. For
        // example, "Mon\n12" draws "Mon" at y and "12" at y plus the text size.
        if (lines != null && lines.size() > 1) {
            super.drawLabel(canvas, lines.get(0), x, y, anchor, angleDegrees);
            super.drawLabel(canvas, lines.get(1), x, y + this.mAxisLabelPaint.getTextSize(), anchor, angleDegrees);
            return;
        }
        // Labels with no break, and null labels, reach here unchanged.
        super.drawLabel(canvas, formattedLabel, x, y, anchor, angleDegrees);
    }
}
