/*
 * Shows the presenter's appointments in two modes chosen by a switch: a month calendar with a list
 * for the selected day, and a list of every appointment. onViewInflated binds the layout and hands
 * it this fragment and the presenter. onViewCreated then sets up the calendar and both lists,
 * marks each appointment on the calendar, fills the full list and shows today's appointments.
 * Tapping a day filters presenter.appointments into the day list and passes the date to the
 * presenter. The chosen mode is kept in the companion object, so later instances open in the same
 * mode.
 */
package com.hp.babyplus.baby20.more.appointments

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment
import com.hp.babyplus.model.AppointmentsMoment
import com.hp.babyplus.model.Moment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTime
import unnamed.AnalyticsEvent
import unnamed.AppSubComponent
import unnamed.AppointmentsContract
import unnamed.AppointmentsNavigation
import unnamed.AppointmentsView
import unnamed.BaseMvpFragment
import com.github.sundeepk.compactcalendarview.domain.Event
import unnamed.BabyDataRepository
import unnamed.AppointmentsBinding
import unnamed.SimpleListAdapter
import unnamed.AutoTransitionUtils
import androidx.core.content.ContextCompat
import unnamed.localizePattern
import androidx.databinding.DataBindingUtil

class AppointmentsFragment : BaseMvpFragment<AppointmentsContract, AppointmentsView>(), AppointmentsView {

    companion object {
        /**
         * Holds only "Calendar" or "List". It lives in the companion, so it outlives any single
         * fragment instance, and setupCalendar reads it to restore the switch.
         */
        var viewType = "Calendar"
    }

    @Inject lateinit var databaseManager: BabyDataRepository

    @Inject lateinit var allAppointmentsAdapter: SimpleListAdapter
    @Inject lateinit var dayAppointmentsAdapter: SimpleListAdapter
    var binding: AppointmentsBinding? = null

    /**
     * These observables are reachable from the layout through setFragment in onViewInflated, and
     * they are updated whenever a list's contents change.
     */
    val hasAllAppointments = ObservableField<Boolean>(false)
    val hasDayAppointments = ObservableField<Boolean>(false)
    val isCalendarView = ObservableField<Boolean>(false)

    val monthFormat = SimpleDateFormat(localizePattern("MMMM"), Locale.getDefault())
    /**
     * "LLLL" gives the standalone month name. formatDate uses it instead of monthFormat only for
     * locales whose name starts with "ru".
     */
    val standaloneMonthFormat = SimpleDateFormat(localizePattern("LLLL"), Locale.getDefault())
    val yearMonthFormat = SimpleDateFormat(localizePattern("MMM yyyy"), Locale.getDefault())
    /**
     * Taken once when the fragment is constructed, so formatDate compares against the year in
     * which the fragment was created.
     */
    val currentYear = DateTime().year()

    /**
     * isCalendarView must be set before the analytics call, because viewTypeLabel reads it. The
     * root layout is then animated over 100 ms so the switch between modes is not abrupt.
     */
    fun onViewTypeChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isCalendarView.set(isChecked)
        Companion.viewType = if(isChecked) "Calendar" else "List"
        babyPlusScreensAnalytics.analyticsTracker.trackEventWithMap("Schedule Actions", "", mapOf("View Type" to viewTypeLabel))

        val root = binding?.I0 as ViewGroup

        val transition = TransitionManager()

