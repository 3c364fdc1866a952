package unnamed

/** The CMS record fields that a sync compares and stores: global id, locale, timestamps, deletion flag and disclaimer. */
interface Updatable {
    var cardGlobalId: String?
    var locale: String
    var createdAt: Double
    var updatedAt: Double
    var legalDisclaimerId: String
    var deleteEntry: Boolean
}
