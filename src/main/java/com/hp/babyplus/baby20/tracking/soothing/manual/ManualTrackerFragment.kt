/*
 * Base screen for entering or editing one timed tracker entry by hand, with start, end and
 * duration views, an optional amount view and a free-text note. Subclasses supply the views
 * through the get...View hooks, and each hook returns null by default. Methods here skip their
 * work when a view they need is absent. onViewCreated reads the moment and tracker type from the
 * arguments, picks ADD or EDIT, passes this state to the presenter, wires the listeners and fills
 * defaults, in that order. The listeners keep start, end and duration consistent and call
 * onFormChanged after each change. getValidationErrorResId checks the form before the save methods
 * hand a TrackerDataArgs to the presenter.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.CustomAmountView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.baby20.utils.CustomDurationView
import com.hp.babyplus.baby20.utils.ImageCroppedListener
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.MemoriesMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NursingSide
import com.hp.babyplus.model.TrackerType
import kotlin.Pair
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Minutes
import unnamed.AppSubComponent
import unnamed.BabyPlusLogger
import unnamed.BackHandlingFragment
import unnamed.DateTimeHelper
import unnamed.ManualTrackerView
import unnamed.MvpFragment
import unnamed.NursingSession
import unnamed.TimerPreferencesManager
import unnamed.TrackerTypeDefaults

/**
 * Serves as its own contract view, since createContractView returns this, so the presenter answers
 * to this fragment.
 */
abstract class ManualTrackerFragment : MvpFragment<SoothingManualView, ManualTrackerView>(), BackHandlingFragment, ManualTrackerView {

    lateinit var dialogNavigator: DialogNavigator
    lateinit var unitConverter: UnitConverter
    lateinit var timerPreferencesManager: TimerPreferencesManager

    /**
     * Null while adding; when the arguments carry a moment, the flow becomes EDIT and its times
     * and note fill the form.
     */
    var moment: Moment? = null
    var oldMoment: Moment? = null
    /**
     * Read from the TRACKER_TYPE argument in onCreateView. It selects the title, whether start and
     * duration changes move the end time, and which running timers count as overlapping.
     */
    open var trackerType: TrackerType = TrackerTypeDefaults.defaultTrackerType()
    var flow: Flow = Flow.ADD
    /**
     * Every change to the note, whether typed or set from a moment, calls onFormChanged through
     * the callback registered in init.
     */
    val note: ObservableField<String> = ObservableField("")
    /**
     * Starts at 2000 characters and is raised only by updateNoteMaxLength.
     */
    val noteMaxLength: ObservableField<Int> = ObservableField(2000)
    /** The note and its limit under the names the entry screens and their layouts use. */
    val noteField: ObservableField<String>
        get() = note
    val noteMaxLengthField: ObservableField<Int>
        get() = noteMaxLength
    /**
     * Set in onStop and never cleared here; once true, initDefaults in EDIT no longer overwrites
     * the views from the moment.
     */
    var stopped: Boolean = false
        private set

