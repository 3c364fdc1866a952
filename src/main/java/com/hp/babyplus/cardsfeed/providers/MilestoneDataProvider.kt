/*
 * Builds the milestone cards for one day index of the feed. findMilestones gathers the milestones
 * for that index and the ones the user logged on that day, then drops any already shown on this
 * card under another index. getCardModelList turns what remains into cards: one milestone gives a
 * single card, and several are wrapped in a carousel that takes the first card's payload.
 * cachedIndex holds the last index that produced cards, so getData returns nothing when the same
 * index is asked for again. Button and card clicks open either the milestone list or the entry
 * form, depending on whether the milestone is saved.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.milestone.Category
import com.hp.babyplus.baby20.memories.milestone.MilestoneData
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider
import com.hp.babyplus.model.MilestoneDataModel
import com.hp.babyplus.model.MilestoneMoment
import com.hp.babyplus.model.TrackerType
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.dbcomponent.MgmtDatabaseManager
import com.philips.uicomponent.constants.DPUICardType
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import unnamed.AgeCalculator
import unnamed.AnalyticsEvent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository
import unnamed.BaseCard
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.CardDataUtils
import unnamed.CardPayload
import unnamed.CardProvider
import unnamed.CardTextModel
import unnamed.CarouselCardModel
import unnamed.DataCardModel
import unnamed.DynamicFeedScreenTag
import unnamed.ImageRes
import unnamed.MilestoneExpandedFragment
import unnamed.MilestoneScreenFragment
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.CardTextStyle
import unnamed.CarouselActionHandler
import unnamed.ViewCardItem
import unnamed.ViewClickHandler
import unnamed.DateUtilsKt

class MilestoneDataProvider(
        private val context: Context,
        private val screenNavigator: ScreenNavigator,
        private val babyPlusAnalytics: BabyPlusAnalyticsTracker,
        private val eventBus: EventBusWrapper,
        private val mgmtDatabaseManager: MgmtDatabaseManager,
        private val databaseManager: BabyDataRepository,
        private val actionsDataProvider: ActionsDataProvider
) : BaseCardProvider(), CardProvider, ViewClickHandler, CarouselActionHandler {
    /**
     * Day index of the last call that produced at least one card; a call that finds no milestones
     * leaves it untouched, so an empty day is built again on the next call.
     */
    private var cachedIndex: Int? = null
    /**
     * The last card handed out, either the single milestone card or the carousel; it is assigned
     * only on the paths that return a non-empty list.
     */
    private lateinit var milestoneCardDataModel: BaseChipCard

    override fun shouldShowCard(cardName: String): Boolean = true

    /**
     * Taps reach the cards through MilestoneCardAction and onCardClick instead, so this handler
     * stays empty.
     */
    override fun onViewClick(view: View) {
    }

    override fun getData(referenceDate: DateTime, observableCardData: ObservableCardData, sequence: Sequence, dayIndex: Int, weekNumber: Int): List<BaseCard> {
        // Example: once a call for index 12 has returned cards, a second call with 12 returns an
        // empty list, while a call with 13 builds new cards and moves the cache to 13.
        if (cachedIndex == null || cachedIndex != dayIndex) {
            return getCardModelList(weekNumber, sequence, dayIndex, referenceDate)
        } else {
            return emptyList()
        }
    }

    fun getCardModelList(weekNumber: Int, sequence: Sequence, dayIndex: Int, referenceDate: DateTime): List<BaseCard> {

        val cardModels = arrayListOf<BaseChipCard>()

        val milestones = findMilestones(sequence, dayIndex)

        milestones.forEach {
            // This value is not displayed; it becomes the position given to MilestoneCardAction,
            // which opens the milestone screen at that position.
            val card = getDisplayWeeks(it, referenceDate, dayIndex, weekNumber)

            val type = MilestoneData.Companion.getCategoryTitle(it)
            val milestoneType = it.analyticsId.toString()

            val buttons = hashMapOf<DPUIButton.Type, DPUIButton>()
            // The label is fixed from the saved state at build time, and a tap hands the card
            // model to onPrimaryCTAClicked.
            buttons[DPUIButton.Type.Primary] = DPUIButton(ObservableField(getMilestoneButtonText(it)), this::onPrimaryCTAClicked)
            // dayIndex is passed to the parameter named titleResId, while the positional argument
            // before the tags receives weekNumber.
            val cardDataModel = DataCardModel(CardTextModel(TextContent(getAchievedLabel(it),"")),weekNumber, getCardTags(it), DPUICardType.MilestoneCard,titleResId= dayIndex).apply {
                headerImage = ImageRes(R.drawable.timeline_milestone_card_header_bg,"")
                iconImage = ImageRes(R.drawable.ic_milestone_card,"")
                this.buttons = buttons
                secondaryTextModel = CardTextModel(TextContent("",context.getString(it.description)).apply {
                    textStyle = CardTextStyle(Gravity.START or Gravity.CENTER_VERTICAL, "0.6")
                })

                clickListener = MilestoneCardAction(context, screenNavigator, it, card, babyPlusAnalytics)

                // Both the placeholder pair and the tracking id use the milestone's analyticsId,
                // the same number that findMilestones compares impression ids against.
                payload = CardPayload(sequence.cardName, dayIndex,
                        CardDataUtils.addPlaceholderPairs(listOf("Type" to type, "Milestone ID" to milestoneType)), it.analyticsId.toString(), SequenceUtils.isSponsored(sequence), sequence.cardData?.placementId
                        ?: "")

                trackingId = it.analyticsId.toString()
            }
            cardModels.add(cardDataModel)
        }

        when {
            // No card is produced here, and cachedIndex keeps its previous value.
            cardModels.size == 0 -> return emptyList()
            cardModels.size == 1 -> {
                milestoneCardDataModel = cardModels.first()
                cachedIndex = dayIndex
                return listOf(milestoneCardDataModel)
            }
            else -> {

                // The provider acts as the carousel's click handler, so a tap on an item reaches
                // onCardClick and is posted on the event bus.
                milestoneCardDataModel = CarouselCardModel(cardModels, weekNumber, titleResId = dayIndex).apply {
                    clickHandler = this@MilestoneDataProvider
                }

                (milestoneCardDataModel as? CarouselCardModel)?.apply {
                    // Reset on every build so that a rebuilt carousel opens at its first item.
                    scrollPosition = 0
                }

                // The carousel reports the first milestone's payload, so its card name, index and
                // ids are those of that first card.
                milestoneCardDataModel.payload = cardModels.first().payload

                cachedIndex = dayIndex
                return listOf(milestoneCardDataModel)
            }
        }
    }

    override fun onCardClick(carouselRootView: View, selectedCardModel: BaseChipCard) {
        eventBus.eventBus.post(ViewCardItem(carouselRootView, selectedCardModel))
    }

    /**
     * Does nothing unless the model's clickHandler is a MilestoneCardAction with a non-null
     * milestone. A saved milestone opens the list screen at the action's position under its
     * category title; an unsaved one opens the entry form with a fresh data model.
     */
    private fun onPrimaryCTAClicked(model: BaseChipCard) {
        (model.clickHandler as? MilestoneCardAction)
                ?.let { milestoneCardAction ->
                    milestoneCardAction.milestone?.let { data ->
                        babyPlusAnalytics.trackFeedNavigation(MilestoneData.Companion.getCategoryTitle(data), "Milestone ID", data.analyticsId.toString(), model.badgeCount)
                        if (MilestoneData.Companion.isSaved(data, databaseManager)) {
                            screenNavigator.showFragment(MilestoneScreenFragment.newInstance(milestoneCardAction.position, context.getString(data.category.categoryStringId)))
                        } else {

                            val dataModel = MilestoneDataModel().apply {
                                milestone_id = data.name
                                category = data.category.categoryName
                                date = 0
                                description = context.getString(data.description)
                            }

                            screenNavigator.showFragment(MilestoneExpandedFragment.newInstance(dataModel))
                        }
                    }
                }
    }

    /**
     * Returns the milestones to show for one index. It merges the predefined ones with the user's
     * logged ones, removes duplicates and ones already shown under other indices, and for an index
     * other than the baby's current week keeps only those already shown on this card.
     */
    private fun findMilestones(sequence: Sequence, dayIndex: Int): ArrayList<MilestoneData> {
        val milestones = arrayListOf<MilestoneData>().apply {
            addAll(MilestoneData.Companion.getMilestonesForWeek(dayIndex) as List<MilestoneData>)
        }

        val trackerType = TrackerType.MILESTONE.trackerType

        val moments = databaseManager.getMomentsForBaby(trackerType)

        val userMilestones: MutableList<MilestoneData> = mutableListOf()

        // The birth date anchors the day count used to place each logged milestone.
        val birthDate = DateTime(databaseManager.getCurrentBaby().birthdate)
        moments.forEach { baseMoment ->
            val milestoneMoment = baseMoment as? MilestoneMoment

            milestoneMoment?.let { milestoneMoment ->
                if (((DateUtilsKt.daysBetween(birthDate, DateTime(milestoneMoment.startdate))) + 1) == dayIndex) {
                    MilestoneData.Companion.lookupMilestone(milestoneMoment.milestoneId)?.let {
                        userMilestones.add(it)
                    }
                }
            }
        }

        milestones.addAll(userMilestones)

        // distinctBy keeps the first occurrence, so a predefined milestone takes the place of the
        // same one logged by the user.
        val distinctMilestones = milestones.distinctBy { it.analyticsId }

        // Only impressions recorded for this card's name count, and entries that are not
        // AnalyticsEvent are ignored.
        val impressions = mgmtDatabaseManager.getImpressions().filterIsInstance<AnalyticsEvent>().filter { it.cardName == sequence.cardName }

        // Collects the ids of milestones already shown on this card under any index other than
        // this one; ids that are not numeric are skipped.
        val currentWeekImpressions = HashSet<Int>()
        impressions
                .filter { it.tagIndex != dayIndex }
                .forEach {
                    it.id.toIntOrNull()?.let { currentWeekImpressions.add(it) }
                }

        val milestonesToBeShown = arrayListOf<MilestoneData>()
        distinctMilestones.forEach {
            // A milestone therefore appears under one index only: id 40 shown at index 9 is hidden
            // when index 10 is built.
            if (!currentWeekImpressions.contains((it.analyticsId))) {
                milestonesToBeShown.add(it)
            }
        }

        // for any week other than the baby's current one, only milestones already shown on this card remain
        if (dayIndex != AgeCalculator.calculateWeeks(databaseManager.getCurrentBaby())) {
            // This set also contains impressions at this index, but ids seen at other indices were
            // already removed, so what survives is the milestones shown on this card only at this
            // index.
            val prevWeekImpressions = HashSet<Int>()
            impressions.forEach {
                it.id.toIntOrNull()?.let { prevWeekImpressions.add(it) }
            }

            val showOnlyPrevWeekImpression = arrayListOf<MilestoneData>()
            milestonesToBeShown.forEach {
                if (prevWeekImpressions.contains((it.analyticsId))) {
                    showOnlyPrevWeekImpression.add(it)
                }
            }

            // For another week with no earlier impression this list is empty, which leads to no
            // card.
            return showOnlyPrevWeekImpression
        }

        return milestonesToBeShown
    }

    /**
     * Saved milestones use the number of whole weeks in weekNumber days, so 15 gives 2. Others
     * convert dayIndex with daysToWeeks.
     */
    private fun getDisplayWeeks(it: MilestoneData, currentDate: DateTime, dayIndex: Int, weekNumber: Int): Int {
        if (MilestoneData.Companion.isSaved(it, databaseManager)) {
            val weekCalculated = Period(currentDate, currentDate.plusDays(weekNumber), PeriodType.weeks()).weeks
            return weekCalculated
        } else {
            return MilestoneData.Companion.daysToWeeks(dayIndex)
        }
    }

    @VisibleForTesting
    fun getMilestoneButtonText(data: MilestoneData): String {
        if (MilestoneData.Companion.isSaved(data, databaseManager)) {
            return context.getString(R.string.view_milestones)
        } else {
            return context.getString(R.string.complete_milestone)
        }
    }

    private fun getAchievedLabel(it: MilestoneData): String {
        return if (MilestoneData.Companion.isSaved(it, databaseManager)) context.getString(R.string.milestone_achieved) else context.getString(R.string.next_milestone)
    }

    /**
     * Gross and fine motor share one label, and any other category gets the empty string resource.
     */
    private fun getCategoryNameRes(milestoneData: MilestoneData): Int = when (milestoneData.category.categoryName) {
        Category.GROSS_MOTOR.categoryName, Category.FINE_MOTOR.categoryName -> R.string.motor_skills
        Category.LANGUAGE.categoryName -> R.string.milestone_language_skills
        Category.SOCIAL.categoryName -> R.string.milestone_social_skills
        else -> R.string.empty_string
    }


    /**
     * Its milestone and position are also read by onPrimaryCTAClicked, so this handler also
     * carries the data for the button path.
     */
    class MilestoneCardAction(private val context: Context, private val screenNavigator: ScreenNavigator, val milestone: MilestoneData?, val position: Int, private val analytics: BabyPlusAnalyticsTracker) : ViewClickHandler {

        override fun onViewClick(view: View) {
            milestone?.let {
                val milestoneTitle = context.getString(it.category.categoryStringId)
                // Requires view.tag to be a DynamicFeedScreenTag with at least ten values, the
                // tenth of them numeric; otherwise the cast, the index or the toInt call throws.
                analytics.trackFeedNavigation(MilestoneData.Companion.getCategoryTitle(it), "Milestone ID", it.analyticsId.toString(), (view.tag as DynamicFeedScreenTag).paramValueArray[9].toInt())
                screenNavigator.showFragment(MilestoneScreenFragment.newInstance(position, milestoneTitle))
            }
        }
    }

    /**
     * Gives two chips in this order: the tracker label, then the category label from
     * getCategoryNameRes.
     */
    private fun getCardTags(it: MilestoneData): ArrayList<String> =
            arrayListOf(context.getString(R.string.tracker), context.getString(getCategoryNameRes(it)))
}
