package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A media carousel entry as its row shows it: a card (its title and chip text); other entries show nothing. */
fun asMediaItem(item: Any?): BaseChipCard? = item as? BaseChipCard

/** One entry of a media carousel row: the card's title over its chip's text. */
@Composable
fun MediaCardItemView(card: BaseChipCard?, badgeText: String) {
    if (card == null) {
        return
    }
    Column(modifier = Modifier.width(160.dp)) {
        Text(text = card.cardTextModel?.titleSubtitleModel?.title ?: "", fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
        card.chipData?.let { Text(text = it.chipText, fontFamily = appFontFamily) }
    }
}
