/*
 * A scale type that works out the horizontal and vertical scale as the target rect's size divided
 * by the child's size and hands both to mapRect, which fills in the given matrix. That same matrix
 * is returned.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class ScaledRectMapper implements com.facebook.drawee.drawable.ScalingUtils.ScaleType {
    public abstract void mapRect(Matrix matrix, Rect rect, int width, int height, float x, float y, float scaleX, float scaleY);

    @Override
    public Matrix getTransform(Matrix matrix, Rect rect, int width, int height, float x, float y) {
        // A 200x100 rect with a 100x50 child gives scaleX 2.0 and scaleY 2.0. A width or height of
        // zero makes the float division give Infinity or NaN rather than throw.
        mapRect(matrix, rect, width, height, x, y, ((float) rect.width()) / ((float) width), ((float) rect.height()) / ((float) height));
        return matrix;
    }
}
