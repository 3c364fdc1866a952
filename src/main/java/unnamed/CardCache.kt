package unnamed

/** Cards built for the current feed, by card name; a new feed layout empties it. */
object CardCache {
    private val cards = HashMap<String, List<*>>()

    fun clear() = cards.clear()
}
