/*
 * Shows a plain text page for an example schedule. newInstance stores the tracker type in the
 * arguments, and onCreateView reads it back to choose between the sleep and feeding schedule text.
 * It builds a padded TextView in code rather than inflating a layout. It reports a screen view
 * only when an analytics tracker has been assigned.
 */
package com.hp.babyplus.baby20.tracking.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.TrackerType
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository

/**
 * The example schedule a tracker's history links to (sleeping, or bottle and breast feeding):
 * shows the schedule's title and which schedule it is, and reports the screen view.
 */
class ExampleSchedule : Fragment() {
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    lateinit var unitConverter: UnitConverter
    lateinit var databaseManager: BabyDataRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, no stored key or a non-matching type, this is null. The comparison
        // below then selects the feeding schedule.
        val trackerType = arguments?.getSerializable(TRACKER_TYPE) as TrackerType?
        val schedule = getString(if (trackerType == TrackerType.SLEEPING) R.string.sleep_schedule_text else R.string.feeding_schedule)
        // The lateinit field is never assigned in this class. Reading it unassigned would throw,
        // so the report is skipped instead.
        if (::babyPlusAnalytics.isInitialized) {
            babyPlusAnalytics.trackScreenView("", schedule)
        }
        return TextView(inflater.context).apply {
            // The padding is three times the _5dp dimension, in pixels, and is applied equally on
            // all four sides.
            val padding = resources.getDimensionPixelSize(R.dimen._5dp) * 3
            setPadding(padding, padding, padding, padding)
            // The title and the schedule name go on separate lines, joined by a newline.
            text = "${getString(R.string.example_schedule_title)}\n$schedule"
        }
    }

    companion object {
        private const val TRACKER_TYPE = "TRACKER_TYPE"

        /**
         * Stores the type as a Serializable under TRACKER_TYPE, the same key onCreateView reads
         * back.
         */
        fun newInstance(trackerType: TrackerType) = ExampleSchedule().apply {
            arguments = Bundle().apply { putSerializable(TRACKER_TYPE, trackerType) }
        }
    }
}
