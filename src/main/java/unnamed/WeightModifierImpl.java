/*
 * Single shared instance that appends a layout weight element to a Compose Modifier after checking
 * that the weight is positive.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.ranges.RangesKt;

public final class WeightModifierImpl implements WeightModifier {
    public static final WeightModifierImpl INSTANCE = new WeightModifierImpl();

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        // Written as a negation so that NaN is rejected along with zero and negatives; a weight of
        // 0 throws "invalid weight 0.0; must be greater than zero".
        if (!(weight > 0.0)) {
            String message = "invalid weight " + weight + "; must be greater than zero";
            throw new IllegalArgumentException(message.toString());
        } else {
            // Caps positive infinity at Float.MAX_VALUE; finite weights pass through unchanged.
            return modifier.then(new LayoutWeightElement(RangesKt.coerceAtMost(weight, Float.MAX_VALUE), fill));
        }
    }
}