    init {
        note.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onFormChanged()
            }
        })
    }

    /**
     * Each subclass overrides these hooks for the views its layout has; a null view makes the
     * methods that need it return early or skip that step.
     */
    open fun getAmountView(): CustomAmountView? = null
    open fun getStartTimeView(): CustomDateTimeView? = null
    open fun getEndTimeView(): CustomDateTimeView? = null
    open fun getDurationView(): CustomDurationView? = null

    /**
     * Reports a change when the start view's minute differs from the stored start with seconds and
     * millis dropped, or when an end view is present and its minute differs. A missing start view
     * or start time also counts as a change. For the note, a stored null counts as unchanged only
     * while the text is empty, and a stored "abc" against "abcd" is a change.
     */
    open fun hasUnsavedChanges(): Boolean {
        val originalStartTime = DateTime(moment?.startdate).withSecondOfMinute(0).withMillisOfSecond(0).millis
        val originalEndTime = DateTime(moment?.enddate).withSecondOfMinute(0).withMillisOfSecond(0).millis
        val startTimeView = getStartTimeView()
        if (startTimeView == null || startTimeView.dateTime == null || originalStartTime != startTimeView.dateTime.millis) {
            return true
        }
        if (getEndTimeView() != null) {
            val endTimeView = getEndTimeView()
            if (endTimeView == null || endTimeView.dateTime == null || originalEndTime != endTimeView.dateTime.millis) {
                return true
            }
        }
        if (moment?.note == null && note.get()!!.length > 0) {
            return true
        }
        return moment?.note != null && moment?.note != note.get()
    }

    open fun initDefaults() {
        when (flow) {
            // Adding starts with the start time equal to the end time, since the offset is zero
            // minutes; for example, end 14:20 gives start 14:20 and duration 0.
            Flow.ADD -> getEndTimeView()?.let { endDateTime ->
                getStartTimeView()?.let { startDateTime ->
                    val minutes = 0
                    startDateTime.dateTime = endDateTime.dateTime.minusMinutes(minutes)
                }
            }
            // Editing fills the views from the moment only for moments that are not memories, and
            // only before the fragment has first been stopped.
            Flow.EDIT -> moment?.let { moment ->
                if (moment !is MemoriesMoment && !stopped) {
                    populateFromMoment(moment)
                }
            }
        }
        // Runs in both flows so the duration view matches whatever start and end now hold.
        getDurationView()?.setDurationInMinutes(getDurationMinutes())
    }

    fun getAmountText(): String {
        // Returns the amount view's validateRange result, or the generic update error text when
        // there is no amount view or that result is null.
        return getAmountView()?.validateRange() ?: getString(R.string.error_updating_data)
    }

    fun getValidationErrorResId(): Int {
        // Checks run in this order and the first failure wins, so an end before the start is
        // reported rather than the zero duration it also causes; -1 means the form passed every
        // check.
        return when {
            isEndBeforeStart() == true -> R.string.end_time_must_be_greater
            isDurationTooLong() -> R.string.duration_cannot_be_more_than_24_hours
            isEndInFuture() == true -> R.string.session_endtime_cannot_be_in_future
            hasOverlappingSession() -> R.string.session_conflict_with_timer
            getDurationMinutes() <= 0 -> R.string.duration_must_be_more_than_zero_minutes
            else -> -1
        }
    }

    abstract fun onFormChanged()

    /**
     * Delete only shows when an existing moment is being edited.
     */
    override fun getDeleteButtonVisibility(): Int = if (flow == Flow.EDIT) View.VISIBLE else View.GONE

    override val saveButtonVisibility: Int
        get() = View.GONE

    open fun getSubmitButton(): TextView? = null

    /**
     * A null moment picks the add title, otherwise the edit one. Nursing, bottle and solid feeds
     * share the feed titles, and unlisted types fall back to the generic pair.
     */
    override fun getTitleResId(): Int = when(trackerType) {
        TrackerType.SLEEPING -> if(moment == null) R.string.add_sleep else R.string.edit_sleep
        TrackerType.NURSING_FEED -> if(moment == null) R.string.add_feed else R.string.edit_feed
        TrackerType.EXPRESSING -> if(moment == null) R.string.add_expression else R.string.edit_expression
        TrackerType.BOTTLE_FEED -> if(moment == null) R.string.add_feed else R.string.edit_feed
        TrackerType.SOLID_FEED -> if(moment == null) R.string.add_feed else R.string.edit_feed
        TrackerType.CRYING -> if(moment == null) R.string.add_cry else R.string.edit_cry
        TrackerType.GROWTH_WEIGHT -> if(moment == null) R.string.add_weight else R.string.edit_weight
        TrackerType.GROWTH_HEIGHT -> if(moment == null) R.string.add_height else R.string.edit_height
        TrackerType.GROWTH_HEAD -> if(moment == null) R.string.add_head_circum else R.string.edit_head_circum
        TrackerType.TEMPERATURE -> if(moment == null) R.string.add_temperature else R.string.edit_temperature
        TrackerType.APPOINTMENTS -> if(moment == null) R.string.add_appointment else R.string.edit_appointment
        TrackerType.MEDICATION -> if(moment == null) R.string.add_medication else R.string.edit_medication
        TrackerType.VACCINE -> if(moment == null) R.string.add_vaccine else R.string.edit_vaccine
        else -> if(moment == null) R.string.add else R.string.edit
    }

    override fun getHierarchyLevel(): Int = 3

    /**
     * Each start re-applies the note limit and then lets the subclass re-evaluate the form.
     */
    override fun onStart() {
        super.onStart()
        updateNoteMaxLength()
        onFormChanged()
    }

    /**
     * Clears the toolbar action and marks the fragment stopped, which keeps a later initDefaults
     * from repopulating an edited moment.
     */
    override fun onStop() {
        super.onStop()
        screenNavigator.updateToolbarAction(0)
        stopped = true
    }

    // Lets an existing note longer than the default limit stay editable
    fun updateNoteMaxLength() {
        // Applies only in EDIT: a stored note of 2500 characters raises the limit to 2500, so the
        // limit is never below the text already there, while shorter notes keep 2000.
        if (flow == Flow.EDIT) {
            moment?.note?.let {
                if (it.length > 2000) {
                    noteMaxLength.set(it.length)
                }
            }
        }
    }

    open fun setupListeners() {
        // Start changes keep the duration the views now show; if start reads 11:00 and end 10:45,
        // the duration clamps to 0 and the end moves to 11:00. Expressing entries skip this
        // adjustment.
        getStartTimeView()?.setChangeListener(object : CustomDateTimeView.ChangeListener {
            override fun onDateTimeChanged(updatedDateTime: DateTime, previousDateTime: DateTime) {
                if (trackerType != TrackerType.EXPRESSING) {
                    val duration = getDurationMinutes()
                    getDurationView()?.setDurationInMinutes(duration)
                    getStartTimeView()?.let { start ->
                        getEndTimeView()?.let { end ->
                            end.dateTime = start.dateTime.plusMinutes(duration)
                        }
                    }
                }
                onFormChanged()
            }
        })

        getEndTimeView()?.setChangeListener(object : CustomDateTimeView.ChangeListener {
            override fun onDateTimeChanged(updatedDateTime: DateTime, previousDateTime: DateTime) {
                // An end before the start is rejected with a dialog and undone. If the previous
                // end was itself before the start, the end snaps to the start; otherwise the
                // previous end is restored. For example, start 10:00, previous end 10:30 and new
                // end 09:00 restores 10:30.
                if (isEndBeforeStart() == true) {
                    showErrorDialog(R.string.end_time_must_be_greater)
                    getStartTimeView()?.let { startTimeView ->
                        getEndTimeView()?.let { endTimeView ->
                            if (previousDateTime.isBefore(getStartTimeView()?.dateTime)) {
                                endTimeView.dateTime = startTimeView.dateTime
                            } else {
                                endTimeView.dateTime = previousDateTime
                            }
                        }
                    }
                } else {
                    getDurationView()?.setDurationInMinutes(getDurationMinutes())
                }
                onFormChanged()
            }
        })

        // A typed duration moves the end time through applyDurationMinutes, which subclasses may
        // override.
        getDurationView()?.setChangeListener(object : CustomDurationView.ChangeListener {
            override fun onDurationChanged(minutes: Int) {
                applyDurationMinutes(minutes)
                onFormChanged()
            }
        })

        // Nursing and expressing screens get no amount listener here; for other types, amount
        // changes go through applyAmount.
        if (trackerType != TrackerType.NURSING_FEED && trackerType != TrackerType.EXPRESSING) {
            bindAmountListener(getAmountView())
        }
    }

    fun bindAmountListener(amountView: CustomAmountView?) {
        amountView?.setChangeListener(object : CustomAmountView.AmountChangeListener {
            override fun onAmountChanged(amount: Double) {
                applyAmount(amount)
                onFormChanged()
            }
        })
    }

    /**
     * Runs only when a start view exists. It also sets the delete icon, which onActionClick maps
     * to deletion, and disables the submit button.
     */
    open fun populateFromMoment(momentToEdit: Moment) {
        getStartTimeView()?.let { startTimeView ->
            startTimeView.dateTime = DateTime(momentToEdit.startdate)
            getEndTimeView()?.dateTime = DateTime(momentToEdit.enddate)
            screenNavigator.setToolbarActionIcon(R.drawable.ic_delete)
            note.set(momentToEdit.note ?: "")
            getSubmitButton()?.isEnabled = false
        }
    }

    /**
     * Does nothing while adding, since there is no moment to remove.
     */
    override fun onDeleteMomentRequested() {
        moment?.let { presenter.removeMoment(it) }
    }

    /** The toolbar's action: its delete icon asks to delete the entry, its close icon leaves the changes as Back does. */
    override fun onActionClick() {
        when (screenNavigator.toolbarActionIcon) {
            R.drawable.ic_delete -> onDeleteMomentRequested()
            R.drawable.ic_close -> onNavigateBack()
        }
    }

    /**
     * Needs all three time views and saves nothing if any is missing; the amounts are zero and
     * both sides are fixed to "left".
     */
    fun saveSimpleSession() {
        val startTimeView = getStartTimeView() ?: return
        val endTimeView = getEndTimeView() ?: return
        val durationView = getDurationView() ?: return
        presenter.saveTrackerData(
            SoothingManualView.TrackerDataArgs(
                trackerType,
                startTimeView.dateTime.millis,
                endTimeView.dateTime.millis,
                durationView.durationInMillis,
                note.get()!!, 0.0, 0.0, "left", "left"
            )
        )
    }

    /**
     * Duration is the sum of the two side times truncated to a Long, so 600000.0 and 300000.5 give
     * 900000. Expressing stores its end equal to its start, making it a point in time rather than
     * a range.
     */
    fun saveNursingSession(leftMillis: Double, rightMillis: Double, nursingSide: String, startingBreast: String) {
        val startTimeView = getStartTimeView() ?: return
        val endTimeView = getEndTimeView() ?: return
        val startTimeMillis = startTimeView.dateTime.millis
        val finalEndTimeMillis = if (trackerType == TrackerType.EXPRESSING) startTimeMillis else endTimeView.dateTime.millis
        presenter.saveTrackerData(
            SoothingManualView.TrackerDataArgs(
                trackerType,
                startTimeMillis,
                finalEndTimeMillis,
                (leftMillis + rightMillis).toLong(),
                note.get()!!,
                leftMillis,
                rightMillis,
                nursingSide,
                startingBreast
            )
        )
    }

    /**
     * Whole minutes from start to end, clamped to 0 when negative or when there is no end view;
     * 10:00 to 10:45 gives 45, and 10:00 to 09:50 gives 0.
     */
    open fun getDurationMinutes(): Int {
        return getEndTimeView()?.let { Minutes.minutesBetween(getStartTimeView()?.dateTime, it.dateTime).minutes }
            .takeIf { it?.let { it >= 0 } ?: false } ?: 0
    }

    /**
     * Nursing and expressing keep their end time, while every other type moves the end to start
     * plus the minutes. The duration view is then reset from the views, so for nursing it snaps
     * back to the actual start-to-end span.
     */
    open fun applyDurationMinutes(minutes: Int) {
        val startTimeView = getStartTimeView() ?: return
        val endTimeView = getEndTimeView() ?: return
        if (trackerType != TrackerType.NURSING_FEED && trackerType != TrackerType.EXPRESSING) {
            endTimeView.dateTime = startTimeView.dateTime.plusMinutes(minutes)
        }
        getDurationView()?.setDurationInMinutes(getDurationMinutes())
    }

    open fun applyAmount(amount: Double) {
        getAmountView()?.setAmount(amount)
    }

    /**
     * True from 1440 minutes up, so exactly 24 hours already counts as too long.
     */
    fun isDurationTooLong(): Boolean = getDurationMinutes() >= DateTimeConstants.MINUTES_PER_DAY

    /**
     * Null when there is no end view or it holds no time, which getValidationErrorResId treats as
     * passing.
     */
    fun isEndBeforeStart(): Boolean? = getEndTimeView()?.dateTime?.isBefore(getStartTimeView()?.dateTime)

    /**
     * Only running timers of the same tracker type count, and no end view means no overlap. A
     * nursing session overlaps when its running side's timer started at or before the entered end.
     * Any other timer overlaps when its first timer started at or before that end.
     */
    fun hasOverlappingSession(): Boolean {
        val runningTimers = timerPreferencesManager.loadRunningTimers()
        val endTimeView = getEndTimeView() ?: return false
        return runningTimers.any {
            if (trackerType == it.trackerType) {
                val endTimeMillis = endTimeView.dateTime.millis
                val solitaireIsOverlapping = it is NursingSession && isRunningTimerStartedBefore(it, endTimeMillis)
                val startTimeIsOverlapping = it !is NursingSession && it.timer1StartTime <= endTimeMillis
                return@any solitaireIsOverlapping || startTimeIsOverlapping
            }
            false
        }
    }

    fun isRunningTimerStartedBefore(nursingSession: NursingSession, endTimeMillis: Long): Boolean {
        return (nursingSession.runningTimerSide == NursingSide.LEFT &&
                nursingSession.timer1StartTime <= endTimeMillis) ||
                (nursingSession.runningTimerSide == NursingSide.RIGHT &&
                        nursingSession.timer2StartTime <= endTimeMillis)
    }

    /**
     * Compares the end with the current time as passed through DateTimeHelper.certainTimeOfDate;
     * null when there is no end view.
     */
    fun isEndInFuture(): Boolean? {
        return getEndTimeView()
                ?.dateTime
                ?.let {
                    val now = DateTimeHelper.certainTimeOfDate(DateTime())
                    it.isAfter(now)
                }
    }

    /**
     * Sends the analytics event only for the future-end error id, so callers can pass any
     * validation result.
     */
    fun trackEndTimeFutureError(errorTag: Int) {
        if (errorTag == R.string.session_endtime_cannot_be_in_future) {
            babyPlusScreensAnalytics.analyticsTracker.trackEvent(
                    "Support",
                    "Viewed Screen",
                    Pair("Type", "End Time Future Error"))
        }

    }

    fun showErrorDialog(errorMessage: Int) {
        dialogNavigator.showDialogWithStringRes(
            alertTitleStrId = R.string.alert_title,
            alertMessageStrId = errorMessage,
            firstButtonStrId = R.string.ok,
            secondButtonStrId = -1
        )
    }

    fun showErrorMessageDialog(errorMessage: String) {
        dialogNavigator.showMessageDialog(
            alertTitleStrId = R.string.alert_title,
            message = errorMessage,
            firstButtonStrId = R.string.ok,
            secondButtonStrId = -1
        )
    }

    /**
     * Only medication and vaccine screens get the fixed-crop ratio, written as a dimension ratio
     * string onto both the container and the image.
     */
    fun applyAspectRatio(imageView: View?, vsContainer: View?) {
        when (trackerType) {
            TrackerType.MEDICATION, TrackerType.VACCINE -> if (imageView != null && vsContainer != null) {
                val aspectRatio = ImageCroppedListener.CropScreenType.FIXED_CROP.aspectRatio
                val croppedDimenionRatio = "${aspectRatio.first / aspectRatio.second}"

                val containerParams = vsContainer.layoutParams as? ConstraintLayout.LayoutParams
                containerParams?.dimensionRatio = croppedDimenionRatio
                vsContainer.layoutParams = containerParams

                val imageParams = imageView.layoutParams as? ConstraintLayout.LayoutParams
                imageParams?.dimensionRatio = croppedDimenionRatio
                imageView.layoutParams = imageParams
            }
            else -> BabyPlusLogger.debug(ManualTrackerFragment::class.java.simpleName, "")
        }
    }

    /**
     * Hands the flow, tracker type and moment to the presenter; onViewCreated calls it after these
     * are read from the arguments.
     */
    fun syncFragmentState() {
        presenter.setFlow(flow)
        presenter.setTrackerType(trackerType)
        presenter.showMoment(moment)
    }

    /**
     * Flow is EDIT exactly when a moment arrived in the arguments.
     */
    enum class Flow(val analyticsTag: String) {
        ADD("Added"),
        EDIT("Edited");
    }

    override fun createContractView(appSubComponent: AppSubComponent): ManualTrackerView = this

    override fun allowsBackNavigation(): Boolean = true

    /** Back leaves the entry unsaved: the screens log the cancel here; false lets Back go on. */
    open fun onCancelled(): Boolean = false

    override fun onBackPressed(): Boolean = onCancelled()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before super creates the view; a missing or wrongly typed argument falls back to
        // the default type.
        trackerType = arguments?.getSerializable("TRACKER_TYPE").let { it as? TrackerType } ?: TrackerTypeDefaults.defaultTrackerType()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The moment must be read first, because flow depends on it and syncFragmentState sends
        // both to the presenter. initDefaults runs last, after the listeners are in place, and
        // fills the views from them.
        moment = arguments?.getSerializable("KEY_MOMENT") as Moment?
        oldMoment = arguments?.getSerializable("KEY_OLD_MOMENT") as Moment?
        flow = if (moment != null) Flow.EDIT else Flow.ADD
        syncFragmentState()
        setupListeners()
        initDefaults()
    }
}
