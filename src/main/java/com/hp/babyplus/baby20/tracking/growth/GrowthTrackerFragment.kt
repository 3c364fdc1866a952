/*
 * Shows one growth measurement screen, for weight, height or head, chosen by the TrackerType that
 * Factory.newInstance stores under the "TRACKER_TYPE" argument key. Each override reads that
 * argument back to pick the tab label, title, add-button text and page list. getPageFragments
 * builds a chart page first and, when the repository reports the tracker exists, a
 * GrowthHistoryFragment second, with this fragment registered as its data listener. onDataChanged
 * then refreshes the chart at index 0, while tab, page and refresh events reset the date filter on
 * attached history fragments.
 */
package com.hp.babyplus.baby20.tracking.growth

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import com.hp.babyplus.model.TrackerType
import unnamed.BabyDataRepository
import unnamed.BabyPlusLogger
import unnamed.BaseTrackerFragment
import unnamed.DataChangedListener
import unnamed.GrowthHistoryFragment
import unnamed.ParamValue

class GrowthTrackerFragment : BaseTrackerFragment() , DataChangedListener {

    /**
     * Assigned only in getPageFragments, on the branch that builds a fresh page list.
     * onDataChanged reads it after calling getPageFragments.
     */
    lateinit var trackerType: TrackerType

    companion object {
        /**
         * Shared factory instance. Callers use FACTORY.newInstance so the tracker type arrives
         * through the arguments bundle.
         */
        val FACTORY = Factory()

    }

