package unnamed

import com.google.android.material.tabs.TabLayout

/** The view side of a tabbed screen: it puts its tabs into the activity's tab layout. */
interface TrackerTabsContract {
    interface View : ChartBase {
        fun attachTabLayout(tabLayout: TabLayout)
    }
}
