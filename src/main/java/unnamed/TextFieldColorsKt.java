/*
 * Builds the text-field color set for composable UI. It takes the background and cursor colors
 * from AppThemeColors and uses the palette default color for the focused, unfocused and disabled
 * indicators. Every other color argument is passed as 0L.
 */
package unnamed;

import androidx.compose.material.TextFieldDefaults;

public abstract class TextFieldColorsKt {
	public static final ba6 defaultTextFieldColors(androidx.compose.runtime.a composer, int i) {
		composer.x(2090486003);
		// Both this call and the closing call after g is built run only when
		// androidx.compose.runtime.b.G() returns true.
		if (androidx.compose.runtime.b.G()) {
			androidx.compose.runtime.b.S(2090486003, i, -1, "com.philips.composecomponent.compose.defaultTextFieldColors (TextFieldColors.kt:11)");
		}
		long backgroundColor = AppThemeColors.getBackgroundColor();
		ColorPalette.Companion palette = ColorPalette.Companion;
		long focusedIndicatorColor = palette.getDefaultColor();
		long disabledIndicatorColor = palette.getDefaultColor();
		long unfocusedIndicatorColor = palette.getDefaultColor();
		ba6 g = TextFieldDefaults.a.g(0L, 0L, backgroundColor, AppThemeColors.getCursorColor(), 0L, focusedIndicatorColor,
				unfocusedIndicatorColor, disabledIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
				composer, 14355840, 0, 48, 2096915);
		if (androidx.compose.runtime.b.G()) {
			androidx.compose.runtime.b.R();
		}
		composer.O();
		return g;
	}
}
