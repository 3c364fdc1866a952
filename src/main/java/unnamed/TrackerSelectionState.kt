package unnamed

import androidx.databinding.ObservableField
import com.hp.babyplus.model.TrackerType

/**
 * The graph page's bound state: which tracker the chart shows and the text of the scatter/line
 * switch (shown for temperature charts only).
 */
class TrackerSelectionState(var trackerState: TrackerType) {
    val trackerLabel = ObservableField<String>()
}
