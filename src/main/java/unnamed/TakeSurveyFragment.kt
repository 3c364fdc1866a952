/*
 * Presents a survey full screen. The view model arrives serialized in the arguments; it is handed
 * to the presenter and bound into the layout together with the fragment and presenter, and its
 * image becomes the background. Back presses and location results go to the presenter, which
 * receives a time region whether the geolocation lookup succeeds or fails. onStart registers for
 * geolocation callbacks tied to the lifecycle and notifies ActivityStateHelper, and onStop
 * notifies the helper again. Links open a WebViewFragment pushed one level deeper on the screen
 * navigator.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.hp.babyapp.R
import com.hp.babyplus.baby20.surveymanager.TakeSurveyViewModel
import com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper
import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError
import java.lang.ref.WeakReference
import javax.inject.Inject

class TakeSurveyFragment : BaseMvpFragment<SurveyContract, BaseSource>(),
        BaseSource,
        BackHandlingFragment,
        SurveyItem,
        GeoLocationCallback {
    /**
     * This is set in newInstance and also written to arguments. A fragment rebuilt from
     * saved state reads it back from there.
     */
    private var displayMode: Int = 2

    /**
     * Filled by injectTakeSurveyFragment in createContractView; reading it before then throws
     * because it is lateinit.
     */
    @Inject
    lateinit var dialogHelper: BabyPlusAnalytics

    @Inject
    lateinit var geoLocationHelper: GeoLocationWrapper

    /**
     * Null until onViewInflated binds the layout, and stays null if binding fails, so later uses
     * go through safe calls.
     */
    private var binding: SurveyBindingBase? = null

    /**
     * Assigned in onViewInflated from the arguments.
     */
    lateinit var takeSurveyViewModel: TakeSurveyViewModel

    companion object {
        fun newInstance(takeSurveyViewModel: TakeSurveyViewModel, displayMode: Int): TakeSurveyFragment {
            val fragment = TakeSurveyFragment()
            val args = Bundle()
            // The keys "ViewModel" and "DisplayMode" must match the reads in onViewInflated and
            // getHierarchyLevel.
            args.putSerializable("ViewModel", takeSurveyViewModel)
            args.putInt("DisplayMode", displayMode)
            fragment.arguments = args
            fragment.displayMode = displayMode
            return fragment
        }
    }

    /**
     * The stored argument wins, and the field is only the fallback. For example, newInstance(vm,
     * 3) gives 3, while a fragment created without arguments gives 2.
     */
    override fun getHierarchyLevel() = arguments?.getInt("DisplayMode", displayMode) ?: displayMode

    override fun getMarginDp() = 8

    override fun getSpacingDp() = 8

    override fun getPaddingDp() = 8

    override fun isFullScreen() = true

    override fun getLayoutId() = R.layout.fragment_take_survey

    override fun onBackPressed(): Boolean {
        // Always consumes the back press by returning true, leaving the presenter to handle
        // dismissal.
        presenter.onDismiss()
        return true
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val args = arguments
        // The non-null cast throws if the arguments are missing or hold no view model.
        takeSurveyViewModel = args?.getSerializable("ViewModel") as TakeSurveyViewModel
        val presenter = presenter
        // The presenter gets the view model before the binding receives the presenter.
        presenter.setTakeSurveyViewModel(takeSurveyViewModel)

        val binding = DataBindingUtil.bind(view) as SurveyBindingBase?
        this.binding = binding
        // If binding fails, no background is loaded, and onStart later skips tinting the skip
        // icon.
        if (binding != null) {
            binding.setFragment(this)
            binding.setViewModel(takeSurveyViewModel)
            binding.setPresenter(presenter)
            // survey_background is both the placeholder and the error image, next to the view model's image.
            val glide = Glide.with(binding.backgroundImage)
            glide.load(takeSurveyViewModel.image)
                    .placeholder(R.drawable.survey_background)
                    .error(R.drawable.survey_background)
                    .into(binding.backgroundImage)
        }

    }

    override fun onLinkClicked(link: String) {
        // Opens the link one position past the current navigator index, titled with the privacy
        // policy string.
        val fragment = WebViewFragment.newInstance(R.string.privacy_policy, link, screenNavigator.getCurrentIndex() + 1, true)
        screenNavigator.pushFragment(fragment)
    }

    override fun onUserTimeRegionLoaded(timeRegion: UserTimeRegionData) {
        presenter.setSurveyLocation(timeRegion)
    }
    /**
     * Even on failure, the supplied time region is forwarded, so the presenter receives a location
     * in both cases.
     */
    override fun onGeoLocationError(
        geoLocationErrors: GeoLocationServiceError,
        timeRegion: UserTimeRegionData
    ) {
        presenter.setSurveyLocation(timeRegion)
    }

    override fun createPresenter(subComponent: AppSubComponent): SurveyContract {
        // The subcomponent's presenter is stored through the base class, then read back through
        // its getter.
        super.setPresenter(subComponent.takeSurveyPresenter())
        return presenter
    }

    override fun createContractView(subComponent: AppSubComponent): BaseSource {
        // Injection of the fields runs here, not in createPresenter.
        subComponent.injectTakeSurveyFragment(this)
        return this
    }

    override fun onStart() {
        super.onStart()
        // The registration is tied to this fragment's lifecycle.
        GeoLocationWrapper.registerCallback(this, lifecycle)
        val context = activity
        if (context != null) {
            ActivityStateHelper.onStart(context)
        }
        // The skip icon is tinted again on every start, but only once binding exists.
        val img = binding?.skipIcon
        if (img != null) {
            ColorCompat.tint(activity, img)
        }
    }

    override fun onStop() {
        super.onStop()
        val context = activity
        if (context != null) {
            ActivityStateHelper.onStop(context)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorView: View? = binding?.skipIcon
        // The weak reference does not keep the view alive after the fragment's view is destroyed.
        // The view is null if binding failed.
        ViewReferenceHolder.setView(WeakReference(errorView))
    }
}
