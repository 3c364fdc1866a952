package unnamed

/**
 * One card impression as the management database keeps it: the card, where it was placed, its
 * id and its position in the feed.
 */
data class AnalyticsEvent(val cardName: String, val placementId: String, val id: String, val sequenceNumber: Int) {

    /**
     * A feed card's event as the card carries it: its card name, its index in the feed, its tag
     * parameters (name-value pairs), its CMS id, whether its sequence is valid and its placement.
     */
    constructor(cardName: String, tagIndex: Int, tags: List<*>, cardId: String, isValid: Boolean, placementId: String) :
        this(cardName, placementId, cardId, tagIndex) {
        this.tags = tags
        this.isValid = isValid
    }

    var tags: List<*> = emptyList<Any>()
    var isValid: Boolean = true

    val tagIndex: Int get() = sequenceNumber
    val cardUid: String get() = id
}
