package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The data a progress card shows: the card itself when it is a data card, else none. */
fun toProgressData(card: BaseCard): DataCardModel? = card as? DataCardModel

/** Draws a progress card: its title over its subtitle; nothing without data. */
@Composable
fun ProgressOverlayRatingAndWeightProgress(progressData: DataCardModel?, composeView: ComposeView?) {
    val text = progressData?.cardTextModel?.titleSubtitleModel ?: return
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = text.title ?: "", fontWeight = FontWeight.Bold, fontFamily = appFontFamily)
        Text(text = text.subtitle ?: "", fontFamily = appFontFamily)
    }
}
