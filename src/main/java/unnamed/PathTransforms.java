/*
 * Static geometry helpers for Android paths: hit-testing a RichPath against its integer bounding
 * box, measuring width and height, rebuilding a path from parsed nodes, and applying matrix
 * transforms. Each transform builds a new Matrix and applies it to the path in place, so the
 * caller's path is changed. The center-based variants first compute the bounds and then pass the
 * box center as the pivot to the general method.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.richpath.RichPath;
import com.richpath.pathparser.PathDataNode;

public abstract class PathTransforms {

    public static Rect toRect(RichPath richPath, RectF bounds) {
        // The casts truncate toward zero, so fractional edges are dropped; bounds of 1.7 to 9.9
        // become 1 to 9.
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }

    public static boolean containsPoint(RichPath richPath, float x, float y) {
        Region region = new Region();
        RectF bounds = new RectF();
        // The test uses the rectangular bounds, not the real outline, so any point inside the box
        // counts, including points in concave gaps of the shape.
        richPath.computeBounds(bounds, true);
        region.set(toRect(richPath, bounds));
        // Coordinates are truncated before the check, so a touch at x 8.9 is tested as 8.
        return regionContains((int) x, (int) y, region);
    }

    public static boolean regionContains(int x, int y, Region region) {
        return region.contains(x, y);
    }

    public static float getPathWidth(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds.width();
    }

    public static float getPathHeight(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds.height();
    }

    public static void setPathData(Path path, PathDataNode[] pathDataNodes) {
        // The reset comes first so that the parsed nodes replace the old contours instead of being
        // added to them.
        path.reset();
        PathDataNode.nodesToPath(pathDataNodes, path);
    }

    public static void setWidth(Path path, float width) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float left = bounds.left;
        float top = bounds.top;
        // The top-left corner stays fixed and only the right edge moves; bounds 10 to 30 with
        // width 40 give an x scale of 2, and left stays at 10.
        RectF target = new RectF(left, top, left + width, bounds.bottom);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, target, Matrix.ScaleToFit.FILL);
        path.transform(matrix);
    }

    public static void setHeight(Path path, float height) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        float left = bounds.left;
        float top = bounds.top;
        // Mirrors setWidth on the vertical axis: top stays fixed and the bottom moves to top plus
        // height.
        RectF target = new RectF(left, top, bounds.right, top + height);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(bounds, target, Matrix.ScaleToFit.FILL);
        path.transform(matrix);
    }

    public static void rotateAroundCenter(Path path, float degrees) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Pivoting on the box center turns the path in place; 90 degrees about (5,5) moves the
        // point (10,5) to (5,10) in screen coordinates.
        rotate(path, degrees, bounds.centerX(), bounds.centerY());
    }

    public static void rotate(Path path, float degrees, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, pivotX, pivotY);
        path.transform(matrix);
    }

    public static void scaleXFromCenter(Path path, float scale) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Only x is scaled, so the y pivot has no effect. A scale of 2 on bounds 0 to 10 gives -5
        // to 15, because the center 5 stays put.
        scaleX(path, scale, bounds.centerX(), bounds.centerY());
    }

    public static void scaleX(Path path, float scale, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, 1.0f, pivotX, pivotY);
        path.transform(matrix);
    }

    public static void scaleYFromCenter(Path path, float scale) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // Vertical counterpart of scaleXFromCenter; the x of the pivot has no effect because the x
        // scale stays 1.
        scaleY(path, scale, bounds.centerX(), bounds.centerY());
    }

    public static void scaleY(Path path, float scale, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f, scale, pivotX, pivotY);
        path.transform(matrix);
    }

    public static void translateX(Path path, float dx) {
        Matrix matrix = new Matrix();
        // On a fresh identity matrix, postTranslate gives the same shift as the setTranslate used
        // in translateY.
        matrix.postTranslate(dx, 0.0f);
        path.transform(matrix);
    }

    public static void translateY(Path path, float dy) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(0.0f, dy);
        path.transform(matrix);
    }
}
