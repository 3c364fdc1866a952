package unnamed

import androidx.compose.ui.graphics.Color

/** Compose colours of the card components: media chips are dark (dpui_text_color) under white text. */
object AppColors {
    val chipBorder: Color = Color(0xFF272727)
    val chipSurface: Color = Color(0x99272727)
}
