package unnamed

/** A card's linked paragraph as stored in the CMS database's paragraphs table, tied to its card by cardId. */
class ParagraphModel(
    val id: String,
    val key: String,
    val title: String,
    val bodyText: String,
    val cardId: String,
    val locale: String,
    val createdAt: String,
    val updatedAt: String,
    val revision: Int
)
