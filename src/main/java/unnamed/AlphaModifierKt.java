/*
 * Returns the modifier itself when alpha is exactly 1.0; any other alpha goes through one call
 * with fixed arguments.
 */
package unnamed;

public abstract class AlphaModifierKt {
    public static final androidx.compose.ui.b alpha(androidx.compose.ui.b modifier, float alpha) {
        if (alpha == 1.0f) {
            return modifier;
        }
        return androidx.compose.ui.graphics.b.c(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, null, 0L, 0L, 0, 126971, null);
    }
}
