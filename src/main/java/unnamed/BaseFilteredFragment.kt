/*
 * Gives filtered fragments a shared setup: inflate the layout, get the contract view and presenter
 * from the application's sub component, and tie the presenter's start and stop to the fragment's
 * onStart and onStop. onCreateView creates the contract view before the presenter and calls
 * onViewInflated after both exist. The date filter spinner reads the filter saved in preferences
 * and writes back any new choice. Subclasses override onDateFilterChanged to react to that change.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.utils.DateRangeFilter
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner
import javax.inject.Inject

abstract class BaseFilteredFragment<T : Lifecycle2, V : ChartBase> : Fragment() {

    @Inject
    lateinit var screenNavigator: ScreenNavigator
    @Inject
    lateinit var babyAppPreference: AppPreferences
    @Inject
    lateinit var babyPlusScreensAnalytics: BabyPlusScreenAnalytics

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contractView: V
    lateinit var presenter: T

    @LayoutRes
    abstract fun getLayoutResId(): Int
    abstract fun createPresenter(appSubComponent: AppSubComponent): T
    abstract fun createContractView(appSubComponent: AppSubComponent): V

    fun getSavedDateFilter() : DateRangeFilter {
        // Falls back to the NO_FILTER id when no filter has been stored.
        return DateRangeFilter.fromId(babyAppPreference.getDateRangeFilter(DateRangeFilter.NO_FILTER.id))
    }

    fun setupDateFilterSpinner(unitSpinnerEditText: CustomMaterialSpinner?) {
        if (unitSpinnerEditText == null) return

        val savedFilter = getSavedDateFilter()
        // Shows the title of the saved filter in the spinner before the change listener is
        // attached.
        unitSpinnerEditText.setUnitTextWithoutCallback(unitSpinnerEditText.context.getString(DateRangeFilter.fromId(savedFilter.id).title))
        unitSpinnerEditText.setSpinnerTextChanged(object : SpinnerTextListener {
            override fun onTextChanged(changedText: String) {
                // While the fragment is detached, context is null and the change is ignored.
                context?.let { context ->
                    val filter = DateRangeFilter.fromTitle(context, changedText)
                    // Acts only when the choice differs from the saved filter. The new id is saved
                    // first, so onDateFilterChanged reads the new value through
                    // getSavedDateFilter.
                    if (getSavedDateFilter() != filter) {
                        babyAppPreference.setDateRangeFilter(filter.id)
                        onDateFilterChanged()
                        babyPlusScreensAnalytics.tracker
                                .setUserProperty2("user","history_filter_type", filter.analyticsId)
                    }
                }
            }

        })
    }

    /**
     * The spinner listener ignores the returned value.
     */
    open fun onDateFilterChanged(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null root, so the container's layout params are not applied to the root
        // view.
        val view = inflater.inflate(getLayoutResId(), null)
        val activityContext = inflater.context
        contractView = createContractView(getAppGraph(activityContext))
        presenter = createPresenter(getAppGraph(activityContext))
        onViewInflated(view)
        return view
    }

    fun getAppGraph(context: Context): AppSubComponent {
        // Requires the application class to implement BabyPlusGraph; otherwise the cast throws.
        return (context.applicationContext as BabyPlusGraph).getAppSubComponent()
    }

    open fun onViewInflated(inflatedView: View) {
    }

    override fun onStart() {
        super.onStart()
        // Relies on presenter having been set in onCreateView before onStart.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }
}
