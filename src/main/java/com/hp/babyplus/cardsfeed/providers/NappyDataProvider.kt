/*
 * Builds the nappy tracker card for one day of the cards feed. getData looks up the latest stored
 * nappy moment in a one-week window, turns its type into a label through unitConverter and into an
 * icon through getNappyIconRes, and adds a primary button. That button's handler logs analytics
 * and opens manual nappy entry. unitConverter must be assigned before getData runs.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.text.format.DateUtils
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.NappyMoment
import com.hp.babyplus.model.NappyType
import com.hp.babyplus.model.TrackerType
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import unnamed.AnalyticsEvent
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.CardTextModel
import unnamed.ClickNavigateListener
import unnamed.DataCardModel
import unnamed.DatabaseManager
import unnamed.ImageRes
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.BabyPlusAnalytics
import unnamed.endOfDay
import unnamed.CardDataUtils

class NappyDataProvider(
        private val context: Context,
        private val babyRoomDatabaseManager: DatabaseManager,
        private val screenNavigator: ScreenNavigator,
        private val babyPlusAnalytics: BabyPlusAnalytics
) : BaseCardProvider() {

    /**
     * This is assigned from outside after construction, and getData reads it, so calling getData
     * first throws UninitializedPropertyAccessException.
     */
    lateinit var unitConverter: UnitConverter

    override fun getData(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, position:Int, cardsInDay:Int): List<BaseCard>? {

        // position offsets the reference date in days: a Monday reference with position 2 ends the
        // window at the end of Wednesday, and the search starts one week of milliseconds earlier.
        val endOfDay = referenceDate.plusDays(position).endOfDay()

        // Latest nappy moment within the week ending at the end of the card's day
        val latestMoment = babyRoomDatabaseManager.getLatestMomentOfTypes(
                arrayListOf(TrackerType.NAPPY),
                endOfDay.millis - DateUtils.WEEK_IN_MILLIS,
                endOfDay.millis
        )

        (latestMoment as? NappyMoment)?.let { moment ->
            val labels = arrayListOf(context.getString(R.string.tracker), context.getString(R.string.nappy))
            val card = DataCardModel(
                    CardTextModel(TextContent(context.getString(R.string.nappy_tracker))),
                    cardsInDay,
                    labels,
                    dataCardText = CardTextModel(TextContent("", unitConverter.nappyTypeLabel(moment.nappyType))),
                    titleResId = position
            ).apply {
                // Taps on the card body go to this listener, separately from the primary button
                // callback set next.
                clickHandler = ClickNavigateListener(screenNavigator, babyPlusAnalytics)
                buttons[DPUIButton.Type.Primary] = DPUIButton(ObservableField(context.getString(R.string.add_nappy)), ::onPrimaryCTAClicked
                ).apply {
                    label.set(context.getString(R.color.dpui_primary))
                }
                imageRes = ImageRes(getNappyIconRes(moment.nappyType), "")
                headerImage = ImageRes(R.drawable.ic_list_item_nappy, "")
                // The analytics fields come from the sequence; when it has no cardData, the id and
                // placement fall back to empty strings.
                analyticsEvent = AnalyticsEvent(sequence.cardName, position, CardDataUtils.addPlaceholderPairs(mutableListOf(Pair("Type", "Nappy"))),sequence.cardData?.id ?: "", SequenceUtils.isSequenceValid(sequence), sequence.cardData?.placementId?:"")
            }
            return listOf(card)
        }
        return null
    }

    fun getNappyIconRes(type: String): Int {
        // This when is exhaustive over NappyType, so a new enum value must be given an icon here
        // before the code compiles; UNKNOWN gets the default icon.
        return when (NappyType.Companion.fromType(type)) {
            NappyType.MIXED -> R.drawable.ic_timeline_card_nappy_mixed
            NappyType.WET -> R.drawable.ic_timeline_card_nappy_wet
            NappyType.SOILED -> R.drawable.ic_timeline_card_nappy_soiled
            NappyType.UNKNOWN -> R.drawable.ic_timeline_card_nappy_default
        }
    }

    /**
     * This is bound as the primary button callback: it records the click with the card's badge
     * count, then shows a NappyManualFragment created with a null argument.
     */
    private fun onPrimaryCTAClicked(card: BaseChipCard) {
        babyPlusAnalytics.trackCardClick("Nappy", badgeCount = card.badgeCount)
        screenNavigator.showFragment(NappyManualFragment.newInstance(null))
    }

}
