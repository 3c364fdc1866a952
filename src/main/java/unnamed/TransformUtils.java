/*
 * Shifts a rectangle by the offset of the box that localBoundingBoxOf returns for the second
 * source on the first, called with false; transformBy only delegates.
 */
package unnamed;

public abstract class TransformUtils {
    public static final Rect2 transformBy(BoundingBoxSource boundingBoxSource, BoundingBoxSource boundingBoxSource2, Rect2 rect2) {
        return applyTransform(boundingBoxSource, boundingBoxSource2, rect2);
    }

    public static final Rect2 applyTransform(BoundingBoxSource boundingBoxSource, BoundingBoxSource boundingBoxSource2, Rect2 rect2) {
        return rect2.translateByOffset(boundingBoxSource.localBoundingBoxOf(boundingBoxSource2, false).getOffset());
    }
}
