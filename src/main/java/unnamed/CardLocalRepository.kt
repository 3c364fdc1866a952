/*
 * Reads CMS cards from a local card store and turns the returned cursors into card objects. Most
 * queries pass the locale from CmsLocaleResolver. Each reader that opens a cursor parses it with
 * parseCards or parseCardsByTopic and closes it in a finally block. On an exception it logs
 * through the injected error callback and returns a fallback: an empty list, null, 0, false or a
 * new LiveCardList. Both parsers pass every row to parseCardRow, which merges rows that share a
 * card id into one card.
 */
package unnamed

import android.database.Cursor
import com.hp.babyplus.injections.ICMSDependency
import com.hp.babyplus.model.CardModel
import com.hp.babyplus.model.ICard
import kotlin.ranges.IntRange

class CardLocalRepository(val cmsLocaleManager: CmsLocaleResolver,
                          val iCmsDependency: ICMSDependency,
                          val cmsDatabaseManager: CmsCardStore) {

    companion object {
        /**
         * This shared log text is also used outside getCountOfCards, sometimes with the card type
         * appended.
         */
        private val errorMessage = "Error while getCountOfCards local DB"
    }

    fun getCardsInRange(sequenceRange: IntRange): List<CardModel> {
        var cursor: Cursor? = null
        try {
            cursor = cmsDatabaseManager.queryCardsInRange(cmsLocaleManager.resolveLocale(), sequenceRange)
            // When two or more cards come back they are ordered by sequence number; any failure
            // gives an empty list after logging.
            return parseCards(cursor)
        } catch (e: Exception) {
            iCmsDependency.errorCallback.log(errorMessage, e)
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return emptyList()
    }

    fun getCard(cardId: String): CardModel? {
        var cursor: Cursor? = null
        try {
            cursor = cmsDatabaseManager.queryParagraphsForCard(cardId)
            val cards = parseCards(cursor)
            if (cards.isNotEmpty()) {
                // parseCards sorts by sequence number, so when the rows yield several cards, the
                // one with the lowest sequence number is returned.
                return cards[0]
            }

        } catch (e: Exception) {
            iCmsDependency.errorCallback.log("Error while getCard $cardId local DB", e)

        } finally {
            cursor?.close()
        }
        return null

    }

    fun getCardByGlobalId(globalCardId: String): CardModel? {
        var cursor: Cursor? = null
        try {
            cursor = cmsDatabaseManager.queryCardById(globalCardId)
            val cards = parseCards(cursor)
            if (cards.isNotEmpty()) {
                return cards[0]
            }
        } catch (e: Exception) {
            iCmsDependency.errorCallback.log("Error while getCard $globalCardId local DB", e)

        } finally {
            cursor?.close()
        }
        return null

    }

    fun fillDailyArticleCards(cardType: String, dailyArticleCardList: LiveCardList): LiveCardList {
        var cursor: Cursor? = null
        var currentList = dailyArticleCardList
        try {
            cursor = cmsDatabaseManager.queryCards(cardType, cmsLocaleManager.resolveLocale())
            val cards: ArrayList<out CardModel> = parseCards(cursor)
            if (cards.isNotEmpty()) {
                // The passed list changes only when at least one card was parsed; with no rows it
                // is returned unchanged.
                currentList.value = cards
            }

        } catch (e: Exception) {
            iCmsDependency.errorCallback.log("$errorMessage $cardType", e)
            // On failure a new LiveCardList is returned instead of the one passed in, so callers
            // must use the return value.
            currentList = LiveCardList()

        } finally {
            cursor?.close()
        }
        return currentList
    }

    fun getCardsBasedOnTopic(topicName: String, isSections: Boolean): ArrayList<ICard> {
        var cursor: Cursor? = null
        try {
            cursor = cmsDatabaseManager.queryTopicCards(topicName, cmsLocaleManager.resolveLocale(), isSections)
            // Rows are grouped by topic column and only the group whose key equals topicName is
            // kept. A null cursor or a missing group gives an empty list.
            val topicNameFinal = if (cursor != null) parseCardsByTopic(cursor, isSections)[topicName] ?: ArrayList<ICard>() else ArrayList<ICard>()
            if (topicNameFinal.isNotEmpty())
                return topicNameFinal

        } catch (throwable: Throwable) {
            // This catches Throwable, not only Exception, so errors are logged too and an empty
            // list is returned.
            iCmsDependency.errorCallback.log("Error while getCardsBasedOnTopic $topicName local DB", throwable)

        } finally {
            cursor?.close()
        }
        return ArrayList()
    }

    fun fillTopicsMap(cardType: String, topicsMap: LiveCardList): LiveCardList {
        var cursor: Cursor? = null
        var currentList = topicsMap
        try {
            cursor = cmsDatabaseManager.queryCardsOfType(cardType, cmsLocaleManager.resolveLocale())
            val parsedCards = parseCardsByTopic(cursor)
            // Only a non-empty topic map replaces the list's value. Failures return a new
            // LiveCardList, as in fillDailyArticleCards.
            if (parsedCards.isNotEmpty()) {
                currentList.value = parsedCards
            }

        } catch (e: Exception) {
            iCmsDependency.errorCallback.log("$errorMessage $cardType", e)
            currentList = LiveCardList()

        } finally {
            cursor?.close()
        }
        return currentList
    }

    fun getCountOfCards(cardType: String): Int {
        try {
            // An empty card type counts topics rather than cards of a type.
            return if (cardType.isEmpty()) cmsDatabaseManager.topicCount
            else cmsDatabaseManager.countCardsOfType(cardType)

        } catch (e: Exception) {
            iCmsDependency.errorCallback.log(errorMessage, e)
            return 0
        }
    }

    /**
     * This and the next two calls have no try block, so store exceptions reach the caller without
     * being logged.
     */
    fun getCardByCmsId(cmsId: String): ICard = cmsDatabaseManager.loadCardModel(cmsId)

    fun getTopic(topicId: String) = cmsDatabaseManager.loadTopic(topicId)

    fun getTopicsForSection(cardType: String) = cmsDatabaseManager.loadTopicsForSection(cardType)

    fun hasCardsOfType(cardType: String): Boolean {
        try {
            return cmsDatabaseManager.hasCardOfType(cardType, cmsLocaleManager.resolveLocale())
        } catch (e: Exception) {
            iCmsDependency.errorCallback.log("Error while getCountOfCards local DB", e)
            return false
        }
    }

    fun hasTopic(topic: String, isSections: Boolean): Boolean {
        try {
            return cmsDatabaseManager.hasTopic(topic, cmsLocaleManager.resolveLocale(), isSections)
        } catch (e: Exception) {
            iCmsDependency.errorCallback.log(errorMessage, e)
            return false
        }
    }

    // Several rows may belong to one card; each row can add one linked content entry to it.
    private fun parseCardRow(cursor: Cursor, cardsMap: HashMap<String, ICard>, isSections: Boolean = false): Pair<String, ICard> {
        // Columns are: 0 sequence number, 1 card type, 2 title, 3 body text (media URL for
        // sections), 4 card id, 5 image URL, 6 paragraph id, 7 paragraph body, 8 paragraph title,
        // 9 revision. For sections, 10 and 11 are the localised and plain topic names. Otherwise
        // 10 is the preview and 11 and 12 are the topic names when present.
        val seqNumber = cursor.getInt(0)
        val cardId = cursor.getString(4)
        val card: ICard = cardsMap[cardId] ?: CardModel()
        // Card-level fields are written only while linkedContentList is null, and this block sets
        // it to an empty map. Later rows for the same id therefore only add linked content. For
        // example, rows (A, p1), (A, p2) and (B, no paragraph body) give card A two entries and
        // card B none.
        if (card.linkedContentList == null) {
            card.linkedContentList = HashMap()
            card.sequenceNumber = seqNumber
            card.cardType = cursor.getString(1)
            card.title = cursor.getString(2)
            if (isSections) {
                card.mediaUrl = cursor.getString(3)
                card.localisedTopicName = cursor.getString(10)
                card.topicName = cursor.getString(11)
            } else {
                card.bodyText = cursor.getString(3)
                card.preview = cursor.getString(10) ?: ""
                // Topic names are read only when the cursor has more than 11 columns.
                if (cursor.columnCount > 11) {
                    card.localisedTopicName = cursor.getString(11)
                    card.topicName = cursor.getString(12)
                }
            }
            card.id = cardId
            card.cardId = cardId
            card.imageURL = cursor.getString(5)
            card.revision = cursor.getDouble(9)
        }
        // A row whose paragraph body is null adds no linked content. A repeated paragraph id
        // replaces the earlier entry.
        if (cursor.getString(7) != null) {
            val paragraphId = cursor.getString(6)
            val linkedCard = LinkedContent()
            linkedCard.bodyText = cursor.getString(7)
            linkedCard.title = cursor.getString(8)
            linkedCard.key = paragraphId
            card.linkedContentList?.put(paragraphId, linkedCard)
        }
        return Pair<String, ICard>(cardId, card)

    }

    private fun parseCards(cursor: Cursor): ArrayList<CardModel> {
        val cardsMap = HashMap<String, ICard>()
        var cardsList = ArrayList<CardModel>()
        // A row that throws is logged and skipped while the rest of the cursor is still read, so a
        // partly bad cursor gives a partial result.
        while (cursor.moveToNext()) {
            try {
                val cardPair = parseCardRow(cursor, cardsMap, false)
                cardsMap.put(cardPair.first, cardPair.second)

            } catch (e: Exception) {
                iCmsDependency.errorCallback.log("inside parseCardsData", e)
            }
        }
        // A single card is added directly, two or more are sorted ascending by sequence number,
        // and no rows give an empty list.
        if (cardsMap.keys.size == 1) {
            cardsList.add(cardsMap.values.first() as CardModel)

        } else if (cardsMap.size > 1) {
            cardsList = cardsMap.values.toList() as ArrayList<CardModel>
            if (cardsList.size > 1) {
                cardsList.sortWith(SequenceNumberComparator())
            }
        }
        return cardsList
    }

    private fun parseCardsByTopic(cursor: Cursor, isSections: Boolean = false): HashMap<String, ArrayList<ICard>> {
        val cardsMap = HashMap<String, HashMap<String, ICard>>()
        while (cursor.moveToNext()) {
            try {
                // The grouping key is the column that parseCardRow stores as localisedTopicName in
                // the same mode. Each topic keeps its own card map, so one card id under two
                // topics becomes two separate card objects.
                val topicName: String = if (isSections) cursor.getString(10) else cursor.getString(11)
                val cardPairMap: HashMap<String, ICard> = cardsMap[topicName] ?: HashMap()
                val cardPair = parseCardRow(cursor, cardPairMap, isSections)
                cardPairMap.put(cardPair.first, cardPair.second)
                cardsMap.put(topicName, cardPairMap)

            } catch (e: Exception) {
                iCmsDependency.errorCallback.log("inside parseCardsData", e)
            }
        }
        return flattenCardGroups(cardsMap)
    }

    /**
     * Turns each topic's id-to-card map into a list. Unlike parseCards, no sequence ordering is
     * applied, so order follows HashMap iteration; an empty map becomes an empty list.
     */
    fun flattenCardGroups(cardsMap: HashMap<String, HashMap<String, ICard>>): HashMap<String, ArrayList<ICard>> {
        val parsedMap = HashMap<String, ArrayList<ICard>>()
        for (entry in cardsMap.entries) {
            var cardsList = ArrayList<ICard>()
            val cardsValue = entry.value
            if (cardsValue.keys.size == 1) {
                cardsList.add(cardsValue.values.first())

            } else if (cardsValue.size > 1) {
                cardsList = cardsValue.values.toList() as ArrayList<ICard>
            }
            parsedMap.put(entry.key, cardsList)
        }
        return parsedMap
    }

    private class SequenceNumberComparator : Comparator<CardModel> {

        override fun compare(o1: CardModel, o2: CardModel): Int {
            // Sorts ascending by sequence number using compareValues.
            return compareValues(o1.sequenceNumber, o2.sequenceNumber)
        }

    }
}
