/*
 * Styles a code block. It applies the theme's code text style while both measuring and drawing, so
 * widths match what is painted. It reserves a leading margin the size of the theme's code size and
 * paints a filled background rectangle across each line from the margin to the canvas edge. The
 * same rectangle and paint objects are reused on every draw call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

public class IndentSpan extends MetricAffectingSpan implements LeadingMarginSpan {
    public final Rect bounds = SpanObjects.rect();
    public final Paint paint = SpanObjects.paint();
    public final TextStyle styleProvider;

    public IndentSpan(TextStyle textStyle) {
        this.styleProvider = textStyle;
    }

    public final void applyStyle(TextPaint textPaint) {
        this.styleProvider.applyText(textPaint);
    }

    @Override // android.text.style.LeadingMarginSpan
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int direction, int top, int baseLine, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        this.paint.setStyle(Paint.Style.FILL);
        // The color comes from the theme, given the text paint passed in, not from this span's own
        // paint.
        this.paint.setColor(this.styleProvider.getCodeColor(paint));
        int left = x;
        int right;
        // A positive direction paints from x to the canvas width; otherwise the rectangle extends
        // leftwards from x by the canvas width.
        if (direction > 0) {
            right = canvas.getWidth();
        } else {
            left = x - canvas.getWidth();
            right = x;
        }
        this.bounds.set(left, top, right, bottom);
        canvas.drawRect(this.bounds, this.paint);
    }

    @Override // android.text.style.LeadingMarginSpan
    public int getLeadingMargin(boolean first) {
        return this.styleProvider.getCodeSize();
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        applyStyle(textPaint);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        applyStyle(textPaint);
    }
}
