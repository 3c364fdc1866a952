/*
 * Produces a Face A Day card for one feed day, or null when there is nothing to show. getData
 * first checks that the Face A Day tracker exists. It then fetches the baby's moment stored in the
 * 24 hours that end at the target day's end. A DataCardModel is built only when that moment's
 * image resolves to a file. The card carries a FaceADayClickListener, a Primary button bound to
 * onPrimaryCTAClicked, and an analytics payload typed "Face A Day".
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.ImageTasks
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import unnamed.AnalyticsEvent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.CardDataUtils
import unnamed.CardTextModel
import unnamed.DataCardModel
import unnamed.FaceADayClickListener
import unnamed.ImageRes
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.endOfDay

class FaceADayDataProvider(val context: Context,
                           val babyRoomDatabaseManager: BabyDataRepository,
                           val screenNavigator: ScreenNavigator,
                           val babyPlusAnalytics: BabyPlusAnalyticsTracker,
                           val imageTasks: ImageTasks) : BaseCardProvider() {
    override fun getData(
        referenceDate: DateTime,
        observableCardData: ObservableCardData,
        sequence: Sequence,
        dayOffset: Int,
        cardIndex: Int
    ): List<BaseCard>? {

        // Without the tracker, no lookup is made and no card is returned.
        if (!babyRoomDatabaseManager.hasTracker(TrackerType.FACE_A_DAY)) {
            return null
        } else {
            // The target day is referenceDate shifted by dayOffset. An offset of 0 uses
            // referenceDate's own day, and -1 uses the day before.
            val resultDay = referenceDate.plusDays(dayOffset).endOfDay()
            // These millis form the upper bound of the query window. For example, 172800000 gives
            // a window from 86400000 to 172800000.
            val resultDayInMillis = resultDay.millis

            // Moment captured within the 24 hours before the end of the day
            val faceADayMoment = babyRoomDatabaseManager.getFaceADayMoment(resultDayInMillis - 86400000, resultDayInMillis, babyRoomDatabaseManager.getBabyId())

            // When no moment falls in the window, no card is returned.
            if (faceADayMoment != null) {
                // A null photo or mediaPhotoPath is replaced by an empty string before the image
                // resource is built.
                val imageRes = ImageRes().withFileNames(faceADayMoment.photo
                        ?: "", imageTasks.getImageFilePath2(faceADayMoment.mediaPhotoPath ?: ""))

                // If resolveFile() finds no file, the whole card is dropped for this day.
                if (imageRes.resolveFile() == null) {
                    return null
                }

                val title = context.getString(R.string.face_a_day)
                val textContent = CardTextModel(TextContent(title))
                // The chips shown are the "tool" and "face a day" strings.
                val cardDataCardModel = DataCardModel(textContent, cardIndex, arrayListOf(context.getString(R.string.tool), context.getString(R.string.face_a_day)), titleResId = dayOffset)
                cardDataCardModel.setClickHandler(FaceADayClickListener(screenNavigator, babyPlusAnalytics))
                cardDataCardModel.iconImage = ImageRes(R.drawable.ic_face_a_day_icon, "")

                // The Primary button is added to the map returned by getButtonsMap().
                val button = cardDataCardModel.getButtonsMap()

                val text = context.getString(R.string.view_face_a_day)
                button.put(DPUIButton.Type.Primary, DPUIButton(ObservableField<CharSequence>(text), ::onPrimaryCTAClicked))
                cardDataCardModel.imageRes = imageRes
                // The scale type is set on the same ImageRes object that was just assigned to the
                // card.
                cardDataCardModel.imageRes.scaleType = ImageView.ScaleType.CENTER_CROP
                cardDataCardModel.setPayload(AnalyticsEvent(
                        sequence.getCardName(), dayOffset,
                        CardDataUtils.addPlaceholderPairs(mutableListOf(Pair("Type", "Face A Day"))),
                        sequence.getCardData()?.getId() ?: "",
                        SequenceUtils.isValid(sequence), sequence.getCardData()?.getPlacementId() ?: ""))

                return listOf(cardDataCardModel)
            } else {
                return null
            }
        }
    }

    /**
     * Tracks the click under "Face A Day" with the card's badge count, then shows a new
     * FaceADayFragment created through its FACTORY.
     */
    private fun onPrimaryCTAClicked(cardModel: BaseChipCard) {
        babyPlusAnalytics.trackCardClick("Face A Day", badgeCount = cardModel.badgeCount)
        screenNavigator.showFragment(FaceADayFragment.FACTORY.newInstance())
    }
}
