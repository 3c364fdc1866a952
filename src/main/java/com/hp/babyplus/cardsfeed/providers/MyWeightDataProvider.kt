/*
 * Builds the mother's weight chart card for one feed day. getData loads the MY_WEIGHT moments for
 * the week ending on that day, has the parser turn them into weekly chart values, and shows the
 * first moment's weight in the profile's unit. If there are no moments it returns null, so no card
 * appears. The primary button opens the first-time weight screen when no weight moment exists and
 * the manual entry screen otherwise.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.TrackerType
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.CardDataUtils
import unnamed.CardPayload
import unnamed.CardTextModel
import unnamed.ChartCard
import unnamed.ChartClickHandler
import unnamed.ImageRes
import unnamed.MyWeightFragment
import unnamed.MyWeightManualFragment
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.endOfDay

class MyWeightDataProvider(private val context: Context,
                           private val unitConverter: UnitConverter,
                           private val screenNavigator: ScreenNavigator,
                           private val durationWeekGraphParser: DurationMeasurementParser2,
                           private val babyPlusAnalytics: BabyPlusAnalyticsTracker,
                           private val babyRoomDatabaseManager: BabyDataRepository) : BaseCardProvider() {

    /**
     * Analytics gets only the card name and badge count. A null getWeightMoment means no weight is
     * stored yet, so MyWeightFragment opens at the navigator index after the current one;
     * otherwise the manual entry screen opens.
     */
    private fun onPrimaryCTAClicked(model: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation("Mum's Weight", null, null, model.badgeCount)

        if (babyRoomDatabaseManager.getWeightMoment() == null) {
            screenNavigator.showFragment(MyWeightFragment.newInstance(screenNavigator.getCurrentIndex() + 1, true))
        } else {
            screenNavigator.showFragment(MyWeightManualFragment.newInstance(null, null, 3))
        }
    }

    override fun getData(referenceDate: DateTime,
                         observableCardData: ObservableCardData,
                         sequence: Sequence,
                         dayIndex: Int,
                         weekNumber: Int): List<BaseCard>? {

        // The window ends at endOfDay of the reference date plus dayIndex days; dayIndex 3 from a
        // Monday reference ends on Thursday.
        val currentStartTime = referenceDate.plusDays(dayIndex).endOfDay()
        val endMilli = currentStartTime.millis
        // one week in milliseconds
        val startMilli = endMilli - 604800000

        // Moments are filtered by tracker type, by the time window and by the current babyId.
        val weightMoments = babyRoomDatabaseManager.fetchMomentsByTracker(TrackerType.MY_WEIGHT.trackerType, startMilli, endMilli, babyRoomDatabaseManager.babyId)
        // The chart values are computed before the empty check, so the parser also runs on an
        // empty list.
        val xyMulValuesForGraph = durationWeekGraphParser.getWeeklyValues(weightMoments, currentStartTime, TrackerType.MY_WEIGHT)

        // Returns null rather than an empty list, meaning no card for a week without weight
        // entries.
        if (weightMoments.isEmpty()) return null

        // Uses whichever moment the query returns first; a moment that is not a MyWeightMoment
        // shows as 0.0.
        val weight = (weightMoments.first() as? MyWeightMoment)?.weight ?: 0.0

        val title = context.getString(R.string.myweight)
        val cardTextModel = CardTextModel(TextContent(title))

        // The tag list starts empty, and the chips are added below instead.
        val card = ChartCard(xyMulValuesForGraph, cardTextModel, weekNumber, arrayListOf<String>(), dayIndex)
                .apply {
                    // Taps on the chart go to ChartClickHandler, and taps on the button go to
                    // onPrimaryCTAClicked.
                    clickListener = ChartClickHandler(screenNavigator, babyPlusAnalytics, babyRoomDatabaseManager)
                    buttons[DPUIButton.Type.Primary] = DPUIButton(ObservableField(context.getString(R.string.add_new_weight)), this@MyWeightDataProvider::onPrimaryCTAClicked)
                    iconImage = ImageRes(R.drawable.ic_list_item_weight, "")
                    secondaryTextModel = CardTextModel(TextContent("", formatWeight(weight)))
                    headerImage = ImageRes(R.drawable.transparent_dot, "")
                    chips.addAll(listOf(context.getString(R.string.tracker), context.getString(R.string.weight)))
                    // The payload id and placement id fall back to "" when the sequence has no
                    // card data.
                    payload = CardPayload(sequence.cardName, dayIndex,
                            CardDataUtils.addPlaceholderPairs(listOf("Type" to "Mum's Weight")), sequence.cardData?.id
                            ?: "", SequenceUtils.isSponsored(sequence), sequence.cardData?.placementId
                            ?: "")
                }

        return listOf(card)
    }

    @VisibleForTesting
    fun formatWeight(weight: Double): String {
        val babyProfile = babyRoomDatabaseManager.getBabyProfile()
        val babyProfileUnit = babyProfile.weightUnit ?: UnitConverter.Units.KG.constantUnit
        val convertWeight = unitConverter.convertWeight(UnitConverter.Units.KG.constantUnit, babyProfileUnit, weight)
        return unitConverter.formatMeasurement(convertWeight, babyProfileUnit, TrackerType.MY_WEIGHT, showUnit = false, useRoundedUnit = true, applyPrecision = true)
                .toString()
    }
}
