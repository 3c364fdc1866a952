package unnamed

import com.philips.cardsfeed.component.Occurrence
import com.philips.cardsfeed.component.model.CardSequence
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import org.joda.time.DateTime
import org.joda.time.Days
import java.lang.ref.WeakReference

/**
 * Builds the Today feed's cards: it finds the block of the feed layout whose sequence-number
 * range holds today's number (days since the host's start date), takes that day's list of
 * entries (the block's lists repeat when it has fewer than its days) and asks each entry's
 * provider for its cards. "Latest" keeps only a provider's newest card; "LatestTillImpressed" does
 * the same until the entry was impressed, after which it is left out.
 */
class CardsPresenter(var host: WeakReference<*>?) {

    fun restoreCards(cardsFeeds: List<*>, observableCardData: ObservableCardData) {
        val cardsHost = host?.get() as? CardsHost ?: return
        val referenceDate = cardsHost.referenceDate
        val sequenceNumber = Days.daysBetween(referenceDate.withTimeAtStartOfDay(), DateTime.now().withTimeAtStartOfDay()).days
        val block = cardsFeeds.filterIsInstance<CardSequence.CardsFeed>().firstOrNull {
            sequenceNumber in it.sequenceNumberRange.start..it.sequenceNumberRange.end
        } ?: return
        val days = block.sequence
        if (days.isEmpty()) {
            return
        }
        val entries = days[(sequenceNumber - block.sequenceNumberRange.start) % days.size]
        entries.forEachIndexed { position, sequence ->
            val cards = fetchCards(cardsHost, referenceDate, observableCardData, sequence, sequenceNumber, position)
            if (cards.isNotEmpty()) {
                CardSequenceTracker.INSTANCE.recordSequence(sequence, SequenceMetadata(observableCardData.cards.size))
                observableCardData.updateCards(CardGroup(cards, 0, 0), ObservableCardData.UpdateType.Synchronous)
            }
        }
    }

    private fun fetchCards(cardsHost: CardsHost, referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, sequenceNumber: Int, position: Int): List<BaseChipCard> {
        val cardName = sequence.cardName ?: return emptyList()
        val provider = cardsHost.cardsRepository?.getProvider(cardName) ?: return emptyList()
        if (!provider.isCardAvailable(cardName) || !provider.shouldShowCard(cardName)) {
            return emptyList()
        }
        if (sequence.occurrence == Occurrence.LatestTillImpressed.key && CardSequenceTracker.INSTANCE.isMarked(sequence)) {
            return emptyList()
        }
        val cards = try {
            provider.getCards(referenceDate, observableCardData, sequence, sequenceNumber, position).orEmpty().filterIsInstance<BaseChipCard>()
        } catch (e: Exception) {
            cardsHost.logger.report(e)
            emptyList()
        }
        return if (sequence.occurrence == Occurrence.Always.key) cards else listOfNotNull(cards.lastOrNull())
    }
}
