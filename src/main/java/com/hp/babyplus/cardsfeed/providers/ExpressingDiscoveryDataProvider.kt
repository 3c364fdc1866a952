/*
 * Builds one hero card that points the user to expressing tracking, and does so without reading
 * any stored data. getData puts together two text headers, a background image and a single primary
 * button, then attaches the analytics payload built by buildCardModel. The injected
 * ExpressingClickListener serves two roles: it is the click handler for the whole card, and
 * onPrimaryCTAClicked calls it after recording the button click.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.text.SpannableString
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import unnamed.AnalyticsEvent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.CardDataUtils
import unnamed.CardImageModel
import unnamed.CardTextModel
import unnamed.ExpressingClickListener
import unnamed.HeroCardHeader
import unnamed.HeroCardModel
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.BaseCard

class ExpressingDiscoveryDataProvider(val context: Context,
                                      val screenNavigator: ScreenNavigator,
                                      val babyPlusAnalytics: BabyPlusAnalyticsTracker,
                                      val expressingDiscoveryCardInteractor: ExpressingClickListener) : BaseCardProvider() {

    override fun getData(referenceDate: DateTime,
                         observableCardData: ObservableCardData,
                         sequence: Sequence,
                         dayOffset: Int,
                         cardIndex: Int): List<BaseCard>? {
        // Buttons are keyed by type, and only the Primary slot is filled here.
        val buttonsMap = HashMap<DPUIButton.Type, DPUIButton>()

        // The bound reference ::onPrimaryCTAClicked captures this provider instance, so the button
        // callback reaches this provider's tracker and listener.
        val labelButton = DPUIButton(ObservableField(context.getString(R.string.explore_the_tracker)), ::onPrimaryCTAClicked)
        labelButton.label = ObservableField(context.resources.getString(R.color.white_transparent))

        buttonsMap[DPUIButton.Type.Primary] = labelButton

        // Both headers start with empty text. Only the start header's title is filled in after the
        // model is built.
        val startHeader = HeroCardHeader(CardTextModel(TextContent("")))
        val endHeader = HeroCardHeader(CardTextModel(TextContent("", "")))

        val imageRes = CardImageModel(R.drawable.bg_card_expressing_discovery, "")

        // sequenceNumber takes the cardIndex passed in by the caller.
        val model = HeroCardModel(startHeader, endHeader, image = imageRes, buttonsMap = buttonsMap, sequenceNumber = cardIndex)
        model.startTextModel.cardTextModel.titleSubtitleModel.title = context.getString(R.string.keep_track_of_pumping)
        model.startTextModel.cardTextModel.titleSubtitleModel.maxLines = 2
        model.startTextModel.paddingRes = R.dimen.dpui_6dp
        model.setClickHandler(expressingDiscoveryCardInteractor)
        model.isShowBackground = false

        // The payload is set last. Every card from this provider carries the same Type=Expressing
        // pair.
        model.payload = buildCardModel(sequence, dayOffset)
        return listOf(model)
    }

    /**
     * Builds the analytics event for the card. The card name comes from the sequence, along with
     * dayOffset and a property list that starts with Type=Expressing and passes through
     * CardDataUtils.addPlaceholderPairs. The card data id and placement id each fall back to an
     * empty string when getCardData() returns null.
     */
    fun buildCardModel(sequence: Sequence, dayOffset: Int): AnalyticsEvent {
        return AnalyticsEvent(
                sequence.getCardName(), dayOffset,
                CardDataUtils.addPlaceholderPairs(mutableListOf(Pair("Type", "Expressing"))),
                sequence.getCardData()?.getId() ?: "",
                SequenceUtils.isValid(sequence), sequence.getCardData()?.getPlacementId() ?: "")
    }

    /**
     * Records the click under "Expressing" with the badge count of the card it was invoked with,
     * then hands navigation to the listener.
     */
    fun onPrimaryCTAClicked(cardModel: BaseChipCard) {
        babyPlusAnalytics.trackCardClick("Expressing", badgeCount = cardModel.badgeCount)
        expressingDiscoveryCardInteractor.openExpressing()
    }
}
