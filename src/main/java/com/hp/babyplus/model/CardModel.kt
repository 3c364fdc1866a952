/*
 * Holds one content card and turns it into storage records. convertToCard builds a CardRecord and
 * convertToMediaCard builds a MediaCardRecord from the same fields, and isMediaCard tells them
 * apart by whether mediaUrl is set. getParagraphToSave turns linked content into ParagraphModel
 * rows tied to this card's cardId. The lateinit cardId, locale, id and legalDisclaimerId must be
 * assigned first, because reading any of them earlier throws.
 */
package com.hp.babyplus.model

import unnamed.CardRecord
import unnamed.LinkedContent
import unnamed.MediaCardRecord
import unnamed.ParagraphModel
import unnamed.Updatable

class CardModel : Card, Updatable {

    override var cardGlobalId: String? = ""
    override lateinit var cardId: String
    override lateinit var locale: String
    override var personalisation: String? = null
    override var createdAt: Double = 0.0
    override var updatedAt: Double = 0.0
    override var revision: Double = 0.0
    override lateinit var legalDisclaimerId: String
    override lateinit var id:String
    override var tagsAsList: ArrayList<String>? = null
    override var linkedContentList: HashMap<String, LinkedContent>? = null
    override var localisedTopicName: String? = null
    override var topicName: String? = null
    override var sequenceNumber: Int = 0

    override var deleteEntry :Boolean = false

    override var articleReadTime: String = ""
    /**
     * convertToCard never reads this string; it joins tagsAsList instead.
     */
    var tags: String? = "" // this is a string not array list
    override var title: String = ""
    override var bodyText: String = ""
    override var cardType: String = ""
    override var imageURL: String = ""
    override var preview: String = ""
    override var mediaType: String = ""
    override var mediaUrl: String = ""



    /**
     * Content with an empty id gives null, so the caller skips it. Otherwise its fields are copied
     * and stamped with this card's cardId.
     */
    private fun getParagraph(va: LinkedContent): ParagraphModel? {
        if (va.getId().isEmpty()) {
            return null
        }
        return ParagraphModel(va.getId(), va.getKey(), va.getTitle(), va.getBodyText(), cardId, va.getLocale(), va.getCreatedAt(),
                va.getUpdatedAt(), va.getRevision())
    }

    /**
     * Copies into CardRecord under other field names: locale to linkUrl, deleteEntry to flagged,
     * articleReadTime to subtitle, imageURL to extraText, createdAt to rating, updatedAt to
     * timestamp, revision to priority. Reading back must use the same mapping. Throws if cardId is
     * not yet set.
     */
    fun convertToCard(): CardRecord {
        val h = CardRecord()
        h.id = cardId
        h.cardGlobalId = cardGlobalId ?: ""
        h.title = title
        h.bodyText = bodyText
        h.preview = preview
        h.linkUrl = locale
        h.flagged = deleteEntry
        h.subtitle = articleReadTime
        h.extraText = imageURL
        h.footer = personalisation
        h.detail = ""
        h.label = ""
        h.rating = createdAt
        h.timestamp = updatedAt
        h.priority = revision
        // joinToString uses its default ", " separator, so ["sleep", "feeding"] becomes "sleep,
        // feeding". A null list leaves note null.
        h.note = tagsAsList?.joinToString(transform = { it })
        return h
    }

    /**
     * Field names are kept as they are here, and bodyText, preview and tags are not copied.
     */
    fun convertToMediaCard(): MediaCardRecord {
        val zt = MediaCardRecord()
        zt.id = cardId
        zt.cardGlobalId = cardGlobalId ?: ""
        zt.title = title
        zt.cardLocale = locale
        zt.deleteEntry = deleteEntry
        zt.imageUrl = imageURL
        zt.personalisation = personalisation
        zt.createdAt = createdAt
        zt.updatedAt = updatedAt
        zt.revision = revision
        zt.mediaType = mediaType
        zt.mediaUrl = mediaUrl
        return zt
    }

    /**
     * A null linkedContentList yields an empty list. Map keys are ignored, and the order follows
     * HashMap iteration.
     */
    fun getParagraphToSave():List<ParagraphModel> {
        val list = arrayListOf<ParagraphModel>()
      linkedContentList?.entries?.forEach {
          val p =getParagraph(it.value)
          p?.let { list.add(p) }
      }
        return list
    }


    fun isMediaCard(): Boolean {
        if (mediaUrl.isNotEmpty()) {
            return true
        } else {
            return false
        }
    }

    override fun update(model: CardModel) {
        super<Card>.update(model)
    }

    override fun print(): String {
        return super<Card>.print()
    }

    /**
     * Prints only identity, order and revision fields, and throws if cardId or locale is still
     * unassigned.
     */
    override fun toString(): String {
        return "cardGlobalId " + cardGlobalId + " cardId " + cardId + " cardLocale " + locale +
                " sequenceNumber " + sequenceNumber + " deleteEntry " + deleteEntry  + " revision " +revision

    }
}
