package unnamed

import android.os.Bundle
import com.hp.babyplus.model.TrackerType

/**
 * The tabbed screen (sounds, guides, face-a-day, trackers): FragmentArguments under the name its
 * screens use.
 */
abstract class BaseTabsFragment : FragmentArguments() {

    companion object {
        fun createArguments(selectedTracker: TrackerType, requestedTabIndex: Int): Bundle =
            FragmentArguments.createArguments(selectedTracker, requestedTabIndex)
    }
}
