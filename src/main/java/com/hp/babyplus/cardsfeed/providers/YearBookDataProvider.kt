/*
 * Builds the feed's yearbook card from the most recent yearbook moment, or returns nothing.
 * getData returns null when no yearbook tracker exists or the latest moment is not a
 * YearbookMoment. Otherwise it reads the photo bytes, titles the card with the formatted baby name
 * and attaches a primary button whose click logs analytics and opens YearbookFragment.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.model.YearbookMoment
import com.hp.babyplus.utils.ImageTasks
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.widgets.DPUIButton
import com.philips.uicomponent.widgets.DPUIButton.Type
import org.joda.time.DateTime
import unnamed.CardDataUtils
import unnamed.BaseChipCard
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.BabyPlusAnalytics
import unnamed.CardPayload
import unnamed.CardTextModel
import unnamed.DataCardModel
import unnamed.DatabaseManager
import unnamed.ImageRes
import unnamed.ScreenNavigator
import unnamed.StringUtils
import unnamed.TextContent
import unnamed.YearbookActionHandler
import unnamed.isSequenceValid

class YearBookDataProvider(
    private val context: Context,
    private val screenNavigator: ScreenNavigator,
    private val imageTasks: ImageTasks,
    private val databaseManager: DatabaseManager,
    private val babyPlusAnalytics: BabyPlusAnalytics
) : BaseCardProvider() {

    override fun getData(
        referenceDate: DateTime,
        observableCardData: ObservableCardData,
        sequence: Sequence,
        counter: Int,
        index: Int
    ): List<BaseCard>? {
        if (!databaseManager.hasTracker(TrackerType.YEARBOOK)) return null
        // The range from 0 to Long.MAX_VALUE accepts a moment with any timestamp.
        val tracker = databaseManager.getLatestMomentOfTypes(arrayListOf(TrackerType.YEARBOOK), 0L, Long.MAX_VALUE)
        val yearbookMoment = tracker as? YearbookMoment
        if (yearbookMoment != null) {
            // A missing photo path is passed as an empty string; an empty byte result falls back
            // to the default drawable below.
            val imageFile = imageTasks.readImageBytes(yearbookMoment.photo ?: "")
            val cardTitle =
                String.format(context.getString(R.string.yearbook_card_title), StringUtils.formatName(databaseManager.currentBaby.name))
            val bitmapImage = if (imageFile.isNotEmpty()) imageFile else null
            // The index becomes the card position, and the counter is used both as titleResId and
            // as the payload counter.
            return listOf(DataCardModel(CardTextModel(TextContent(cardTitle)), index, titleResId = counter).apply {
                actionHandler = YearbookActionHandler(screenNavigator, babyPlusAnalytics)
                imageRes = ImageRes(R.drawable.ic_year_book_icon, "")
                chevronRes = R.drawable.ic_right_chevron
                chips = arrayListOf(
                    context.getString(R.string.tool),
                    context.getString(R.string.yearbook)
                )
                buttons[Type.Primary] = DPUIButton(
                    ObservableField(context.getString(R.string.year_book_customise_yearbook)),
                    ::onPrimaryCTAClicked
                )
                // When photo bytes exist, the image uses resource id 0 and carries the bytes
                // instead.
                photoImage = if (bitmapImage != null) ImageRes(0, "", bitmapImage) else ImageRes(
                    R.drawable.ic_yearbook_card_default,
                    ""
                )
                payload = CardPayload(
                    sequence.cardName,
                    counter,
                    CardDataUtils.addPlaceholderPairs(mutableListOf("Type" to "Yearbook")),
                    sequence.cardData?.id ?: "",
                    sequence.isSequenceValid,
                    sequence.cardData?.placementId ?: ""
                )
            })
        }
        return null
    }

    /**
     * Records the navigation with the card's badge count before opening the yearbook screen.
     */
    private fun onPrimaryCTAClicked(clickedCard: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(trackerName = "Yearbook", badgeCount = clickedCard.badgeCount)
        screenNavigator.showFragment(YearbookFragment())
    }
}
