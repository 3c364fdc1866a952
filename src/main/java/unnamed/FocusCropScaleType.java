/*
 * Sets a matrix that scales an image uniformly by the larger of two scales and translates it
 * inside a rect, shifting along x when stopScale is larger and along y otherwise, while the other
 * axis stays on the rect's left or top edge.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public class FocusCropScaleType extends ScaledRectMapper {
    public static final com.facebook.drawee.drawable.ScalingUtils.ScaleType FOCUS_CROP = new FocusCropScaleType();

    @Override
    public void mapRect(Matrix matrix, Rect imageRect, int imageWidth,
                           int imageHeight, float focusX, float focusY, float startScale,
                           float stopScale) {
        final float deltaX, deltaY;
        // Center on the focus point, clamped so the scaled image still covers the rect
        if (stopScale > startScale) {
            final float imgCenterFocusX = focusX * (imageWidth * stopScale);
            float diffX = imageRect.width() * 0.5F - imgCenterFocusX;
            float minImageOffsetX = imageRect.width() - imageWidth * stopScale;
            // With rect width 100, image width 100, stopScale 2 and focusX 0.9, diffX is 50 - 180
            // = -130 and the floor is 100 - 200 = -100, so the offset is -100 and the image's
            // right edge meets the rect's.
            deltaX = imageRect.left + Math.max(Math.min(diffX, 0.0F), minImageOffsetX);
            deltaY = imageRect.top;
            // This lets the single setScale call below apply the larger scale.
            startScale = stopScale;
        } else {
            deltaX = imageRect.left;
            float diffY = imageRect.height() * 0.5F - focusY * (imageHeight * startScale);
            float minImageOffsetY = imageRect.height() - imageHeight * startScale;
            deltaY = imageRect.top + Math.max(Math.min(diffY, 0.0F), minImageOffsetY);
        }
        matrix.setScale(startScale, startScale);
        matrix.postTranslate((int) (deltaX + 0.5F), (int) (deltaY + 0.5F));
    }

    @Override
    public String toString() {
        return "focus_crop";
    }
}
