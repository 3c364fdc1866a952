/*
 * Describes a node that reports whether it is attached, its parent and its size, and converts
 * long-encoded positions between its local space, the window and the root. It also gives bounding
 * boxes and transform matrices relative to other sources.
 */
package unnamed;

public interface BoundingBoxSource {
    boolean isAttached();

    BoundingBoxSource parent();

    long size();

    long localToWindow(long localPosition);

    long windowToLocal(long windowPosition);

    long localToRoot(long localPosition);

    long localPositionOf(BoundingBoxSource sourceCoordinates, long relativeToSource);

    Rect2 localBoundingBoxOf(BoundingBoxSource relativeToLocal, boolean clipBounds);

    void transformToAncestor(BoundingBoxSource ancestor, float[] matrix);

    // Default-argument bridge: bit 1 of the mask selects clipBounds = true.
    static Rect2 localBoundingBoxOf$default(BoundingBoxSource boundingBoxSource, BoundingBoxSource boundingBoxSource2, boolean z, int i, Object obj) {
        // A non-null trailing argument marks a super call, which this bridge rejects with an
        // exception before it delegates.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: localBoundingBoxOf");
        }
        return boundingBoxSource.localBoundingBoxOf(boundingBoxSource2, (i & 2) != 0 ? true : z);
    }
}
