package unnamed

/**
 * Part of the ads stand-in (ads never fill here): which ad partners get their impression recorded
 * as soon as the ad loads. None do; every native ad's impression is recorded when its card shows
 * (CardsFeedFragment.updateImpressions).
 */
object AdFormatPolicy {
    fun shouldRecordImpressionOnLoad(partnerName: String): Boolean = false
}
