/*
 * Builds medication or vaccine rows for the shared MultipleItemSelectAdapter and handles row
 * clicks, bulk delete, bulk copy, removal analytics and filter events. setTrackingData,
 * setTrackerType and setView must be called before refresh or start. medicineReminderValidator and
 * notificationHandler must be assigned before medication rows are built or rows are deleted. mode,
 * filter and trackerType hold the state that shapes which rows appear and what a click does. start
 * subscribes to filter events and stop unsubscribes.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment
import com.hp.babyplus.baby20.tracking.health.manual.ManualVaccineFragment
import com.hp.babyplus.model.MedicationMoment
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.PhotoMoment
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.model.VaccineMoment
import org.joda.time.DateTime
import io.reactivex.android.schedulers.AndroidSchedulers

class TrackerOverviewListPresenter(private val databaseManager: DatabaseManager, private val screenNavigator: ScreenNavigator, private val context: Context, private val babyPlusAnalytics: BabyPlusAnalytics, private val rxEventing: RxEventing) : TrackerView {
    /**
     * Expected to be a RecyclerView: refresh attaches the adapter only if it is one, but
     * openManualEntry casts it without checking.
     */
    private var view: View? = null
    /**
     * Set through setSelectedDay. A value of 1 makes row clicks toggle selection, and any other
     * value, including the initial -1, opens the entry screen.
     */
    private var mode = -1
    /**
     * Compared with the show_complete string to decide whether completed medications are listed.
     */
    private var filter = ""
    private lateinit var trackerType: TrackerType
    private lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter
    lateinit var medicineReminderValidator: MedicationReminders
    lateinit var notificationHandler: NotificationHandler

    /**
     * Casts both moments to MedicationMoment, so it only suits medication lists. compareValues
     * orders a null nextDueDate before any non-null one.
     */
    class NextDueDateComparator : Comparator<Moment> {

        override fun compare(o1: Moment, o2: Moment): Int {
            val md1 = o1 as MedicationMoment
            val md2 = o2 as MedicationMoment
            return compareValues(md1.nextDueDate, md2.nextDueDate)
        }
    }

    /**
     * For a medication, returns the dose pair and a reminder pair whose text reflects whether
     * frequency is above 0. Any other moment gets two nulls, which listOfNotNull drops later.
     */
    private fun medicationDetails(moment: Moment): Pair<Pair<String, String?>?, Pair<String, String?>?> {

        return if (moment is MedicationMoment) {

            val medicationDose = Pair("Medication Dosage", moment.dose)
            val isRecurring = Pair("Reminder", CardDataUtils.booleanToText(moment.frequency > 0))
            Pair(medicationDose, isRecurring)
        } else {
            return Pair(null, null)
        }
    }

    /**
     * A vaccine tracker hands off to buildVaccineItems. Otherwise every medication moment for the
     * current baby is fetched, sorted by next due date and split into pending and completed rows.
     */
    private fun buildMedicationItems(): List<MedicationItem> {
        val medicationItems = ArrayList<MedicationItem>()
        if (this.trackerType == TrackerType.VACCINE)
            return buildVaccineItems()

        val medicationCompleted = ArrayList<MedicationItem>()
        val medications = databaseManager.fetchMomentsByTracker(TrackerType.MEDICATION.trackerType, 0L, Long.MAX_VALUE, databaseManager.babyId).filterIsInstance<Moment>()
        // selection mode 1 is multi-select
        val selectionMode = multipleItemSelectAdapter.getActionState() == 1
        for (moment in sortByNextDue(medications)) {
            var nextDueDateStr = context.getString(R.string.schedule_completed)
            val m = moment as MedicationMoment
            if (m.completed == false) {
                // A pending row with no nextDueDate shows the current time as its next due time.
                nextDueDateStr = String.format(context.getString(R.string.schedule_next, (m.nextDueDate ?: DateTime.now().millis).formatRelativeDate(context, true, "dd/MM/yy, HH:mm")), *arrayOf())
            }
            val medicationItem = MedicationItem(selected = false, title = m.name, date = m.dose, schedule = nextDueDateStr, photo = m.photo, selectionMode = selectionMode, onClickListener = View.OnClickListener { view -> openManualEntry(moment, view) }, moment = moment)
            if (m.completed == true) {
                medicationCompleted.add(medicationItem)
            } else {
                medicationItems.add(medicationItem)
            }
        }
        // Posted before completed rows are appended, so the empty state reflects pending
        // medications only.
        rxEventing.post(23, EmptyStateEvent(medicationItems.isEmpty()))
        // Example: with 2 pending and 3 completed, the default filter lists 2 rows and
        // show_complete lists 5, pending first. With 0 pending, the 3 completed rows are shown
        // anyway.
        if (filter == context.getString(R.string.show_complete) || medicationItems.isEmpty()) {
            medicationItems.addAll(medicationCompleted)
        }

        return medicationItems
    }

    /**
     * Vaccines keep fetch order, with no sorting, no completed split and no empty-state event. The
     * date field holds the formatted start date.
     */
    private fun buildVaccineItems(): List<MedicationItem> {
        val medicationItems = ArrayList<MedicationItem>()
        val vaccines = databaseManager.fetchMomentsByTracker(TrackerType.VACCINE.trackerType, 0L, Long.MAX_VALUE, databaseManager.babyId).filterIsInstance<Moment>()
        val selectionMode = multipleItemSelectAdapter.getActionState() == 1
        for (moment in vaccines) {
            val vaccine = moment as? VaccineMoment
            val vaccineDetail = moment.startdate.formatRelativeDate(context, false, "dd/MM/yy, HH:mm")

            val vaccineItem = MedicationItem(selected = false, title = vaccine!!.name, date = vaccineDetail, photo = vaccine.photo, selectionMode = selectionMode, onClickListener = View.OnClickListener { view -> openManualEntry(moment, view) }, moment = vaccine)
            medicationItems.add(vaccineItem)
        }

        return medicationItems
    }

    private fun buildNamePair(moment: Moment): Pair<String, String?>? {

        return if (moment is VaccineMoment) {
            Pair("Vaccine Name", moment.name)
        } else if (moment is MedicationMoment) {
            Pair("Medication Name", moment.name)
        } else {
            null
        }
    }

    /**
     * updateNextDueDate runs on each moment first, so the comparator sees recalculated dates.
     * sortedWith returns a new list.
     */
    private fun sortByNextDue(list: List<Moment>): List<Moment> {
        list.forEach {
            medicineReminderValidator.updateNextDueDate(it)
        }

        return list.sortedWith(NextDueDateComparator())
    }


    override fun setTrackingData(multipleItemSelectAdapter: MultipleItemSelectAdapter) {
        this.multipleItemSelectAdapter = multipleItemSelectAdapter
    }

    /**
     * Rebuilds all rows, re-attaches the adapter to the RecyclerView and notifies it of the
     * change.
     */
    override fun refresh() {
        multipleItemSelectAdapter.setItems(buildMedicationItems())
        val itemSelectAdapter = view as? RecyclerView
        itemSelectAdapter?.apply {
            adapter = multipleItemSelectAdapter
            (adapter as? MultipleItemSelectAdapter)?.notifyDataSetChanged()
        }
    }

    override fun setSelectedDay(selectedDay: Int) {
        mode = selectedDay
    }

    override fun setView(view: View?) {
        this.view = view
    }

    /**
     * The array matches the input size. A non-medication item leaves null at its index and is
     * logged. Each medication row's alarm is cancelled before the moments are deleted.
     */
    override fun deleteSelected(itemList: ArrayList<*>?) {
        val moments = arrayOfNulls<Moment>(itemList?.size ?: 0)
        itemList?.forEachIndexed { index, item ->
            val value = item as SelectableListItem?
            if (value is MedicationItem) {
                notificationHandler.cancelMomentAlarm(value.moment)
                moments[index] = value.moment
            } else
                BabyPlusLogger.errorWithDetail("DeleteERROR", "in Delete selected its not a AppointmentQuestionListItem its a ", " ${value?.type}")
        }
        databaseManager.deleteMoments(moments)
    }

    override fun setTrackerType(trackerType: TrackerType) {
        this.trackerType = trackerType
    }

    /**
     * Sets the moment's trackerType to this presenter's tracker, changing the passed moment. The
     * medicine or vaccine screen is chosen from trackerType.
     */
    fun openManualEntry(givenMoment: Moment, view: View) {
        val moment = givenMoment
        moment.trackerType = trackerType.trackerType
        val fragment = if (trackerType == TrackerType.MEDICATION) ManualMedicineFragment.newInstance(moment) else ManualVaccineFragment.newInstance(moment)
        // in multi-select mode a click toggles the row's selection instead of opening it
        if (mode != 1) {
            screenNavigator.showFragment(fragment)
        } else {
            // The clicked row's adapter position is used to flip that row's selected flag.
            val position = (this.view as RecyclerView).getChildAdapterPosition(view)
            multipleItemSelectAdapter.setItemSelected(position, !multipleItemSelectAdapter.isItemSelected(position))
        }
    }

    override fun onSelectionUpdated(actionMode: View, itemList: ArrayList<*>?, selectedItems: Int, selectMode: Int) {
        super.onSelectionUpdated(actionMode, itemList, selectedItems, selectMode)
    }


    /**
     * A row whose tracker type is neither vaccine nor medication returns from the whole method,
     * because forEachIndexed is inline, so later rows are not logged.
     */
    override fun trackRemovedEntries(selectedFunction: Int, selectedItems: ArrayList<*>?) {
        // actions 0 and 1 remove nothing
        if (selectedFunction != 1 && selectedFunction != 0 && null != selectedItems) {
            selectedItems.forEachIndexed { _, item ->
                val value = item as SelectableListItem?
                if (value is MedicationItem) {
                    val moment: PhotoMoment = when (value.moment.trackerType) {
                        TrackerType.VACCINE.trackerType -> value.moment as VaccineMoment
                        TrackerType.MEDICATION.trackerType -> value.moment as MedicationMoment
                        else -> return
                    }
                    val nameMoment = buildNamePair(moment)
                    val medicationDetails = medicationDetails(moment)
                    // A null note or photo counts as absent.
                    val hasNote = moment.note?.isNotBlank() ?: false
                    val hasPhoto = moment.photo?.isNotBlank() ?: false
                    // The name and medication pairs may be null for moment types that lack them;
                    // those are left out.
                    babyPlusAnalytics.trackEventWithPairs("Tracking", "Removed", *listOfNotNull(Pair("Type", TrackerTypeNames.nameOf(TrackerType.getType(moment.trackerType))), Pair("Bulk Removed", "True"), nameMoment, medicationDetails.first, Pair("Note", CardDataUtils.booleanToText(hasNote)), Pair("Entry Date", value.moment.startdate.formatTime("yyyy-MM-dd")), Pair("Photo", CardDataUtils.booleanToText(hasPhoto)), medicationDetails.second).toTypedArray())
                }
            }
        }
    }

    /**
     * Each item is cast to MedicationItem. Its moment's id is set to 0L in place before the array
     * is saved.
     */
    override fun saveCopies(selectedItems: ArrayList<*>?) {
        val moments = arrayOfNulls<Moment>(selectedItems?.size ?: 0)
        selectedItems?.forEachIndexed { index, item ->
            val value = (item as MedicationItem).moment
            moments[index] = value
            value?.momentId = 0L
        }
        databaseManager.saveMoments(moments)
    }

    /**
     * Listens on channel 11 on the main thread. A FilterChangedEvent stores the new filter and
     * rebuilds the rows at once.
     */
    override fun start() {
        super.start()
        rxEventing.subscribe(11, this, AndroidSchedulers.mainThread()) { givenEvent ->
            val event = givenEvent as Event?
            if (event is FilterChangedEvent) {
                filter = event.filter
                multipleItemSelectAdapter.setItems(buildMedicationItems())
                multipleItemSelectAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Unsubscribing stops filter events from rebuilding rows after stop.
     */
    override fun stop() {
        super.stop()
        rxEventing.unsubscribe(this)
    }

}
