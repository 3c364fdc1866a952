/*
 * A contract for making Android typefaces from a Compose font family, weight and style, plus a
 * fallback built from weight and style alone.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceResolver {
    Typeface createTypeface(androidx.compose.ui.text.font.FontFamily fontFamily, androidx.compose.ui.text.font.FontWeight fontWeight, int fontStyle);

    Typeface loadFallbackTypeface(androidx.compose.ui.text.font.FontWeight fontWeight, int fontStyle);
}
