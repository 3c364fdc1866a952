/*
 * Shows a RecyclerView whose content is driven by TrackerOverviewListPresenter. onCreateView
 * injects the dependencies and builds the list view. onViewCreated builds the presenter from those
 * dependencies, sets it up for the tracker type in the arguments, and starts it. onResume
 * refreshes it, and onDestroyView stops and drops it, so the presenter lives only as long as the
 * view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject

/**
 * The list of stored medications (pending first, by next due time) or vaccines inside their
 * health tab, built by TrackerOverviewListPresenter; a row opens the entry for editing.
 */
class TrackerOverviewFragment : Fragment() {

    @Inject
    lateinit var databaseManager: DatabaseManager

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter

    @Inject
    lateinit var medicationReminders: MedicationReminders

    @Inject
    lateinit var notificationHandler: NotificationHandler

    private var presenter: TrackerOverviewListPresenter? = null

    /**
     * Injection has to happen here, before onViewCreated reads the lateinit fields. Reading one of
     * them earlier throws UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireContext().applicationContext as BabyPlusGraph).activityComponent.inject(this)
        return RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setter runs before start(), so the presenter starts with its reminders,
        // notification handler, type, adapter and view already in place.
        presenter = TrackerOverviewListPresenter(databaseManager, screenNavigator, requireContext(), babyPlusAnalytics, rxEventing).apply {
            medicineReminderValidator = medicationReminders
            notificationHandler = this@TrackerOverviewFragment.notificationHandler
            // This needs the TRACKER_TYPE argument that newInstance puts in. Without it, the cast
            // to a non-null TrackerType throws.
            setTrackerType(arguments?.getSerializable(TRACKER_TYPE) as TrackerType)
            setTrackingData(this@TrackerOverviewFragment.multipleItemSelectAdapter)
            setView(view)
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips the refresh whenever presenter is null, which is the case before
        // onViewCreated and after onDestroyView.
        presenter?.refresh()
    }

    override fun onDestroyView() {
        presenter?.stop()
        // Dropping the reference lets the presenter and the view it holds be collected, while the
        // fragment instance can outlive its view.
        presenter = null
        super.onDestroyView()
    }

    companion object {
        private const val TRACKER_TYPE = "TRACKER_TYPE"

        /**
         * The only place shown that sets the TRACKER_TYPE argument that onViewCreated reads.
         */
        fun newInstance(trackerType: TrackerType) = TrackerOverviewFragment().apply {
            arguments = Bundle().apply { putSerializable(TRACKER_TYPE, trackerType) }
        }
    }
}
