package unnamed

import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import org.joda.time.DateTime

/**
 * A source of Today feed cards for the card names registered to it. The feed asks getCards for
 * one entry of a day's sequence; a provider fills it under the name it gives it (getCards,
 * getData, createCards or buildCards). A provider that gives none has no cards.
 */
abstract class BaseCardProvider {

    open fun getCards(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequencePosition: Int): List<*>? =
        getData(referenceDate, observableCardData, sequence, sequenceNumber, sequencePosition)

    open fun getData(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequencePosition: Int): List<BaseCard>? =
        createCards(referenceDate, observableCardData, sequence, sequenceNumber, sequencePosition)?.filterIsInstance<BaseCard>()

    open fun createCards(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequencePosition: Int): List<Any>? =
        buildCards(referenceDate, observableCardData, sequence, sequenceNumber, sequencePosition)?.filterNotNull()

    open fun buildCards(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, sequencePosition: Int): List<*>? = null

    /** Whether this provider has cards of that name at all (the feed skips the entry otherwise). */
    open fun isCardAvailable(cardName: String): Boolean = true

    open fun shouldShowCard(cardName: String): Boolean = true
}
