package unnamed

import com.philips.uicomponent.constants.DPUICardType

/** Posted by a card provider when it rebuilt one of its cards: the card's type and id. */
class CardChangedEvent(val cardType: DPUICardType, val cardId: String) : Event()
