package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.hp.babyplus.baby20.memories.diary.StickerBadgeType

/**
 * The sticker picker under the diary photo (FragmentAddDiaryPhoto): one StickerPickerFragment tab
 * per sticker category, in the order the categories are declared.
 */
class StickersFragment : BaseTabsFragment() {

    override fun getTabFragments(): List<ITabFragment> =
        StickerBadgeType.values().map { StickerPickerFragment.factory.newInstance(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A child screen is not given the toolbar's tab layout, so the pager is set up with a tab layout of its own.
        setupTabLayout(TabLayout(view.context))
    }
}
