package unnamed

/** Posted when the cards of the Today feed changed; the feed rebuilds its list. */
class CardsUpdatedEvent : Event()
