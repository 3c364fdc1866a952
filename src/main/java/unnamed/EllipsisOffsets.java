/*
 * Computes how far an ellipsized line of an Android Layout sticks out past the layout's width,
 * returning 0 for any other line. leftEllipsisOffset covers left-to-right lines whose left edge is
 * negative, and rightEllipsisOffset covers right-to-left lines whose right edge passes the width.
 * Both measure the kept text up to the ellipsis plus the width of "…", and halve the leftover room
 * only for ALIGN_CENTER paragraphs. The $default variants use the layout's own paint when bit 2 of
 * mask is set.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;

public abstract class EllipsisOffsets {
	public static float leftEllipsisOffset$default(Layout layout, int i, Paint paint, int mask, Object obj) {
		if ((mask & 2) != 0) {
			paint = layout.getPaint();
		}
		return leftEllipsisOffset(layout, i, paint);
	}

	public static final float rightEllipsisOffset(Layout layout, int i, Paint paint) {
		float lineRight;
		float available;
		if (androidx.compose.ui.text.android.TextLayout_androidKt.isLineEllipsized(layout, i) && layout.getParagraphDirection(i) == -1 && layout.getWidth() < layout.getLineRight(i)) {
			float primaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i));
			// Visible width is the span from the ellipsis start to the line's right edge, plus the
			// measured ellipsis glyph.
			float ellipsizedWidth = (layout.getLineRight(i) - primaryHorizontal) + paint.measureText("…");
			Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
			if (paragraphAlignment == null || paragraphAlignment != Layout.Alignment.ALIGN_CENTER) {
				lineRight = layout.getWidth() - layout.getLineRight(i);
				available = layout.getWidth() - ellipsizedWidth;
			} else {
				lineRight = layout.getWidth() - layout.getLineRight(i);
				available = (layout.getWidth() - ellipsizedWidth) / 2.0f;
			}
			// Example: width 100, line right 120 and ellipsized width 90 give -20 - 10 = -30;
			// centered, the leftover room halves to 5, giving -25.
			return lineRight - available;
		}
		return 0.0f;
	}

	public static float rightEllipsisOffset$default(Layout layout, int i, Paint paint, int mask, Object obj) {
		if ((mask & 2) != 0) {
			paint = layout.getPaint();
		}
		return rightEllipsisOffset(layout, i, paint);
	}

	public static final float leftEllipsisOffset(Layout layout, int i, Paint paint) {
		float leftOverflow;
		float offset;
		float lineLeft = layout.getLineLeft(i);
		if (androidx.compose.ui.text.android.TextLayout_androidKt.isLineEllipsized(layout, i) && layout.getParagraphDirection(i) == 1 && lineLeft < 0.0f) {
			float primaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i));
			float ellipsizedWidth = (primaryHorizontal - lineLeft) + paint.measureText("…");
			Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
			if (paragraphAlignment == null || paragraphAlignment != Layout.Alignment.ALIGN_CENTER) {
				leftOverflow = Math.abs(lineLeft);
				offset = layout.getWidth() - ellipsizedWidth;
			} else {
				leftOverflow = Math.abs(lineLeft);
				offset = (layout.getWidth() - ellipsizedWidth) / 2.0f;
			}
			// Example: line left -20 and ellipsized width 90 in width 100 give 20 + 10 = 30;
			// centered, 20 + 5 = 25.
			return leftOverflow + offset;
		}
		return 0.0f;
	}
}
