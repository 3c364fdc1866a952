/*
 * Handles the manual tracker screen's work: it builds, edits, saves and deletes moments of many
 * tracker types, and sends one analytics event for each change. The screen first sets
 * `trackerType`, `flow` and `currentMoment`, and the owner assigns every `lateinit` collaborator
 * before `start()`; `start()` then loads the existing moments used for the overlap check. Each
 * save method either reuses `currentMoment`, cast to its own subtype, or builds a new one, then
 * copies in the form values. There are two save paths. `confirmMomentChange` inserts or replaces
 * the moment and also touches the calendar. `applyCommonFields` then `saveCurrentMoment` inserts
 * or updates the moment with no calendar call. Both paths refresh the screen, and some callers
 * then queue a feedback popup, which only appears in the ADD flow.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual

import android.content.Context
import com.hp.babyapp.R
import com.hp.babyplus.analytics.AnalyticsTags.DataAction
import com.hp.babyplus.baby20.memories.memories.MemoriesStaticData
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData
import com.hp.babyplus.baby20.tracking.nappy.datamodel.NappyDetail
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.AppointmentsMoment
import com.hp.babyplus.model.BottleFeedMoment
import com.hp.babyplus.model.CryingMoment
import com.hp.babyplus.model.DiaryMoment
import com.hp.babyplus.model.ExpressingMoment
import com.hp.babyplus.model.GrowthMoment
import com.hp.babyplus.model.MedicationMoment
import com.hp.babyplus.model.MemoriesMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.NappyMoment
import com.hp.babyplus.model.NappyType
import com.hp.babyplus.model.NursingFeedMoment
import com.hp.babyplus.model.SleepMoment
import com.hp.babyplus.model.SolidFeedMoment
import com.hp.babyplus.model.TemperatureMoment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.model.VaccineMoment
import org.joda.time.DateTime
import unnamed.AgeCalculator
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppointmentCalendarSync
import unnamed.BabyDataRepository
import unnamed.BabyPlusLogger
import unnamed.CardDataUtils
import unnamed.DateTimeUtils
import unnamed.DurationFormatter
import unnamed.MyWeightFragment
import unnamed.NotificationScheduler
import unnamed.ScreenNavigator
import unnamed.BabySettings
import unnamed.refresh
import kotlin.math.max
import kotlin.math.min

class ManualTrackerPresenter(private val context: Context) : SoothingManualView {
    /**
     * The JVM setter name is changed because a default `setTrackerType(TrackerType)` setter would
     * clash with the overriding `setTrackerType` function below, which has the same JVM signature.
     */
    @set:JvmName("assignTrackerType")
    lateinit var trackerType: TrackerType


    /**
     * Null means a new entry. When it is non-null, the save methods mutate this moment and keep
     * its `momentId`; if it is a different `Moment` subtype than the save method expects, the cast
     * there throws ClassCastException.
     */
    var currentMoment: Moment? = null
    /**
     * Must be assigned before `start()` or any save, delete or lookup, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var databaseManager: BabyDataRepository
    /**
     * Renamed for the same JVM signature clash as `trackerType`, here with the overriding
     * `setFlow`.
     */
    @set:JvmName("assignFlow")
    lateinit var flow: ManualTrackerFragment.Flow

    /**
     * This value chooses the branch in `saveTrackerData` and `removeMoment`, and the tracker whose
     * moments `start()` loads.
     */
    override fun setTrackerType(trackerType: TrackerType) {
        this.trackerType = trackerType
    }

    /**
     * ADD makes the save paths insert a moment and allows feedback popups; EDIT makes them replace
     * or update the moment and suppresses the popups.
     */
    override fun setFlow(flow: ManualTrackerFragment.Flow) {
        this.flow = flow
    }

    /**
     * Passing null makes the next save build a fresh moment with id 0; passing an existing moment
     * makes the save edit that moment's id.
     */
    override fun showMoment(moment: Moment?) {
        currentMoment = moment
    }
    lateinit var dialogNavigator: DialogNavigator
    lateinit var screenNavigator: ScreenNavigator
    /**
     * Cached baby settings, loaded by `start()` or lazily by `getDisposables()`; `dismissDialog()`
     * writes this cache back and needs it loaded first.
     */
    private var dataSource: BabySettings? = null
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    /**
     * Existing moments of the current tracker, loaded once by `start()`; `hasOverlappingMoment` is
     * the only reader, and nothing here reloads it after a save.
     */
    private var moments: List<Moment> = ArrayList()
    /**
     * Supplies the "Source" analytics tag; it stays Unknown until `setPhotoSource` is called.
     */
    private var photoSource = FragmentCropImageContainer.PhotoSource.Unknown
    lateinit var whoPercentileData: WHOPercentileData
    lateinit var calendarUtils: AppointmentCalendarSync
    lateinit var activityLauncher: ActivityLauncher
    lateinit var notificationHandler: NotificationScheduler

    /**
     * Always refreshes the screen. It inserts `newMoment` in the ADD flow and replaces `momentOld`
     * with it in the EDIT flow.
     */
    override fun updateMoments(momentOld: Moment?, newMoment: Moment) {
        confirmMomentChange(momentOld,newMoment,true)
    }

    /**
     * The "Reminder" flag is true whenever `frequency` is non-zero. The "Source" pair is present
     * only for ADDED and EDITED, so a deletion event carries no source.
     */
    private fun trackMedicationEvent(action: DataAction, resultPair: Pair<String, String>?, momentTracked: Moment) {
        val source: Pair<String, String>? = buildSourcePair(action)
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Medication"),
                resultPair,
                Pair("Medication Name", (momentTracked as MedicationMoment).name),
                Pair("Medication Dosage", momentTracked.dose),
                Pair("Note", CardDataUtils.booleanToText(!momentTracked.note.isNullOrBlank())),
                Pair("Entry Date", DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd")),
                Pair("Photo", CardDataUtils.booleanToText(!(momentTracked.photo.isNullOrEmpty()))),
                Pair("Reminder", CardDataUtils.booleanToText(!(momentTracked.frequency == 0))),
                source
        )
    }

    /**
     * The moment's `momentId` is narrowed to Int and mapped through `MemoriesStaticData` to the
     * reported id. Unlike `buildSourcePair`, the "Source" pair is sent for every action, deletions
     * included.
     */
    private fun trackMemoriesEvent(moment: Moment, action: DataAction){
        val momentID = Pair("Moment ID ",MemoriesStaticData.getAnalyticsIdAt((moment as MemoriesMoment).momentId.toInt()).toString())
        val source = Pair("Source",photoSource.analyticsTag)
        var result: Pair<String,String>? = null
        if(action==DataAction.ADDED || action==DataAction.EDITED) result = Pair("Result","Succeeded")
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Photo"),
                result,
                momentID,
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd")),
                source
        )
    }

    private fun trackBreastfeedEvent(moment: Moment, action: DataAction, resultPair: Pair<String, String>?) {
        // Only the exact string "left" reports Left; "Left", null or any other value reports
        // Right.
        val startingBreast = if((moment as NursingFeedMoment).startingBreast == "left") "Left" else "Right"

        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Breastfeed"),
                resultPair,
                Pair("Left Duration", DurationFormatter.format(moment.leftDuration).toString()),
                Pair("Right Duration", DurationFormatter.format(moment.rightDuration).toString()),
                Pair("Note", CardDataUtils.booleanToText(!moment.note.isNullOrBlank())),
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd")),
                Pair("Starting Breast", startingBreast)
        )
    }

    override fun getPhotoSource(): FragmentCropImageContainer.PhotoSource = photoSource

    private fun trackSolidFeedEvent(moment: Moment, action: DataAction, resultPair: Pair<String, String>?) {
        // Joins the six food-group amounts with underscores in a fixed order (fruit, grain,
        // vegetable, diary, meat-protein, others), so each position in the string identifies one
        // group.
        val quantity = listOf((moment as SolidFeedMoment).fruitAmount,
                moment.grainAmount,
                moment.vegetableAmount,
                moment.diaryAmount,
                moment.meatProteinAmount,
                moment.othersAmount).joinToString("_")

        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Solids"),
                resultPair,
                Pair("Solids Quantity", quantity),
                Pair("Note", CardDataUtils.booleanToText(!moment.note.isNullOrBlank())),
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd"))
        )
    }


    /**
     * The moment is stored before the notification, calendar and analytics calls in both branches.
     * In the EDIT branch `momentOld` must be non-null, because the calendar update dereferences it
     * with `!!`.
     */
    override fun confirmMomentChange(momentOld: Moment?, newMoment: Moment, refresh: Boolean) {
        currentMoment = newMoment
       // The `let` always runs here, since `currentMoment` was just set to a non-null value; `it`
       // and `currentMoment!!` are the same object.
       currentMoment?.let {
            when (flow) {
                ManualTrackerFragment.Flow.ADD -> {
                    databaseManager.insertMoment(it, databaseManager.babyId)
                    notificationHandler.scheduleMoment(currentMoment!!)
                    calendarUtils.syncToCalendar(it)
                    trackMomentAnalytics(it, DataAction.ADDED)
                }
                ManualTrackerFragment.Flow.EDIT -> {
                    databaseManager.replaceMoment(momentOld,it)
                    // The alarm is looked up by the old moment's id, falling back to 0 when there
                    // is no old moment.
                    notificationHandler.updateMomentAlarm(momentOld?.momentId ?: 0, newMoment)
                    calendarUtils.updateCalendarEvent(momentOld!!, it)
                    trackMomentAnalytics(it, DataAction.EDITED)
                }
            }
        }
        // Refresh is optional so that a caller can batch several changes before redrawing.
        if (refresh) refreshScreen()
    }

    /**
     * Returns null for deletions. Otherwise the value is `stringOrFalse(sticker)` only when there
     * is a photo and a sticker; with no photo, or no sticker, it is an empty string. Example:
     * `hasPhoto = false` gives ("Sticker", "").
     */
    override fun createAnalyticsPair(dataAction: DataAction, stickerBadgeType: String?, hasPhoto: Boolean): Pair<String, String>? = when (dataAction) {
        DataAction.DELETED -> null
        else -> Pair("Sticker", (if (hasPhoto) stickerBadgeType?.let { CardDataUtils.stringOrFalse(it) } else null) ?: "")
    }

    private fun trackVaccineEvent(action: DataAction, resultPair: Pair<String, String>?, momentTracked: Moment) {
        val source: Pair<String, String>? = buildSourcePair(action)
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Vaccination"),
                resultPair,
                Pair("Vaccine Name", (momentTracked as VaccineMoment).name),
                Pair("Note", CardDataUtils.booleanToText(!momentTracked.note.isNullOrBlank())),
                Pair("Entry Date", DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd")),
                Pair("Photo", CardDataUtils.booleanToText(!momentTracked.photo.isNullOrEmpty())),
                source
        )
    }

    /**
     * Searches the whole time range, from 0 to Long.MAX_VALUE, so it returns the latest moment of
     * that type at any date.
     */
    override fun getLastMoment(trackerType: TrackerType): Moment? {
        return databaseManager.getLatestMomentOfTypes(listOf(trackerType), 0L, Long.MAX_VALUE)
    }

    /**
     * The `also` block runs before `confirmMomentChange` reassigns `currentMoment`, so the old
     * moment is passed as `momentOld` and the new one keeps its id.
     */
    override fun saveTrackerEntry(date: Long, location: String?, name: String, notes: String?, contactName: String?, addOnCalendar: Boolean, reminder: Long?) {
        AppointmentsMoment(momentId = 0L, startdate = date, location = location, name = name, contact = contactName, note = notes, sync = addOnCalendar, reminder = reminder
        ).apply {
            momentId = currentMoment?.momentId ?: 0
        }.also {
            confirmMomentChange(currentMoment, it, true)
        }
    }

    /**
     * Unlike most other save methods, the diary save queues the feedback popup after storing, but
     * only in the ADD flow.
     */
    override fun saveNoteEntry(date: Long, diaryNote: String, note: String?, stickerType: String?) {
        val entry = DiaryMoment(currentMoment?.momentId?:0,
            date,
            null,
            diaryNote,
            note,
            null
        ).apply {
            this.stickerBadgeType = stickerType
        }
        confirmMomentChange(currentMoment, entry, true)
        showFeedbackPopup(DialogNavigator.FeedbackPopupFlow.Diary)
    }

    /**
     * ADDED and EDITED always succeed. A deletion reports "Bulk Removed" = "False" only for the
     * seven types listed; any other type, or a null tracker type, gives null. Example: deleting a
     * sleep moment gives no result pair.
     */
    private fun buildResultPair(action: DataAction, momentTracked: Moment): Pair<String, String>? = when (action) {
        DataAction.ADDED, DataAction.EDITED -> Pair("Result", "Succeeded")
        DataAction.DELETED -> momentTracked.trackerType?.let {
            if (it in listOf(
                            TrackerType.GROWTH_WEIGHT.trackerType,
                            TrackerType.GROWTH_HEIGHT.trackerType,
                            TrackerType.GROWTH_HEAD.trackerType,
                            TrackerType.MEDICATION.trackerType,
                            TrackerType.VACCINE.trackerType,
                            TrackerType.MY_WEIGHT.trackerType,
                            TrackerType.DIARY.trackerType
                    ))
                Pair("Bulk Removed", "False")
            else null
        }
    }

    /**
     * The parameter shadows the `flow` property, so `this.flow` reads the ADD/EDIT mode. Popup
     * flows outside the five listed are ignored.
     */
    private fun showFeedbackPopup(flow: DialogNavigator.FeedbackPopupFlow) {
        if (this.flow == ManualTrackerFragment.Flow.ADD) {
            when (flow) {
                DialogNavigator.FeedbackPopupFlow.Nappy,
                DialogNavigator.FeedbackPopupFlow.Diary,
                DialogNavigator.FeedbackPopupFlow.Growth,
                DialogNavigator.FeedbackPopupFlow.Feeding,
                DialogNavigator.FeedbackPopupFlow.Soothing -> dialogNavigator.scheduleFeedbackPopup(screenNavigator.activity2,activityLauncher)
                else -> {
                }
            }
        }
    }

    /**
     * Returns a "Source" pair only when a moment is added or edited; deletions get null.
     */
    private fun buildSourcePair(action: DataAction) = if (action == DataAction.ADDED || action == DataAction.EDITED) Pair("Source", photoSource.analyticsTag) else null

    /**
     * A time clash with an existing moment stops the save and only shows an alert. Otherwise the
     * moment is built or reused for the four timed trackers, and `applyCommonFields` then writes
     * the start, end, duration and note and saves it.
     */
    override fun saveTrackerData(trackerDataArgs: SoothingManualView.TrackerDataArgs) {
        if (hasOverlappingMoment(trackerDataArgs.startTime, trackerDataArgs.endTime)) {
            dialogNavigator.showDialogWithStringRes(R.string.alert_title, R.string.session_conflicting, R.string.ok, -1)
        } else {
            // Local popup flow. It defaults to Feeding, which covers nursing and expressing;
            // sleeping and crying switch it to Soothing.
            var flow = DialogNavigator.FeedbackPopupFlow.Feeding
            when (trackerType) {
                TrackerType.SLEEPING -> {
                    // An existing moment is kept as it is, and its times and note are overwritten
                    // later by `applyCommonFields`.
                    currentMoment = currentMoment?.let {
                        currentMoment as SleepMoment
                    } ?: SleepMoment(
                        momentId = 0L,
                        startdate = trackerDataArgs.startTime,
                            enddate = trackerDataArgs.endTime,
                            duration = trackerDataArgs.totalValue,
                            note = trackerDataArgs.note)
                    flow = DialogNavigator.FeedbackPopupFlow.Soothing
                }
                TrackerType.CRYING -> {
                    currentMoment = currentMoment?.let {
                        currentMoment as CryingMoment
                    } ?: CryingMoment(momentId = 0L,
                            startdate = trackerDataArgs.startTime,
                            enddate = trackerDataArgs.endTime,
                            duration = trackerDataArgs.totalValue,
                            note = trackerDataArgs.note)
                    flow = DialogNavigator.FeedbackPopupFlow.Soothing
                }
                TrackerType.NURSING_FEED -> {
                    currentMoment = currentMoment?.let {
                        currentMoment as NursingFeedMoment
                    }
                            ?: NursingFeedMoment(momentId = 0L,
                            startdate = trackerDataArgs.startTime,
                            enddate = trackerDataArgs.endTime,
                            duration = trackerDataArgs.totalValue,
                            leftDuration = trackerDataArgs.leftValue.toLong(),
                            rightDuration = trackerDataArgs.rightValue.toLong(),
                            note = trackerDataArgs.note,
                            startingBreast = trackerDataArgs.startingBreast)
                             (currentMoment as NursingFeedMoment).leftDuration = trackerDataArgs.leftValue.toLong() //duration
                             (currentMoment as NursingFeedMoment).rightDuration = trackerDataArgs.rightValue.toLong()
                             (currentMoment as NursingFeedMoment).nursingSide = trackerDataArgs.nursingSide
                             (currentMoment as NursingFeedMoment).startingBreast = trackerDataArgs.startingBreast
                }
                TrackerType.EXPRESSING -> {
                    currentMoment = currentMoment?.let {
                        // The `enddate` of 0 given to a new moment does not last:
                        // `applyCommonFields` sets it to `endTime`.
                        currentMoment as ExpressingMoment
                    } ?: ExpressingMoment(momentId = 0L,
                            startdate =  trackerDataArgs.startTime,
                            enddate = 0L,
                            duration = trackerDataArgs.totalValue,
                            leftAmount = trackerDataArgs.leftValue,
                            rightAmount = trackerDataArgs.rightValue,
                            note = trackerDataArgs.note)
                     (currentMoment as ExpressingMoment).leftAmount = trackerDataArgs.leftValue
                     (currentMoment as ExpressingMoment).rightAmount = trackerDataArgs.rightValue
                     (currentMoment as ExpressingMoment).nursingSide = trackerDataArgs.nursingSide
                }
                else -> {
                    // For any other tracker, `currentMoment` is left unchanged and is still passed
                    // to `applyCommonFields` and saved if it is non-null.
                    BabyPlusLogger.debug(ManualTrackerPresenter::class.java.simpleName, "")
                }
            }
            applyCommonFields(trackerDataArgs.startTime, trackerDataArgs.endTime, trackerDataArgs.totalValue, trackerDataArgs.note)
            showFeedbackPopup(flow)
        }
    }

    /**
     * A missing note or dose is stored as an empty string. No feedback popup follows.
     */
    override fun saveLiquidEntry(date: Long, medicineName: String, note: String?, photo: String?, frequency: Int, dose: String?) {
        val entry = MedicationMoment(momentId = currentMoment?.momentId ?: 0,
                startdate = date,
                photo = photo,
                note = note ?: "",
                name = medicineName,
                dose = dose ?: "",
                frequency = frequency)
        confirmMomentChange(currentMoment, entry, true)
    }

    /**
     * The weight moment is read before the delete, so the comparison sees the value from before
     * the deletion. If the deleted entry has the same start date, the weight screen is opened.
     */
    private fun deleteMyWeight(moment: Moment) {
        val previousMyWeight = databaseManager.getWeightMoment()
        databaseManager.deleteMoment(moment)
        refreshScreen()
        if (previousMyWeight != null && moment.startdate == previousMyWeight.startdate) {
            screenNavigator.showFragment(MyWeightFragment.newInstance(screenName = "Mum's Weight"))
        }
    }

    /**
     * Overlap length is min(existing end, new end) minus max(existing start, new start). Example:
     * existing 1000–2000 and new 1500–3000 give 2000 − 1500 = 500, a conflict; new 2000–3000 gives
     * 0, no conflict. The edited moment itself (matched by id) and expressing moments are skipped,
     * and a null `enddate` throws.
     */
    private fun hasOverlappingMoment(start: Long, end: Long): Boolean {
        for (moment in moments) {
            if (currentMoment != null && moment.momentId == currentMoment!!.momentId) continue
            if (moment.trackerType != null && moment.trackerType == TrackerType.EXPRESSING.trackerType) continue
            val currDuration = max(0L, min(moment.enddate!!, end)) - max(moment.startdate, start)
            if (currDuration > 0L) return true
        }
        return false
    }

    /**
     * Both save paths and every delete branch call this to redraw the screen.
     */
    private fun refreshScreen() {
        screenNavigator.getFragmentManager().refresh()
    }

    /**
     * Loads the settings on first use and caches them; if `babyProfile` yields null, the `!!`
     * throws.
     */
    override fun getDisposables(): BabySettings {
        if (dataSource == null) {
            dataSource = databaseManager.babyProfile
        }
        return dataSource!!
    }

    /**
     * With a null `currentMoment`, no fields change, but `saveCurrentMoment` still refreshes the
     * screen. Growth, solid, temperature and bottle saves pass 0 for the end and the duration.
     */
    private fun applyCommonFields(startTime: Long, endTime: Long, totalValue: Long, note: String?) {
        currentMoment?.apply { startdate = startTime }
        currentMoment?.apply { enddate = endTime }
        currentMoment?.apply { duration = totalValue }
        currentMoment?.apply { this.note = note }
        saveCurrentMoment()
    }

    override fun setPhotoSource(photoSource: FragmentCropImageContainer.PhotoSource) {
        this.photoSource = photoSource
    }

    /**
     * Always replaces `currentMoment` rather than reusing it. Each growth type fills one of
     * weight, height or head and leaves the other two at 0.0.
     */
    override fun saveAmountEntry(trackerType: TrackerType, date: Long, amount: Double, momentId: Long) {
        var growthMoment: GrowthMoment? = null
        val baby = databaseManager.getBaby(databaseManager.babyId)
        // Matches only when `date` equals the birth date's start of day in the Joda default time
        // zone. Example: a birth recorded at 09:30 matches only a date at 00:00 of that day.
        val isPointerInRegistrationDate = date == DateTime(baby.birthdate.toLong()).withTimeAtStartOfDay().millis
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                // A measurement on the birth day also becomes the baby's birth value; `updateBaby`
                // below saves it.
                if (isPointerInRegistrationDate) baby.birthweight = amount
                growthMoment = GrowthMoment(
                    date, amount, 0.0, 0.0,
                        null, null, null,
                        TrackerType.GROWTH_WEIGHT.trackerType)
            }
            TrackerType.GROWTH_HEIGHT -> {
                if (isPointerInRegistrationDate) baby.birthlength = amount
                growthMoment = GrowthMoment(
                    date, 0.0, amount, 0.0,
                        null, null, null,
                        TrackerType.GROWTH_HEIGHT.trackerType)
            }
            TrackerType.GROWTH_HEAD -> {
                if (isPointerInRegistrationDate) baby.birthhead = amount
                growthMoment = GrowthMoment(
                    date, 0.0, 0.0, amount,
                        null, null, null,
                        TrackerType.GROWTH_HEAD.trackerType)
            }
            else -> {
                // For a non-growth type, `growthMoment` stays null, so `currentMoment` becomes
                // null and nothing is saved, though the screen still refreshes.
                BabyPlusLogger.debug(ManualTrackerPresenter::class.java.simpleName, "")
            }
        }
        if (isPointerInRegistrationDate) databaseManager.updateBaby(baby)
        growthMoment?.momentId = momentId
        currentMoment = growthMoment
        // End, duration and note are always reset to 0, 0 and an empty string for growth entries.
        applyCommonFields(date, 0, 0, "")
        showFeedbackPopup(DialogNavigator.FeedbackPopupFlow.Growth)
    }

    /**
     * A total of zero or less does nothing at all: there is no save, refresh or popup.
     */
    override fun saveSolidData(solidDataArgs: SoothingManualView.SolidDataArgs) {
        if (solidDataArgs.totalAmount > 0) {
            currentMoment = currentMoment?.let {
                currentMoment as SolidFeedMoment
            } ?: SolidFeedMoment(momentId = 0L,
                    startdate = solidDataArgs.startTime,
                    totalAmount = solidDataArgs.totalAmount,
                    fruitAmount = solidDataArgs.fruitAmount,
                    vegetableAmount = solidDataArgs.vegetableAmount,
                    meatProteinAmount = solidDataArgs.meatProteinAmount,
                    grainAmount = solidDataArgs.grainAmount,
                    diaryAmount = solidDataArgs.diaryAmount,
                    othersAmount = solidDataArgs.othersAmount,
                    note = solidDataArgs.note)
            (currentMoment as SolidFeedMoment).totalAmount = solidDataArgs.totalAmount
            (currentMoment as SolidFeedMoment).fruitAmount = solidDataArgs.fruitAmount
            (currentMoment as SolidFeedMoment).vegetableAmount = solidDataArgs.vegetableAmount
            (currentMoment as SolidFeedMoment).meatProteinAmount = solidDataArgs.meatProteinAmount
            (currentMoment as SolidFeedMoment).grainAmount = solidDataArgs.grainAmount
            (currentMoment as SolidFeedMoment).diaryAmount = solidDataArgs.diaryAmount
            (currentMoment as SolidFeedMoment).othersAmount = solidDataArgs.othersAmount
            applyCommonFields(solidDataArgs.startTime, 0, 0, solidDataArgs.note)
            showFeedbackPopup(DialogNavigator.FeedbackPopupFlow.Feeding)
        }
    }

    /**
     * Dispatches on the moment's own `trackerType` value, not on the presenter's `trackerType`.
     * Types not listed send no event. For sleeping and crying, a null `duration` throws at `!!`.
     */
    private fun trackMomentAnalytics(momentTracked: Moment, action: DataAction) {
        val resultPair: Pair<String, String>? = buildResultPair(action, momentTracked)
        when (momentTracked.trackerType) {
            TrackerType.SLEEPING.trackerType -> {
                babyPlusAnalytics.trackEventWithPairs(
                        "Tracking",
                        action.analyticsValue,
                        Pair("Type", "Sleeping"),
                        resultPair,
                        Pair("Duration", DurationFormatter.format((momentTracked as SleepMoment).duration!!).toString()),
                        Pair("Note", CardDataUtils.booleanToText(!momentTracked.note.isNullOrBlank())),
                        Pair("Entry Date", DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd")))
            }
            TrackerType.CRYING.trackerType -> {
                babyPlusAnalytics.trackEventWithPairs(
                        "Tracking",
                        action.analyticsValue,
                        Pair("Type", "Crying"),
                        resultPair,
                        Pair("Duration", DurationFormatter.format((momentTracked as CryingMoment).duration!!).toString()),
                        Pair("Note", CardDataUtils.booleanToText(!momentTracked.note.isNullOrBlank())),
                        Pair("Entry Date", DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd"))
                )
            }
            TrackerType.NURSING_FEED.trackerType -> trackBreastfeedEvent(momentTracked, action, resultPair)
            TrackerType.EXPRESSING.trackerType -> trackExpressingEvent(action, resultPair, momentTracked)
            TrackerType.SOLID_FEED.trackerType -> trackSolidFeedEvent(momentTracked, action, resultPair)
            TrackerType.BOTTLE_FEED.trackerType -> trackBottleFeedEvent(momentTracked, action, resultPair)
            TrackerType.GROWTH_WEIGHT.trackerType -> trackWeightGrowthEvent(momentTracked, action, resultPair)
            TrackerType.GROWTH_HEIGHT.trackerType -> trackHeightGrowthEvent(momentTracked, action, resultPair)
            TrackerType.GROWTH_HEAD.trackerType -> trackHeadGrowthEvent(momentTracked, action, resultPair)
            TrackerType.NAPPY.trackerType -> babyPlusAnalytics.trackEventWithPairs(
                    "Tracking",
                    action.analyticsValue,
                    Pair("Type", "Nappy"),
                    resultPair,
                    Pair("Nappy Type", (momentTracked as NappyMoment).nappyType),
                    Pair("Note", CardDataUtils.booleanToText(!momentTracked.note.isNullOrBlank())),
                    Pair("Entry Date", DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd")))
            // The weight event carries no "Note" pair.
            TrackerType.MY_WEIGHT.trackerType -> {
                val date: String = DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd")
                babyPlusAnalytics.trackEventWithPairs(
                        "Tracking",
                        action.analyticsValue,
                        Pair("Type", "Weight"),
                        resultPair,
                        Pair("Weight Value", (momentTracked as MyWeightMoment).weight.toString()),
                        Pair("Entry Date", date)
                )
            }
            TrackerType.TEMPERATURE.trackerType -> babyPlusAnalytics.trackEventWithPairs(
                    "Tracking",
                    action.analyticsValue,
                    Pair("Type", "Temperature"),
                    resultPair,
                    Pair("Temperature Value", (momentTracked as TemperatureMoment).temperature.toString()),
                    Pair("Note", CardDataUtils.booleanToText(!momentTracked.note.isNullOrBlank())),
                    Pair("Entry Date", DateTimeUtils.formatTime(momentTracked.startdate, "yyyy-MM-dd")))
            TrackerType.MEDICATION.trackerType -> trackMedicationEvent(action, resultPair, momentTracked)
            TrackerType.VACCINE.trackerType -> trackVaccineEvent(action, resultPair, momentTracked)
            TrackerType.DIARY.trackerType -> trackDiaryEvent(momentTracked, action, resultPair)
            TrackerType.MEMORIES.trackerType -> trackMemoriesEvent(momentTracked,action)
            TrackerType.APPOINTMENTS.trackerType -> trackAppointmentEvent(momentTracked,action)
            TrackerType.DOCTOR_VISIT_QUESTION.trackerType -> BabyPlusLogger.debug(ManualTrackerPresenter::class.java.simpleName, "")
            else -> {
            }
        }
    }

    /**
     * The reminder flag and the view type come from static state on other fragments, not from the
     * moment. A deletion sends only the "Type" pair; every other pair stays null.
     */
    private fun trackAppointmentEvent(momentTracked: Moment?, action: DataAction) {

            val type: Pair<String, String> = Pair("Type", "Appointment")
            val sync = (momentTracked as AppointmentsMoment).sync
            val reminder =  ManualAppointmentsFragment.isReminderEnabled()
            val view = AppointmentsFragment.viewType

            var result: Pair<String, String>? = null
            var viewType: Pair<String,String>?=null
            var syncCal: Pair<String,String>?=null
            var reminderSet: Pair<String,String>?=null

            if(action==DataAction.ADDED || action==DataAction.EDITED) {

                result = Pair("Result", "Succeeded")
                viewType  = Pair("View Type", view)
                syncCal = Pair("Sync To Calendar",CardDataUtils.booleanToText(sync))
                reminderSet = Pair("Reminder Set",CardDataUtils.booleanToText(reminder))
            }

        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                type,
                result,
                viewType,
                syncCal,
                reminderSet
        )
    }

    /**
     * Always builds or reuses a TemperatureMoment, whatever tracker type is passed. No feedback
     * popup follows.
     */
    override fun saveTrackerValue(trackerType: TrackerType, date: Long, note: String, value: Double) {
        currentMoment = currentMoment?.let {
            currentMoment as TemperatureMoment
        } ?: TemperatureMoment(momentId = 0L,
                startdate = date,
                temperature = value,
                note = note)
        (currentMoment as TemperatureMoment).temperature = value
        applyCommonFields(date, 0, 0, note)
    }

    private fun trackBottleFeedEvent(moment: Moment, action: DataAction, resultPair: Pair<String, String>?) {
        // `isFormula` true reports "Formula"; false reports "Breast".
        val type = (moment as BottleFeedMoment).isFormula.let { if (it) "Formula" else "Breast" }
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Bottle"),
                resultPair,
                Pair("Feeding Quantity", moment.amount.toString()),
                Pair("Note", CardDataUtils.booleanToText(!moment.note.isNullOrBlank())),
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd")),
                Pair("Milk Source", type)
        )
    }

    private fun trackDiaryEvent(moment: Moment?, action: DataAction, resultPair: Pair<String, String>?) {
        val hasPhoto = (moment as DiaryMoment).photo.isNullOrEmpty().not()
        // The "Note" flag comes from the moment's `name`, not from its `note` field.
        val hasNote = (moment as DiaryMoment).name.isNullOrBlank().not()
        val source = buildSourcePair(action)
        val sticker: Pair<String, String>? = this.createAnalyticsPair(action, moment.stickerBadgeType, hasPhoto)
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Diary"),
                resultPair,
                Pair("Photo", CardDataUtils.booleanToText(hasPhoto)),
                sticker,
                Pair("Note", CardDataUtils.booleanToText(hasNote)),
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd")),
                source
        )
    }

    private fun trackExpressingEvent(action: DataAction, resultPair: Pair<String, String>?, moment: Moment?) {
        val leftQuantity = (moment as ExpressingMoment).leftAmount.toString()
        val rightQuantity = moment.rightAmount.toString()
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Expressing"),
                resultPair,
                Pair("Left Expression", leftQuantity),
                Pair("Right Expression", rightQuantity),
                Pair("Note", CardDataUtils.booleanToText(!moment.note.isNullOrBlank())),
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd"))
        )
    }

    /**
     * The head value is checked against WHO percentiles using the baby's gender and age, with CM
     * as the constant unit and the profile's length unit.
     */
    private fun trackHeadGrowthEvent(moment: Moment?, action: DataAction, resultPair: Pair<String, String>?) {
        val baby = databaseManager.currentBaby
        val withinPercentile = CardDataUtils.booleanToText(whoPercentileData.isWithinPercentile(TrackerType.GROWTH_HEAD,
                (moment as GrowthMoment).head, baby.gender, AgeCalculator.getAge(baby),
                UnitConverter.Units.CM.constantUnit, databaseManager.babyProfile.lengthUnit))
        val withinPercentilePair = Pair("Within Percentile", withinPercentile)
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Head"),
                resultPair,
                Pair("Growth Value", moment.head.toString()),
                withinPercentilePair,
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd"))
        )
    }

    /**
     * Skips `applyCommonFields`, so only the start date and note are written, and `enddate` and
     * `duration` keep their existing or default values.
     */
    override fun saveNappyEntry(date: Long, nappyType: NappyType, note: String?, nappyDetail: NappyDetail) {
        currentMoment = currentMoment?.let {
            currentMoment as NappyMoment
        } ?: NappyMoment(
                momentId = 0L,
                startdate = date,
                note = note,
                nappyType = nappyType.type,
                details = nappyDetail.databaseValue
        )
        (currentMoment as NappyMoment).nappyType = nappyType.type
        (currentMoment as NappyMoment).details = nappyDetail.databaseValue
        currentMoment?.apply { this.startdate = date }
        currentMoment?.apply { this.note = note }
        saveCurrentMoment()
        showFeedbackPopup(DialogNavigator.FeedbackPopupFlow.Nappy)
    }

    /**
     * The `!!` throws unless `start()` or `getDisposables()` has loaded the settings first.
     */
    override fun dismissDialog() {
        databaseManager.saveProfile(dataSource!!)
    }

    /**
     * A missing note is stored as an empty string. The save goes through `confirmMomentChange`, so
     * calendar sync also runs.
     */
    override fun saveMomentNote(date: Long, vaccineName: String, photo: String?, note: String?) {
        val entry = VaccineMoment(
            momentId = currentMoment?.momentId ?: 0,
            startdate = date,
                photo = photo,
                name = vaccineName,
                note = note ?: "")

        confirmMomentChange(currentMoment, entry, true)
    }

    override fun start() {
        // Loads only while the list is empty, so a tracker with no moments is queried again on
        // every `start()`. The result is cast to List<Moment>.
        if (moments.isEmpty()) moments = databaseManager.fetchMomentsByTrackers(arrayOf(trackerType.trackerType), 0L, Long.MAX_VALUE, databaseManager.babyId) as List<Moment>
        // Reloaded on every start, replacing any cached settings.
        dataSource = databaseManager.babyProfile
        super.start()
    }

    override fun stop() {
        super.stop()
    }

    /**
     * The height value is checked against WHO percentiles with CM as the constant unit and the
     * profile's length unit.
     */
    private fun trackHeightGrowthEvent(moment: Moment?, action: DataAction, resultPair: Pair<String, String>?) {
        val baby = databaseManager.currentBaby
        val withinPercentile = CardDataUtils.booleanToText(whoPercentileData.isWithinPercentile(TrackerType.GROWTH_HEIGHT,
                (moment as GrowthMoment).height, baby.gender, AgeCalculator.getAge(baby),
                UnitConverter.Units.CM.constantUnit, databaseManager.babyProfile.lengthUnit))
        val withinPercentilePair = Pair("Within Percentile", withinPercentile)
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Height"),
                resultPair,
                Pair("Growth Value", moment.height.toString()),
                withinPercentilePair,
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd"))
        )
    }

    /**
     * Reuses or builds a bottle-feed moment, then overwrites its amount and formula flag so that
     * edits take the new values.
     */
    override fun saveTimedEntry(trackerType: TrackerType, date: Long, note: String, value: Double, isFormula: Boolean) {
        currentMoment = currentMoment?.let {
            currentMoment as BottleFeedMoment
        } ?: BottleFeedMoment(momentId = 0L, startdate = date, amount = value, isFormula = isFormula, note = note)

        (currentMoment as BottleFeedMoment).amount = value
        (currentMoment as BottleFeedMoment).isFormula = isFormula
        applyCommonFields(date, 0, 0, note)
        showFeedbackPopup(DialogNavigator.FeedbackPopupFlow.Feeding)
    }

    /**
     * The weight value is checked against WHO percentiles with KG as the constant unit and the
     * profile's weight unit.
     */
    private fun trackWeightGrowthEvent(moment: Moment?, action: DataAction, resultPair: Pair<String, String>?) {
        val baby = databaseManager.currentBaby
        val withinPercentile = CardDataUtils.booleanToText(whoPercentileData.isWithinPercentile(TrackerType.GROWTH_WEIGHT,
                (moment as GrowthMoment).weight, baby.gender, AgeCalculator.getAge(baby),
                UnitConverter.Units.KG.constantUnit, databaseManager.babyProfile.weightUnit))
        val withinPercentilePair = Pair("Within Percentile", withinPercentile)
        babyPlusAnalytics.trackEventWithPairs(
                "Tracking",
                action.analyticsValue,
                Pair("Type", "Weight"),
                resultPair,
                Pair("Growth Value", moment.weight.toString()),
                withinPercentilePair,
                Pair("Entry Date", DateTimeUtils.formatTime(moment.startdate, "yyyy-MM-dd"))
        )
    }

    /**
     * Nothing happens until the user confirms. The analytics event is sent before the delete, and
     * the branch follows the presenter's `trackerType`: weight has its own handling, medication
     * and diary cancel the moment's alarm, and every other type removes its calendar entry.
     */
    override fun removeMoment(momentToDelete: Moment) {
        dialogNavigator.showMessageDialog(-1, context.getString(R.string.sure_want_to_delete_entry), R.string.delete, R.string.cancel, object : DialogNavigator.DialogNavigationListener {
            override fun onPositive() {
                trackMomentAnalytics(momentToDelete, DataAction.DELETED)
                when (trackerType) {
                    TrackerType.MY_WEIGHT -> deleteMyWeight(momentToDelete)
                    TrackerType.MEDICATION -> {
                        notificationHandler.cancelMomentAlarm(momentToDelete)
                        databaseManager.deleteMoment(momentToDelete)
                        refreshScreen()
                    }
                    TrackerType.DIARY -> {
                        notificationHandler.cancelMomentAlarm(momentToDelete)
                        databaseManager.deleteMoment(momentToDelete)
                        refreshScreen()
                        refreshScreen()
                    }
                    else -> {
                        calendarUtils.removeFromCalendar(momentToDelete)
                        databaseManager.deleteMoment(momentToDelete)
                        refreshScreen()
                    }
                }
            }

        })

    }

    /**
     * Unlike `confirmMomentChange`, this path updates the moment in place in the EDIT flow and
     * makes no calendar calls. The screen is refreshed even when `currentMoment` is null.
     */
    private fun saveCurrentMoment() {
        currentMoment?.let {
            when (this.flow) {
                ManualTrackerFragment.Flow.ADD -> {
                    databaseManager.insertMoment(currentMoment!!, databaseManager.babyId)
                    notificationHandler.scheduleMoment(currentMoment!!)
                    trackMomentAnalytics(currentMoment!!, DataAction.ADDED)
                    databaseManager.getLatestMomentOfTypes(listOf(TrackerType.GROWTH_WEIGHT), 0L, Long.MAX_VALUE)
                }
                ManualTrackerFragment.Flow.EDIT -> {
                     // The alarm update uses the moment's current id, because an edited moment
                     // keeps its id.
                     databaseManager.updateMoment(currentMoment!!)
                    notificationHandler.updateMomentAlarm(currentMoment?.momentId ?: 0, currentMoment!!)
                    trackMomentAnalytics(currentMoment!!, DataAction.EDITED)
                }
            }
        }
        refreshScreen()
    }
}
