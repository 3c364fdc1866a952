/*
 * Holds constant design tokens for an icon button: color-scheme roles for its content in each
 * state, a fully rounded corner shape, and icon and container sizes passed through
 * DensityUtils.toDp.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class IconButtonTokens {
    public static final IconButtonTokens INSTANCE = new IconButtonTokens();
    public static final ColorSchemeKeyTokens DisabledContentColor = ColorSchemeKeyTokens.OnSurface;
    public static final float IconSize = DensityUtils.toDp(24.0F);
    public static final ColorSchemeKeyTokens SelectedContentColor = ColorSchemeKeyTokens.Primary;
    /**
     * The selected focus, hover and pressed colors each chain back to SelectedContentColor, so all
     * four resolve to Primary.
     */
    public static final ColorSchemeKeyTokens SelectedFocusContentColor = SelectedContentColor;
    public static final ColorSchemeKeyTokens SelectedHoverContentColor = SelectedFocusContentColor;
    public static final ColorSchemeKeyTokens SelectedPressedContentColor = SelectedHoverContentColor;
    public static final ShapeKeyTokens Shape = ShapeKeyTokens.CornerFull;
    public static final float ContainerSize = DensityUtils.toDp(40.0F);
    public static final ColorSchemeKeyTokens ContentColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    /**
     * The focus, hover and pressed content colors likewise resolve through ContentColor to
     * OnSurfaceVariant.
     */
    public static final ColorSchemeKeyTokens FocusContentColor = ContentColor;
    public static final ColorSchemeKeyTokens HoverContentColor = FocusContentColor;
    public static final ColorSchemeKeyTokens PressedContentColor = HoverContentColor;

    public final float getIconSize() {
        return IconSize;
    }
}
