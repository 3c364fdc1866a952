package unnamed

import com.hp.babyplus.baby20.memories.diary.StickerBadgeType

/**
 * The sticker picker under the diary photo (FragmentAddDiaryPhoto): one StickerPickerFragment tab
 * per sticker category, in the order the categories are declared.
 */
class StickersFragment : BaseTabsFragment() {

    override fun getTabFragments(): List<ITabFragment> =
        StickerBadgeType.values().map { StickerPickerFragment.factory.newInstance(it) }
}
