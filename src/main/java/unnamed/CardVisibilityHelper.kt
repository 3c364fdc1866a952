package unnamed

/** Visibility bookkeeping of the feed's cards; the hero card's video player holds one. */
class CardVisibilityHelper
