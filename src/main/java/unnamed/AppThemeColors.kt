package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's Compose colours, from its colour resources: primary dpui_primary, its variant
 * primary_button_lite_text_color, secondary dpui_secondary, error color_red; text fields on
 * grey1_F0F0F0 with a primary cursor.
 */
object AppThemeColors {
    fun primaryColor(): Color = Color(0xFF43CEE0)

    fun primaryVariantColor(): Color = Color(0xFF1E8C9A)

    fun secondaryColor(): Color = Color(0xFFFC81A2)

    fun secondaryVariantColor(): Color = Color(0xFFFC81A2)

    fun errorColor(): Color = Color(0xFFE53935)

    val backgroundColor: Color = Color(0xFFF0F0F0)

    val cursorColor: Color = primaryColor()
}

/** The colour of text and icons on the primary and secondary colours (dpui_white). */
object ColorPacking {
    fun contentColor(): Color = Color(0xFFFFFFFF)
}
