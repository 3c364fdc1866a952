package unnamed

/** The two local files an image may already be stored in: its cache copy and its saved file. */
class FileCache(var cacheFileName: String, var fileName: String)
