package unnamed

/** What a card shows while its content loads; a carousel takes one but keeps none. */
class CardPlaceholder
