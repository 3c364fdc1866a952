/*
 * Builds the weekly chart card for one sleeping or crying tracker and runs the start/stop timer
 * button on it. getData stores the feed's ObservableCardData and a reference time at the end of
 * the target day. createWeeklyChartCard then reads the last seven days of moments from the
 * database and wraps the parsed weekly values in a ChartCard, which getData decorates with
 * buttons, chips, icon and payload and keeps in cardModel. Button clicks come back to this same
 * instance: the secondary button calls toggleTimer, which reads the button's current text, updates
 * the timer preferences and pushes the rebuilt card to the stored feed and the event bus. getData
 * must therefore run before any click, because toggleTimer works on the cardModel and
 * observableCard that getData set.
 */
package com.hp.babyplus.cardsfeed.providers

import android.content.Context
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualFragment
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.constants.DPUICardType
import com.philips.uicomponent.widgets.DPUIButton
import com.philips.uicomponent.widgets.DPUIButton.Type
import org.joda.time.DateTime
import unnamed.CardDataUtils
import unnamed.BaseChipCard
import unnamed.BaseCardProvider
import unnamed.CardGroup
import unnamed.CardPayload
import unnamed.CardTextModel
import unnamed.ChartActionHandler
import unnamed.ChartCard
import unnamed.CardChangedEvent
import unnamed.DataCardModel
import unnamed.BaseCard
import unnamed.ImageRes
import unnamed.NotificationScheduler
import unnamed.RxEventing
import unnamed.ScreenNavigator
import unnamed.TextContent
import unnamed.TimeFormatter
import unnamed.TimerPreferencesManager
import unnamed.TimerState
import unnamed.DatabaseManager
import unnamed.BabyPlusAnalytics
import unnamed.BabyProfile
import unnamed.endOfDay
import unnamed.isSequenceValid

