/*
 * Span that turns on fake bold for both measuring and drawing, so the measured width matches the
 * drawn bold glyphs.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BoldSpan extends MetricAffectingSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setFakeBoldText(true);
    }
}
