package unnamed

import android.view.View
import com.hp.babyplus.baby20.memories.memories.MemoriesAddEditFragment
import com.hp.babyplus.baby20.utils.FragmentCropImageContainer
import com.hp.babyplus.model.MemoriesMoment

/**
 * A tap on the moments card: opens its moment for editing with its stored photo, as a tap on the
 * moment in the moments grid does.
 */
class MemoriesClickListener(
    private val moment: MemoriesMoment,
    private val screenNavigator: ScreenNavigator,
    private val babyPlusAnalytics: BabyPlusAnalytics
) : ViewClickHandler {

    override fun onViewClick(v: View) {
        babyPlusAnalytics.trackViewClick(v)
        screenNavigator.showFragment(
            MemoriesAddEditFragment.newInstance(moment, moment.momentId, moment.photo ?: "", FragmentCropImageContainer.PhotoSource.Unknown)
        )
    }
}
