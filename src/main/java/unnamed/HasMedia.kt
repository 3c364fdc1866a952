package unnamed

/** A model that carries a media file: its URL and MIME type (set from a CMS asset by DailyArticleMediaBinder). */
interface HasMedia {
    var mediaType: String
    var mediaUrl: String
}
