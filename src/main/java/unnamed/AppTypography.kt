package unnamed

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** The app's font in Compose: the dpui Roboto files in res/font. */
val appFontFamily = FontFamily(
    Font(R.font.dpui_roboto_regular, FontWeight.Normal),
    Font(R.font.dpui_roboto_medium, FontWeight.Medium),
    Font(R.font.dpui_roboto_bold, FontWeight.Bold)
)

/** The app's Compose typography: material's sizes in the app font. */
object BPlusTypography {
    fun getTypography(): Typography = Typography(defaultFontFamily = appFontFamily)
}