class SoothingDataProvider(
    private val context: Context,
    private val trackerType: TrackerType,
    private val durationWeekGraphParser: DurationMeasurementParser2,
    private val timerPreferencesManager: TimerPreferencesManager,
    private val rxEventing: RxEventing,
    private val actionsDataProvider: ActionsDataProvider,
    private val screenNavigator: ScreenNavigator,
    private val babyPlusAnalytics: BabyPlusAnalytics,
    private val babyRoomDatabaseManager: DatabaseManager,
    private val dialogNavigator: DialogNavigator,
    private val notificationHandler: NotificationScheduler,
    private val activityLauncher: ActivityLauncher
) : BaseCardProvider() {

    /**
     * Placeholder until getData replaces it; toggleTimer, updateButtonStyle and
     * updateSecondaryButton all read their buttons from whichever model is current here.
     */
    private var cardModel = DataCardModel(CardTextModel(TextContent("")), 0, titleResId = 0)
    /**
     * End of the day the chart covers; createWeeklyChartCard measures its seven-day window back
     * from this instant.
     */
    private var referenceTime: DateTime = DateTime()
    /**
     * Null until the first getData call; while it is null, toggleTimer skips the feed update but
     * still posts the change event.
     */
    private var observableCard: ObservableCardData? = null

    override fun getData(
        referenceDate: DateTime,
        observableCardData: ObservableCardData,
        sequence: Sequence,
        increment: Int,
        cardPosition: Int
    ): List<BaseCard>? {
        observableCard = observableCardData
        // For example, a reference date of Monday with increment 2 becomes the end of Wednesday.
        referenceTime = referenceDate.plusDays(increment).endOfDay()
        // No moments in the window yields no chart card, so the whole provider returns null and
        // nothing is shown.
        val soothingCard = createWeeklyChartCard(cardPosition, increment) ?: return null
        // A string resource id, chosen from the persisted timer state so that the button text
        // matches a timer that is already running when the feed is built.
        val toggleButtonText = getToggleButtonLabel()
        cardModel = soothingCard.apply {
            actionHandler = ChartActionHandler(screenNavigator, babyPlusAnalytics, trackerType)
            this.buttons[Type.Primary] =
                DPUIButton(ObservableField(getPrimaryButtonLabel(trackerType)), ::onPrimaryCTAClicked)
            this.buttons[Type.Secondary] = DPUIButton(
                ObservableField(context.getString(toggleButtonText)),
                ::onSecondaryCTAClicked
            )
            secondaryTextModel = CardTextModel(TextContent("", context.getString(R.string.last_7_days)))
            imageRes = ImageRes(getTrackerIcon(trackerType), "")
            chips.addAll(
                listOf(
                    context.getString(R.string.tracker),
                    getTrackerLabel(trackerType)
                )
            )
            payload = CardPayload(
                sequence.cardName,
                increment,
                CardDataUtils.addPlaceholderPairs(mutableListOf("Type" to getTrackerName(trackerType))),
                sequence.cardData?.id ?: "",
                sequence.isSequenceValid,
                sequence.cardData?.placementId ?: ""
            )
        }
        // Must come after the apply block, because updateButtonStyle looks the button up in
        // cardModel.buttons.
        updateButtonStyle(Type.Secondary, toggleButtonText)
        return listOf(cardModel)
    }

    /**
     * Any tracker type other than SLEEPING is reported as "Crying" in the payload and in
     * analytics.
     */
    private fun getTrackerName(trackerType: TrackerType): String {
        return when (trackerType) {
            TrackerType.SLEEPING -> "Sleeping"
            else -> "Crying"
        }
    }

    /**
     * Types other than sleeping and crying get an empty label; the same pattern holds for
     * getTrackerLabel and getPrimaryButtonLabel.
     */
    fun getLastTrackingLabel(trackerType: TrackerType) =
        when (trackerType) {
            TrackerType.SLEEPING -> context.getString(R.string.last_sleep)
            TrackerType.CRYING -> context.getString(R.string.last_cry)
            else -> ""
        }

    fun getTrackerLabel(type: TrackerType) =
        when (type) {
            TrackerType.SLEEPING -> context.getString(R.string.sleeping)
            TrackerType.CRYING -> context.getString(R.string.crying)
            else -> ""
        }

    fun getTrackerIcon(type: TrackerType) =
        when (type) {
            TrackerType.SLEEPING -> R.drawable.ic_list_item_sleep
            else -> R.drawable.ic_list_item_cry
        }

    /**
     * Returns a resource id, not text; toggleTimer later compares the rendered button text against
     * these same two strings.
     */
    fun getToggleButtonLabel() =
        if (timerPreferencesManager.isTimerRunning(timerPreferencesManager.timerState, trackerType)) R.string.stop_timer else R.string.start_timer

    fun createWeeklyChartCard(cardPosition: Int, increment: Int): ChartCard? {
        // The window is in epoch seconds: with endTime 1,000,000, startTime is 1,000,000 − 604,800
        // = 395,200.
        val endTime = referenceTime.millis / 1000
        val startTime = endTime - 7 * 24 * 60 * 60
        val noOfWeekMoments = babyRoomDatabaseManager.fetchMomentsByTracker(trackerType.trackerType, startTime, endTime, babyRoomDatabaseManager.babyId) as List<Moment>
        if (noOfWeekMoments.isNotEmpty()) {
            val weeklyTrackingValues = durationWeekGraphParser.getWeeklyValues(
                noOfWeekMoments,
                referenceTime,
                trackerType
            )
            val baby = babyRoomDatabaseManager.currentBaby
            // The duration comes from the first moment in the list as the database returns it, or
            // 0 when that moment has none.
            val duration = noOfWeekMoments.first().duration ?: 0L
            val lastTimerState = getLastTrackingLabel(trackerType)
            return ChartCard(
                weeklyTrackingValues,
                CardTextModel(
                    TextContent(
                        lastTimerState,
                        formatCardDescription(trackerType, duration, baby)
                    )
                ),
                cardPosition,
                ArrayList<Any>(),
                increment
            )
        }
        return null
    }

    /**
     * The template takes the baby's name first and the formatted duration second; a null formatter
     * result becomes an empty string.
     */
    fun formatCardDescription(trackerType: TrackerType, duration: Long, baby: BabyProfile): String {
        val formattedDuration = TimeFormatter.formatDuration(duration, context, false) ?: ""
        return String.format(
            getCardDescriptionTemplate(trackerType, baby.gender),
            baby.name,
            formattedDuration
        )
    }

    /**
     * Any gender value other than exactly "boy" selects the girl text; other tracker types get an
     * empty template, so formatCardDescription returns "".
     */
    fun getCardDescriptionTemplate(trackerType: TrackerType, gender: String) =
        when (trackerType) {
            TrackerType.SLEEPING -> {
                if (gender == "boy") context.getString(R.string.weekly_sleep_card_description_boy) else context.getString(
                    R.string.weekly_sleep_card_description_girl
                )
            }
            TrackerType.CRYING -> {
                if (gender == "boy") context.getString(R.string.weekly_crying_card_description_boy)
                else context.getString(R.string.weekly_crying_card_description_girl)
            }
            else -> ""
        }

    fun getPrimaryButtonLabel(trackerType: TrackerType): String {
        return when (trackerType) {
            TrackerType.SLEEPING -> context.getString(R.string.add_sleep)
            TrackerType.CRYING -> context.getString(R.string.add_cry)
            else -> ""
        }
    }

    /**
     * Logs the feed navigation, then opens the manual entry screen for this tracker with null as
     * the first argument.
     */
    private fun onPrimaryCTAClicked(clickedCard: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(
            getTrackerName(trackerType),
            badgeCount = clickedCard.badgeCount
        )
        screenNavigator.showFragment(SoothingManualFragment.FACTORY.newInstance(null, trackerType))
    }

    fun onSecondaryCTAClicked(clickedCard: BaseChipCard) {
        babyPlusAnalytics.trackFeedNavigation(
            getTrackerName(trackerType),
            badgeCount = clickedCard.badgeCount
        )
        toggleTimer(trackerType)
    }

    /**
     * Only stop_timer selects the pink pair; every other text id gets the default pair. The
     * resolved strings are written into the button's hint and label fields.
     */
    fun updateButtonStyle(type: Type, textId: Int) {
        val textColorId: Int
        val backgroundColorId: Int
        if (textId == R.string.stop_timer) {
            textColorId = R.color.pink2_FC81A2
            backgroundColorId = R.color.x_pink_light
        } else {
            textColorId = R.color.dpui_primary
            backgroundColorId = R.color.dpui_secondary
        }

        cardModel.buttons[type]?.apply {
            this.hint.set(context.getString(textColorId))
            this.label.set(context.getString(backgroundColorId))
        }
    }

    /**
     * The text is always written to the secondary button, whatever type is passed; only the
     * styling uses the type argument.
     */
    fun updateSecondaryButton(type: Type, textId: Int) {
        (cardModel.buttons[Type.Secondary]?.text)?.let {
            it.set(context.getString(textId))
        }

        updateButtonStyle(type, textId)
    }

    fun toggleTimer(trackerType: TrackerType) {
        // The timer state is read from the button text, not from the preferences. If the text
        // matches neither string, neither branch runs, but the feed refresh and event below still
        // happen.
        if (cardModel.buttons[Type.Secondary]?.text?.get().toString() == context.getString(R.string.start_timer)) {
            val dateTime = DateTime.now()
            val startTime = dateTime.millis
            val timerState = TimerState(true, 0L, startTime, false, trackerType)
            // The session is persisted only for a positive epoch time; the button label changes
            // either way.
            if (startTime > 0) {
                timerPreferencesManager.startTimer(trackerType, timerState)
                babyRoomDatabaseManager.saveSession(dateTime, trackerType)
            }
            updateSecondaryButton(Type.Secondary, R.string.stop_timer)
        } else if (cardModel.buttons[Type.Secondary]?.text?.get().toString() == context.getString(R.string.stop_timer)) {
            timerPreferencesManager.stopTimer(trackerType, timerPreferencesManager.timerState)
            // Rebuilds the chart so the stopped session is counted. The id, handler, buttons,
            // texts, image, chips and payload are copied onto it so that it replaces cardModel
            // under the same card id. If no moments are found, the old model stays in place.
            createWeeklyChartCard(
                cardModel.iconResId,
                cardModel.titleResId
            )?.let {
                it.cardId = cardModel.cardId
                it.actionHandler = cardModel.actionHandler
                it.buttons = cardModel.buttons
                it.secondaryTextModel = cardModel.secondaryTextModel
                it.imageRes = cardModel.imageRes
                it.chips.addAll(cardModel.chips)
                it.payload = cardModel.payload
                cardModel = it
            }
            // After the stop, the timer notification is cancelled, the feedback popup is shown,
            // and the button goes back to "start".
            notificationHandler.cancelTimerNotification(trackerType)
            dialogNavigator.showFeedbackPopupForTracker(trackerType, activityLauncher)
            updateSecondaryButton(Type.Secondary, R.string.start_timer)
        }
        // The old chart card is removed by id before the new group is added asynchronously; the
        // actions provider is then refreshed against the same feed.
        observableCard?.run {
            removeCards(DPUICardType.DataCardChart, cardModel.cardId)
            updateCards(
                CardGroup(cardModel, cardModel.iconResId, cardModel.titleResId),
                ObservableCardData.UpdateType.Asynchronous
            )
            actionsDataProvider.updateCards(this)
        }
        // Posted after both branches, so any listener is told the card changed even when the feed
        // object was not yet set.
        rxEventing.post(CardChangedEvent(cardModel.dpuiCardType, cardModel.cardId))
    }
}
