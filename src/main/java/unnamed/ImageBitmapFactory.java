/*
 * Creates an image bitmap through BitmapUtil; the defaults variant fills in omitted arguments and
 * then delegates to the plain version.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

public abstract class ImageBitmapFactory {
    public static final Dimensioned createImageBitmap(int width, int height, int config, boolean hasAlpha, ColorSpace colorSpace) {
        return BitmapUtil.createBitmap(width, height, config, hasAlpha, colorSpace);
    }

    /**
     * Each mask bit marks one omitted argument: 4 for config, 8 for hasAlpha, 16 for colorSpace.
     * For example, mask 24 keeps the given config, sets hasAlpha to true and uses ColorSpaces w().
     * Width and height have no defaults.
     */
    public static Dimensioned createImageBitmap$default(int width, int height, int config, boolean hasAlpha, ColorSpace colorSpace, int mask, Object marker) {
        if ((mask & 4) != 0) {
            config = BitmapConfig.Companion.defaultConfig();
        }
        int resolvedConfig = config;
        boolean resolvedHasAlpha = hasAlpha;
        if ((mask & 8) != 0) {
            resolvedHasAlpha = true;
        }
        if ((mask & 16) != 0) {
            colorSpace = ColorSpaces.INSTANCE.w();
        }
        return createImageBitmap(width, height, resolvedConfig, resolvedHasAlpha, colorSpace);
    }
}
