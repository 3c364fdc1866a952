package unnamed

import com.philips.uicomponent.constants.DPUICardType

/**
 * A list card of the feed (action rows, timers, reminders): its rows, its title header, the feed
 * position it was built for, and the "more" handler. The card's id is its sequence's card name, by
 * which the provider later removes it.
 */
class CardItemModel(
    val listItems: ArrayList<ListCardModel>,
    val cardTitle: HeroCardHeader?,
    val fragmentIndex: Int,
    val cardName: String,
    val sequenceNumber: Int
) : BaseChipCard(cardTitle?.cardTextModel ?: CardTextModel(TextContent()), DPUICardType.ListCard, 0, sequenceNumber, null) {

    var moreClickHandler: ViewClickHandler? = null
        private set

    init {
        cardId = cardName
    }

    fun setMoreClickHandler(handler: ViewClickHandler?) {
        moreClickHandler = handler
    }
}
