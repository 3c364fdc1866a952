/*
 * Shows an empty-state icon and message for one tracker type. newInstance stores the type in the
 * arguments bundle, and onViewCreated reads it back and picks a drawable and a string resource.
 * The bound layout observes the two ObservableFields, so setting them updates the view. The
 * fragment is its own presenter and its own contract view, so there is no separate presenter
 * object.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.BasePresenter
import com.hp.babyplus.model.TrackerType

class EmptyTrackerFragment : MvpFragment<BasePresenter, BaseSource>(), BaseSource, BasePresenter {

    val emptyIcon = ObservableField<Int>()
    val emptyMessage = ObservableField<Int>()

    override fun onViewInflated(view: View) {
        // The layout's view model is this fragment, so its expressions read emptyIcon and
        // emptyMessage directly.
        val binding = DataBindingUtil.bind(view) as ImageViewDataBinding?
        binding?.setViewModel(this)
    }

    override fun createPresenter(subComponent: AppSubComponent): BasePresenter {
        // Injection happens here, then the fragment returns itself as the presenter.
        subComponent.injectEmptyTrackerFragment(this)
        return this
    }

    override fun createContractView(subComponent: AppSubComponent): BaseSource {
        return this
    }

    override fun getLayoutId() = R.layout.layout_empty_tracker

    /**
     * Each set notifies the binding, so calling this after binding has already happened still
     * refreshes the view.
     */
    fun setEmptyState(iconRes: Int, messageRes: Int) {
        emptyIcon.set(iconRes)
        emptyMessage.set(messageRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the fragment to have been built through newInstance: with no arguments or no
        // stored type, the non-null cast throws.
        val trackerType = arguments?.getSerializable(TRACKER_TYPE) as TrackerType
        // EXPRESSING and BOTTLE_FEED share the same icon. Any type not listed leaves both fields
        // unset.
        when (trackerType) {
            TrackerType.EXPRESSING -> setEmptyState(R.drawable.ic_expression, R.string.no_expressing_to_show)
            TrackerType.BOTTLE_FEED -> setEmptyState(R.drawable.ic_expression, R.string.no_bottle_feeds_to_show)
            TrackerType.SOLID_FEED -> setEmptyState(R.drawable.ic_empty_solids, R.string.no_solidfeed_to_show)
            TrackerType.NAPPY -> setEmptyState(R.drawable.ic_empty_nappy, R.string.no_nappy_to_show)
            TrackerType.TEMPERATURE -> setEmptyState(R.drawable.ic_empty_temperature, R.string.no_temperature_to_show)
            TrackerType.MEDICATION -> setEmptyState(R.drawable.ic_empty_medication, R.string.no_medication_to_show)
            TrackerType.VACCINE -> setEmptyState(R.drawable.ic_empty_vaccine, R.string.no_vaccine_to_show)
            TrackerType.DIARY -> setEmptyState(R.drawable.ic_empty_diary, R.string.no_diary_to_show)
            else -> {}
        }
    }


    companion object {
        /**
         * The same key is written in newInstance and read in onViewCreated.
         */
        private const val TRACKER_TYPE = "KEY_TRACKER_TYPE"
        fun newInstance(trackerType: TrackerType) = EmptyTrackerFragment().apply{
            val args = Bundle()
            args.putSerializable(TRACKER_TYPE, trackerType)
            arguments = args
        }

    }
}
