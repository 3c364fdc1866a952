/*
 * Adapts an Android PathMeasure to HitTestable: setState points the measure at a path, and
 * getLength and hitTest then read from that path. Only PlatformPath instances can be unwrapped to
 * an Android path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PlatformPathMeasure implements HitTestable {

    public final PathMeasure pathMeasure;

    public PlatformPathMeasure(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    @Override // unnamed.HitTestable
    public void setState(Path2 path, boolean forceClosed) {
        android.graphics.PathMeasure measure = this.pathMeasure;
        android.graphics.Path androidPath = null;
        // A null path is passed on as null, which leaves the measure with no path; any other Path2
        // type throws.
        if (path != null) {
            if (path instanceof PlatformPath) {
                androidPath = ((PlatformPath) path).getAndroidPath();
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        }
        measure.setPath(androidPath, forceClosed);
    }

    @Override // unnamed.HitTestable
    public boolean hitTest(float startDistance, float stopDistance, Path2 dst, boolean startWithMoveTo) {
        android.graphics.PathMeasure measure = this.pathMeasure;
        if (dst instanceof PlatformPath) {
            // Copies the segment between the two distances into dst's Android path and returns
            // getSegment's result; a null dst, or one that is not a PlatformPath, throws.
            return measure.getSegment(startDistance, stopDistance, ((PlatformPath) dst).getAndroidPath(), startWithMoveTo);
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }

    @Override // unnamed.HitTestable
    public float getLength() {
        return this.pathMeasure.getLength();
    }
}
