/*
 * Builds the list cards of an actions feed: for each sequence the feed calls getCards, which
 * stores that sequence's metadata in a companion cache keyed by card name and then picks a builder
 * by name for medication reminders, scheduled actions, active timers or time-since entries. Each
 * builder reads its own cache entry and returns an empty list when none exists, so getCards must
 * have run for a name before that builder or updateCards can produce anything for it. Every
 * builder wraps its rows in one CardItemModel through getListCardModel, which adds a header, an
 * optional more-click handler and an analytics event. updateCards later refreshes only the
 * active-timer and time-since cards in place.
 */
package com.hp.babyplus.cardsfeed.providers.actions

import android.content.Context
import com.hp.babyapp.R
import com.hp.babyplus.model.MedicationMoment
import com.philips.cardsfeed.component.model.ObservableCardData
import com.philips.cardsfeed.component.model.Sequence
import com.philips.uicomponent.constants.DPUICardType
import org.joda.time.DateTime
import unnamed.ActionTextFormatter
import unnamed.ActiveTimerProvider
import unnamed.AnalyticsEvent
import unnamed.AppPreferences
import unnamed.BaseCardProvider
import unnamed.CardDataUtils
import unnamed.CardGroup
import unnamed.CardItemModel
import unnamed.CardTextModel
import unnamed.DatabaseManager
import unnamed.HeroCardHeader
import unnamed.ImageRes
import unnamed.ListCardModel
import unnamed.MedicationReminders
import unnamed.SequenceUtils
import unnamed.TextContent
import unnamed.TimerPreferencesManager
import unnamed.ViewClickHandler
import unnamed.TimeSinceActions
import unnamed.formatRelativeDate

