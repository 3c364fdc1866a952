/*
 * Shows a timer tab for one tracker type, and the fragment serves both as the timer view and as
 * the host of its presenter. createContractView injects the @Inject fields and createPresenter
 * hands the trackerType to the presenter. onCreateView binds the layout to this view and that
 * presenter. Between onResume and onPause it listens for TrackerEvent and ends the presenter's
 * session when this tracker stops. markPendingRefresh makes later onStart calls replay a toggle
 * click on the presenter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.timer.TimerContract
import com.hp.babyplus.baby20.tracking.timer.TimerPresenter
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The fragment is its own TimerView; createContractView hands back this instance.
 */
abstract class BaseTimerFragment : BaseFilteredFragment<TimerContract, TimerView>(), TimerView {
    /**
     * These fields are filled by appSubComponent.inject in createContractView, so they cannot be
     * used before that call.
     */
    @Inject
    lateinit var notificationHandler: NotificationHandler

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    /**
     * Nullable because onDestroyView clears it while the fragment itself lives on.
     */
    private var binding: FragmentTimerBinding? = null

    /**
     * Assigned in onViewCreated from the binding; syncToggleButton reads it, so it throws
     * UninitializedPropertyAccessException if reached before a view exists.
     */
    private lateinit var toggleTimerButton: ToggleButton

    /**
     * Nothing here clears this flag, so once it is marked every later onStart calls
     * syncToggleButton.
     */
    private var pendingRefresh = false

    /**
     * Subclasses choose the tracker; the value configures the presenter, filters incoming
     * TrackerEvents and picks the analytics subscreen.
     */
    abstract val trackerType: TrackerType

    override fun getLayoutResId(): Int {
        return R.layout.fragment_soothing_timer
    }

    /**
     * The cast requires the parent fragment to implement ITabFragment; any other parent throws
     * ClassCastException.
     */
    override fun onTabSelected() {
        (parentFragment as ITabFragment).onChildTabSelected()
        trackOverviewClick()
    }

    override fun createContractView(appSubComponent: AppSubComponent): TimerView {
        appSubComponent.inject(this)
        return this
    }

    override fun createPresenter(appSubComponent: AppSubComponent): TimerContract {
        presenter = appSubComponent.timerPresenter()
        // The tracker type is set before the presenter is returned, so it is in place before the
        // base class uses the presenter.
        presenter.setTrackerType(trackerType)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        binding = v?.let { DataBindingUtil.bind<FragmentTimerBinding>(v) }!!
        // contractView is this fragment, so the layout's timer state reads from this same
        // instance.
        binding?.setTimerState(contractView)
        binding?.setTimerPresenter(presenter)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { toggleTimerButton = it.toggleButton }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; the ?. calls above tolerate
        // the null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The subscription is keyed on this, which is why onPause can remove it with
        // unsubscribe(this); callbacks arrive on the main thread.
        rxEventing.subscribe(TrackerEvent::class.java, this, AndroidSchedulers.mainThread(), { onTrackerEvent(it) })
    }

    override fun onPause() {
        super.onPause()
        rxEventing.unsubscribe(this)
    }

    override fun onStart() {
        super.onStart()
        if (pendingRefresh) syncToggleButton()
    }

    fun markPendingRefresh() {
        pendingRefresh = true
    }

    private fun onTrackerEvent(event: Event) {
        if (event !is TrackerEvent) return
        val trackerEvent: TrackerEvent = event as TrackerEvent
        // Only a stop event (isRunning false) for this fragment's own trackerType ends the
        // session; start events and other trackers are ignored, and the presenter must be a
        // TimerPresenter or the cast throws.
        if (!trackerEvent.isRunning && trackerType == trackerEvent.trackerType) (presenter as TimerPresenter).endSession()
    }

    private fun trackOverviewClick() {
        val evt1 = "Type" to "Overview"
        // SLEEPING maps to "Sleeping" and every other type to "Crying", so a sleeping tab sends
        // Tracking/Clicked with Type=Overview and Subscreen=Sleeping.
        val evt2 = when (trackerType) {
            TrackerType.SLEEPING -> "Subscreen" to "Sleeping"
            else -> "Subscreen" to "Crying"
        }
        babyPlusAnalytics.trackEventWithPairs("Tracking",
                                              "Clicked", evt1, evt2)
    }

    private fun syncToggleButton() {
        // Passes the current toggle button to the presenter's onToggleClicked, as a tap on it
        // would.
        presenter.onToggleClicked(toggleTimerButton)
    }
}
