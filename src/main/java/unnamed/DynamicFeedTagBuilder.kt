package unnamed

import android.view.View

/**
 * Tags a feed card's view with what its impressions report (a DynamicFeedScreenTag): the card's
 * analytics parameters (its tag pairs), name, id, placement and index. Only placed cards (a valid
 * sequence) count as visible, so only their impressions are stored.
 */
class DynamicFeedTagBuilder(private val view: View) {
    private var tags: List<*> = emptyList<Any>()

    fun setTags(tags: List<*>) {
        this.tags = tags
    }

    fun bind(badgeCount: Int, event: AnalyticsEvent) {
        val pairs = tags.filterIsInstance<Pair<*, *>>()
        view.tag = DynamicFeedScreenTag(
            "${event.cardName}|${event.cardUid}|${event.placementId}|${event.tagIndex}",
            pairs.map { it.first.toString() }.toTypedArray(),
            pairs.map { it.second?.toString() ?: "" }.toTypedArray(),
            event.cardName, event.cardUid, event.isValid, event.placementId, event.tagIndex
        )
    }
}
