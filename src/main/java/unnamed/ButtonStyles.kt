package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text of the app's full-width buttons (ButtonNormalMediumStyle). */
val buttonTextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp)
