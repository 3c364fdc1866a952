/*
 * Builds the feeding cards for one day of the cards feed and handles taps on them. getCards asks
 * the repository for bottle, nursing and solid moments from the seven days that end with the
 * target day. It builds one card per type that has a moment, through buildCardModel, and returns
 * either that single card or a carousel that holds all of them. The returned model and the
 * ObservableCardData passed in are kept in fields, so the nursing timer button can later find the
 * TimerCard, stop the timer and swap in a rebuilt card. Primary buttons open the manual entry
 * screen for their type, and each navigation is reported to the analytics tracker.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.tracking.soothing.manual.BottleFeedFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SolidsTrackerFragment
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider
import com.hp.babyplus.model.BottleFeedMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NursingFeedMoment
import com.hp.babyplus.model.SolidFeedMoment
import com.hp.babyplus.model.TrackerType
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.constants.DPUICardType
import com.philips.uicomponent.widgets.DPUIButton
import org.joda.time.DateTime
import unnamed.AnalyticsEvent
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository
import unnamed.BabyProfile
import unnamed.BaseCardProvider
import unnamed.BaseChipCard
import unnamed.CardChangedEvent
import unnamed.CardGroup
import unnamed.CardProvider
import unnamed.CarouselActionHandler
import unnamed.CardTextModel
import unnamed.CardDataUtils
import unnamed.CarouselCardModel
import unnamed.DataCardModel
import unnamed.DynamicFeedScreenTag
import unnamed.FeedingTrackerFragment
import unnamed.ImageRes
import unnamed.NotificationScheduler
import unnamed.NumberFormatter
import unnamed.NursingTimer
import unnamed.RxEventing
import unnamed.ScreenNavigator
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.TimeFormatter
import unnamed.TimerCard
import unnamed.TimerPreferencesManager
import unnamed.ViewCardItem
import unnamed.ViewClickHandler
import unnamed.endOfDay

/**
 * The class is its own carousel click handler. Carousel taps reach onCardClick, while onViewClick
 * does nothing; single cards use the per-type handler from trackerClickListener.
 */
