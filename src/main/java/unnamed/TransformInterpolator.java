/*
 * Blends two TransformData values by one factor: colour, packed floats and scale are each
 * interpolated separately and combined into a new instance. For scale, factor 0 gives a's value
 * and 0.5 between 1 and 3 gives 2.
 */
package unnamed;

import androidx.compose.ui.util.MathHelpersKt;

public abstract class TransformInterpolator {
    public static final TransformData interpolate(
            final TransformData a,
            final TransformData b,
            float factor
    ) {
        return new TransformData(
                ColorUtils.lerp(a.getColor(), b.getColor(), factor),
                PackedFloatsKt.lerpPacked(a.getPacked(), b.getPacked(), factor),
                MathHelpersKt.lerp(a.getScale(), b.getScale(), factor),
                null
        );
    }
}