        AutoTransitionUtils.beginAutoTransition(transition, root, 100)
    }

    fun onAppointmentClick(appointment: Moment, view: View) {
        screenNavigator.navigateTo(ManualAppointmentsFragment.createInstance(appointment))
    }

    fun setupCalendar() {
        binding?.D0?.setLocale(TimeZone.getDefault(), Locale.getDefault())
        binding?.D0?.setUseThreeLetterAbbreviation(true)
        isCalendarView.set(Companion.viewType == "Calendar")
        binding?.k0?.isChecked = isCalendarView.get() ?: false
        binding?.H0?.text = formatDate(binding?.D0?.firstDayOfCurrentMonth)
        binding?.D0?.setListener(calendarListener)

        if(Companion.viewType == viewTypeLabel) {
            babyPlusScreensAnalytics.analyticsTracker.trackEventWithMap("Appointments", "", mapOf("View Type" to viewTypeLabel))
        }

        binding?.k0?.setOnCheckedChangeListener { buttonView, isChecked ->
            onViewTypeChanged(buttonView, isChecked) }
    }

    /**
     * A day tap refreshes the day list and reports the date to the presenter through
     * AppointmentsNavigation. A month scroll only rewrites the header label.
     */
    private val calendarListener = object : CompactCalendarView.CompactCalendarViewListener {
        override fun onDayClick(date: Date?) {
            if (date != null) {
                showAppointmentsForDay(date)
                (presenter as AppointmentsNavigation).setSelectedDate(date)
            }
        }

        override fun onMonthScroll(firstDayOfNewMonth: Date?) {
            if (firstDayOfNewMonth != null) {
                binding?.H0?.text = formatDate(firstDayOfNewMonth)
            }
        }
    }

    fun setupRecyclerViews() {
        binding?.also {
            it.V.layoutManager = LinearLayoutManager(context)
            it.E0.layoutManager = LinearLayoutManager(context)
            it.V.adapter = allAppointmentsAdapter
            it.E0.adapter = dayAppointmentsAdapter
        }
    }

    /**
     * Items are built only while the calendar view and its context exist. With no binding, the
     * result is an empty list. Each item gets its own listener that opens that appointment.
     */
    fun buildListItems(list: List<AppointmentsMoment>, type: AppointmentListItem.Type): List<AppointmentListItem> {
        val result = mutableListOf<AppointmentListItem>()

        for(appointment in list) {
            binding?.D0?.context?.let {
                result.add(AppointmentListItem(appointment, it, type, createItemClickListener(appointment)))
            }
        }

        return result
    }

    fun createItemClickListener(appointment: Moment): View.OnClickListener {
        return View.OnClickListener {
            onAppointmentClick(appointment, it)
        }
    }

    /**
     * hasAllAppointments becomes false when the list is empty.
     */
    fun showAllAppointments(list: List<AppointmentListItem>) {
        allAppointmentsAdapter.setItems(list)
        (binding?.V?.adapter as SimpleListAdapter).notifyDataSetChanged()

        hasAllAppointments.set(allAppointmentsAdapter.itemCount > 0)
    }

    /**
     * Each appointment becomes one pink event at its start time, labelled with its name and
     * contact. All events are handed to the calendar in one call.
     */
    fun markCalendarEvents(list: List<AppointmentsMoment>) {
        val events = mutableListOf<Event>()

        for(appointment in list) {
            binding?.D0?.context?.let {
                events.add(Event(ContextCompat.getColor(it, R.color.x_pink),
                        appointment.startdate, "${appointment.name} ${appointment.contact}"))
            }
        }

        binding?.D0?.addEvents(events)
    }

    /**
     * The date comes in as a local midnight, either from onViewCreated or from a calendar tap.
     * With a 00:00 date, a 23:30 appointment is listed and one at 00:00 the next day is not. On a
     * daylight-saving change day the window is a fixed 24 hours rather than the calendar day.
     */
    fun showAppointmentsForDay(date: Date) {
        val appointmentsList = mutableListOf<AppointmentsMoment>()

        for(appointment in presenter.appointments) {
            // The window includes its start, excludes its end and is a fixed 86,400,000 ms long, so
            // an appointment exactly at the next midnight appears only under the following day.
            if(date.time <= appointment.startdate && appointment.startdate < date.time + 24 * 60 * 60 * 1000) {
                appointmentsList.add(appointment)
            }
        }

        val listItems = buildListItems(appointmentsList, AppointmentListItem.Type.DAY)
        showDayAppointments(listItems)
    }

    fun showDayAppointments(list: List<AppointmentListItem>) {
        dayAppointmentsAdapter.setItems(list)
        (binding?.E0?.adapter as SimpleListAdapter).notifyDataSetChanged()

        hasDayAppointments.set(dayAppointmentsAdapter.itemCount > 0)
    }

    //region Helpers
    val viewTypeLabel: String
        get() = if(isCalendarView.get()!!) "Calendar" else "List"

    /**
     * Dates in currentYear show the month name alone. Other years show an abbreviated month
     * followed by the year. A null date gives an empty string.
     */
    fun formatDate(date: Date?): String {
        if(date != null) {
            val monthName = if (DateTime(date.time).year() == currentYear) {
                if (Locale.getDefault().toString().startsWith("ru", true)) standaloneMonthFormat.format(date) else monthFormat.format(date)
            } else {
                yearMonthFormat.format(date)
            }

            return monthName
        }

        return ""
    }
    //endregion

    //region Base Fragment methods
    override fun getTitleResId() = R.string.appointments

    override fun getHierarchyLevel() = 2

    override fun getDeleteButtonVisibility() = View.VISIBLE

    override fun getLayoutId() = R.layout.fragment_appointments

    /**
     * Dropping the binding releases the destroyed views. Most uses elsewhere go through binding?,
     * so they do nothing once it is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * In list mode, back flips the switch to calendar mode, which runs onViewTypeChanged, and the
     * event is consumed. Only in calendar mode does the base class handle back.
     */
    override fun onBackPressed(): Boolean {
        if (!isCalendarView.get()!!) {
            binding?.k0?.toggle()
            return true
        }

        return super.onBackPressed()
    }

    override fun allowsBackNavigation() = true
    //endregion

    //region MVP methods
    override fun createPresenter(appSubComponent: AppSubComponent): AppointmentsContract {
        // The presenter field is assigned here, so later code that reads presenter depends on this
        // having run first.
        presenter = appSubComponent.appointmentsPresenter()
        return presenter
    }

    override fun createContractView(appSubComponent: AppSubComponent): AppointmentsView {
        // Injection fills the repository and both adapters. setupRecyclerViews relies on the
        // adapters being set.
        appSubComponent.inject(this)
        return this
    }

    /**
     * The presenter is registered as the layout's click handler, alongside this fragment.
     */
    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind<AppointmentsBinding>(inflatedView)
        binding?.setFragment(this)
        binding?.setClickHandler(presenter)
    }

    /**
     * The calendar is configured before events are marked and before today's list is shown. Today
     * is passed in as the start of the day in the default time zone, which matches the window in
     * showAppointmentsForDay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCalendar()
        setupRecyclerViews()

        val appointments = presenter.appointments
        markCalendarEvents(appointments)
        val listItems = buildListItems(appointments, AppointmentListItem.Type.ALL)
        showAllAppointments(listItems)
        val today = DateTime()
        val midnight = today.withTimeAtStartOfDay()
        val todayDate = midnight.toDate()
        showAppointmentsForDay(todayDate)
    }
    //endregion

    override fun onStart() {
        super.onStart()

        screenNavigator.updateProfileButton()

        val babyPhoto = databaseManager.getBabyProfile().profilePic
        if(babyPhoto != null && babyPhoto.isNotEmpty()) {
            screenNavigator.loadProfileImage(babyPhoto)
        } else {
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
        }
    }
}
