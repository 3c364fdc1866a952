package unnamed

/**
 * Reads the feed layout from the host: the feed that the personalisation lookup picks for the
 * user (none: the default feed), its remote-config JSON first and its feed file as fallback.
 */
object CardSequenceSource {
    fun readSnapshot(cardsHost: CardsHost): SequenceSnapshot {
        val feed = cardsHost.personalizationLookup?.getBestMatchingFeed(cardsHost)
        val content = cardsHost.loadFeedConfig(feed?.let { FeedConfig(it.remoteConfigKey, it.feedFile) })
        return SequenceSnapshot(content.json, content.fileJson)
    }
}
