package unnamed

/** A screen view to track: the screen's name and its parameters (name to value, in order). */
data class AnalyticsScreen(val name: String, val params: List<Pair<String, String>> = emptyList())
