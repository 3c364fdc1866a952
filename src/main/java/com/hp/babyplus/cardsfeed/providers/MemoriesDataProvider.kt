/*
 * Produces a card for the latest Memories moment of one feed day, or null when there is none.
 * getData asks the repository for the newest MEMORIES moment in the 24 hours ending at the target
 * day's end. Only a MemoriesMoment result leads to a card. The title comes from static medal data
 * matched by the moment's momentId, and the image from the moment's photo resolved through
 * imageTasks. The card also gets a Primary button bound to onPrimaryCTAClicked and a click handler
 * built around that moment.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.widget.ImageView
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.memories.MemoriesFragment
import com.hp.babyplus.baby20.memories.memories.MemoriesStaticData
import com.hp.babyplus.model.MemoriesMoment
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
import unnamed.ImageRes
import unnamed.MemoriesClickListener
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.endOfDay

class MemoriesDataProvider(val context: Context,
                           val babyRoomDatabaseManager: BabyDataRepository,
                           val screenNavigator: ScreenNavigator,
                           val babyPlusAnalytics: BabyPlusAnalyticsTracker) : BaseCardProvider() {

    /**
     * Not a constructor parameter, so it must be assigned before getData finds a moment. Until
     * then, reading it throws UninitializedPropertyAccessException. If no moment is found, it is
     * never read.
     */
    lateinit var imageTasks: ImageTasks

    override fun getData(
        referenceDate: DateTime,
        observableCardData: ObservableCardData,
        sequence: Sequence,
        dayOffset: Int,
        cardIndex: Int
    ): List<BaseCard>? {
        // The target day is referenceDate shifted by dayOffset. For example, an offset of -1 with
        // a window ending at 172800000 searches from 86400000 onward.
        val resultDay = referenceDate.plusDays(dayOffset).endOfDay()
        val resultDayInMillis = resultDay.millis
        // Latest moment within the 24 hours before the end of the day
        val latestMoment = babyRoomDatabaseManager.getLatestMomentOfTypes(arrayListOf(TrackerType.MEMORIES), resultDayInMillis - 86400000, resultDayInMillis)
        // The safe cast turns null, or any moment that is not a MemoriesMoment, into null, which
        // yields no card.
        val latestMemoryMoment = latestMoment as? MemoriesMoment

        if (latestMemoryMoment != null) {
            // The medal is looked up by momentId. Its medalName is a string resource id passed to
            // getString.
            val medalData = MemoriesStaticData.getMemoryByMedalId(latestMemoryMoment.momentId)

            val title = context.getString(medalData.medalName)
            val textContent = CardTextModel(TextContent(title))
            // No chips are passed to the constructor here; they are set further down through
            // setChips.
            val card = DataCardModel(textContent, cardIndex, titleResId = dayOffset)

            val button = DPUIButton(ObservableField<CharSequence>(context.getString(R.string.view_all_moments)), ::onPrimaryCTAClicked)
            button.label.set(context.getString(R.color.dpui_primary))

            card.buttonsMap[DPUIButton.Type.Primary] = button
            // The image uses resource id 0 together with a file path derived from the photo. A
            // null photo becomes an empty string.
            card.imageRes = ImageRes(0, imageTasks.getImageFilePath2(latestMemoryMoment.photo ?: ""))
            card.imageRes.scaleType = ImageView.ScaleType.CENTER_CROP
            card.iconImage = ImageRes(R.drawable.ic_photo_icon, "")
            card.setChips(arrayListOf(context.getString(R.string.tool), context.getString(R.string.moment)))
            card.setPayload(AnalyticsEvent(
                    sequence.getCardName(), dayOffset,
                    CardDataUtils.addPlaceholderPairs(mutableListOf(Pair("Type", "Moments"))),
                    sequence.getCardData()?.getId() ?: "",
                    SequenceUtils.isValid(sequence), sequence.getCardData()?.getPlacementId() ?: ""))
            // The click handler receives this specific moment, while the Primary button opens the
            // full Memories screen.
            card.setClickHandler(MemoriesClickListener(latestMemoryMoment, screenNavigator, babyPlusAnalytics))

            return listOf(card)
        } else {
            return null
        }
    }

    /**
     * Tracks the click under "Moments" with the card's badge count, then shows a new
     * MemoriesFragment.
     */
    private fun onPrimaryCTAClicked(cardModel: BaseChipCard) {
        babyPlusAnalytics.trackCardClick("Moments", badgeCount = cardModel.badgeCount)
        screenNavigator.showFragment(MemoriesFragment())
    }
}