    /**
     * Maps the tracker type to a plain tab label, so GROWTH_HEIGHT gives "Height". Any other type
     * yields an empty label. The false flag goes to ParamValue unchanged.
     */
    override fun createTabInfo(babyRoomDatabaseManager: BabyDataRepository): ParamValue {
        val trackerType: TrackerType = arguments?.getSerializable("TRACKER_TYPE") as TrackerType
        var tabName = ""
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                tabName = "Weight"
            }
            TrackerType.GROWTH_HEIGHT -> {
                tabName = "Height"
            }
            TrackerType.GROWTH_HEAD -> {
                tabName = "Head"
            }
            else -> {
                tabName = ""
            }
        }

        return ParamValue(tabName, false)
    }


    class Factory {
        /**
         * Stores the type as a Serializable under "TRACKER_TYPE", the key every other method here
         * reads back.
         */
        fun newInstance(trackerType: TrackerType): GrowthTrackerFragment {
            val fragment = GrowthTrackerFragment()
            val arguments = Bundle()
            arguments.putSerializable("TRACKER_TYPE", trackerType)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Types other than the three growth ones fall through to R.string.empty_string instead of
     * throwing.
     */
    @StringRes
    override fun getTitleResId(): Int {
        val trackerType: TrackerType = arguments?.getSerializable("TRACKER_TYPE") as TrackerType
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                return R.string.weight
            }
            TrackerType.GROWTH_HEIGHT -> {
                return R.string.height
            }
            TrackerType.GROWTH_HEAD -> {
                return R.string.head
            }
            else -> {}
        }
        return R.string.empty_string
    }

    override fun onPageSelected(position: Int) {
        refreshChildFragments()
    }

    override fun refreshChildFragments() {
        // Child fragments are touched only while this fragment is resumed. Tab or page events that
        // arrive earlier do nothing.
        if (!isResumed) {
            return
        }

        for (f in childFragmentManager.fragments) {
            if (!f.isDetached) {
                if (f is GrowthHistoryFragment) {
                    // The filter is reset first, so onDateFilterChanged runs against the reset
                    // filter and not the one last chosen.
                    f.resetFilter()
                    f.onDateFilterChanged()
                }
            }
        }
    }

    override fun configureAddButton() {
        // Opens the manual entry screen with null as its first argument and the same tracker type.
        screenNavigator.showFragment(GrowthManualFragment.newInstance(null, arguments?.getSerializable("TRACKER_TYPE") as TrackerType))
    }

    override fun getAddButtonTextResId(): Int {
        val trackerType: TrackerType = arguments?.getSerializable("TRACKER_TYPE") as TrackerType
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                return R.string.add_weight
            }
            TrackerType.GROWTH_HEIGHT -> {
                return R.string.add_height
            }
            TrackerType.GROWTH_HEAD -> {
                return R.string.add_head_circum
            }
            else -> {}
        }
        return R.string.empty_string
    }

    override fun onDataChanged() {
        // getPageFragments puts the chart first, so only index 0 is checked. The type check skips
        // the refresh when some other fragment sits there. Types outside the three growth ones
        // fall back to checking for the weight chart.
        var fragments : List<Fragment> =getPageFragments()
        if(fragments.isEmpty()) return
        when (trackerType) {
            TrackerType.GROWTH_WEIGHT -> {
                if (fragments!!.get(0) is WeightChartFragment)
                    (fragments!!.get(0) as WeightChartFragment)?.refreshChart()
            }
            TrackerType.GROWTH_HEIGHT -> {
                if (fragments!!.get(0) is HeightGraphFragment)
                    (fragments!!.get(0) as HeightGraphFragment)?.refreshChart()
            }
            TrackerType.GROWTH_HEAD -> {
                if (fragments!!.get(0) is HeadGraphFragment)
                    (fragments!!.get(0) as HeadGraphFragment)?.refreshChart()
            }
            else -> {
                if (fragments!!.get(0) is WeightChartFragment)
                    (fragments!!.get(0) as WeightChartFragment)?.refreshChart()
            }
        }
    }

    override fun getPageFragments(): MutableList<Fragment> {
        val fragments = getPagerAdapter()?.getFragments()
        if (fragments != null) {
            // An empty adapter list means the pages have not been created yet, so a fresh list is
            // built and returned. The adapter's own list is not filled here.
            if (fragments.isEmpty()) {
                val f = arrayListOf<Fragment>()
                trackerType = arguments?.getSerializable("TRACKER_TYPE") as TrackerType
                when (trackerType) {
                    TrackerType.GROWTH_WEIGHT -> {
                        f.add(WeightChartFragment())
                        if (getBabyDataRepository().hasTracker(TrackerType.GROWTH_WEIGHT)) {
                            f.add(GrowthHistoryFragment.newInstance(TrackerType.GROWTH_WEIGHT).apply { this.setDataChangedListenerRef(this@GrowthTrackerFragment)})
                        }
                    }
                    TrackerType.GROWTH_HEIGHT -> {
                        f.add(HeightGraphFragment())
                        if (getBabyDataRepository().hasTracker(TrackerType.GROWTH_HEIGHT)) {
                            f.add(GrowthHistoryFragment.newInstance(TrackerType.GROWTH_HEIGHT).apply { this.setDataChangedListenerRef(this@GrowthTrackerFragment)})
                        }
                    }
                    TrackerType.GROWTH_HEAD -> {
                        f.add(HeadGraphFragment())
                        if (getBabyDataRepository().hasTracker(TrackerType.GROWTH_HEAD)) {
                            f.add(GrowthHistoryFragment.newInstance(TrackerType.GROWTH_HEAD).apply { this.setDataChangedListenerRef(this@GrowthTrackerFragment)})
                        }
                    }
                    else -> {
                        // An unsupported type is logged, and the empty list is returned.
                        BabyPlusLogger.errorWithDetail("Growth", "Growth", "UnSupported TrackerType")
                    }
                }
                return f
            }
        }
        // Returns an empty list when either the adapter or its fragment list is null.
        return getPagerAdapter()?.getFragments() ?: arrayListOf()
    }

    /**
     * Showing the tab reuses the same filter reset, which runs only while this fragment is
     * resumed.
     */
    override fun onTabShown() {
        refreshChildFragments()
    }

    override fun onRefresh() {
        refreshChildFragments()
    }
}
