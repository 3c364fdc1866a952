/*
 * Image scale type that uses the supplied vertical factor for both axes, keeping the aspect ratio,
 * then centers the result horizontally and pins it to the top of the bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public class FitYScaleType extends ScaledRectMapper {
    public static final com.facebook.drawee.drawable.ScalingUtils.ScaleType FIT_Y = new FitYScaleType();

    @Override
    public String toString() {
        return "fit_y";
    }

    @Override
    public void mapRect(Matrix matrix, Rect bounds, int intrinsicWidth, int intrinsicHeight,
                        float focusX, float focusY, float scaleX, float scaleY) {
        // Scale uniformly by the vertical factor, center horizontally, align to the top.
        float centeringDX = (bounds.width() - intrinsicWidth * scaleY) * 0.5f;
        // Example: bounds 200 wide starting at 0, intrinsic width 100 and scaleY 1.5 give a scaled
        // width of 150 and an offset of 25, so the image spans 25 to 175.
        float x = bounds.left + centeringDX;
        float y = bounds.top;
        matrix.setScale(scaleY, scaleY);
        // Adding 0.5 before the int cast rounds positive offsets to the nearest pixel, so 25.4
        // becomes 25 and 25.6 becomes 26.
        matrix.postTranslate((int) (x + 0.5f), (int) (y + 0.5f));
    }
}
