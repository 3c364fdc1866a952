/*
 * Forces each line it covers to an exact pixel height by rewriting the font ascent and descent,
 * keeping the descent's share of the height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override // android.text.style.LineHeightSpan
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int fontHeight = androidx.compose.ui.text.android.style.LineHeightStyleSpan_androidKt.lineHeight(fm);
        // A zero or negative font height leaves the metrics unchanged and avoids dividing by zero.
        if (fontHeight <= 0) {
            return;
        }
        // Example: font height 20, descent 5 and lineHeight 29.2 give target 30, descent
        // ceil(5×1.5)=8 and ascent −22, so the line spans exactly 30.
        int targetHeight = (int) ((float) Math.ceil(this.lineHeight));
        int descent = (int) Math.ceil((double) fm.descent * (targetHeight * 1.0f / fontHeight));
        fm.descent = descent;
        fm.ascent = descent - targetHeight;
    }
}
