package unnamed

import com.philips.cardsfeed.component.model.CardData
import com.philips.cardsfeed.component.model.Sequence

/**
 * Reads of a feed sequence entry. An entry is a placed (sponsored, trackable) one when its card
 * data names a CMS id or a placement id; the card's analytics say so.
 */
object SequenceUtils {

    @JvmStatic
    fun isValid(sequence: Sequence): Boolean {
        val cardData = sequence.cardData ?: return false
        return cardData.id.isNotBlank() || cardData.placementId.isNotBlank()
    }

    @JvmStatic
    fun isSequenceValid(sequence: Sequence): Boolean = isValid(sequence)

    @JvmStatic
    fun isSponsored(sequence: Sequence): Boolean = isValid(sequence)

    @JvmStatic
    fun isTrackable(sequence: Sequence): Boolean = isValid(sequence)

    @JvmStatic
    fun isHeroSequence(sequence: Sequence): Boolean = isValid(sequence)

    @JvmStatic
    fun isFirstInSequence(sequence: Sequence): Boolean = isValid(sequence)

    /** Sets the id and placement id on the card data and gives it back. */
    @JvmStatic
    fun fillCardData(cardData: CardData, id: String, placementId: String): CardData {
        cardData.id = id
        cardData.placementId = placementId
        return cardData
    }
}

val Sequence.isSequenceValid: Boolean
    get() = SequenceUtils.isValid(this)
