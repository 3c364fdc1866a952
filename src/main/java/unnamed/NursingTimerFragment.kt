/*
 * Drives the nursing timer screen; the fragment is also its own ScreenController and binds the
 * presenter, its viewState and itself into the layout. The left and right toggle buttons are kept
 * mutually exclusive in the view. Side changes, resets and stop confirmations are handed to the
 * presenter. While resumed, it listens for TrackerEvent on the main thread so nursing-feed events
 * can select a side or stop the timer, and it unsubscribes in onPause. The binding exists only
 * between onViewCreated and onDestroyView, so every use goes through binding?.let.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.model.NursingSide
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

class NursingTimerFragment: BaseFilteredFragment<NursingTimerPresenterContract,ScreenController>(), ScreenController {
    private var binding: NursingTimerFragmentBinding? = null

    @Inject lateinit var dialogNavigator:DialogNavigator

    @Inject lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    @Inject lateinit var rxEventing: RxEventing

    override fun getLayoutResId(): Int {
        return R.layout.fragment_nursing_timer
    }

    override fun refresh() {
        (parentFragment as ITabFragment).refreshTab()
        babyPlusAnalytics.trackEvent("Tracking", "Clicked", Pair<String, Any>("Type", "Overview"), Pair<String, Any>("Subscreen", "Breastfeed"));
    }

    override fun dismiss() {
        // Only the positive button clears both toggles and asks the presenter to reset; cancel
        // leaves the timer state untouched.
        dialogNavigator.showDialogWithStringRes(DialogInterface.BUTTON_POSITIVE, R.string.reset_confirmation, R.string.reset, R.string.cancel, listener = object: DialogNavigator.DialogNavigationListener {
            override fun onPositive() {
                binding?.let {
                    it.left.toggleButton.isChecked = (false)
                    it.right.toggleButton.isChecked = (false)
                }
                presenter.onResetRequested()
            }
        })
    }

    override fun showLoading() {
        // A quantity of 1 selects the singular form of the plural message.
        val message = resources.getQuantityString(R.plurals.confirm_stop_timer_message, 1)
        dialogNavigator.showMessageDialog(DialogInterface.BUTTON_POSITIVE, message, R.string.stop, R.string._continue, object: DialogNavigator.DialogNavigationListener {
            override fun onPositive() {
                binding?.let {
                    it.left.toggleButton.isChecked = (false)
                    it.right.toggleButton.isChecked = (false)
                }
                presenter.onEndConfirmed(true)
            }

        })
    }

    /**
     * Example: side RIGHT unchecks the left toggle, while the right toggle is left as it is.
     * fromUser is passed through to the presenter unchanged.
     */
    override fun onNursingSideSelected(view:View, side:NursingSide, fromUser:Boolean) {
        // Ensure that only one of the toggle buttons is turned on at any time
        binding?.let {
            val toggle = (if (side == NursingSide.LEFT) it.right else it.left).toggleButton
            toggle.isChecked = (false)
        }

        presenter.onSideToggled(side, fromUser)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment does not keep the destroyed view hierarchy;
        // later calls skip their view updates through binding?.let.
        binding = null
    }

    /**
     * Unregister view from receiving events
     */
    override fun onPause() {
        super.onPause()
        rxEventing.unsubscribe(this)
    }

    /**
     * Register view for receiving events
     */
    override fun onResume() {
        super.onResume()
        rxEventing.subscribe(TrackerEvent::class.java, this, AndroidSchedulers.mainThread()) { event ->
            handleTrackerEvent(event)
        }

        binding?.let {
            // The presenter's stored side re-checks the matching toggle after the view returns.
            // Nothing is unchecked here.
            val side = presenter.viewState.nursingSide.get()
            when (side) {
                NursingSide.LEFT -> it.left.toggleButton.isChecked = (true) //Selecting left toggle button incase of timer is running
                NursingSide.RIGHT -> it.right.toggleButton.isChecked = (true) //Selecting right toggle button incase of timer is running
                NursingSide.NEITHER, NursingSide.UNKNOWN -> BabyPlusLogger.debug(NursingTimerFragment::class.java.simpleName, "No timer running")
                else -> BabyPlusLogger.debug("INVALId","invalid selection")
            }
        }

    }
    override fun createPresenter(appComponent: AppSubComponent) = appComponent.nursingTimerPresenter()

    override fun createContractView(appComponent: AppSubComponent): ScreenController {
        // Field injection happens here, so dialogNavigator, babyPlusAnalytics and rxEventing are
        // usable only after the contract view is created.
        appComponent.inject(this)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.setPresenter(presenter)
        binding?.setViewState(presenter.viewState)
        binding?.setController(contractView)
    }

    private fun handleTrackerEvent(event:Event) {
        // Events already handled, or of any tracker type other than NURSING_FEED, are ignored.
        if (event is TrackerEvent && !event.isHandled && (event.type == TrackerType.NURSING_FEED)) {
            val side = event.side
            if (side == null) {
                (presenter as NursingTimerPresenter).onEndConfirmed(false) // If side not given then turn off timer
            } else {
                binding?.let {
                    // This goes through the same path as a user tap but with fromUser false; the
                    // left root view is passed whichever side is given.
                    onNursingSideSelected(it.left.root, side, false)
                }
            }
        }
    }

}
