package unnamed

/** A media card (audio or video) as stored in the CMS database's mediaCard table. */
class MediaCardRecord {
    var id: String = ""
    var cardGlobalId: String = ""
    var title: String = ""
    var cardLocale: String = ""
    var deleteEntry: Boolean = false
    var imageUrl: String = ""
    var personalisation: String? = null
    var createdAt: Double = 0.0
    var updatedAt: Double = 0.0
    var revision: Double = 0.0
    var mediaType: String = ""
    var mediaUrl: String = ""
}
