/*
 * Computes a caret's position in a text layout: an x coordinate from the offset and edge flags,
 * and that x together with the line's y packed into one long.
 */
package unnamed;

public abstract class CaretPositionKt {

    public static final float getCaretHorizontal(TextLayout $this$getCaretHorizontal, int offset, boolean leadingEdge, boolean coerceOffsetEnd) {
        // Uses offset when exactly one of leadingEdge and coerceOffsetEnd is true. Otherwise it
        // uses the character before offset, clamped to 0: offset 5 with both flags false gives 4,
        // and offset 0 gives 0.
        int textOffset = (leadingEdge && !coerceOffsetEnd) || (!leadingEdge && coerceOffsetEnd) ? offset : Math.max(offset - 1, 0);
        return $this$getCaretHorizontal.getHorizontalPosition(offset,
                $this$getCaretHorizontal.getRunDirection(textOffset) == $this$getCaretHorizontal.getParagraphDirection(offset));
    }

    public static final long getCaretRange(TextLayout $this$getCaretRange, int offset, boolean leadingEdge, boolean coerceOffsetEnd) {
        int lineIndex = $this$getCaretRange.getLineForOffset(offset);
        // Offsets past the last line have no position.
        if (lineIndex >= $this$getCaretRange.getLineCount()) {
            return PackedOffset.Companion.getUnspecified();
        }
        return PackedFloatsKt.packFloats(getCaretHorizontal($this$getCaretRange, offset, leadingEdge, coerceOffsetEnd),
                $this$getCaretRange.getLineY(lineIndex));
    }

}
