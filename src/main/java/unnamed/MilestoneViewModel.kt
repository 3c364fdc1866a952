/*
 * Holds display state for one milestone and keeps isAchieved in step with achievedTitle, setting
 * it once at creation and again on each change of that field.
 */
package unnamed

import androidx.databinding.ObservableField

class MilestoneViewModel(
    var milestoneId: Int,
    var achievedTitle: ObservableField<String>,
    var achievedDateOrTitle: ObservableField<String>,
    var milestoneTitle: String,
    var milestoneSubTitle: String,
    var milestoneDescription: String,
    var progressValue: Int,
    private var defaultDateString: String
) {

    val isAchieved = ObservableField<Boolean>()

    init {
        updateAchievedState(achievedTitle.get())
        achievedTitle.addOnPropertyChangedCallback(object :
            androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                onAchievedTitleChanged((sender as ObservableField<*>).get() as String?)
            }
        })
    }

    private fun updateAchievedState(value: String?) {
        value?.let {
            // isAchieved is true only when the title equals defaultDateString; a null title leaves
            // the previous value, so it stays unset if the title starts as null.
            isAchieved.set(it == defaultDateString)
        }
    }

    private fun onAchievedTitleChanged(value: String?) {
        updateAchievedState(value)
    }
}
