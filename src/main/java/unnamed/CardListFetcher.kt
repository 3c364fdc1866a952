/*
 * Fetches cards of one type through the query builder, parses them, and merges them into a shared
 * live card list. The requested ids select between updating cards in place and appending new cards
 * with a repost. When the query yields null, the current list, or an empty one, is posted again.
 * Any thrown error is reported to the callback first and then reposts the list the same way.
 */
package unnamed

import com.contentful.java.cda.CDAArray
import com.hp.babyplus.model.CardModel

class CardListFetcher(
    val cardType: String,
    private val listOfCardLiveData: LiveCardList,
    private val cardIdList: HashMap<String, *>,
    override val queryBuilder: QueryBuilder,
    override val contentParser: CmsCardParser,
    override val lastUpdated: String,
    override val errorReporting: ErrorCallback
) : BaseCardFetcher(queryBuilder, contentParser, lastUpdated, errorReporting) {

    lateinit var extractedCardList: ArrayList<CardModel>
    var cardArray: CDAArray? = null
    var size: IntRange = IntRange(0, 0)

    override fun fetchAndParseCards() {
        try {
            // One key gives a one-element list and several keys give their distinct keys. No keys
            // gives an empty list, which selects the refresh branch.
            val list =
                if (cardIdList.keys.size == 1)
                    arrayListOf(cardIdList.keys.iterator().next())
                else if (cardIdList.size > 1)
                    cardIdList.keys.distinct() as ArrayList<String>
                else arrayListOf()

            cardArray = queryBuilder.buildQuery(cardType, list, lastUpdated).all()
            if (cardArray != null) {
                // Without requested ids the fetched cards refresh the ones already shown,
                // otherwise they are appended to the current list.
                if (list.isEmpty()) {
                    extractedCardList = contentParser.parseAllCards(cardArray!!) as ArrayList<CardModel>
                    extractedCardList.forEach { newItem ->
                        val items = listOfCardLiveData.value as ArrayList<CardModel>?
                        if (items != null) {
                            for (item in items) {
                                // A match compares the shown card's id with the new card's cardId,
                                // and every match is updated; this branch never posts the list
                                // again.
                                if (item.id == newItem.cardId) {
                                    item.update(newItem)
                                }
                            }
                        }
                    }
                } else {
                    extractedCardList =
                        contentParser.parseCardsById(cardArray!!, cardIdList) as ArrayList<CardModel>
                    // A null current value starts from an empty list; otherwise the same list
                    // object is extended and posted.
                    val currentCards = listOfCardLiveData.value as ArrayList<CardModel>? ?: arrayListOf()
                    currentCards.addAll(extractedCardList)
                    listOfCardLiveData.postValue(currentCards)
                }
            } else {
                publishCachedCards()
            }
        } catch (throwable: Throwable) {
            errorReporting.onError(
                "Error while fetching and parsing card ", throwable
            )
            publishCachedCards()
        }
    }

    fun publishCachedCards() {
        listOfCardLiveData.postValue(listOfCardLiveData.value ?: arrayListOf<CardModel>())
    }
}
