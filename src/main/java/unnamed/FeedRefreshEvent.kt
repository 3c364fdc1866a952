package unnamed

/** Posted by the feed when cards came in late (asynchronously), so the list shows them. */
class FeedRefreshEvent : Event()
