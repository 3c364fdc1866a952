package unnamed

import com.philips.uicomponent.constants.DPUICardType

/** Asks the Today feed to scroll to the card of this type and id. */
class ScrollToCardEvent(val cardType: DPUICardType, val cardId: String) : Event()
