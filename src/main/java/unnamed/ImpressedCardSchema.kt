package unnamed

/**
 * The impressedCardData table of the management database (its column names are constants).
 */
object ImpressedCardSchema
