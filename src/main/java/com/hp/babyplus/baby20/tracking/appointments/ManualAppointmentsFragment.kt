/*
 * Provides the screen for adding or editing a manual appointment: its name, location, contact,
 * date and time, calendar sync and a reminder chosen from fixed offsets. onViewInflated swaps the
 * placeholder AppointmentModel for one built from string resources and binds it, and onViewCreated
 * then fills the form from the moment in edit mode and applies any date passed in. Each form
 * change comes back through onAppointmentChanged, which asks for calendar or notification
 * permissions as needed and updates whether the save button is enabled. saveAppointment converts
 * the reminder choice to an absolute time, checks for a clash and hands the values to the
 * presenter.
 */
package com.hp.babyplus.baby20.tracking.appointments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment
import com.hp.babyplus.baby20.tracking.soothing.manual.SoothingManualView
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.model.AppointmentsMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.TrackerType
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Minutes
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.BabyPlusAnalytics
import unnamed.BabyRoomDatabaseManager
import androidx.databinding.DataBindingUtil
import unnamed.CardDataUtils
import androidx.core.content.ContextCompat
import unnamed.ManualTrackerView
import unnamed.DateTimeHelper
import unnamed.ManualAppointmentsFragmentBinding
import unnamed.PasswordValidator
import unnamed.PermissionResultListener

class ManualAppointmentsFragment : ManualTrackerFragment(), AppointmentModel.AppointmentListener {

    private var binding: ManualAppointmentsFragmentBinding? = null

    @Inject
    lateinit var babyRoomDatabaseManager: BabyRoomDatabaseManager

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    @Inject
    lateinit var babyDataRepository: BabyDataRepository

    private fun trackScreen() {
        // Both flags default to false when unset. The event always reports the result "Cancelled",
        // so it is sent only from the back-press path.
        val isCalendarSyncEnabled = (form.calendarSyncEnabled.get() ?: false) as Boolean
        val isReminderEnabled = (form.reminderEnabled.get() ?: false) as Boolean
        babyPlusAnalytics.trackWithPairs(
            "Tracking",
            flow.analyticsTag,
            Pair("Type", "Appointment"),
            Pair("Result", "Cancelled"),
            Pair("View Type", AppointmentsFragment.viewType),
            Pair("Sync To Calendar", CardDataUtils.booleanToText(isCalendarSyncEnabled)),
            Pair("Reminder Set", CardDataUtils.booleanToText(isReminderEnabled))
        )
    }

