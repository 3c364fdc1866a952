package com.hp.babyplus.baby20.tracking.growth

import com.hp.babyapp.R
import com.hp.babyplus.model.TrackerType
import unnamed.FragmentArguments
import unnamed.ITabFragment
import unnamed.TrackerSummaryFragment

/**
 * The growth screen from the tracking menu: one tab each for weight, length and head, and the
 * summary, opened on the tab of the TRACKER_TYPE argument (weight without one, the summary for
 * UNKNOWN).
 */
class GrowthFragment : FragmentArguments() {

    override fun getTabFragments(): List<ITabFragment> =
        listOf(TrackerType.GROWTH_WEIGHT, TrackerType.GROWTH_HEIGHT, TrackerType.GROWTH_HEAD)
            .map { GrowthTrackerFragment.FACTORY.newInstance(it) } + TrackerSummaryFragment()

    override fun getTitleResId(): Int = R.string.growth

    class Factory {
        fun newInstance(trackerType: TrackerType): GrowthFragment =
            GrowthFragment().apply { arguments = FragmentArguments.createArguments(trackerType, -1) }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
