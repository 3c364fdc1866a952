package unnamed

/** Lookups over the feed's card list. */
object CardListHelper {

    /** The index of the first card of the same type and id as the given one, or -1. */
    @JvmStatic
    fun indexOfCard(cards: List<*>, card: BaseCard): Int = cards.indexOfFirst {
        it is BaseCard && it.dpuiCardType == card.dpuiCardType && it.cardId == card.cardId
    }

    /** Marks the cards from the given feed position on (their titleResId holds it) as shown. */
    @JvmStatic
    fun setVisibleFrom(cards: List<*>, position: Int) {
        cards.filterIsInstance<BaseChipCard>().forEach { it.isSelected = it.titleResId >= position }
    }
}
