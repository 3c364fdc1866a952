package unnamed

import androidx.compose.ui.graphics.painter.Painter
import com.philips.uicomponent.constants.DPUICardType

/**
 * Card model shown as a carousel of cards. The base card gets an empty title text; its icon and
 * title resource ids hold the carousel's position and its day (end position).
 *
 * Defaults: a new empty chip list, card type "Default", card index 0, a new empty media card
 * list, no placeholder and no start or end action.
 */
class CarouselCardModel(
    val cardModels: List<BaseChipCard>,
    iconResId: Int,
    chipsList: ArrayList<*> = ArrayList<Any>(),
    titleResId: Int,
    val cardType: String = "Default",
    val cardIndex: Int = 0,
    val mediaCardList: ArrayList<*> = ArrayList<Any>(),
    placeholder: CardPlaceholder? = null,
    val startAction: Function1<*, Unit>? = null,
    val endAction: Function1<*, Unit>? = null
) : BaseChipCard(CardTextModel(TextContent("")), DPUICardType.CarouselCard, iconResId, titleResId, null) {

    /** The page the carousel shows; the constructor never sets it, so it starts at 0. */
    var scrollPosition: Int = 0

    /** The entries of a media carousel row (its media card list). */
    val items: List<Any?>
        get() = mediaCardList

    /** The carousel's title as its visibility reports name it; "" until set. */
    var carouselTitle: String = ""

    /** The icon drawn above a media carousel row; none until set. */
    var iconPainter: Painter? = null

    /** Told which entries are at least half shown, and which show at least one pixel, once the row settles. */
    var onItemsVisible: ((Pair<List<String>, Pair<List<Int>, List<Any?>>>) -> Unit)? = null
    var onItemsVisibleAtOnePixel: ((Pair<List<String>, Pair<List<Int>, List<Any?>>>) -> Unit)? = null

    // The placeholder passed to the constructor is not retained.
    val placeholder: CardPlaceholder?
        get() = null

    init {
        // The stored chip list itself, so changes made by the caller show up in this card.
        this.chips = chipsList
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
