package com.hp.babyplus.model

import unnamed.HasImageUrl
import unnamed.HasMedia
import unnamed.LinkedContent
import unnamed.TitleDescriptionModel

/**
 * Content card contract combining title/body, image and media accessors with card metadata.
 * The interface supplies shared bodies for print and update.
 */
interface Card : TitleDescriptionModel, HasImageUrl, HasMedia {
    var articleReadTime: String

    var tagsAsList: ArrayList<String>?

    var cardId: String

    var cardType: String

    var personalisation: String?

    var sequenceNumber: Int

    var linkedContentList: HashMap<String, LinkedContent>?

    var topicName: String?

    var preview: String

    var id: String

    var revision: Double

    var localisedTopicName: String?

    // Sequence number then title, e.g. 3 and "Sleep tips" give "3 Sleep tips".
    fun print(): String = sequenceNumber.toString() + " " + title

    /**
     * Only linked content, body text, title and image URL are taken from the model. Card id,
     * type, tags, revision, topic, preview, media, personalisation and sequence number keep
     * their current values.
     */
    fun update(cardModel: CardModel) {
        linkedContentList = cardModel.linkedContentList
        bodyText = cardModel.bodyText
        title = cardModel.title
        imageURL = cardModel.imageURL
    }
}
