/*
 * Span that runs the TextStyle's applyCode on the paint for both measuring and drawing; only the
 * draw pass also copies the style's background color onto the paint.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineMetricSpan extends MetricAffectingSpan {
    public final TextStyle textStyle;

    public BaselineMetricSpan(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public final void applyStyle(TextPaint tp) {
        textStyle.applyCode(tp);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyStyle(tp);
        tp.bgColor = textStyle.getBackgroundColor(tp);
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        applyStyle(ds);
    }
}
