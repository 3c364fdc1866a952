package unnamed

/** A card's analytics tags: its name-value pairs padded to the feed's fixed parameter slots. */
fun MutableList<Pair<String, String>>.toPairList(): List<*> = CardDataUtils.addPlaceholderPairs(this)
