/*
 * Runs the my-weight screen. When the repository has no weight moment, it shows a three-page
 * pager: birth weight, current weight and confirmation. Otherwise it hands off at once to
 * WeightFragment. The fragment is its own presenter, contract view and layout view model.
 * onPageSelected rewrites the two title buttons for each page, and on the last page it builds
 * moments from both MyWeightManualFragment pages, fills the confirmation page and wires Submit to
 * save them. The hierarchy level comes from a companion value that newInstance overwrites for
 * every instance.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.extensions.showMedicalDisclaimer
import com.hp.babyplus.model.MyWeightMoment
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject

class MyWeightFragment : MvpFragment<Lifecycle2, ChartBase>(),
        ChartBase,
        Lifecycle2,
        BackHandlingFragment,
        ViewPager.OnPageChangeListener {

    /**
     * Holds the pager's item at view creation, or -1 when there is no binding.
     */
    private var initialPage = -1
    @Inject
    lateinit var babyRoomDatabaseManager: BabyDataRepository

    @Inject
    lateinit var babyAppPreference: AppPreferences

    @Inject
    lateinit var rxEventing: RxEventing

    @Inject
    lateinit var unitConverter: UnitConverter

    private var binding: PagerViewDataBinding? = null

    /**
     * Reads the baby profile's weightUnit on every access; the value is passed to the conversion,
     * formatting and save calls.
     */
    private val userId: String
        get() = babyRoomDatabaseManager.babyProfile.weightUnit

    /**
     * Filled once and kept when the view is recreated, so the same page fragments are reused;
     * onPageSelected and passWeightsToConfirmation rely on indices 0, 1 and 2.
     */
    private val pages: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_weight
    }

    override fun getTitleResId(): Int {
        return R.string.myweight
    }

    override fun getNavigationMode(): BackHandlingFragment.NavigationType {
        return BackHandlingFragment.NavigationType.Menu
    }

    override fun allowsBackNavigation(): Boolean {
        return true
    }

    override fun handleBackPress(): Boolean {
        // Leaving before any weight is recorded is reported as a cancelled onboarding; returning
        // false leaves the press unconsumed here.
        if(!hasWeightRecord()){
            babyPlusScreensAnalytics.analyticsTracker.trackEventWithPairs("Tracking", "Onboarding", Pair("Result", "Cancelled"))
        }
        return false
    }

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        // Dependencies are injected here, so the lateinit fields are usable only after this call.
        appSubComponent.inject(this)
        return this
    }

    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 {
        // The fragment serves as its own presenter; no separate presenter object exists.
        return this
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        binding?.viewModel = this@MyWeightFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy running when injection never happened.
        if (::rxEventing.isInitialized)
            rxEventing.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        showMedicalDisclaimer(babyAppPreference, babyPlusScreensAnalytics)
        val avatar = babyRoomDatabaseManager.babyProfile.profilePic

        // A null or empty avatar falls back to the bundled avatar drawable.
        if (avatar != null && avatar.isNotEmpty()) {
            screenNavigator.loadProfileImage(avatar)
        } else {
            screenNavigator.setProfileImageResource((R.drawable.ic_user_avatar))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen()

        initialPage = binding?.viewPager?.currentItem ?: -1
        // With a stored weight moment the pager is never set up; WeightFragment opens instead,
        // told whether this screen came from the timeline (false when arguments are missing).
        if (!hasWeightRecord()) {
            setupPager()
        } else {
            val isFromTimeline = arguments?.getBoolean(launchedFromTimelineKey) ?: false
            screenNavigator.showFragment(WeightFragment.FACTORY.newInstance(isFromTimeline))
        }
    }

    private fun hasWeightRecord(): Boolean {
        return babyRoomDatabaseManager.weightMoment != null
    }

    private fun setupPager() {
        // The isEmpty check stops duplicate pages when the view is recreated and setupPager runs
        // again.
        if (pages.isEmpty()) {
            pages.add(MyWeightManualFragment.newInstance(null, null, 0))
            pages.add(MyWeightManualFragment.newInstance(null, null, 1))
            pages.add(MyWeightConfirmationFragment())
        }
        binding?.viewPager?.run {
            // Keeping all three pages alive lets the confirmation step read both entry pages while
            // they are off screen.
            offscreenPageLimit = pages.size
            adapter = BasePagerAdapter(childFragmentManager).apply { setFragments(pages) }
        }

        binding?.viewPager?.addOnPageChangeListener(this)
        // Called directly because adding a listener does not report the page already shown, so
        // page 0's buttons would otherwise stay unset.
        onPageSelected(0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(newPage: Int) {
        binding?.run {
            when (newPage) {
                // Page 0: the back title is hidden and the second title takes the full width as a
                // Continue button.
                0 -> {
                    firstTitle.visibility = View.GONE
                    secondTitle.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    updateNextButton()
                }
                // Page 1: the back title appears, and the second title's width is set to 0 so its
                // size comes from the layout.
                1 -> {
                    firstTitle.visibility = View.VISIBLE
                    secondTitle.layoutParams.width = 0
                    firstTitle.setText(R.string._back)
                    firstTitle.setOnClickListener { view -> onBackClicked(this, view) }
                    updateNextButton()
                }
                // Page 2: the moments are built once, when the page is selected, and captured in
                // the Submit listener; later edits reach them only if the page is selected again.
                2 -> {
                    secondTitle.setText(R.string.submit)
                    val birthWeightFragment = (pages[0] as MyWeightManualFragment)
                    val birthWeightMoment = birthWeightFragment.buildWeightMoment()
                    val currentWeightFragment = (pages[1] as MyWeightManualFragment)
                    val currentWeightMoment = currentWeightFragment.buildWeightMoment()
                    passWeightsToConfirmation(birthWeightFragment, currentWeightFragment)

                    secondTitle.setOnClickListener { view ->
                        onSubmitClicked(this@MyWeightFragment, currentWeightMoment,
                                birthWeightMoment, currentWeightFragment, birthWeightFragment, view)
                    }
                }
            }
        }
    }

    fun passWeightsToConfirmation(birthWeightFragment: MyWeightManualFragment, currentWeightFragment: MyWeightManualFragment) {
        // Both values go through birthWeightFragment's convertForUnit with the profile weight
        // unit. The dates are the text of each page's date view, and a missing date view gives the
        // string "null".
        val birthWeight = birthWeightFragment.convertForUnit(birthWeightFragment.currentValue, userId)
        val currentWeight = birthWeightFragment.convertForUnit(currentWeightFragment.currentValue, userId)
        val birthWeightDetails = WeightConfirmationDetails(formatWeight(birthWeight), birthWeightFragment.getDateView()?.text.toString())
        val currentWeightDetails = WeightConfirmationDetails(formatWeight(currentWeight), currentWeightFragment.getDateView()?.text.toString())

        val weightMap = HashMap<Int, WeightConfirmationDetails>()
        // Keys 0 and 1 hold the birth and current details for the confirmation page.
        weightMap[0] = birthWeightDetails
        weightMap[1] = currentWeightDetails

        (pages[2] as MyWeightConfirmationFragment).setDetails(weightMap)
    }

    private fun formatWeight(weight: Number): String {
        // Any Number is widened to Double before formatting with the profile's weight unit.
        return unitConverter.formatWeightWithUnit(weight.toDouble(), userId, TrackerType.MY_WEIGHT, true, false)
    }

    fun updateNextButton() {
        binding?.run {
            // Restores Continue and its listener, undoing the Submit setup when the user returns
            // from page 2.
            secondTitle.setText(R.string._continue)
            secondTitle.setOnClickListener { view -> onNextClicked(this, view) }
        }
    }

    fun setCurrentPage(position: Int) {
        binding?.viewPager?.setCurrentItem(position, true)
    }

    override fun getHierarchyLevel(): Int {
        // Returns the shared companion value, so every instance reports whatever level the last
        // newInstance call set.
        return defaultHierarchyLevel
    }

    override fun isFullscreen(): Boolean {
        return true
    }

    companion object {

        private var launchedFromTimelineKey = "IS_LAUNCHED_FROM_TIMELINE"
        private var screenNameKey = "SCREEN_NAME"
        private var defaultHierarchyLevel = 2

        /**
         * Each call overwrites the shared default level before building the arguments bundle.
         */
        fun newInstance(hierarchyLevel: Int = 2, launchedFromTimeline: Boolean = false, screenName: String = ""): MyWeightFragment {
            setDefaultHierarchyLevel(hierarchyLevel)
            val args = Bundle()
            args.putBoolean(launchedFromTimelineKey, launchedFromTimeline)
            args.putString(screenNameKey, screenName)
            val fragment = MyWeightFragment()
            fragment.arguments = args
            return fragment
        }

        fun setDefaultHierarchyLevel(hierarchyLevel: Int) {
            defaultHierarchyLevel = hierarchyLevel
        }
    }

    private fun onBackClicked(binding: PagerViewDataBinding, view: View) {
        val currentPage = binding.viewPager.currentItem
        // ViewPager clamps the index to its page range, so going back from page 0 stays on page 0.
        binding.viewPager.currentItem = (currentPage - 1)
    }

    private fun onNextClicked(binding: PagerViewDataBinding, view: View) {
        val currentPage = binding.viewPager.currentItem
        binding.viewPager.currentItem = (currentPage + 1)
    }


    private fun onSubmitClicked(thisFragment: MyWeightFragment, currentWeightMoment: MyWeightMoment, birthWeightMoment: MyWeightMoment, currentWeightScreen: MyWeightManualFragment, startingWeightScreen: MyWeightManualFragment, view: View) {
        val userId = thisFragment.userId

        // Example: moments with the same startdate save only the current one. Different dates
        // refresh the current page with its moment and save the birth moment through the first
        // page.
        if (currentWeightMoment.startdate == birthWeightMoment.startdate) {
            currentWeightScreen.saveMomentWithNote(currentWeightMoment, userId)
        } else {
            currentWeightScreen.setMomentAndRefresh(currentWeightMoment)
            startingWeightScreen.saveMomentWithNote(birthWeightMoment, userId)
        }

        // Navigates to WeightFragment unless launched from the timeline; with no arguments at all,
        // nothing is shown.
        if(thisFragment.arguments != null && thisFragment.arguments?.getBoolean(launchedFromTimelineKey)!= true){
            thisFragment.screenNavigator.showFragment(WeightFragment.FACTORY.newInstance(false))
        }
    }
    private fun trackScreen() {
        // A screen is tracked only when newInstance received a non-blank screen name; the default
        // "" skips tracking.
        arguments?.getString(screenNameKey, "")?.also {
            if (it.isNotBlank())
                babyPlusScreensAnalytics.trackScreen("", it)
        }
    }
}
