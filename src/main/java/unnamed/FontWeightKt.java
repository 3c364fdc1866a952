/*
 * Blends two font weights by a fraction and clamps the result to 1..1000; for example, 400 to 700
 * at 0.5 gives 550, and at 3 gives 1300, clamped to 1000.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public abstract class FontWeightKt {

    public static final FontWeight lerp(FontWeight start, FontWeight stop, float fraction) {
        int weight = kotlin.ranges.RangesKt.coerceIn(androidx.compose.ui.util.MathHelpersKt.lerp(start.getWeight(), stop.getWeight(), fraction), 1, 1000);
        return new FontWeight(weight);
    }
}
