/*
 * Reads the sides of a rectangle stored in an int array and reports its shape. drawSegment uses
 * these reads to pick a start corner and a side length for a square segment.
 */
package unnamed;

/**
 * Helpers over an int array laid out as [left, top, right, bottom, marked].
 */
public abstract class IntRectUtils {
    public static final int left(int[] rect) {
        return rect[0];
    }

    public static final int right(int[] rect) {
        return rect[2];
    }

    public static final boolean isMarked(int[] rect) {
        return rect[4] != 0;
    }

    public static final int top(int[] rect) {
        return rect[1];
    }

    public static final int bottom(int[] rect) {
        return rect[3];
    }

    public static final int minSide(int[] rect) {
        return Math.min(right(rect) - left(rect), bottom(rect) - top(rect));
    }

    public static final boolean isTaller(int[] rect) {
        return (bottom(rect) - top(rect)) > (right(rect) - left(rect));
    }

    public static final boolean isNotSquare(int[] rect) {
        return (bottom(rect) - top(rect)) != (right(rect) - left(rect));
    }

    /**
     * A square draws its full width from the top-left corner. A non-square draws with its shorter
     * side: marked ones from the corner, unmarked taller ones one step down, and unmarked wider
     * ones one step right. For {0,0,4,10,0} it is taller and unmarked, so the call is draw(0, 1,
     * 4).
     */
    public static final void drawSegment(int[] rect, SegmentDrawer drawer) {
        if (isNotSquare(rect)) {
            if (isMarked(rect)) {
                drawer.draw(left(rect), top(rect), minSide(rect));
            } else if (isTaller(rect)) {
                drawer.draw(left(rect), top(rect) + 1, minSide(rect));
            } else {
                drawer.draw(left(rect) + 1, top(rect), minSide(rect));
            }
        } else {
            drawer.draw(left(rect), top(rect), right(rect) - left(rect));
        }
    }

    public static int[] asArray(int[] rect) {
        return rect;
    }
}
