package unnamed

import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.FetchQuery
import com.hp.babyplus.injections.ICMSDependency

/**
 * Builds the CMS delivery queries of the fetch tasks, in the resolved locale and for entries
 * changed since lastUpdated (all entries when it is empty): a page of topics, a page of the global
 * cards of one card type, or the cards of one type with the given ids (all of them when none).
 */
class QueryBuilder(private val dependency: ICMSDependency, private val cmsLocaleManager: CmsLocaleResolver) {

    private val client: CDAClient by lazy {
        val config = dependency.photoRepository
        CDAClient.builder().setEndpoint(CryptoConstants.Companion.decrypt(ServerKeys.CMS_ENDPOINT)).setSpace(config.spaceId).setEnvironment(config.environment).setToken(config.accessToken).build()
    }

    private fun query(contentType: Any?, lastUpdated: String): FetchQuery<CDAEntry> {
        val query = client.fetch(CDAEntry::class.java).withContentType(contentType as String?)
            .where("locale", cmsLocaleManager.resolveLocale())
        if (lastUpdated.isNotEmpty()) {
            query.where("sys.updatedAt[gte]", lastUpdated)
        }
        return query
    }

    // IntRange(101, 150) skips 100 entries and takes 50.
    private fun FetchQuery<CDAEntry>.page(range: IntRange): FetchQuery<CDAEntry> =
        skip(range.first - 1).limit(range.last - range.first + 1)

    fun buildQuery(range: IntRange, lastUpdated: String): FetchQuery<CDAEntry>? =
        query(dependency.topicMap[ICMSDependency.ContentType.TOPICS], lastUpdated).page(range)

    fun buildQuery(range: IntRange, cardType: String, lastUpdated: String): FetchQuery<CDAEntry>? =
        query(dependency.topicMap[ICMSDependency.ContentType.GLOBAL_CARD], lastUpdated)
            .where("fields.CardType", cardType).page(range)

    fun buildQuery(cardType: String, ids: List<String>, lastUpdated: String): FetchQuery<CDAEntry> {
        val query = query(dependency.contentMap[cardType], lastUpdated)
        if (ids.isNotEmpty()) {
            query.where("sys.id[in]", ids.joinToString(","))
        }
        return query
    }
}
