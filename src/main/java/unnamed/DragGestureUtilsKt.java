/*
 * Classifies a pointer sample by comparing its current pressed state, its previous pressed state
 * and its consumed flag. It also tests the sample's position against an integer size, with an
 * extra margin for touch pointers, and derives how far the pointer moved since the previous
 * sample. Sizes and offsets are packed longs, read through the Packed helpers.
 */
package unnamed;

public abstract class DragGestureUtilsKt {
    public static final boolean isDragStart(PointerSample pointerSample) {
        // True only for a fresh press: pressed now, not pressed before, and not consumed.
        return (pointerSample.isConsumed() || pointerSample.getPreviousPressed() || !pointerSample.getPressed()) ? false : true;
    }

    public static final boolean isDragContinue(PointerSample pointerSample) {
        // Unlike isDragStart, this ignores the consumed flag; it is true whenever the pointer went
        // from up to down.
        return (pointerSample.getPreviousPressed() || !pointerSample.getPressed()) ? false : true;
    }

    public static final boolean isDragEnd(PointerSample pointerSample) {
        return (pointerSample.isConsumed() || !pointerSample.getPreviousPressed() || pointerSample.getPressed()) ? false : true;
    }

    public static final boolean isDragCancel(PointerSample pointerSample) {
        // Ignores consumption, so it also covers a consumed release that isDragEnd rejects.
        return pointerSample.getPreviousPressed() && !pointerSample.getPressed();
    }

    public static final boolean isOutOfBounds(PointerSample pointerSample, long size) {
        long position = pointerSample.getPosition();
        float x = PackedOffset.getX(position);
        float y = PackedOffset.getY(position);
        int width = PackedIntSize.getWidth(size);
        int height = PackedIntSize.getHeight(size);
        // Edges count as inside. For a 100 by 50 size, position (100, 50) is in, and (100.5, 50)
        // is out.
        return x < 0.0f || x > width || y < 0.0f || y > height;
    }

    public static final boolean isOutOfBoundsWithSlop(PointerSample pointerSample, long size, long slop) {
        if (!PointerKind.areEqual(pointerSample.getType(), PointerKind.Companion.getTouch())) {
            return isOutOfBounds(pointerSample, size);
        }
        long position = pointerSample.getPosition();
        float x = PackedOffset.getX(position);
        float y = PackedOffset.getY(position);
        // Only touch pointers reach this code, and their bounds grow by the slop on every side.
        // For example, width 100 with a slop width of 8 accepts x from -8 through 108.
        float left = -PackedSize.getWidth(slop);
        float right = PackedIntSize.getWidth(size) + PackedSize.getWidth(slop);
        float top = -PackedSize.getHeight(slop);
        float bottom = PackedIntSize.getHeight(size) + PackedSize.getHeight(slop);
        return x < left || x > right || y < top || y > bottom;
    }

    public static final long getOffset(PointerSample pointerSample) {
        return computeOffset(pointerSample, false);
    }

    public static final long getOffsetIncludingCancelled(PointerSample pointerSample) {
        return computeOffset(pointerSample, true);
    }

    public static final long computeOffset(PointerSample pointerSample, boolean ignoreConsumed) {
        long previousPosition = pointerSample.getPreviousPosition();
        // The delta is the current position minus the previous one. A consumed sample reports zero
        // movement unless ignoreConsumed is true.
        long delta = PackedOffset.minus(pointerSample.getPosition(), previousPosition);
        return (ignoreConsumed || !pointerSample.isConsumed()) ? delta : PackedOffset.Companion.getZero();
    }

    public static final boolean hasOffset(PointerSample pointerSample) {
        // Uses the offset that includes cancelled movement, so a consumed sample that moved still
        // counts as having an offset.
        return !PackedOffset.isEqual(getOffsetIncludingCancelled(pointerSample), PackedOffset.Companion.getZero());
    }
}