class FeedingDataProvider(
    private val context: Context,
    private val unitConverter: UnitConverter,
    private val babyRoomDatabaseManager: BabyDataRepository,
    val screenNavigator: ScreenNavigator,
    private val eventBus: EventBusWrapper,
    private val timerPreferencesManager: TimerPreferencesManager,
    private val actionsDataProvider: ActionsDataProvider,
    private val rxEventing: RxEventing,
    val babyPlusAnalytics: BabyPlusAnalyticsTracker,
    private val dialogNavigator: DialogNavigator,
    private val notificationHandler: NotificationScheduler,
    private val activityLauncher: ActivityLauncher
) : BaseCardProvider(), CardProvider, ViewClickHandler, CarouselActionHandler {

    /**
     * Holds the model last returned by getCards: the single card, or the CarouselCardModel when
     * two or more types have moments. It is set only when the result is not empty, and the timer
     * methods read it, so they need getCards to have produced a card first.
     */
    private lateinit var feedingCardDataModel: BaseChipCard

    /**
     * Kept from the latest getCards call so toggleNursingTimer can remove and re-add cards in the
     * same feed data. It stays null until getCards has run.
     */
    private var observableCardData: ObservableCardData? = null

    override fun getCards(
        referenceDate: DateTime,
        observableCardData: ObservableCardData,
        sequence: Sequence,
        dateIndex: Int,
        position: Int
    ): List<BaseChipCard> {
        // This is stored before any early return, so even a call that yields no cards replaces the
        // feed data the timer methods will update.
        this.observableCardData = observableCardData

        // dateIndex is a day offset from referenceDate, so it can be negative. For example,
        // dateIndex -1 with a reference of the 10th targets the 9th, and the window ends at the
        // close of the 9th.
        val targetDate = referenceDate.plusDays(dateIndex)
        val endOfDayMillis = targetDate.endOfDay().millis

        val nonFavoritedTrackerTypes = feedTrackerTypes

        // Moments of the last seven days up to the end of the target day, bounds in milliseconds
        val filteredFeeds = babyRoomDatabaseManager.getMomentsOfTypes(
            nonFavoritedTrackerTypes,
            endOfDayMillis - 604800000,
            endOfDayMillis
        ) as List<Moment>

        // The window is 604800000 ms (7 × 86,400,000), so the query bounds are endOfDay − 604800000
        // and endOfDay, in milliseconds as the repository takes them.
        val cardList = mutableListOf<BaseChipCard>()
        // feedTrackerTypes holds three types here, so with this list the query above always runs
        // and this return does not trigger.
        if (nonFavoritedTrackerTypes.isEmpty()) return emptyList()

        // Types are visited in feedTrackerTypes order (bottle, nursing, solid), and a card is
        // added only for a type that has a moment. getTrackerTypeIndex depends on this order to
        // pick the carousel scroll position.
        for (trackerType in nonFavoritedTrackerTypes) {
            val moments = mutableListOf<Moment>()
            for (moment in filteredFeeds) {
                // The type is resolved with TrackerType.getType, so moments whose stored value
                // maps to another type are skipped.
                if (TrackerType.getType(moment?.trackerType) == trackerType) moments.add(moment)
            }

            if (moments.isEmpty()) continue
            // The card shows whichever matching moment comes first in the order the repository
            // returned them. This loop does no sorting of its own.
            val moment = moments[0]

            // The dateIndex goes into the card's titleResId slot and the position into iconResId.
            // toggleNursingTimer and rebuildNursingCard later read those same slots back as the
            // position and icon values.
            val card = buildCardModel(dateIndex, trackerType, moment, position)

            val cardName = sequence.cardName

            val properties = mutableListOf(
                "Type" to "Feeding",
                "View" to getViewName(trackerType)
            )

            val propertiesWithPlaceholders = CardDataUtils.addPlaceholderPairs(properties)

            // The card id and the sequence id both come from the sequence's card data, and both
            // fall back to an empty string when it is missing.
            val cardId = sequence.cardData?.id ?: ""

            val isFirstInSequence = SequenceUtils.isFirstInSequence(sequence)

            val sequenceIdForSequence = sequence.cardData?.id ?: ""

            val analyticsEvent = AnalyticsEvent(
                cardName,
                dateIndex,
                propertiesWithPlaceholders,
                cardId,
                isFirstInSequence,
                sequenceIdForSequence
            )

            card.analyticsEvent = analyticsEvent

            // This replaces the label and description model made in buildCardModel with an empty
            // title and the amount text, so the description built there is not what ends up in
            // cardTextModel.
            val moment1 = getMomentAmountText(moment)
            val textContent = TextContent("", moment1)
            card.cardTextModel = CardTextModel(textContent)
            card.cardTextModel.titleSubtitleModel.maxLines = 2
            card.clickHandler = trackerClickListener(trackerType)
            card.imageRes = ImageRes(getTimelineIcon(trackerType), "")
            card.headerImage = ImageRes(getListIcon(trackerType), "")
            // The same two chip labels are appended to every feeding card.
            card.chips.addAll(
                arrayListOf(
                    context.getString(R.string.tracker),
                    context.getString(R.string.feeding)
                )
            )
            cardList.add(card)
        }

        // With zero cards the field is left as it was. With one card that card is the stored
        // model. With more, a carousel wraps them all.
        return when (cardList.size) {
            0 -> emptyList()
            1 -> {
                feedingCardDataModel = cardList.first()
                listOf(feedingCardDataModel)
            }
            else -> {
                // The carousel gets the dateIndex as titleResId, the same way the inner cards do.
                feedingCardDataModel = CarouselCardModel(cardList, position, titleResId = dateIndex)
                feedingCardDataModel.clickHandler = this
                (feedingCardDataModel as? CarouselCardModel)?.scrollPosition = getTrackerTypeIndex(filteredFeeds)
                // The carousel reports the analytics event of its first inner card, which is the
                // bottle card whenever a bottle moment exists.
                feedingCardDataModel.analyticsEvent = cardList.first().analyticsEvent
                listOf(feedingCardDataModel)
            }
        }
    }

    private fun trackerClickListener(type: TrackerType): ViewClickHandler = object : ViewClickHandler {
        // The view's tag must be a DynamicFeedScreenTag, otherwise the cast throws before
        // navigation. The count sent to analytics is read from that tag's parameter list.
        override fun onViewClick(view: View) {
            babyPlusAnalytics.trackFeedNavigation("Feeding", "View", getViewName(type),
                (view.tag as DynamicFeedScreenTag).paramValues[9].toInt()
            )

            // The fragment takes the nursing flag as an Int: 1 for nursing and 0 for bottle or
            // solids.
            val isNursingMoment = if (type == TrackerType.NURSING_FEED) 1 else 0
            screenNavigator.showFragment(FeedingTrackerFragment.newInstance(type, isNursingMoment))
        }
    }

    /**
     * Any type other than bottle or nursing, solids included, falls through to the solid icon.
     */
    private fun getTimelineIcon(it: TrackerType) = when (it) {
        TrackerType.BOTTLE_FEED -> R.drawable.timeline_bottle
        TrackerType.NURSING_FEED -> R.drawable.transparent_dot
        else -> R.drawable.timeline_solid
    }

    /**
     * Builds the shared parts of a card: the last-feed label, the description and the primary "add
     * feed" button wired by type. Nursing gets a TimerCard with left and right durations and a
     * second button that starts or stops the timer. Every other type gets a plain DataCardModel.
     */
    private fun buildCardModel(
        cardTitle: Int,
        type: TrackerType,
        moment: Moment,
        iconId: Int
    ): DataCardModel {
        val description = getCardDescription(moment, babyRoomDatabaseManager.currentBaby)
        val lastFeedLabel = getLastFeedLabel(type)

        val textContent = TextContent(lastFeedLabel, description)
        val nursingFeedTextModel = CardTextModel(textContent)

        val buttons: HashMap<DPUIButton.Type, DPUIButton> = hashMapOf()
        val primaryCta = context.getString(R.string.add_feed)
        buttons[DPUIButton.Type.Primary] = DPUIButton(ObservableField(primaryCta), getCTAInteractor(type))
        val card: DataCardModel

        if (type == TrackerType.NURSING_FEED) {
            // A nursing type whose moment is not a NursingFeedMoment still gets a TimerCard, with
            // both sides shown as zero duration.
            val nursingDuration = moment as? NursingFeedMoment
            val leftDuration = nursingDuration?.leftDuration ?: 0L
            val rightDuration = nursingDuration?.rightDuration ?: 0L

            val leftFeedTextModel = TextContent(
                context.getString(R.string.nursing_left_side),
                TimeFormatter.formatDuration(leftDuration, context, true).toString()
            )

            val rightFeedTextModel = TextContent(
                context.getString(R.string.nursing_right_side),
                TimeFormatter.formatDuration(rightDuration, context, true).toString()
            )

            // The button label comes from the timer's saved state, so a card rebuilt while the
            // timer runs shows the stop label.
            val timerButtonText = getTimerButtonText()
            buttons[DPUIButton.Type.Secondary] = DPUIButton(
                ObservableField(timerButtonText),
                ::onToggleTimerClicked)
            card = TimerCard(
                leftFeedTextModel, rightFeedTextModel, nursingFeedTextModel, iconId, ArrayList<Any>(), cardTitle
            )

            // The colors are chosen by comparing the label with the stop_timer string, so this
            // works only while getTimerButtonText returns the same resource strings.
            updateButtonColors(buttons, DPUIButton.Type.Secondary, timerButtonText)
        } else {
            card = DataCardModel(nursingFeedTextModel, iconId, titleResId = cardTitle)
        }
        card.buttons = buttons
        return card
    }

    /**
     * buildCardModel supplies a fresh description and a timer button for the new moment, then the
     * display settings of the old card are copied over it. The copied cardTextModel overrides the
     * fresh description, just as getCards does for new cards. Chips are appended to whatever list
     * the new model starts with.
     */
    private fun rebuildNursingCard(existingCardModel: TimerCard, moment: Moment): BaseChipCard {
        val rebuiltModel = buildCardModel(
            existingCardModel.titleResId,
            TrackerType.NURSING_FEED,
            moment,
            existingCardModel.iconResId
        )
        rebuiltModel.analyticsEvent = existingCardModel.analyticsEvent
        rebuiltModel.cardTextModel = existingCardModel.cardTextModel
        rebuiltModel.cardTextModel.titleSubtitleModel
            .maxLines = existingCardModel.cardTextModel.titleSubtitleModel.maxLines
        rebuiltModel.clickHandler = existingCardModel.clickHandler
        rebuiltModel.imageRes = existingCardModel.imageRes
        rebuiltModel.headerImage = existingCardModel.headerImage
        rebuiltModel.chips.addAll(existingCardModel.chips)
        return rebuiltModel
    }

    /**
     * Picks a side-specific template and fills it with the baby's name and a gendered "fed for"
     * phrase. If both sides are above zero the "both" template is used, if only the right side is
     * above zero the right template, and otherwise, including when both are zero, the left
     * template.
     */
    private fun getNursingDescription(currentBaby: BabyProfile, moment: NursingFeedMoment): String {
        var duration: Long? = moment.duration
        // A zero duration is shown as 1 so the card never states a zero-length feed. A null
        // duration leaves the formatted part empty.
        if (duration != null) if (duration == 0L) duration = 1L
        var description = context.getString(R.string.breast_feed_card_description_left)
        var formattedDuration: CharSequence =
            duration?.let { TimeFormatter.formatDuration(it, context, false) } ?: ""

        // Any gender value other than "boy" gets the "she" wording.
        val gender = if (currentBaby.gender == "boy")
            R.string.he_fed_for_duration
        else
            R.string.she_fed_for_duration
        val breastFeedText = context.getString(gender)

        formattedDuration = String.format(breastFeedText, formattedDuration)

        if (moment.leftDuration > 0 && moment.rightDuration > 0) {
            description =
                context.getString(R.string.breast_feed_card_description_plural_both)
        } else if (moment.rightDuration > 0) description =
            context.getString(R.string.breast_feed_card_description_right)

        description = String.format(description, currentBaby.name, formattedDuration)
        return description
    }

    private fun getCardDescription(
        lastFeedingMoment: Moment,
        currentBaby: BabyProfile
    ): String {
        var description = ""
        // Moments of any other class leave the description empty.
        when (lastFeedingMoment) {
            is BottleFeedMoment -> {
                description = String.format(
                    context.getString(R.string.bottle_feed_card_description),
                    currentBaby.name,
                    getMomentAmountText(lastFeedingMoment)
                )
            }
            is NursingFeedMoment -> {
                description = getNursingDescription(currentBaby, lastFeedingMoment)
            }
            is SolidFeedMoment -> {
                // As in the nursing text, only "boy" picks the first template.
                val gender = if (currentBaby.gender == "boy")
                    R.string.solid_feed_card_description_boy
                else
                    R.string.solid_feed_card_description_girl
                description = String.format(
                    context.getString(gender),
                    currentBaby.name,
                    getSolidFoodNames(lastFeedingMoment)
                )
            }
        }
        return description
    }

    /**
     * presentTypes lists, in feedTrackerTypes order, the types that have at least one moment,
     * which matches the order of the cards in the carousel. Example: moments exist for bottle and
     * solids and the first moment is solids, so presentTypes is [BOTTLE, SOLID] and the result is
     * 1. The list must not be empty; getCards calls this only with two or more cards.
     */
    private fun getTrackerTypeIndex(moments: List<Moment>): Int {
        val moment = moments.first()
        val presentTypes = feedTrackerTypes.filter { type -> moments.any { it?.trackerType == type.trackerType } }
        for (type in presentTypes) {
            if (moment != null && type.trackerType == moment.trackerType) {
                return presentTypes.indexOf(type)
            }
        }
        // 0 is returned when the first moment is null or matches no present type.
        return 0
    }

    /**
     * The running state is read for the current baby id from the timer preferences, not from the
     * button.
     */
    private fun getTimerButtonText(): String {
        val isTimerRunning = timerPreferencesManager.isTimerRunning(
            timerPreferencesManager.currentBabyId(),
            TrackerType.NURSING_FEED
        )

        val timerButtonText: String = if (isTimerRunning) {
            context.getString(R.string.stop_timer)
        } else {
            context.getString(R.string.start_timer)
        }
        return timerButtonText
    }

    private fun getSolidFoodNames(currentMoment: Moment): String {
        var buttonName = ""
        val foodTypes = ArrayList<String>()

        // Food groups are added in a fixed order, and only those with an amount above zero are
        // included.
        if (currentMoment is SolidFeedMoment) {
            if (currentMoment.diaryAmount > 0)
                foodTypes.add(context.getString(R.string.solid_feed_dairy))

            if (currentMoment.fruitAmount > 0)
                foodTypes.add(context.getString(R.string.solid_feed_fruit))

            if (currentMoment.grainAmount > 0)
                foodTypes.add(context.getString(R.string.solid_feed_grains))

            if (currentMoment.meatProteinAmount > 0)
                foodTypes.add(context.getString(R.string.solid_feed_meat_protein))

            if (currentMoment.vegetableAmount > 0)
                foodTypes.add(context.getString(R.string.solid_feed_veg))

            if (currentMoment.othersAmount > 0)
                foodTypes.add(context.getString(R.string.solid_feed_others))
        }

        // With names A, B and C the loop gives "A, B and C"; with two names it gives "A and B";
        // with no names the result stays empty. Every result is lowercased.
        if (foodTypes.size == 1) buttonName = foodTypes[0].lowercase()
        else {
            for ((index, foodType) in foodTypes.withIndex()) {
                buttonName += foodType
                if (index == foodTypes.size - 2)
                    buttonName += " ${context.getString(R.string.and)} "
                else if (index != foodTypes.size - 1) buttonName += ", "
            }
            // lowercase() uses the root locale, as does the single-name case above.
            buttonName = buttonName.lowercase()
        }
        return buttonName
    }

    private fun getLastFeedLabel(type: TrackerType): String {
        val label = when (type) {
            TrackerType.BOTTLE_FEED -> R.string.last_bottle_feed
            TrackerType.NURSING_FEED -> R.string.last_breast_feed
            else -> R.string.last_solid_feed
        }
        return context.getString(label)
    }

    /**
     * Converts a bottle amount from millilitres, or a solid total from kilograms, into the unit in
     * the baby profile, then formats it. Ounce, pound, stone and fluid-ounce units all use the oz
     * template; any other unit uses the ml or grams template of the type.
     */
    private fun getMomentAmountText(moment: Moment?): String {
        val profile = babyRoomDatabaseManager.babyProfile
        var amountText = ""
        var amountToConvert = 0.0
        var constantUnit = ""
        var userUnit: String? = ""
        var stringFormat = ""
        if (moment != null) {
            // The casts rely on the tracker type matching the moment's class; a mismatch throws
            // ClassCastException.
            when (moment.trackerType) {
                TrackerType.BOTTLE_FEED.trackerType -> {
                    amountToConvert = (moment as BottleFeedMoment).amount
                    userUnit = profile.liquidUnit
                    constantUnit = UnitConverter.Units.ML.constantUnit
                    stringFormat = context.getString(R.string.value_ml)
                }
                TrackerType.SOLID_FEED.trackerType -> {
                    amountToConvert = (moment as SolidFeedMoment).totalAmount
                    userUnit = profile.weightUnit
                    constantUnit = UnitConverter.Units.KG.constantUnit
                    stringFormat = context.getString(R.string.value_grams)
                }
            }
            // A null unit in the profile leaves the text empty.
            if (null != userUnit) {
                val stringAmount = NumberFormatter.formatNumber(
                    unitConverter.convertVolume(constantUnit, userUnit, amountToConvert)
                )
                amountText = if (unitConverter.isOunceOrPound(userUnit) || unitConverter.isStone(userUnit)) {
                    String.format(context.getString(R.string.value_oz), stringAmount)
                } else if (unitConverter.isUkFluidOunce(userUnit) || unitConverter.isUsFluidOunce(userUnit)) {
                    String.format(context.getString(R.string.value_oz), stringAmount)
                } else {
                    String.format(stringFormat, stringAmount)
                }
            }
        }
        return amountText
    }

    /**
     * A tap inside the carousel is posted on the event bus with the root view and the chosen
     * model, and another part of the app handles it.
     */
    override fun onCardClick(carouselRootView: View, selectedCardModel: BaseChipCard) {
        eventBus.eventBus.post(ViewCardItem(carouselRootView, selectedCardModel))
    }

    override fun onViewClick(view: View) {
    }

    /**
     * These names are sent to analytics; the primary-button methods below send the same strings.
     */
    private fun getViewName(type: TrackerType): String {
        return when (type) {
            TrackerType.BOTTLE_FEED -> "Bottle"
            TrackerType.NURSING_FEED -> "Breastfeed"
            else -> "Solids"
        }
    }

    /**
     * Reached through getCTAInteractor. It logs the card's badge count, then opens the bottle
     * entry screen.
     */
    private fun onPrimaryCTAClicked_ForBottle(card: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(
            "Feeding",
            "View",
            "Bottle",
            card.badgeCount
        )
        screenNavigator.showFragment(BottleFeedFragment.newInstance())
    }

    /**
     * Opens the nursing entry screen with no existing moment.
     */
    private fun onPrimaryCTAClicked_ForNursing(card: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(
            "Feeding",
            "View",
            "Breastfeed",
            card.badgeCount
        )
        screenNavigator.showFragment(NursingManualFragment.newInstance(null, TrackerType.NURSING_FEED))
    }

    /**
     * Opens the solids entry screen with no existing moment.
     */
    private fun onPrimaryCTAClicked_ForSolid(card: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(
            "Feeding",
            "View",
            "Solids",
            card.badgeCount
        )
        screenNavigator.showFragment(SolidsTrackerFragment.newInstance(null, TrackerType.SOLID_FEED))
    }

    /**
     * Each TimerCard in the stored carousel is toggled, or the stored card alone when there is no
     * carousel. Only nursing cards are TimerCards, and getCards makes one card per type.
     */
    private fun onToggleTimerClicked(card: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(
            "Feeding",
            "View",
            "Breastfeed",
            card.badgeCount
        )
        val carouselModel: CarouselCardModel? = feedingCardDataModel as? CarouselCardModel
        val cardModels = carouselModel?.cardModels
        if (cardModels != null) {
            for (cardModel in cardModels) {
                (cardModel as? TimerCard)?.let { timerCard ->
                    toggleNursingTimer(timerCard)
                }
            }
        } else {
            (feedingCardDataModel as? TimerCard)?.let { timerCard ->
                toggleNursingTimer(timerCard)
            }
        }
    }

    /**
     * The stop label selects the pink resources; any other label selects the dpui primary and
     * secondary resources.
     */
    private fun updateButtonColors(
        buttons: HashMap<DPUIButton.Type, DPUIButton>,
        buttonType: DPUIButton.Type,
        currentText: String
    ) {
        val labelColor: Int
        val hintColor: Int
        if (currentText == context.getString(R.string.stop_timer)) {
            labelColor = R.color.pink2_FC81A2
            hintColor = R.color.x_pink_light
        } else {
            labelColor = R.color.dpui_primary
            hintColor = R.color.dpui_secondary
        }
        buttons[buttonType]?.let {
            it.hint.set(context.getString(labelColor))
            it.label.set(context.getString(hintColor))
        }
    }

    /**
     * The decision is based on the button text: the start label opens the feeding tracker for
     * nursing, and any other text stops the timer. Stopping persists the stopped timer and cancels
     * its notification, then updates the feed only if a running moment is saved for the baby.
     */
    private fun toggleNursingTimer(card: TimerCard) {
        val secondaryButton = card.buttons[DPUIButton.Type.Secondary]
        val textOnButton = secondaryButton?.text?.get() ?: ""
        val startTimerText = context.getString(R.string.start_timer)
        val isTimerRunning = textOnButton == startTimerText

        if (isTimerRunning) {
            screenNavigator.showFragment(FeedingTrackerFragment.newInstance(TrackerType.NURSING_FEED))
        } else {
            // Stop timer
            val timer = timerPreferencesManager.getTimer(TrackerType.NURSING_FEED) as NursingTimer?
            timer?.let { safeTimer ->
                safeTimer.stopTimer()
                // The notification is cancelled right after the timer stops, and the stopped timer
                // is saved back so later calls to isTimerRunning see it stopped.
                notificationHandler.cancelTimerNotification(TrackerType.NURSING_FEED)
                timerPreferencesManager.setTimer(TrackerType.NURSING_FEED, safeTimer)
            }

            // Get saved NursingFeedMoment
            val nursingFeedMoment = timerPreferencesManager.getRunningMoment(
                TrackerType.NURSING_FEED,
                babyRoomDatabaseManager.babyId
            )
            // Without a saved moment the button keeps its label and the card is left as it is.
            nursingFeedMoment?.let {
                dialogNavigator.showFeedbackPopupForTracker(TrackerType.NURSING_FEED, activityLauncher)

                // Reset the timer button text
                secondaryButton?.text?.set(startTimerText)

                // Remove existing NursingFeedMoment card and add new one
                val iconResId = card.iconResId
                // titleResId holds the dateIndex set in getCards and iconResId holds the position,
                // and both go into the CardGroup unchanged.
                val position = card.titleResId
                val rebuiltNursingCard = rebuildNursingCard(
                    card,
                    it
                )
                // The old timer card is removed by type and id before the rebuilt card is added,
                // so the feed does not show two nursing cards.
                observableCardData?.removeCards(DPUICardType.DataCardTimer, card.cardId)
                observableCardData?.updateCards(CardGroup(rebuiltNursingCard, iconResId, position), ObservableCardData.UpdateType.Asynchronous)
                // The actions provider gets the same feed data after the update.
                observableCardData?.let { cardData -> actionsDataProvider.updateCards(cardData) }

                // Refresh card source
                rxEventing.post(
                    CardChangedEvent(
                        feedingCardDataModel.dpuiCardType,
                        feedingCardDataModel.cardId
                    )
                )
            }
        }
    }

    /**
     * Bottle and nursing use the same list icon; solids and any other type use the solid icon.
     */
    private fun getListIcon(it: TrackerType): Int {
        return when (it) {
            TrackerType.BOTTLE_FEED -> R.drawable.ic_list_item_breastfeeding
            TrackerType.NURSING_FEED -> R.drawable.ic_list_item_breastfeeding
            else -> R.drawable.ic_list_item_solid
        }
    }

    /**
     * Returned as a function reference, so the button passes its own card back in when it is
     * tapped.
     */
    private fun getCTAInteractor(it: TrackerType): (BaseChipCard) -> Unit = when (it) {
        TrackerType.BOTTLE_FEED -> ::onPrimaryCTAClicked_ForBottle
        TrackerType.NURSING_FEED -> ::onPrimaryCTAClicked_ForNursing
        else -> ::onPrimaryCTAClicked_ForSolid
    }

    /**
     * Fixed type list shared by every instance; its order sets the card order and carousel
     * indexes.
     */
    companion object {
        private val feedTrackerTypes = arrayListOf(
            TrackerType.BOTTLE_FEED,
            TrackerType.NURSING_FEED,
            TrackerType.SOLID_FEED
        )
    }
}
