package unnamed

/**
 * A CMS fetch task run on the CmsFetchExecutor: run() calls fetch(), whose default fetches and
 * parses the cards of the task. Subclasses override one of the two.
 */
abstract class BaseCardFetcher(
    open val queryBuilder: QueryBuilder,
    open val contentParser: CmsCardParser,
    open val lastUpdated: String,
    open val errorReporting: ErrorCallback
) : Runnable {

    override fun run() {
        fetch()
    }

    open fun fetch() {
        fetchAndParseCards()
    }

    open fun fetchAndParseCards() {
    }
}
