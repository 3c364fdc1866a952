/*
 * Runs one CMS query over an index range and keeps both the raw array and the parsed topic list.
 * Call fetch() first: until then result is null and getTopics() returns an empty list. Errors go
 * to errorReporting instead of being thrown.
 */
package unnamed

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.FetchQuery
import com.hp.babyplus.model.TopicsModel

/**
 * Fetches topics from the CMS for the given [range] and parses them.
 */
class TopicsFetcher internal constructor(
        private val locale: String,
        val range: IntRange,
        override val queryBuilder: QueryBuilder,
        override val contentParser: CmsCardParser,
        override var lastUpdated: String,
        override val errorReporting: ErrorCallback
) : BaseCardFetcher(queryBuilder, contentParser, lastUpdated, errorReporting) {

    var result: CDAArray? = null
        private set

    private var topics = ArrayList<TopicsModel>()


    override fun fetch() {
        try {
            val query: FetchQuery<*>? = queryBuilder.buildQuery(range, lastUpdated)
            // A null query leaves result null and keeps whatever topics held before.
            val array = query?.all()
            result = array
            if (array != null) {
                AppLogger.log("CMSFetch", "Result: ${array.total()} ")
                // topics is replaced only when an array came back, so a failed or empty fetch
                // never clears earlier topics.
                topics = contentParser.parseTopics(array) as ArrayList<TopicsModel>
            }
        } catch (e: Throwable) {
            // Catching Throwable routes parse and network failures alike to errorReporting, and a
            // null message is sent as an empty string.
            errorReporting.onError(e.localizedMessage ?: "", e)
        }
    }


    fun getTopics(): ArrayList<TopicsModel> {
        return topics
    }
}
