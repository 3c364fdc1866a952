/*
 * Shows a four-column grid of stickers for one badge category, chosen by the StickerBadgeType that
 * the factory stores in the arguments. The fragment serves as its own presenter and contract view,
 * so createPresenter only injects dependencies and returns this. The view binding is kept from
 * onViewInflated, and onViewCreated then uses it to attach a grid layout and the category's
 * adapter. The title and the adapter both read the same argument back, so a fragment made without
 * the factory has no type, and the non-null cast throws.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.memories.diary.StickerBadgeType
import javax.inject.Inject

class StickerPickerFragment : BaseFilteredFragment<Lifecycle2, ChartBase>(), Lifecycle2,
    ChartBase, ITabFragment {

    companion object {
        /**
         * A single shared factory, so callers never build the fragment or fill its arguments by
         * hand.
         */
        val factory: StickerPickerFragmentFactory = StickerPickerFragmentFactory()
    }

    @Inject lateinit var babyRoomDatabaseManager: BabyDataRepository
    @Inject lateinit var stickerPathFacade: StickerPathFacade

    var binding: StickerPickerBinding? = null

    class StickerPickerFragmentFactory {
        /**
         * The type is stored under the key that getTitleResId and setupStickerAdapter read back;
         * both must use the same key.
         */
        fun newInstance(stickerBadgeType: StickerBadgeType): StickerPickerFragment {
            return StickerPickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("STICKER_PICKER_TYPE", stickerBadgeType)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_sticker_picker

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase = this

    /**
     * The injected fields are set here, so they can only be used after the base class has called
     * createPresenter.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 {
        appSubComponent.inject(this)
        return this
    }

    override fun getTitleResId(): Int {
        // The when covers all four enum values with no else branch, so each category maps to
        // exactly one title string.
        return when(arguments?.getSerializable("STICKER_PICKER_TYPE") as StickerBadgeType) {
            StickerBadgeType.SPEECH_BUBBLES   -> R.string.speech_bubbles
            StickerBadgeType.MILESTONE        -> R.string.milestones
            StickerBadgeType.AGE_BADGES       -> R.string.ages
            StickerBadgeType.SPECIAL_MOMENTS  -> R.string.moments
        }
    }

    override fun onViewInflated(inflatedView: View) {
        binding = StickerPickerBinding.bind(inflatedView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before setupStickerAdapter attaches the adapter; if the
        // binding is null, both steps are skipped.
        binding?.recyclerView?.layoutManager = GridLayoutManager(activity,4)
        setupStickerAdapter()
    }

    fun setupStickerAdapter() {
        val stickerBadgeType = arguments?.getSerializable("STICKER_PICKER_TYPE") as StickerBadgeType

        binding?.recyclerView?.adapter =
                when(stickerBadgeType) {
                    StickerBadgeType.SPEECH_BUBBLES   ->
                        StickerAdapter(StickerBadgeType.SPEECH_BUBBLES, stickerPathFacade.speechBubbleStickers())
                    // Milestone stickers depend on the current baby's gender, read from the
                    // repository each time the adapter is built.
                    StickerBadgeType.MILESTONE        ->
                        StickerAdapter(StickerBadgeType.MILESTONE,
                                                   stickerPathFacade.milestoneStickers(babyRoomDatabaseManager
                                                                                  .currentBaby.gender
                                                   ))

                    StickerBadgeType.AGE_BADGES       ->
                        StickerAdapter(StickerBadgeType.AGE_BADGES, stickerPathFacade.ageBadgeStickers(3))
                    StickerBadgeType.SPECIAL_MOMENTS  ->
                        StickerAdapter(StickerBadgeType.SPECIAL_MOMENTS, stickerPathFacade.specialMomentStickers())
                }
    }
}
