package unnamed

import androidx.databinding.ObservableField
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment.Flow
import com.hp.babyplus.model.Moment

/**
 * State of the moment add/edit screen (MemoriesAddEditFragment) that its layout binds: the moment
 * shown, the add or edit flow, the title of the moment's medal, its date line and the photo name.
 */
class MemoriesAddEditViewModel(
    val momentField: ObservableField<Moment?>,
    val flowField: ObservableField<Flow>
) {
    val titleResField = ObservableField<Int>()
    val dateField = ObservableField<String>()
    val photoNameField = ObservableField<String>("")
}
