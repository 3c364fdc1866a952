/*
 * Clamps a packed two-float offset into a rectangle, one axis at a time.
 */
package unnamed;

public abstract class OffsetClampKt {
    public static final long clamp(long offset, Rect2 borderRect) {
        return clampToRange(offset, borderRect);
    }

    /**
     * Example: (150, −10) in bounds 0,0,100,100 becomes (100, 0), while points already inside are
     * repacked unchanged.
     */
    public static final long clampToRange(long offset, Rect2 bounds) {
        float x = VectorMath.xOf(offset);
        if (x < bounds.getLeft()) {
            x = bounds.getLeft();
        } else if (x > bounds.getRight()) {
            x = bounds.getRight();
        }
        float y = VectorMath.yOf(offset);
        if (y < bounds.getTop()) {
            y = bounds.getTop();
        } else if (y > bounds.getBottom()) {
            y = bounds.getBottom();
        }
        return PackedFloatsKt.packFloats(x, y);
    }
}
