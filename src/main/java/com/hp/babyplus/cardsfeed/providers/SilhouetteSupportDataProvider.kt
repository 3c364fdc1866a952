/*
 * Produces one Silhouette Support milestone card per call, built from string and drawable
 * resources plus the sequence's analytics data, without reading the reference date. The same
 * interactor acts as the card's click handler and is started by the primary button once the click
 * is tracked.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.constants.DPUICardType
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import unnamed.AnalyticsEvent
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.BabyPlusAnalytics
import unnamed.CardDataUtils
import unnamed.CardTextModel
import unnamed.DataCardModel
import unnamed.ImageRes
import unnamed.SequenceUtils
import unnamed.SilhouetteSupportCardInteractor
import unnamed.TextContent

/**
 * Data provider class for Silhouette Support card. Returns a card with a picture on the card with a text and a button.
 * On button click it tracks the click and starts the interactor.
 */
class SilhouetteSupportDataProvider(
        private val context: Context,
        private val babyPlusAnalytics: BabyPlusAnalytics,
        private val silhouetteSupportCardInteractor: SilhouetteSupportCardInteractor
) : BaseCardProvider() {

    private val cardVersion = "7.25"

    override fun getData(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, position: Int, cardsInDay: Int): List<BaseCard> {
        val text = CardTextModel(TextContent(context.getString(R.string.silhouette_support_card_title), context.getString(R.string.silhouette_support_card_subtitle)))
        val card = DataCardModel(text, cardsInDay, arrayListOf(), titleResId = position).apply {
            cardType = DPUICardType.MilestoneCard
            setText(cardVersion)
            imageRes = ImageRes(R.drawable.silhouette_support_card_bg, "", backgroundColorResId = R.color.white)
            // This must follow the imageRes assignment above, so that the crop applies to the
            // background image just assigned.
            imageRes.scaleType = ImageView.ScaleType.CENTER_CROP
            headerImage = ImageRes(R.drawable.ic_silhouette_support, "")
            // Taps on the card body go straight to the interactor, while the button path below
            // records analytics first.
            clickHandler = silhouetteSupportCardInteractor
            buttons.put(DPUIButton.Type.Primary, DPUIButton(ObservableField(context.getString(R.string.watch_now)), ::onPrimaryCTAClicked))
            // This reads back the button put on the line above, so the lookup finds it; if the two
            // lines were swapped, the null-aware chain would skip the label update.
            buttons[DPUIButton.Type.Primary]?.label?.set(context.getString(R.color.lavender))
            analyticsEvent = createCardInfo(sequence, position)
        }
        return arrayListOf(card)
    }

    /**
     * Identifies the card for analytics by the sequence's name, the position, a Type pair and
     * validity; missing cardData leaves the id and placementId empty.
     */
    private fun createCardInfo(sequence: Sequence, position: Int) = AnalyticsEvent(
            sequence.cardName,
            position,
            CardDataUtils.addPlaceholderPairs(mutableListOf(Pair("Type", "Silhouette Support"))),
            sequence.cardData?.id ?: "",
            SequenceUtils.isSequenceValid(sequence),
            sequence.cardData?.placementId ?: ""
    )

    /**
     * Logs the click with the card's badge count, then starts the same interactor used for taps on
     * the card body.
     */
    private fun onPrimaryCTAClicked(card: BaseChipCard) {
        babyPlusAnalytics.trackCardClick("Silhouette Support", badgeCount = card.badgeCount)
        silhouetteSupportCardInteractor.start()
    }
}
