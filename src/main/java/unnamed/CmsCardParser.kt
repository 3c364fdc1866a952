/*
 * Turns Contentful CDA entries into CardModel and ArticleTopicItem objects. parseCard fills one
 * CardModel by passing the entry to the injected mappers in turn, then copies read time, preview,
 * tags and linked content. parseAllCards and parseCardsById run parseCard over a CDAArray.
 * parseGlobalCardFields builds a map from referenced card id to CardMetadata, which matches the
 * shape parseCardsById reads. Locale-keyed raw fields are read with the key from
 * cmsLocaleManager.resolveLocale(), and caught failures go to icmsDependency.errorCallback.
 */
package unnamed

import com.contentful.java.cda.CDAArray
import com.contentful.java.cda.CDAEntry
import com.google.gson.internal.LinkedTreeMap
import com.hp.babyplus.injections.ICMSDependency
import com.hp.babyplus.model.CardModel
import org.joda.time.DateTime
import java.util.HashMap

class CmsCardParser(
    var titleBodyTextParser: TitleDescriptionMapper,
    var imageLinkParser: ImageLinkParser,
    var linkedContentParser: LinkedContentMapper,
    var commonCardFieldsParser: EntryParser,
    val mediaContentParser: DailyArticleMediaBinder,
    var cmsLocaleManager: CmsLocaleManager,
    var icmsDependency: ICMSDependency
) {

    /**
     * Reads the raw field named possLocale as a map from locale to value and returns the list
     * under resolveLocale(). Example: field {en-GB: [a, b]} with locale en-GB gives [a, b]. A
     * missing field, a non-HashMap value, a missing locale or a non-list value all give an empty
     * list.
     */
    fun getLocalizedList(entry: Map.Entry<String, CDAEntry>, possLocale: String): ArrayList<*> {
        val personalisedValue = entry.value.rawFields()["$possLocale"] as? HashMap<*, *>
        return when {
            personalisedValue != null -> {
                val localeArray = personalisedValue[cmsLocaleManager.resolveLocale()] as? ArrayList<*>
                localeArray ?: arrayListOf<Any>()
            }
            else -> arrayListOf<Any>()
        }
    }

    /**
     * Any exception while parsing is logged and gives null. With a null cardMetadata the card gets
     * sequenceNumber -1 and no personalisation or global id.
     */
    fun parseCard(cdaEntry: CDAEntry, cardMetadata: CardMetadata?): CardModel? {
        val cardModel = CardModel()
        try {
            cardModel.locale = cmsLocaleManager.resolveLocale()

            // Every mapper writes into the same cardModel, and a throw from any of them skips the
            // remaining steps and leads to the null return.
            commonCardFieldsParser.parseCommonFields(cardModel, cdaEntry)

            titleBodyTextParser.bindToModel(cardModel, cdaEntry)

            imageLinkParser.parseImageLink(cardModel, cdaEntry)

            mediaContentParser.bindMedia(cardModel, cdaEntry)

            // One map collects the references from both linked-content fields, so the card gets
            // them as a single collection.
            val linkedEntriesMap = HashMap<String, LinkedContent>()
            linkedContentParser.populateLinkedEntries(linkedEntriesMap, CardFieldKeys.linkedContent, cdaEntry)
            linkedContentParser.populateLinkedEntries(linkedEntriesMap, CardFieldKeys.linkedEntries, cdaEntry)

            (cdaEntry.getField("ArticleReadTime") as String?)?.let {
                cardModel.articleReadTime = it
            }

            (cdaEntry.getField(CardFieldKeys.preview) as String?)?.let {
                // A missing preview becomes an empty string, while a missing read time leaves
                // articleReadTime untouched.
                cardModel.preview = it
            } ?: run { cardModel.preview = "" }

            cardModel.tagsAsList = cdaEntry.getField<Any>("Tags") as ArrayList<String>?

            cardModel.sequenceNumber = cardMetadata?.count ?: -1

            cardModel.personalisation = cardMetadata?.label

            cardModel.linkedContentList = linkedEntriesMap

            cardModel.cardGlobalId = cardMetadata?.id

            return cardModel
        } catch (e: Exception) {
            icmsDependency.errorCallback.onError("Error while parseCard parsing card, returning null ", e)
        }
        return null
    }

    /**
     * Each card is parsed without metadata, so its sequenceNumber is -1. Failed parses are left
     * out, and a null entries() gives an empty list.
     */
    fun parseAllCards(result: CDAArray): List<CardModel> {
        val cardList = mutableListOf<CardModel>()
        result.entries()?.forEach { entry ->
            val cardModel = parseCard(entry.value, null)
            cardModel?.let {
                cardList.add(cardModel)
            }
        }
        return cardList
    }

    /**
     * Only entries whose id is a key of cardIdList are parsed, with that key's value as metadata.
     * A key mapped to null still parses with the no-metadata defaults.
     */
    fun parseCardsById(result: CDAArray, cardIdList: HashMap<*, *>): List<CardModel> {
        val cardList = mutableListOf<CardModel>()
        result.entries()?.forEach { entry ->
            if (cardIdList.keys.contains(entry.value.id())) {
                val cardMetadata = cardIdList[entry.value.id()] as CardMetadata?
                val cardModel = parseCard(entry.value, cardMetadata)
                cardModel?.let {
                    cardList.add(cardModel)
                }
            }
        }
        return cardList
    }

    /**
     * For each global entry, every card id it references maps to a CardMetadata holding the
     * entry's sys id, cardType, locale count, chosen key and zero defaults. Example: entry g1 with
     * count 3.0 referencing a and b adds a and b with count 3. An id referenced twice keeps the
     * later entry's metadata. The Int is array.total(), or 0 for a null array.
     */
    fun parseGlobalCardFields(cardType: String, array: CDAArray?): Pair<Int, HashMap<String, CardMetadata>> {
        val hashMap = HashMap<String, CardMetadata>()
        val entries = array?.entries()
        entries?.let {
            for (entry in it) {
                try {
                    // The personalisation key replaces the locale key when the entry has a field
                    // under it. The chosen key is also stored in CardMetadata.
                    var possLocale: String = icmsDependency.locale
                    // Any non-null value under the personalisation key switches the key.
                    entry.value.rawFields()[icmsDependency.personalisation]?.let {
                        possLocale = icmsDependency.personalisation
                    }

                    val personalisedValue = getLocalizedList(entry, possLocale)
                    // count must be a locale map holding a Double, or the cast throws and this
                    // entry is logged and skipped.
                    val count = (entry.value.rawFields()[CardFieldKeys.count] as HashMap<*, *>)[
                        cmsLocaleManager.resolveLocale()
                    ] as Double

                    val idList = personalisedValue
                    for (item in idList) {
                        val labelId = (((item as Map<*, *>)[CardFieldKeys.sys]) as Map<*, *>)[CardFieldKeys.id] as String
                        // toInt() drops any fraction, so 2.9 becomes 2.
                        hashMap[labelId] = CardMetadata((entry.value.attrs()[CardFieldKeys.id]) as String, cardType, count.toInt(), possLocale, 0.0, 0.0, 0)
                    }
                } catch (e: Exception) {
                    icmsDependency.errorCallback.onError("Error while parsing global card fields", e)
                }
            }
        }
        val total = array?.total() ?: 0
        return Pair(total, hashMap)
    }

    /**
     * Yields one ArticleTopicItem per card a topic references, so a topic listing three cards
     * gives three items sharing the topic fields but with different article ids. DeleteTopic true
     * becomes 1 and false becomes 0.
     */
    fun parseTopics(result: CDAArray): List<ArticleTopicItem> {
        val cardList = mutableListOf<ArticleTopicItem>()
        result.entries()?.let {
            for (entry in it) {
                try {
                    val topicDesc = entry.value.getField("LocalisedTopic") as String?
                    val topicEntryId = (entry.value.getField("Topic") as String?)
                    val revision = entry.value.getAttribute("revision") as Double?
                    val topicSection = entry.value.getField("Section") as String?
                    val topicDelete = (entry.value.getField("DeleteTopic")) as Boolean
                    // Joda DateTime parses the attribute, which is stored as epoch milliseconds in
                    // a Double.
                    val topicCreatedAt = DateTime(entry.value.getAttribute<Any>("createdAt")).millis.toDouble()
                    val topicUpdatedAt = DateTime(entry.value.getAttribute<Any>("updatedAt")).millis.toDouble()

                    val cardIdMap = entry.value.rawFields()["Cards"] as HashMap<*, *>
                    // If a topic lacks DeleteTopic or a card list for this locale, the catch below
                    // logs the error and skips that topic.
                    val idList = (cardIdMap[cmsLocaleManager.resolveLocale()]) as List<*>
                    idList.forEach {
                        // A card with missing topic data is skipped, not the whole topic
                        try {
                            // The card link's sys.id becomes the item's article id.
                            val articleIdNew = ((it as LinkedTreeMap<*, *>)["sys"] as LinkedTreeMap<*, *>)["id"] as String
                            cardList.add(
                                ArticleTopicItem(
                                    entry.value.id(),
                                    topicEntryId!!,
                                    topicSection!!,
                                    0,
                                    topicDesc!!,
                                    "",
                                    if (topicDelete) 1 else 0,
                                    topicCreatedAt,
                                    topicUpdatedAt,
                                    revision!!.toInt(),
                                    articleIdNew
                                )
                            )
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                    icmsDependency.errorCallback.onError("Error while parsing topic", e)
                }
            }
        }
        return cardList
    }
}
