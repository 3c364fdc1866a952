/*
 * Builds a platform ColorFilter from a packed long color and an int blend mode, chosen by API
 * level. API 29 and up use the BlendModeColorFilterFactory instance; older versions get a
 * PorterDuffColorFilter with the color converted to ARGB and the blend mode mapped to a PorterDuff
 * mode.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class ColorFilterKt {
    public static final ColorFilter createColorFilter(long color, int blendMode) {
        ColorFilter colorFilter;
        if (Build.VERSION.SDK_INT >= 29) {
            colorFilter = BlendModeColorFilterFactory.instance.createColorFilter(color, blendMode);
        } else {
            colorFilter = new PorterDuffColorFilter(ColorUtils.toArgb(color), BlendModeMapper.toPorterDuffMode(blendMode));
        }
        return colorFilter;
    }

    public static final ColorFilter unwrapColorFilter(ColorBase colorBase) {
        return colorBase.getNativeColorFilter();
    }
}
