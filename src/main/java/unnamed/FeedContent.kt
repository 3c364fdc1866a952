package unnamed

/** A feed layout as read: the remote-config JSON (may be empty) and the JSON of the feed file. */
class FeedContent(val json: String, val fileJson: String)
