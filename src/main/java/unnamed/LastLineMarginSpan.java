/*
 * Adds no leading margin. When drawing the last line of a layout and that line is right-to-left,
 * it shifts the canvas horizontally by the line's combined ellipsis offsets.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import kotlin.jvm.internal.Intrinsics;

public final class LastLineMarginSpan implements LeadingMarginSpan {

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top,
                                  int baseline, int bottom, CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        if (layout == null || p == null) return;
        // start is the offset where the line being drawn begins, so this finds that line's number.
        int lastLineNumber = layout.getLineForOffset(start);

        // We need to verify that we're on the last line.
        if (lastLineNumber == layout.getLineCount() - 1){
            // A left-to-right last line is left untouched.
            boolean isRTL = LayoutUtils.isRtlLine(layout, lastLineNumber);
            if (!isRTL){
                return;
            }
        }else{
            // Not the last line...
            return;
        }
        float xOffset;
        // Sum of the left and right ellipsis offsets of the line.
        xOffset = EllipsisOffsets.leftEllipsisOffset(layout,lastLineNumber, p)+
                EllipsisOffsets.rightEllipsisOffset(layout,lastLineNumber, p);

        // A zero offset skips the translate, so a line without ellipsis does not move.
        if (xOffset != 0f) {
            Intrinsics.checkNotNull(c);
            c.translate(xOffset, 0);
        }
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }
}