    companion object {
        /**
         * Companion state is shared by every instance. It is set in saveAppointment and read
         * through isReminderEnabled.
         */
        private var reminderEnabled = false

        fun isReminderEnabled() = reminderEnabled

        /**
         * Either argument may be omitted. The tracker type is always stored, and the date is
         * stored as epoch millis so onViewCreated can read it back with getLong.
         */
        fun createInstance(moment: Moment? = null, date: Date? = null): ManualAppointmentsFragment {
            return ManualAppointmentsFragment().apply {
                arguments = Bundle().apply {
                    moment?.let {
                        putSerializable("KEY_MOMENT", moment)
                    }
                    date?.let {
                        putLong("KEY_SELECTED_DATE", date.time)
                    }
                    putSerializable("TRACKER_TYPE", TrackerType.APPOINTMENTS)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        trackScreen()
        // Returning false leaves the back press to the caller after the analytics event is sent.
        return false
    }

    override fun getDeleteButtonVisibility(): Int {
        return View.INVISIBLE
    }

    override fun onAppointmentChanged() {
        // Request code 100 covers both calendar permissions. A denial turns sync off and shows the
        // permission dialog, so the form never keeps sync on without access.
        if (form.calendarSyncEnabled.get() == true) {
            (activity as MainActivity).requestPermissionsWithListener(
                arrayOf(
                    Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR
                ),
                100,
                object : PermissionResultListener {
                    override fun onRequestPermissionsResult(
                        requestCode: Int,
                        permissions: Array<out String>,
                        grantResults: IntArray
                    ) {
                        // no-op
                    }

                    override fun onPermissionDenied(
                        requestCode: Int,
                        permissions: Array<out String>
                    ) {
                        form.calendarSyncEnabled.set(false)
                        dialogNavigator.showPermissionRequiredDialog(
                            Manifest.permission.WRITE_CALENDAR
                        )
                    }
                }
            )
        }
        // Notification permission is asked for only on API 33 (TIRAMISU) and above. On older
        // versions the reminder stays on with no prompt.
        if (form.reminderEnabled.get() == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (activity as MainActivity).requestPermissionsWithListener(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    26,
                    object : PermissionResultListener {
                        override fun onRequestPermissionsResult(
                            requestCode: Int,
                            permissions: Array<out String>,
                            grantResults: IntArray
                        ) {
                            // no-op
                        }

                        override fun onPermissionDenied(
                            requestCode: Int,
                            permissions: Array<out String>
                        ) {
                            // The dialog's negative callback turns the reminder switch off again.
                            dialogNavigator.showPermissionRequiredDialog(
                                Manifest.permission.POST_NOTIFICATIONS,
                                ::onNegativeButtonClicked
                            )
                        }
                    }
                )
            }
        }
        // Runs after any permission request has been sent, not after its result. The save button's
        // state is updated at once.
        onFormChanged()
    }

    override fun onViewInflated(inflatedView: View) {
        // Replaces the placeholder from the field initializer, which has empty labels, with
        // resource labels. It needs a context, so it must run while the fragment is attached.
        form = AppointmentModel(
            ObservableField(""),
            context?.getString(R.string.set_reminder)!!,
            ObservableField(""),
            ObservableField(""),
            context?.getString(R.string.at_the_time_of_event)!!,
            context?.getString(R.string.sync_to_calendar)!!
        )
        // The listener is set before binding, so edits made through the bound views reach
        // onAppointmentChanged.
        form.setListener(this)
        binding = DataBindingUtil.bind(inflatedView)
        binding?.setFragment(this)
        binding?.setPresenter(form)
        binding?.executePendingBindings()
    }

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        presenter = appSubComponent.manualTrackerPresenter()
        return presenter as SoothingManualView
    }

    override fun createContractView(appSubComponent: AppSubComponent): ManualTrackerView {
        appSubComponent.inject(this)
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_manual_appointments
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the methods that read it return early, or use null, once the
        // view is gone.
        binding = null
    }

    /**
     * Placeholder model used only until onViewInflated replaces it.
     */
    var form = AppointmentModel(
        ObservableField(""),
        "",
        ObservableField(""),
        ObservableField(""),
        "",
        ""
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (flow == Flow.EDIT) {
            // statusText is the save button (see onFormChanged). It starts disabled in edit mode
            // until something changes.
            binding?.statusText?.isEnabled = false
            populateFormFromMoment()
        }

        // check If Date is Set or Not
        val dateSelected = arguments?.getLong("KEY_SELECTED_DATE")
        // When the key is missing, getLong gives 0, so that case and non-positive values leave the
        // view's own date unchanged.
        if (dateSelected != null && dateSelected > 0) {
            val dateTime = if (flow == Flow.ADD) {
                val now = DateTime()
                // In add mode the chosen day takes the current clock time. For example, a selected
                // day at 00:00 with the time now 14:37 becomes that day at 14:37 before
                // normalizeDateTime runs.
                val dateTime = DateTime(dateSelected).withHourOfDay(now.hourOfDay).withMinuteOfHour(now.minuteOfHour)
                DateTimeHelper.normalizeDateTime(dateTime)
            } else {
                DateTime(dateSelected)
            }

            binding?.dateTimeView?.dateTime = dateTime
        }
    }

    private fun populateFormFromMoment() {
        (moment as? AppointmentsMoment)?.run {
            form.name.set(name)
            form.location.set(location)
            form.contact.set(contact)
            // The saved sync flag is kept only if both calendar permissions are still granted.
            form.calendarSyncEnabled.set(sync && hasCalendarPermissions())

            // A missing reminder becomes 0, which applyReminder treats as no reminder.
            applyReminder(moment?.startdate ?: 0, reminder ?: 0)
        }
    }

    fun applyReminder(startDate: Long, reminderDate: Long) {
        // Example: start 10:00 and reminder 09:45 give 15 minutes, which maps to the
        // fifteen-minutes label. A reminder of 0 gives -1, which falls back to the at-the-time
        // label with the switch off.
        val minutes = getMinutesBefore(reminderDate, startDate)
        val textRes = ReminderSpinner.getTextForMinutes(minutes)
        form.frequencyField.set(context?.getString(textRes))
        form.reminderEnabled.set(reminderDate != 0L)
    }

    fun setViewType(viewType: String) {
        AppointmentsFragment.viewType = viewType
    }

    override fun getStartTimeView(): CustomDateTimeView? = binding?.dateTimeView

    fun saveAppointment() {
        val currentBinding = binding ?: return
        var reminder: Long = 0
        // Records the switch state in the companion flag before any dialog appears.
        reminderEnabled = form.reminderEnabled.get() as Boolean
        if (form.reminderEnabled.get() == true) {
            // The reminder is the start time minus the offset, e.g. 10:00 with 15 gives 09:45 in
            // millis. With the switch off it stays 0.
            val selectedMinutes = currentBinding.dateTimeView.dateTime.minusMinutes(
                getSelectedReminderMinutes()
            )
            reminder = selectedMinutes.millis
        }

        // On a clash the entry is saved only if the user picks Continue. Cancel saves nothing.
        if (hasConflict(currentBinding.dateTimeView.dateTime.millis)) {
            dialogNavigator.showAlertDialog(
                R.string.alert,
                getString(R.string.appointment_conflicts_existing_appointment),
                R.string._continue,
                R.string.cancel,
                0,
                object : DialogNavigator.DialogNavigationListener {
                    override fun onPositive() {
                        (presenter as SoothingManualView).saveTrackerEntry(
                            currentBinding.dateTimeView.dateTime.millis,
                            form.location.get() as String?,
                            form.name.get() as String,
                            noteField.get() as String?,
                            form.contact.get() as String?,
                            form.calendarSyncEnabled.get() as Boolean,
                            reminder
                        )
                    }
                })
        } else {
            (presenter as SoothingManualView).saveTrackerEntry(
                currentBinding.dateTimeView.dateTime.millis,
                form.location.get() as String?,
                form.name.get() as String,
                noteField.get() as String?,
                form.contact.get() as String?,
                form.calendarSyncEnabled.get() as Boolean,
                reminder
            )
        }
    }

    override fun onFormChanged() {
        val saveButton = binding?.statusText ?: return
        var isDirty = true
        // An empty name after normalize disables saving. A null name gives null, which does not
        // equal the empty string, so it does not disable saving.
        if ((form.name.get() as String?)?.let { PasswordValidator.normalize(it) }.equals("")) {
            isDirty = false
        } else if (flow == Flow.EDIT && !hasUnsavedChanges()) {
            val appointment = moment as AppointmentsMoment
            if ((form.name.get() as String?).equals(appointment.name)
                && (form.location.get() as String?).equals(appointment.location)
                && (form.contact.get() as String?).equals(appointment.contact)
                && form.calendarSyncEnabled.get() == appointment.sync
                && getSelectedReminderMinutes() == getMinutesBefore(
                    appointment.reminder ?: 0,
                    moment?.startdate ?: 0
                )
            ) {
                isDirty = false
            }
            // If Nothing has changed then Disable the Save Button
        }

        saveButton.isEnabled = isDirty
    }

    fun onNegativeButtonClicked(requestCode: Int) {
        form.reminderEnabled.set(false)
    }

    fun getMinutesBefore(newTime: Long, startDateInMills: Long): Int {
        // Zero stands for no reminder and returns the -1 sentinel.
        if (newTime == 0L) {
            return -1
        }

        // The count is positive when newTime comes before the start, so a reminder earlier than
        // the event gives the offset in minutes.
        return Minutes.minutesBetween(
            DateTime(newTime),
            DateTime(startDateInMills)
        ).minutes
    }

    fun getSelectedReminderMinutes(): Int {
        if (form.reminderEnabled.get() == false) {
            return -1
        }

        // The stored selection is display text, so it is matched against each entry's resolved
        // string. If there is no context to resolve them, nothing matches.
        val selectedLocation = form.frequencyField.get() as String?

        ReminderSpinner.values().forEach {
            if (selectedLocation.equals(
                    binding?.dateTimeView?.context?.getString(it.reminderText)
                )
            ) {
                return it.reminder
            }
        }

        // If no label matches, the offset is 1 minute.
        return 1
    }

    /**
     * A clash means another appointment with exactly the same start millis. The moment being
     * edited is skipped by equality, so re-saving it unchanged does not clash.
     */
    fun hasConflict(dateTimeMills: Long): Boolean {

        val moments = ArrayList<Moment>()
        moments.addAll(
            babyRoomDatabaseManager.getMomentsForBaby(
                TrackerType.APPOINTMENTS.trackerType
            ) as List<Moment>
        )

        for (otherMoment in moments) {
            // Check for same start date but not the existing one
            if (otherMoment.startdate == dateTimeMills && otherMoment != moment) {
                return true
            }
        }
        return false
    }

    /**
     * Without a context this reports false. Otherwise both read and write calendar permissions
     * must be granted.
     */
    fun hasCalendarPermissions(): Boolean {
        val context = this.context ?: return false
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Fixed reminder choices. Each pairs a label with an offset in minutes, and that offset is
     * subtracted from the start time.
     */
    enum class ReminderSpinner(
        @StringRes val reminderText: Int,
        val reminder: Int,
    ) {
        AT_THE_TIME_OF_EVENT(R.string.at_the_time_of_event, 0),
        FIVE_MINS_BEFORE(R.string.five_minutes_before, 5),
        FIFTEEN_MINS_BEFORE(R.string.fifteen_minutes_before, 15),
        THIRTY_MINS_BEFORE(R.string.thirty_minutes_before, 30),
        ONE_HOUR_BEFORE(R.string.one_hour_before, 60),
        TWO_HOURS_BEFORE(R.string.two_hours_before, 120),
        /**
         * 60 * 24 = 1440 minutes. Two days is 2880 and one week is 10080.
         */
        ONE_DAY_BEFORE(R.string.one_day_before, 60 * 24),
        TWO_DAYS_BEFORE(R.string.two_days_before, 60 * 24 * 2),
        ONE_WEEK_BEFORE(R.string.one_week_before, 60 * 24 * 7);

        companion object {
            /**
             * Finds the first entry whose offset equals minutes. Any other value, including the -1
             * sentinel, falls back to the at-the-time label.
             */
            fun getTextForMinutes(minutes: Int): Int {
                enumValues<ReminderSpinner>().forEach {
                    if (it.reminder == minutes) {
                        return it.reminderText
                    }
                }
                return R.string.at_the_time_of_event
            }
        }
    }

}
