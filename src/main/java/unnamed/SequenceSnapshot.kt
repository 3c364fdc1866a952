package unnamed

/** The feed JSON to use (remote config) and the one to fall back on (the feed file). */
class SequenceSnapshot(val primary: String, val fallback: String)
