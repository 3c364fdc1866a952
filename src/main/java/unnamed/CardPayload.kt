package unnamed

/**
 * What a feed card reports about itself to analytics: the feed's card name, the card's index in
 * the feed, its tag parameters (name-value pairs), its CMS id, whether its sequence is valid and
 * its placement id.
 */
data class CardPayload(
    val cardName: String,
    val tagIndex: Int,
    val tags: List<*>,
    val cardUid: String,
    val isValid: Boolean,
    val placementId: String
)
