package unnamed

/**
 * One card impression as the management database keeps it: the card, where it was placed, its
 * id and its position in the feed.
 */
data class AnalyticsEvent(val cardName: String, val placementId: String, val id: String, val sequenceNumber: Int)
