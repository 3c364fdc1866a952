/*
 * Converts between a packed long color with an int blend-mode code and Android's
 * BlendModeColorFilter, in both directions, through ColorUtils and BlendModeMapper.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class BlendModeColorFilterFactory {
    public static final BlendModeColorFilterFactory INSTANCE = new BlendModeColorFilterFactory();

    public final BlendModeColorFilter createColorFilter(long Color, int blendMode) {
        // Runs the ApiCheck guard before any filter is built.
        ApiCheck.ensureBlendModeSupported();
        return BlendModeFilters.create(ColorUtils.toArgb(Color), BlendModeMapper.toBlendMode(blendMode));
    }

    public final ColorRgb wrap(BlendModeColorFilter blendModeColorFilter) {
        long Color = ColorUtils.fromArgb(blendModeColorFilter.getColor());
        return new ColorRgb(Color, BlendModeMapper.toMode(blendModeColorFilter.getMode()), blendModeColorFilter);
    }
}
