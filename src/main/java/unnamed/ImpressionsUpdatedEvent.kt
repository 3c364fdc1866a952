package unnamed

/** Posted when card impressions should be measured again (the list moved or was redrawn). */
class ImpressionsUpdatedEvent : Event()
