/*
 * Geometry helpers on RectF and on flat float arrays of x,y pairs: a rect's center, its four
 * corners, two edge lengths measured from a corner array, and the bounding rect of a point list.
 * toCorners writes corners in the order edgeLengths reads them.
 */
package unnamed;

import android.graphics.RectF;

public abstract class RectFUtils {
    public static float[] centerOf(RectF r) {
        return new float[]{r.centerX(), r.centerY()};
    }

    public static float[] toCorners(RectF r) {
        // Corner order, as x,y pairs: top-left, top-right, bottom-right, bottom-left.
        float[] corners = new float[8];
        corners[0] = r.left;
        corners[1] = r.top;
        corners[2] = r.right;
        corners[3] = r.top;
        corners[4] = r.right;
        corners[5] = r.bottom;
        corners[6] = r.left;
        corners[7] = r.bottom;
        return corners;
    }

    public static float[] edgeLengths(float[] corners) {
        float widthX = corners[0];
        float widthY = corners[1];
        float heightX = corners[2];
        float heightY = corners[3];
        float farRightX = corners[4];
        float farRightY = corners[5];

        // Width is the distance between the first two points and height the distance between the
        // second and third, so a rotated corner array still gives true side lengths. For (0, 0, 4,
        // 3) the points (0,0), (4,0), (4,3) give 4 and 3. At least six entries are needed.
        final float width = (float) Math.sqrt(Math.pow(widthX - heightX, 2) + Math.pow(widthY - heightY, 2));
        final float height = (float) Math.sqrt(Math.pow(heightX - farRightX, 2) + Math.pow(heightY - farRightY, 2));
        return new float[]{width, height};
    }

    public static android.graphics.RectF boundsOf(float[] points) {
        android.graphics.RectF bounds = new android.graphics.RectF(
                Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        // Walks x,y pairs; a trailing odd value is ignored.
        for (int i = 1; i < points.length; i += 2) {
            // Rounds to one decimal place: 1.26 becomes Math.round(12.6) / 10 = 1.3.
            float x = Math.round(points[i - 1] * 10) / 10.0f;
            float y = Math.round(points[i] * 10) / 10.0f;
            bounds.left = (x < bounds.left ? x : bounds.left);
            bounds.top = (y < bounds.top ? y : bounds.top);
            bounds.right = (x > bounds.right ? x : bounds.right);
            bounds.bottom = (y > bounds.bottom ? y : bounds.bottom);
        }
        // With no pairs the bounds stay infinite, and sort swaps them, leaving left and top at
        // negative infinity and right and bottom at positive infinity.
        bounds.sort();
        return bounds;
    }
}
