/*
 * Hosts a set of tab fragments in a ViewPager linked to a TabLayout, and acts as its own contract
 * view and presenter. Subclasses supply the pages through getTabFragments. setupTabLayout builds a
 * TabsPagerAdapter from those pages, links the pager and tabs, and picks the starting tab from the
 * arguments Bundle or from stored tracker data. It then registers this object as the tab listener.
 * On each selection the chosen page is refreshed and any action mode is closed, and the feeding
 * screen writes its choice back into the arguments. detachedFromTabLayout undoes the linking when
 * the view is destroyed.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.Presenter
import com.hp.babyplus.baby20.tracking.growth.GrowthFragment
import com.hp.babyplus.baby20.utils.extensions.showMedicalDisclaimer
import com.hp.babyplus.baby20.utils.tabs.TabsPagerAdapter
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject

abstract class FragmentArguments : MvpFragment<Presenter, TrackerTabsContract.View>(), BackPressHandler, TabLayout.OnTabSelectedListener,
    TrackerTabsContract.View, Presenter {

    override fun createContractView(appSubComponent: AppSubComponent): TrackerTabsContract.View {
        appSubComponent.inject(this)
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.tabs_parent_fragment_layout
    }
    /**
     * The base mode is 0; onStart leaves the avatar untouched only when a subclass returns 8.
     */
    override fun getDisplayMode(): Int {
        return 0
    }

    override fun onViewInflated(inflatedView: View) {
        // binding stays null until the view is bound, so getViewPager, getFragmentAt and
        // everything built on them return null before this runs.
        binding = DataBindingUtil.bind(inflatedView)
    }

    abstract fun getTabFragments(): List<ITabFragment>

    var binding: FragmentTabsBinding? = null

    @Inject
    lateinit var timerPreferencesManager: TimerPreferencesManager

    /**
     * Fallback used by getViewPager only when binding has no pager; a subclass can override it to
     * supply a pager from elsewhere.
     */
    open fun findViewPager(): ViewPager? {
        return binding?.viewPager
    }

    fun getViewPager(): ViewPager? {
        return binding?.viewPager ?: findViewPager()
    }

    /**
     * The current page's own answer is returned as is; the interface default applies only when
     * that page doesn't handle back presses or no pager exists.
     */
    override fun handleBackPress(): Boolean {
        getViewPager()?.let { viewPager ->
            return (getFragmentAt(viewPager.currentItem) as? BackHandlingFragment)?.handleBackPress()
                ?: super<BackPressHandler>.handleBackPress()
        }
        return super<BackPressHandler>.handleBackPress()
    }

    override fun allowsBackNavigation(): Boolean {
        return true
    }

    @Inject
    lateinit var actionModeContainer: ActionModeContainer

    fun finishActionMode() {
        // The field is lateinit, so this check keeps an early call from throwing
        // UninitializedPropertyAccessException.
        if (::actionModeContainer.isInitialized) {
            actionModeContainer.state?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        detachedFromTabLayout()
    }

    override fun onStart() {
        super.onStart()

        if (this is FeedingTrackerFragment
            || this is GrowthFragment
            || this is SoothingFragment
            || this is HealthFragment
        ) {
            showMedicalDisclaimer(babyAppPreference, babyPlusScreensAnalytics)
        }

        // Read on every start, so the toolbar avatar follows whichever baby is current.
        val babyImage = babyRoomDatabaseManager.currentBaby.photo

        when (getDisplayMode()) {
            8 -> {
                // The avatar is left unchanged in this display mode
            }
            else -> {
                // A null or empty photo path falls back to the bundled avatar drawable.
                if (babyImage != null && babyImage.isNotEmpty()) {
                    screenNavigator.loadProfileImage(babyImage)
                } else {
                    screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
                }
            }
        }
    }

    open fun attachTabFragment(iTabFragment: ITabFragment) {
        // The tab is attached to this parent only when isAnalyticsInitialized is true; otherwise
        // the call does nothing.
        if (isAnalyticsInitialized) {
            iTabFragment.attachParent(this)
        }
    }

    override fun attachTabLayout(tabLayout: TabLayout) {
        setupTabLayout(tabLayout)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            getViewPager()?.let {
                (getFragmentAt(tab.position) as? ITabFragment)?.let { tabFragment ->
                    // Remember the selected feeding tracker in the arguments.
                    if (this is FeedingTrackerFragment) {
                        // Creates the Bundle if it is missing so the choice can be stored.
                        // getTabIndexForTracker later reads "TRACKER_TYPE"; for example, picking
                        // the bottle tab stores BOTTLE_FEED, which maps back to index 2.
                        if (arguments == null) arguments = Bundle()

                        if (tabFragment is NursingFragment) {
                            arguments?.putSerializable(
                                "TRACKER_TYPE",
                                TrackerType.NURSING_FEED
                            )
                        } else if (tabFragment is ExpressingTabFragment) {
                            arguments?.putSerializable(
                                "TRACKER_TYPE",
                                TrackerType.EXPRESSING
                            )
                        } else if (tabFragment is BottleFeedFragment) {
                            arguments?.putSerializable(
                                "TRACKER_TYPE",
                                TrackerType.BOTTLE_FEED
                            )
                        } else if (tabFragment is FeedSolidsFragment) {
                            arguments?.putSerializable(
                                "TRACKER_TYPE",
                                TrackerType.SOLID_FEED
                            )
                        }
                    }

                    // The sliding panel image is visible only while the crying tab is selected on
                    // this screen.
                    if (this is SoothingFragment) {
                        (activity as? MainActivity)?.slidingPanel?.imageView?.isVisible =
                            tabFragment is CryingTabFragment
                    }

                    tabFragment.refreshChildren()

                    // The previous tab's action mode is closed before the new tab is attached.
                    finishActionMode()
                    attachTabFragment(tabFragment)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tells the page that is leaving; an out-of-range position gives null from getFragmentAt,
        // and nothing happens.
        tab?.let {
            (getFragmentAt(it.position) as? ITabFragment)?.onTabHidden()
        }
    }

    open fun getTabIndexForTracker(trackerType: TrackerType? = null): Int {
        // Precedence is the explicit argument, then the stored "TRACKER_TYPE", then NURSING_FEED;
        // the stored value is cast to TrackerType.
        val tracker = trackerType ?: (
                arguments?.getSerializable("TRACKER_TYPE")
                    ?: TrackerType.NURSING_FEED
        ) as TrackerType
        // The index is a position within one screen's own tab list, so trackers from different
        // screens share numbers. For example, EXPRESSING gives 1, the feeding screen's second tab,
        // and GROWTH_HEIGHT also gives 1 on the growth screen. Unlisted types give 0.
        return when (tracker) {
            TrackerType.SLEEPING,
            TrackerType.GROWTH_WEIGHT,
            TrackerType.NURSING_FEED -> 0
            TrackerType.CRYING,
            TrackerType.EXPRESSING,
            TrackerType.GROWTH_HEIGHT -> 1
            TrackerType.GROWTH_HEAD,
            TrackerType.BOTTLE_FEED -> 2
            TrackerType.SOLID_FEED -> 3
            TrackerType.UNKNOWN -> 4
            else -> 0
        }
    }

    fun getFragmentAt(position: Int): Fragment? {
        getViewPager()?.let { viewPager ->
            (viewPager.adapter as? TabsPagerAdapter)?.let { pagerAdapter ->
                if (position in 0 until pagerAdapter.count) {
                    return pagerAdapter.getItem(position)
                }
            }
        }
        return null
    }

    @Inject
    lateinit var babyRoomDatabaseManager: BabyDataRepository

    @Inject
    lateinit var babyAppPreference: AppPreferences

    @Inject
    lateinit var appContext: Context

    override fun getHierarchyLevel(): Int {
        return 2
    }

    override fun createPresenter(appSubComponent: AppSubComponent): Presenter {
        return this@FragmentArguments
    }

    fun adjustTabMode(tabLayout: TabLayout) {
        // Starts scrollable so the measurements below reflect natural tab widths; it switches to
        // fixed only if all tabs fit.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        activity?.let {
            val displayMetrics = DisplayMetrics()
            val display = it.windowManager?.defaultDisplay ?: return
            display.getMetrics(displayMetrics)

            val metricsWidth = displayMetrics.widthPixels

            // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so measuredWidth is the
            // content's natural width.
            tabLayout.measure(0, 0)
            val tabLayoutWidth = tabLayout.measuredWidth

            val tabCount: Int = tabLayout.tabCount

            var widestTabWidth = 0
            for (i in 0 until tabCount) {
                // Tab views are children of the TabLayout's first child; a missing view counts as
                // width 0.
                val tabView: View? = (tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(i)
                tabView?.measure(0, 0)
                val tabWidth = tabView?.measuredWidth ?: 0

                if (tabWidth > widestTabWidth) {
                    widestTabWidth = tabWidth
                }
            }

            // Worked example: with a 1080 px screen and three tabs whose widest is 300, 900 < 1080
            // gives fixed tabs. A widest tab of 400 gives 1200, so the tabs stay scrollable.
            if (metricsWidth > tabLayoutWidth) {
                // Use fixed tabs when every tab fits at the widest tab's width
                if (widestTabWidth * tabLayout.tabCount < metricsWidth) {
                    tabLayout.tabMode = TabLayout.MODE_FIXED
                }
            }
        }
    }

    /**
     * Compares the exact runtime class, so a subclass of one of these screens yields "".
     */
    fun getTrackerCategory(): String = when (this::class.java) {
        FeedingTrackerFragment::class.java -> "Feeding"
        SoothingFragment::class.java -> "Soothing"
        GrowthFragment::class.java -> "Growth"
        HealthFragment::class.java -> "Health"
        else -> ""
    }

    fun setupTabLayout(tabLayout: TabLayout) {
        // Unlinks any earlier pager (and this screen's listener, which would remember the first tab
        // that the new adapter selects) before a new adapter is built and bound.
        tabLayout.removeOnTabSelectedListener(this)
        tabLayout.setupWithViewPager(null)
        // A new adapter is built on each call; pages are added in list order, so an index in
        // tabFragments equals the tab position.
        val tabPageAdaoter = TabsPagerAdapter(childFragmentManager, tabLayout.context)
        val tabFragments = getTabFragments()
        for (fragment in tabFragments) {
            tabPageAdaoter.addTab(fragment)
        }

        // Without a pager, the adapter is built but never attached and no listener is added.
        getViewPager()?.let { viewPager ->
            getViewPager()?.adapter = tabPageAdaoter
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.addOnTabSelectedListener(this)

            // Runs after the adapter is attached, so the tab views exist to be measured.
            adjustTabMode(tabLayout)

            arguments?.let { args ->
                if (this is SoundsFragment) {
                    // The sounds screen reads its own key and defaults to the first tab.
                    val soundTabIndex = args.getInt("SELECTED_TAB_POSITION", 0)
                    viewPager.currentItem = soundTabIndex
                } else if (this is BreastfeedingGuidesFragment ||
                    this is HealthFragment
                ) {
                    val index: Int =
                        args.getInt("INTERNAL_INDEX_TO_JUMP", 0)
                    // An index outside the adapter's range is ignored, leaving the pager where
                    // linking put it.
                    if (index in 0 until (viewPager.adapter as TabsPagerAdapter).count) {
                        viewPager.currentItem = index
                    }
                } else {
                    // Other screens pick the tab from the tracker type; for example,
                    // createArguments(SOLID_FEED, -1) leads to tab 3.
                    viewPager.currentItem = getTabIndexForTracker()
                    // Lets the chosen tab start its tracker straight away when the caller asked
                    // for it.
                    if (args.getBoolean("IS_TRACKER_STARTED")) {
                        if (tabFragments.size >= viewPager.currentItem) {
                            tabFragments[viewPager.currentItem].onTrackerStarted()
                        }
                    }
                }
            }

            // Applies only when there are no arguments at all. A running nursing timer for the
            // current baby wins; otherwise the most recent moment of the four feeding types, over
            // the full time range, picks the tab. If there is no such moment, the pager stays put.
            if (arguments == null && this is FeedingTrackerFragment) {
                if (timerPreferencesManager.isTimerRunning(
                        babyRoomDatabaseManager.babyId,
                        TrackerType.NURSING_FEED
                    )
                ) {
                    viewPager.currentItem = getTabIndexForTracker(TrackerType.NURSING_FEED)
                } else {
                    babyRoomDatabaseManager.getLatestMomentOfTypes(
                        arrayListOf(
                            TrackerType.NURSING_FEED,
                            TrackerType.EXPRESSING,
                            TrackerType.BOTTLE_FEED,
                            TrackerType.SOLID_FEED
                        ), 0L, Long.MAX_VALUE)?.let {
                        viewPager.currentItem = getTabIndexForTracker(TrackerType.getType(it.trackerType))
                    }
                }
            }

            // The growth screen always shows the panel image; other screens show it only when the
            // current page in MainActivity is the crying tab.
            if ((activity is MainActivity && tabFragments.isNotEmpty() && (tabFragments[viewPager.currentItem] is CryingTabFragment)) ||
                (this is GrowthFragment)
            ) {
                (activity as? MainActivity)?.slidingPanel?.imageView?.isVisible = true
            } else {
                (activity as? MainActivity)?.slidingPanel?.imageView?.isVisible = false
            }

            if (tabFragments.isNotEmpty()) {
                // Runs after every change to currentItem above, so the final starting tab is the
                // one told it is shown.
                tabFragments[viewPager.currentItem].onTabShown()
            }
        }
    }

    open fun detachedFromTabLayout() {
        // Inside with(activity), this refers to the activity, so the listener removal must name
        // this@FragmentArguments.
        with(activity) {
            if (this is MainActivity) {
                slidingPanel?.tabLayout?.removeOnTabSelectedListener(this@FragmentArguments)
                // Unlinks the pager so the activity's shared tab layout no longer points at this
                // screen's pager once the view is gone.
                slidingPanel?.tabLayout?.setupWithViewPager(null)
            }
        }
    }

    companion object {
        /**
         * Builds the Bundle read by setupTabLayout. For example, createArguments(EXPRESSING, 2)
         * stores both values: on the guides or health screens the stored index 2 is used, while
         * other screens pick tab 1 from the tracker type.
         */
        fun createArguments(selectedTracker: TrackerType, requestedTabIndex: Int): Bundle {
            val args: Bundle = Bundle().apply {
                putSerializable("TRACKER_TYPE", selectedTracker)
                // -1 means no tab index was requested
                if (requestedTabIndex != -1) {
                    putInt("INTERNAL_INDEX_TO_JUMP", requestedTabIndex)
                }
            }
            return args
        }
    }
}
