package unnamed

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/** Paddings of the card components, as dimension resources. */
val smallPadding: Int = R.dimen.padding_small
val xsmallPadding: Int = R.dimen.padding_xsmall
val xxsmallPadding: Int = R.dimen.padding_xxsmall

/** A dimension resource in Compose units. */
@Composable
fun dimension(@DimenRes id: Int): Dp = dimensionResource(id)

/** Chip labels: small semibold white text in the app font. */
val label2Semibold = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp, color = Color.White)
