package unnamed

/**
 * A range of card sequence numbers, both ends included.
 */
data class CardRange(val start: Int, val end: Int)
