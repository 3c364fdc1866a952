/*
 * Paints a laid-out paragraph onto a Compose canvas. When the text overflows and the overflow mode
 * is not Visible, it clips to the layout size. Missing decoration, alignment and shadow fall back
 * to defaults. The paragraph's MultiParagraph then goes to the brush-based call when the span
 * style has a brush, and to the color-based call otherwise.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.style.TextForegroundStyle;

public final class TextDrawer {
    public static final TextDrawer INSTANCE = new TextDrawer();

    public final void drawText(ComposeCanvas canvas, TextLayoutInfo paragraph) {
        boolean newlayer;
        // Visible overflow keeps overflowing glyphs on screen; any other mode that has overflow
        // needs a clip layer.
        if (paragraph.hasVisualOverflow() && !TextOverflowMode.isEqual(paragraph.getLayoutInput().getOverflow(), TextOverflowMode.Companion.getVisible())) {
            newlayer = true;
        } else {
            newlayer = false;
        }
        if (newlayer) {
            float width = PackedSize.getWidth(paragraph.getSize());
            float height = PackedSize.getHeight(paragraph.getSize());
            // The clip rect spans from the origin to the layout's width and height.
            Rect2 clipRect = OffsetRectKt.fromOffsetAndSize(VectorMath.Companion.getZero(), SizeFactory.create(width, height));
            // save must come before clipRect so that the restore in the finally block removes the
            // clip again.
            canvas.save();
            ComposeCanvas.clipRect$default(canvas, clipRect, 0, 2, null);
        }
        SpanStyleInfo spanStyle = paragraph.getLayoutInput().getStyle().toSpanStyle();
        TextDecorationStyle textDecoration = spanStyle.getTextDecoration();
        if (textDecoration == null) {
            textDecoration = TextDecorationStyle.Companion.getNone();
        }
        TextAlignStyle textAlign = spanStyle.getTextAlign();
        if (textAlign == null) {
            textAlign = TextAlignStyle.Companion.getDefault();
        }
        ShadowStyle shadow = spanStyle.getShadow();
        if (shadow == null) {
            shadow = DefaultShadowStyle.INSTANCE;
        }
        try {
            PaintBrush brush = spanStyle.getBrush();
            if (brush != null) {
                // When the foreground style is TextForegroundStyle.b.b, alpha falls back to 1.0;
                // otherwise the style's own alpha is used.
                float alpha = spanStyle.getTextForegroundStyle() != TextForegroundStyle.b.b ? spanStyle.getTextForegroundStyle().getAlpha() : 1.0f;
                MultiParagraph.E(paragraph.getMultiParagraph(), canvas, brush, alpha, textAlign, textDecoration, shadow, 0, 64, null);
            }
            else {
                // For that same style the color falls back to Color2's unspecified value.
                long textColor = spanStyle.getTextForegroundStyle() != TextForegroundStyle.b.b ? spanStyle.getTextForegroundStyle().a() : Color2.Companion.getUnspecified();
                MultiParagraph.C(paragraph.getMultiParagraph(), canvas, textColor, textAlign, textDecoration, shadow, 0, 32, null);
            }
        }
        finally {
            // Runs even if painting throws, which keeps save and restore paired on the caller's
            // canvas.
            if (newlayer) {
                canvas.restore();
            }
        }

    }
}