open class ActionsDataProvider(
    private val context: Context,
    private val databaseManager: DatabaseManager,
    private val timerPreferencesManager: TimerPreferencesManager,
    private val babyAppPreference: AppPreferences,
    private val actionsTitleSubtitleHelper: ActionTextFormatter,
    private val actionsInteractor: ActionsInteractor,
    private val medicineReminderValidator: MedicationReminders,
    private val activeTimersDataProvider: ActiveTimerProvider
) : BaseCardProvider() {



    /**
     * The cache sits in the companion object, so every instance of the provider shares it, and a
     * later getCards for the same card name overwrites the earlier entry.
     */
    companion object {
        // Card metadata keyed by the sequence's card name
        val metaDataCache = HashMap<String, ActionMetaData>()
    }

    /**
     * cardIndex holds the fragmentIndex passed to getCards, and it is the position used when a
     * card is later updated in place.
     */
    data class ActionMetaData(val sequence: Sequence, val sequenceNumber:Int, val cardIndex: Int)

    fun updateCards(
        observableCardData: ObservableCardData
    ) {
        /**
         * Both lists are built before either update is sent, and each list reads its own cache
         * entry, so a name that has never been registered is skipped.
         */
        val activeTimersCards = getActiveTimersCards()
        val timeSinceCards = getTimeSinceCards()
        updateCard(observableCardData, activeTimersCards, "ActiveTimers")
        updateCard(observableCardData, timeSinceCards, "TimeSince")
    }

    /**
     * With no cache entry nothing happens. A non-empty list replaces the group spanning cardIndex
     * to cardIndex, while an empty list removes the ListCard for this name, so the card disappears
     * once, for example, no timer is running. sequenceName serves both as the cache key and as the
     * card name given to removeCards.
     */
    fun updateCard(observableCardData: ObservableCardData, cardItemModels: ArrayList<CardItemModel>, sequenceName: String) {
        val cardIndex = metaDataCache[sequenceName]?.cardIndex ?: return
        if (cardItemModels.isNotEmpty()) observableCardData.updateCards(CardGroup(cardItemModels, cardIndex, cardIndex), ObservableCardData.UpdateType.Asynchronous)
        else observableCardData.removeCards(DPUICardType.ListCard, sequenceName)
    }

    fun getMedicineReminderCards(): ArrayList<CardItemModel> {
        val metaDataItem = metaDataCache["MedicineReminder"] ?: return ArrayList()
        val medicineRemindersActions = getMedicineRemindersActions()

        // The title takes the plural form that matches the number of reminder rows.
        val title = context.resources.getQuantityString(R.plurals.medication_plurals, medicineRemindersActions.size)

        val moreClickHandler =
            if (medicineRemindersActions.size > 4) actionsInteractor.medicationListener else null

        return if (medicineRemindersActions.isEmpty()) ArrayList()
        else arrayListOf(
            getListCardModel(
                medicineRemindersActions, createCardTitle(context.getString(R.string.medical), title),
                metaDataItem.cardIndex, metaDataItem.sequence, "Medication Reminders", metaDataItem.sequenceNumber, moreClickHandler
            )
        )
    }

    /**
     * The four actions keep this order, and once the sequence is registered this always returns
     * exactly one card, even though the other builders can return none.
     */
    fun getScheduleCards(): ArrayList<CardItemModel> {
        val metaDataItem = metaDataCache["ScheduleActions"] ?: return ArrayList()
        val scheduleActions = arrayListOf(
            Action.FEED,
            Action.SLEEPING,
            Action.NAPPY,
            Action.MY_WEIGHT
        ).toListItems()

        return arrayListOf(
            getListCardModel(
                scheduleActions, createCardTitle(context.getString(R.string.schedule), context.getString(R.string.actions)),
                metaDataItem.cardIndex, metaDataItem.sequence, "Scheduled Actions", metaDataItem.sequenceNumber, actionsInteractor.conditionalListener
            )
        )
    }

    fun getActiveTimersCards(): ArrayList<CardItemModel> {
        val metaDataItem = metaDataCache["ActiveTimers"] ?: return ArrayList()
        // The items are used in the order the timer provider returns them, and with no timers the
        // card is left out entirely.
        val sortedTimers = activeTimersDataProvider.getActiveTimerItems()
        return if (sortedTimers.isNotEmpty()) arrayListOf(
            getListCardModel(
                sortedTimers, createCardTitle(context.getString(R.string.tracking), context.getString(R.string.active_timers)),
                metaDataItem.cardIndex, metaDataItem.sequence, "Timers", metaDataItem.sequenceNumber
            )
        ) else ArrayList()
    }

    fun getTimeSinceCards(): ArrayList<CardItemModel> {
        val metaDataItem = metaDataCache["TimeSince"] ?: return ArrayList()
        val timeSinceActions = getTimeSinceActions()
        return if (timeSinceActions.isEmpty()) ArrayList()
        else arrayListOf(
            getListCardModel(
                timeSinceActions, createCardTitle(context.getString(R.string.tracking), context.getString(R.string.time_since)),
                metaDataItem.cardIndex, metaDataItem.sequence, "Time Since", metaDataItem.sequenceNumber
            )
        )
    }




    override fun getCards(
        referenceDate: DateTime,
        observableCardData: ObservableCardData,
        sequence: Sequence,
        sequenceNumber: Int,
        fragmentIndex: Int
    ): List<CardItemModel> {
        // Registration happens before the build so that the builder chosen below finds the entry
        // it needs.
        metaDataCache[sequence.cardName] = ActionMetaData(sequence, sequenceNumber, fragmentIndex)
        return getCardsForName(sequence.cardName)
    }

    /**
     * An unknown card name yields an empty list instead of an error.
     */
    fun getCardsForName(name:String) = when(name) {
        "MedicineReminder" -> getMedicineReminderCards()
        "ScheduleActions" -> getScheduleCards()
        "ActiveTimers" -> getActiveTimersCards()
        "TimeSince" -> getTimeSinceCards()
        else -> arrayListOf()
    }



    fun getListCardModel(
        listItems: ArrayList<ListCardModel>,
        cardTitle: HeroCardHeader?,
        fragmentIndex: Int,
        sequence: Sequence,
        type:String,
        sequenceNumber: Int,
        moreClickHandler: ViewClickHandler? = null
    ) = CardItemModel(listItems, cardTitle, fragmentIndex, cardName = sequence.cardName, sequenceNumber = sequenceNumber).also { cardItemModel ->
        cardItemModel.setMoreClickHandler(moreClickHandler)
        // The event carries the card name, the sequence number, a Type pair plus placeholder pairs
        // and the trackable flag. The id and placementId become empty strings when cardData is
        // null.
        cardItemModel.setAnalyticsEvent(AnalyticsEvent(sequence.cardName,
          sequenceNumber,
          CardDataUtils.addPlaceholderPairs(mutableListOf("Type" to type)),
          sequence.cardData?.id.orEmpty(),
          SequenceUtils.isTrackable(sequence),
          sequence.cardData?.placementId.orEmpty()))

    }

    /**
     * The header is set visible explicitly, and both text lines use the list-card title and
     * subtitle styles.
     */
    fun createCardTitle(title: String, subTitle: String) = HeroCardHeader(
        cardText = CardTextModel(TextContent(title, subTitle)),
        titleStyleId = R.style.DPUI_ListCardTitleStyle,
        subTitleStyleId = R.style.DPUI_ListCardSubTitleStyle
    ).apply { setHeaderVisible(true) }

    /**
     * Each loaded item is cast to MedicationMoment, so any other type makes the cast throw. A
     * missing nextDueDate falls back to the current time. A dose longer than 6 characters is cut,
     * so "1000 mg" becomes "1000 m" in front of the time, and an empty dose leaves the time text
     * alone. Once four rows have been added, later moments are still formatted but dropped, and
     * the loader's order is kept.
     */
    fun getMedicineRemindersActions(): ArrayList<ListCardModel>  =  medicineReminderValidator.loadDueMedications()
        .map { it as MedicationMoment }
        .fold(ArrayList()) { a, v ->
            var timeText = (v.nextDueDate ?: DateTime.now().millis).formatRelativeDate(context, true, "dd/MM/yy, HH:mm")
            // Long doses are cut to their first 6 characters
            if (v.dose.isNotEmpty()) timeText = if (v.dose.isNotEmpty() && v.dose.length > 6) "${v.dose.substring(0, 6)} $timeText" else "${v.dose} $timeText"
            // At most 4 reminders are shown
            if (a.size != 4) a.add(
                ListCardModel(
                    leftImageResource = ImageRes(R.drawable.ic_timeline_medicine_reminder, ""),
                    cardText = CardTextModel(TextContent(v.name, timeText)),
                    onItemClick = actionsInteractor::showMedicationMoment,
                    extendArg = v
                )
            )
            // The fold returns the same accumulator each time, so rows collect in one list.
            a
        }

    /**
     * Rows keep the order of the receiver list. The formatter's pair supplies the title as first
     * and the subtitle as second.
     */
    fun ArrayList<Action>.toListItems() = fold(ArrayList<ListCardModel>()) { a, v ->
        val title = actionsTitleSubtitleHelper.buildTitlePair(v)
        a.apply { add(createListItem(v, title.first, title.second)) }
    }

    /**
     * When the action has no iconId, the generic list-item icon is used. The click listener is
     * looked up by action in the interactor's actions.
     */
    fun createListItem(action: Action, title: String, subTitle: String) = ListCardModel(
        leftImageResource = ImageRes(action.iconId ?: R.drawable.dpui_ic_list_item, ""), cardText = CardTextModel(TextContent(title, subTitle)),
        clickListener = actionsInteractor.actions[action]
    )

    /**
     * Each title comes from the action's string resource, with its placeholder filled by an empty
     * string, and the subtitle is the relative time since the action's dateTime. Rows keep the
     * order returned by collectTimeSinceActions.
     */
    fun getTimeSinceActions() = TimeSinceActions.collectTimeSinceActions(
        databaseManager,
        timerPreferencesManager, babyAppPreference
    )
        .fold(ArrayList<ListCardModel>()) { a, v ->
            val timeAgo = actionsTitleSubtitleHelper.timeAgo(context, v.dateTime)
            a.apply {
                add(
                    createListItem(
                        v,
                        String.format(context.getString(v.titleId), ""),
                        timeAgo
                    )
                )
            }
        }

}
