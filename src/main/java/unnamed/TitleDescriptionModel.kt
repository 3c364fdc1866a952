package unnamed

/** A model with a title and a body text. */
interface TitleDescriptionModel {
    var title: String
    var bodyText: String
}
