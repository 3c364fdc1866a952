package unnamed

import com.philips.uicomponent.constants.DPUICardType

/**
 * Turns the adapter's view type (the card type's cardId) back into a card of that type, which
 * CardViewHolderFactory picks the holder by; the holder gets the real card when it is bound.
 */
object CardTypeResolver {
    @JvmStatic
    fun fromViewType(viewType: Int): BaseCard {
        val type = DPUICardType.values().firstOrNull { it.cardId == viewType } ?: DPUICardType.UnknownCard
        return object : BaseChipCard(CardTextModel(TextContent()), type, 0, 0, null) {}
    }
}
