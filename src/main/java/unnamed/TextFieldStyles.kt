package unnamed

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The look of the app's text fields (TextFieldNormal). */
val textFieldBackgroundColor: Color = AppThemeColors.backgroundColor

/** The label's colour while there is no error (dpui_grey_838387). */
val defaultLabelColor: Color = Color(0xFF838387)

val defaultTextStyle = TextStyle(fontFamily = appFontFamily, fontSize = 16.sp, color = Color(0xFF272727))

/** The label once raised above the text: smaller. */
val focusedLabelStyle = TextStyle(fontFamily = appFontFamily, fontSize = 12.sp)

val fieldBottomPadding: Int = R.dimen.text_field_bottom_padding
val errorTopSpacing: Int = R.dimen.text_field_error_top_spacing
val errorStartPadding: Int = R.dimen.text_field_error_start_padding
val iconSize: Int = R.dimen.icon_size

/** The field's background and cursor colours; the indicator line is hidden in every state. */
@Composable
fun defaultTextFieldColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    backgroundColor = textFieldBackgroundColor,
    cursorColor = AppThemeColors.cursorColor,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    disabledIndicatorColor = Color.Transparent
)
